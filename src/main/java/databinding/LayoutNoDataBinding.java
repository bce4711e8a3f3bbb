/*
 * Holds the empty-state layout's root LinearLayout as llNoData; the fragment bindings that include
 * it hold this binding as a child.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;


/**
 * Binding of layout_no_data, the empty-state include: its root llNoData.
 */
public abstract class LayoutNoDataBinding extends StaticBinding {

    public final LinearLayout llNoData;

    protected LayoutNoDataBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout llNoData) {
        super(bindingComponent, root, localFieldCount);
        this.llNoData = llNoData;
    }
}
