/*
 * Binds the tabbed search screen rooted in a StkNestedScrollView. mapBindings places the seven
 * views named in the id table into slots 1 to 7 of an eight-slot array, the private constructor
 * casts them into SearchTabBaseBinding, and the root's tag is replaced with this binding. Its
 * state is one dirty bit: invalidateAll sets it and schedules a pass, executeBindings clears it,
 * and hasPendingBindings reports whether it is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cilxx.yxjj.sedr.R;

import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class SearchTabBinding extends SearchTabBaseBinding {

    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.llBg, 1);
        viewIndexes.put(R.id.etSearch, 2);
        viewIndexes.put(R.id.ivSearch, 3);
        viewIndexes.put(R.id.ivCollect, 4);
        viewIndexes.put(R.id.rvTab, 5);
        viewIndexes.put(R.id.rl_container1, 6);
        viewIndexes.put(R.id.flFragment, 7);
    }

    public SearchTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIndexes));
    }

    private SearchTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow alphabetical id order, so flFragment (slot 7) comes second and rvTab
        // (slot 5) last.
        super(bindingComponent, root, 0, (EditText) bindings[2], (FrameLayout) bindings[7], (ImageView) bindings[4],
                (ImageView) bindings[3], (LinearLayout) bindings[1], (StkRelativeLayout) bindings[6],
                (StkRecycleView) bindings[5]);
        this.dirtyFlags = -1L;
        ((StkNestedScrollView) bindings[0]).setTag(null);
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
        // Returns true for any variable id without storing the value, so setting a variable never
        // fails and never changes a view.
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
