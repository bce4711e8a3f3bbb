/*
 * Binds a clef row: the ivClef id maps to slot 1, mapBindings fills a two-slot array with the root
 * at slot 0, and the constructor casts slot 1 to ImageView.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import cilxx.yxjj.sedr.R;

public class ClefItemBinding extends ClefItemBaseBinding {

    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.ivClef, 1);
    }

    public ClefItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIndexes));
    }

    private ClefItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        root.setTag(null);
        setRootTag(root);
    }
}
