/*
 * Binds a beat record row: four ids map to slots 1 to 4, mapBindings fills a five-slot array with
 * the root at slot 0, and the constructor casts the slots into the base fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cilxx.yxjj.sedr.R;

public class AudioRecordItemBinding extends AudioRecordItemBaseBinding {

    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.ivRecordPlay, 1);
        viewIndexes.put(R.id.tvRecordName, 2);
        viewIndexes.put(R.id.tvRecordDate, 3);
        viewIndexes.put(R.id.tvRecordDuration, 4);
    }

    public AudioRecordItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private AudioRecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go by index, not argument order: tvRecordName in slot 2 becomes nameText, the last
        // argument, and tvRecordDate in slot 3 comes second.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
    }
}
