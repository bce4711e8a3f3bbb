/*
 * Abstract base for a list item binding that keeps a rounded image and two text views; the
 * subclass resolves the views and hands them to the constructor, which stores them unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class LikeItemBaseBinding extends ViewDataBinding {

    public final RoundImageView ivImg;

    public final TextView tvLike;

    public final TextView tvTitle;

    public LikeItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundImageView ivImg, TextView tvLike, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.tvLike = tvLike;
        this.tvTitle = tvTitle;
    }
}
