/*
 * Finds the name dialog's title, field and two icons by id and passes them to RecordBinding, whose
 * parameter order differs from the id table's.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cilxx.yxjj.sedr.R;

public class RecordBindingImpl extends RecordBinding {

    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.tvTitle, 1);
        viewIndexes.put(R.id.etName, 2);
        viewIndexes.put(R.id.ivRecordCancel, 3);
        viewIndexes.put(R.id.ivRecordConfirm, 4);
    }

    public RecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 5 fits the root in slot 0 and indexes 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private RecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go out as 2, 3, 4, 1: field, cancel, confirm, title.
        super(bindingComponent, root, 0, (EditText) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[1]);
        root.setTag(null);
        setRootTag(root);
    }
}
