/*
 * Declares the training screen's views as final fields that a subclass fills once through the
 * constructor, one argument per field of the same name. pbProgress is a platform SeekBar while
 * pianoSeekBar is the piano library's own seek bar, so the two are distinct views of distinct
 * types.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valtaza.piano.lib.widget.PianoSeekBar;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

/**
 * Holds the song training screen's buttons, recording group, progress bar, song player and its
 * keyboard's seek bar.
 */
public abstract class PianoTrainBaseBinding extends ViewDataBinding {

    public final ImageView ivPianoRecordList;

    public final ImageView ivPianoTrainAdd;

    public final ImageView ivPianoTrainMode;

    public final ImageView ivPianoTrainReduce;

    public final ImageView ivPianoTrainStart;

    public final ImageView ivPianoTrainStop;

    public final LinearLayout llPianoRecord;

    public final SeekBar pbProgress;

    public final PianoSeekBar pianoSeekBar;

    public final PianoSongPlayer pianoSongPlayer;

    public final TextView tvBack;

    public final TextView tvPianoTrainTime;

    /**
     * Six ImageViews run in a row, from ivPianoRecordList to ivPianoTrainStop, and two TextViews
     * end the list; swapping within a run still compiles but binds the wrong view.
     */
    public PianoTrainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPianoRecordList, ImageView ivPianoTrainAdd,
            ImageView ivPianoTrainMode, ImageView ivPianoTrainReduce, ImageView ivPianoTrainStart, ImageView ivPianoTrainStop, LinearLayout llPianoRecord,
            SeekBar pbProgress, PianoSeekBar pianoSeekBar, PianoSongPlayer pianoSongPlayer, TextView tvBack, TextView tvPianoTrainTime) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its observable-field
        // tracking by it.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPianoRecordList = ivPianoRecordList;
        this.ivPianoTrainAdd = ivPianoTrainAdd;
        this.ivPianoTrainMode = ivPianoTrainMode;
        this.ivPianoTrainReduce = ivPianoTrainReduce;
        this.ivPianoTrainStart = ivPianoTrainStart;
        this.ivPianoTrainStop = ivPianoTrainStop;
        this.llPianoRecord = llPianoRecord;
        this.pbProgress = pbProgress;
        this.pianoSeekBar = pianoSeekBar;
        this.pianoSongPlayer = pianoSongPlayer;
        this.tvBack = tvBack;
        this.tvPianoTrainTime = tvPianoTrainTime;
    }
}
