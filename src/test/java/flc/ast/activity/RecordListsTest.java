/*
 * Robolectric tests for the two recording lists, piano takes under pianoRec and beat records under
 * appHistory: newest-first order, play and pause toggling, delete, rename, share, saving to the
 * media store, the empty view and player release on leaving. Fixtures are real files under the
 * app's root folder whose content is their own name, each registered with ShadowMediaPlayer so the
 * lists can play it. The static helpers here are also used by PianoScreensTest. The record list
 * screen is awaited until it shows rows or its empty text before any row is touched.
 */
package flc.ast.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cilxx.yxjj.sedr.R;
import util.AppDirUtil;

@RunWith(RobolectricTestRunner.class)
public class RecordListsTest {

    /**
     * Writes the file name as its content so a saved copy can be compared by text, sets the
     * modified time that decides newest-first order, and registers 5000 ms of media info with no
     * preparation delay, since ShadowMediaPlayer rejects a data source it has no info for.
     */
    static File file(String folder, String name, long modified) throws Exception {
        File f = new File(AppDirUtil.getRootDir() + folder, name);
        // Creates the folder on first use; the result is ignored when it already exists.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(name.getBytes());
        }
        f.setLastModified(modified);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        return f;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 10 ms real sleep, each followed by running every due main-looper
        // task, about 3 s in all, so background threads can post their results; the test fails if
        // done is still false.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static View row(RecyclerView rv, int pos, int id) {
        // Measuring and laying the list out at 1000 x 2000 px makes it create holders for visible
        // rows; a position outside that area or past the data gives a null holder and a
        // NullPointerException.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    static String text(RecyclerView rv, int pos, int id) {
        return ((TextView) row(rv, pos, id)).getText().toString();
    }

    static void menu(RecyclerView rv, int pos, int item) {
        // Opens the row's more button, then runs the latest popup menu item by id; the ids are
        // list indexes, so 0 is delete, 1 rename, 2 share and 3 save, as the tests use them.
        row(rv, pos, R.id.flRecordListMore).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
    }

    static String toast() {
        // Reads the message view of the latest toast; throws if no toast was shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private RecordListActivity start() throws InterruptedException {
        RecordListActivity a = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        waitFor(() -> a.mDataBinding.listView.getAdapter().getItemCount() > 0 || a.mDataBinding.emptyText.getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void listsNewestFirstPlaysPausesAndDeletes() throws Exception {
        // Only the modified times differ in age, 1,000,000 against 2,000,000 ms, so new.wav must
        // come first.
        File old = file("/pianoRec", "old.wav", 1_000_000L);
        File recent = file("/pianoRec", "new.wav", 2_000_000L);
        RecordListActivity a = start();
        RecyclerView rv = a.mDataBinding.listView;
        assertEquals("new.wav", text(rv, 0, R.id.tvRecordListName));
        assertEquals("old.wav", text(rv, 1, R.id.tvRecordListName));

        row(rv, 0, R.id.ivRecordListPlay).performClick();
        // Play toggles the icon's selected state on, and a second tap turns it off.
        assertTrue(row(rv, 0, R.id.ivRecordListPlay).isSelected());
        row(rv, 0, R.id.ivRecordListPlay).performClick();
        assertFalse(row(rv, 0, R.id.ivRecordListPlay).isSelected());

        row(rv, 1, R.id.ivRecordListPlay).performClick();
        // Deletes new.wav while old.wav, at position 1, is playing.
        menu(rv, 0, 0);
        assertFalse(recent.exists());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, a.mDataBinding.emptyText.getVisibility());
        // old.wav moves up to position 0 and its play icon shows as not playing.
        assertFalse(row(rv, 0, R.id.ivRecordListPlay).isSelected());
        row(rv, 0, R.id.ivRecordListPlay).performClick();
        assertTrue(row(rv, 0, R.id.ivRecordListPlay).isSelected());
        menu(rv, 0, 0);
        assertFalse(old.exists());
        // Deleting the last row shows the empty text.
        assertEquals(View.VISIBLE, a.mDataBinding.emptyText.getVisibility());
    }

    @Test
    public void renameRefusesEmptyCutsLongRefusesTakenAndRenames() throws Exception {
        file("/pianoRec", "a.wav", 1_000_000L);
        File b = file("/pianoRec", "b.wav", 2_000_000L);
        RecordListActivity a = start();
        RecyclerView rv = a.mDataBinding.listView;
        menu(rv, 0, 1);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText name = dialog.findViewById(R.id.etName);
        // The dialog opens with the name without its extension.
        assertEquals("b", name.getText().toString());
        name.setText("");
        dialog.findViewById(R.id.ivRecordConfirm).performClick();
        // An empty name is refused with the tips text.
        assertEquals(a.getString(R.string.et_name_tips), toast());
        name.setText("abcdefghijklmnopqrstuvwxyz");
        // The field keeps only the first 24 characters: 26 letters a to z become a to x.
        assertEquals("abcdefghijklmnopqrstuvwx", name.getText().toString());
        name.setText("a");
        dialog.findViewById(R.id.ivRecordConfirm).performClick();
        // A name already used by a.wav is refused, and b.wav is left in place.
        assertEquals(a.getString(R.string.piano_file_name_exist_tip), toast());
        assertTrue(b.exists());
        name.setText("c");
        dialog.findViewById(R.id.ivRecordConfirm).performClick();
        // Renaming may finish off the main thread, so the test waits for the dialog to close.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(b.exists());
        assertTrue(new File(b.getParent(), "c.wav").exists());
        // The renamed file stays the newest, so it is still row 0.
        assertEquals("c.wav", text(rv, 0, R.id.tvRecordListName));
    }

    @Test
    public void sharesAndSavesIntoMediaStore() throws Exception {
        File f = file("/pianoRec", "take.wav", 1_000_000L);
        RecordListActivity a = start();
        RecyclerView rv = a.mDataBinding.listView;
        menu(rv, 0, 2);
        // Share starts a chooser whose wrapped intent is a SEND carrying a stream uri.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Captures what is written to the media audio uri with id 1, the one the first insert is
        // expected to return.
        shadowOf(a.getContentResolver()).registerOutputStream(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build(), out);
        menu(rv, 0, 3);
        // Saving is awaited until the success toast shows.
        waitFor(() -> ShadowToast.getLatestToast() != null && toast().equals(a.getString(R.string.preserve_success)));
        // The copied bytes must equal the fixture's content, which is its own name.
        assertEquals("take.wav", out.toString());
        assertEquals("take.wav", shadowOf(a.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Audio.Media.DISPLAY_NAME));
    }

    @Test
    public void emptyFolderShowsEmptyText() throws Exception {
        RecordListActivity a = start();
        // With no fixture files, the empty text shows and the list is hidden.
        assertEquals(View.VISIBLE, a.mDataBinding.emptyText.getVisibility());
        assertEquals(View.GONE, a.mDataBinding.listView.getVisibility());
    }

    @Test
    public void leavingEitherListWhilePlayingReleasesItsPlayer() throws Exception {
        file("/pianoRec", "take.wav", 1_000_000L);
        file("/appHistory", "beat.wav", 1_000_000L);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records every shadow player created from here on, across both screens.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ActivityController<RecordListActivity> list = Robolectric.buildActivity(RecordListActivity.class).setup();
        waitFor(() -> list.get().mDataBinding.listView.getAdapter().getItemCount() > 0);
        row(list.get().mDataBinding.listView, 0, R.id.ivRecordListPlay).performClick();
        // Full teardown while a row is playing.
        list.pause().stop().destroy();
        ActivityController<BeatRecordActivity> beats = Robolectric.buildActivity(BeatRecordActivity.class).setup();
        row(beats.get().mDataBinding.rvRecord, 0, R.id.ivRecordPlay).performClick();
        beats.pause().stop().destroy();
        assertEquals(2, players.size());
        for (ShadowMediaPlayer p : players) {
            // Exactly one player per screen, and each must be in the END state, which MediaPlayer
            // enters only after release.
            assertEquals(ShadowMediaPlayer.State.END, p.getState());
        }
    }

    @Test
    public void beatRecordsPlayRenameAndDelete() throws Exception {
        File beat = file("/appHistory", "beat.wav", 1_000_000L);
        file("/appHistory", "beat2.wav", 1_000_000L);
        BeatRecordActivity a = Robolectric.buildActivity(BeatRecordActivity.class).setup().get();
        RecyclerView rv = a.mDataBinding.rvRecord;
        row(rv, 1, R.id.ivRecordPlay).performClick();
        assertTrue(row(rv, 1, R.id.ivRecordPlay).isSelected());
        // Deleting row 0 while row 1 plays leaves one row, whose icon shows as not playing.
        menu(rv, 0, 0);
        assertFalse(row(rv, 0, R.id.ivRecordPlay).isSelected());
        row(rv, 0, R.id.ivRecordPlay).performClick();
        assertTrue(row(rv, 0, R.id.ivRecordPlay).isSelected());
        row(rv, 0, R.id.ivRecordPlay).performClick();
        assertFalse(row(rv, 0, R.id.ivRecordPlay).isSelected());

        menu(rv, 0, 1);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.etName)).setText("drum");
        dialog.findViewById(R.id.ivRecordConfirm).performClick();
        // Waits for the dialog to close, as in the record list rename.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        File drum = new File(beat.getParent(), "drum.wav");
        assertTrue(drum.exists());
        assertEquals("drum.wav", text(rv, 0, R.id.tvRecordName));

        menu(rv, 0, 0);
        assertFalse(drum.exists());
        // Deleting the last beat record shows the empty view.
        assertEquals(View.VISIBLE, a.mDataBinding.emptyView.getVisibility());
    }
}
