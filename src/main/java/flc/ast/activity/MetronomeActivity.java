/*
 * Runs a metronome screen over one shared settings manager and a beat player built on it. Each
 * click either changes a setting and refreshes its text, opens a dialog seeded with current
 * values, or drives playback and recording. Playback goes only through setPlaying, which also
 * cancels any pending timer stop, so timer and start button cannot drift apart. The recorder is a
 * shared instance: this screen subscribes in initData, gets state changes to mark the record
 * button, names finished files through a dialog, and in onDestroy stops playback, unsubscribes and
 * releases the recorder.
 */
package flc.ast.activity;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cilxx.yxjj.sedr.R;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.beat.lib.core.BeatPlayer;
import com.valtaza.beat.lib.core.BeatSettingManager;
import com.valtaza.media.recorder.AudioRecorder;
import com.valtaza.media.recorder.RecordState;
import com.valtaza.media.recorder.RecorderListener;

import flc.ast.BaseAc;
import flc.ast.dialog.NoteDialog;
import flc.ast.dialog.RecordDialog;
import flc.ast.dialog.SetDialog;
import flc.ast.dialog.TimbreDialog;
import flc.ast.dialog.TimerDialog;

import java.io.File;

import app.ui.binding.ActivityMetronomeBinding;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * The metronome: ticks at the tempo with the chosen time signature and timbre, stops by itself
 * when a timer runs out, and records the session into "/appHistory" for the beat records.
 */
public class MetronomeActivity extends BaseAc<ActivityMetronomeBinding> implements RecorderListener {

    /**
     * The same instance is handed to the beat player in initView; dialogs are seeded from its
     * values.
     */
    public BeatSettingManager mBeatSettingManager;
    private BeatPlayer mBeatPlayer;
    private AudioRecorder mRecorder;
    /**
     * Runs on the main thread, so the timer's stop runs where views may be touched.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one field so removeCallbacks can cancel exactly this task.
     */
    private final Runnable mTaskTimerStop = () -> setPlaying(false);

    @Override
    public int onCreate() {
        return R.layout.activity_metronome;
    }

