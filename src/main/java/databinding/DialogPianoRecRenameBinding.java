/*
 * Exposes the rename dialog's name field and its cancel and confirm texts as final fields, set
 * once in the constructor and never rebound.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


/**
 * Binding of dialog_piano_rec_rename: the rename dialog's name field and its cancel and confirm
 * buttons.
 */
public abstract class DialogPianoRecRenameBinding extends StaticBinding {

    public final EditText etName;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    /**
     * Order of parameters matches the slots 1 to 3 the subclass casts.
     */
    protected DialogPianoRecRenameBinding(Object bindingComponent, View root, int localFieldCount, EditText etName, TextView tvCancel, TextView tvConfirm) {
        super(bindingComponent, root, localFieldCount);
        this.etName = etName;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
}
