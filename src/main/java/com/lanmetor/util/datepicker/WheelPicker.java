/*
 * Draws a vertical wheel of items, five rows tall, and lets the user drag or fling it. Drags and
 * flings change only scrollOffset. When the Scroller stops, or a touch ends with no scroll
 * running, settle() turns that offset into a new currentPosition through setCurrentPosition, which
 * resets the offset and notifies the listener. clampOffset keeps the offset inside the list, so
 * the middle row always maps to a real item.
 */
package com.lanmetor.util.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.text.Format;
import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖直滚动，中间一行为选中项。停止滚动后对齐到最近的一项并通知监听器。
 */
public class WheelPicker<T> extends View {
    public interface OnWheelChangeListener<T> {
        /**
         * Receives the newly selected item and its index after a settle or a programmatic change.
         */
        void onWheelSelected(T data, int position);
    }

    // 上下各显示两项
    private static final int HALF_VISIBLE_COUNT = 2;

    /**
     * This is always a private copy, so later changes to the caller's list do not reach the wheel.
     */
    private List<T> dataList = new ArrayList<>();
    private Format dataFormat;
    /**
     * When set, this text alone decides the measured width instead of the widest item.
     */
    private String itemMaximumWidthText;
    /**
     * Kept within 0 to size-1, and 0 while the list is empty.
     */
    private int currentPosition;
    private OnWheelChangeListener<T> onWheelChangeListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The middle row is drawn in this color; other rows use textColor, faded by distance.
     */
    private final int selectedTextColor = Color.parseColor("#333333");
    private final int textColor = Color.parseColor("#999999");
    /**
     * Row height is 44dp in pixels, for example 132px at density 3; offsets are counted in these
     * units.
     */
    private final int itemHeight;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private float lastY;
    // 相对当前选中项的滚动距离，向上滚为正
    private int scrollOffset;

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics()));
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        scroller = new Scroller(context);
    }

    public void setDataList(List<T> dataList) {
        // A null list clears the wheel.
        this.dataList = dataList == null ? new ArrayList<T>() : new ArrayList<>(dataList);
        // A running fling is stopped so it cannot settle against the old list.
        scroller.forceFinished(true);
        scrollOffset = 0;
        // Keeps the old position when it still fits, for example 7 with 5 items becomes 4. For an
        // empty list, min gives -1 and max raises it to 0. The listener is not notified here.
        currentPosition = Math.max(0, Math.min(currentPosition, this.dataList.size() - 1));
        // The width may depend on the items, so layout is requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataFormat(Format dataFormat) {
        this.dataFormat = dataFormat;
        invalidate();
    }

    public void setItemMaximumWidthText(String text) {
        itemMaximumWidthText = text;
        requestLayout();
    }

    public void setOnWheelChangeListener(OnWheelChangeListener<T> listener) {
        onWheelChangeListener = listener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * The item at the middle row, or null while the list is empty.
     */
    public T getCurrentData() {
        // The list was checked for emptiness, so currentPosition is in range here.
        return dataList.isEmpty() ? null : dataList.get(currentPosition);
    }

    public void setCurrentPosition(int position, boolean smooth) {
        setCurrentPosition(position, smooth, false);
    }

    /**
     * Moves the middle row to position. The listener hears of it when the position changes, or
     * always when forceNotify is set.
     */
    public void setCurrentPosition(int position, boolean smooth, boolean forceNotify) {
        if (dataList.isEmpty()) return;
        // Out-of-range positions are clamped, for example -3 becomes 0.
        position = Math.max(0, Math.min(position, dataList.size() - 1));
        scroller.forceFinished(true);
        if (smooth && position != currentPosition) {
            // Animates scrollOffset from where it is to the distance of the target row; for 2 rows
            // down at 132px with offset 0, dy is 264. currentPosition changes only later, when
            // computeScroll settles.
            scroller.startScroll(0, scrollOffset, 0, (position - currentPosition) * itemHeight - scrollOffset);
            invalidate();
            return;
        }
        // Checked before assignment, so the jump path can tell whether to notify.
        boolean changed = position != currentPosition;
        currentPosition = position;
        scrollOffset = 0;
        invalidate();
        if (changed || forceNotify) notifySelected();
    }

    private void notifySelected() {
        if (onWheelChangeListener != null && !dataList.isEmpty()) {
            onWheelChangeListener.onWheelSelected(dataList.get(currentPosition), currentPosition);
        }
    }

    private String itemText(T item) {
        if (item == null) return "";
        return dataFormat != null ? dataFormat.format(item) : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        if (itemMaximumWidthText != null) {
            textWidth = paint.measureText(itemMaximumWidthText);
        } else {
            // Without a sample text, every item is measured, and the widest one sets the width.
            for (T item : dataList) textWidth = Math.max(textWidth, paint.measureText(itemText(item)));
        }
        // Half a row height is added as side room around the text.
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight() + itemHeight / 2;
        // Two rows above and two below the middle row give five rows of height.
        int height = itemHeight * (HALF_VISIBLE_COUNT * 2 + 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dataList.isEmpty()) return;
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        // Whole items scrolled past the current one, and the remaining pixel shift.
        int shiftItems = Math.round((float) scrollOffset / itemHeight);
        int shiftPixels = scrollOffset - shiftItems * itemHeight;
        int middle = currentPosition + shiftItems;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Puts the midpoint of the glyphs at y, so each row is centered vertically on its slot.
        float baseline = -(metrics.ascent + metrics.descent) / 2f;
        // One extra row on each side covers the partly visible rows while the wheel is between
        // positions.
        for (int i = -HALF_VISIBLE_COUNT - 1; i <= HALF_VISIBLE_COUNT + 1; i++) {
            int index = middle + i;
            // Past either end of the list the row stays blank.
            if (index < 0 || index >= dataList.size()) continue;
            float y = centerY + i * itemHeight - shiftPixels;
            float distance = Math.abs(y - centerY) / itemHeight;
            // Only the row within half a row of the center gets the selected color.
            paint.setColor(distance < 0.5f ? selectedTextColor : textColor);
            // setAlpha comes after setColor, which would otherwise reset it. The alpha falls 30%
            // per row with a floor of 20%: 2 rows out gives 0.4, or 102.
            paint.setAlpha((int) (255 * Math.max(0.2f, 1 - distance * 0.3f)));
            canvas.drawText(itemText(dataList.get(index)), centerX, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel refuses the gesture, so the parent can handle it.
        if (dataList.isEmpty()) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                // Keeps scrolling parents from taking the vertical drag away.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes lastY - y positive, so the offset grows toward later
                // items and is clamped at the list ends.
                scrollOffset = clampOffset(scrollOffset + (int) (lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Velocity is in pixels per second; an upward fling is negative.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                // Projects the fling a quarter second ahead and snaps it to a whole row. At 132px,
                // offset 50 and velocity -800 give (50+200)/132 = 1.89, which rounds to 2 rows, or
                // 264.
                int target = Math.round((scrollOffset - velocity / 4f) / itemHeight) * itemHeight;
                scroller.startScroll(0, scrollOffset, 0, clampOffset(target) - scrollOffset);
                // fall through
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.recycle();
                velocityTracker = null;
                // After an up the scroll just started is still running, so computeScroll settles
                // it; a cancel with nothing running settles at once.
                if (scroller.isFinished()) settle();
                invalidate();
                break;
        }
        return true;
    }

    private int clampOffset(int offset) {
        // Example: position 3 of 10 allows offsets from -3 to +6 rows.
        int min = -currentPosition * itemHeight;
        int max = (dataList.size() - 1 - currentPosition) * itemHeight;
        return Math.max(min, Math.min(max, offset));
    }

    @Override
    public void computeScroll() {
        // The framework calls this while drawing; each step copies the scroller's y into
        // scrollOffset until the animation ends.
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            if (scroller.isFinished()) settle();
            invalidate();
        }
    }

    /**
     * Turns the scrolled distance into the new current position once scrolling has stopped.
     */
    private void settle() {
        // Example: offset 264 at 132px moves the position 2 rows on. setCurrentPosition clamps the
        // result and notifies the listener only if it changed.
        int position = currentPosition + Math.round((float) scrollOffset / itemHeight);
        scrollOffset = 0;
        setCurrentPosition(position, false);
    }
}
