// Stands in for noober BackgroundLibrary's BLFrameLayout: a FrameLayout whose bl_ attributes make its background.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.noober.background.BackgroundFactory;

public class BLFrameLayout extends FrameLayout {
    public BLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        BackgroundFactory.setViewBackground(context, attrs, this);
    }
}
