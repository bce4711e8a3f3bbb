/*
 * Drives two screens end to end with Robolectric. The recordings list is checked for newest-first
 * order, play toggling per row, delete confirmation, rename validation and sharing. The staff
 * exercise is checked for the delayed key prompt, wrong and right key presses, the exercise
 * counter, and the settings panel that switches clef and turns prompts off. Helpers force a
 * RecyclerView layout before reading rows, because view holders exist only for laid-out positions.
 */
package com.valtaza.piano.lib.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.media.recorder.AudioRecorder;
import com.valtaza.piano.lib.model.StaffClefType;
import com.valtaza.piano.lib.model.StaffManager;
import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.StaffNote;
import com.valtaza.piano.lib.widget.StaffView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import cilxx.yxjj.sedr.R;

@RunWith(RobolectricTestRunner.class)
public class PianoLibScreensTest {

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Creates an empty file in the recorder's folder with a chosen modification time, and
     * registers a 5000 ms duration for its path with ShadowMediaPlayer so that playing it finds a
     * known source.
     */
    private static File rec(String name, long modified) throws Exception {
        AudioRecorder.getInstance().setRecFolder("/pianoRec");
        File f = new File(AudioRecorder.getInstance().getRecFolder(), name);
        assertTrue(f.createNewFile() && f.setLastModified(modified));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        return f;
    }

    private static View row(RecyclerView rv, int pos, int id) {
        // measure(0, 0) passes UNSPECIFIED specs, and the fixed 1000 by 2000 layout binds holders
        // for the first rows; without it, findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    private static String name(RecyclerView rv, int pos) {
        return ((TextView) row(rv, pos, R.id.tvName)).getText().toString();
    }

    private static int icon(RecyclerView rv, int pos) {
        // Reads which drawable resource the row's play/stop icon was created from, through the
        // shadow drawable.
        return shadowOf(((ImageView) row(rv, pos, R.id.ivPlayStop)).getDrawable()).getCreatedFromResId();
    }

