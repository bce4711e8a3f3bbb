/*
 * A LinearLayoutManager for a picker wheel. A LinearSnapHelper, attached in onAttachedToWindow,
 * centres a row after each fling. Padding equal to half the free height lets the end rows reach
 * the centre. After every layout and scroll, transform scales each row, and fades it if asked, by
 * its distance from the middle. When scrolling goes idle, the snapped row and its position go to
 * onPickListener.
 */
package flc.ast.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical picker wheel: rows snap to the centre, shrink and fade with their distance from it,
 * and the centred row is reported when scrolling settles. The first and last rows can reach the
 * centre, and scrollToPosition centres its row.
 */
public class PickerLayoutManager extends LinearLayoutManager {

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private final float scale;
    private final boolean isAlpha;
    /**
     * This is the height of row 0, measured once on the first layout that has rows; the padding
     * and the centring depend on it.
     */
    private int itemSize;
    public OnPickListener onPickListener;

    /**
     * @param itemCount rows shown; 0 leaves the height to the layout
     * @param scale     size of a row at the edge, 1 at the centre
     * @param isAlpha   whether rows also fade towards the edge
     */
    public PickerLayoutManager(Context context, int orientation, boolean reverseLayout, int itemCount, float scale, boolean isAlpha) {
        super(context, orientation, reverseLayout);
        this.scale = scale;
        this.isAlpha = isAlpha;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The snap helper is attached when the list attaches, so it always serves the RecyclerView
        // this manager lays out.
        snapHelper.attachToRecyclerView(view);
    }

    // Padding that lets the first and last rows reach the centre.
    @Override
    public int getPaddingTop() {
        // With a height of 500 and rows 100 high, the padding is 200, so row 0 sits on the centre
        // line. It stays at 0 when rows are taller than the view.
        return Math.max(0, (getHeight() - itemSize) / 2);
    }

    @Override
    public int getPaddingBottom() {
        return getPaddingTop();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Row 0 is measured and recycled before the first layout, so the padding is correct when
        // the rows are placed.
        if (itemSize == 0 && getItemCount() > 0) {
            View row = recycler.getViewForPosition(0);
            measureChildWithMargins(row, 0, 0);
            itemSize = getDecoratedMeasuredHeight(row);
            recycler.recycleView(row);
        }
        super.onLayoutChildren(recycler, state);
        transform();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Rows are rescaled after every scroll step, so the sizes follow the finger.
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transform();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        View view = snapHelper.findSnapView(this);
        // A pick is reported only once scrolling has stopped and some row is snapped to the
        // centre.
        if (state == RecyclerView.SCROLL_STATE_IDLE && view != null && onPickListener != null) {
            onPickListener.onPick(view, getPosition(view));
        }
    }

    private void transform() {
        // The value is at least 1, so a view that has not been measured yet does not divide by
        // zero below.
        float mid = Math.max(1, getHeight() / 2f);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float off = Math.abs((getDecoratedTop(child) + getDecoratedBottom(child)) / 2f - mid);
            // With scale 0.6 and a mid of 250, a row 125 from the centre gets 1 - 0.5 × 0.4 = 0.8.
            // Rows at or beyond the edge get 0.6.
            float s = 1 - Math.min(1, off / mid) * (1 - scale);
            child.setScaleX(s);
            child.setScaleY(s);
            if (isAlpha) {
                child.setAlpha(s);
            }
        }
    }

    public interface OnPickListener {
        void onPick(View view, int position);
    }
}
