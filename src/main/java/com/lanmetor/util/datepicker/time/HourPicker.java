/*
 * Shows the hours 0 to 23 on a wheel and passes each wheel selection to an optional hour listener
 * as a plain int. Item index i holds value i, so an hour is also its own wheel position and
 * selecting one needs no lookup.
 */
package com.lanmetor.util.datepicker.time;

import android.content.Context;
import android.util.AttributeSet;

import com.lanmetor.util.datepicker.WheelPicker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class HourPicker extends WheelPicker<Integer> {
    public interface OnHourSelectedListener{
        void onHourSelected(int hour);
    }

    public OnHourSelectedListener hourListener;

    public HourPicker(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public HourPicker(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("00");
        // Setting at least two integer digits pads single-digit values with a leading zero, so 7
        // is shown as 07.
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMinimumIntegerDigits(2);
        setDataFormat(format);
        fillHours();
        setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer data, int position) {
                // The listener field is read on every selection, so a listener set after
                // construction still takes effect. With no listener set, the selection is simply
                // dropped.
                if(getOnHourSelectedListener(HourPicker.this) != null) {
                    getOnHourSelectedListener(HourPicker.this).onHourSelected(data);
                }
            }
        });
    }

    public static OnHourSelectedListener getOnHourSelectedListener(HourPicker picker){
        return picker.hourListener;
    }

    public void setOnHourSelectedListener(OnHourSelectedListener listener){
        hourListener = listener;
    }

    public void setSelectedHour(int hour){
        selectHour(hour, true);
    }

    public void selectHour(int hour, boolean smooth){
        // The hour is passed as the position. This holds only because fillHours stores value i at
        // index i, for 0 to 23.
        setCurrentPosition(hour, smooth);
    }

    public final void fillHours(){
        List<Integer> data = new ArrayList<>();
        for(int i = 0; i < 24; ++ i){
            data.add(i);
        }
        setDataList(data);
    }
}
