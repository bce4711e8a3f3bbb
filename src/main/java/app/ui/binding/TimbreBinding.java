/*
 * Base for the timbre dialog's binding: TimbreBindingImpl finds the views and passes them here,
 * where they are fixed in final fields, while the component, root and local field count go on to
 * StaticBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import databinding.StaticBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the timbre dialog's cancel and confirm buttons and its timbre grid.
 */
public abstract class TimbreBinding extends StaticBinding {

    public final ImageView ivTimbreCancel;

    public final ImageView ivTimbreConfirm;

    public final RecyclerView rvTimbre;

    public TimbreBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTimbreCancel, ImageView ivTimbreConfirm, RecyclerView rvTimbre) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTimbreCancel = ivTimbreCancel;
        this.ivTimbreConfirm = ivTimbreConfirm;
        this.rvTimbre = rvTimbre;
    }
}
