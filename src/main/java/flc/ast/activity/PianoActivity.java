/*
 * Runs an on-screen piano keyboard with a scroll bar and buttons that add or remove keys, and
 * records sound from the microphone through a shared AudioRecorder. Recording starts once
 * RECORD_AUDIO is granted. The recorder then reports state changes to onStateChanged, which starts
 * or stops a once-a-second timer label and swaps the start button for the recording panel.
 * Stopping is refused while the recording is shorter than the minimum length; otherwise a dialog
 * offers to rename the file and rejects names already in the folder. onDestroy detaches the
 * listener, releases the recorder and cancels the timer.
 */
package flc.ast.activity;

import android.Manifest;
import android.os.Handler;
import android.view.View;

import cilxx.yxjj.sedr.R;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.media.recorder.RecordState;

import flc.ast.BaseAc;
import flc.ast.dialog.RecordDialog;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.List;

import app.ui.binding.PianoBaseBinding;

import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;

import com.valtaza.media.recorder.AudioRecorder;
import com.valtaza.media.recorder.RecorderListener;

public class PianoActivity extends BaseAc<PianoBaseBinding> implements RecorderListener {

    /**
     * Obtained through getInstance in initData; this activity adds itself as a listener there and
     * removes itself in onDestroy.
     */
    private AudioRecorder mRecorder;
    /**
     * Created in initView on the UI thread, so the timer task runs there and may touch views.
     */
    private Handler mHandler;
    /**
     * Shows the current recording duration and reposts itself every 1000 ms; it stops only when
     * onStateChanged or onDestroy removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvRecordTime.setText(TimeUtil.getMmss(mRecorder.getRecordDuration()));
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_piano;
    }

    @Override
    public void initView() {
        mHandler = new Handler();
        // Moving the scroll bar shifts the keyboard by the reported progress.
        mDataBinding.keyBoardProgress.setProgressChangeListener(progress -> moveKeyboard(progress));
        // The bar is given the keyboard's ratio of keys on screen so the two agree on how much
        // scrolling there is; this is sent again after every key-count change.
        mDataBinding.keyBoardProgress.setRatioKeyCountInScreen(mDataBinding.keyBoard.getRatioKeyCountInScreen());

        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivPianoMusicList.setOnClickListener(this);
        mDataBinding.ivPianoRecordList.setOnClickListener(this);
        mDataBinding.ivPianoRecordStart.setOnClickListener(this);
        mDataBinding.ivPianoAdd.setOnClickListener(this);
        mDataBinding.ivPianoReduce.setOnClickListener(this);

        mDataBinding.ivPianoRecordStop.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mRecorder = AudioRecorder.getInstance();
        mRecorder.setRecFolder("/pianoRec");
        // Recordings shorter than 3000 ms are rejected on stop. The tip shows minRecDuration /
        // 1000, which is 3 here.
        mRecorder.minRecDuration = 3000;
        mRecorder.addListener(this);
    }

    @Override
    public void onClick(View v) {
        int keyCount = 0;
        if (v.getId() == R.id.tvBack) {
            finish();
        } else if (v.getId() == R.id.ivPianoAdd) {
            // One more key changes how much of the keyboard fits on screen, so the bar's ratio is
            // refreshed right after.
            keyCount = mDataBinding.keyBoard.getKeyCount() + 1;
            mDataBinding.keyBoard.setKeyCount(keyCount);
            mDataBinding.keyBoardProgress.setRatioKeyCountInScreen(mDataBinding.keyBoard.getRatioKeyCountInScreen());
        } else if (v.getId() == R.id.ivPianoReduce) {
            keyCount = mDataBinding.keyBoard.getKeyCount() - 1;
            mDataBinding.keyBoard.setKeyCount(keyCount);
            mDataBinding.keyBoardProgress.setRatioKeyCountInScreen(mDataBinding.keyBoard.getRatioKeyCountInScreen());
        } else if (v.getId() == R.id.ivPianoRecordStart) {
            // The recorder starts only in onGranted; a denial does nothing here.
            StkPermissionHelper.permission(Manifest.permission.RECORD_AUDIO).reqPermissionDesc(getString(R.string.audio_permission_tips))
                    .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    mRecorder.startRecord();
                }
            }).request();
        } else if (v.getId() == R.id.ivPianoRecordStop) {
            // Too short, for example after 2000 ms: a toast shows the minimum of 3 seconds, and
            // the early return leaves the recording running.
            if (!mRecorder.isDurationEnough()) {
                ToastUtils.showShort(getString(
                    R.string.piano_rec_time_too_short_tip_fmt, mRecorder.minRecDuration / 1000));
                return;
            }
            mRecorder.stopRecord();
            // Name and extension are taken from the path after stopping, and both are kept for the
            // rename dialog.
            final String fileName = FileUtils.getFileNameNoExtension(mRecorder.recFilePath);
            final String fileSuffix = FileUtils.getFileExtension(mRecorder.recFilePath);
            //显示保存录音对话框，
            RecordDialog dialog = new RecordDialog(this);
            dialog.setListener(new RecordDialog.OnRecordListener() {
                @Override
                public void onConfirm(String name) {
                    // An unchanged name keeps the file as it is and just closes the dialog.
                    if (fileName.equals(name)) {
                        dialog.dismiss();
                        return;
                    }
                    // For example name "song" with extension "x" gives the folder path plus
                    // "song.x"; if any file in the folder has that absolute path, a toast is shown
                    // and the dialog stays open for another name.
                    String newFile = mRecorder.getRecFolder() + File.separator + name + "." + fileSuffix;
                    List<File> files = FileUtils.listFilesInDir(mRecorder.getRecFolder());
                    for (File file : files) {
                        if (file.getAbsolutePath().equals(newFile)) {
                            ToastUtils.showShort(R.string.piano_file_name_exist_tip);
                            return;
                        }
                    }
                    // rename takes only the new file name, not a full path, so the file stays in
                    // the recording folder.
                    FileUtils.rename(mRecorder.recFilePath, name + "." + fileSuffix);
                    dialog.dismiss();
                    ToastUtils.showShort(R.string.record_success);
                }
            });
            // The dialog opens with the current file name filled in.
            dialog.setCurrentFileName(fileName);
            dialog.setType(3);
            dialog.show();
        } else {
            super.onClick(v);
        }
    }

    /**
     * The music-list and record-list buttons match no branch in onClick and reach super.onClick;
     * they are handled here instead.
     */
    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPianoMusicList) {
            startActivity(MusicListActivity.class);
        } else if (v.getId() == R.id.ivPianoRecordList) {
            startActivity(RecordListActivity.class);
        }
    }

    @Override
    public void onDestroy() {
        // Removing the timer stops it from writing to views after the screen is destroyed.
        super.onDestroy();
        mRecorder.removeListener(this);
        mRecorder.release();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private void moveKeyboard(float progress) {
        mDataBinding.keyBoard.move(progress);
    }

    @Override
    public void onStateChanged(RecordState state) {
        // The timer is posted at once, so the label updates straight away and then once a second
        // after that.
        if (state == RecordState.RECORDING) {
            mHandler.post(mTaskUpdateTime);
            mDataBinding.ivPianoRecordStart.setVisibility(View.GONE);
            mDataBinding.llRecording.setVisibility(View.VISIBLE);
        } else {
            mHandler.removeCallbacks(mTaskUpdateTime);
            mDataBinding.ivPianoRecordStart.setVisibility(View.VISIBLE);
            mDataBinding.llRecording.setVisibility(View.GONE);
            mDataBinding.tvRecordTime.setText("00:00:00");
        }
    }
}
