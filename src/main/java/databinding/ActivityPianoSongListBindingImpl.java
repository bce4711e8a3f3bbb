/*
 * Builds the song-list binding: the public constructor has mapBindings place the four views found
 * by id into a five-slot array, and the private constructor casts them into the fields and tags
 * the root.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cilxx.yxjj.sedr.R;

public class ActivityPianoSongListBindingImpl extends ActivityPianoSongListBinding {

    /**
     * Slots 1 to 4 come from this table and slot 0 is never used by it, so mapBindings is given 5
     * slots.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.ivBack, 1);
        viewIndexes.put(R.id.ivImportMusic, 2);
        viewIndexes.put(R.id.rvCategory, 3);
        viewIndexes.put(R.id.flContainer, 4);
    }

    public ActivityPianoSongListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private ActivityPianoSongListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must follow the superclass parameters: slot 3 is the category RecyclerView
        // and slot 4 the FrameLayout; a wrong view type fails the cast.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (RecyclerView) bindings[3], (FrameLayout) bindings[4]);
        root.setTag(null);
        setRootTag(root);
    }
}
