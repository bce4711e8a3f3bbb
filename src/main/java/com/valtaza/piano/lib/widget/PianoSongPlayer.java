/*
 * Animates notes falling onto an embedded PianoKeyBoard and, in PRACTICE mode, scores key presses
 * against them. noteOn and noteOff stamp the time on the calling thread and post their work to the
 * main-thread handler, so mNotes is only touched on the main thread. onFrame runs every FRAME_MS
 * while notes remain, moving each Note from FALLING to LANDED to RELEASED and then removing it.
 * land() either plays the key or toggles its highlight. Key presses come back through the keyboard
 * listener into judge().
 */
package com.valtaza.piano.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import keyboard.PianoKey;

/**
 * Falling notes over a keyboard. Each note fed in falls for getNoteFallDuration() ms to its key.
 * In APPRECIATE mode the landing note plays its key; in PRACTICE mode it lights the key and a
 * press while it lands scores. noteOn and noteOff may be called from any thread.
 */
public class PianoSongPlayer extends ViewGroup {
    private static final long FALL_DURATION = 2000;
    /** How long before and after landing a press still hits the note. */
    private static final long TOLERANCE = 300;
    /**
     * About 60 frames a second.
     */
    private static final long FRAME_MS = 16;
    /**
     * A note lands FALL_DURATION after noteOn and is released FALL_DURATION after noteOff. It is
     * dropped once it is released and TOLERANCE past its landing.
     */
    private static final int FALLING = 0, LANDED = 1, RELEASED = 2;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Note> mNotes = new ArrayList<>();
    private final Runnable mFrame = this::onFrame;
    private final PianoKeyBoard mKeyBoard;
    private PlayMode mMode = PlayMode.APPRECIATE;
    private int mNoteCount;
    private int mHitCount;
    private PianoMoveListener mMoveListener;
    private AddPianoListener mAddListener;

    public PianoSongPlayer(Context context) {
        this(context, null);
    }

