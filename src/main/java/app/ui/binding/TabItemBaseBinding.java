/*
 * Keeps a tab item's indicator and title in final fields set once by a subclass that finds them in
 * the inflated item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import databinding.StaticBinding;

/**
 * Holds a tab's title and the indicator bar under it.
 */
public abstract class TabItemBaseBinding extends StaticBinding {

    public final View indicator;

    public final TextView titleText;

    /**
     * indicator is typed as a plain View, so any view type can be passed.
     */
    public TabItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, View indicator, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.titleText = titleText;
    }
}
