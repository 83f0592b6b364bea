/*
 * Builds a day picker and a dependent time picker from the booking conditions passed as
 * meetingTime. onCreate fixes the list of bookable days once, starting tomorrow when today's last
 * begin time has passed. fillTimes rebuilds the time slots for the chosen day, both at start and
 * whenever the day picker changes. The days and times lists back the pickers by index, so confirm
 * reads the chosen Calendar straight from times. formatDay and parseHour are package-level helpers
 * that the other booking dialogs call.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptConditions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks the day and the begin time of a booking within the bookable days ("datePeriod") and the
 * opening hours ("startHour"-"endHour", steps of "timeGap" minutes) of the "meetingTime"
 * conditions. Hands back "timeSelected" ("yyyy.MM.dd(day) HH:mm"), "meetingTimeMill" and
 * "dayPosition"; a previous "meetingTimeMill"/"dayPosition" is shown again.
 */
public class DialogMeetingBeginTime extends Activity implements NumberPicker.OnValueChangeListener {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.np_first)
    NumberPicker mNpDay;
    @Bind(R.id.np_second)
    NumberPicker mNpTime;

    /**
     * Parallel to the day picker: index i holds the day shown at picker value i.
     */
    private final ArrayList<Calendar> days = new ArrayList<>();
    /**
     * Slots of the chosen day that are still ahead; empty when none remain, and the time picker
     * then shows a placeholder.
     */
    private final ArrayList<Calendar> times = new ArrayList<>();
    private MeetingApptConditions conditions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_picker);
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(Gravity.BOTTOM);
        ButterKnife.bind(this);
        mTvTitle.setText(getString(R.string.txt_choose_begin_time));
        conditions = (MeetingApptConditions) getIntent().getSerializableExtra("meetingTime");

        Calendar now = Calendar.getInstance();
        // Opening and closing default to 8:00 and 18:00, and the step to 30 minutes, when the
        // conditions give none.
        int[] end = parseHour(conditions.getEndHour(), 18, 0);
        int[] start = parseHour(conditions.getStartHour(), 8, 0);
        int step = conditions.getTimeGap() > 0 ? conditions.getTimeGap() : 30;
        int open = start[0] * 60 + start[1];
        // The day's last begin time is the last step from opening that is still before closing.
        int last = open + (end[0] * 60 + end[1] - open - 1) / step * step;
        Calendar lastBegin = (Calendar) now.clone();
        lastBegin.set(Calendar.HOUR_OF_DAY, last / 60);
        lastBegin.set(Calendar.MINUTE, last % 60);
        lastBegin.set(Calendar.SECOND, 0);
        lastBegin.set(Calendar.MILLISECOND, 0);
        // Past today's last begin time the first bookable day is tomorrow.
        int first = now.before(lastBegin) ? 0 : 1;
        // At least one day is offered even if datePeriod is zero or negative.
        int period = Math.max(conditions.getDatePeriod(), 1);
        String[] labels = new String[period];
        for (int i = 0; i < period; i++) {
            Calendar day = (Calendar) now.clone();
            day.add(Calendar.DATE, first + i);
            days.add(day);
            labels[i] = formatDay(this, day);
        }
        mNpDay.setMinValue(0);
        mNpDay.setMaxValue(period - 1);
        mNpDay.setDisplayedValues(labels);
        mNpDay.setWrapSelectorWheel(false);
        mNpDay.setOnValueChangedListener(this);
        mNpTime.setVisibility(View.VISIBLE);

        // A previous choice is restored, and an out-of-range position is clamped; for example, 5
        // with three days becomes 2.
        int dayPosition = getIntent().getIntExtra("dayPosition", 0);
        mNpDay.setValue(Math.min(Math.max(dayPosition, 0), period - 1));
        // The time list is filled directly here because setting the day value in code does not go
        // through onValueChange.
        fillTimes(getIntent().getLongExtra("meetingTimeMill", 0));
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // A new day discards the earlier time: 0 matches no slot, so the first available slot is
        // selected.
        fillTimes(0);
    }

    /**
     * The begin times of the chosen day; on today only those still ahead.
     */
    private void fillTimes(long preselect) {
        Calendar day = days.get(mNpDay.getValue());
        int[] start = parseHour(conditions.getStartHour(), 8, 0);
        int[] end = parseHour(conditions.getEndHour(), 18, 0);
        int step = conditions.getTimeGap() > 0 ? conditions.getTimeGap() : 30;
        long now = System.currentTimeMillis();
        times.clear();
        Calendar slot = (Calendar) day.clone();
        slot.set(Calendar.HOUR_OF_DAY, start[0]);
        slot.set(Calendar.MINUTE, start[1]);
        slot.set(Calendar.SECOND, 0);
        slot.set(Calendar.MILLISECOND, 0);
        Calendar close = (Calendar) slot.clone();
        close.set(Calendar.HOUR_OF_DAY, end[0]);
        close.set(Calendar.MINUTE, end[1]);
        // Slots run from opening while strictly before closing, so no booking starts at closing
        // time; on today, slots at or before now are skipped.
        while (slot.before(close)) {
            if (slot.getTimeInMillis() > now) {
                times.add((Calendar) slot.clone());
            }
            slot.add(Calendar.MINUTE, step);
        }
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.US);
        // At least one label exists so the picker range is never empty; with no slots the single
        // entry is the placeholder, otherwise the first slot overwrites it.
        String[] labels = new String[Math.max(times.size(), 1)];
        labels[0] = "--";
        int selected = 0;
        for (int i = 0; i < times.size(); i++) {
            labels[i] = hm.format(times.get(i).getTime());
            // The time handed back earlier as meetingTimeMill is restored only when it matches a
            // slot to the millisecond; otherwise index 0 stays.
            if (times.get(i).getTimeInMillis() == preselect) {
                selected = i;
            }
        }
        // Displayed values must be reset before the range shrinks below their count.
        mNpTime.setDisplayedValues(null);
        mNpTime.setMinValue(0);
        mNpTime.setMaxValue(labels.length - 1);
        mNpTime.setDisplayedValues(labels);
        mNpTime.setValue(selected);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    void onClick(View view) {
        // With no slots the placeholder cannot be confirmed, and the dialog closes without a
        // result.
        if (view.getId() == R.id.tv_confirm && !times.isEmpty()) {
            Calendar begin = times.get(mNpTime.getValue());
            Intent intent = new Intent();
            intent.putExtra("timeSelected", formatDay(this, begin) + " "
                    + new SimpleDateFormat("HH:mm", Locale.US).format(begin.getTime()));
            intent.putExtra("meetingTimeMill", begin.getTimeInMillis());
            intent.putExtra("dayPosition", mNpDay.getValue());
            setResult(RESULT_OK, intent);
        }
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * "yyyy.MM.dd(Today)", "(Tomorrow)" or the weekday; the callers cut the date at "(".
     */
    static String formatDay(Context context, Calendar day) {
        Calendar today = Calendar.getInstance();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        String rel;
        if (sameDay(day, today)) {
            rel = context.getString(R.string.txt_today);
        } else if (sameDay(day, tomorrow)) {
            rel = context.getString(R.string.txt_tomorrow);
        } else {
            rel = new SimpleDateFormat("EEE", Locale.getDefault()).format(day.getTime());
        }
        return new SimpleDateFormat("yyyy.MM.dd", Locale.US).format(day.getTime()) + "(" + rel.trim() + ")";
    }

    /**
     * Compares year and day of year only, ignoring the time of day, so a late-evening calendar
     * still matches today.
     */
    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * "HH:mm" as {hour, minute}; a missing or malformed value gives the default.
     */
    static int[] parseHour(String hour, int defHour, int defMinute) {
        // Any runtime failure yields the defaults, such as a null string, a value without a colon,
        // or non-numeric parts.
        try {
            String[] parts = hour.split(":");
            return new int[]{Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
        } catch (RuntimeException e) {
            return new int[]{defHour, defMinute};
        }
    }
}
