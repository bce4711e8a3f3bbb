/*
 * Base type for the Recommend tab binding, holding an event container, a hot song list and an
 * essay list as public final fields that FragmentRecommendBindingImpl sets once.
 */
package app.ui.binding;

import android.view.View;

import databinding.StaticBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the Recommend tab's event container, hot song row and essay grid.
 */
public abstract class FragmentRecommendBinding extends StaticBinding {

    public final StkRelativeLayout event5Container;

    public final StkRecycleView rvHotMusic;

    public final StkRecycleView rvPianoTeach;

    /**
     * Only copies the views, which here arrive in the same order as their slots 1 to 3.
     */
    public FragmentRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout event5Container, StkRecycleView rvHotMusic, StkRecycleView rvPianoTeach) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event5Container = event5Container;
        this.rvHotMusic = rvHotMusic;
        this.rvPianoTeach = rvPianoTeach;
    }
}
