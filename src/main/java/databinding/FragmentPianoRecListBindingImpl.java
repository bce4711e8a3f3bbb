/*
 * Builds the recording-list fragment binding together with its empty-state include. mapBindings
 * fills five slots, slot 4 holding the included layout_no_data binding; the private constructor
 * registers that child, tags the root and calls invalidateAll. dirtyFlags marks a pending rebind:
 * invalidateAll sets it and executeBindings clears it, and each step is also passed on to the
 * include.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cilxx.yxjj.sedr.R;

public class FragmentPianoRecListBindingImpl extends FragmentPianoRecListBinding {

    /**
     * Slot 0 holds one include, layout_no_data, whose binding goes into slot 4; the size 5 matches
     * the slot count given to mapBindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll then sets it to 0x1.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_no_data"}, new int[]{4}, new int[]{R.layout.layout_no_data});
        viewIndexes.put(R.id.eventContainer, 1);
        viewIndexes.put(R.id.ivBack, 2);
        viewIndexes.put(R.id.rvRecFile, 3);
    }

    public FragmentPianoRecListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, viewIndexes));
    }

    private FragmentPianoRecListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[2], (RecyclerView) bindings[3], (LayoutNoDataBinding) bindings[4]);
        // Registers the include as a child of this binding, so its rebinds are run from this
        // binding's executeBindings.
        setContainedBinding(noDataLayout);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is set under the binding's lock so it is not raced by executeBindings
            // clearing it.
            dirtyFlags = 0x1L;
        }
        noDataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The include is a StaticBinding and always reports false, so the answer rests on
            // dirtyFlags: true right after construction (0x1), false once executeBindings has set
            // it to 0.
            return dirtyFlags != 0 || noDataLayout.hasPendingBindings();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(noDataLayout);
    }
}
