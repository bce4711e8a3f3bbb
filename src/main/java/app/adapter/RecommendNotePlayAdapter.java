/*
 * Binds MIDI file entries to play-list rows with the file name and a drawable chosen from icons by
 * row position.
 */
package app.adapter;

import cilxx.yxjj.sedr.R;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.midi.lib.model.MidFileBean;

import java.util.List;

import app.ui.binding.RecommendNotePlayItemBaseBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class RecommendNotePlayAdapter extends BaseDBRVAdapter<MidFileBean, RecommendNotePlayItemBaseBinding> {

    /**
     * The owner fills this before binding. Row i shows icons.get(i), so the list must be set and
     * must have at least as many entries as the adapter has items.
     */
    public List<Integer> icons;

    public RecommendNotePlayAdapter() {
        super(R.layout.item_rv_recommend_note_play_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<RecommendNotePlayItemBaseBinding> holder, MidFileBean item) {
        super.convert(holder, item);
        RecommendNotePlayItemBaseBinding recommendNotePlayStyleBinding = holder.getDataBinding();

        recommendNotePlayStyleBinding.nameText.setText(item.getFileName());
        recommendNotePlayStyleBinding.icon.setImageResource(icons.get(holder.getBindingAdapterPosition()));
    }
}
