/*
 * Declares the song library screen's two lists and back text as final fields, filled once by a
 * subclass that locates the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import databinding.StaticBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the song library's song grid, category tab column and back text.
 */
public abstract class MusicListBinding extends StaticBinding {

    public final StkRecycleView rvMusicList;

    public final StkRecycleView rvTab;

    public final TextView tvBack;

    /**
     * Both lists share the type StkRecycleView, so a caller that swaps rvMusicList and rvTab still
     * compiles but binds the wrong list.
     */
    public MusicListBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRecycleView rvMusicList, StkRecycleView rvTab, TextView tvBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMusicList = rvMusicList;
        this.rvTab = rvTab;
        this.tvBack = tvBack;
    }
}
