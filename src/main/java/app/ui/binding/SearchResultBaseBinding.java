/*
 * Abstract base for a search result screen holding a search EditText, a back icon, two
 * StkRecycleView lists, an empty-state text and a right-hand icon named tvRight; it extends
 * StaticBinding rather than ViewDataBinding and forwards the component, root and field count to
 * it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.StaticBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class SearchResultBaseBinding extends StaticBinding {

    public final EditText etSearch;

    public final ImageView ivBack;

    public final StkRecycleView rvAll;

    public final StkRecycleView rvList;

    public final TextView tvNotData;

    public final ImageView tvRight;

    public SearchResultBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, ImageView ivBack, StkRecycleView rvAll, StkRecycleView rvList, TextView tvNotData,
            ImageView tvRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.rvAll = rvAll;
        this.rvList = rvList;
        this.tvNotData = tvNotData;
        this.tvRight = tvRight;
    }
}
