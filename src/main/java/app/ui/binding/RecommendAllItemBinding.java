/*
 * Finds a ranked row's badge, title and like text by id and passes them to
 * RecommendAllItemBaseBinding, whose parameters list the like text first.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cilxx.yxjj.sedr.R;

public class RecommendAllItemBinding extends RecommendAllItemBaseBinding {

    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.ivRank, 1);
        viewIndexes.put(R.id.tvTitle, 2);
        viewIndexes.put(R.id.tvLike, 3);
    }

    public RecommendAllItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private RecommendAllItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order 3, 1, 2 gives like text, badge, title; passing slots 1, 2, 3 instead would
        // fail the first cast, since slot 1 holds the ImageView.
        super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
    }
}
