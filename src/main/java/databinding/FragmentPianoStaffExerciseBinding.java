/*
 * Exposes the staff exercise fragment's back and settings icons, exercise count text, staff view
 * and keyboard as final fields set once in the constructor. As a StaticBinding it never rebinds,
 * so the fragment writes to these views itself.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.StaffView;

/**
 * Binding of fragment_piano_staff_exercise: the staff exercise's back and settings icons, count,
 * staff and keyboard.
 */
public abstract class FragmentPianoStaffExerciseBinding extends StaticBinding {

    public final ImageView ivBack;

    public final ImageView ivSetting;

    public final TextView tvExerciseCount;

    public final StaffView staffView;

    public final PianoKeyBoard pianoKeyBoard;

    /**
     * Parameter order fixes which mapped slot feeds which field; the subclass casts slots 1 to 5
     * in this order.
     */
    protected FragmentPianoStaffExerciseBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivBack, ImageView ivSetting, TextView tvExerciseCount, StaffView staffView, PianoKeyBoard pianoKeyBoard) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.ivSetting = ivSetting;
        this.tvExerciseCount = tvExerciseCount;
        this.staffView = staffView;
        this.pianoKeyBoard = pianoKeyBoard;
    }
}
