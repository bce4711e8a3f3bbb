/*
 * Lists the piano recordings in a RecyclerView, newest first, and lets the user play or stop each
 * one, delete it, rename it, or share it. Files are read from the recorder's folder on a
 * background task through RxUtil, and the list is then handed to RecFileAdapter on the callback. A
 * SimpleAudioPlayer plays one file at a time. Its start, end and error callbacks set the adapter's
 * isPlaying flag and refresh the rows, while curPlayFile records which file was loaded last.
 * Deletions and renames change the file on disk and the adapter entry together, and deletions then
 * update the empty-state layout.
 */
package com.valtaza.piano.lib.ui;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.RecFileAdapter;

import cilxx.yxjj.sedr.R;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import io.reactivex.rxjava3.core.ObservableEmitter;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.sound.SimpleAudioPlayer;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

import com.valtaza.media.recorder.AudioRecorder;

import databinding.FragmentPianoRecListBinding;

public class PianoRecFragment extends BaseNoModelFragment<FragmentPianoRecListBinding> {

    /**
     * Holds the displayed files; its isPlaying and curPlayFile fields are written here to show
     * which row is playing.
     */
    private RecFileAdapter mRecFileAdapter;
    /**
     * Created in initData and released and nulled in onDestroyView.
     */
    private SimpleAudioPlayer mAudioPlayer;

    private void handleBackClick(View v) {
        getActivity().onBackPressed();
    }

    /**
     * Deletes the file on disk, removes the same File from the adapter, and then rechecks whether
     * the no-data layout should show.
     */
    private void handleDeleteConfirm(File file, View v) {
        FileUtils.delete(file);
        mRecFileAdapter.remove(file);
        checkToShowNoData();
    }

