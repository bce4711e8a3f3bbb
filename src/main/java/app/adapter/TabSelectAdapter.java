/*
 * Binds ClassifyItemBean tabs with an icon and a name, and marks the tab at selectedPosition. Its
 * icon view is selected and its title is black, while the other tabs get an unselected icon and a
 * light grey title.
 */
package app.adapter;

import android.graphics.Color;

import cilxx.yxjj.sedr.R;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.ui.binding.TitleItemBaseBinding;

import app.bean.ClassifyItemBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class TabSelectAdapter extends BaseDBRVAdapter<ClassifyItemBean, TitleItemBaseBinding> {

    /**
     * Active tab row, 0 by default, so the first tab starts highlighted until the owner sets
     * another index and rebinds.
     */
    public int selectedPosition;

    public TabSelectAdapter() {
        super(R.layout.item_rv_note_tab_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<TitleItemBaseBinding> holder, ClassifyItemBean item) {
        super.convert(holder, item);
        TitleItemBaseBinding noteTabStyleBinding = holder.getDataBinding();

        noteTabStyleBinding.itemImage.setImageResource(item.icon);

        noteTabStyleBinding.titleText.setText(item.name);

        // Both branches set the icon state and the colour, so a recycled view never keeps the
        // previous row's look.
        if (selectedPosition == holder.getAdapterPosition()) {
            noteTabStyleBinding.itemImage.setSelected(true);
            noteTabStyleBinding.titleText.setTextColor(Color.parseColor("#000000"));
        } else {
            noteTabStyleBinding.itemImage.setSelected(false);
            noteTabStyleBinding.titleText.setTextColor(Color.parseColor("#E9E9E9"));
        }

        noteTabStyleBinding.titleText.setText(item.name);
    }
}
