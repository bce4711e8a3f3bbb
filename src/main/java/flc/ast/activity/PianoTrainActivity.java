/*
 * Plays one song from a shared static playlist on a falling-note keyboard, and lets the user
 * record what they play. start stores the list, position and mode in static fields before
 * launching, and initView and initData read them back. createMidiProcessorAndPlay parses the MIDI
 * off the main thread and registers a listener that drives the progress bar and the keyboard. When
 * the last NoteOff arrives, the listener stops the processor and shows the mode's end dialog after
 * the fall delay. The AudioRecorder singleton reports its state through onStateChanged, which
 * toggles the record controls and a once-a-second duration timer.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cilxx.yxjj.sedr.R;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.media.recorder.AudioRecorder;
import com.valtaza.media.recorder.RecordState;
import com.valtaza.media.recorder.RecorderListener;
import com.valtaza.midi.lib.mid.MidiFile;
import com.valtaza.midi.lib.mid.event.MidiEvent;
import com.valtaza.midi.lib.mid.event.NoteOff;
import com.valtaza.midi.lib.mid.event.NoteOn;
import com.valtaza.midi.lib.mid.util.MidiEventListener;
import com.valtaza.midi.lib.mid.util.MidiProcessor;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.InputStream;
import java.util.List;

import app.ui.binding.PianoTrainBaseBinding;

import flc.ast.BaseAc;
import flc.ast.dialog.AppreciateDialog;
import flc.ast.dialog.PracticeDialog;

import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;

/**
 * Song training, the app's twin of the piano lib's PianoSongTrainActivity: the song's notes fall
 * onto the keyboard in appreciate or practice mode, and AppreciateDialog or PracticeDialog shows at
 * the end. The record group records what is played into "/pianoRec".
 */
public class PianoTrainActivity extends BaseAc<PianoTrainBaseBinding> implements RecorderListener {

    /**
     * These statics are shared by every instance and are set only by start. next,
     * handleClickTrainMode and onNoteEventFinished read them, so a new start call changes them for
     * an instance that is still open.
     */
    private static PianoSongPlayer.PlayMode sMode = PianoSongPlayer.PlayMode.APPRECIATE;
    private static int sCurPlayPos;
    private static List<MidFileBean> sPlaySongList;

    /**
     * This is replaced on each song load; pause, resume and playAgain act on the latest processor.
     */
    private MidiProcessor mProcessor;
    /** NoteOn and NoteOff events played since the song started; the progress bar's value. */
    private int mNoteEventCount;
    private AudioRecorder mRecorder;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * While recording, this reposts itself every 1000 ms to show the recorder's duration as mm:ss.
     * onStateChanged and onDestroy remove it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvPianoTrainTime.setText(TimeUtil.getMmss(mRecorder.getRecordDuration()));
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * No extras are put on the intent. The screen depends wholly on the static fields written
     * here, so they must be set before startActivity.
     */
    public static void start(Context ctx, List<MidFileBean> songs, int position, PianoSongPlayer.PlayMode mode) {
        sPlaySongList = songs;
        sCurPlayPos = position;
        sMode = mode;
        ctx.startActivity(IntentUtil.getIntent(ctx, PianoTrainActivity.class));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_piano_train;
    }

    @Override
    public void initView() {
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivPianoTrainAdd.setOnClickListener(this);
        mDataBinding.ivPianoTrainReduce.setOnClickListener(this);
        mDataBinding.ivPianoTrainMode.setOnClickListener(this);
        mDataBinding.ivPianoTrainStart.setOnClickListener(this);
        mDataBinding.ivPianoTrainStop.setOnClickListener(this);
        mDataBinding.ivPianoRecordList.setOnClickListener(this);
        // The mode button is selected in practice mode.
        mDataBinding.ivPianoTrainMode.setSelected(sMode == PianoSongPlayer.PlayMode.PRACTICE);

        PianoSongPlayer player = mDataBinding.pianoSongPlayer;
        // The seek bar and the keyboard mirror each other: dragging the bar moves the keyboard,
        // and moving the keyboard moves the bar.
        mDataBinding.pianoSeekBar.setProgressChangeListener(progress -> player.getPianoKeyBoard().move(progress));
        player.setMode(sMode);
        player.setReleaseSoundWhenDetachWindow(false);
        player.setPianoMoveListener(progress -> mDataBinding.pianoSeekBar.moveTo(progress));
        // When a keyboard is added, the bar is told what share of the keys fits on screen, which
        // sets the span of its window.
        player.setAddPianoListener(keyBoard -> mDataBinding.pianoSeekBar.setRatioKeyCountInScreen(keyBoard.getRatioKeyCountInScreen()));
    }

