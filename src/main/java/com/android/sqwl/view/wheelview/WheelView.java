/*
 * Draws its adapter's rows around currentItem and turns drag and tap gestures into setCurrentItem
 * calls, which notify the changing listeners. offset is the pixel shift of the rows during a drag:
 * once a drag passes half a row the selection moves one row and the offset is pulled back by a row
 * height, so it stays within half a row. The adapter, visible-row count and listeners are set from
 * outside, as PickerUtil does, before the wheel is shown.
 */
package com.android.sqwl.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.sqwl.view.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel: the selected row sits between two lines in the middle, the rows around it are
 * greyed. Dragging moves the selection one row per row height; a tap on a row selects it.
 */
public class WheelView extends View {
    private ArrayWheelAdapter adapter;
    private int currentItem = 0;
    /**
     * Sets the measured height together with itemHeight.
     */
    private int visibleItems = 5;
    /**
     * 40dp in pixels, fixed at construction; density 3 gives 120 px.
     */
    private final int itemHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private float lastY;
    /**
     * Kept from ACTION_DOWN to tell a tap from a drag at ACTION_UP, while lastY follows each move.
     */
    private float downY;
    private float offset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setViewAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
        // A new list may be shorter; the caller sets the row it wants next.
        if (currentItem >= getCount()) {
            // This reset tells no listener, unlike setCurrentItem.
            currentItem = 0;
        }
        // Any drag shift is dropped so the new rows draw in place.
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (getCount() == 0) {
            return;
        }
        // Clamped into range, e.g. 7 on a five-row list becomes 4; an empty list ignores the call.
        index = Math.max(0, Math.min(index, getCount() - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Listeners run at once, in the order added, only when the row really changed and
            // after currentItem holds the new value.
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height asks for visibleItems rows, e.g. 5 × 120 = 600 px, bounded by the parent's spec;
        // width follows the parent's spec with the suggested minimum as fallback.
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        paint.setColor(0xFFDDDDDD);
        // The two lines lie half a row above and below the centre, framing the selected row.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        // With no rows only the frame lines are drawn.
        if (getCount() == 0) {
            return;
        }
        paint.setTextSize(adapter.getTextSize());
        // One extra row beyond each edge is drawn so rows entering during a drag are already in
        // place; 5 visible rows give i from -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= getCount()) {
                continue;
            }
            // Row i sits i row heights from the centre, shifted by the drag offset.
            float y = centerY + i * itemHeight + offset;
            paint.setColor(i == 0 ? 0xFF333333 : 0xFFAAAAAA);
            // Subtracting half of descent plus ascent centres the text's height on y.
            canvas.drawText(adapter.getItemText(index), getWidth() / 2f,
                    y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = event.getY();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down brings the rows above into the middle, dragging up the rows below.
                while (offset > itemHeight / 2f && currentItem > 0) {
                    // Each half row of drag moves one row and the offset keeps the rest; with 120
                    // px rows a 200 px drag down becomes 80 px and one row up, then -40 px and a
                    // second row up.
                    offset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                while (offset < -itemHeight / 2f && currentItem < getCount() - 1) {
                    offset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                // At the ends of the list the loops stop, so this clamp keeps the rows from moving
                // more than half a row past the first or last.
                offset = Math.max(-itemHeight / 2f, Math.min(offset, itemHeight / 2f));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // On release the rows snap back onto the selected row.
                offset = 0;
                // A move under a quarter row counts as a tap, and the row under the finger is
                // chosen by its distance from the centre: 600 px high, 120 px rows, tap at y 500
                // gives round(200 / 120) = 2 rows down, clamped at the ends.
                if (Math.abs(event.getY() - downY) < itemHeight / 4f) {
                    setCurrentItem(currentItem + Math.round((event.getY() - getHeight() / 2f) / itemHeight));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                break;
        }
        // Consuming every event keeps the MOVE and UP events of the gesture coming to this view.
        return true;
    }
}
