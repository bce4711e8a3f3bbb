/*
 * Holds no view fields: the constructor only passes the component, root and local field count on
 * to StaticBinding, which leaves nothing to rebind.
 */
package databinding;

import android.view.View;


/**
 * Binding of activity_piano_rec_list: the recording list screen; its container has no field.
 */
public abstract class ActivityPianoRecListBinding extends StaticBinding {

    protected ActivityPianoRecListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