    @Override
    public void initData() {
        mAudioPlayer = new SimpleAudioPlayer();
        mAudioPlayer.setListener(new SimpleAudioPlayer.IListener() {
            @Override
            public void onPlayStart() {
                mRecFileAdapter.isPlaying = true;
                mRecFileAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPlayEnd() {
                mRecFileAdapter.isPlaying = false;
                mRecFileAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPlayErr() {
                mRecFileAdapter.isPlaying = false;
                mRecFileAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.eventContainer);
        mDataBinding.ivBack.setOnClickListener(this::handleBackClick);
        mDataBinding.rvRecFile.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecFileAdapter = new RecFileAdapter();
        // Only the play/stop and more buttons in each row are registered for child clicks, and
        // these are the two ids dispatched in onItemClickCallback.
        mRecFileAdapter.addChildClickViewIds(R.id.ivPlayStop, R.id.ivMore);
        mRecFileAdapter.setOnItemChildClickListener(this);
        mDataBinding.rvRecFile.setAdapter(mRecFileAdapter);
        loadRecFile();
    }

    /**
     * Shows the no-data layout when the adapter is empty and hides it otherwise; it is called
     * after loading and after each delete.
     */
    private void checkToShowNoData() {
        if (mRecFileAdapter.getItemCount() <= 0) {
            mDataBinding.noDataLayout.llNoData.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.noDataLayout.llNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a loading dialog, reads the folder off the main thread, then fills the adapter and
     * updates the empty state on the callback.
     */
    private void loadRecFile() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<File>>() {
            @Override
            public void doBackground(ObservableEmitter<List<File>> emitter) {
                // The folder is set again here, so the listing does not depend on the recording
                // screen having run first.
                AudioRecorder.getInstance().setRecFolder("/pianoRec");
                List<File> list = FileUtils.listFilesInDir(AudioRecorder.getInstance().getRecFolder());
                // Sorting is skipped for zero or one file, and that list is emitted as returned.
                if (list.size() > 1) {
                    File[] files = new File[list.size()];
                    list.toArray(files);
                    // newest recordings first
                    Comparator<File> c = new Comparator<File>() {
                        @Override
                        public int compare(File file1, File file2) {
                            // Arguments are swapped to sort in descending order: files modified at
                            // 200 and 100 come out in the order 200, 100.
                            return Long.compare(file2.lastModified(), file1.lastModified());
                        }
                    };
                    if (files.length >= 2) {
                        Arrays.sort(files, c);
                    }
                    List<File> sortedList = new ArrayList<>();
                    if (files.length != 0) {
                        sortedList.addAll(Arrays.asList(files));
                    }
                    list = sortedList;
                }
                emitter.onNext(list);
            }

            @Override
            public void accept(List<File> files) {
                // The loading dialog is dismissed with a 500 ms delay.
                dismissDialog(500);
                mRecFileAdapter.setNewInstance(files);
                checkToShowNoData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mAudioPlayer != null) {
            mAudioPlayer.release();
            mAudioPlayer = null;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Tapping play on a row that is not both the current file and playing loads and starts
        // that file; tapping the playing row stops it.
        if (view.getId() == R.id.ivPlayStop) {
            File file = mRecFileAdapter.getItem(position);
            if (!(file == mRecFileAdapter.curPlayFile && mRecFileAdapter.isPlaying)) {
                mAudioPlayer.play(new SimpleAudioPlayer.ISourceLoader() {
                    @Override
                    public void onLoadSource(MediaPlayer player) {
                        try {
                            player.setDataSource(file.getAbsolutePath());
                            // curPlayFile is updated only after setDataSource succeeds, so a file
                            // that fails to load never becomes the current one.
                            mRecFileAdapter.curPlayFile = file;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                mAudioPlayer.stop();
                // Stopping clears the flag directly and redraws the rows so the icon changes at
                // once.
                mRecFileAdapter.isPlaying = false;
                mRecFileAdapter.notifyDataSetChanged();
            }
        } else if (view.getId() == R.id.ivMore) {
            File file = mRecFileAdapter.getItem(position);
            showMoreMenu(view, file);
        }
    }

    private void showDelDialog(File file) {
        // The right button deletes the file; no left-button listener is set here.
        new GeneralEvtDialog.Builder(getActivity())
                .content(getString(R.string.sure_del_this_record))
                .rightBtnTextColor(Color.parseColor("#0000FF"))
                .rightBtnListener(v -> handleDeleteConfirm(file, v))
                .build()
                .show();
    }

    private void showMoreMenu(View target, final File file) {
        // The menu order fixes the meaning of the positions in onSelect: 0 is delete, 1 is rename,
        // and anything else is share.
        int[] menuIds = new int[]{R.string.delete, R.string.rename, R.string.share};
        String[] menus = new String[menuIds.length];
        for (int j = 0; j < menuIds.length; j++) {
            menus[j] = getResources().getString(menuIds[j]);
        }
        new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .isTouchThrough(true)
                .isDestroyOnDismiss(true)
                .atView(target)
                .isCenterHorizontal(false)
                .hasShadowBg(false)
                .asAttachList(menus, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (position == 0) {
                            showDelDialog(file);
                        } else if (position == 1) {
                            showRenameDialog(file);
                        } else {
                            IntentUtil.shareFile(getContext(), file.getAbsolutePath());
                        }
                    }
                })
                .show();
    }

    /**
     * Prefills the current base name and keeps the original extension on rename; Cancel leaves the
     * file untouched.
     */
    private void showRenameDialog(File file) {
        PianoRenameDialog renameDialog = new PianoRenameDialog(getContext());
        String oldName = FileUtils.getFileNameNoExtension(file.getAbsolutePath());
        String extension = FileUtils.getFileExtension(file.getAbsolutePath());
        renameDialog.setFileName(oldName);
        renameDialog.setListener(new PianoRenameDialog.RenameListener() {
            @Override
            public void onConfirm(String name) {
                if (oldName.equals(name)) {
                    renameDialog.dismiss();
                } else {
                    String newPath = file.getParentFile().getAbsolutePath() + File.separator + name + "." + extension;
                    // Collisions are checked only against the files shown in the list, with paths
                    // built in the same folder as the original file.
                    List<File> files = mRecFileAdapter.getData();
                    for (File shownFile : files) {
                        if (shownFile.getAbsolutePath().equals(newPath)) {
                            ToastUtils.showShort(R.string.piano_file_name_exist_tip);
                            return;
                        }
                    }
                    // The adapter entry is replaced with the new File only when the rename on disk
                    // succeeds; the dialog closes either way.
                    if (FileUtils.rename(file, name + "." + extension)) {
                        int position = mRecFileAdapter.getItemPosition(file);
                        mRecFileAdapter.setData(position, new File(newPath));
                    }
                    renameDialog.dismiss();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        renameDialog.show();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_piano_rec_list;
    }
}
