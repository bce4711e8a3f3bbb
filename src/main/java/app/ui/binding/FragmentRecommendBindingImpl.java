/*
 * Builds the Recommend tab binding: three ids take slots 1 to 3, mapBindings fills a four-slot
 * array with the root in slot 0, and the constructor casts the slots.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cilxx.yxjj.sedr.R;

import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentRecommendBindingImpl extends FragmentRecommendBinding {

    /**
     * Filled once in the static block below and not changed by this class.
     */
    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.rl_container5, 1);
        viewIndexes.put(R.id.rvHotMusic, 2);
        viewIndexes.put(R.id.rvPianoTeach, 3);
    }

    public FragmentRecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private FragmentRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The next line casts slot 0 to StkNestedScrollView, so the layout's root must be that
        // type or construction throws ClassCastException.
        super(bindingComponent, root, 0, (StkRelativeLayout) bindings[1], (StkRecycleView) bindings[2], (StkRecycleView) bindings[3]);
        ((StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
