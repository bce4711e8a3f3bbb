/*
 * Builds the staff exercise binding: the id table maps five views to slots 1 to 5, mapBindings
 * fills a six-slot array, and the private constructor casts each slot to its field type before
 * tagging the root.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cilxx.yxjj.sedr.R;

import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.StaffView;

public class FragmentPianoStaffExerciseBindingImpl extends FragmentPianoStaffExerciseBinding {

    /**
     * Slot 0 is never mapped here, so five views need an array of six.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.ivBack, 1);
        viewIndexes.put(R.id.ivSetting, 2);
        viewIndexes.put(R.id.tvExerciseCount, 3);
        viewIndexes.put(R.id.staffView, 4);
        viewIndexes.put(R.id.pianoKeyBoard, 5);
    }

    public FragmentPianoStaffExerciseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexes));
    }

    private FragmentPianoStaffExerciseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 must be a StaffView and slot 5 a PianoKeyBoard; a layout with other view types at
        // those ids fails here with ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (StaffView) bindings[4], (PianoKeyBoard) bindings[5]);
        root.setTag(null);
        setRootTag(root);
    }
}
