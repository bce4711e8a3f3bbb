/*
 * Callbacks run on the processor thread: onStart once, onEvent for each matching event with its
 * song time, then onStop.
 */
package com.valtaza.midi.lib.mid.util;

import com.valtaza.midi.lib.mid.event.MidiEvent;

/**
 * Hears a MidiProcessor on its own thread.
 */
public interface MidiEventListener {
    void onStart(boolean fromBeginning);

    void onEvent(MidiEvent event, long ms);

    void onStop(boolean finished);
}
