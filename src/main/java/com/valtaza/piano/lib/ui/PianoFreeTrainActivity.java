/*
 * Provides a piano screen where the user can scroll the keyboard, change how many keys fit on
 * screen, and record audio. The view listeners are wired in initView, and the shared AudioRecorder
 * is set up in initData. Tapping the record button either requests the microphone permission and
 * starts recording, or stops a long enough take and opens PianoRenameDialog to keep or discard it.
 * The recorder reports its state back through onStateChanged, which swaps the button icon and runs
 * or clears a pulsing animation. On destroy, the listener is removed and the recorder is released.
 */
package com.valtaza.piano.lib.ui;

import android.Manifest;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;

import cilxx.yxjj.sedr.R;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.base.GeneralEvtDialog;

import com.valtaza.media.recorder.AudioRecorder;
import com.valtaza.media.recorder.RecordState;
import com.valtaza.media.recorder.RecorderListener;

import databinding.ActivityPianoFreeTrainBinding;

public class PianoFreeTrainActivity extends BaseNoModelActivity<ActivityPianoFreeTrainBinding> implements RecorderListener {

    /**
     * Obtained from AudioRecorder.getInstance(), so the same recorder and folder setting are also
     * used by PianoRecFragment when it lists recordings.
     */
    private AudioRecorder mRecorder;

    private void handleBackClick(View v) {
        onBackPressed();
    }

    private void handleSongListClick(View v) {
        startActivity(PianoSongListActivity.class);
    }

    private void handleAddClick(View v) {
        clickAdd();
    }

    private void handleMinusClick(View v) {
        clickMinus();
    }

    private void handleRecordClick(View v) {
        clickRecord();
    }

    private void handleRecListClick(View v) {
        startActivity(PianoRecListActivity.class);

    }

    /**
     * Called with the distance reported by the progress bar, so dragging it scrolls the piano view
     * by the same amount.
     */
    private void handleProgressMove(float distance) {
        mDataBinding.pianoView.move(distance);
    }

