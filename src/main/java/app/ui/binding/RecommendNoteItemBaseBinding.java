/*
 * Keeps a note card's title and like count in final fields set once by a subclass that locates
 * them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import databinding.StaticBinding;

/**
 * Holds a recommended note card's title and like count.
 */
public abstract class RecommendNoteItemBaseBinding extends StaticBinding {

    public final TextView likeText;

    public final TextView titleText;

    /**
     * Both are TextViews, so swapped arguments compile and show text in the wrong place.
     */
    public RecommendNoteItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView likeText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.likeText = likeText;
        this.titleText = titleText;
    }
}
