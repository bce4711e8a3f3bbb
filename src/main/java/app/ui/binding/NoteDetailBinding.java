/*
 * Declares the note detail screen's views as final fields set once by a subclass constructor;
 * unlike its neighbours it extends ViewDataBinding directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the note detail screen's views: back, collect and full-screen icons, the image, the two
 * event containers, the like text and the name.
 */
public abstract class NoteDetailBinding extends ViewDataBinding {

    public final ImageView ivBack;

    public final ImageView ivCollect;

    public final ImageView ivImage;

    public final ImageView ivSee;

    public final StkRelativeLayout eventContainer1;

    public final StkRelativeLayout eventContainer5;

    public final TextView tvLike;

    public final TextView tvName;

    /**
     * Four ImageViews, two StkRelativeLayouts and two TextViews arrive as same-typed runs, so a
     * caller that swaps two of a run, such as eventContainer1 and eventContainer5, still compiles
     * but binds the wrong view.
     */
    public NoteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivCollect, ImageView ivImage, ImageView ivSee, StkRelativeLayout eventContainer1, StkRelativeLayout eventContainer5, TextView tvLike, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivCollect = ivCollect;
        this.ivImage = ivImage;
        this.ivSee = ivSee;
        this.eventContainer1 = eventContainer1;
        this.eventContainer5 = eventContainer5;
        this.tvLike = tvLike;
        this.tvName = tvName;
    }
}
