package com.lanmetor.util.datepicker.common;

import android.content.Context;
import android.util.AttributeSet;

import com.lanmetor.util.datepicker.WheelPicker;

/**
 * Wheel of plain texts; the caller sets the list, e.g. area names or "01月".
 */
public class DataPicker extends WheelPicker<String> {
    public DataPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
