package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_piano_rec_list: the recording list screen; its container has no field.
 */
public abstract class ActivityPianoRecListBinding extends ViewDataBinding {

    protected ActivityPianoRecListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
