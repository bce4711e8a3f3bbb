/*
 * A custom view holding all 88 keys (codes 21..108) and drawing a scrollable window of mKeyCount
 * white keys. move() turns a 0..1 progress into the first visible white key, and showFrom() clamps
 * it. layoutKeys() then recomputes every key's bounds in view pixels, and both drawing and touch
 * hit-testing read those bounds. A touch presses one key through press(), which plays KeySound and
 * notifies the listener. PianoSongPlayer calls press() and release() directly to play notes.
 */
package com.valtaza.piano.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import keyboard.PianoKey;

/**
 * A piano keyboard from A0 (MIDI 21) to C8 (MIDI 108) showing a window of white keys. A touched
 * key is pressed, sounds, loses its highlight and is reported to the listener.
 */
public class PianoKeyBoard extends View {
    private static final int FIRST_CODE = 21;
    private static final int LAST_CODE = 108;
    /**
     * The number of white keys between codes 21 and 108, which the scroll positions are measured
     * against.
     */
    private static final int WHITE_COUNT = 52;
    private static final int MIN_KEY_COUNT = 7;
    private static final int COLOR_PRESSED = 0xFF64B5F6;
    private static final int COLOR_HIGHLIGHT = 0xFFFFA726;

    private final List<PianoKey> mKeys = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mKeyCount = 14;
    /** Index of the first white key on screen; 16 is C3. */
    private int mFirstWhite = 16;
    /** The scroll position of C3 with 14 keys on screen, where PianoSeekBar opens too. */
    static final float START_PROGRESS = 16f / (WHITE_COUNT - 14);
    /** Kept as it is when the key count changes, so the keyboard stays under the bar's window. */
    private float mProgress = START_PROGRESS;
    /**
     * The key pressed by the current touch. It is kept so the up or cancel releases that same key,
     * even if the finger has moved.
     */
    private PianoKey mTouchKey;
    private PianoKeyListener mListener;
    private boolean mReleaseSoundWhenDetach = true;

    public PianoKeyBoard(Context context) {
        this(context, null);
    }

