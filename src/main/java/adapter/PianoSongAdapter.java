/*
 * Binds each MIDI file bean to a song row, setting only the name text from getFileName.
 */
package adapter;

import androidx.annotation.NonNull;

import cilxx.yxjj.sedr.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.midi.lib.model.MidFileBean;

/**
 * One song per row: its name and the appreciate and practice buttons.
 */
public class PianoSongAdapter extends BaseQuickAdapter<MidFileBean, BaseViewHolder> {

    public PianoSongAdapter() {
        super(R.layout.item_piano_song);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MidFileBean item) {
        // Nothing else in the row is set here, so the buttons keep the state the layout gives
        // them.
        holder.setText(R.id.tvName, item.getFileName());
    }
}
