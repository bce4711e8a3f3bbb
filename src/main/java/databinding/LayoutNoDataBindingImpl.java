/*
 * Builds the empty-state binding from a one-slot map with no id table, taking the root from slot 0
 * as llNoData.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class LayoutNoDataBindingImpl extends LayoutNoDataBinding {


    public LayoutNoDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private LayoutNoDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 holds the root, so the layout's root must be a LinearLayout.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        // Clears the root's tag through llNoData, then stores this binding on the same root.
        llNoData.setTag(null);
        setRootTag(root);
    }
}
