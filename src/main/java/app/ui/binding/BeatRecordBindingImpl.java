/*
 * Builds the beat records binding: ids map to slots 1 to 4, mapBindings walks the root into a
 * five-slot array, and the constructor casts each slot to its base field type.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cilxx.yxjj.sedr.R;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class BeatRecordBindingImpl extends BeatRecordBinding {

    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.ivBeatRecordBack, 1);
        viewIndexes.put(R.id.rvRecord, 2);
        viewIndexes.put(R.id.emptyView, 3);
        // The container field is found through the rl_container5 id, not an id named container.
        viewIndexes.put(R.id.rl_container5, 4);
    }

    public BeatRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private BeatRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (StkRelativeLayout) bindings[4], (TextView) bindings[3], (ImageView) bindings[1], (StkRecycleView) bindings[2]);
        // The layout tag is cleared, then setRootTag stores this binding on the root view.
        root.setTag(null);
        setRootTag(root);
    }
}
