/*
 * Binds a category song row: ivImg and tvName map to slots 1 and 2, mapBindings fills a three-slot
 * array with the root in slot 0, and the constructor casts the two slots.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cilxx.yxjj.sedr.R;

public class ClassifyItemBinding extends ClassifyItemBaseBinding {

    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // The icon field comes from the ivImg id.
        viewIndexes.put(R.id.ivImg, 1);
        viewIndexes.put(R.id.tvName, 2);
    }

    public ClassifyItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }

    private ClassifyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
    }
}
