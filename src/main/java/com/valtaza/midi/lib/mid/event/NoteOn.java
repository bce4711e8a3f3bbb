/*
 * A key press with nonzero velocity. Only the note number is kept, and MidiFile counts these as
 * notes.
 */
package com.valtaza.midi.lib.mid.event;

public class NoteOn extends MidiEvent {
    private final int noteValue;

    public NoteOn(long tick, int noteValue) {
        super(tick);
        this.noteValue = noteValue;
    }

    /**
     * The MIDI note number, 0..127.
     */
    public int getNoteValue() {
        return noteValue;
    }
}
