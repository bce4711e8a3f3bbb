/*
 * Binds a song detail screen rooted in a StkNestedScrollView: back and collect icons, two
 * StkRelativeLayout containers, a name and a like text, a see icon and an image. mapBindings fills
 * nine slots and the private constructor hands slots 1 to 8 to NoteDetailBinding, after which the
 * root's tag points to this binding. Nothing is bound from data, so each pass only clears the
 * dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cilxx.yxjj.sedr.R;

import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRelativeLayout;

public class SongDetailBinding extends NoteDetailBinding {

    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.ivBack, 1);
        viewIndexes.put(R.id.ivCollect, 2);
        viewIndexes.put(R.id.rl_container1, 3);
        viewIndexes.put(R.id.tvName, 4);
        viewIndexes.put(R.id.tvLike, 5);
        viewIndexes.put(R.id.ivSee, 6);
        viewIndexes.put(R.id.ivImg, 7);
        viewIndexes.put(R.id.rl_container5, 8);
    }

    public SongDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndexes));
    }

    private SongDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow alphabetical id order: ivBack, ivCollect, ivImg (slot 7), ivSee (slot
        // 6), the two containers, then tvLike (slot 5) before tvName (slot 4); the matching types
        // mean a swap would not fail a cast.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2],
                (ImageView) bindings[7], (ImageView) bindings[6], (StkRelativeLayout) bindings[3],
                (StkRelativeLayout) bindings[8], (TextView) bindings[5], (TextView) bindings[4]);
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registered 0 local fields, so no observable change
        // can ask for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
