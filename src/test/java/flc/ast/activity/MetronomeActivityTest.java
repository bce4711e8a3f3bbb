/*
 * Robolectric tests of the metronome screen. They cover tempo and beat ticking, the
 * time-signature, timbre, settings and timer dialogs, and recording to a file. Each test gets a
 * new instance whose initializer clears the "beat" preferences before the field initializers build
 * the activity, so every test starts from default settings. The dialog helper idles briefly and
 * then looks up a view in the latest dialog. The pick helper scrolls a dialog list by whole rows
 * and lets the scroll settle.
 */
package flc.ast.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.valtaza.beat.lib.core.BeatSettingManager;
import com.valtaza.beat.lib.core.BeatSoundType;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ui.binding.ActivityMetronomeBinding;
import cilxx.yxjj.sedr.R;
import util.AppDirUtil;

@RunWith(RobolectricTestRunner.class)
public class MetronomeActivityTest {
    {
        // This runs before the field initializers below because it comes first in the text, so the
        // activity is built with cleared settings.
        SPUtils.getInstance("beat").clear();
    }

    private final MetronomeActivity a = Robolectric.buildActivity(MetronomeActivity.class).setup().get();
    private final ActivityMetronomeBinding b = a.mDataBinding;
    private final BeatSettingManager m = a.mBeatSettingManager;

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static View dialog(int id) {
        // The 10 ms idle lets a dialog opened by the previous click be shown before its view is
        // looked up.
        idle(10);
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static void pick(int listId, int rows) {
        RecyclerView rv = (RecyclerView) dialog(listId);
        // Scrolls by the given number of rows, measured by the first child's height; the two
        // seconds of idling let the smooth scroll finish.
        rv.smoothScrollBy(0, rows * rv.getChildAt(0).getHeight());
        idle(2000);
    }

    @Test
    public void ticksAtTempoUntilStopped() {
        b.tvTempoUp.performClick();
        assertEquals("121", b.tvTempo.getText().toString());
        b.tvTempoDown.performClick();
        assertEquals(120, m.getTempo());
        // At 120 beats per minute a beat lasts 500 ms. Starting shows beat 1; after 500 ms it
        // shows 2; after 2000 ms in all, four beats of 4/4, it is back to 1. Stopping freezes it.
        b.tvStart.performClick();
        assertEquals("1", b.tvBeat.getText().toString());
        idle(500);
        assertEquals("2", b.tvBeat.getText().toString());
        idle(1500);
        assertEquals("1", b.tvBeat.getText().toString());
        b.tvStart.performClick();
        idle(1000);
        assertEquals("1", b.tvBeat.getText().toString());
    }

    @Test
    public void noteDialogConfirmsOrCancels() {
        b.tvNote.performClick();
        pick(R.id.rvBeats, 2);
        // Cancelling discards the scroll, leaving 4/4 with 4 beats.
        dialog(R.id.ivNoteCancel).performClick();
        assertEquals("4/4", b.tvNote.getText().toString());
        assertEquals(4, m.getBeats());
        b.tvNote.performClick();
        pick(R.id.rvBeats, 2);
        pick(R.id.rvNotes, 1);
        dialog(R.id.ivNoteConfirm).performClick();
        // After scrolling beats two rows and notes one row, confirming shows "8/6", with the note
        // value first and the beats second.
        assertEquals("8/6", b.tvNote.getText().toString());
        assertEquals(8, m.getNotes());
        assertEquals(6, m.getBeats());
    }

    @Test
    public void timbreDialogConfirms() {
        b.tvTimbre.performClick();
        ((RecyclerView) dialog(R.id.rvTimbre)).findViewHolderForAdapterPosition(2).itemView.performClick();
        dialog(R.id.ivTimbreConfirm).performClick();
        assertEquals("Beep", b.tvTimbre.getText().toString());
        assertEquals(BeatSoundType.BEEP, m.getBeatSoundType());
    }

    @Test
    public void setDialogTogglesAndOpensRecords() {
        b.tvSet.performClick();
        dialog(R.id.tvSetFlashLamp).performClick();
        // Flash and vibration are turned on once, and human sound is toggled twice so it ends off.
        dialog(R.id.tvSetVibration).performClick();
        dialog(R.id.tvSetHumanSound).performClick();
        dialog(R.id.tvSetHumanSound).performClick();
        assertTrue(m.isOpenFlash() && m.isOpenVibrate() && !m.isSoundByHuman());
        dialog(R.id.tvSetRecordList).performClick();
        assertEquals(BeatRecordActivity.class.getName(), started(a));
    }

    @Test
    public void timerStopsIt() {
        b.tvTimer.performClick();
        // Confirming the default timer starts the metronome, which stops itself between 9.9 and
        // 10.1 seconds later.
        dialog(R.id.ivTimerConfirm).performClick();
        idle(9900);
        assertTrue(b.tvStart.isSelected());
        idle(200);
        assertFalse(b.tvStart.isSelected());
    }

    @Test
    public void recordsIntoAppHistory() {
        // With the permission granted, the first click starts recording and the second stops it
        // and opens the naming dialog; confirming writes the named WAV under appHistory in the
        // root dir.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        b.tvRecord.performClick();
        b.tvRecord.performClick();
        ((EditText) dialog(R.id.etName)).setText("beat1");
        dialog(R.id.ivRecordConfirm).performClick();
        assertTrue(new File(AppDirUtil.getRootDir() + "/appHistory/beat1.wav").exists());
    }
}
