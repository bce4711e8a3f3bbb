/*
 * Holds no view fields; the constructor only forwards its arguments to StaticBinding, so nothing
 * is ever rebound.
 */
package databinding;

import android.view.View;


/**
 * Binding of activity_piano_staff_exercise: the staff exercise screen; its container has no field.
 */
public abstract class ActivityPianoStaffExerciseBinding extends StaticBinding {

    protected ActivityPianoStaffExerciseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
