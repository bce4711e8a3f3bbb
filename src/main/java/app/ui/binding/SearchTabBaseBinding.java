/*
 * Abstract base for a tabbed search screen: a search EditText, search and collect icons, a
 * background LinearLayout, a StkRelativeLayout container and a StkRecycleView of tabs, each set
 * once in the constructor and final afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class SearchTabBaseBinding extends ViewDataBinding {

    public final EditText etSearch;

    public final ImageView ivCollect;

    public final ImageView ivSearch;

    public final LinearLayout llBg;

    public final StkRelativeLayout rlContainer1;

    public final StkRecycleView rvTab;

    /**
     * Subclasses must pass views in this parameter order; the two ImageView parameters, collect
     * before search, would accept each other if swapped.
     */
    public SearchTabBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, FrameLayout flFragment, ImageView ivCollect, ImageView ivSearch, LinearLayout llBg, StkRelativeLayout rlContainer1, StkRecycleView rvTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivCollect = ivCollect;
        this.ivSearch = ivSearch;
        this.llBg = llBg;
        this.rlContainer1 = rlContainer1;
        this.rvTab = rvTab;
    }
}
