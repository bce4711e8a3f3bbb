/*
 * Exposes the song list fragment's RecyclerView and its empty-state include as final fields, set
 * once in the constructor; the subclass drives rebinding of the include.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_piano_song_list: the song list and its empty state.
 */
public abstract class FragmentPianoSongListBinding extends ViewDataBinding {

    public final RecyclerView rvSong;

    /**
     * This is the include's child binding, whose llNoData view shows the empty state.
     */
    public final LayoutNoDataBinding include;

    protected FragmentPianoSongListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvSong, LayoutNoDataBinding include) {
        super(bindingComponent, root, localFieldCount);
        this.rvSong = rvSong;
        this.include = include;
    }
}
