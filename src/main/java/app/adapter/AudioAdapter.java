/*
 * Fills each row of item_rv_audio_style from an AudioBean. The name comes from the bean, while the
 * date and the length are read from the file at the bean's path. The play icon's selected state
 * follows the bean's flag, so flipping that flag and rebinding the row is what switches the icon.
 */
package app.adapter;

import cilxx.yxjj.sedr.R;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import app.ui.binding.AudioItemBaseBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.MediaUtil;

public class AudioAdapter extends BaseDBRVAdapter<AudioBean, AudioItemBaseBinding> {

    public AudioAdapter() {
        super(R.layout.item_rv_audio_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<AudioItemBaseBinding> holder, AudioBean item) {
        super.convert(holder, item);
        AudioItemBaseBinding audioStyleBinding = holder.getDataBinding();

        audioStyleBinding.dateText.setText(TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "yyyy-MM-dd"));
        audioStyleBinding.nameText.setText(item.getName());
        // The length is read from the file on every bind rather than stored on the bean, and is
        // shown with an mm:ss pattern.
        audioStyleBinding.durationText.setText(TimeUtils.millis2String(MediaUtil.getDuration(item.getPath()), "mm:ss"));

        audioStyleBinding.playIcon.setSelected(item.isSelected());
        // The name text is always selected here, while playIcon mirrors the item's selected
        // flag.
        audioStyleBinding.nameText.setSelected(true);
    }
}
