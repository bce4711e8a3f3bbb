/*
 * Holds the staff-exercise settings (clef type and prompt visibility) and a running count of
 * finished exercises. They are loaded from the "staff" preferences when the single instance is
 * first created, and each change is written back at once. next() draws the note for the next
 * exercise according to the clef setting.
 */
package com.valtaza.piano.lib.model;

import androidx.annotation.Keep;

import com.valtaza.piano.lib.widget.StaffConst;
import com.valtaza.piano.lib.widget.StaffNote;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@Keep
public class StaffManager {
    private StaffClefType staffClefType;
    private int exerciseCount = 0;
    private boolean showPrompt = true;

    private SPUtils spUtils;
    private static StaffManager sInstance;

    private StaffManager() {
        spUtils = SPUtils.getInstance("staff");
        // The clef is stored as an enum ordinal, with the high clef as default, so reordering
        // StaffClefType would change which clef a saved value means.
        staffClefType = StaffClefType.get(spUtils.getInt("key_staff_type", StaffClefType.HIGH.ordinal()));
        exerciseCount = spUtils.getInt("key_exercise_count", 0);
        showPrompt = spUtils.getBoolean("key_show_prompt", true);
    }

    /**
     * The count is written on every call, so it survives restarts without a separate save step.
     */
    public void completeOneExercise() {
        exerciseCount++;
        spUtils.put("key_exercise_count", exerciseCount);
    }

    public void setShowPrompt(boolean isShow) {
        if (showPrompt != isShow) {
            showPrompt = isShow;
            spUtils.put("key_show_prompt", isShow);
        }
    }

    /**
     * Null or an unchanged value is ignored, so preferences are written only on a real change.
     */
    public void setStaffClefType(StaffClefType staffClefType) {
        if (staffClefType == null) return;
        if (this.staffClefType == staffClefType) return;
        this.staffClefType = staffClefType;
        spUtils.put("key_staff_type", staffClefType.ordinal());
    }

    public static StaffManager getInstance() {
        if (sInstance == null) {
            sInstance = new StaffManager();
        }
        return sInstance;
    }

    public int getExerciseCount() {
        return exerciseCount;
    }

    public StaffClefType getStaffClefType() {
        return staffClefType;
    }

    public boolean isShowPrompt() {
        return showPrompt;
    }

    /**
     * Returns a new list holding exactly one note, whose isLow flag records which clef its code
     * was drawn from.
     */
    public List<StaffNote> next() {
        List<StaffNote> notes = new ArrayList<>();
        StaffNote note = new StaffNote();
        if (staffClefType == StaffClefType.LOW) {
            note.code = StaffConst.randomGetLow();
            note.isLow = true;
        } else if (staffClefType == StaffClefType.HIGH) {
            note.code = StaffConst.randomGetHigh();
            note.isLow = false;
        } else {
            // Any other clef type picks the low or high clef at random
            int isLow = new Random().nextInt(2);
            if (isLow == 0) {
                note.code = StaffConst.randomGetLow();
                note.isLow = true;
            } else {
                note.code = StaffConst.randomGetHigh();
                note.isLow = false;
            }
        }
        notes.add(note);
        return notes;
    }
}
