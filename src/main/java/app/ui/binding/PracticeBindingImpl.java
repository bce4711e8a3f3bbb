/*
 * Finds the score dialog's views by id in one walk of the inflated tree and passes them to
 * PracticeBinding; the id table orders slots by layout, not by parameter order.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cilxx.yxjj.sedr.R;

public class PracticeBindingImpl extends PracticeBinding {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.ivClose, 1);
        viewIndexes.put(R.id.rvPractice, 2);
        viewIndexes.put(R.id.tvScore, 3);
        viewIndexes.put(R.id.ivPracticeAgain, 4);
        viewIndexes.put(R.id.ivPracticeNext, 5);
    }

    public PracticeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 6 covers the root in slot 0 and indexes 1 to 5; a missing id leaves null in its
        // slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexes));
    }

    private PracticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go out as 1, 4, 5, 2, 3: close, again, next, list, score.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[5], (RecyclerView) bindings[2], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
