/*
 * Binds the timer picker rooted in a StkLinearLayout. mapBindings resolves the two lists and two
 * icons into slots 1 to 4 of a five-slot array, the private constructor passes them as cancel,
 * confirm, minute, second, and the root tag is replaced by this binding before a first pass is
 * scheduled.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cilxx.yxjj.sedr.R;

import stark.common.basic.view.container.StkLinearLayout;

public class TimerPickerBinding extends TimerPickerBaseBinding {

    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.rvMinute, 1);
        viewIndexes.put(R.id.rvSecond, 2);
        viewIndexes.put(R.id.ivTimerCancel, 3);
        viewIndexes.put(R.id.ivTimerConfirm, 4);
    }

    public TimerPickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private TimerPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 (the icons) go before slots 1 and 2 (the lists); rvMinute and rvSecond
        // share a type, so swapping them would still compile and run.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[4],
                (RecyclerView) bindings[1], (RecyclerView) bindings[2]);
        this.dirtyFlags = -1L;
        ((StkLinearLayout) bindings[0]).setTag(null);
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
        // Clears the flag under the same lock that invalidateAll and hasPendingBindings use, so a
        // reader never sees a torn long value.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
