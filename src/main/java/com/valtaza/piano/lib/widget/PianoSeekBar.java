/*
 * Draws the visible part of the keyboard as a highlighted window over a grey bar, and turns
 * touches into a progress value. setRatioKeyCountInScreen and moveTo take values in
 * PianoKeyBoard's terms, its visible-key ratio and its 0..1 progress, so both views can stay in
 * step. Touches report the new progress to the listener.
 */
package com.valtaza.piano.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows which part of the keyboard is on screen as a window over the whole range; dragging the
 * window reports the new scroll progress (0..1).
 */
public class PianoSeekBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRatio = 1;
    private float mProgress = PianoKeyBoard.START_PROGRESS;
    private ProgressChangeListener mListener;

    public PianoSeekBar(Context context) {
        this(context, null);
    }

    public PianoSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressChangeListener(ProgressChangeListener listener) {
        mListener = listener;
    }

    /** The window's width as a part of the whole bar, in (0,1]. */
    public void setRatioKeyCountInScreen(float ratio) {
        mRatio = ratio;
        invalidate();
    }

    /** Moves the window without reporting it. */
    public void moveTo(float progress) {
        mProgress = Math.max(0, Math.min(1, progress));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float window = getWidth() * mRatio;
        float free = getWidth() - window;
        // Centres the window under the finger. Width 1000 and ratio 0.25 give a 250 px window and
        // 750 px of travel, so x = 500 gives (500 − 125)/750 = 0.5. Every touch event, including
        // move and up, is reported.
        moveTo(free <= 0 ? 0 : (event.getX() - window / 2) / free);
        if (mListener != null) {
            mListener.onProgressChanged(mProgress);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float window = getWidth() * mRatio;
        // Progress 0 puts the window at the left edge and 1 puts it at the right edge.
        float left = (getWidth() - window) * mProgress;
        mPaint.setColor(0xFFBDBDBD);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        mPaint.setColor(0xFF1E88E5);
        canvas.drawRect(left, 0, left + window, getHeight(), mPaint);
    }

    public interface ProgressChangeListener {
        void onProgressChanged(float progress);
    }
}
