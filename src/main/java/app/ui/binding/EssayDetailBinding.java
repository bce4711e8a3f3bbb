/*
 * Base type for the essay screen binding, holding a BrowserView and three ImageViews as public
 * final fields that EssayDetailBindingImpl sets once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import databinding.StaticBinding;

import flc.ast.view.BrowserView;

/**
 * Holds the essay screen's back, collect and share icons and its browser.
 */
public abstract class EssayDetailBinding extends StaticBinding {

    public final BrowserView browserView;

    public final ImageView ivBack;

    public final ImageView ivCollect;

    public final ImageView ivLink;

    /**
     * Only copies the views; the browser arrives first though it sits in the last slot.
     */
    public EssayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, BrowserView browserView, ImageView ivBack, ImageView ivCollect, ImageView ivLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.browserView = browserView;
        this.ivBack = ivBack;
        this.ivCollect = ivCollect;
        this.ivLink = ivLink;
    }
}
