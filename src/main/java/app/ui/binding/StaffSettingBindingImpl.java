/*
 * Finds the clef grid, prompt and next views by id and hands them to StaffSettingBinding in its
 * parameter order.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cilxx.yxjj.sedr.R;

public class StaffSettingBindingImpl extends StaffSettingBinding {

    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.rvStaffClef, 1);
        viewIndexes.put(R.id.tvStaffPrompt, 2);
        viewIndexes.put(R.id.tvStaffNext, 3);
    }

    public StaffSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 4 fits the root in slot 0 and indexes 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private StaffSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (next) is passed before slot 2 (prompt).
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
    }
}
