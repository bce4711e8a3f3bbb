/*
 * Binds MIDI file entries to recommendation cards, using the file name as the title and a cover
 * drawable picked by row position.
 */
package app.adapter;

import cilxx.yxjj.sedr.R;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.midi.lib.model.MidFileBean;

import java.util.List;

import app.ui.binding.RecommendPlayItemBaseBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class RecommendPlayAdapter extends BaseDBRVAdapter<MidFileBean, RecommendPlayItemBaseBinding> {

    public List<Integer> icons;

    public RecommendPlayAdapter() {
        super(R.layout.item_rv_recommend_play_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<RecommendPlayItemBaseBinding> holder, MidFileBean item) {
        super.convert(holder, item);
        RecommendPlayItemBaseBinding recommendPlayStyleBinding = holder.getDataBinding();

        recommendPlayStyleBinding.titleText.setText(item.getFileName());
        // The cover for row i is icons.get(i), so the owner must set icons with an entry for each
        // row before the rows bind.
        recommendPlayStyleBinding.coverImage.setImageResource(icons.get(holder.getBindingAdapterPosition()));
    }
}
