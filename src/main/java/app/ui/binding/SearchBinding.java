/*
 * Binds a search screen rooted in a StkNestedScrollView: a background LinearLayout, an EditText
 * with search and collect icons, two StkRelativeLayout containers and two StkRecycleView lists.
 * mapBindings gathers nine slots, the private constructor passes slots 1 to 8 on to
 * FragmentBookBinding, and then the root tag is swapped for this binding and a rebind is
 * requested. The class holds no variables and observes nothing, so every pass just clears the
 * dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cilxx.yxjj.sedr.R;

import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binds the search screen inside a scroll view to the FragmentBookBinding fields: search field and
 * icons, two containers and two lists.
 */
public class SearchBinding extends FragmentBookBinding {

    /**
     * Slot numbers here are what the casts in the private constructor index; rvList is slot 6 and
     * rvAll slot 7.
     */
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.llBg, 1);
        viewIndexes.put(R.id.etSearch, 2);
        viewIndexes.put(R.id.ivSearch, 3);
        viewIndexes.put(R.id.ivCollect, 4);
        viewIndexes.put(R.id.rl_container1, 5);
        viewIndexes.put(R.id.rvList, 6);
        viewIndexes.put(R.id.rvAll, 7);
        viewIndexes.put(R.id.rl_container5, 8);
    }

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndexes));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match FragmentBookBinding's parameters. A wrong slot here would swap the two
        // lists silently, because both have the same type.
        super(bindingComponent, root, 0, (EditText) bindings[2], (ImageView) bindings[4],
                (ImageView) bindings[3], (LinearLayout) bindings[1], (StkRelativeLayout) bindings[5],
                (StkRelativeLayout) bindings[8], (StkRecycleView) bindings[7], (StkRecycleView) bindings[6]);
        // Set to all ones before invalidateAll narrows it to the single bit 1.
        this.dirtyFlags = -1L;
        ((StkNestedScrollView) bindings[0]).setTag(null);
        // setRootTag stores this binding as the root view's tag, so the binding can be looked up
        // from the view later.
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

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
