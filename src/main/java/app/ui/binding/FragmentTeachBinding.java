/*
 * Base type for the Teach tab binding, holding an event container and an essay list as public
 * final fields that FragmentTeachBindingImpl sets once.
 */
package app.ui.binding;

import android.view.View;

import databinding.StaticBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the Teach tab's event container and essay grid.
 */
public abstract class FragmentTeachBinding extends StaticBinding {

    public final StkRelativeLayout event5Container;

    public final StkRecycleView rvPianoTeach;

    /**
     * Only copies the two views, taken from slots 1 and 2.
     */
    public FragmentTeachBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout event5Container, StkRecycleView rvPianoTeach) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event5Container = event5Container;
        this.rvPianoTeach = rvPianoTeach;
    }
}
