// Stands in for noober BackgroundLibrary's BackgroundFactory: a view's bl_ attributes become its background.
package com.noober.background;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.noober.background.drawable.DrawableCreator;
import com.solrolia.app.R;

public class BackgroundFactory {
    private BackgroundFactory() {
    }

    /** Leaves the background alone when the view sets none of the bl_ attributes. */
    public static void setViewBackground(Context context, AttributeSet attrs, View view) {
        if (attrs == null) return;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.background);
        try {
            if (a.getIndexCount() == 0) return;
            DrawableCreator.Builder builder = new DrawableCreator.Builder()
                .setCornersRadius(a.getDimension(R.styleable.background_bl_corners_radius, 0))
                .setStrokeColor(a.getColor(R.styleable.background_bl_stroke_color, 0))
                .setStrokeWidth(a.getDimension(R.styleable.background_bl_stroke_width, 0));
            if (a.hasValue(R.styleable.background_bl_solid_color)) {
                builder.setSolidColor(a.getColor(R.styleable.background_bl_solid_color, 0));
            }
            view.setBackground(builder.build());
        } finally {
            a.recycle();
        }
    }
}
