/*
 * Binds a piano screen: a back label, a LinearLayout named llPianoRecord, a record time text,
 * start, stop and record list icons, a music list icon, add and reduce icons, a PianoSeekBar and a
 * PianoKeyBoard. Twelve slots come from mapBindings, slot 0 being the LinearLayout root, and the
 * private constructor hands the other eleven to PianoBaseBinding. The binding keeps no variables;
 * its only state is a dirty bit that invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cilxx.yxjj.sedr.R;

import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoSeekBar;

public class PianoBinding extends PianoBaseBinding {

    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.tvBack, 1);
        viewIndexes.put(R.id.llPianoRecord, 2);
        viewIndexes.put(R.id.tvPianoRecordTime, 3);
        viewIndexes.put(R.id.ivPianoRecordStop, 4);
        viewIndexes.put(R.id.ivPianoRecordStart, 5);
        viewIndexes.put(R.id.ivPianoRecordList, 6);
        viewIndexes.put(R.id.ivPianoMusicList, 7);
        viewIndexes.put(R.id.ivPianoReduce, 8);
        viewIndexes.put(R.id.pianoSeekBar, 9);
        viewIndexes.put(R.id.ivPianoAdd, 10);
        viewIndexes.put(R.id.pianoKeyBoard, 11);
    }

    public PianoBinding(DataBindingComponent bindingComponent, View root) {
        // The size 12 is one more than the highest slot, 11, in the table above; adding a view
        // means raising both.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIndexes));
    }

    private PianoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the ids in alphabetical order, ivPianoAdd (slot 10) first and
        // tvPianoRecordTime (slot 3) last, not slot order; six are ImageView, so a misplaced one
        // would still cast.
        super(bindingComponent, root, 0, (ImageView) bindings[10], (ImageView) bindings[7], (ImageView) bindings[6],
                (ImageView) bindings[5], (ImageView) bindings[4], (ImageView) bindings[8],
                (LinearLayout) bindings[2], (PianoKeyBoard) bindings[11], (PianoSeekBar) bindings[9],
                (TextView) bindings[1], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
