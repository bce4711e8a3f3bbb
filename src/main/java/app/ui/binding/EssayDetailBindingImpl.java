/*
 * Builds the essay binding: four ids take slots 1 to 4, mapBindings fills a five-slot array from
 * the root, and the constructor casts each slot into the base fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cilxx.yxjj.sedr.R;

import flc.ast.view.BrowserView;

public class EssayDetailBindingImpl extends EssayDetailBinding {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.ivBack, 1);
        viewIndexes.put(R.id.ivCollect, 2);
        viewIndexes.put(R.id.ivLink, 3);
        viewIndexes.put(R.id.browserView, 4);
    }

    public EssayDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private EssayDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is cast to LinearLayout on the next line, so changing the layout's
        // root type makes construction throw ClassCastException.
        super(bindingComponent, root, 0, (BrowserView) bindings[4], (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
