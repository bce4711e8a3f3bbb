/*
 * Holds the free-play piano screen's eight views as final fields, each set once by the constructor
 * from views its subclass finds in the inflated layout. It adds no binding logic of its own and
 * inherits StaticBinding's empty rebind behaviour.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;


import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoSeekBar;

/**
 * Binding of activity_piano_free_train: the free piano's back, song-list, record-list, record,
 * minus and add icons, seek bar and keyboard.
 */
public abstract class ActivityPianoFreeTrainBinding extends StaticBinding {

    public final ImageView ivBack;

    public final ImageView ivSongList;

    public final ImageView ivRecList;

    public final ImageView ivRecord;

    public final ImageView ivMinus;

    public final ImageView ivAdd;

    public final PianoSeekBar pianoProgress;

    public final PianoKeyBoard pianoView;

    /**
     * Each argument is stored as given, so a null view leaves its field null for the screen's
     * lifetime.
     */
    protected ActivityPianoFreeTrainBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivBack, ImageView ivSongList, ImageView ivRecList, ImageView ivRecord, ImageView ivMinus, ImageView ivAdd, PianoSeekBar pianoProgress, PianoKeyBoard pianoView) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.ivSongList = ivSongList;
        this.ivRecList = ivRecList;
        this.ivRecord = ivRecord;
        this.ivMinus = ivMinus;
        this.ivAdd = ivAdd;
        this.pianoProgress = pianoProgress;
        this.pianoView = pianoView;
    }
}
