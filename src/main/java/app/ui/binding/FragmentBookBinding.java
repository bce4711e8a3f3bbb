/*
 * Base type for the Book tab binding: a search field, two icons, a content column, two event
 * containers and two lists, all public final fields. They are set once through the constructor,
 * which only copies the eight views it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import databinding.StaticBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the Book tab's search field, search and favourites icons, content column, event
 * containers and the two note lists.
 */
public abstract class FragmentBookBinding extends StaticBinding {

    public final EditText etSearch;

    public final ImageView ivCollect;

    public final ImageView ivSearch;

    public final LinearLayout llContent;

    public final StkRelativeLayout eventContainer1;

    public final StkRelativeLayout eventContainer2;

    public final StkRecycleView rvAll;

    public final StkRecycleView rvRecommend;

    /**
     * The first three arguments go to the StaticBinding constructor; the eight views follow in
     * name order and are stored as given, with no null check.
     */
    public FragmentBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etSearch, ImageView ivCollect, ImageView ivSearch, LinearLayout llContent, StkRelativeLayout eventContainer1, StkRelativeLayout eventContainer2, StkRecycleView rvAll, StkRecycleView rvRecommend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivCollect = ivCollect;
        this.ivSearch = ivSearch;
        this.llContent = llContent;
        this.eventContainer1 = eventContainer1;
        this.eventContainer2 = eventContainer2;
        this.rvAll = rvAll;
        this.rvRecommend = rvRecommend;
    }
}
