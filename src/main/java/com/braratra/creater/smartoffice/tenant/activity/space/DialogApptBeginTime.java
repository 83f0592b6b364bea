/*
 * Offers a bottom-anchored picker of thirty consecutive days, starting with the day the activity
 * is created and labelled through DialogMeetingBeginTime.formatDay. Picker index i stands for
 * firstDay plus i days, so confirm rebuilds the date by adding the picked index to a clone. Cancel
 * finishes without a result, which the caller sees as canceled.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.app.Activity;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks the first day of an office visit, from today over the next month. Hands back
 * "timeSelected" as "yyyy.MM.dd", which ActivityApptVisit splits at the dots.
 */
public class DialogApptBeginTime extends Activity {

    /**
     * Number of selectable days; both the picker range 0 to DAYS-1 and the label array follow it.
     */
    private static final int DAYS = 30;

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.np_first)
    NumberPicker mNpDay;

    /**
     * Captured once, so the labels and the confirmed date share the same base day even if the
     * dialog stays open past midnight.
     */
    private final Calendar firstDay = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_picker);
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(Gravity.BOTTOM);
        ButterKnife.bind(this);
        mTvTitle.setText(getString(R.string.txt_choose_begin_day));
        String[] labels = new String[DAYS];
        for (int i = 0; i < DAYS; i++) {
            // Cloned so firstDay is never moved by add.
            Calendar day = (Calendar) firstDay.clone();
            day.add(Calendar.DATE, i);
            labels[i] = DialogMeetingBeginTime.formatDay(this, day);
        }
        mNpDay.setMinValue(0);
        mNpDay.setMaxValue(DAYS - 1);
        mNpDay.setDisplayedValues(labels);
        mNpDay.setWrapSelectorWheel(false);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            Calendar day = (Calendar) firstDay.clone();
            day.add(Calendar.DATE, mNpDay.getValue());
            Intent intent = new Intent();
            intent.putExtra("timeSelected", new SimpleDateFormat("yyyy.MM.dd", Locale.US).format(day.getTime()));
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
}