    @Override
    public void initData() {
        mRecorder = AudioRecorder.getInstance();
        mRecorder.setRecFolder("/pianoRec");
        mRecorder.minRecDuration = 3000;
        mRecorder.addListener(this);
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this::handleBackClick);
        mDataBinding.ivSongList.setOnClickListener(this::handleSongListClick);
        mDataBinding.ivAdd.setOnClickListener(this::handleAddClick);
        mDataBinding.ivMinus.setOnClickListener(this::handleMinusClick);
        mDataBinding.ivRecord.setOnClickListener(this::handleRecordClick);
        mDataBinding.ivRecList.setOnClickListener(this::handleRecListClick);
        mDataBinding.pianoProgress.setProgressChangeListener(this::handleProgressMove);
        // Gives the progress bar the piano view's ratio of visible keys, so its thumb size matches
        // what is on screen from the start.
        mDataBinding.pianoProgress.setRatioKeyCountInScreen(mDataBinding.pianoView.getRatioKeyCountInScreen());
    }

    /**
     * Shows one key fewer in the piano view, then pushes the new visible-key ratio to the progress
     * bar so the two stay in step.
     */
    private void clickMinus() {
        int count = mDataBinding.pianoView.getKeyCount() - 1;
        mDataBinding.pianoView.setKeyCount(count);
        mDataBinding.pianoProgress.setRatioKeyCountInScreen(mDataBinding.pianoView.getRatioKeyCountInScreen());
    }

    /**
     * Mirror of clickMinus: shows one key more, then refreshes the progress bar ratio.
     */
    private void clickAdd() {
        int count = mDataBinding.pianoView.getKeyCount() + 1;
        mDataBinding.pianoView.setKeyCount(count);
        mDataBinding.pianoProgress.setRatioKeyCountInScreen(mDataBinding.pianoView.getRatioKeyCountInScreen());
    }

    /**
     * Acts as a toggle driven by the recorder state: IDLE starts a recording after the permission
     * check, and any other state tries to finish the current take.
     */
    private void clickRecord() {
        if (mRecorder.state == RecordState.IDLE) {
            PermissionUtils permissionUtils = PermissionUtils.permission(Manifest.permission.RECORD_AUDIO);
            permissionUtils.callback(new PermissionUtils.SingleCallback() {
                @Override
                public void callback(boolean isAllGranted, @NonNull List<String> granted, @NonNull List<String> deniedForever, @NonNull List<String> denied) {
                    // Recording starts only once RECORD_AUDIO is granted; the resulting state
                    // change then updates the button through onStateChanged.
                    if (isAllGranted) {
                        mRecorder.startRecord();
                        return;
                    }
                    // A permanent denial gets a dialog whose right button opens this app's
                    // settings page; an ordinary denial does nothing, so the next tap asks again.
                    if (deniedForever.size() > 0) {
                        new GeneralEvtDialog.Builder(PianoFreeTrainActivity.this)
                                .content(getString(R.string.piano_req_rec_audio_per_tip))
                                .leftBtnText(getString(R.string.refuse))
                                .rightBtnText(getString(R.string.to_open))
                                .rightBtnTextColor(Color.parseColor("#0000FF"))
                                .rightBtnListener(v -> PermissionUtils.launchAppDetailsSettings())
                                .build()
                                .show();
                    }
                }
            });
            permissionUtils.request();
        } else {
            // A take shorter than the minimum is not stopped; the user sees a tip and recording
            // continues.
            if (mRecorder.isDurationEnough()) {
                mRecorder.stopRecord();
                String recFilePath = mRecorder.recFilePath;
                // The dialog is not cancelable, so the take is kept only through Confirm and
                // deleted through Cancel.
                PianoRenameDialog renameDialog = new PianoRenameDialog(this);
                String oldName = FileUtils.getFileNameNoExtension(recFilePath);
                String extension = FileUtils.getFileExtension(recFilePath);
                renameDialog.setFileName(oldName);
                renameDialog.setListener(new PianoRenameDialog.RenameListener() {
                    @Override
                    public void onConfirm(String name) {
                        // Confirming the unchanged name keeps the file as recorded and just closes
                        // the dialog.
                        if (oldName.equals(name)) {
                            renameDialog.dismiss();
                        } else {
                            // Builds the target path inside the recording folder and keeps the
                            // original extension, e.g. "take.m4a" renamed to "song" gives
                            // "<folder>/song.m4a".
                            String newPath = mRecorder.getRecFolder() + File.separator + name + "." + extension;
                            List<File> files = FileUtils.listFilesInDir(mRecorder.getRecFolder());
                            for (File file : files) {
                                // If the name is taken, the dialog stays open so the user can type
                                // another name.
                                if (file.getAbsolutePath().equals(newPath)) {
                                    ToastUtils.showShort(R.string.piano_file_name_exist_tip);
                                    return;
                                }
                            }
                            FileUtils.rename(mRecorder.recFilePath, name + "." + extension);
                            renameDialog.dismiss();
                        }
                    }

                    @Override
                    public void onCancel() {
                        // the recording is discarded when it is not saved under a name
                        FileUtils.delete(mRecorder.recFilePath);
                    }
                });
                renameDialog.show();
            } else {
                // With minRecDuration at 3000, the integer division gives 3 for the formatted
                // seconds in the tip.
                ToastUtils.showShort(getString(R.string.piano_rec_time_too_short_tip_fmt, mRecorder.minRecDuration / 1000));
            }
        }
    }

    /**
     * Builds a pulse that scales the record button to half size around its centre and fades it to
     * half opacity, then reverses indefinitely, taking 1000 ms per direction.
     */
    private void startRecAnim() {
        // Passing true makes both child animations share the set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation animation = new ScaleAnimation(1, 0.5f, 1, 0.5f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animationSet.addAnimation(animation);
        AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.5f);
        alphaAnim.setRepeatMode(Animation.REVERSE);
        alphaAnim.setRepeatCount(Animation.INFINITE);
        animationSet.addAnimation(alphaAnim);
        // Set on the AnimationSet, so the duration applies to both the scale and alpha children.
        animationSet.setDuration(1000);
        mDataBinding.ivRecord.startAnimation(animationSet);
    }

    @Override
    public void onStateChanged(RecordState state) {
        if (state == RecordState.RECORDING) {
            mDataBinding.ivRecord.setImageResource(R.drawable.ic_piano_record_stop);
            startRecAnim();
        } else {
            mDataBinding.ivRecord.setImageResource(R.drawable.ic_piano_record);
            mDataBinding.ivRecord.clearAnimation();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_piano_free_train;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed before release, so the shared recorder stops calling back into
        // this finished activity.
        mRecorder.removeListener(this);
        mRecorder.release();
    }
}
