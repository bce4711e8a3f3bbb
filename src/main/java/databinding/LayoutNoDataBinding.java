package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_no_data, the empty-state include: its root llNoData.
 */
public abstract class LayoutNoDataBinding extends ViewDataBinding {

    public final LinearLayout llNoData;

    protected LayoutNoDataBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout llNoData) {
        super(bindingComponent, root, localFieldCount);
        this.llNoData = llNoData;
    }
}
