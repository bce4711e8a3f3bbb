/*
 * Records through the singleton recorder into a named folder and checks three things. The
 * minimum-duration flag turns true only once virtual time reaches minRecDuration. The file written
 * is a WAV whose canonical 44-byte header declares a data size equal to the payload. Listeners see
 * RECORDING and then IDLE.
 */
package com.valtaza.media.recorder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {

    @Test
    public void recordsWavIntoItsFolderAndIsEnoughOnlyAfterMin() throws Exception {
        AudioRecorder recorder = AudioRecorder.getInstance();
        recorder.setRecFolder("/pianoRec");
        recorder.minRecDuration = 3000;
        List<RecordState> states = new ArrayList<>();
        recorder.addListener(states::add);

        recorder.startRecord();
        assertFalse(recorder.isDurationEnough());
        // The flag is false right after start and true after 3000 ms of virtual time, matching the
        // minRecDuration set above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(recorder.isDurationEnough());
        // A short real-time sleep lets the capture run long enough that the data chunk is not
        // empty.
        Thread.sleep(200);
        recorder.stopRecord();

        File wav = new File(recorder.recFilePath);
        assertEquals(recorder.getRecFolder(), wav.getParent());
        assertTrue(wav.getName().endsWith(".wav"));
        byte[] data = Files.readAllBytes(wav.toPath());
        // In a canonical 44-byte WAV header, RIFF sits at offset 0, WAVE at 8 and data at 36;
        // offset 40 holds the little-endian data size, so size plus 44 equals the file length.
        assertEquals("RIFFWAVEdata", new String(data, 0, 4) + new String(data, 8, 4) + new String(data, 36, 4));
        int dataSize = ByteBuffer.wrap(data, 40, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
        assertTrue(dataSize > 0);
        assertEquals(data.length - 44, dataSize);
        assertEquals(List.of(RecordState.RECORDING, RecordState.IDLE), states);
    }
}
