/*
 * The two states AudioRecorder moves between; startRecord and stopRecord switch them.
 */
package com.valtaza.media.recorder;

/** State of the AudioRecorder. */
public enum RecordState {
    IDLE,
    RECORDING
}
