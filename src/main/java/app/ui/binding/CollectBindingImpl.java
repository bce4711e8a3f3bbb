/*
 * Builds the favourites binding: six ids map to slots 1 to 6, mapBindings fills a seven-slot array
 * from the root, and the constructor casts each slot to its field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cilxx.yxjj.sedr.R;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class CollectBindingImpl extends CollectBinding {

    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.ivBack, 1);
        // event1Container comes from rl_container1 in slot 2, and event5Container from
        // rl_container5 in slot 6.
        viewIndexes.put(R.id.rl_container1, 2);
        viewIndexes.put(R.id.rvTab, 3);
        viewIndexes.put(R.id.rvCollect, 4);
        viewIndexes.put(R.id.emptyView, 5);
        viewIndexes.put(R.id.rl_container5, 6);
    }

    public CollectBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIndexes));
    }

    private CollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[5], (StkRelativeLayout) bindings[2], (StkRelativeLayout) bindings[6], (ImageView) bindings[1], (StkRecycleView) bindings[4], (StkRecycleView) bindings[3]);
        // Clears the layout tag and then records this binding on the root through setRootTag.
        root.setTag(null);
        setRootTag(root);
    }
}
