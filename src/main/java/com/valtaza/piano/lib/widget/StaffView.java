/*
 * Draws a five-line staff, a clef letter and the exercise notes, and checks pressed keys against
 * the notes in order. setNoteList stores the caller's list and rewinds mAnswered. pressKey
 * advances mAnswered on a correct key and reports every press. onDraw places each note by its
 * diatonic distance from the staff's bottom line, adds ledger lines, and colours the answered
 * notes.
 */
package com.valtaza.piano.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A five-line staff with a treble (G) or bass (F) clef showing the notes to answer. Each press is
 * judged against the next unanswered note.
 */
public class StaffView extends View {
    /** Diatonic step of each pitch class; a black key takes the white key below it. */
    private static final int[] STEPS = {0, 0, 1, 1, 2, 3, 3, 4, 4, 5, 5, 6};
    private static final String[] NAMES = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};
    private static final int COLOR_ANSWERED = 0xFF43A047;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds the caller's list itself, not a copy.
     */
    private List<StaffNote> mNotes = new ArrayList<>();
    /**
     * The index of the next note to answer. It equals the list size once all notes are answered.
     */
    private int mAnswered;
    private boolean mShowPrompt;
    private PressKeyListener mListener;

    public StaffView(Context context) {
        this(context, null);
    }

    public StaffView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(2);
    }

    public void setPressKeyListener(PressKeyListener listener) {
        mListener = listener;
    }

    /** When on, the next note's name is written under the staff. */
    public void setShowPrompt(boolean showPrompt) {
        mShowPrompt = showPrompt;
        invalidate();
    }

    public void setNoteList(List<StaffNote> notes) {
        mNotes = notes;
        mAnswered = 0;
        invalidate();
    }

    public StaffNote getNextStaffNote() {
        return mAnswered < mNotes.size() ? mNotes.get(mAnswered) : null;
    }

    public void pressKey(int keyCode) {
        StaffNote next = getNextStaffNote();
        if (next == null) {
            return;
        }
        // A wrong key does not advance but is still reported. Presses after the last note are
        // ignored.
        boolean correct = next.code == keyCode;
        if (correct) {
            mAnswered++;
        }
        invalidate();
        if (mListener != null) {
            // isAnswerDone is true on the press that answers the last note.
            mListener.onPressKey(keyCode, correct, mAnswered == mNotes.size());
        }
    }

    private static int diatonic(int code) {
        // Counts white-key steps from code 0: 64 (E4) gives 5 × 7 + 2 = 37, and 43 (G2) gives 3 ×
        // 7 + 4 = 25.
        return code / 12 * 7 + STEPS[code % 12];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = getHeight() / 10f;
        // The lines sit one gap apart with the bottom one at 7 gaps, so each diatonic step is half
        // a gap.
        float bottom = gap * 7;
        mPaint.setColor(Color.BLACK);
        for (int i = 0; i < 5; i++) {
            canvas.drawLine(0, bottom - i * gap, getWidth(), bottom - i * gap, mPaint);
        }
        mPaint.setTextSize(gap * 3);
        // The clef follows the first note alone.
        canvas.drawText(!mNotes.isEmpty() && mNotes.get(0).isLow ? "F" : "G", gap, bottom - gap, mPaint);
        mPaint.setTextSize(gap);
        for (int i = 0; i < mNotes.size(); i++) {
            StaffNote note = mNotes.get(i);
            float x = gap * (6 + 4 * i);
            // Steps above the bottom line: G2 on the bass staff, E4 on the treble staff.
            int step = diatonic(note.code) - diatonic(note.isLow ? 43 : 64);
            mPaint.setColor(Color.BLACK);
            // Ledger lines go below the staff at every even step from −2 down. C4 on the treble
            // staff is step 35 − 37 = −2, which gives one line.
            for (int s = -2; s >= step; s -= 2) {
                canvas.drawLine(x - gap, bottom - s * gap / 2, x + gap, bottom - s * gap / 2, mPaint);
            }
            // Ledger lines go above the staff from step 10, the first line above the top line at
            // 8. A5 (81) on the treble staff is 47 − 37 = 10, which gives one line.
            for (int s = 10; s <= step; s += 2) {
                canvas.drawLine(x - gap, bottom - s * gap / 2, x + gap, bottom - s * gap / 2, mPaint);
            }
            if (mShowPrompt && i == mAnswered) {
                // The octave is code / 12 − 1, so 60 is written C4.
                canvas.drawText(NAMES[note.code % 12] + (note.code / 12 - 1), x - gap / 2, gap * 9.5f, mPaint);
            }
            float y = bottom - step * gap / 2;
            // Answered notes turn green.
            mPaint.setColor(i < mAnswered ? COLOR_ANSWERED : Color.BLACK);
            canvas.drawOval(x - gap * 0.6f, y - gap / 2, x + gap * 0.6f, y + gap / 2, mPaint);
        }
    }

    public interface PressKeyListener {
        void onPressKey(int keyCode, boolean isCorrect, boolean isAnswerDone);
    }
}
