/*
 * Builds the metronome binding from an inflated root: viewIndexes maps each view id to a slot,
 * mapBindings fills an array by walking the tree, and the private constructor casts the slots into
 * the base fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cilxx.yxjj.sedr.R;

public class ActivityMetronomeBindingImpl extends ActivityMetronomeBinding {

    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.tvBack, 1);
        viewIndexes.put(R.id.tvSet, 2);
        viewIndexes.put(R.id.tvBeat, 3);
        viewIndexes.put(R.id.tvTempoDown, 4);
        viewIndexes.put(R.id.tvTempo, 5);
        viewIndexes.put(R.id.tvTempoUp, 6);
        viewIndexes.put(R.id.tvNote, 7);
        viewIndexes.put(R.id.tvTimbre, 8);
        viewIndexes.put(R.id.tvTimer, 9);
        viewIndexes.put(R.id.tvRecord, 10);
        viewIndexes.put(R.id.tvStart, 11);
    }

    public ActivityMetronomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 12 is the eleven mapped ids in slots 1 to 11 plus slot 0 for the root; null means
        // no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIndexes));
    }

    private ActivityMetronomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts pick slots by index, e.g. tvSet sits in slot 2 but is the fifth view argument.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[2], (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[9]);
        root.setTag(null);
        setRootTag(root);
    }
}
