/*
 * Rounds an image view's corners by drawing the image into an offscreen layer and then painting,
 * with DST_OUT, a path covering everything outside a rounded rectangle inset by the padding, which
 * erases those pixels. updateClipPath rebuilds the path only when the view size changes or a
 * radius setter marks it dirty, and it is checked in onLayout and on every draw. Corner radii come
 * from XML attributes or from the setters.
 */
package com.elvalio.baseui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.solrolia.app.R;

public class RoundedImageView extends AppCompatImageView {
    public final Paint clipPaint;
    public final Path clipPath;
    public RectF bounds = new RectF();
    public boolean pathDirty = false;
    public int lastWidth = 0;
    public int lastHeight = 0;
    public int topLeftRadius;
    public int topRightRadius;
    public int bottomLeftRadius;
    public int bottomRightRadius;

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        clipPaint = createClipPaint();
        clipPath = new Path();
        // Inverse winding makes the filled area the outside of the rounded rectangle, which is the
        // area the DST_OUT paint removes.
        clipPath.setFillType(Path.FillType.INVERSE_WINDING);
        // Before layout the width and height are zero, matching the initial last sizes, so this
        // call returns early and the path stays empty.
        updateClipPath();
    }

    public final Paint createClipPaint() {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        // DST_OUT keeps existing pixels only where nothing is painted, so the painted area becomes
        // transparent within the layer.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        return paint;
    }


    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);

        topLeftRadius = a.getDimensionPixelSize(R.styleable.RoundedImageView_android_topLeftRadius, 0);
        topRightRadius = a.getDimensionPixelSize(R.styleable.RoundedImageView_android_topRightRadius, 0);
        bottomLeftRadius = a.getDimensionPixelSize(R.styleable.RoundedImageView_android_bottomLeftRadius, 0);
        bottomRightRadius = a.getDimensionPixelSize(R.styleable.RoundedImageView_android_bottomRightRadius, 0);
        // A radius attribute of zero or more overrides all four per-corner values; the default of
        // -1 means the attribute is absent.
        int diameter = a.getDimensionPixelSize(R.styleable.RoundedImageView_android_radius, -1);
        if (diameter >= 0) {
            topLeftRadius = diameter;
            topRightRadius = diameter;
            bottomLeftRadius = diameter;
            bottomRightRadius = diameter;
        }

        a.recycle();
    }

    public final void updateClipPath() {
        if (this.getWidth() == lastWidth && this.getHeight() == lastHeight && !pathDirty) {
            return;
        }

        lastWidth = this.getWidth();
        lastHeight = this.getHeight();

        clipPath.reset();

        RectF rect = new RectF(getPaddingLeft(),
                getPaddingTop(),
                this.getWidth() - getPaddingRight(),
                this.getHeight() - getPaddingBottom()
        );

        // addRoundRect takes x and y radius pairs clockwise from the top left, so the order is top
        // left, top right, bottom right, bottom left, with each corner circular.
        float[] radius = new float[8];
        radius[0] = radius[1] = topLeftRadius;
        radius[2] = radius[3] = topRightRadius;
        radius[4] = radius[5] = bottomRightRadius;
        radius[6] = radius[7] = bottomLeftRadius;
        clipPath.addRoundRect(rect, radius, Path.Direction.CW);
        pathDirty = false;
    }

    public int getRadiusBottomLeft() {
        return bottomLeftRadius;
    }

    public int getRadiusBottomRight() {
        return bottomRightRadius;
    }

    public int getRadiusTopLeft() {
        return topLeftRadius;
    }

    public int getRadiusTopRight() {
        return topRightRadius;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int sc = 0;
        // Before the first layout the sizes are zero, and the image is drawn without a layer or
        // clipping. The layer keeps DST_OUT from erasing whatever lies beneath the view.
        if (lastHeight > 0 && lastWidth > 0) {
            bounds.set(0, 0, getWidth(), getHeight());
            sc = canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
        }
        super.onDraw(canvas);
        updateClipPath();
        if (lastHeight > 0 && lastWidth > 0) {
            canvas.drawPath(clipPath, clipPaint);
            canvas.restoreToCount(sc);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateClipPath();
    }

    /**
     * A new radius takes effect at the next layout or draw that calls updateClipPath.
     */
    public void setRadiusBottomLeft(int radiusBottomLeft) {
        this.bottomLeftRadius = radiusBottomLeft;
        pathDirty = true;
    }

    public void setRadiusBottomRight(int radiusBottomRight) {
        this.bottomRightRadius = radiusBottomRight;
        pathDirty = true;
    }

    public void setRadiusTopLeft(int radiusTopLeft) {
        this.topLeftRadius = radiusTopLeft;
        pathDirty = true;
    }

    public void setRadiusTopRight(int radiusTopRight) {
        this.topRightRadius = radiusTopRight;
        pathDirty = true;
    }
}
