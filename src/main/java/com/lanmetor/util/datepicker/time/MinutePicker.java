/*
 * Shows the minutes 0 to 59 on a wheel and passes each wheel selection to an optional minute
 * listener as a plain int. Item index i holds value i, so a minute is also its own wheel position
 * and selecting one needs no lookup.
 */
package com.lanmetor.util.datepicker.time;

import android.content.Context;
import android.util.AttributeSet;

import com.lanmetor.util.datepicker.WheelPicker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class MinutePicker extends WheelPicker<Integer> {
    public interface OnMinuteSelectedListener{
        void onMinuteSelected(int minute);
    }

    public OnMinuteSelectedListener minuteListener;

    public MinutePicker(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public MinutePicker(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("00");
        NumberFormat format = NumberFormat.getNumberInstance();
        // Setting at least two integer digits pads single-digit values with a leading zero, so 5
        // is shown as 05.
        format.setMinimumIntegerDigits(2);
        setDataFormat(format);
        fillMinutes();
        setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer data, int position) {
                // The listener field is read on every selection, so a listener set after
                // construction still takes effect. With no listener set, the selection is simply
                // dropped.
                if(getOnMinuteSelectedListener(MinutePicker.this) != null) {
                    getOnMinuteSelectedListener(MinutePicker.this).onMinuteSelected(data);
                }
            }
        });
    }

    public static OnMinuteSelectedListener getOnMinuteSelectedListener(MinutePicker picker){
        return picker.minuteListener;
    }

    public void setOnMinuteSelectedListener(OnMinuteSelectedListener listener){
        minuteListener = listener;
    }

    public void setSelectedMinute(int minute){
        selectMinute(minute, true);
    }

    public void selectMinute(int minute, boolean smooth){
        // The minute is passed as the position. This holds only because fillMinutes stores value i
        // at index i, for 0 to 59.
        setCurrentPosition(minute, smooth);
    }

    public final void fillMinutes(){
        List<Integer> data = new ArrayList<>();
        for(int i = 0; i < 60; ++ i){
            data.add(i);
        }
        setDataList(data);
    }
}
