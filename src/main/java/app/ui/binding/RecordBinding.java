/*
 * Keeps the name dialog's views in final fields set once by a subclass that finds them in the
 * inflated dialog.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.StaticBinding;

/**
 * Holds the name dialog's title, name field and cancel and confirm icons.
 */
public abstract class RecordBinding extends StaticBinding {

    public final EditText etName;

    public final ImageView ivRecordCancel;

    public final ImageView ivRecordConfirm;

    public final TextView tvTitle;

    /**
     * The two ImageViews sit side by side, cancel before confirm; swapping them compiles and
     * inverts the buttons.
     */
    public RecordBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etName, ImageView ivRecordCancel, ImageView ivRecordConfirm, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.ivRecordCancel = ivRecordCancel;
        this.ivRecordConfirm = ivRecordConfirm;
        this.tvTitle = tvTitle;
    }
}
