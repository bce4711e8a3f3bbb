/*
 * Abstract base for a screen with a list, a back label and an empty-state text; the constructor
 * stores the rvList, tvBack and tvNotData views under the names listView, backText and emptyText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ListBaseBinding extends ViewDataBinding {

    public final StkRecycleView listView;

    public final TextView backText;

    public final TextView emptyText;

    public ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRecycleView rvList, TextView tvBack, TextView tvNotData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = rvList;
        this.backText = tvBack;
        this.emptyText = tvNotData;
    }
}
