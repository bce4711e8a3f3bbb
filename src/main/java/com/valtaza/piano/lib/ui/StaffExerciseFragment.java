/*
 * Runs a staff note-reading drill: a note list from StaffManager is shown on the staff view, and
 * keys pressed on the on-screen piano are passed to the staff view, which reports each result
 * back. When an answer is done, the exercise count goes up and the next list is loaded one second
 * later. If prompts are enabled, the key for the next expected note is highlighted after five
 * seconds without a press; the timer restarts after each wrong press and each new exercise. The
 * settings button swaps this fragment for the settings fragment.
 */
package com.valtaza.piano.lib.ui;

import databinding.FragmentPianoStaffExerciseBinding;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import keyboard.PianoKey;

import cilxx.yxjj.sedr.R;

import com.valtaza.piano.lib.model.StaffManager;
import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.StaffNote;

import com.blankj.utilcode.util.FragmentUtils;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * 五线谱练习
 */
public class StaffExerciseFragment extends BaseNoModelFragment<FragmentPianoStaffExerciseBinding> {

    /**
     * Main-looper handler, so the prompt touches views on the UI thread. Pending prompts and the
     * next exercise are removed in onDestroy.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Highlights the key whose keycode matches the next expected note; does nothing if there is no
     * next note or no matching key.
     */
    private Runnable taskPrompt = new Runnable() {
        @Override
        public void run() {
            StaffNote nextNote = mDataBinding.staffView.getNextStaffNote();
            if (nextNote == null) {
                return;
            }
            PianoKey key = mDataBinding.pianoKeyBoard.getKeyByKeycode(nextNote.code);
            if (key != null) {
                key.highlighted = true;
                mDataBinding.pianoKeyBoard.invalidate();
            }
        }
    };

    /**
     * Replaces this fragment in the activity's container and adds the change to the back stack, so
     * back returns to the exercise.
     */
    private void handleClickSetting() {
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        Fragment fragment = new StaffSettingFragment();
        FragmentUtils.replace(supportFragmentManager, fragment, R.id.fragmentContainer, true);
    }

    /**
     * Removes any pending prompt first, so at most one prompt is ever waiting; with prompts on, it
     * fires 5000 ms later.
     */
    private void checkToShowPrompt() {
        mHandler.removeCallbacks(taskPrompt);
        if (StaffManager.getInstance().isShowPrompt()) {
            mHandler.postDelayed(taskPrompt, 5000);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_piano_staff_exercise;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(view -> getActivity().onBackPressed());
        mDataBinding.ivSetting.setOnClickListener(view -> handleClickSetting());
        mDataBinding.tvExerciseCount.setText(getString(R.string.piano_exercised_count_fmt,
            StaffManager.getInstance().getExerciseCount()));
        // The result handler always receives true for pressed and the staff view's answer-done
        // flag as its check result.
        mDataBinding.staffView.setPressKeyListener((keyCode, isCorrect, isAnswerDone) ->
            onExerciseResult(keyCode, true, isAnswerDone));
        mDataBinding.staffView.setShowPrompt(StaffManager.getInstance().isShowPrompt());

        List<StaffNote> list = StaffManager.getInstance().next();
        mDataBinding.staffView.setNoteList(list);

        // Posted to the keyboard view so the first move and prompt run after initView, not during
        // it.
        mDataBinding.pianoKeyBoard.post(() -> onNoteListReady(list));
        mDataBinding.pianoKeyBoard.setKeyListener(new PianoKeyBoard.PianoKeyListener() {
            @Override
            public void onScroll(int currentKeyPos) {
            }

            @Override
            public void onKeyPressed(PianoKey key) {
                mDataBinding.staffView.pressKey(key.keyCode);
            }

            @Override
            public void onKeyReleased(PianoKey key) {
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending prompt and any scheduled next exercise, so neither runs after the
        // fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Scrolls the keyboard to the first note's code; the list must not be empty or get(0) throws.
     */
    private void onNoteListReady(List<StaffNote> staffNotes) {
        mDataBinding.pianoKeyBoard.checkMoveTo(staffNotes.get(0).code);
        mDataBinding.pianoKeyBoard.invalidate();
        checkToShowPrompt();
    }

    /**
     * A press that does not finish the answer cancels the prompt and restarts its 5 s timer. A
     * press that finishes it cancels the prompt, counts the exercise, and schedules the next list
     * 1000 ms later, which then restarts the timer.
     */
    private void onExerciseResult(int keyCode, boolean pressed, boolean checkResult) {
        if (pressed) {
            mHandler.removeCallbacks(taskPrompt);
            if (!checkResult) {
                checkToShowPrompt();
            }
        }
        if (checkResult) {
            StaffManager.getInstance().completeOneExercise();
            mDataBinding.tvExerciseCount.setText(getString(R.string.piano_exercised_count_fmt,
                StaffManager.getInstance().getExerciseCount()));
            mHandler.postDelayed(this::onNextExercise, 1000);
        }
    }

    /**
     * Loads the next list and moves the keyboard to its first note right away, since the keyboard
     * is already laid out; the list must not be empty.
     */
    private void onNextExercise() {
        List<StaffNote> list = StaffManager.getInstance().next();
        mDataBinding.staffView.setNoteList(list);
        mDataBinding.pianoKeyBoard.checkMoveTo(list.get(0).code);
        mDataBinding.pianoKeyBoard.invalidate();
        checkToShowPrompt();
    }
}
