/*
 * Base type for the appreciate result dialog's binding, holding its three ImageView buttons as
 * public final fields that AppreciateBindingImpl fills once through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import databinding.StaticBinding;

/**
 * Holds the appreciate result dialog's listen-again, try and close buttons.
 */
public abstract class AppreciateBinding extends StaticBinding {

    public final ImageView ivAppreciateAgain;

    public final ImageView ivAppreciateTry;

    public final ImageView ivClose;

    /**
     * Only copies the views; slot order is decided by the Impl.
     */
    public AppreciateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAppreciateAgain, ImageView ivAppreciateTry, ImageView ivClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAppreciateAgain = ivAppreciateAgain;
        this.ivAppreciateTry = ivAppreciateTry;
        this.ivClose = ivClose;
    }
}
