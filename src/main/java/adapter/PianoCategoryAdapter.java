/*
 * Binds each category string to a row's name and marks the row whose adapter position equals
 * selectedPosition as selected.
 */
package adapter;

import androidx.annotation.NonNull;

import cilxx.yxjj.sedr.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The song list's categories; the row at selectedPosition shows as selected.
 */
public class PianoCategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Read only when a row binds, so changing it needs a rebind before it shows; it defaults to 0,
     * the first row.
     */
    public int selectedPosition;

    public PianoCategoryAdapter() {
        super(R.layout.item_piano_category);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tvName, item);
        holder.itemView.setSelected(holder.getBindingAdapterPosition() == selectedPosition);
    }
}
