/*
 * Abstract base for an item with an image and a title; the constructor stores the ivImg and
 * tvTitle views as itemImage and titleText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleItemBaseBinding extends ViewDataBinding {

    public final ImageView itemImage;

    public final TextView titleText;

    public TitleItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImg, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemImage = ivImg;
        this.titleText = tvTitle;
    }
}
