/*
 * Binds a screen whose root is a LinearLayout holding a back label, a StkRecycleView list and an
 * empty-state text. The view ids are mapped to array slots once per class, mapBindings fills a
 * four-slot array per instance, and the constructor casts the slots into the base fields before
 * marking the binding dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cilxx.yxjj.sedr.R;

import stark.common.basic.view.container.StkRecycleView;

public class ListBinding extends ListBaseBinding {

    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.tvBack, 1);
        viewIndexes.put(R.id.rvList, 2);
        viewIndexes.put(R.id.tvNotData, 3);
    }

    public ListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (rvList) becomes listView, slot 1 (tvBack) backText and slot 3 (tvNotData)
        // emptyText, so the base order is list, back, empty rather than slot order.
        super(bindingComponent, root, 0, (StkRecycleView) bindings[2], (TextView) bindings[1],
                (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty bit; no view is written, so the views keep whatever values the layout
     * or a caller gave them.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