    public PianoSongPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroup skips onDraw by default, and the falling notes are drawn there.
        setWillNotDraw(false);
        mKeyBoard = new PianoKeyBoard(context);
        addView(mKeyBoard);
        mKeyBoard.setKeyListener(new PianoKeyBoard.PianoKeyListener() {
            @Override
            public void onKeyPressed(PianoKey key) {
                if (mMode == PlayMode.PRACTICE) {
                    judge(key);
                }
            }

            @Override
            public void onKeyReleased(PianoKey key) {
            }

            @Override
            public void onScroll(int currentKeyPos) {
                // Note bars take their x from key bounds, so a scroll needs a redraw.
                invalidate();
                if (mMoveListener != null) {
                    mMoveListener.onMove(mKeyBoard.getProgress());
                }
            }
        });
    }

    public PianoKeyBoard getPianoKeyBoard() {
        return mKeyBoard;
    }

    public long getNoteFallDuration() {
        return FALL_DURATION;
    }

    public PlayMode getMode() {
        return mMode;
    }

    public void setMode(PlayMode mode) {
        mMode = mode;
        mNoteCount = mHitCount = 0;
    }

    /** The share of notes hit in practice, 0..100. */
    public int getScore() {
        // An integer percentage: 7 hits of 9 notes gives 77.
        return mNoteCount == 0 ? 0 : mHitCount * 100 / mNoteCount;
    }

    public void setReleaseSoundWhenDetachWindow(boolean release) {
        mKeyBoard.setReleaseSoundWhenDetachWindow(release);
    }

    public void setPianoMoveListener(PianoMoveListener listener) {
        mMoveListener = listener;
    }

    public void setAddPianoListener(AddPianoListener listener) {
        mAddListener = listener;
    }

    /** A note starts falling; the first note of a playback resets the score. */
    public void noteOn(int note, long tick, boolean firstNote) {
        // The time is taken on the caller's thread before posting, so a busy main thread does not
        // delay the note's fall.
        long now = SystemClock.uptimeMillis();
        mHandler.post(() -> {
            if (firstNote) {
                // The reset happens inside the post, so it stays in order with the other posted
                // notes.
                mNoteCount = mHitCount = 0;
            }
            PianoKey key = mKeyBoard.getKeyByKeycode(note);
            // Codes the keyboard lacks are dropped and not counted.
            if (key != null) {
                mNotes.add(new Note(key, now));
                mNoteCount++;
                // Removing before posting keeps a single frame loop running, however many notes
                // arrive.
                mHandler.removeCallbacks(mFrame);
                mHandler.post(mFrame);
            }
        });
    }

    public void noteOff(int note, long tick) {
        long now = SystemClock.uptimeMillis();
        mHandler.post(() -> {
            for (Note n : mNotes) {
                // Marks the earliest-fed note of that key that is still held. A noteOff with no
                // held note is ignored.
                if (n.key.keyCode == note && n.off < 0) {
                    n.off = now;
                    return;
                }
            }
        });
    }

    private void onFrame() {
        long now = SystemClock.uptimeMillis();
        Iterator<Note> it = mNotes.iterator();
        while (it.hasNext()) {
            Note n = it.next();
            if (n.state == FALLING && now >= n.on + FALL_DURATION) {
                n.state = LANDED;
                // The keyboard scrolls to the landing key if it is off screen.
                mKeyBoard.checkMoveTo(n.key.keyCode);
                land(n, true);
            }
            // The release lands FALL_DURATION after noteOff, so the key is held as long as the
            // note was.
            if (n.state == LANDED && n.off >= 0 && now >= n.off + FALL_DURATION) {
                n.state = RELEASED;
                land(n, false);
            }
            // Kept until TOLERANCE after landing, so a late press can still hit it.
            if (n.state == RELEASED && now > n.on + FALL_DURATION + TOLERANCE) {
                it.remove();
            }
        }
        invalidate();
        if (!mNotes.isEmpty()) {
            // The loop stops when the list empties, and noteOn restarts it.
            mHandler.postDelayed(mFrame, FRAME_MS);
        }
    }

    private void land(Note n, boolean down) {
        if (mMode == PlayMode.APPRECIATE) {
            if (down) {
                mKeyBoard.press(n.key);
            } else {
                mKeyBoard.release(n.key);
            }
        } else {
            // In practice the highlight marks a landed note still to be hit. A note hit early
            // lands without it, and the release clears it.
            n.key.highlighted = down && !n.hit;
            mKeyBoard.invalidate();
        }
    }

    private void judge(PianoKey key) {
        long now = SystemClock.uptimeMillis();
        for (Note n : mNotes) {
            // The window opens TOLERANCE before landing: for a note fed at 10000, a press at 11700
            // or later hits and one at 11600 does not. The window closes TOLERANCE after landing
            // only once the note is released, so a still-held note can be hit at any time. The
            // first match in feed order takes the press.
            if (n.key == key && !n.hit && now >= n.on + FALL_DURATION - TOLERANCE
                    && (n.state != RELEASED || now <= n.on + FALL_DURATION + TOLERANCE)) {
                n.hit = true;
                mHitCount++;
                return;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The keyboard takes the full width and the bottom third of the height.
        mKeyBoard.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight() / 3, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mKeyBoard.layout(0, getHeight() - mKeyBoard.getMeasuredHeight(), getWidth(), getHeight());
        if (changed && mAddListener != null) {
            // Fires on every layout that changes bounds, so the listener may receive the same
            // keyboard more than once.
            mAddListener.onAddPiano(mKeyBoard);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = mKeyBoard.getTop();
        long now = SystemClock.uptimeMillis();
        for (Note n : mNotes) {
            // bottom grows from 0 to the keyboard top over FALL_DURATION and then stays there. top
            // stays 0 while the note is held and falls at the same speed after release. With h =
            // 600, a note fed 1000 ms ago and released 500 ms ago draws from 150 to 300.
            float bottom = Math.min(h, h * (now - n.on) / FALL_DURATION);
            float top = n.off < 0 ? 0 : h * (now - n.off) / FALL_DURATION;
            mPaint.setColor(n.hit ? 0xFF43A047 : n.key.black ? 0xFF3949AB : 0xFF7986CB);
            // Once top reaches bottom, the bar is gone.
            if (top < bottom) {
                canvas.drawRect(n.key.bounds.left + 2, top, n.key.bounds.right - 2, bottom, mPaint);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the frame loop and any noteOn or noteOff work still queued.
        mHandler.removeCallbacksAndMessages(null);
    }

    public enum PlayMode {
        APPRECIATE, PRACTICE
    }

    public interface PianoMoveListener {
        void onMove(float progress);
    }

    public interface AddPianoListener {
        void onAddPiano(PianoKeyBoard kb);
    }

    /** A fed note: its key, when it was fed (uptime ms) and released (-1 while held). */
    private static class Note {
        final PianoKey key;
        final long on;
        long off = -1;
        int state = FALLING;
        /**
         * Set by judge when a press scores the note. The note then draws green and gets no
         * highlight on landing.
         */
        boolean hit;

        Note(PianoKey key, long on) {
            this.key = key;
            this.on = on;
        }
    }
}
