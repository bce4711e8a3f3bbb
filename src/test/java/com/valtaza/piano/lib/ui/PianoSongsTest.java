/*
 * Tests the song screens end to end. It covers the song list's categories, importing and deleting
 * user files, and launching training. It covers the training screen in appreciate and practice
 * modes, its end-of-song dialogs and the move to the next song. It also covers the free piano's
 * key count, navigation, recording permission, and saving or discarding takes. MIDI playback runs
 * on a real-time thread, so waitFor pairs real sleeps with equal advances of the main looper's
 * clock. Activities started by one screen are built from the intent the shadow recorded.
 */
package com.valtaza.piano.lib.ui;

import static android.app.AlertDialog.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.valtaza.media.recorder.*;
import com.valtaza.midi.lib.model.*;
import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoSongPlayer.PlayMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import cilxx.yxjj.sedr.R;
import databinding.*;
import stark.common.basic.utils.AssetUtil;

@RunWith(RobolectricTestRunner.class)
public class PianoSongsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /** Hot's first song, then the shortest asset song. */
    private final List<MidFileBean> songs = asList(MidFileProvider.getHot().get(0), MidFileProvider.getMore().get(3));

    /** Waits in real time (the MIDI processor's), the main looper's clock keeping pace. */
    private static void waitFor(BooleanSupplier done) throws Exception {
        // Up to 2000 rounds of 10 ms, about 20 seconds, before the final assertion fails.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    private static View row(RecyclerView rv, int pos) {
        rv.measure(0, 0);
        // Laid out 3000 px tall so that the category and song rows the tests touch have holders.
        rv.layout(0, 0, 1000, 3000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String toast() {
        return text(ShadowToast.getLatestToast().getView().findViewById(android.R.id.message));
    }

    /** Builds the training screen the activity started and waits until its song plays. */
    private static ActivityController<PianoSongTrainActivity> train(Context from, String song, PlayMode mode) throws Exception {
        // Built from the next started intent, which the shadow hands out once, so the screen
        // receives the song list, index and mode that the previous screen or start() passed.
        ActivityController<PianoSongTrainActivity> c = Robolectric.buildActivity(PianoSongTrainActivity.class,
                shadowOf((ContextWrapper) from).getNextStartedActivity()).setup();
        ActivityPianoSongTrainBinding b = c.get().mDataBinding;
        // Progress above zero is taken as the sign that playback has begun.
        waitFor(() -> b.pbProgress.getProgress() > 0);
        assertEquals(song, text(b.tvSongName));
        assertEquals(mode, b.songPlayer.getMode());
        return c;
    }

    /** A document picker's provider: serves the cache's files by name, as a stream to close. */
    public static class Picked extends ContentProvider {
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the cache file named by the URI's last path segment, read-only; queries, types
            // and changes are not served.
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            return null;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    @Test
    public void songListImportDeleteAndTraining() throws Exception {
        PianoSongListActivity a = Robolectric.buildActivity(PianoSongListActivity.class).setup().get();
        RecyclerView cats = a.findViewById(R.id.rvCategory), rv = a.findViewById(R.id.rvSong);
        List<MidFileBean> hot = MidFileProvider.getHot(), mine = MidImportFileManager.getInstance().getFileBeanList();
        List<List<MidFileBean>> lists = asList(hot, MidFileProvider.getChildrenSong(), MidFileProvider.getClassic(),
                MidFileProvider.getDance(), mine, MidFileProvider.getMore(), hot);
        // Walks the categories from the end. At i = 6 it checks the initial state, where hot is
        // selected because the last entry of lists repeats hot. It then clicks rows 5 down to 0. i
        // % 6 and (i + 1) % 6 check that the clicked row is selected and its neighbour is not.
        // Index 4 is the imported list.
        for (int i = 6; i >= 0; i--) {
            if (i < 6) {
                row(cats, i).performClick();
            }
            assertTrue(row(cats, i % 6).isSelected() && !row(cats, (i + 1) % 6).isSelected());
            assertEquals(lists.get(i), ((adapter.PianoSongAdapter) rv.getAdapter()).getData());
        }
        // A long press on an asset song opens no delete dialog.
        row(rv, 0).performLongClick();
        assertNull(dialog());

        File mid = new File(a.getCacheDir(), "Tune.mid"), txt = new File(a.getCacheDir(), "a.txt");
        Files.copy(a.getAssets().open(AssetUtil.getAssetFilePathFromAssetUri(songs.get(1).getFileUriStr())), mid.toPath());
        Files.write(txt.toPath(), "not midi".getBytes());
        a.findViewById(R.id.ivImportMusic).performClick();
        Intent data = new Intent();
        data.setClipData(ClipData.newRawUri("", Uri.fromFile(txt)));
        // Registers Picked under the authority picked so the content URI resolves.
        Robolectric.setupContentProvider(Picked.class, "picked");
        data.getClipData().addItem(new ClipData.Item(Uri.parse("content://picked/Tune.mid")));
        // Returns the picker's result to the activity as if the user had chosen both files, the
        // text file being the clip's first item.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        // Import runs in the background and ends with the imported category, position 4, selected.
        waitFor(() -> row(cats, 4).isSelected());
        assertEquals(1, mine.size());
        assertEquals("Tune", text(row(rv, 0).findViewById(R.id.tvName)));
        row(rv, 0).performLongClick();
        dialog().getButton(BUTTON_POSITIVE).performClick();
        assertTrue(mine.isEmpty());
        // Deleting the only imported song empties the list and makes the include view visible.
        assertEquals(View.VISIBLE, a.findViewById(R.id.include).getVisibility());

        row(cats, 0).performClick();
        row(rv, 1).findViewById(R.id.btnAppreciate).performClick();
        // The appreciate and practice buttons on rows 1 and 2 open training with that row's song
        // in the matching mode.
        train(a, hot.get(1).getFileName(), PlayMode.APPRECIATE).pause();
        row(rv, 2).findViewById(R.id.btnPractice).performClick();
        train(a, hot.get(2).getFileName(), PlayMode.PRACTICE).pause();
    }

    @Test
    public void trainingEndsWithDialogsSwitchesModeAndWraps() throws Exception {
        // Starting at index 1 plays Yankee Doodle first, so moving to the next song later wraps to
        // index 0.
        PianoSongTrainActivity.start(app, songs, 1, PlayMode.APPRECIATE);
        ActivityController<PianoSongTrainActivity> c = train(app, "Yankee Doodle", PlayMode.APPRECIATE);
        ActivityPianoSongTrainBinding b = c.get().mDataBinding;
        PianoKeyBoard kb = b.songPlayer.getPianoKeyBoard();
        boolean[] played = {false};
        waitFor(() -> {
            // Scans MIDI notes 21 to 108, the 88 keys of a full piano, on every wait round,
            // because keys are pressed only while their notes sound.
            for (int code = 21; code <= 108; code++) {
                played[0] |= kb.getKeyByKeycode(code).pressed;
            }
            return dialog() != null;
        });
        assertTrue(played[0]);
        // At the end, progress stands at its maximum of 28 for this song.
        assertEquals(28, b.pbProgress.getMax());
        assertEquals(28, b.pbProgress.getProgress());
        // The ending dialog's negative button replays the song; the positive button finishes the
        // screen and starts practice of the same song, as the next train call expects.
        assertEquals(app.getString(R.string.piano_listen_again), text(dialog().getButton(BUTTON_NEGATIVE)));
        dialog().getButton(BUTTON_POSITIVE).performClick();
        assertTrue(c.get().isFinishing());
        c.pause();

        c = train(c.get(), "Yankee Doodle", PlayMode.PRACTICE);
        ActivityPianoSongTrainBinding p = c.get().mDataBinding;
        int keys = p.songPlayer.getPianoKeyBoard().getKeyCount();
        // Adding one key and then removing two leaves one key fewer than at the start.
        p.ivAddKey.performClick();
        p.ivReduceKey.performClick();
        p.ivReduceKey.performClick();
        assertEquals(keys - 1, p.songPlayer.getPianoKeyBoard().getKeyCount());
        // The old dialog is cleared so that waitFor waits for the practice result dialog, whose
        // message carries the player's score.
        ShadowDialog.reset();
        waitFor(() -> dialog() != null);
        String score = app.getString(R.string.piano_practise_dialog_content, p.songPlayer.getScore());
        assertEquals(score, shadowOf(dialog()).getMessage().toString());
        // Confirming moves on to the next song, wrapping from index 1 back to index 0.
        dialog().getButton(BUTTON_POSITIVE).performClick();
        waitFor(() -> text(p.tvSongName).equals(songs.get(0).getFileName()));
        // Tapping the mode label restarts the current song in the other mode, which is appreciate
        // here.
        p.tvTrainMode.performClick();
        c.pause();
        train(c.get(), songs.get(0).getFileName(), PlayMode.APPRECIATE).pause();
    }

    @Test
    public void freePianoKeysIconsAndDeniedPermission() {
        ActivityController<PianoFreeTrainActivity> c = Robolectric.buildActivity(PianoFreeTrainActivity.class).setup();
        PianoFreeTrainActivity a = c.get();
        ActivityPianoFreeTrainBinding b = a.mDataBinding;
        int keys = b.pianoView.getKeyCount();
        b.ivAdd.performClick();
        assertEquals(keys + 1, b.pianoView.getKeyCount());
        b.ivMinus.performClick();
        b.ivMinus.performClick();
        assertEquals(keys - 1, b.pianoView.getKeyCount());
        // The progress widget's private mRatio, read by reflection, must match the keyboard's
        // ratio of keys in the screen after the count changes.
        assertEquals(b.pianoView.getRatioKeyCountInScreen(), (float) ReflectionHelpers.getField(b.pianoProgress, "mRatio"), 0);
        b.ivSongList.performClick();
        b.ivRecList.performClick();
        // The recordings list comes out first although it was clicked second, because the shadow
        // hands back the latest started activity first.
        assertEquals(PianoRecListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PianoSongListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        b.ivRecord.performClick();
        // utilcode asks for the permission through its own transparent activity, so that activity
        // is built from the started intent to see the request.
        Activity t = Robolectric.buildActivity(UtilsTransActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest req = shadowOf(t).getLastRequestedPermission();
        assertEquals(asList(android.Manifest.permission.RECORD_AUDIO), asList(req.requestedPermissions));
        // Answering denied leaves the recorder idle and shows a dialog explaining the permission.
        t.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertEquals(RecordState.IDLE, AudioRecorder.getInstance().state);
        assertEquals(a.getString(R.string.piano_req_rec_audio_per_tip), shadowOf(dialog()).getMessage().toString());
        c.destroy();
    }

    @Test
    public void freePianoRecordingIsRenamedOrDiscarded() throws Exception {
        ActivityController<PianoFreeTrainActivity> c = Robolectric.buildActivity(PianoFreeTrainActivity.class).setup();
        PianoFreeTrainActivity a = c.get();
        AudioRecorder recorder = AudioRecorder.getInstance();
        View rec = a.findViewById(R.id.ivRecord);
        // With the permission granted up front, the clicks start and stop recording directly.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        rec.performClick();
        assertEquals(RecordState.RECORDING, recorder.state);
        rec.performClick();
        // Stopping at once is refused with a toast naming 3 seconds, and recording continues;
        // after the clock advances 3000 ms, the third click stops it and opens the naming dialog.
        assertEquals(a.getString(R.string.piano_rec_time_too_short_tip_fmt, 3), toast());
        ShadowSystemClock.advanceBy(Duration.ofMillis(3000));
        rec.performClick();
        File take = new File(recorder.recFilePath);
        Dialog d = ShadowDialog.getLatestDialog();
        // taken.wav is created beside the take so that renaming to taken collides.
        new File(take.getParent(), "taken.wav").createNewFile();
        EditText name = d.findViewById(R.id.etName);
        // The name field holds the generated file name without .wav.
        assertEquals(take.getName(), name.getText() + ".wav");
        name.setText("taken");
        d.findViewById(R.id.tvConfirm).performClick();
        assertEquals(a.getString(R.string.piano_file_name_exist_tip), toast());
        name.setText("tune");
        d.findViewById(R.id.tvConfirm).performClick();
        // A free name renames the take and closes the dialog.
        assertFalse(d.isShowing() || take.exists());
        assertTrue(new File(take.getParent(), "tune.wav").exists());

        rec.performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(3000));
        rec.performClick();
        take = new File(recorder.recFilePath);
        assertTrue(take.exists());
        // Cancelling the naming dialog deletes the new take.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertFalse(take.exists());
        c.destroy();
    }
}
