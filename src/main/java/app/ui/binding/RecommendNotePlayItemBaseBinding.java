/*
 * Keeps a recommended song item's image and name views in final fields that a subclass sets once
 * from the inflated item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.StaticBinding;

/**
 * Holds a recommended song's cover and name.
 */
public abstract class RecommendNotePlayItemBaseBinding extends StaticBinding {

    public final ImageView icon;

    public final TextView nameText;

    /**
     * The two arguments differ in type, so a swap fails to compile.
     */
    public RecommendNotePlayItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.nameText = nameText;
    }
}
