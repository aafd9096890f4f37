// Stands in for noober BackgroundLibrary's BLView: a View whose bl_ attributes make its background.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.noober.background.BackgroundFactory;

public class BLView extends View {
    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BackgroundFactory.setViewBackground(context, attrs, this);
    }
}
