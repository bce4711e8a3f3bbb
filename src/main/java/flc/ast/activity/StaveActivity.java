/*
 * Runs a staff-reading drill: StaffManager supplies a group of notes shown on the staff view, and
 * keys pressed on the piano keyboard are passed to the staff view, which reports each answer back.
 * Right and wrong counts are kept in fields, stored in SPUtil under "right" and "err", and shown
 * on screen. When a group is finished, the exercise count advances and after one second the next
 * group is loaded, the keyboard scrolls to its first note, and the next key is highlighted if
 * prompts are on. A single main-looper Handler carries both the prompt and the next-group tasks
 * and is cleared in onDestroy.
 */
package flc.ast.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import keyboard.PianoKey;

import cilxx.yxjj.sedr.R;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.piano.lib.model.StaffManager;
import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.StaffNote;

import flc.ast.BaseAc;
import flc.ast.dialog.StaffSettingDialog;

import java.util.List;

import app.ui.binding.ActivityStaveBinding;

import stark.common.basic.utils.SPUtil;

public class StaveActivity extends BaseAc<ActivityStaveBinding> {
    /**
     * This holds the first note of the current group. It is set only inside the posted runnables.
     */
    public StaffNote mCurStaffNote;

    /**
     * Loaded from SPUtil in initView, then incremented and written back on each answer.
     */
    private int mCurRightCount;
    private int mCurErrCount;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private String mRightKey = "right";
    private String mErrKey = "err";


