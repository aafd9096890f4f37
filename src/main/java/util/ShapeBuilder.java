/*
 * ShapeBuilder collects settings through chainable setters, with solidColor and strokeColor
 * forwarding to them, and composes them only in build. build wraps the base shape from the inside
 * out: shadow first, then the inner drawable, then the insets. Each step is skipped when its
 * setting is unset.
 */
package util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;

/**
 * Builds the baseui dialogs' backgrounds: a filled rectangle with an optional 1px border, corner
 * radii, a shadow line under it, an inner drawable behind it and insets around it.
 */
public class ShapeBuilder {
    private int fillColor;
    private int strokeColor;
    /**
     * Null until cornerRadii is called; the main shape and the shadow shape both read it, so they
     * share the same corners.
     */
    private float[] radii;
    private int insetLeft, insetTop, insetRight, insetBottom;
    private boolean shadow;
    private int shadowColor;
    private Drawable innerDrawable;

    public ShapeBuilder setFillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public ShapeBuilder solidColor(int color) {
        return setFillColor(color);
    }

    public ShapeBuilder setStrokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public ShapeBuilder strokeColor(int color) {
        return setStrokeColor(color);
    }

    /** Radii in pixels, clockwise from the top-left corner. */
    public ShapeBuilder cornerRadii(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // GradientDrawable takes an x,y pair per corner; cornerRadii(8, 8, 0, 0) gives
        // {8,8,8,8,0,0,0,0}, which rounds only the top.
        this.radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        return this;
    }

    public ShapeBuilder setInsets(int left, int top, int right, int bottom) {
        this.insetLeft = left;
        this.insetTop = top;
        this.insetRight = right;
        this.insetBottom = bottom;
        return this;
    }

    public ShapeBuilder setShadow(boolean shadow, int color) {
        this.shadow = shadow;
        this.shadowColor = color;
        return this;
    }

    public ShapeBuilder setInnerDrawable(Drawable drawable) {
        this.innerDrawable = drawable;
        return this;
    }

    public Drawable build() {
        GradientDrawable shape = shape(fillColor);
        // A stroke colour of 0 leaves the shape with no border.
        if (strokeColor != 0) {
            shape.setStroke(1, strokeColor);
        }
        Drawable result = shape;
        if (shadow) {
            LayerDrawable layers = new LayerDrawable(new Drawable[]{shape(shadowColor), shape});
            // The main shape is lifted 1px off the bottom of the shadow shape, so a 1px strip of
            // shadowColor shows beneath it.
            layers.setLayerInset(1, 0, 0, 0, 1);
            result = layers;
        }
        if (innerDrawable != null) {
            // The inner drawable is layer 0 and is drawn first, so it sits behind the shape.
            result = new LayerDrawable(new Drawable[]{innerDrawable, result});
        }
        if (insetLeft != 0 || insetTop != 0 || insetRight != 0 || insetBottom != 0) {
            result = new InsetDrawable(result, insetLeft, insetTop, insetRight, insetBottom);
        }
        return result;
    }

    private GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        if (radii != null) {
            drawable.setCornerRadii(radii);
        }
        return drawable;
    }
}
