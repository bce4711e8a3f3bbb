/*
 * Loads one MIDI song from the static play list on a background task, builds a MidiProcessor for
 * it, and feeds its NoteOn and NoteOff events to the song player view while counting them into the
 * progress bar. When the count reaches the bar's maximum, playback stops and, once the last notes
 * have fallen, a finish dialog for the current mode is shown. The list, position and mode live in
 * static fields that start() fills before launching, so each new instance reads them in initView
 * and initData. Switching mode relaunches the activity with the other mode. Pause and resume stop
 * and restart the current processor, and the keyboard and its indicator keep each other in sync.
 */
package com.valtaza.piano.lib.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import cilxx.yxjj.sedr.R;

import com.blankj.utilcode.util.ThreadUtils;

import com.valtaza.midi.lib.mid.MidiFile;
import com.valtaza.midi.lib.mid.event.MidiEvent;
import com.valtaza.midi.lib.mid.event.NoteOff;
import com.valtaza.midi.lib.mid.event.NoteOn;
import com.valtaza.midi.lib.mid.util.MidiEventListener;
import com.valtaza.midi.lib.mid.util.MidiProcessor;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

import databinding.ActivityPianoSongTrainBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.InputStream;
import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

/**
 * 钢琴训练 - 练习/欣赏
 */
public class PianoSongTrainActivity extends BaseNoModelActivity<ActivityPianoSongTrainBinding> {

    /**
     * Read in initView to set up the player and the mode button; start() overwrites it before each
     * launch, so the default only applies if start() was never called.
     */
    private static PianoSongPlayer.PlayMode sMode = PianoSongPlayer.PlayMode.APPRECIATE;

    /**
     * Index into sPlaySongList; set by start() and advanced by next(), which wraps to 0 after the
     * last song.
     */
    private static int sCurPlayPos;
    private static List<MidFileBean> sPlaySongList;

    /**
     * Processor for the song being played; createMidiProcessorAndPlay replaces it with a new one
     * for each song loaded.
     */
    private MidiProcessor mProcessor;

    /**
     * Counts NoteOn and NoteOff events together and drives the progress bar; reset only when the
     * processor reports a start from the beginning.
     */
    private int mNoteEventCount;

