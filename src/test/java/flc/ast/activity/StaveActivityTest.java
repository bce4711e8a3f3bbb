/*
 * Robolectric tests for the staff-reading exercise: answering notes on the on-screen keyboard, the
 * highlighted key prompt, loading the next note group, the settings dialog, and the helper tab
 * that opens this screen and the metronome. StaffManager is a shared singleton, so the instance
 * initializer sets prompts on and the high clef again for every test, as JUnit builds a new test
 * object per test method. Key presses are real down and up touch events at a key's centre, 5 px
 * above the keyboard's bottom edge.
 */
package flc.ast.activity;

import static flc.ast.activity.MetronomeActivityTest.idle;
import static flc.ast.activity.MetronomeActivityTest.started;
import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.piano.lib.model.StaffClefType;
import com.valtaza.piano.lib.model.StaffManager;
import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.StaffNote;
import com.valtaza.piano.lib.widget.StaffConst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ui.binding.ActivityStaveBinding;
import cilxx.yxjj.sedr.R;
import flc.ast.fragment.HelperFragment;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class StaveActivityTest {
    private final StaffManager sm = StaffManager.getInstance();

    {
        sm.setShowPrompt(true);
        sm.setStaffClefType(StaffClefType.HIGH);
    }

    private StaveActivity start() {
        StaveActivity a = Robolectric.buildActivity(StaveActivity.class).setup().get();
        // Runs the first 10 ms of posted work so the first note is in place before the test reads
        // it.
        idle(10);
        return a;
    }

    private static void tap(PianoKeyBoard kb, int code) {
        float x = kb.getKeyByKeycode(code).bounds.centerX();
        kb.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, kb.getHeight() - 5, 0));
        kb.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, kb.getHeight() - 5, 0));
    }

    @Test
    public void countsAnswersPromptsAndGoesOn() {
        int count = sm.getExerciseCount();
        StaveActivity a = start();
        ActivityStaveBinding b = a.mDataBinding;
        int code = a.mCurStaffNote.code;
        // With prompts on, the current note's key starts highlighted.
        assertTrue(b.pianoKeyBoard.getKeyByKeycode(code).highlighted);
        int wrong = code + 1;
        while (!StaffConst.isWhiteKey(wrong)) wrong++;
        tap(b.pianoKeyBoard, wrong);
        // The wrong tap adds 1 to the err counter in shared preferences.
        assertEquals(1, SPUtil.getInt(a, "err", 0));
        tap(b.pianoKeyBoard, code);
        assertEquals(1, SPUtil.getInt(a, "right", 0));
        // The right answer adds 1 to the right counter and to the exercise count.
        assertEquals(count + 1, sm.getExerciseCount());
        // Once the note is answered, the staff has no next note until the next group loads.
        assertNull(b.staffView.getNextStaffNote());
        b.promptView.performClick();
        // Tapping the prompt view clears the answered note's highlight.
        assertFalse(b.pianoKeyBoard.getKeyByKeycode(code).highlighted);
        idle(1000);
        // A second later the next group has loaded: its current note is the staff's next note and
        // its key is highlighted.
        assertSame(a.mCurStaffNote, b.staffView.getNextStaffNote());
        assertTrue(b.pianoKeyBoard.getKeyByKeycode(a.mCurStaffNote.code).highlighted);
    }

    @Test
    public void leavingRightAfterAGroupLoadsNoNextGroup() {
        ActivityController<StaveActivity> c = Robolectric.buildActivity(StaveActivity.class).setup();
        idle(10);
        StaveActivity a = c.get();
        StaffNote done = a.mCurStaffNote;
        tap(a.mDataBinding.pianoKeyBoard, done.code);
        // The screen is torn down right after the last answer of the group.
        c.pause().stop().destroy();
        idle(1000);
        // The current note is the answered one, so no group loaded after leaving.
        assertSame(done, a.mCurStaffNote);
    }

    @Test
    public void settingsChangeClefAndPrompt() {
        StaveActivity a = start();
        a.mDataBinding.settingView.performClick();
        idle(10);
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((RecyclerView) d.findViewById(R.id.rvStaffClef)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Position 1 in the clef list sets the low clef.
        assertEquals(StaffClefType.LOW, sm.getStaffClefType());
        d.findViewById(R.id.tvStaffPrompt).performClick();
        assertFalse(sm.isShowPrompt());
        d.findViewById(R.id.tvStaffNext).performClick();
        idle(10);
        // Next loads a low-clef note, with no highlight because prompts are now off.
        assertTrue(a.mCurStaffNote.isLow);
        assertSame(a.mCurStaffNote, a.mDataBinding.staffView.getNextStaffNote());
        assertFalse(a.mDataBinding.pianoKeyBoard.getKeyByKeycode(a.mCurStaffNote.code).highlighted);
    }

    @Test
    public void helperTabOpensBoth() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HelperFragment f = new HelperFragment();
        // The fragment is hosted in a plain activity, so its buttons can be tested apart from the
        // app's own screens.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        f.mDataBinding.tvMetronome.performClick();
        assertEquals(MetronomeActivity.class.getName(), started(host));
        // Advances Robolectric's clock by 600 ms between the two taps.
        SystemClock.sleep(600);
        f.mDataBinding.tvStave.performClick();
        assertEquals(StaveActivity.class.getName(), started(host));
    }
}
