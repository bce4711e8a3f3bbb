/*
 * Base type for the favourites screen binding, keeping an empty text, two event containers, a back
 * icon and two lists as public final fields. CollectBindingImpl finds them in the inflated tree
 * and passes them to the constructor, which only copies them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.StaticBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the favourites screen's back icon, tab list, favourites list, empty text and event containers.
 */
public abstract class CollectBinding extends StaticBinding {

    public final TextView emptyView;

    public final StkRelativeLayout event1Container;

    public final StkRelativeLayout event5Container;

    public final ImageView ivBack;

    public final StkRecycleView rvCollect;

    public final StkRecycleView rvTab;

    /**
     * Arguments come in name order; the Impl maps them from slots, e.g. emptyView from slot 5
     * comes first.
     */
    public CollectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyView, StkRelativeLayout event1Container, StkRelativeLayout event5Container, ImageView ivBack, StkRecycleView rvCollect, StkRecycleView rvTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivBack = ivBack;
        this.rvCollect = rvCollect;
        this.rvTab = rvTab;
    }
}
