/*
 * Holds the recording-list fragment's event container, back icon, file list and the included
 * empty-state binding. Unlike the other bindings it extends ViewDataBinding directly, so its
 * subclass supplies the rebind hooks, which it uses to drive the include.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_piano_rec_list: the recording list's event container, back icon, list and
 * empty state.
 */
public abstract class FragmentPianoRecListBinding extends ViewDataBinding {

    public final FrameLayout eventContainer;

    public final ImageView ivBack;

    public final RecyclerView rvRecFile;

    public final LayoutNoDataBinding noDataLayout;

    /**
     * noDataLayout is the child binding of the included layout, not a view; its own llNoData field
     * gives the empty-state view.
     */
    protected FragmentPianoRecListBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout eventContainer, ImageView ivBack, RecyclerView rvRecFile, LayoutNoDataBinding noDataLayout) {
        super(bindingComponent, root, localFieldCount);
        this.eventContainer = eventContainer;
        this.ivBack = ivBack;
        this.rvRecFile = rvRecFile;
        this.noDataLayout = noDataLayout;
    }
}
