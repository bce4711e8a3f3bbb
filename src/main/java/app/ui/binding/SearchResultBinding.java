/*
 * Finds the search screen's back icon, search field, tvRight, two lists and tvNotData by id and
 * passes them to SearchResultBaseBinding in that class's parameter order.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cilxx.yxjj.sedr.R;

import stark.common.basic.view.container.StkRecycleView;

public class SearchResultBinding extends SearchResultBaseBinding {

    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.ivBack, 1);
        viewIndexes.put(R.id.etSearch, 2);
        viewIndexes.put(R.id.tvRight, 3);
        viewIndexes.put(R.id.rvList, 4);
        viewIndexes.put(R.id.rvAll, 5);
        viewIndexes.put(R.id.tvNotData, 6);
    }

    public SearchResultBinding(DataBindingComponent bindingComponent, View root) {
        // Length 7 covers the root in slot 0 and indexes 1 to 6; an id missing from the layout
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIndexes));
    }

    private SearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go out as 2, 1, 5, 4, 6, 3, so rvAll precedes rvList.
        super(bindingComponent, root, 0, (EditText) bindings[2], (ImageView) bindings[1], (StkRecycleView) bindings[5], (StkRecycleView) bindings[4], (TextView) bindings[6], (ImageView) bindings[3]);
        root.setTag(null);
        setRootTag(root);
    }
}
