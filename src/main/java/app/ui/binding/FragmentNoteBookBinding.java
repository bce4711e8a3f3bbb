/*
 * Base type for the music score tab binding, holding an event container and two StkRecycleView
 * lists as public final fields that FragmentNoteBookBindingImpl sets once.
 */
package app.ui.binding;

import android.view.View;

import databinding.StaticBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the music-score tab's event container, category list and song grid.
 */
public abstract class FragmentNoteBookBinding extends StaticBinding {

    public final StkRelativeLayout eventContainer;

    public final StkRecycleView rvRecommend;

    public final StkRecycleView rvTab;

    /**
     * Parameters run in name order, so rvRecommend comes before rvTab even though it sits in a
     * later slot.
     */
    public FragmentNoteBookBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout eventContainer, StkRecycleView rvRecommend, StkRecycleView rvTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventContainer = eventContainer;
        this.rvRecommend = rvRecommend;
        this.rvTab = rvTab;
    }
}
