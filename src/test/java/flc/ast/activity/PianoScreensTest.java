/*
 * Robolectric tests drive the piano screens through their views: the keyboard screen (key count,
 * scroll bar, recording), the song library, and the training screen in its appreciate and practice
 * modes. Helpers shared with RecordListsTest lay out list rows, read the latest toast and poll
 * until a condition holds. idle advances the main looper's clock so timers fire without real
 * waiting. Training is opened through its static start method and the intent that call leaves on
 * the application, and its controller is kept so stopTraining can pause it after each test. Songs
 * are played by a real MIDI thread, so end-of-song dialogs are awaited by real sleeps between
 * looper idles.
 */
package flc.ast.activity;

import static flc.ast.activity.RecordListsTest.row;
import static flc.ast.activity.RecordListsTest.toast;
import static flc.ast.activity.RecordListsTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.media.recorder.AudioRecorder;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidFileProvider;
import com.valtaza.piano.lib.widget.PianoSongPlayer.PlayMode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import app.adapter.MusicListAdapter;
import app.ui.binding.PianoBaseBinding;
import cilxx.yxjj.sedr.R;
import collect.IconCollectHelper;
import collect.MusicCollectHelper;
import flc.ast.dialog.PracticeDialog;

@RunWith(RobolectricTestRunner.class)
public class PianoScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by train; stays null in tests that never call it, which stopTraining checks.
     */
    private ActivityController<PianoTrainActivity> training;

    /**
     * Moves the main looper's clock forward by ms and runs every task due in that span, so delayed
     * posts such as the once-a-second record timer fire at once.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Pops the next intent the activity started, so each call checks one separate start; with
     * nothing started, getNextStartedActivity gives null and this throws.
     */
    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Created only, then finished, so its song's end dialog cannot show in a later test. */
    private static PianoTrainActivity created(Activity from) {
        // Consumes the next started intent, so two calls in one test build from two different
        // starts.
        PianoTrainActivity a = Robolectric.buildActivity(PianoTrainActivity.class, shadowOf(from).getNextStartedActivity()).create().get();
        a.finish();
        return a;
    }

    /** Trains on [Oh Susanna, Yankee Doodle] (short songs of unequal length) from the second. */
    private PianoTrainActivity train(PlayMode mode) {
        List<MidFileBean> songs = MidFileProvider.getMore();
        // Keeps only the two songs and sorts them by file name; "Oh" sorts before "Yankee", so the
        // index 1 passed to start picks the Yankee song.
        songs.removeIf(s -> !s.getFileName().matches("Oh.*|Yankee.*"));
        songs.sort((x, y) -> x.getFileName().compareTo(y.getFileName()));
        PianoTrainActivity.start(app, songs, 1, mode);
        // setup takes the activity through create, start, resume and visible.
        training = Robolectric.buildActivity(PianoTrainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        return training.get();
    }

    @After
    public void stopTraining() {
        if (training != null) {
            // Only pause is sent; the activity is not stopped or destroyed here.
            training.pause();
        }
    }

    /** The MIDI processor plays in real time on its own thread. */
    private static Dialog playToEnd() throws InterruptedException {
        // At most 300 rounds of 50 ms real sleep, which lets the MIDI thread advance, plus 100 ms
        // of looper time to run what it posted, about 15 s of real time in all; if no dialog
        // appears, null comes back and the caller fails on it.
        for (int i = 0; i < 300 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(50);
            idle(100);
        }
        return ShadowDialog.getLatestDialog();
    }

    private static int stars(Dialog d) {
        int lit = 0;
        // Reads the first four rows of the dialog's practice list, so a list with fewer rows fails
        // in row; worked: a score of 50 is expected to light 2 of them, 0 none.
        for (int i = 0; i < 4; i++) {
            lit += row(d.findViewById(R.id.rvPractice), i, R.id.ivStar).isSelected() ? 1 : 0;
        }
        return lit;
    }

    @Test
    public void keysAddReduceScrollAndIconsOpenScreens() {
        PianoActivity a = Robolectric.setupActivity(PianoActivity.class);
        PianoBaseBinding b = a.mDataBinding;
        int count = b.keyBoard.getKeyCount();
        b.ivPianoAdd.performClick();
        b.ivPianoReduce.performClick();
        b.ivPianoReduce.performClick();
        // From a starting count n, one add and two reduces give n + 1, then n, then n - 1.
        assertEquals(count - 1, b.keyBoard.getKeyCount());
        // Reads the scroll bar's private mRatio by reflection and expects exactly the key count
        // divided by 52, with zero tolerance.
        assertEquals((count - 1) / 52f, (float) ReflectionHelpers.getField(b.keyBoardProgress, "mRatio"), 0);
        // A touch down at x equal to the bar's width, its right edge, should scroll the keyboard
        // fully, to progress 1.
        b.keyBoardProgress.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, b.keyBoardProgress.getWidth(), 1, 0));
        assertEquals(1f, b.keyBoard.getProgress(), 0);

        b.ivPianoMusicList.performClick();
        assertEquals(MusicListActivity.class.getName(), started(a));
        b.ivPianoRecordList.performClick();
        assertEquals(RecordListActivity.class.getName(), started(a));
    }

    @Test
    public void recordingRefusesShortTakesThenNamesTheFile() throws Exception {
        // Without this grant the record button would find RECORD_AUDIO missing.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PianoActivity a = Robolectric.setupActivity(PianoActivity.class);
        PianoBaseBinding b = a.mDataBinding;
        b.ivPianoRecordStart.performClick();
        // One second of looper time should tick the record timer to 00:01 and show the recording
        // bar.
        idle(1000);
        assertEquals(View.VISIBLE, b.llRecording.getVisibility());
        assertEquals("00:01", b.tvRecordTime.getText().toString());
        b.ivPianoRecordStop.performClick();
        // About one second is under the 3 s minimum the toast names, so the stop is refused.
        assertEquals("Recording too short: at least 3 seconds", toast());

        // 2.5 s more brings the take to about 3.5 s, past the minimum.
        idle(2500);
        // Creates taken.wav first so the first name tried in the dialog collides; createNewFile
        // gives false if the file is already there, failing the test.
        assertTrue(new File(AudioRecorder.getInstance().getRecFolder(), "taken.wav").createNewFile());
        b.ivPianoRecordStop.performClick();
        // The path of the unnamed take is read before naming, so the test can check that the take
        // is gone afterwards.
        File take = new File(AudioRecorder.getInstance().recFilePath);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText name = dialog.findViewById(R.id.etName);
        name.setText("taken");
        dialog.findViewById(R.id.ivRecordConfirm).performClick();
        assertEquals(a.getString(R.string.piano_file_name_exist_tip), toast());
        name.setText("mine");
        dialog.findViewById(R.id.ivRecordConfirm).performClick();
        // A free name must both remove the unnamed take and close the dialog.
        assertFalse(take.exists() || ShadowDialog.getLatestDialog().isShowing());
        // The renamed file must hold at least 44 bytes of recorded data.
        assertTrue(new File(take.getParent(), "mine.wav").length() >= 44);
    }

    @Test
    public void libraryShowsCategoriesTogglesFavouritesAndOpensTraining() {
        MusicListActivity a = Robolectric.setupActivity(MusicListActivity.class);
        RecyclerView tabs = a.mDataBinding.rvTab;
        RecyclerView songs = a.mDataBinding.rvMusicList;
        MusicListAdapter adapter = (MusicListAdapter) songs.getAdapter();
        // The library opens on the children's songs tab.
        assertEquals(MidFileProvider.getChildrenSong(), adapter.getData());
        ((View) row(tabs, 2, R.id.ivImg).getParent()).performClick();
        assertEquals(MidFileProvider.getDance(), adapter.getData());
        assertTrue(row(tabs, 2, R.id.ivImg).isSelected() && !row(tabs, 0, R.id.ivImg).isSelected());
        // getCreatedFromResId tells which drawable resource the first song's icon was loaded from.
        assertEquals(R.drawable.aa0111_26, shadowOf(((ImageView) row(songs, 0, R.id.ivImg)).getDrawable()).getCreatedFromResId());

        row(songs, 0, R.id.ivCollect).performClick();
        // Fresh helper instances are read, so the check sees what the helpers stored, not the
        // adapter's state; one tap collects both the song and its icon.
        assertEquals(Collections.singletonList(adapter.getItem(0)), new MusicCollectHelper().getCollectList());
        assertEquals(Collections.singletonList(R.drawable.aa0111_26), new IconCollectHelper().getCollectList());
        row(songs, 0, R.id.ivCollect).performClick();
        // A second tap on the same row removes both entries again.
        assertTrue(new MusicCollectHelper().getCollectList().isEmpty() && new IconCollectHelper().getCollectList().isEmpty());

        row(songs, 1, R.id.ivMusicListAppreciate).performClick();
        // The appreciate icon opens training with the mode icon unselected, while tapping the row
        // itself opens it selected.
        assertFalse(created(a).mDataBinding.ivPianoTrainMode.isSelected());
        ((View) row(songs, 1, R.id.tvName).getParent()).performClick();
        assertTrue(created(a).mDataBinding.ivPianoTrainMode.isSelected());
    }

    @Test
    public void appreciatePlaysToTheEndThenReplaysOrSwitchesToPractice() throws Exception {
        PianoTrainActivity a = train(PlayMode.APPRECIATE);
        SeekBar progress = a.mDataBinding.pbProgress;
        Dialog d = playToEnd();
        // At the end the bar must be full and its max above zero, so an empty song cannot pass.
        assertTrue(progress.getMax() > 0 && progress.getProgress() == progress.getMax());
        d.findViewById(R.id.ivAppreciateAgain).performClick();
        assertFalse(d.isShowing());
        // Progress strictly between 0 and max shows playback restarted from the start instead of
        // staying at the end.
        waitFor(() -> progress.getProgress() > 0 && progress.getProgress() < progress.getMax());
        d.findViewById(R.id.ivAppreciateTry).performClick();
        assertTrue(a.isFinishing());
        // Try must finish this screen and start a new training whose mode icon is selected.
        assertTrue(created(a).mDataBinding.ivPianoTrainMode.isSelected());
    }

    @Test
    public void practiceShowsStarsForTheScoreAndGoesToTheNextSong() throws Exception {
        PianoTrainActivity a = train(PlayMode.PRACTICE);
        SeekBar progress = a.mDataBinding.pbProgress;
        Dialog d = playToEnd();
        // The Yankee song's bar length, kept to detect the switch; this only works because the two
        // songs differ in length.
        int yankee = progress.getMax();
        assertEquals("Score: 0 points", ((TextView) d.findViewById(R.id.tvScore)).getText().toString());
        // No key was played, so the score is 0 and no star is lit.
        assertEquals(0, stars(d));
        d.findViewById(R.id.ivPracticeNext).performClick();
        // Waits until the bar has another length and has started moving, showing the other song is
        // playing.
        waitFor(() -> progress.getMax() != yankee && progress.getProgress() > 0);
        PracticeDialog p = new PracticeDialog(a);
        p.setScore(50);
        p.show();
        // A new dialog given a score of 50 lights 2 stars.
        assertEquals(2, stars(p));
    }

    @Test
    public void trainingRecordGroupRecordsIntoPianoRec() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PianoTrainActivity a = train(PlayMode.APPRECIATE);
        a.mDataBinding.ivPianoTrainStart.performClick();
        // 3.5 s of looper time shows whole seconds only, 00:03.
        idle(3500);
        assertEquals("00:03", a.mDataBinding.tvPianoTrainTime.getText().toString());
        a.mDataBinding.ivPianoTrainStop.performClick();
        File take = new File(AudioRecorder.getInstance().recFilePath);
        // The take lands in the pianoRec folder and holds at least 44 bytes.
        assertTrue(take.getParent().endsWith("/pianoRec") && take.length() >= 44);
        a.mDataBinding.ivPianoRecordList.performClick();
        assertEquals(RecordListActivity.class.getName(), started(a));
    }
}
