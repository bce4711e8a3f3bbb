/*
 * startRecord opens an AudioRecord on the microphone and starts a writer thread that streams its
 * samples into a file named by the time, leaving 44 bytes for a header. stopRecord clears a
 * volatile flag and waits for that thread to fill in the header and release the device, then
 * reports IDLE. State is set on the calling thread and passed to listeners on the main thread.
 * setRecFolder must be called before startRecord, since the file path is built from the folder it
 * sets.
 */
package com.valtaza.media.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.SystemClock;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import util.AppDirUtil;

/**
 * Records the microphone into a 16-bit mono PCM .wav file in the record folder (a folder under
 * AppDirUtil's root). One instance serves the app; listeners hear each state change on the main
 * thread.
 */
public class AudioRecorder {

    private static final int SAMPLE_RATE = 44100;
    /**
     * 44.1 kHz at 2 bytes per mono sample gives 88200 bytes per second.
     */
    private static final int BYTE_RATE = SAMPLE_RATE * 2;
    /**
     * Created on the first getInstance; synchronized so two threads never build two.
     */
    private static AudioRecorder sInstance;

    /** Shortest recording, in ms, that isDurationEnough accepts. */
    public int minRecDuration;
    /** The file being or last recorded. */
    public String recFilePath;
    /**
     * Updated by setState before listeners are told.
     */
    public RecordState state = RecordState.IDLE;

    /**
     * Copy-on-write, so listeners can be added or removed while a notification is iterating.
     */
    private final List<RecorderListener> mListeners = new CopyOnWriteArrayList<>();
    private String mRecFolder;
    private long mStartTime;
    private long mStopTime;
    /**
     * Written by the caller and read by the writer thread; volatile makes the stop visible to its
     * loop.
     */
    private volatile boolean mRecording;
    /**
     * Joined in stopRecord, so the file is complete when that returns.
     */
    private Thread mWriter;

    public static synchronized AudioRecorder getInstance() {
        if (sInstance == null) {
            sInstance = new AudioRecorder();
        }
        return sInstance;
    }

    /** Sets the folder, relative to the app's root (e.g. "/pianoRec"), and creates it. */
    public void setRecFolder(String folder) {
        mRecFolder = AppDirUtil.getRootDir() + folder;
        FileUtils.createOrExistsDir(mRecFolder);
    }

    /** The absolute folder, without a trailing separator. */
    public String getRecFolder() {
        return mRecFolder;
    }

    public void startRecord() {
        // A second start while recording keeps the current file.
        if (state == RecordState.RECORDING) {
            return;
        }
        // Named by the current time to the millisecond, so starts in different milliseconds get
        // different files.
        recFilePath = mRecFolder + File.separator
                + TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMdd_HHmmssSSS") + ".wav";
        // The smallest buffer the device allows for this format; the recorder gets twice that, and
        // the writer reads one minimum-sized chunk at a time.
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);
        record.startRecording();
        mStartTime = SystemClock.elapsedRealtime();
        mRecording = true;
        // Copied to a local, so the writer keeps its path even if recFilePath changes later.
        String path = recFilePath;
        mWriter = new Thread(() -> write(record, path, bufferSize));
        mWriter.start();
        setState(RecordState.RECORDING);
    }

    /** Stops and finishes the file before it returns. */
    public void stopRecord() {
        // Stopping while idle does nothing.
        if (state != RecordState.RECORDING) {
            return;
        }
        // Taken before the flag clears, so the measured length leaves out the time spent finishing
        // the file.
        mStopTime = SystemClock.elapsedRealtime();
        mRecording = false;
        try {
            mWriter.join();
        } catch (InterruptedException e) {
            // Keeps the interrupt status for the caller; the state still goes to IDLE.
            Thread.currentThread().interrupt();
        }
        setState(RecordState.IDLE);
    }

    public boolean isDurationEnough() {
        // With minRecDuration left at 0, every recording is long enough.
        return getRecordDuration() >= minRecDuration;
    }

    /** Length of the running (or last) recording in ms. */
    public long getRecordDuration() {
        // While recording it is measured up to now, afterwards up to the stop time; before any
        // recording both times are 0, so it reads 0.
        return (state == RecordState.RECORDING ? SystemClock.elapsedRealtime() : mStopTime) - mStartTime;
    }

    public void addListener(RecorderListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(RecorderListener listener) {
        mListeners.remove(listener);
    }

    /** Ends a running recording; the recorder stays usable. */
    public void release() {
        stopRecord();
    }

    private void setState(RecordState newState) {
        state = newState;
        // newState is captured, so a later change does not alter what these listeners receive.
        ThreadUtils.runOnUiThread(() -> {
            for (RecorderListener listener : mListeners) {
                listener.onStateChanged(newState);
            }
        });
    }

    /** Writes what the microphone gives, no faster than real time. */
    private void write(AudioRecord record, String path, int bufferSize) {
        byte[] buffer = new byte[bufferSize];
        long dataSize = 0;
        long start = System.nanoTime();
        try (RandomAccessFile out = new RandomAccessFile(path, "rw")) {
            // Drops any old content of a file with the same name.
            out.setLength(0);
            // A placeholder for the header, which needs the final data size and is written last.
            out.write(new byte[44]);
            while (mRecording) {
                // Reads only while the bytes written lag real time: after 100 ms the limit is 100
                // * 88200 / 1000 = 8820 bytes, and past it the thread sleeps 10 ms.
                if (dataSize >= (System.nanoTime() - start) / 1000000 * BYTE_RATE / 1000) {
                    Thread.sleep(10);
                    continue;
                }
                // AudioRecord.read reports errors as negative counts, which are skipped.
                int read = record.read(buffer, 0, buffer.length);
                if (read > 0) {
                    out.write(buffer, 0, read);
                    dataSize += read;
                }
            }
            // Back to the start to write the header now that dataSize is known.
            out.seek(0);
            out.write(wavHeader(dataSize));
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit, including an IOException, so the microphone is always released.
            record.stop();
            record.release();
        }
    }

    private static byte[] wavHeader(long dataSize) {
        // A 44-byte little-endian WAV header: RIFF size 36 plus data, a 16-byte fmt chunk with
        // format 1, 1 channel, the sample rate, byte rate, block align 2 and 16 bits, then the
        // data size; one second of sound gives 88200 data bytes and a RIFF size of 88236.
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt((int) (36 + dataSize)).put("WAVEfmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(BYTE_RATE)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt((int) dataSize);
        return header.array();
    }
}
