/*
 * Binds MIDI file rows with a name, a picture and a collect marker. The picture comes from icons
 * by position when a list is given, and from a fixed drawable otherwise.
 */
package app.adapter;

import cilxx.yxjj.sedr.R;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.midi.lib.model.MidFileBean;

import java.util.List;

import collect.MusicCollectHelper;
import app.ui.binding.MusicItemBaseBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class MusicListAdapter extends BaseDBRVAdapter<MidFileBean, MusicItemBaseBinding> {

    public List<Integer> icons;

    public MusicListAdapter() {
        super(R.layout.item_rv_music_list_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<MusicItemBaseBinding> holder, MidFileBean item) {
        super.convert(holder, item);
        MusicItemBaseBinding musicListStyleBinding = holder.getDataBinding();

        musicListStyleBinding.tvName.setText(item.getFileName());


        // A null or empty icons list falls back to icon_yy2 for every row.
        if (icons == null || icons.size() == 0) {
            musicListStyleBinding.ivImg.setImageResource(R.drawable.icon_yy2);
        } else {
            musicListStyleBinding.ivImg.setImageResource(icons.get(holder.getBindingAdapterPosition()));
        }

        // A new helper is built on each bind, so the collect marker shows the helper's answer from
        // when the row was last bound.
        MusicCollectHelper musicCollectHelper = new MusicCollectHelper();
        musicListStyleBinding.ivCollect.setSelected(musicCollectHelper.isCollect(item));
    }
}
