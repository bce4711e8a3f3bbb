/*
 * Holds the key-code ranges of the two staffs and picks random white keys within them for
 * exercises.
 */
package com.valtaza.piano.lib.widget;

import java.util.Random;

/**
 * Note ranges of the two staffs, as MIDI key codes of white keys: the bass staff from E2 to C4,
 * the treble staff from C4 to A5.
 */
public class StaffConst {
    public static final int LOW_MIN = 40;
    public static final int LOW_MAX = 60;
    public static final int HIGH_MIN = 60;
    public static final int HIGH_MAX = 81;
    private static final Random RANDOM = new Random();

    public static boolean isWhiteKey(int code) {
        // The pitch class comes from code % 12: 60 gives 0, a white key, and 61 gives 1, a black
        // key.
        switch (code % 12) {
            case 1: case 3: case 6: case 8: case 10:
                return false;
            default:
                return true;
        }
    }

    public static int randomGetLow() {
        return randomWhite(LOW_MIN, LOW_MAX);
    }

    public static int randomGetHigh() {
        return randomWhite(HIGH_MIN, HIGH_MAX);
    }

    private static int randomWhite(int min, int max) {
        int code;
        // Rejection sampling over the inclusive range. All the range bounds are white keys, so a
        // white key exists in each range and the loop ends.
        do {
            code = min + RANDOM.nextInt(max - min + 1);
        } while (!isWhiteKey(code));
        return code;
    }
}
