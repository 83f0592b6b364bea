/*
 * Shows the check-cycle labels from a string array in a non-wrapping picker. On confirm it returns
 * the picked label together with the matching length from CYCLE_MILLIS. Both are read with the
 * same picker value, so the resource array and CYCLE_MILLIS are paired by position. Cancel returns
 * no result.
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

/**
 * Picks how long the visit window lasts after its first day. Hands back "timeSelected" (the
 * label) and "timeSelectedMillis" (the length in milliseconds, which ActivityApptVisit adds to
 * the begin day to get the end time).
 */
public class DialogCheckCycle extends Activity {

    /**
     * One day is 86,400,000 ms; the longest entry, 14 days, is 1,209,600,000 and still fits an
     * int.
     */
    private static final int DAY = 24 * 60 * 60 * 1000;
    /**
     * Must list lengths in the same order as check_cycles and have at least as many entries, since
     * both are indexed by the picker value.
     */
    static final int[] CYCLE_MILLIS = {DAY, 3 * DAY, 7 * DAY, 14 * DAY};

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.np_first)
    NumberPicker mNpCycle;

    private String[] labels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_picker);
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(Gravity.BOTTOM);
        ButterKnife.bind(this);
        mTvTitle.setText(getString(R.string.txt_choose_check_cycle));
        labels = getResources().getStringArray(R.array.check_cycles);
        mNpCycle.setMinValue(0);
        mNpCycle.setMaxValue(labels.length - 1);
        mNpCycle.setDisplayedValues(labels);
        mNpCycle.setWrapSelectorWheel(false);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            Intent intent = new Intent();
            intent.putExtra("timeSelected", labels[mNpCycle.getValue()]);
            // Put as an int extra, so readers must use getIntExtra.
            intent.putExtra("timeSelectedMillis", CYCLE_MILLIS[mNpCycle.getValue()]);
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
