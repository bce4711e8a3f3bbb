/*
 * Finds a song item's image and name by id in one walk of the inflated tree and passes them on in
 * slot order.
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

public class RecommendNotePlayItemBinding extends RecommendNotePlayItemBaseBinding {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.ivImg, 1);
        viewIndexes.put(R.id.tvName, 2);
    }

    public RecommendNotePlayItemBinding(DataBindingComponent bindingComponent, View root) {
        // Length 3 covers the root in slot 0, ivImg in slot 1 and tvName in slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }

    private RecommendNotePlayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // After the superclass gets slots 1 and 2, slot 0 is cast to LinearLayout before its tag
        // is cleared, so an item with another root type throws.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
