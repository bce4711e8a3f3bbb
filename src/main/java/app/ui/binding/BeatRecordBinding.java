/*
 * Base type for the beat records screen binding: a relative-layout container, an empty text, a
 * back icon and a record list, stored as public final fields that BeatRecordBindingImpl fills
 * once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.StaticBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the beat records screen's back icon, list, empty text and event container.
 */
public abstract class BeatRecordBinding extends StaticBinding {

    public final StkRelativeLayout container;

    public final TextView emptyView;

    public final ImageView ivBeatRecordBack;

    public final StkRecycleView rvRecord;

    /**
     * Parameters run in name order; the Impl passes container, taken from slot 4, first.
     */
    public BeatRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, TextView emptyView, ImageView ivBeatRecordBack, StkRecycleView rvRecord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.emptyView = emptyView;
        this.ivBeatRecordBack = ivBeatRecordBack;
        this.rvRecord = rvRecord;
    }
}
