/*
 * Holds a ranked note row's views in final fields, filled once by a subclass that finds them in
 * the inflated row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.StaticBinding;

/**
 * Holds a note row's rank badge, title and like count.
 */
public abstract class RecommendAllItemBaseBinding extends StaticBinding {

    public final TextView likeText;

    public final ImageView rankBadge;

    public final TextView titleText;

    /**
     * likeText and titleText are both TextViews, so swapping them still compiles but shows each
     * text in the other's place.
     */
    public RecommendAllItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView likeText, ImageView rankBadge, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.likeText = likeText;
        this.rankBadge = rankBadge;
        this.titleText = titleText;
    }
}
