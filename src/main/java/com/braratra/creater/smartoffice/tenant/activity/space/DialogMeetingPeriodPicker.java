/*
 * Builds the selectable durations in minutes, from one step up to the time left between timeStart
 * and closing. It shows them as hour labels in a non-wrapping picker and, on confirm, returns both
 * the minutes and the label at the picked index. Views are looked up and wired by hand, and
 * periods and labels stay parallel by index.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptConditions;

import java.util.ArrayList;

/**
 * Picks how long a booking lasts from "timeStart" on, in steps of the conditions' "timeGap"
 * minutes up to closing time ("endHour"). Hands back "meetingPeriod" (minutes) and
 * "meetingPeriodString"; the callers check the minimum duration themselves.
 */
public class DialogMeetingPeriodPicker extends Activity implements View.OnClickListener {

    private NumberPicker mNpPeriod;
    private final ArrayList<Integer> periods = new ArrayList<>();
    private String[] labels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_picker);
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(Gravity.BOTTOM);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.txt_choose_period));
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        mNpPeriod = (NumberPicker) findViewById(R.id.np_first);

        MeetingApptConditions conditions = (MeetingApptConditions) getIntent().getSerializableExtra("meetingTime");
        // Without conditions the step is 30 minutes and closing is 18:00.
        int step = 30;
        int[] end = {18, 0};
        if (conditions != null) {
            step = conditions.getTimeGap() > 0 ? conditions.getTimeGap() : 30;
            end = DialogMeetingBeginTime.parseHour(conditions.getEndHour(), 18, 0);
        }
        // A missing or malformed timeStart falls back to the closing time itself, which leaves no
        // available minutes.
        int[] start = DialogMeetingBeginTime.parseHour(getIntent().getStringExtra("timeStart"), end[0], end[1]);
        int available = (end[0] * 60 + end[1]) - (start[0] * 60 + start[1]);
        // For example, timeStart 16:00 with closing 18:00 and step 30 gives 120 available minutes
        // and durations 30, 60, 90 and 120.
        for (int minutes = step; minutes <= available; minutes += step) {
            periods.add(minutes);
        }
        // When less than one step remains, or the start is past closing, a single step is still
        // offered so the picker is never empty.
        if (periods.isEmpty()) {
            periods.add(step);
        }
        labels = new String[periods.size()];
        for (int i = 0; i < labels.length; i++) {
            int minutes = periods.get(i);
            // Whole hours print as integers; otherwise minutes/6 is rounded and divided by 10 to
            // give tenths of an hour. For example, 45 gives 0.8.
            String hours = minutes % 60 == 0 ? String.valueOf(minutes / 60)
                    : String.valueOf(Math.round(minutes / 6.0) / 10.0);
            labels[i] = getString(R.string.txt_hour_format, hours);
        }
        mNpPeriod.setMinValue(0);
        mNpPeriod.setMaxValue(labels.length - 1);
        mNpPeriod.setDisplayedValues(labels);
        mNpPeriod.setWrapSelectorWheel(false);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            Intent intent = new Intent();
            intent.putExtra("meetingPeriod", periods.get(mNpPeriod.getValue()).intValue());
            intent.putExtra("meetingPeriodString", labels[mNpPeriod.getValue()]);
            setResult(RESULT_OK, intent);
        }
        finish();
        overridePendingTransition(0, 0);
    }
}
