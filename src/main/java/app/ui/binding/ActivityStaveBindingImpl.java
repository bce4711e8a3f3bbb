/*
 * Creates the stave binding from an inflated root: viewIndexes gives each of eight view ids a
 * slot, mapBindings walks the tree into an array, and the private constructor casts each slot to
 * its base field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.StaffView;

import cilxx.yxjj.sedr.R;

public class ActivityStaveBindingImpl extends ActivityStaveBinding {

    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.backView, 1);
        viewIndexes.put(R.id.passIndexText, 2);
        viewIndexes.put(R.id.settingView, 3);
        viewIndexes.put(R.id.rightCountText, 4);
        viewIndexes.put(R.id.errorCountText, 5);
        viewIndexes.put(R.id.promptView, 6);
        viewIndexes.put(R.id.staffView, 7);
        viewIndexes.put(R.id.pianoKeyBoard, 8);
    }

    public ActivityStaveBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 9 covers slots 1 to 8 plus slot 0, which holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIndexes));
    }

    private ActivityStaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[2], (PianoKeyBoard) bindings[8], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3], (StaffView) bindings[7]);
        // Clears the root's tag, then setRootTag stores this binding on the root so it can be
        // looked up from the view.
        root.setTag(null);
        setRootTag(root);
    }
}
