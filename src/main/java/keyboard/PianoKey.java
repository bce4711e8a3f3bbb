/*
 * Holds one on-screen key's mutable state as public fields with no logic; keyboard code reads and
 * writes them directly, and tests find keys through bounds.
 */
package keyboard;

import android.graphics.RectF;

/**
 * One key of the piano keyboard. keyCode is the MIDI note number; highlighted marks a prompted
 * key until it is pressed.
 */
public class PianoKey {
    public int keyCode;
    public boolean highlighted;
    public boolean black;
    public boolean pressed;
    /** The key's area in the keyboard view, set by the keyboard on layout and scroll. */
    public final RectF bounds = new RectF();
}
