/*
 * Checks the staff exercise singleton. Counters and options it changes must land in the staff
 * preferences under fixed keys. next() must draw notes confined to the chosen clef's range.
 * Because the draws are random, 50 or 100 samples are taken so that an out-of-range or wrong-clef
 * note would very probably appear.
 */
package com.valtaza.piano.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.valtaza.piano.lib.model.StaffClefType;
import com.valtaza.piano.lib.model.StaffManager;
import com.valtaza.piano.lib.widget.StaffConst;
import com.valtaza.piano.lib.widget.StaffNote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StaffManagerTest {

    @Test
    public void settingsAreKeptAndNextGivesANoteOfTheChosenClef() {
        StaffManager manager = StaffManager.getInstance();
        SPUtils prefs = SPUtils.getInstance("staff");
        // The count is read first instead of being assumed to be zero, so the check holds whatever
        // count is already stored.
        int count = manager.getExerciseCount();
        manager.completeOneExercise();
        assertEquals(count + 1, prefs.getInt("key_exercise_count"));
        manager.setShowPrompt(false);
        assertFalse(prefs.getBoolean("key_show_prompt", true));
        manager.setStaffClefType(StaffClefType.LOW);
        assertEquals(StaffClefType.LOW.ordinal(), prefs.getInt("key_staff_type"));
        for (int i = 0; i < 50; i++) {
            StaffNote note = manager.next().get(0);
            // Low clef notes must carry isLow, stay within LOW_MIN..LOW_MAX and be white keys.
            assertTrue(note.isLow && note.code >= StaffConst.LOW_MIN && note.code <= StaffConst.LOW_MAX);
            assertTrue(StaffConst.isWhiteKey(note.code));
        }
        manager.setStaffClefType(StaffClefType.HIGH);
        for (int i = 0; i < 50; i++) {
            StaffNote note = manager.next().get(0);
            assertTrue(!note.isLow && note.code >= StaffConst.HIGH_MIN && note.code <= StaffConst.HIGH_MAX);
        }
        manager.setStaffClefType(StaffClefType.ALL);
        boolean low = false;
        boolean high = false;
        // With ALL selected, 100 draws must contain at least one low note and one high note.
        for (int i = 0; i < 100; i++) {
            boolean isLow = manager.next().get(0).isLow;
            low |= isLow;
            high |= !isLow;
        }
        assertTrue(low && high);
        assertEquals(StaffClefType.HIGH, StaffClefType.get(7));
    }
}
