// Stands in for noober BackgroundLibrary's BLRadioButton: a AppCompatRadioButton whose bl_ attributes make its background.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.noober.background.BackgroundFactory;

public class BLRadioButton extends AppCompatRadioButton {
    public BLRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        BackgroundFactory.setViewBackground(context, attrs, this);
    }
}