    public PianoKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keys are stored in code order, so the key for a code sits at index code − 21.
        for (int code = FIRST_CODE; code <= LAST_CODE; code++) {
            PianoKey key = new PianoKey();
            key.keyCode = code;
            key.black = !StaffConst.isWhiteKey(code);
            mKeys.add(key);
        }
    }

    public void setKeyListener(PianoKeyListener listener) {
        mListener = listener;
    }

    public void setReleaseSoundWhenDetachWindow(boolean release) {
        mReleaseSoundWhenDetach = release;
    }

    /** The number of white keys on screen. */
    public int getKeyCount() {
        return mKeyCount;
    }

    public void setKeyCount(int keyCount) {
        // Clamped to 7..52 white keys.
        mKeyCount = Math.max(MIN_KEY_COUNT, Math.min(WHITE_COUNT, keyCount));
        // Reapplies the kept progress. At 0.421 with 20 keys, the first white key becomes
        // round(0.421 × 32) = 13.
        move(mProgress);
    }

    public float getRatioKeyCountInScreen() {
        return mKeyCount / (float) WHITE_COUNT;
    }

    /** The scroll position, 0 at the left end and 1 at the right end. */
    public float getProgress() {
        return mProgress;
    }

    public void move(float progress) {
        mProgress = Math.max(0, Math.min(1, progress));
        // The first white key is progress × number of scroll positions: with 14 keys, 0.5 gives
        // round(0.5 × 38) = 19.
        showFrom(Math.round(mProgress * (WHITE_COUNT - mKeyCount)));
    }

    /** Scrolls the key to the middle of the screen unless it is on screen already. */
    public void checkMoveTo(int keyCode) {
        // white ends as the white-key index of keyCode, found by counting the white keys below it.
        // 48 (C3) gives 16 and 84 (C6) gives 37. A black key gets the index of the white key just
        // above it.
        int white = 0;
        for (int code = FIRST_CODE; code < keyCode; code++) {
            white += StaffConst.isWhiteKey(code) ? 1 : 0;
        }
        if (white < mFirstWhite || white >= mFirstWhite + mKeyCount) {
            // Puts the key half a window from the left edge. White 37 with 14 keys gives (37 −
            // 7)/38, so the window starts at 30.
            move((white - mKeyCount / 2) / (float) (WHITE_COUNT - mKeyCount));
        }
    }

    public PianoKey getKeyByKeycode(int keyCode) {
        // Returns null for codes outside 21..108, which lets callers drop notes the keyboard
        // cannot show.
        return keyCode < FIRST_CODE || keyCode > LAST_CODE ? null : mKeys.get(keyCode - FIRST_CODE);
    }

    private void showFrom(int firstWhite) {
        // Clamped to 0..52 − mKeyCount, so the window never runs past either end.
        mFirstWhite = Math.max(0, Math.min(firstWhite, WHITE_COUNT - mKeyCount));
        layoutKeys();
        invalidate();
        if (mListener != null) {
            // Reported on every call, including key-count changes, not only on user scrolls.
            mListener.onScroll(mFirstWhite);
        }
    }

    private void layoutKeys() {
        // The width of one white key. white starts negative, so the first visible white key begins
        // at x = 0 and keys to its left get negative bounds.
        float w = getWidth() / (float) mKeyCount;
        int white = -mFirstWhite;
        for (PianoKey key : mKeys) {
            if (key.black) {
                // A black key straddles the boundary before the next white key. It is 0.6 of a
                // white key wide and 60% of the height.
                key.bounds.set((white - 0.3f) * w, 0, (white + 0.3f) * w, getHeight() * 0.6f);
            } else {
                key.bounds.set(white * w, 0, (white + 1) * w, getHeight());
                white++;
            }
        }
    }

    void press(PianoKey key) {
        key.pressed = true;
        // Clears any practice highlight so the pressed colour shows.
        key.highlighted = false;
        KeySound.play(key.keyCode);
        invalidate();
        if (mListener != null) {
            mListener.onKeyPressed(key);
        }
    }

    void release(PianoKey key) {
        key.pressed = false;
        invalidate();
        if (mListener != null) {
            mListener.onKeyReleased(key);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Bounds depend on the view size, so they are rebuilt when it changes. Before that,
        // getWidth() is 0 and every key has zero width.
        layoutKeys();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            PianoKey touched = null;
            for (PianoKey key : mKeys) {
                // Black keys lie over white keys. A black hit replaces a white one found earlier
                // and is never replaced by a later white key, so the black key wins wherever they
                // overlap.
                if (key.bounds.contains(event.getX(), event.getY()) && (touched == null || key.black)) {
                    touched = key;
                }
            }
            mTouchKey = touched;
            if (mTouchKey != null) {
                press(mTouchKey);
            }
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mTouchKey != null) {
            release(mTouchKey);
            mTouchKey = null;
        }
        // Returning true keeps the move and up events of this gesture coming.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Whites are drawn in the first pass and blacks in the second, so black keys paint over
        // the whites they overlap. Keys wholly off screen are skipped.
        for (int pass = 0; pass < 2; pass++) {
            for (PianoKey key : mKeys) {
                if (key.black != (pass == 1) || key.bounds.right < 0 || key.bounds.left > getWidth()) {
                    continue;
                }
                mPaint.setStyle(Paint.Style.FILL);
                // Highlight outranks pressed, which outranks the key's own colour.
                mPaint.setColor(key.highlighted ? COLOR_HIGHLIGHT
                        : key.pressed ? COLOR_PRESSED : key.black ? Color.BLACK : Color.WHITE);
                canvas.drawRect(key.bounds, mPaint);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(Color.GRAY);
                canvas.drawRect(key.bounds, mPaint);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // KeySound's track set is static and shared by all keyboards, so this flag lets a keyboard
        // detach without cutting tones started elsewhere.
        if (mReleaseSoundWhenDetach) {
            KeySound.releaseAll();
        }
    }

    public interface PianoKeyListener {
        void onKeyPressed(PianoKey key);

        void onKeyReleased(PianoKey key);

        /** The keyboard scrolled; currentKeyPos is the index of the first white key on screen. */
        void onScroll(int currentKeyPos);
    }
}
