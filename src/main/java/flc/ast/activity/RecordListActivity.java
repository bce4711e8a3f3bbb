/*
 * Lists the audio recordings in the recorder's folder in a two-column grid, plays one at a time,
 * and offers delete, rename, share and save for each row. initView builds the player and adapter,
 * then initData loads the list off the main thread and shows either the list or an empty text.
 * Child clicks on a row reach onItemClickCallback, which drives the player through tmpPos, the
 * adapter position of the row loaded in the player (-1 for none). Player callbacks mirror play
 * state into that row's selected flag, and the play button reads that flag to choose between pause
 * and resume. Deleting rows keeps tmpPos pointing at the same row, and onPause pauses playback.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import cilxx.yxjj.sedr.R;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import flc.ast.BaseAc;
import flc.ast.dialog.RecordDialog;

import app.adapter.AudioAdapter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import app.ui.binding.ListBaseBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

import com.valtaza.media.recorder.AudioRecorder;

public class RecordListActivity extends BaseAc<ListBaseBinding> {

    /**
     * Its data list is the only source for the rename duplicate check and for the position lookups
     * behind tmpPos.
     */
    private AudioAdapter mRecordListAdapter;

    private IAudioPlayer mAudioPlayer;
    /**
     * Set to -1 in initView, to the tapped position when a new row starts playing, and shifted or
     * reset by delete.
     */
    private int tmpPos;

    /**
     * Reads the folder in a background callback, sorts the files newest first, and builds one
     * AudioBean per file; accept then runs with the result and switches between the list and the
     * empty text.
     */
    private void getRecordListData() {
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {

            @Override
            public void doBackground(@NonNull ObservableEmitter<List<AudioBean>> emitter) {
                List<AudioBean> audioBeans = new ArrayList<>();
                // The folder is set before it is read, so the list always comes from this folder.
                AudioRecorder.getInstance().setRecFolder("/pianoRec");
                List<File> files = FileUtils.listFilesInDir(AudioRecorder.getInstance().getRecFolder());
                // Sorting runs only for two or more files; with zero or one file the list is used
                // as returned.
                if (files.size() > 1) {
                    int length = files.size();
                    File[] tempList = new File[length];
                    files.toArray(tempList);
                    // newest first
                    Comparator<? super File> comparator = new Comparator<File>() {
                        public int compare(File o1, File o2) {
                            // Comparing o2 against o1 reverses the order, e.g. files modified at
                            // 2000 ms and 1000 ms come out as 2000 first, then 1000.
                            return Long.compare(o2.lastModified(), o1.lastModified());
                        }
                    };
                    if (tempList.length >= 2) {
                        Arrays.sort(tempList, comparator);
                    }
                    List<File> newFileList = new ArrayList<>();
                    if (length != 0) {
                        newFileList.addAll(Arrays.asList(tempList));
                    }
                    files = newFileList;
                }
                for (File file : files) {
                    AudioBean audioBean = new AudioBean();
                    audioBean.setPath(file.getPath());
                    audioBean.setName(file.getName());
                    audioBean.setDuration(MediaUtil.getDuration(file.getPath()));
                    // The modification time is divided by 1000, so it is stored in seconds, e.g.
                    // 5000 ms becomes 5.
                    audioBean.setDateModified(FileUtils.getFileLastModified(file) / 1000);
                    audioBeans.add(audioBean);
                }
                // An empty folder emits an empty list, which accept shows as the empty state.
                emitter.onNext(audioBeans);
            }

            @Override
            public void accept(List<AudioBean> audioBeans) {
                if (audioBeans == null || audioBeans.size() == 0) {
                    mDataBinding.emptyText.setVisibility(View.VISIBLE);
                    mDataBinding.listView.setVisibility(View.GONE);
                } else {
                    mDataBinding.listView.setVisibility(View.VISIBLE);
                    mDataBinding.emptyText.setVisibility(View.GONE);
                    mRecordListAdapter.setList(audioBeans);
                }
            }
        });
    }

    /**
     * The attached list shows four labels, and onSelect branches on the tapped index: 0 deletes, 1
     * renames, 2 shares and any other index saves.
     */
    private void showMoreMenu(final View view, final AudioBean audioBean) {
        // The label order must match the index branches in onSelect, so reordering these ids
        // changes which action each label runs.
        int[] ids = new int[]{R.string.delete, R.string.rename, R.string.share, R.string.save};
        String[] array = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            array[i] = getResources().getString(ids[i]);
        }
        new XPopup.Builder(mContext)
                .hasShadowBg(false)
                .isTouchThrough(true)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，建议设置这个
                .atView(view)
                .isCenterHorizontal(false)
                .hasShadowBg(false)
                .asAttachList(array, null,
                        new OnSelectListener() {
                            public void onSelect(int position, String text) {
                                if (position == 0) {
                                    // This check must run before remove(), because getItemPosition
                                    // needs the item to still be in the adapter. Resetting to -1
                                    // stops the player callbacks from touching the removed row; a
                                    // row removed above it moves the tracked row up by one.
                                    if (tmpPos == mRecordListAdapter.getItemPosition(audioBean)) {
                                        tmpPos = -1;
                                    } else if (tmpPos > mRecordListAdapter.getItemPosition(audioBean)) {
                                        tmpPos--;
                                    }
                                    // The file is deleted before the row is removed, and the list
                                    // switches to the empty state once the last row is gone.
                                    FileUtils.delete(audioBean.getPath());
                                    mRecordListAdapter.remove(audioBean);
                                    ToastUtils.showShort(R.string.delete_success);

                                    if (mRecordListAdapter.getData().size() == 0) {
                                        mDataBinding.emptyText.setVisibility(View.VISIBLE);
                                        mDataBinding.listView.setVisibility(View.GONE);
                                    }
                                } else if (position == 1) {
                                    showRenameDialog(audioBean);
                                } else if (position == 2) {
                                    IntentUtil.shareFile(mContext, audioBean.getPath());
                                } else {
                                    startSave(audioBean.getPath());
                                }
                            }
                        }
                )
                .show();
    }

    /**
     * Shows a loading dialog, copies the recording to public storage in the background, then shows
     * a toast and dismisses the dialog in accept.
     */
    private void startSave(String path) {
        showDialog(getString(R.string.preserve_loading));
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void accept(Uri uri) {
                ToastUtils.showShort(R.string.preserve_success);
                dismissDialog();
            }

            @Override
            public void doBackground(@NonNull ObservableEmitter<Uri> emitter) {
                emitter.onNext(FileP2pUtil.copyPrivateAudioToPublic(mContext, path));
            }
        });
    }

    /**
     * The user edits only the base name; the extension is kept and re-appended, and a name
     * matching another row's file name is rejected.
     */
    private void showRenameDialog(AudioBean audioBean) {
        String oldName = FileUtils.getFileNameNoExtension(audioBean.getPath());

        RecordDialog dialog = new RecordDialog(this);
        dialog.setListener(new RecordDialog.OnRecordListener() {
            @Override
            public void onConfirm(String name) {
                // An unchanged name closes the dialog without touching the file.
                if (oldName.equals(name)) {
                    dialog.dismiss();
                    return;
                }
                String suffix = FileUtils.getFileExtension(audioBean.getPath());
                boolean isSame = false;
                List<AudioBean> beans = mRecordListAdapter.getData();
                for (AudioBean musicBean : beans) {
                    // The full name with the extension is compared, so renaming "take.m4a" to
                    // "song" is rejected if any row is already named "song.m4a"; the match is
                    // case-sensitive.
                    if (musicBean.getName().equals(name + "." + suffix)) {
                        isSame = true;
                        break;
                    }
                }
                if (isSame) {
                    ToastUtils.showShort(R.string.piano_file_name_exist_tip);
                    // The dialog stays open so another name can be entered.
                    return;
                }
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(@NonNull ObservableEmitter<Boolean> emitter) {
                        emitter.onNext(FileUtils.rename(audioBean.getPath(), name + "." + suffix));
                    }

                    @Override
                    public void accept(Boolean b) {
                        // When the rename fails, the dialog closes and the bean keeps its old name
                        // and path.
                        if (!b) {
                            dialog.dismiss();
                            return;
                        }
                        audioBean.setName(name + "." + suffix);
                        // The new name is appended directly to the directory part, e.g.
                        // "/r/pianoRec/take.m4a" renamed to "song" becomes "/r/pianoRec/song.m4a".
                        String path = FileUtils.getDirName(audioBean.getPath());
                        audioBean.setPath(path + name +  "." + suffix);
                        // Only the changed row is redrawn, at its current position.
                        mRecordListAdapter.notifyItemChanged(mRecordListAdapter.getItemPosition(audioBean));
                        dialog.dismiss();
                    }
                });
            }
        });
        // The dialog opens prefilled with the current name without its extension.
        dialog.setCurrentFileName(oldName);
        dialog.setType(4);
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onPause has already paused it, so the player is stopped and released whether or not it
        // plays.
        mAudioPlayer.stop();
    }

    @Override
    public void initView() {
        // -1 means no row is loaded in the player, so both callbacks below do nothing until a play
        // tap sets it.
        tmpPos = -1;
        mAudioPlayer = new AudioPlayerImpl();
        mAudioPlayer.setListener(new IAudioPlayer.IListener() {

            @Override
            public void onUpdatePlayTime(int curPlayTime, int duration) {
                // Each time update redraws only the tracked row, and nothing is redrawn while no
                // row is tracked, such as after the playing row was deleted.
                if (tmpPos != -1) {
                    // When curPlayTime is 0, the tracked item is marked selected.
                    if (curPlayTime == 0) {
                        mRecordListAdapter.getItem(tmpPos).setSelected(true);
                    }
                    mRecordListAdapter.notifyItemChanged(tmpPos);
                }
            }

            @Override
            public void onPlayChange(boolean isPlay) {
                if (tmpPos != -1) {
                    // The selected flag follows the player's state, and a second tap on the play
                    // button reads it to decide between pause and resume.
                    mRecordListAdapter.getItem(tmpPos).setSelected(isPlay);
                    mRecordListAdapter.notifyItemChanged(tmpPos);
                }
            }
        });

        mDataBinding.backText.setOnClickListener(this);
        mDataBinding.listView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecordListAdapter = new AudioAdapter();
        mDataBinding.listView.setAdapter(mRecordListAdapter);
        // Only these two child views route taps to onItemClickCallback; taps elsewhere on a row
        // are not handled.
        mRecordListAdapter.addChildClickViewIds(R.id.ivRecordListPlay, R.id.flRecordListMore);
        mRecordListAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        getRecordListData();
    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil reports as too quick are dropped, so a double tap cannot run
        // back navigation twice.
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.tvBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        final AudioBean audio = mRecordListAdapter.getItem(position);
        if (view.getId() == R.id.ivRecordListPlay) {
            // For example, tapping row 3 twice: the first tap sets tmpPos to 3 and plays; the
            // second finds the row selected and pauses.
            if (tmpPos == position) {
                if (audio.isSelected()) {
                    mAudioPlayer.pause();
                } else {
                    mAudioPlayer.resume();
                }
            } else {
                if (tmpPos != -1) {
                    if (mAudioPlayer.isPlaying()) {
                        mAudioPlayer.stop();
                    }
                    mRecordListAdapter.getItem(tmpPos).setSelected(false);
                    mRecordListAdapter.notifyItemChanged(tmpPos);
                }
                // tmpPos is updated before play, so the callbacks fired by play already refer to
                // the new row.
                tmpPos = position;
                mAudioPlayer.play(audio.getPath());
            }
        } else if (view.getId() == R.id.flRecordListMore) {

            // Pausing through the player also clears the row's selected flag through onPlayChange.
            if (mAudioPlayer.isPlaying()) {
                mAudioPlayer.pause();
            }
            showMoreMenu(view, audio);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_record_list;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check guards the case where initView has not yet created the player.
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
        }
    }
}
