/*
 * Abstract base for a minute and second picker: two RecyclerView lists for minutes and seconds
 * plus cancel and confirm icons, each stored as a final field by the constructor in the order
 * subclasses pass them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TimerPickerBaseBinding extends ViewDataBinding {

    public final ImageView ivTimerCancel;

    public final ImageView ivTimerConfirm;

    public final RecyclerView rvMinute;

    public final RecyclerView rvSecond;

    public TimerPickerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTimerCancel, ImageView ivTimerConfirm, RecyclerView rvMinute, RecyclerView rvSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTimerCancel = ivTimerCancel;
        this.ivTimerConfirm = ivTimerConfirm;
        this.rvMinute = rvMinute;
        this.rvSecond = rvSecond;
    }
}
