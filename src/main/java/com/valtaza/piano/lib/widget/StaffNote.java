/*
 * A plain mutable holder, filled by callers and read by StaffView for drawing and judging.
 */
package com.valtaza.piano.lib.widget;

/**
 * One note of a staff exercise: its MIDI key code, and whether it sits on the bass (low) staff.
 */
public class StaffNote {
    public int code;
    public boolean isLow;
}
