/*
 * Declares the typed view references a category song list screen uses; a subclass finds the views
 * and passes them to the constructor once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.StaticBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the category song list's back icon, song list and title.
 */
public abstract class MusicClassifyListBinding extends StaticBinding {

    public final ImageView ivBack;

    public final StkRecycleView rvList;

    public final TextView tvTitle;

    /**
     * The icon, list and title are stored as final fields, so each binding keeps the same views
     * for its whole life.
     */
    public MusicClassifyListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, StkRecycleView rvList, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
    }
}
