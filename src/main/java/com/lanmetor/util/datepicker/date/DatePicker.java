/*
 * Three wheels in a horizontal row pick a year, month and day, each holding a list of Integers
 * shown with zero padding. The year wheel runs from a hundred years before the current year to ten
 * after it. Moving the year or month wheel reruns fillDays, which swaps the day list for one as
 * long as that month. setDate places year and month, then fills the days, then places the day, and
 * the getters read back each wheel's current value.
 */
package com.lanmetor.util.datepicker.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.lanmetor.util.datepicker.WheelPicker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Year, month and day wheels side by side; starts on today. The month is 1-based, and the day
 * wheel follows the length of the chosen month.
 */
public class DatePicker extends LinearLayout {
    private final WheelPicker<Integer> yearPicker;
    private final WheelPicker<Integer> monthPicker;
    private final WheelPicker<Integer> dayPicker;
    /**
     * First entry of the year wheel; a year's position is year minus this, so with current year Y
     * the list holds 111 entries, Y-100 to Y+10, and Y sits at position 100.
     */
    private final int firstYear;

    public DatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar today = Calendar.getInstance();
        // A hundred years back for birthdays, ten ahead for move-in dates.
        firstYear = today.get(Calendar.YEAR) - 100;
        yearPicker = addWheel(context, range(firstYear, today.get(Calendar.YEAR) + 10), 4);
        monthPicker = addWheel(context, range(1, 12), 2);
        dayPicker = addWheel(context, range(1, 31), 2);
        // Attached to the year and month wheels only, since turning the day wheel never changes
        // how long the month is.
        WheelPicker.OnWheelChangeListener<Integer> updateDays = new WheelPicker.OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer data, int position) {
                fillDays();
            }
        };
        yearPicker.setOnWheelChangeListener(updateDays);
        monthPicker.setOnWheelChangeListener(updateDays);
        setDate(today.getTime());
    }

    /**
     * Pads each number to the given digits, so month 3 shows as 03, and turns grouping off so a
     * four-digit year gets no separator; zero width with weight 1 gives the three wheels equal
     * shares of the row.
     */
    private WheelPicker<Integer> addWheel(Context context, List<Integer> data, int digits) {
        WheelPicker<Integer> picker = new WheelPicker<>(context, null);
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setGroupingUsed(false);
        format.setMinimumIntegerDigits(digits);
        picker.setDataFormat(format);
        picker.setDataList(data);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i);
        return list;
    }

    private void fillDays() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields so only the year, month and day set next count.
        calendar.clear();
        // Calendar months are 0-based, so the wheel's 1-based month is shifted down by one.
        calendar.set(getYear(), getMonth() - 1, 1);
        // Leap years count here: month 2 gives 29 in a leap year and 28 otherwise.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Rebuilt only when the length changes, so going between two 31-day months leaves the list
        // alone.
        if (dayPicker.getDataList().size() != days) {
            // setDataList keeps the day, clamped to the new month's last day.
            dayPicker.setDataList(range(1, days));
        }
    }

    public void setDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        yearPicker.setCurrentPosition(calendar.get(Calendar.YEAR) - firstYear, false);
        // Calendar.MONTH is 0-based, which matches the index of month m, at m-1 in the 1 to 12
        // list.
        monthPicker.setCurrentPosition(calendar.get(Calendar.MONTH), false);
        // Days are filled before the day is placed so the list is long enough: after a 28-day
        // month, day 31 needs index 30 to exist.
        fillDays();
        dayPicker.setCurrentPosition(calendar.get(Calendar.DAY_OF_MONTH) - 1, false);
    }

    public int getYear() {
        return yearPicker.getCurrentData();
    }

    public int getMonth() {
        return monthPicker.getCurrentData();
    }

    public int getDay() {
        return dayPicker.getCurrentData();
    }
}
