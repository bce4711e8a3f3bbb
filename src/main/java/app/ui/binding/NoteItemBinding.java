/*
 * Finds the tvNote view in an inflated picker row and hands it to NoteItemBaseBinding as noteText.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cilxx.yxjj.sedr.R;

public class NoteItemBinding extends NoteItemBaseBinding {

    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.tvNote, 1);
    }

    public NoteItemBinding(DataBindingComponent bindingComponent, View root) {
        // Length 2 holds the root in slot 0 and tvNote in slot 1; a row without that id leaves
        // noteText null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIndexes));
    }

    private NoteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        root.setTag(null);
        setRootTag(root);
    }
}