    @Override
    public void initData() {
        // Recordings go to "/pianoRec". A take must last at least 3000 ms before the stop button
        // will save it.
        mRecorder = AudioRecorder.getInstance();
        mRecorder.setRecFolder("/pianoRec");
        mRecorder.minRecDuration = 3000;
        mRecorder.addListener(this);
        createMidiProcessorAndPlay();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvBack) {
            finish();
        } else if (id == R.id.ivPianoTrainAdd || id == R.id.ivPianoTrainReduce) {
            PianoKeyBoard keyBoard = mDataBinding.pianoSongPlayer.getPianoKeyBoard();
            // The key count changes by one per tap, and the bar's on-screen ratio is then
            // refreshed so it matches the new key width.
            keyBoard.setKeyCount(keyBoard.getKeyCount() + (id == R.id.ivPianoTrainAdd ? 1 : -1));
            mDataBinding.pianoSeekBar.setRatioKeyCountInScreen(keyBoard.getRatioKeyCountInScreen());
        } else if (id == R.id.ivPianoTrainMode) {
            handleClickTrainMode();
        } else if (id == R.id.ivPianoTrainStart) {
            // Recording starts only from the granted callback; if permission is refused, nothing
            // happens.
            StkPermissionHelper.permission(Manifest.permission.RECORD_AUDIO).reqPermissionDesc(getString(R.string.audio_permission_tips))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            mRecorder.startRecord();
                        }
                    }).request();
        } else if (id == R.id.ivPianoTrainStop) {
            // A take shorter than minRecDuration keeps recording; a longer one is saved as recorded.
            if (!mRecorder.isDurationEnough()) {
                // The tip shows the minimum in whole seconds, so 3000 ms is shown as 3.
                ToastUtils.showShort(getString(R.string.piano_rec_time_too_short_tip_fmt, mRecorder.minRecDuration / 1000));
                return;
            }
            mRecorder.stopRecord();
            ToastUtils.showShort(R.string.record_success);
        } else if (id == R.id.ivPianoRecordList) {
            startActivity(RecordListActivity.class);
        }
    }

    @Override
    public void onStateChanged(RecordState state) {
        // The pending timer is always removed first, so reposting while already recording never
        // runs two timer chains.
        boolean recording = state == RecordState.RECORDING;
        mHandler.removeCallbacks(mTaskUpdateTime);
        if (recording) {
            mHandler.post(mTaskUpdateTime);
        }
        mDataBinding.ivPianoTrainStart.setVisibility(recording ? View.GONE : View.VISIBLE);
        mDataBinding.llPianoRecord.setVisibility(recording ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the current song off the main thread and plays it. The old processor's listeners are
     * removed first, so it no longer drives this screen.
     */
    private void createMidiProcessorAndPlay() {
        if (mProcessor != null) {
            mProcessor.unregisterAllEventListeners();
        }
        // With no playlist or a position out of range, nothing is loaded. Any old processor has
        // already been unhooked by this point.
        if (sPlaySongList == null || sCurPlayPos < 0 || sCurPlayPos >= sPlaySongList.size()) {
            return;
        }
        MidFileBean curPlaySong = sPlaySongList.get(sCurPlayPos);
        // doBackground reads and parses the file, and accept receives its success flag to decide
        // whether to start.
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                boolean success = true;
                InputStream inputStream = null;
                try {
                    // Asset songs are opened from the APK's assets by path; all others are opened
                    // as a content URI through the content resolver.
                    inputStream = curPlaySong.isAssetFile()
                            ? getAssets().open(AssetUtil.getAssetFilePathFromAssetUri(curPlaySong.getFileUriStr()))
                            : getContentResolver().openInputStream(Uri.parse(curPlaySong.getFileUriStr()));
                    MidiFile midiFile = new MidiFile(inputStream);
                    // Each note gives a NoteOn and a NoteOff. Set before the processor starts,
                    // which compares its count with this maximum.
                    mDataBinding.pbProgress.setMax(midiFile.countNoteContainEvent() * 2);
                    mDataBinding.pbProgress.setProgress(0);
                    MidiProcessor processor = new MidiProcessor(midiFile);
                    // The field is assigned here so that accept starts this processor, not the
                    // earlier one.
                    mProcessor = processor;
                    processor.registerEventListener(new MidiEventListener() {
                        @Override
                        public void onStart(boolean fromBeginning) {
                            // Only a start from the beginning resets the count. The restart in
                            // onResume after onPause continues with the count it had.
                            if (fromBeginning) {
                                mNoteEventCount = 0;
                                mDataBinding.pbProgress.setProgress(mNoteEventCount);
                            }
                        }

                        @Override
                        public void onEvent(MidiEvent event, long ms) {
                            if (event instanceof NoteOn) {
                                mNoteEventCount += 1;
                                mDataBinding.pbProgress.setProgress(mNoteEventCount);
                                NoteOn noteOn = (NoteOn) event;
                                // The last argument is true only for the song's first NoteOn, when
                                // the count has just become 1.
                                mDataBinding.pianoSongPlayer.noteOn(noteOn.getNoteValue(), noteOn.getTick(), mNoteEventCount == 1);
                            } else if (event instanceof NoteOff) {
                                mNoteEventCount += 1;
                                mDataBinding.pbProgress.setProgress(mNoteEventCount);
                                NoteOff noteOff = (NoteOff) event;
                                mDataBinding.pianoSongPlayer.noteOff(noteOff.getNoteValue(), noteOff.getTick());
                                // For a song of 50 notes the maximum is 100. The 100th NoteOn or
                                // NoteOff event stops playback and schedules the end dialog.
                                if (mNoteEventCount >= mDataBinding.pbProgress.getMax()) {
                                    processor.stop();
                                    // The end dialog shows once the last falling notes have landed.
                                    ThreadUtils.runOnUiThreadDelayed(() -> onNoteEventFinished(),
                                            mDataBinding.pianoSongPlayer.getNoteFallDuration());
                                }
                            }
                        }

                        @Override
                        public void onStop(boolean finish) {
                        }
                    }, MidiEvent.class);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    success = false;
                } finally {
                    // The stream is closed whether or not parsing succeeded, since MidiFile has
                    // already read what it needs from it.
                    IOUtil.close(inputStream);
                }
                // On any failure the flag is false, so accept does not start playback and the
                // screen keeps showing the old progress.
                emitter.onNext(success);
            }

            @Override
            public void accept(Boolean result) {
                if (result) {
                    mProcessor.start();
                }
            }
        });
    }

    private void onNoteEventFinished() {
        // The delayed callback can arrive after the user has left the screen; showing a dialog
        // then is skipped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (sMode == PianoSongPlayer.PlayMode.APPRECIATE) {
            AppreciateDialog dialog = new AppreciateDialog(this);
            dialog.setListener(new PianoTrainAppreciateListener(this));
            dialog.show();
        } else {
            PracticeDialog dialog = new PracticeDialog(this);
            // Only practice mode reports a score, which is taken from the player's own judging of
            // the keys pressed.
            dialog.setScore(mDataBinding.pianoSongPlayer.getScore());
            dialog.setListener(new PianoTrainPracticeListener(this));
            dialog.show();
        }
    }

    /** Plays the next song, the first after the last. */
    public void next() {
        // The position wraps around: with 5 songs, position 4 goes back to 0.
        sCurPlayPos = sCurPlayPos < sPlaySongList.size() - 1 ? sCurPlayPos + 1 : 0;
        createMidiProcessorAndPlay();
    }

    /** Replays the current song from the start. */
    public void playAgain() {
        if (mProcessor == null) {
            return;
        }
        // reset rewinds the processor, so the following start plays from the beginning.
        mProcessor.reset();
        mProcessor.start();
    }

    /** Reopens this screen on the same song in the other mode. */
    public void handleClickTrainMode() {
        // The new screen is launched with the current song and the other mode. The old processor
        // is then unhooked so that it can no longer update this closing screen.
        start(this, sPlaySongList, sCurPlayPos, sMode == PianoSongPlayer.PlayMode.APPRECIATE
                ? PianoSongPlayer.PlayMode.PRACTICE : PianoSongPlayer.PlayMode.APPRECIATE);
        if (mProcessor != null) {
            mProcessor.unregisterAllEventListeners();
        }
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses with the screen and resumes in onResume, continuing from where it
        // stopped.
        if (mProcessor != null) {
            mProcessor.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mProcessor != null) {
            mProcessor.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed before release, so this screen gets no more state callbacks from
        // the recorder.
        mRecorder.removeListener(this);
        mRecorder.release();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Keeps a reference to the screen so the dialog's callbacks can act on it.
     */
    public static class PianoTrainAppreciateListener implements AppreciateDialog.OnAppreciateListener {

        public final PianoTrainActivity activity;

        public PianoTrainAppreciateListener(PianoTrainActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Practice-mode counterpart of the appreciate listener, also holding the screen.
     */
    public static class PianoTrainPracticeListener implements PracticeDialog.OnPracticeListener {

        public final PianoTrainActivity activity;

        public PianoTrainPracticeListener(PianoTrainActivity activity) {
            this.activity = activity;
        }
    }
}
