/*
 * Builds the music score tab binding: three ids take slots 1 to 3, mapBindings fills a four-slot
 * array from the root, and the constructor casts them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import cilxx.yxjj.sedr.R;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentNoteBookBindingImpl extends FragmentNoteBookBinding {

    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // The event container is reached through the rl_container5 id.
        viewIndexes.put(R.id.rl_container5, 1);
        viewIndexes.put(R.id.rvTab, 2);
        viewIndexes.put(R.id.rvRecommend, 3);
    }

    public FragmentNoteBookBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private FragmentNoteBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (StkRelativeLayout) bindings[1], (StkRecycleView) bindings[3], (StkRecycleView) bindings[2]);
        // Clears the layout tag, then stores this binding on the root via setRootTag.
        root.setTag(null);
        setRootTag(root);
    }
}
