/*
 * Binds the timbre dialog layout: mapBindings walks the root's view tree and puts each view whose
 * id is in viewIndexes at that index, and the private constructor casts the three entries into
 * TimbreBinding's fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cilxx.yxjj.sedr.R;

public class TimbreBindingImpl extends TimbreBinding {

    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.ivTimbreCancel, 1);
        viewIndexes.put(R.id.ivTimbreConfirm, 2);
        viewIndexes.put(R.id.rvTimbre, 3);
    }

    public TimbreBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, one past the highest index 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private TimbreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (RecyclerView) bindings[3]);
        // The root's tag is cleared and then set to this binding by setRootTag.
        root.setTag(null);
        setRootTag(root);
    }
}
