/*
 * Base type for a clef row binding; its one ImageView is set once by ClefItemBinding through the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import databinding.StaticBinding;

/**
 * Holds a clef row's icon.
 */
public abstract class ClefItemBaseBinding extends StaticBinding {

    public final ImageView clefIcon;

    public ClefItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView clefIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clefIcon = clefIcon;
    }
}
