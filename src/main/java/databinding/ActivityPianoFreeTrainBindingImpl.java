/*
 * Builds the free-play binding from an inflated root in two steps. The public constructor has
 * mapBindings walk the view tree into a nine-slot array using the id table, and the private one
 * casts each slot to its field type and tags the root.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import cilxx.yxjj.sedr.R;

import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoSeekBar;

public class ActivityPianoFreeTrainBindingImpl extends ActivityPianoFreeTrainBinding {

    /**
     * Maps each view id to a slot from 1 to 8; the table never uses slot 0, which is why
     * mapBindings is asked for 9 slots.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.ivBack, 1);
        viewIndexes.put(R.id.ivSongList, 2);
        viewIndexes.put(R.id.ivRecList, 3);
        viewIndexes.put(R.id.ivRecord, 4);
        viewIndexes.put(R.id.ivMinus, 5);
        viewIndexes.put(R.id.ivAdd, 6);
        viewIndexes.put(R.id.pianoProgress, 7);
        viewIndexes.put(R.id.pianoView, 8);
    }

    public ActivityPianoFreeTrainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIndexes));
    }

    private ActivityPianoFreeTrainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's view type or construction fails with a
        // ClassCastException; a local field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (PianoSeekBar) bindings[7], (PianoKeyBoard) bindings[8]);
        // Clears the root's tag before setRootTag stores this binding on the root, so the view can
        // later be traced back to it.
        root.setTag(null);
        setRootTag(root);
    }
}
