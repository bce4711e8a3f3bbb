/*
 * Finds the back icon, title and list in an inflated view tree by id and hands them to
 * MusicClassifyListBinding; the id table fixes which array slot each view lands in.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cilxx.yxjj.sedr.R;

import stark.common.basic.view.container.StkRecycleView;

public class MusicClassifyListBindingImpl extends MusicClassifyListBinding {

    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.ivBack, 1);
        viewIndexes.put(R.id.tvTitle, 2);
        viewIndexes.put(R.id.rvList, 3);
    }

    public MusicClassifyListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 4 covers slot 0 for the root plus indexes 1 to 3; an id absent from the layout
        // leaves a null slot and a null field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private MusicClassifyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (StkRecycleView) bindings[3], (TextView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
    }
}