    /**
     * Posted to the UI thread, so the finish dialog is built there whichever thread delivered the
     * final event.
     */
    private void onNoteEventComplete() {
        // Show the finish dialog once the last falling notes have landed
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                onNoteEventFinished();
            }
        }, mDataBinding.songPlayer.getNoteFallDuration());
    }

    /**
     * Adds or removes one key and then pushes the new visible-key ratio to the indicator; nothing
     * happens before the player has a keyboard.
     */
    private void changeKeyCount(boolean increase) {
        PianoKeyBoard pianoKeyBoard = mDataBinding.songPlayer.getPianoKeyBoard();
        if (pianoKeyBoard == null) {
            return;
        }
        pianoKeyBoard.setKeyCount(pianoKeyBoard.getKeyCount() + (increase ? 1 : -1));
        mDataBinding.keyBoardIndicator.setRatioKeyCountInScreen(pianoKeyBoard.getRatioKeyCountInScreen());
    }

    /**
     * Detaches listeners from the previous processor first so its events no longer move the
     * progress bar or player, then loads the song at sCurPlayPos. An out-of-range position, such
     * as 3 in a list of size 3, or a null list, loads nothing.
     */
    private void createMidiProcessorAndPlay() {
        if (mProcessor != null) {
            mProcessor.unregisterAllEventListeners();
        }
        if (sPlaySongList == null || sCurPlayPos < 0 || sCurPlayPos >= sPlaySongList.size()) {
            return;
        }
        MidFileBean curPlaySong = sPlaySongList.get(sCurPlayPos);
        mDataBinding.tvSongName.post(() -> mDataBinding.tvSongName.setText(curPlaySong.getFileName()));
        // doBackground opens and parses the file and registers the listener; accept starts the
        // processor only if all of that succeeded.
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                boolean success = true;
                InputStream inputStream = null;
                try {
                    // Asset entries are turned into asset-relative paths for AssetManager; any
                    // other entry is opened as a content URI.
                    if (curPlaySong.isAssetFile()) {
                        String rPath = AssetUtil.getAssetFilePathFromAssetUri(curPlaySong.getFileUriStr());
                        inputStream = getAssets().open(rPath);
                    } else {
                        inputStream = getContentResolver().openInputStream(Uri.parse(curPlaySong.getFileUriStr()));
                    }
                    MidiFile midiFile = new MidiFile(inputStream);
                    // Each note yields a NoteOn and a NoteOff, hence the doubled maximum. With 150
                    // notes the maximum is 300, and playback ends when the 300th note event
                    // arrives. It is set here, before the processor starts, as a post from this
                    // thread could run after the last note or be lost while the view attaches.
                    mDataBinding.pbProgress.setMax(midiFile.countNoteContainEvent() * 2);
                    mDataBinding.pbProgress.setProgress(0);
                    MidiProcessor processor = new MidiProcessor(midiFile);
                    // Assigned before emitter.onNext, so accept finds this processor in mProcessor
                    // when it calls start().
                    mProcessor = processor;
                    processor.registerEventListener(new MidiEventListener() {
                        @Override
                        public void onStart(boolean fromBeginning) {
                            // A resume after onPause is not from the beginning, so the count and
                            // bar keep their place.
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
                                // The last argument is true only for the first NoteOn of a run,
                                // when the count has just become 1.
                                mDataBinding.songPlayer.noteOn(noteOn.getNoteValue(),
                                    noteOn.getTick(), mNoteEventCount == 1);
                            } else if (event instanceof NoteOff) {
                                mNoteEventCount += 1;
                                mDataBinding.pbProgress.setProgress(mNoteEventCount);
                                NoteOff noteOff = (NoteOff) event;
                                mDataBinding.songPlayer.noteOff(noteOff.getNoteValue(), noteOff.getTick());
                                // The end is checked only after a NoteOff; it stops the processor
                                // so no later events are counted, then schedules the dialog.
                                if (mNoteEventCount >= mDataBinding.pbProgress.getMax()) {
                                    processor.stop();
                                    onNoteEventComplete();
                                }
                            }
                        }

                        @Override
                        public void onStop(boolean finish) {
                        }
                    }, MidiEvent.class);
                } catch (Exception e1) {
                    // On any failure the stream is still closed in finally and false is emitted,
                    // so the processor is not started.
                    e1.printStackTrace();
                    success = false;
                } finally {
                    IOUtil.close(inputStream);
                }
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

    /**
     * Runs after a delay, so the activity may already be finishing; no dialog is shown then. The
     * mode is read from the player, which initView set from sMode.
     */
    private void onNoteEventFinished() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mDataBinding.songPlayer.getMode() == PianoSongPlayer.PlayMode.APPRECIATE) {
            showAppreciateFinishDialog();
        } else {
            showPracticeFinishDialog();
        }
    }

    private void onKeyBoardRatioChanged(PianoKeyBoard pianoKeyBoard) {
        mDataBinding.keyBoardIndicator.setRatioKeyCountInScreen(pianoKeyBoard.getRatioKeyCountInScreen());
    }

    /**
     * Wraps around: with 4 songs, position 3 becomes 0. The new song is loaded into a fresh
     * processor.
     */
    private void next() {
        sCurPlayPos = sCurPlayPos < sPlaySongList.size() - 1 ? sCurPlayPos + 1 : 0;
        createMidiProcessorAndPlay();
    }

    /**
     * Replays the current song with the same processor; reset then start restarts it from the top.
     * Does nothing if no song has been loaded.
     */
    private void playAgain() {
        if (mProcessor == null) {
            return;
        }
        mProcessor.reset();
        mProcessor.start();
    }

    /**
     * Left button replays the song; right button relaunches the screen in the other mode.
     */
    private void showAppreciateFinishDialog() {
        new GeneralEvtDialog.Builder(this)
            .title(getString(R.string.piano_appreciate_dialog_title))
            .content(getString(R.string.piano_appreciate_dialog_content))
            .showEventContainer(false)
            .leftBtnText(getString(R.string.piano_listen_again))
            .leftBtnListener(view -> playAgain())
            .rightBtnText(getString(R.string.piano_have_try))
            .rightBtnTextColor(Color.parseColor("#0000FF"))
            .rightBtnListener(view -> handleClickTrainMode())
            .build()
            .show();
    }

    /**
     * Content is formatted with the player's score; left button replays, right button moves to the
     * next song in the list.
     */
    private void showPracticeFinishDialog() {
        new GeneralEvtDialog.Builder(this)
            .title(getString(R.string.piano_practise_dialog_title))
            .content(getString(R.string.piano_practise_dialog_content,
                mDataBinding.songPlayer.getScore()))
            .showEventContainer(false)
            .leftBtnText(getString(R.string.play_again))
            .leftBtnListener(view -> playAgain())
            .rightBtnText(getString(R.string.next_song))
            .rightBtnTextColor(Color.parseColor("#0000FF"))
            .rightBtnListener(view -> next())
            .build()
            .show();
    }

    /**
     * The intent carries no extras: the list, position and mode are stored in static fields before
     * the activity starts, and the new instance reads them.
     */
    public static void start(Context ctx, List<MidFileBean> midFileBeans, int curPlayPos, PianoSongPlayer.PlayMode mode) {
        Intent intent = IntentUtil.getIntent(ctx, PianoSongTrainActivity.class);
        sPlaySongList = midFileBeans;
        sCurPlayPos = curPlayPos;
        sMode = mode;
        ctx.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_piano_song_train;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(view -> onBackPressed());
        mDataBinding.ivAddKey.setOnClickListener(view -> changeKeyCount(true));
        mDataBinding.ivReduceKey.setOnClickListener(view -> changeKeyCount(false));
        // The button is labelled with the mode it switches to, not the current one.
        mDataBinding.tvTrainMode.setText(getString(sMode == PianoSongPlayer.PlayMode.APPRECIATE
            ? R.string.piano_practice
            : R.string.piano_appreciate));
        mDataBinding.tvTrainMode.setOnClickListener(view -> handleClickTrainMode());

        // Dragging the indicator moves the keyboard, and moving the keyboard moves the indicator.
        mDataBinding.keyBoardIndicator.setProgressChangeListener(this::onKeyBoardMoved);

        mDataBinding.songPlayer.setMode(sMode);
        mDataBinding.songPlayer.setReleaseSoundWhenDetachWindow(false);
        mDataBinding.songPlayer.setPianoMoveListener(this::onPianoMoved);
        mDataBinding.songPlayer.setAddPianoListener(this::onKeyBoardRatioChanged);
    }

    @Override
    public void initData() {
        createMidiProcessorAndPlay();
    }

    private void onPianoMoved(float progress) {
        mDataBinding.keyBoardIndicator.moveTo(progress);
    }

    private void onKeyBoardMoved(float progress) {
        mDataBinding.songPlayer.getPianoKeyBoard().move(progress);
    }

    /**
     * Launches a new instance with the same list and position and the other mode, unregisters this
     * instance's listeners so its processor stops driving the views, then finishes.
     */
    private void handleClickTrainMode() {
        PianoSongTrainActivity.start(PianoSongTrainActivity.this, sPlaySongList, sCurPlayPos,
            sMode == PianoSongPlayer.PlayMode.APPRECIATE ? PianoSongPlayer.PlayMode.PRACTICE : PianoSongPlayer.PlayMode.APPRECIATE);
        if (mProcessor != null) {
            mProcessor.unregisterAllEventListeners();
        }
        finish();
    }

    /**
     * Playback stops while the screen is paused and restarts in onResume on the same processor.
     */
    @Override
    public void onPause() {
        super.onPause();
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
}
