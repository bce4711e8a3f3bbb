/*
 * Builds the song-list fragment binding with its empty-state include. mapBindings fills three
 * slots: slot 1 the song list found by id and slot 2 the layout_no_data binding created from the
 * include. The private constructor registers that child and calls invalidateAll; dirtyFlags then
 * tracks a pending rebind until executeBindings clears it and runs the include.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cilxx.yxjj.sedr.R;

public class FragmentPianoSongListBindingImpl extends FragmentPianoSongListBinding {

    /**
     * Slot 0 carries one include, layout_no_data, placed in slot 2; the size 3 equals the slot
     * count passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Begins with every bit set; invalidateAll in the constructor replaces it with 0x1.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_no_data"}, new int[]{2}, new int[]{R.layout.layout_no_data});
        viewIndexes.put(R.id.rvSong, 1);
    }

    public FragmentPianoSongListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, viewIndexes));
    }

    private FragmentPianoSongListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (LayoutNoDataBinding) bindings[2]);
        // Makes the include a child binding, so its rebinds are run from executeBindings.
        setContainedBinding(include);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The include is a StaticBinding, whose invalidateAll does nothing, so only this binding's
        // flag changes before requestRebind schedules a pass.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The include never has pending bindings, so this is true only while dirtyFlags is
            // non-zero: 0x1 after construction and 0 after executeBindings.
            return dirtyFlags != 0 || include.hasPendingBindings();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        // Clears the flag first, so an invalidateAll during the child's pass sets it again and is
        // not lost.
        executeBindingsOn(include);
    }
}
