/*
 * Binds an item layout with a rounded image, a title and a like text. The public constructor lets
 * mapBindings gather four views, the private one casts the slots into the base fields, and one
 * dirty bit then goes from set to cleared when executeBindings runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cilxx.yxjj.sedr.R;

import stark.common.basic.view.RoundImageView;

public class LikeItemBinding extends LikeItemBaseBinding {

    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is left for the root
     * layout.
     */
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.ivImg, 1);
        viewIndexes.put(R.id.tvTitle, 2);
        viewIndexes.put(R.id.tvLike, 3);
    }

    public LikeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private LikeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to tvLike and slot 2 to tvTitle, the reverse of their index order; both are
        // TextView, so a swap here would pass the casts unnoticed.
        super(bindingComponent, root, 0, (RoundImageView) bindings[1], (TextView) bindings[3],
                (TextView) bindings[2]);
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

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
