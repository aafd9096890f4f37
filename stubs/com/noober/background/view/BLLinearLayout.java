// Stands in for noober BackgroundLibrary's BLLinearLayout: a LinearLayout whose bl_ attributes make its background.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.noober.background.BackgroundFactory;

public class BLLinearLayout extends LinearLayout {
    public BLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        BackgroundFactory.setViewBackground(context, attrs, this);
    }
}
