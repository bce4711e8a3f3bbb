/*
 * Builds the staff settings binding: mapBindings places the three views found by id into a
 * four-slot array, and the private constructor casts them into the fields and tags the root with
 * this binding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cilxx.yxjj.sedr.R;

public class FragmentPianoStaffSettingBindingImpl extends FragmentPianoStaffSettingBinding {

    /**
     * Slots 1 to 3 come from this table; slot 0 is not mapped, so four slots are requested.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.ivBack, 1);
        viewIndexes.put(R.id.rvClefType, 2);
        viewIndexes.put(R.id.swShowPrompt, 3);
    }

    public FragmentPianoStaffSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private FragmentPianoStaffSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The prompt view must be an android.widget.Switch, not another switch class, or the cast
        // at slot 3 fails.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[2], (Switch) bindings[3]);
        root.setTag(null);
        setRootTag(root);
    }
}
