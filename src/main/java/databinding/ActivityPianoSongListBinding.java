/*
 * Exposes the song list screen's back and import icons, category list and container as final
 * fields set once in the constructor. As a StaticBinding it holds no variables and never rebinds.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of activity_piano_song_list: the song list screen's back and import icons, category list
 * and song-list container.
 */
public abstract class ActivityPianoSongListBinding extends StaticBinding {

    public final ImageView ivBack;

    public final ImageView ivImportMusic;

    public final RecyclerView rvCategory;

    public final FrameLayout flContainer;

    /**
     * Fields are stored in argument order, matching the slot order the subclass reads from its
     * mapped array.
     */
    protected ActivityPianoSongListBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivBack, ImageView ivImportMusic, RecyclerView rvCategory, FrameLayout flContainer) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.ivImportMusic = ivImportMusic;
        this.rvCategory = rvCategory;
        this.flContainer = flContainer;
    }
}
