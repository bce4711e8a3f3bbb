/*
 * Builds the song-training binding: mapBindings fills a nine-slot array from the id table, the
 * private constructor casts slots 1 to 8 into the eight fields, then tags the root with this
 * binding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cilxx.yxjj.sedr.R;

import com.valtaza.piano.lib.widget.PianoSeekBar;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

public class ActivityPianoSongTrainBindingImpl extends ActivityPianoSongTrainBinding {

    /**
     * Each id maps to one slot; the largest slot is 8, so the array passed to mapBindings needs 9
     * entries.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.ivBack, 1);
        viewIndexes.put(R.id.ivAddKey, 2);
        viewIndexes.put(R.id.ivReduceKey, 3);
        viewIndexes.put(R.id.tvTrainMode, 4);
        viewIndexes.put(R.id.tvSongName, 5);
        viewIndexes.put(R.id.pbProgress, 6);
        viewIndexes.put(R.id.keyBoardIndicator, 7);
        viewIndexes.put(R.id.songPlayer, 8);
    }

    public ActivityPianoSongTrainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIndexes));
    }

    private ActivityPianoSongTrainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the table: slots 1 to 3 are ImageViews, 4 and 5 TextViews, 6 the
        // ProgressBar, 7 the seek bar and 8 the song player; any mismatch throws
        // ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (ProgressBar) bindings[6], (PianoSeekBar) bindings[7], (PianoSongPlayer) bindings[8]);
        root.setTag(null);
        setRootTag(root);
    }
}
