/*
 * Base type for the home screen binding, holding the page FrameLayout and four bottom bar
 * TextViews as public final fields set once through the constructor, which only copies them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import databinding.StaticBinding;

/**
 * Holds the home screen's page container and its bottom bar.
 */
public abstract class HomeBaseBinding extends StaticBinding {

    public final FrameLayout flContainer;

    public final TextView tvBook;

    public final TextView tvHelper;

    public final TextView tvHome;

    public final TextView tvPiano;

    /**
     * The first three arguments go to the StaticBinding constructor; the five views are stored
     * unchanged.
     */
    public HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer, TextView tvBook, TextView tvHelper, TextView tvHome, TextView tvPiano) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.tvBook = tvBook;
        this.tvHelper = tvHelper;
        this.tvHome = tvHome;
        this.tvPiano = tvPiano;
    }
}
