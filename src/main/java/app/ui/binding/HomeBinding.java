/*
 * Wraps an inflated home layout: one tree walk, steered by the id table, collects the container
 * and four tab texts, and the private constructor hands them to the superclass fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cilxx.yxjj.sedr.R;

public class HomeBinding extends HomeBaseBinding {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.flContainer, 1);
        viewIndexes.put(R.id.tvHome, 2);
        viewIndexes.put(R.id.tvPiano, 3);
        viewIndexes.put(R.id.tvBook, 4);
        viewIndexes.put(R.id.tvHelper, 5);
    }

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // The array length 6 must exceed the largest index in viewIndexes (5); a view missing from
        // the layout leaves its slot null, and that null reaches the field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexes));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go out in superclass parameter order 1, 4, 5, 2, 3, not in index order.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (TextView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
