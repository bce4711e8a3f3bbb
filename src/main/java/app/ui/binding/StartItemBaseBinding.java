/*
 * Keeps one star image of the score row in a final field that a subclass sets once from the
 * inflated item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import databinding.StaticBinding;

/**
 * Holds one star of the practice score row.
 */
public abstract class StartItemBaseBinding extends StaticBinding {

    public final ImageView star;

    public StartItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView star) {
        super(_bindingComponent, _root, _localFieldCount);
        this.star = star;
    }
}
