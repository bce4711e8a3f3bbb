/*
 * Callback that AudioRecorder calls once per state change, after the state is updated.
 */
package com.valtaza.media.recorder;

/** Hears the AudioRecorder's state changes, on the main thread. */
public interface RecorderListener {
    void onStateChanged(RecordState state);
}
