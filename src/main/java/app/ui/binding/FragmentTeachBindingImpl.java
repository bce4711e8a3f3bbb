/*
 * Builds the Teach tab binding: two ids take slots 1 and 2, mapBindings fills a three-slot array
 * with the root at slot 0, and the constructor casts both slots.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cilxx.yxjj.sedr.R;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentTeachBindingImpl extends FragmentTeachBinding {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.rl_container5, 1);
        viewIndexes.put(R.id.rvPianoTeach, 2);
    }

    public FragmentTeachBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }

    private FragmentTeachBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The next line casts slot 0 to LinearLayout before clearing its tag, so the layout root
        // must stay a LinearLayout.
        super(bindingComponent, root, 0, (StkRelativeLayout) bindings[1], (StkRecycleView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
