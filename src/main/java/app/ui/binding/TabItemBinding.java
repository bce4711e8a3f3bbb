/*
 * Binds the tab item layout by finding its title text and indicator views by id and handing them
 * to TabItemBaseBinding, with the root left carrying this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cilxx.yxjj.sedr.R;

public class TabItemBinding extends TabItemBaseBinding {

    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Each number is a slot in the array mapBindings returns, so that array is sized 3, one
        // past the highest slot.
        viewIndexes.put(R.id.tvTitle, 1);
        viewIndexes.put(R.id.vIndicator, 2);
    }

    public TabItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }

    private TabItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the indicator first, so slot 2 is passed before slot 1;
        // clearing the root tag and calling setRootTag ties the root to this binding.
        super(bindingComponent, root, 0, (View) bindings[2], (TextView) bindings[1]);
        root.setTag(null);
        setRootTag(root);
    }
}
