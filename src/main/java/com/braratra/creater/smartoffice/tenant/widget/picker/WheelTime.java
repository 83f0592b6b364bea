/*
 * Adds five wheels side by side to the given layout: year (1990 to 2100), month, day, hour and
 * minute, each filled with zero-padded number strings. Wheel positions are item indexes: the year
 * is START_YEAR plus the index, the month index is zero-based like Calendar.MONTH, and the day is
 * the index plus one. Only the year and month wheels report scroll ends, and each one rebuilds the
 * day wheel for that month's length while keeping the chosen day index. getTime and updateDays
 * read the wheels back through Calendar.
 */
package com.braratra.creater.smartoffice.tenant.widget.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.braratra.creater.smartoffice.tenant.widget.wheel.ArrayWheelAdapter;
import com.braratra.creater.smartoffice.tenant.widget.wheel.ScrollableView;
import com.braratra.creater.smartoffice.tenant.widget.wheel.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date and time picker made of wheels put into the given layout: year, month, day, hour and
 * minute for Type.ALL. The day wheel follows the length of the chosen month. getTime gives the
 * choice in dateFormat.
 */
public class WheelTime implements ScrollableView.ScrollListener {

    public enum Type {
        ALL
    }

    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

    private static final int START_YEAR = 1990;
    private static final int END_YEAR = 2100;

    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final WheelView hourWheel;
    private final WheelView minuteWheel;

    public WheelTime(View view, Type type) {
        ViewGroup parent = (ViewGroup) view;
        yearWheel = addWheel(parent, numbers(START_YEAR, END_YEAR, "%d"));
        monthWheel = addWheel(parent, numbers(1, 12, "%02d"));
        dayWheel = addWheel(parent, numbers(1, 31, "%02d"));
        hourWheel = addWheel(parent, numbers(0, 23, "%02d"));
        minuteWheel = addWheel(parent, numbers(0, 59, "%02d"));
        yearWheel.setScrollListener(this);
        monthWheel.setScrollListener(this);
    }

    private static WheelView addWheel(ViewGroup parent, String[] items) {
        WheelView wheel = new WheelView(parent.getContext());
        wheel.setAdapter(new ArrayWheelAdapter(items));
        // Width 0 with weight 1 gives each wheel an equal share of the row; the parent must be a
        // LinearLayout for these params to apply.
        parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static String[] numbers(int from, int to, String format) {
        // Both ends are included: numbers(1, 12, "%02d") gives 12 items, "01" to "12"; Locale.US
        // keeps the digits ASCII.
        String[] items = new String[to - from + 1];
        for (int i = from; i <= to; i++) {
            items[i - from] = String.format(Locale.US, format, i);
        }
        return items;
    }

    /** month is zero-based, as Calendar.MONTH; the time starts at 00:00. */
    public void setPicker(int year, int month, int day) {
        yearWheel.setCurrentItemIndex(year - START_YEAR);
        monthWheel.setCurrentItemIndex(month);
        // The day wheel is rebuilt for the chosen month before the day is set, so for February
        // 2001 it already holds 28 items when index day - 1 is applied.
        updateDays();
        dayWheel.setCurrentItemIndex(day - 1);
        hourWheel.setCurrentItemIndex(0);
        minuteWheel.setCurrentItemIndex(0);
    }

    public void setCyclic(boolean cyclic) {
        yearWheel.setCyclic(cyclic);
        monthWheel.setCyclic(cyclic);
        dayWheel.setCyclic(cyclic);
        hourWheel.setCyclic(cyclic);
        minuteWheel.setCyclic(cyclic);
    }

    /** The chosen date and time in dateFormat. */
    public String getTime() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, so the result carries only the fields set from
        // the wheels.
        calendar.clear();
        calendar.set(START_YEAR + yearWheel.getCurrentItemIndex(), monthWheel.getCurrentItemIndex(),
                dayWheel.getCurrentItemIndex() + 1, hourWheel.getCurrentItemIndex(),
                minuteWheel.getCurrentItemIndex());
        return dateFormat.format(calendar.getTime());
    }

    /** A year or month wheel came to rest: the day wheel gets that month's days. */
    @Override
    public void onScrollEnd(View view) {
        updateDays();
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Set to the first of the month so the maximum is that month's own: February 2000 gives
        // 29, February 2001 gives 28.
        calendar.set(START_YEAR + yearWheel.getCurrentItemIndex(), monthWheel.getCurrentItemIndex(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = dayWheel.getCurrentItemIndex();
        dayWheel.setAdapter(new ArrayWheelAdapter(numbers(1, days, "%02d")));
        dayWheel.setCurrentItemIndex(day);
    }
}