    @Override
    public void initView() {
        mDataBinding.backView.setOnClickListener(view -> onBackPressed());

        mDataBinding.settingView.setOnClickListener(view -> showSettingDialog());

        mCurRightCount = SPUtil.getInt(mContext, mRightKey, 0);
        mCurErrCount = SPUtil.getInt(mContext, mErrKey, 0);
        // The label shows the completed count plus one, i.e. the group being played; with 0
        // completed it shows 1.
        mDataBinding.passIndexText.setText(getString(R.string.index_pass_text, StaffManager.getInstance().getExerciseCount() + 1));
        mDataBinding.rightCountText.setText(getString(R.string.right_text) + mCurRightCount);
        mDataBinding.errorCountText.setText(getString(R.string.error_text) + mCurErrCount);
        // Each press on the keyboard comes back here with whether it was correct and whether the
        // group is finished.
        mDataBinding.staffView.setPressKeyListener((code, isCorrect, isAnswerDone) -> dispatchAnswerResult(code, isCorrect, isAnswerDone));

        //显示提示按钮
        mDataBinding.promptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hint is for the note still to answer; none is left once the group is done.
                StaffNote staffNote = mDataBinding.staffView.getNextStaffNote();
                if (staffNote == null) {
                    return;
                }
                PianoKey pianoKey = mDataBinding.pianoKeyBoard.getKeyByKeycode(staffNote.code);
                if (pianoKey != null) {
                    pianoKey.highlighted = true;
                    mDataBinding.pianoKeyBoard.invalidate();
                }
            }
        });

        mDataBinding.staffView.setShowPrompt(StaffManager.getInstance().isShowPrompt());
        List<StaffNote> notesList = StaffManager.getInstance().next();
        mDataBinding.staffView.setNoteList(notesList);
        // Posting to the keyboard view defers the scroll and first prompt until the view has been
        // attached.
        mDataBinding.pianoKeyBoard.post(() -> {
            mCurStaffNote = notesList.get(0);
            mDataBinding.pianoKeyBoard.checkMoveTo(notesList.get(0).code);
            mDataBinding.pianoKeyBoard.invalidate();
            checkToShowPrompt();
        });

        mDataBinding.pianoKeyBoard.setKeyListener(new PianoKeyBoard.PianoKeyListener() {
            @Override
            public void onKeyPressed(PianoKey pianoKey) {
                // Only the key code is forwarded; the verdict returns through the staff view's
                // press listener to dispatchAnswerResult.
                mDataBinding.staffView.pressKey(pianoKey.keyCode);
            }

            @Override
            public void onKeyReleased(PianoKey pianoKey) {

            }

            @Override
            public void onScroll(int currentKeyPos) {

            }
        });
    }


    /**
     * Removing the pending task first keeps at most one prompt queued; the prompt is posted only
     * when StaffManager has prompts turned on.
     */
    public final void checkToShowPrompt() {
        mHandler.removeCallbacks(taskPrompt);
        if (StaffManager.getInstance().isShowPrompt()) {
            mHandler.postDelayed(taskPrompt, 0);
        }
    }

    /**
     * Highlights the key of the next unanswered note, the same work as the hint button, and does
     * nothing once the group has no note left.
     */
    private Runnable taskPrompt = new Runnable() {
        @Override
        public void run() {
            //显示提示tint
            StaffNote staffNote = mDataBinding.staffView.getNextStaffNote();
            if (staffNote == null) {
                return;
            }
            PianoKey pianoKey = mDataBinding.pianoKeyBoard.getKeyByKeycode(staffNote.code);
            if (pianoKey != null) {
                pianoKey.highlighted = true;
                mDataBinding.pianoKeyBoard.invalidate();
            }
        }
    };

    /**
     * A correct answer raises and stores the right count and, unless the group is finished, queues
     * a prompt for the next note; a wrong answer raises and stores the error count. A finished
     * group is recorded in StaffManager and the next group loads after 1000 ms.
     */
    private void dispatchAnswerResult(int code, boolean isCorrect, boolean isAnswerDone) {
        if (isCorrect) {
            ToastUtils.showShort(R.string.right_hint);
            // Pre-increment stores the new total, e.g. a count of 4 becomes 5 in both the field
            // and SPUtil.
            SPUtil.putInt(mContext, mRightKey, ++mCurRightCount);
            mDataBinding.rightCountText.setText(getString(R.string.right_text) + mCurRightCount);
            mHandler.removeCallbacks(taskPrompt);
            // When the group is finished, no prompt is queued here; the delayed task queues one
            // after the next group loads.
            if (!isAnswerDone) {
                checkToShowPrompt();
            }
        } else {
            ToastUtils.showShort(R.string.err_tips);
            SPUtil.putInt(mContext, mErrKey, ++mCurErrCount);
            mDataBinding.errorCountText.setText(getString(R.string.error_text) + mCurErrCount);
        }
        if (isAnswerDone) {
            //答完一组题，更新五线谱
            StaffManager.getInstance().completeOneExercise();
            mDataBinding.passIndexText.setText(getString(R.string.index_pass_text, StaffManager.getInstance().getExerciseCount() + 1));
            // The one-second delay keeps the finished group on screen before it is replaced.
            mHandler.postDelayed(() -> {
                //下一组题
                List<StaffNote> staffNoteList = StaffManager.getInstance().next();
                mDataBinding.staffView.setNoteList(staffNoteList);
                mCurStaffNote = staffNoteList.get(0);
                mDataBinding.pianoKeyBoard.checkMoveTo(staffNoteList.get(0).code);
                mDataBinding.pianoKeyBoard.invalidate();
                checkToShowPrompt();
            }, 1000);
        }
    }

    private void showSettingDialog() {
        StaffSettingDialog staffSettingDialog = new StaffSettingDialog(this);
        staffSettingDialog.setListener(new StaveStaffSettingListener(this));
        staffSettingDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This drops a queued prompt and the next group so they cannot run against views after
        // destroy.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_stave;
    }

    @Override
    public void initData() {

    }

    public static class StaveStaffSettingListener implements StaffSettingDialog.OnStaffSettingListener {
        /**
         * A reference to the activity that opened the settings dialog.
         */
        public final StaveActivity activity;

        public StaveStaffSettingListener(StaveActivity activity) {
            this.activity = activity;
        }
    }
}