    private static void menu(RecyclerView rv, int pos, int item) {
        row(rv, pos, R.id.ivMore).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Items are triggered by id: the assertions that follow show that 0 deletes, 1 renames and
        // 2 shares.
        menu.getMenu().performIdentifierAction(item, 0);
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void recordingListPlaysDeletesRenamesAndShares() throws Exception {
        File a = rec("a.wav", 1_000_000L);
        File b = rec("b.wav", 3_000_000L);
        rec("c.wav", 2_000_000L);
        Activity act = Robolectric.buildActivity(PianoRecListActivity.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.rvRecFile);
        // The list loads asynchronously, so this polls up to 300 times with a 10 ms real sleep and
        // a looper idle each time until items appear.
        for (int i = 0; i < 300 && rv.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            idle(0);
        }
        // Rows are ordered by modification time, newest first: b (3,000,000), then c (2,000,000),
        // then a (1,000,000).
        assertEquals("b.wav", name(rv, 0));
        assertEquals("c.wav", name(rv, 1));
        assertEquals("a.wav", name(rv, 2));

        // Clicking a row's play button turns only that row to stop while the others stay on play;
        // clicking it again returns it to play.
        row(rv, 1, R.id.ivPlayStop).performClick();
        assertEquals(R.drawable.ic_piano_stop, icon(rv, 1));
        assertEquals(R.drawable.ic_piano_play, icon(rv, 0));
        row(rv, 1, R.id.ivPlayStop).performClick();
        assertEquals(R.drawable.ic_piano_play, icon(rv, 1));

        menu(rv, 2, 0);
        assertTrue(a.exists());
        // The file survives until the alert's positive button is pressed, and the adapter then
        // drops to two rows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(a.exists());
        assertEquals(2, rv.getAdapter().getItemCount());

        menu(rv, 0, 1);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText edit = dialog.findViewById(R.id.etName);
        // The rename field is prefilled with the name minus .wav. A blank name (a single space) is
        // rejected, and so is c, which would clash with c.wav; in both cases the dialog stays
        // open.
        assertEquals("b", edit.getText().toString());
        edit.setText(" ");
        dialog.findViewById(R.id.tvConfirm).performClick();
        assertEquals(act.getString(R.string.input_name), toast());
        edit.setText("c");
        dialog.findViewById(R.id.tvConfirm).performClick();
        assertEquals(act.getString(R.string.piano_file_name_exist_tip), toast());
        assertTrue(b.exists() && ShadowDialog.getLatestDialog().isShowing());
        edit.setText("d");
        dialog.findViewById(R.id.tvConfirm).performClick();
        // A free name renames b.wav to d.wav, closes the dialog and updates the row in place.
        assertFalse(b.exists() || ShadowDialog.getLatestDialog().isShowing());
        assertTrue(new File(b.getParent(), "d.wav").exists());
        assertEquals("d.wav", name(rv, 0));

        menu(rv, 0, 2);
        // Share starts a wrapping intent whose EXTRA_INTENT is an ACTION_SEND carrying the file as
        // EXTRA_STREAM.
        Intent send = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Touches the key of the code, or with other the white key on screen left or right of it. */
    private static void press(PianoKeyBoard kb, int code, boolean other) {
        float x = kb.getKeyByKeycode(code).bounds.centerX();
        // The shift is a seventh of the width toward the centre, so the point never leaves the
        // view; y sits 2 px above the bottom edge, where white keys are touched.
        x += !other ? 0 : x > kb.getWidth() / 2f ? -kb.getWidth() / 7f : kb.getWidth() / 7f;
        // Both down and up are sent so the keyboard sees a complete press.
        kb.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, kb.getHeight() - 2, 0));
        kb.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, kb.getHeight() - 2, 0));
    }

    @Test
    public void staffExerciseCountsPromptsAndSettings() {
        StaffManager sm = StaffManager.getInstance();
        sm.setStaffClefType(StaffClefType.HIGH);
        sm.setShowPrompt(true);
        int count = sm.getExerciseCount();
        Activity act = Robolectric.buildActivity(StaffExerciseActivity.class).setup().get();
        TextView tvCount = act.findViewById(R.id.tvExerciseCount);
        StaffView staff = act.findViewById(R.id.staffView);
        PianoKeyBoard kb = act.findViewById(R.id.pianoKeyBoard);
        assertEquals(act.getString(R.string.piano_exercised_count_fmt, count), tvCount.getText().toString());
        StaffNote note = staff.getNextStaffNote();
        // The prompt is delayed: at 4900 ms the key is not yet highlighted and at 5100 ms it is,
        // so the delay lies between those two times.
        idle(4900);
        assertFalse(kb.getKeyByKeycode(note.code).highlighted);
        idle(200);
        assertTrue(kb.getKeyByKeycode(note.code).highlighted);

        // A wrong key keeps the same target note and leaves the count unchanged; the right key
        // raises the count and its label at once, and a new note follows within 1000 ms.
        press(kb, note.code, true);
        assertSame(note, staff.getNextStaffNote());
        assertEquals(count, sm.getExerciseCount());
        press(kb, note.code, false);
        assertEquals(count + 1, sm.getExerciseCount());
        assertEquals(act.getString(R.string.piano_exercised_count_fmt, count + 1), tvCount.getText().toString());
        idle(1000);
        assertNotSame(note, staff.getNextStaffNote());
        // HIGH was chosen before the screen started, so the next note is not low.
        assertFalse(staff.getNextStaffNote().isLow);

        act.findViewById(R.id.ivSetting).performClick();
        idle(0);
        RecyclerView clefs = act.findViewById(R.id.rvClefType);
        // Called only to lay out the clef list, so the holder at position 1 exists before it is
        // clicked.
        row(clefs, 1, R.id.ivClef);
        clefs.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Position 1 in the clef list sets LOW and is shown as selected.
        assertEquals(StaffClefType.LOW, sm.getStaffClefType());
        assertTrue(row(clefs, 1, R.id.ivClef).isSelected());
        act.findViewById(R.id.swShowPrompt).performClick();
        assertFalse(sm.isShowPrompt());
        act.findViewById(R.id.ivBack).performClick();
        idle(0);

        // Views are looked up again after the settings panel closes; with prompts off, no
        // highlight appears even after 6000 ms.
        staff = act.findViewById(R.id.staffView);
        kb = act.findViewById(R.id.pianoKeyBoard);
        note = staff.getNextStaffNote();
        assertTrue(note.isLow);
        idle(6000);
        assertFalse(kb.getKeyByKeycode(note.code).highlighted);
    }
}
