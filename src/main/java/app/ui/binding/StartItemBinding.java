/*
 * Finds the ivStar image in an inflated star item and hands it to StartItemBaseBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cilxx.yxjj.sedr.R;

public class StartItemBinding extends StartItemBaseBinding {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.ivStar, 1);
    }

    public StartItemBinding(DataBindingComponent bindingComponent, View root) {
        // Length 2 fits the root in slot 0 and ivStar in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndexes));
    }

    private StartItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is then cast to FrameLayout before its tag is cleared, so an item with another
        // root type throws.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
