/*
 * Looks up the back text and two lists by id in one walk over the inflated tree and passes them to
 * MusicListBinding in its parameter order.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cilxx.yxjj.sedr.R;

import stark.common.basic.view.container.StkRecycleView;

public class MusicListBindingImpl extends MusicListBinding {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.tvBack, 1);
        viewIndexes.put(R.id.rvTab, 2);
        viewIndexes.put(R.id.rvMusicList, 3);
    }

    public MusicListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 4 fits the root in slot 0 and the ids indexed 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private MusicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the song grid and slot 2 the tab column; the root in slot 0 must be a
        // LinearLayout, or the cast that follows throws.
        super(bindingComponent, root, 0, (StkRecycleView) bindings[3], (StkRecycleView) bindings[2], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
