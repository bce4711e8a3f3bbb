/*
 * Declares the piano screen's views as final fields, each set once by the constructor from the
 * argument of the same name; a subclass that finds the views in the inflated layout supplies them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoSeekBar;

/**
 * Holds the piano screen's buttons, recording group, keyboard and its seek bar, under the names
 * PianoActivity reads.
 */
public abstract class PianoBaseBinding extends ViewDataBinding {

    public final ImageView ivPianoAdd;

    public final ImageView ivPianoMusicList;

    public final ImageView ivPianoRecordList;

    public final ImageView ivPianoRecordStart;

    public final ImageView ivPianoRecordStop;

    public final ImageView ivPianoReduce;

    public final LinearLayout llRecording;

    public final PianoKeyBoard keyBoard;

    public final PianoSeekBar keyBoardProgress;

    public final TextView tvBack;

    public final TextView tvRecordTime;

    /**
     * Six ImageViews lead the parameter list and two TextViews end it, so swapping arguments
     * within either run compiles silently and binds the wrong view; keep each argument in its
     * declared position.
     */
    public PianoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPianoAdd, ImageView ivPianoMusicList, ImageView ivPianoRecordList,
            ImageView ivPianoRecordStart, ImageView ivPianoRecordStop, ImageView ivPianoReduce, LinearLayout llRecording, PianoKeyBoard keyBoard,
            PianoSeekBar keyBoardProgress, TextView tvBack, TextView tvRecordTime) {
        // _localFieldCount is passed straight to ViewDataBinding, which sizes its tracking of
        // observable fields by it.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPianoAdd = ivPianoAdd;
        this.ivPianoMusicList = ivPianoMusicList;
        this.ivPianoRecordList = ivPianoRecordList;
        this.ivPianoRecordStart = ivPianoRecordStart;
        this.ivPianoRecordStop = ivPianoRecordStop;
        this.ivPianoReduce = ivPianoReduce;
        this.llRecording = llRecording;
        this.keyBoard = keyBoard;
        this.keyBoardProgress = keyBoardProgress;
        this.tvBack = tvBack;
        this.tvRecordTime = tvRecordTime;
    }
}
