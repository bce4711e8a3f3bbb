/*
 * Base for a timbre grid cell's binding; TimbreItemBinding finds the views, and this constructor
 * fixes them in final fields and passes the rest to StaticBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import databinding.StaticBinding;

/**
 * Holds a timbre cell's name and its selection indicator.
 */
public abstract class TimbreItemBaseBinding extends StaticBinding {

    public final View indicator;

    public final TextView nameText;

    public TimbreItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, View indicator, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.nameText = nameText;
    }
}
