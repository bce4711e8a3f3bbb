/*
 * Keeps a song card's cover and title in final fields set once by a subclass that locates them in
 * the inflated card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.StaticBinding;

/**
 * Holds a song card's cover and title; its appreciate icon is reached by id.
 */
public abstract class RecommendPlayItemBaseBinding extends StaticBinding {

    public final ImageView coverImage;

    public final TextView titleText;

    /**
     * Arguments differ in type, so a swap fails to compile.
     */
    public RecommendPlayItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
    }
}
