/*
 * Builds the rename dialog binding: the id table maps the name field and both buttons to slots 1
 * to 3, mapBindings fills a four-slot array, and the private constructor casts them into the
 * fields and tags the root.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cilxx.yxjj.sedr.R;

public class DialogPianoRecRenameBindingImpl extends DialogPianoRecRenameBinding {

    /**
     * Slot 0 is never mapped by this table, so the highest slot, 3, needs an array of 4.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.etName, 1);
        viewIndexes.put(R.id.tvCancel, 2);
        viewIndexes.put(R.id.tvConfirm, 3);
    }

    public DialogPianoRecRenameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private DialogPianoRecRenameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The name field must be an EditText and the buttons TextViews, or the casts fail at
        // construction.
        super(bindingComponent, root, 0, (EditText) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        root.setTag(null);
        setRootTag(root);
    }
}
