/*
 * Lists beat sound types by name and highlights the row at selectedPosition by selecting both its
 * name text and its indicator.
 */
package app.adapter;

import cilxx.yxjj.sedr.R;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.beat.lib.core.BeatSoundType;

import app.ui.binding.TimbreItemBaseBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class TimbreAdapter extends BaseDBRVAdapter<BeatSoundType, TimbreItemBaseBinding> {

    public TimbreAdapter() {
        super(R.layout.item_timbre, 0);
    }

    /**
     * Defaults to 0, so the first sound type starts highlighted until the owner changes it and
     * rebinds.
     */
    public int selectedPosition;

    @Override
    public void convert(BaseDataBindingHolder<TimbreItemBaseBinding> holder, BeatSoundType item) {
        super.convert(holder, item);
        TimbreItemBaseBinding timbreItemBinding = holder.getDataBinding();

        timbreItemBinding.nameText.setText(item.getName());

        int pos = holder.getBindingAdapterPosition();
        // Every row sets selected to true or false, so a recycled view drops the highlight of the
        // row it showed before.
        boolean selected = pos == selectedPosition;
        timbreItemBinding.nameText.setSelected(selected);
        timbreItemBinding.indicator.setSelected(selected);
    }

}
