/*
 * Lists the audio files in the app's history directory and lets the user play, pause, delete,
 * rename, share or export each one. One player instance serves the whole list. tmpPos records
 * which row the player has loaded, and the player's listener copies its playing state into that
 * row's selected flag so the row redraws. Row taps go to onItemClickCallback, which either toggles
 * the loaded row or stops it and loads another. The "more" button pauses playback and opens an
 * attached popup, whose choice leads to deletion, showRenameDialog, sharing or startSave.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cilxx.yxjj.sedr.R;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import flc.ast.BaseAc;
import flc.ast.bean.RecordBean;
import flc.ast.dialog.RecordDialog;

import app.adapter.AudioRecordAdapter;
import app.ui.binding.BeatRecordBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import util.AppDirUtil;

import java.io.File;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class BeatRecordActivity extends BaseAc<BeatRecordBinding> {

    private AudioRecordAdapter mRecordAdapter;

    // position of the record loaded in the player, -1 if none
    private int tmpPos;
    /**
     * One player is shared by every row. Its listener reads tmpPos, so tmpPos must point at the
     * new row before play is called.
     */
    private IAudioPlayer mIAudioPlayer;

    @Override
    public int onCreate() {
        return R.layout.activity_beat_record;
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.container);
        // Set before the listener is attached, because every callback checks for -1 and does
        // nothing while no row is loaded.
        tmpPos = -1;
        mIAudioPlayer = new AudioPlayerImpl();
        // Both callbacks act only on the row at tmpPos, so the adapter item there must still
        // exist; the delete branch in showMoreMenu keeps tmpPos valid.
        mIAudioPlayer.setListener(new IAudioPlayer.IListener() {
            @Override
            public void onPlayChange(boolean isPlaying) {
                if (tmpPos != -1) {
                    mRecordAdapter.getItem(tmpPos).setSelected(isPlaying);
                    mRecordAdapter.notifyItemChanged(tmpPos);
                }
            }

            @Override
            public void onUpdatePlayTime(int curPlayTime, int duration) {
                if (tmpPos != -1) {
                    // At playback start (time 0) the row is forced to selected even before
                    // onPlayChange reports. Later ticks leave the flag alone and only rebind the
                    // row.
                    if (curPlayTime == 0) {
                        mRecordAdapter.getItem(tmpPos).setSelected(true);
                    }
                    mRecordAdapter.notifyItemChanged(tmpPos);
                }
            }
        });
        mDataBinding.ivBeatRecordBack.setOnClickListener(this);
        mDataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mContext));
        mRecordAdapter = new AudioRecordAdapter();
        mDataBinding.rvRecord.setAdapter(mRecordAdapter);
        // Only these two child views produce child clicks, and the activity itself is registered
        // as their listener.
        mRecordAdapter.addChildClickViewIds(R.id.ivRecordPlay, R.id.flRecordListMore);
        mRecordAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // Each file found becomes a RecordBean holding its name, full path and last-modified time
        // formatted as yyyy/MM/dd. No files means the empty view replaces the list.
        List<File> list = FileUtils.listFilesInDir(AppDirUtil.getRootDir() + "/appHistory");
        if (list.size() == 0) {
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
            mDataBinding.rvRecord.setVisibility(View.GONE);
        } else {
            mDataBinding.emptyView.setVisibility(View.GONE);
            mDataBinding.rvRecord.setVisibility(View.VISIBLE);
            // Rows are added in the order the directory listing returns, with no sorting.
            for (File file : list) {
                mRecordAdapter.addData(new RecordBean(file.getName(), file.getPath(), TimeUtils.millis2String(FileUtils.getFileLastModified(file), "yyyy/MM/dd")));
            }
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        RecordBean item = mRecordAdapter.getItem(position);
        int viewID = view.getId();
        if (viewID == R.id.ivRecordPlay) {
            // The same row was tapped again. Its selected flag, kept in step by the player
            // listener, decides between pause and resume.
            if (tmpPos == position) {
                if (item.isSelected()) {
                    mIAudioPlayer.pause();
                } else {
                    mIAudioPlayer.resume();
                }
            } else {
                // A different row was tapped. The old row is stopped only if it is still playing,
                // then its flag is cleared and it is redrawn before the new path is played.
                if (tmpPos != -1) {
                    if (mIAudioPlayer.isPlaying()) {
                        mIAudioPlayer.stop();
                    }
                    mRecordAdapter.getItem(tmpPos).setSelected(false);
                    mRecordAdapter.notifyItemChanged(tmpPos);
                }
                tmpPos = position;
                mIAudioPlayer.play(item.getPath());
            }
        } else if (viewID == R.id.flRecordListMore) {
            // Playback is paused rather than stopped, so tmpPos stays on the loaded row and its
            // play button can resume it.
            if (mIAudioPlayer.isPlaying()) {
                mIAudioPlayer.pause();
            }
            showMoreMenu(view, item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared player when the screen is destroyed so audio does not outlive the list.
        mIAudioPlayer.stop();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBeatRecordBack) {
            finish();
        }
    }

    /**
     * Opens RecordDialog with the file name without its extension. Confirming the unchanged name
     * only closes the dialog. Otherwise the new name keeps the old extension and must not match
     * any listed record name. For example, with a.mp3 and input b, the check and the rename both
     * use b.mp3.
     */
    private void showRenameDialog(RecordBean record) {
        String oldName = FileUtils.getFileNameNoExtension(record.getPath());
        RecordDialog dialog = new RecordDialog(BeatRecordActivity.this);
        dialog.setListener(new RecordDialog.OnRecordListener() {
            @Override
            public void onConfirm(String content) {
                if (oldName.equals(content)) {
                    dialog.dismiss();
                    return;
                }
                String ext = FileUtils.getFileExtension(record.getPath());
                List<RecordBean> data = mRecordAdapter.getData();
                // reject a name already used by another record
                boolean nameTaken = false;
                for (RecordBean bean : data) {
                    // The comparison is exact, case included, against the full name with
                    // extension.
                    if (bean.getName().equals(content + "." + ext)) {
                        nameTaken = true;
                        break;
                    }
                }
                if (nameTaken) {
                    ToastUtils.showShort(R.string.piano_file_name_exist_tip);
                } else {
                    RxUtil.create(new RxUtil.Callback<Boolean>() {
                        @Override
                        public void doBackground(ObservableEmitter<Boolean> emitter) {
                            // The rename runs in the background, and its boolean result decides in
                            // accept whether the bean is updated.
                            emitter.onNext(FileUtils.rename(record.getPath(), content + "." + ext));
                        }

                        @Override
                        public void accept(Boolean renamed) {
                            // A failed rename leaves the bean and row untouched and only closes
                            // the dialog.
                            if (!renamed) {
                                dialog.dismiss();
                                return;
                            }
                            record.setName(content + "." + ext);
                            // Rebuilds the path from the old directory plus the new name, so the
                            // bean keeps pointing at the renamed file for later play, share or
                            // delete.
                            record.setPath(FileUtils.getDirName(record.getPath()) + content + "." + ext);
                            mRecordAdapter.notifyItemChanged(mRecordAdapter.getItemPosition(record));
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        dialog.setCurrentFileName(oldName);
        dialog.setType(4);
        dialog.show();
    }

    private void startSave(String path) {
        // The loading dialog stays up until the background copy to public storage delivers its Uri
        // to accept.
        showDialog(getString(R.string.preserve_loading));
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                emitter.onNext(FileP2pUtil.copyPrivateAudioToPublic(mContext, path));
            }

            @Override
            public void accept(Uri uri) {
                ToastUtils.showShort(R.string.preserve_success);
                dismissDialog();
            }
        });
    }

    private void showMoreMenu(View v, RecordBean bean) {
        // Menu order is relied on by onSelect: positions 0 to 3 mean delete, rename, share and
        // save, so reordering these strings needs the same change there.
        String[] items = {getResources().getString(R.string.delete), getResources().getString(R.string.rename), getResources().getString(R.string.share), getResources().getString(R.string.save)};
        new XPopup.Builder(mContext)
                .hasShadowBg(false)
                .isTouchThrough(true)
                .isDestroyOnDismiss(true)
                .atView(v)
                .isCenterHorizontal(false)
                .hasShadowBg(false)
                .asAttachList(items, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (position == 0) {
                            // Deleting the loaded row clears tmpPos so later player callbacks do
                            // not touch a row that is gone; deleting a row above it moves it up.
                            if (tmpPos == mRecordAdapter.getItemPosition(bean)) {
                                tmpPos = -1;
                            } else if (tmpPos > mRecordAdapter.getItemPosition(bean)) {
                                // Example: with loaded row 3 and row 1 deleted, removeAt shifts
                                // the loaded record to 2, so tmpPos becomes 2.
                                tmpPos--;
                            }
                            // The file is deleted first, then the row is removed at the bean's
                            // current position.
                            FileUtils.delete(bean.getPath());
                            mRecordAdapter.removeAt(mRecordAdapter.getItemPosition(bean));
                            ToastUtils.showShort(R.string.delete_success);
                            // Removing the last row switches to the empty view, matching what
                            // initData shows for an empty directory.
                            if (mRecordAdapter.getData().size() == 0) {
                                mDataBinding.emptyView.setVisibility(View.VISIBLE);
                                mDataBinding.rvRecord.setVisibility(View.GONE);
                            }
                        } else if (position == 1) {
                            showRenameDialog(bean);
                        } else if (position == 2) {
                            IntentUtil.shareFile(mContext, bean.getPath());
                        } else {
                            // Position 3 (save) exports the file through startSave.
                            startSave(bean.getPath());
                        }
                    }
                })
                .show();
    }
}
