/*
 * Binds a piano training screen: a back label, a LinearLayout named llPianoRecord, a train time
 * text, start, stop and record list icons, a mode icon, add and reduce icons, a PianoSeekBar, a
 * SeekBar progress bar and a PianoSongPlayer. mapBindings fills thirteen slots with the
 * LinearLayout root at 0, and the private constructor passes the other twelve to
 * PianoTrainBaseBinding. Afterwards only the dirty bit changes, set by invalidateAll and cleared
 * by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cilxx.yxjj.sedr.R;

import com.valtaza.piano.lib.widget.PianoSeekBar;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

public class PianoTrainBinding extends PianoTrainBaseBinding {

    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.tvBack, 1);
        viewIndexes.put(R.id.llPianoRecord, 2);
        viewIndexes.put(R.id.tvPianoTrainTime, 3);
        viewIndexes.put(R.id.ivPianoTrainStop, 4);
        viewIndexes.put(R.id.ivPianoTrainStart, 5);
        viewIndexes.put(R.id.ivPianoRecordList, 6);
        viewIndexes.put(R.id.ivPianoTrainMode, 7);
        viewIndexes.put(R.id.ivPianoTrainReduce, 8);
        viewIndexes.put(R.id.pianoSeekBar, 9);
        viewIndexes.put(R.id.ivPianoTrainAdd, 10);
        viewIndexes.put(R.id.pbProgress, 11);
        viewIndexes.put(R.id.pianoSongPlayer, 12);
    }

    public PianoTrainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIndexes));
    }

    private PianoTrainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in alphabetical id order, from ivPianoRecordList (slot 6) to
        // tvPianoTrainTime (slot 3); slot 11, pbProgress, is cast to a plain SeekBar while slot 9
        // is a PianoSeekBar, and the six ImageView slots would accept each other if mixed up.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (ImageView) bindings[10],
                (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[5],
                (ImageView) bindings[4], (LinearLayout) bindings[2], (SeekBar) bindings[11],
                (PianoSeekBar) bindings[9], (PianoSongPlayer) bindings[12], (TextView) bindings[1],
                (TextView) bindings[3]);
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
        // requestRebind asks ViewDataBinding to run executeBindings later rather than at once, so
        // the constructor returns before any binding pass.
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
