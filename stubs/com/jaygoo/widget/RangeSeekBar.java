// Stands in for RangeSeekBar's RangeSeekBar: a two-thumb bar over the values 0 to 100; dragging a thumb tells the listener.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    /**
     * The range is fixed at 0 to 100, while the library's bar takes it from its layout attributes
     * or setRange.
     */
    private static final float MIN = 0f;
    private static final float MAX = 100f;

    private final SeekBar leftSeekBar = new SeekBar(this);
    private final SeekBar rightSeekBar = new SeekBar(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float trackHeight;
    private OnRangeChangedListener listener;
    private SeekBar dragging;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackHeight = 2 * density;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = xOf(leftSeekBar);
        float right = xOf(rightSeekBar);
        paint.setStyle(Paint.Style.FILL);
        // The track and thumb colours are fixed, while the library's bar takes them from its
        // layout attributes.
        paint.setColor(0xFFEEEEEE);
        canvas.drawRect(trackStart(), centerY - trackHeight / 2, trackStart() + trackLength(), centerY + trackHeight / 2, paint);
        paint.setColor(0xFFFF3E33);
        canvas.drawRect(left, centerY - trackHeight / 2, right, centerY + trackHeight / 2, paint);
        for (float x : new float[]{left, right}) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(x, centerY, thumbRadius - 1, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFFCCCCCC);
            canvas.drawCircle(x, centerY, thumbRadius - 1, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb moves; when they meet, the one on the side of the touch.
                float toLeft = Math.abs(event.getX() - xOf(leftSeekBar));
                float toRight = Math.abs(event.getX() - xOf(rightSeekBar));
                dragging = toLeft < toRight || (toLeft == toRight && event.getX() < xOf(leftSeekBar)) ? leftSeekBar : rightSeekBar;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, dragging == leftSeekBar);
                drag(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging != null) drag(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != null && listener != null) listener.onStopTrackingTouch(this, dragging == leftSeekBar);
                dragging = null;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void drag(float x) {
        float percent = trackLength() <= 0 ? 0 : (x - trackStart()) / trackLength();
        if (dragging == leftSeekBar) {
            leftSeekBar.dragTo(percent, 0f, rightSeekBar.currPercent);
        } else {
            rightSeekBar.dragTo(percent, leftSeekBar.currPercent, 1f);
        }
        if (listener != null) {
            listener.onRangeChanged(this, valueOf(leftSeekBar), valueOf(rightSeekBar), true);
        }
    }

    private float valueOf(SeekBar seekBar) {
        return MIN + (MAX - MIN) * seekBar.currPercent;
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackLength() {
        return getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
    }

    private float xOf(SeekBar seekBar) {
        return trackStart() + trackLength() * seekBar.currPercent;
    }
}
