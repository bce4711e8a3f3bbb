/*
 * Base for parsed events, holding the absolute tick that MidiProcessor sorts and converts to
 * milliseconds.
 */
package com.valtaza.midi.lib.mid.event;

/**
 * An event of a MIDI track at its absolute tick.
 */
public abstract class MidiEvent {
    private final long tick;

    protected MidiEvent(long tick) {
        this.tick = tick;
    }

    public long getTick() {
        return tick;
    }
}
