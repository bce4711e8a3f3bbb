/*
 * Shows each recording file as a row whose icon is chosen from isPlaying and curPlayFile, both set
 * from outside and read at bind time.
 */
package adapter;

import cilxx.yxjj.sedr.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

/**
 * Rows of the piano lib's recording list: the file name, and a stop icon on the file playing.
 */
public class RecFileAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    public boolean isPlaying;
    public File curPlayFile;

    public RecFileAdapter() {
        super(R.layout.item_piano_rec_file);
    }

    @Override
    protected void convert(BaseViewHolder holder, File item) {
        holder.setText(R.id.tvName, item.getName());
        // Stop shows only when playing and the paths match; a null curPlayFile never matches, so
        // every row then shows play.
        holder.setImageResource(R.id.ivPlayStop, isPlaying && item.equals(curPlayFile)
                ? R.drawable.ic_piano_stop : R.drawable.ic_piano_play);
    }
}
