/*
 * Creates the staff-exercise screen binding: mapBindings runs with one slot and no id table, the
 * array goes unread, and the root is untagged and then given this binding as its tag.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPianoStaffExerciseBindingImpl extends ActivityPianoStaffExerciseBinding {


    public ActivityPianoStaffExerciseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivityPianoStaffExerciseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }
}
