/*
 * Binds a music list item laid out in a LinearLayout: a rounded image, a collect icon, an
 * ivMusicListAppreciate icon and a name. mapBindings fills five slots from the id table, the
 * private constructor casts them into the base constructor's order, and the binding afterwards
 * tracks only one dirty bit, set by invalidateAll and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cilxx.yxjj.sedr.R;

import stark.common.basic.view.RoundImageView;

public class MusicItemBinding extends MusicItemBaseBinding {

    /**
     * Slots run 1 to 4 in the order the ids are put here; the array size of 5 passed to
     * mapBindings must stay one more than the highest slot, or the lookup would index past the
     * array.
     */
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.ivImg, 1);
        viewIndexes.put(R.id.ivCollect, 2);
        viewIndexes.put(R.id.ivMusicListAppreciate, 3);
        viewIndexes.put(R.id.tvName, 4);
    }

    public MusicItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private MusicItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the collect icon (slot 2) before the image (slot 1), so argument order
        // differs from slot order.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (RoundImageView) bindings[1],
                (ImageView) bindings[3], (TextView) bindings[4]);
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
