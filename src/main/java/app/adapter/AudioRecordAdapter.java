/*
 * Binds RecordBean entries to item_rv_audio_record_style rows in the same way as the audio rows.
 * The name comes from the bean, the date and length are read from the file at the bean's path, and
 * the play icon is selected when the bean's flag is set.
 */
package app.adapter;

import cilxx.yxjj.sedr.R;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.RecordBean;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import app.ui.binding.AudioRecordItemBaseBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MediaUtil;

public class AudioRecordAdapter extends BaseDBRVAdapter<RecordBean, AudioRecordItemBaseBinding> {

    public AudioRecordAdapter() {
        super(R.layout.item_rv_audio_record_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<AudioRecordItemBaseBinding> holder, RecordBean item) {
        super.convert(holder, item);
        AudioRecordItemBaseBinding audioRecordStyleBinding = holder.getDataBinding();

        // The date is the file's last-modified time at the moment of binding, shown as yyyy-MM-dd.
        audioRecordStyleBinding.dateText.setText(TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "yyyy-MM-dd"));
        audioRecordStyleBinding.durationText.setText(TimeUtils.millis2String(MediaUtil.getDuration(item.getPath()), "mm:ss"));
        audioRecordStyleBinding.nameText.setText(item.getName());

        // Rebinding the row after changing the bean's selected flag is what updates the icon.
        audioRecordStyleBinding.playIcon.setSelected(item.isSelected());
        // The name text is selected on every row; only playIcon follows item.isSelected().
        audioRecordStyleBinding.nameText.setSelected(true);
    }
}
