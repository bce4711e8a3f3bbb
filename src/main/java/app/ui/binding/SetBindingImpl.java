/*
 * Finds the settings panel's four text views by id and hands them to SetBinding, reordering from
 * the id table's slots to the superclass's parameters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cilxx.yxjj.sedr.R;

public class SetBindingImpl extends SetBinding {

    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.tvSetRecordList, 1);
        viewIndexes.put(R.id.tvSetFlashLamp, 2);
        viewIndexes.put(R.id.tvSetVibration, 3);
        viewIndexes.put(R.id.tvSetHumanSound, 4);
    }

    public SetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 5 fits the root in slot 0 and indexes 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private SetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go out as 2, 4, 1, 3.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[3]);
        root.setTag(null);
        setRootTag(root);
    }
}
