package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a recommended song's cover and name.
 */
public abstract class RecommendNotePlayItemBaseBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView nameText;

    public RecommendNotePlayItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.nameText = nameText;
    }
}