    @Override
    public void initView() {
        mBeatSettingManager = new BeatSettingManager();
        mBeatPlayer = new BeatPlayer(this, mBeatSettingManager);
        // Beat index counts from 0, so index 0 shows "1".
        mBeatPlayer.setOnBeatListener((index, accent) -> mDataBinding.tvBeat.setText(String.valueOf(index + 1)));
        mDataBinding.tvTempo.setText(String.valueOf(mBeatSettingManager.getTempo()));
        // Shows notes over beats; for example notes 3 and beats 4 show "3/4".
        mDataBinding.tvNote.setText(mBeatSettingManager.getNotes() + "/" + mBeatSettingManager.getBeats());
        mDataBinding.tvTimbre.setText(mBeatSettingManager.getBeatSoundType().getName());
        // Every control shares this activity as listener and is told apart by id in
        // onClickCallback.
        for (View v : new View[]{mDataBinding.tvBack, mDataBinding.tvSet, mDataBinding.tvTempoDown, mDataBinding.tvTempoUp,
                mDataBinding.tvNote, mDataBinding.tvTimbre, mDataBinding.tvTimer, mDataBinding.tvRecord, mDataBinding.tvStart}) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        mRecorder = AudioRecorder.getInstance();
        // Subscribes before any recording starts, so state changes reach onStateChanged.
        mRecorder.addListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvStart:
                setPlaying(!mBeatPlayer.isPlaying());
                break;
            case R.id.tvTempoDown:
            case R.id.tvTempoUp:
                // Steps the tempo by one either way with no bounds here; any range is left to
                // setTempo.
                mBeatSettingManager.setTempo(mBeatSettingManager.getTempo() + (v.getId() == R.id.tvTempoUp ? 1 : -1));
                // Reads the tempo back from the manager, so the text shows what it kept rather
                // than what was asked.
                mDataBinding.tvTempo.setText(String.valueOf(mBeatSettingManager.getTempo()));
                break;
            case R.id.tvNote:
                NoteDialog noteDialog = new NoteDialog(this);
                noteDialog.setNote(mBeatSettingManager.getNotes());
                noteDialog.setBeat(mBeatSettingManager.getBeats());
                noteDialog.setListener(new MetronomeNoteListener(this));
                noteDialog.show();
                break;
            case R.id.tvTimbre:
                TimbreDialog timbreDialog = new TimbreDialog(this);
                timbreDialog.setTimbre(mBeatSettingManager.getBeatSoundType());
                timbreDialog.setListener(new MetronomeTimbreListener(this));
                timbreDialog.show();
                break;
            case R.id.tvSet:
                SetDialog setDialog = new SetDialog(this);
                setDialog.setFlashLamp(mBeatSettingManager.isOpenFlash());
                setDialog.setVibration(mBeatSettingManager.isOpenVibrate());
                setDialog.setHumanSound(mBeatSettingManager.isSoundByHuman());
                setDialog.setListener(new MetronomeSetListener(this));
                setDialog.show();
                break;
            case R.id.tvTimer:
                TimerDialog timerDialog = new TimerDialog(this);
                // The metronome runs from the pick and stops when the picked seconds are up.
                timerDialog.setListener(time -> {
                    // setPlaying runs first because it cancels pending stops and deselects
                    // tvTimer; doing this after would undo the timer. For example, a pick of 30
                    // posts the stop 30000 ms later, replacing any earlier timer.
                    setPlaying(true);
                    mHandler.postDelayed(mTaskTimerStop, time * 1000);
                    mDataBinding.tvTimer.setSelected(true);
                });
                timerDialog.show();
                break;
            case R.id.tvRecord:
                // A second click while recording stops it and offers to rename the file just
                // written.
                if (mRecorder.state == RecordState.RECORDING) {
                    mRecorder.stopRecord();
                    showSaveDialog(mRecorder.recFilePath);
                } else {
                    StkPermissionHelper.permission(Manifest.permission.RECORD_AUDIO).callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            // The folder is set before each start, so the new recording lands in
                            // "/appHistory".
                            mRecorder.setRecFolder("/appHistory");
                            mRecorder.startRecord();
                        }
                    }).request();
                }
                break;
        }
    }

    /** Starts or stops the beat; stopping also drops a running timer. */
    private void setPlaying(boolean playing) {
        // Cancels a pending timer stop on every call, so starting by hand or stopping both clear
        // the timer and its highlight.
        mHandler.removeCallbacks(mTaskTimerStop);
        mDataBinding.tvTimer.setSelected(false);
        if (playing) {
            mBeatPlayer.start();
        } else {
            mBeatPlayer.stop();
        }
        mDataBinding.tvStart.setSelected(playing);
        mDataBinding.tvStart.setText(playing ? R.string.metronome_stop : R.string.metronome_start);
    }

    /** Names the finished recording as PianoActivity does; a taken name keeps the dialog open. */
    private void showSaveDialog(String path) {
        RecordDialog dialog = new RecordDialog(this);
        dialog.setListener(name -> {
            // Keeps the old extension; for example name "take1" and path ".../rec.mp3" give
            // "take1.mp3".
            String fileName = name + "." + FileUtils.getFileExtension(path);
            // The clash check is skipped when the name is unchanged, so the current name can be
            // kept.
            if (!fileName.equals(FileUtils.getFileName(path)) && new File(mRecorder.getRecFolder(), fileName).exists()) {
                ToastUtils.showShort(R.string.piano_file_name_exist_tip);
                return;
            }
            // Renames in place and closes the dialog only when no other file had the new name.
            FileUtils.rename(path, fileName);
            dialog.dismiss();
            ToastUtils.showShort(R.string.metronome_record_saved);
        });
        dialog.setCurrentFileName(FileUtils.getFileNameNoExtension(path));
        dialog.setType(3);
        dialog.show();
    }

    @Override
    public void onStateChanged(RecordState state) {
        // The record button stays highlighted only while the state is RECORDING.
        mDataBinding.tvRecord.setSelected(state == RecordState.RECORDING);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping here also removes a pending timer stop from the handler, so it cannot fire
        // after the screen is gone.
        setPlaying(false);
        // Unsubscribes before releasing, so the shared recorder no longer reports to this closed
        // screen.
        mRecorder.removeListener(this);
        mRecorder.release();
    }

    /**
     * Keeps a reference to the activity it was made for; onClickCallback gives one to each new
     * note dialog.
     */
    public static class MetronomeNoteListener implements NoteDialog.OnNoteListener {
        public final MetronomeActivity activity;

        public MetronomeNoteListener(MetronomeActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Holds the activity for the timbre dialog; a new one is made each time that dialog opens.
     */
    public static class MetronomeTimbreListener implements TimbreDialog.OnTimbreListener {
        public final MetronomeActivity activity;

        public MetronomeTimbreListener(MetronomeActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Holds the activity for the settings dialog, which was seeded with the flash, vibration and
     * human-voice flags.
     */
    public static class MetronomeSetListener implements SetDialog.OnSetListener {
        public final MetronomeActivity activity;

        public MetronomeSetListener(MetronomeActivity activity) {
            this.activity = activity;
        }
    }
}
