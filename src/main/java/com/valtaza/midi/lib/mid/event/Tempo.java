/*
 * A tempo change read from a three-byte meta event. MidiProcessor uses mpqn for the time after
 * this event's tick.
 */
package com.valtaza.midi.lib.mid.event;

/**
 * A tempo change: microseconds per quarter note.
 */
public class Tempo extends MidiEvent {
    public static final int DEFAULT_MPQN = 500000;
    private final int mpqn;

    public Tempo(long tick, int mpqn) {
        super(tick);
        this.mpqn = mpqn;
    }

    public int getMpqn() {
        return mpqn;
    }
}
