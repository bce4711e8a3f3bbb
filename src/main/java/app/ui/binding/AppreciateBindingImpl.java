/*
 * Builds the appreciate dialog binding: mapBindings fills a four-slot array from the root, with
 * the three ids in slots 1 to 3, and the constructor casts them into the base fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cilxx.yxjj.sedr.R;

public class AppreciateBindingImpl extends AppreciateBinding {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.ivClose, 1);
        viewIndexes.put(R.id.ivAppreciateAgain, 2);
        viewIndexes.put(R.id.ivAppreciateTry, 3);
    }

    public AppreciateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private AppreciateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 holds the root and is cast to LinearLayout on the next line, so the layout's root
        // must stay a LinearLayout or construction throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
