/*
 * Exercises the MIDI library against songs bundled as assets. The category lists must point at
 * real .mid assets, and parsing must yield matching note-on and note-off counts. Input that is not
 * MIDI must be refused. The processor must deliver NoteOn events in tick order and resume after a
 * stop. Imported song entries must persist in a named preferences file without duplicates. Assets
 * are opened through the application's AssetManager after each bean's URI is mapped to an asset
 * path.
 */
package com.valtaza.midi.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.SPUtils;
import com.valtaza.midi.lib.mid.MidiFile;
import com.valtaza.midi.lib.mid.event.MidiEvent;
import com.valtaza.midi.lib.mid.event.NoteOff;
import com.valtaza.midi.lib.mid.event.NoteOn;
import com.valtaza.midi.lib.mid.util.MidiEventListener;
import com.valtaza.midi.lib.mid.util.MidiProcessor;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidFileProvider;
import com.valtaza.midi.lib.model.MidImportFileManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stark.common.basic.utils.AssetUtil;

@RunWith(RobolectricTestRunner.class)
public class MidiLibTest {

    @Test
    public void eachCategoryListsItsAssetSongs() {
        List<List<MidFileBean>> categories = Arrays.asList(MidFileProvider.getHot(),
                MidFileProvider.getChildrenSong(), MidFileProvider.getClassic(), MidFileProvider.getDance(),
                MidFileProvider.getMore());
        for (List<MidFileBean> songs : categories) {
            // Each category must hold between 3 and 16 songs, and every bean must be an asset
            // whose URI ends with its file name plus .mid, which is how open later finds the file.
            assertTrue(songs.size() >= 3 && songs.size() <= 16);
            for (MidFileBean song : songs) {
                assertTrue(song.isAssetFile());
                assertTrue(song.getFileUriStr().endsWith("/" + song.getFileName() + ".mid"));
            }
        }
        // Pins the order of the children list: index 4 must be this known song.
        assertEquals("Twinkle Twinkle Little Star", MidFileProvider.getChildrenSong().get(4).getFileName());
    }

    private MidiFile open(MidFileBean song) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The stream is closed by try-with-resources before the MidiFile is used, so the
        // constructor must read everything it needs eagerly.
        try (InputStream in = context.getAssets().open(AssetUtil.getAssetFilePathFromAssetUri(song.getFileUriStr()))) {
            return new MidiFile(in);
        }
    }

    @Test
    public void readsTracksAndNotesAndTurnsZeroVelocityIntoNoteOff() throws Exception {
        for (MidFileBean song : MidFileProvider.getChildrenSong()) {
            MidiFile file = open(song);
            assertTrue(file.getTrackCount() >= 1);
            int on = 0;
            int off = 0;
            for (List<MidiEvent> track : file.getTracks()) {
                for (MidiEvent event : track) {
                    // Counting by class works only if the parser turns zero-velocity NoteOn events
                    // into NoteOff; otherwise those note ends would inflate the on count above the
                    // off count.
                    on += event instanceof NoteOn ? 1 : 0;
                    off += event instanceof NoteOff ? 1 : 0;
                }
            }
            assertTrue(on > 10);
            assertEquals(on, off);
            // countNoteContainEvent must agree with the number of NoteOn events found by walking
            // every track.
            assertEquals(on, file.countNoteContainEvent());
        }
    }

    @Test(expected = java.io.IOException.class)
    public void refusesAFileThatIsNotMidi() throws Exception {
        // A stream without the MIDI header must make the constructor throw IOException rather than
        // fail later.
        new MidiFile(new java.io.ByteArrayInputStream("not a midi file".getBytes()));
    }

    @Test
    public void processorDeliversNotesInOrderAndResumesWhereItStopped() throws Exception {
        MidiFile file = open(MidFileProvider.getHot().get(3));
        MidiProcessor processor = new MidiProcessor(file);
        List<MidiEvent> events = new ArrayList<>();
        List<Boolean> starts = new ArrayList<>();
        // Both latches count down on the same events: the first opens after 3 NoteOn events and
        // the second after 6 in total, so the second wait covers at least 3 more notes after the
        // restart.
        CountDownLatch firstNotes = new CountDownLatch(3);
        CountDownLatch moreNotes = new CountDownLatch(6);
        // Registered for NoteOn only; the strictly increasing tick check at the end therefore
        // assumes this song never starts two notes on one tick among the notes heard.
        processor.registerEventListener(new MidiEventListener() {
            @Override
            public void onStart(boolean fromBeginning) {
                starts.add(fromBeginning);
            }

            @Override
            public void onEvent(MidiEvent event, long ms) {
                events.add(event);
                firstNotes.countDown();
                moreNotes.countDown();
            }

            @Override
            public void onStop(boolean isFinished) {
            }
        }, NoteOn.class);
        // The processor delivers events from its own thread in real time, so the test waits on
        // latches rather than idling the looper.
        processor.start();
        assertTrue(firstNotes.await(5, TimeUnit.SECONDS));
        processor.stop();
        // After stop, a 300 ms grace lets any in-flight event land; the further 500 ms must then
        // add none, which shows that stop halts delivery.
        Thread.sleep(300);
        int heard = events.size();
        Thread.sleep(500);
        assertEquals(heard, events.size());
        processor.start();
        assertTrue(moreNotes.await(5, TimeUnit.SECONDS));
        processor.stop();
        // onStart reports true for the first start and false for the restart, so the second start
        // resumes instead of rewinding.
        assertEquals(Arrays.asList(true, false), starts);
        for (int i = 1; i < events.size(); i++) {
            assertTrue(events.get(i).getTick() > events.get(i - 1).getTick());
        }
    }

    @Test
    public void importedFilesAreKeptInPreferencesWithoutDuplicates() {
        // Two equal beans, added once as a batch and again singly, must collapse to one entry, so
        // duplicates are detected by value rather than by object identity.
        MidFileBean bean = new MidFileBean();
        bean.setFileUriStr("content://songs/1");
        bean.setFileName("Imported");
        MidFileBean same = new MidFileBean();
        same.setFileUriStr("content://songs/1");
        same.setFileName("Imported");
        MidImportFileManager manager = MidImportFileManager.getInstance();
        manager.addMidFileBeans(Arrays.asList(bean, same));
        manager.addMidFileBean(same);
        assertEquals(1, manager.getFileBeanList().size());
        // The list is stored as text under key_import_mid_files in the importMid preferences;
        // deleting with an equal but different object must still leave the empty list "[]".
        assertTrue(SPUtils.getInstance("importMid").getString("key_import_mid_files").contains("content://songs/1"));
        manager.delMidFileBean(same);
        assertEquals("[]", SPUtils.getInstance("importMid").getString("key_import_mid_files"));
    }
}
