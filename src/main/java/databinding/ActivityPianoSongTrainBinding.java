/*
 * Exposes the song training screen's key-shift icons, mode and song-name texts, progress bar,
 * keyboard indicator and song player as final fields. The constructor stores each view once; as a
 * StaticBinding it never rebinds, so other code reads and updates these views directly.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;


import com.valtaza.piano.lib.widget.PianoSeekBar;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

/**
 * Binding of activity_piano_song_train: the song training screen's icons, texts, progress, key
 * indicator and song player.
 */
public abstract class ActivityPianoSongTrainBinding extends StaticBinding {

    public final ImageView ivBack;

    public final ImageView ivAddKey;

    public final ImageView ivReduceKey;

    public final TextView tvTrainMode;

    public final TextView tvSongName;

    public final ProgressBar pbProgress;

    public final PianoSeekBar keyBoardIndicator;

    public final PianoSongPlayer songPlayer;

    /**
     * The parameter order fixes which mapped slot feeds which field, so reordering it must be
     * matched in the subclass's casts.
     */
    protected ActivityPianoSongTrainBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivBack, ImageView ivAddKey, ImageView ivReduceKey, TextView tvTrainMode, TextView tvSongName, ProgressBar pbProgress, PianoSeekBar keyBoardIndicator, PianoSongPlayer songPlayer) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.ivAddKey = ivAddKey;
        this.ivReduceKey = ivReduceKey;
        this.tvTrainMode = tvTrainMode;
        this.tvSongName = tvSongName;
        this.pbProgress = pbProgress;
        this.keyBoardIndicator = keyBoardIndicator;
        this.songPlayer = songPlayer;
    }
}
