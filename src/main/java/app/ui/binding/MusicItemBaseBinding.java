/*
 * Abstract base for a music list item that holds a collect icon, a rounded cover image and a name
 * text; subclasses resolve the views and pass them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class MusicItemBaseBinding extends ViewDataBinding {

    public final ImageView ivCollect;

    public final RoundImageView ivImg;

    public final TextView tvName;

    public MusicItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCollect, RoundImageView ivImg, ImageView ivMusicListAppreciate, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCollect = ivCollect;
        this.ivImg = ivImg;
        this.tvName = tvName;
    }
}
