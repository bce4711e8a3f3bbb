/*
 * Maps a stored ordinal back to a clef choice, falling back to HIGH for anything outside 0..2,
 * such as -1 or 3.
 */
package com.valtaza.piano.lib.model;

/**
 * The clef of the staff exercise: treble (HIGH), bass (LOW), or either at random (ALL).
 */
public enum StaffClefType {
    HIGH, LOW, ALL;

    /**
     * The clef stored as an ordinal; HIGH for a value out of range.
     */
    public static StaffClefType get(int ordinal) {
        StaffClefType[] types = values();
        return ordinal >= 0 && ordinal < types.length ? types[ordinal] : HIGH;
    }
}
