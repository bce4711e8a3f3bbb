/*
 * Builds a NoteBinding from an inflated note dialog: the id table sends cancel, confirm, notes and
 * beats to slots 1 to 4, and the private constructor reorders them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cilxx.yxjj.sedr.R;

public class NoteBindingImpl extends NoteBinding {

    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.ivNoteCancel, 1);
        viewIndexes.put(R.id.ivNoteConfirm, 2);
        viewIndexes.put(R.id.rvNotes, 3);
        viewIndexes.put(R.id.rvBeats, 4);
    }

    public NoteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private NoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (beats) is passed before slot 3 (notes) to match NoteBinding's parameters.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (RecyclerView) bindings[4], (RecyclerView) bindings[3]);
        // Clearing the root's tag drops the layout marker the walk read; setRootTag then stores
        // this binding on the root.
        root.setTag(null);
        setRootTag(root);
    }
}
