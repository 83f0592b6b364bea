/*
 * Lets the user pick a date on a wheel picker shown in a full-width window and returns it to the
 * caller as an activity result. A positive "timeSelectedMillis" extra from the caller seeds the
 * picker; otherwise it starts at the current date. Confirm parses the picker's text back into a
 * Date and returns both a display string and the millisecond value under that same extra name.
 * Cancel finishes without calling setResult, which leaves the default cancelled result.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.widget.picker.WheelTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DialogDeadLine extends Activity{
    private WheelTime wheelTime;

    @Bind(R.id.timepicker)
    LinearLayout mTimePickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dead_line);
        // -1 and -2 are the layout constants MATCH_PARENT and WRAP_CONTENT, giving full width and
        // a height fitted to the content.
        getWindow().setLayout(-1,-2);
        initViews();
    }

    private void initViews(){
        // Must run before the WheelTime is built, since mTimePickerView is null until bound.
        ButterKnife.bind(this);
        wheelTime = new WheelTime(mTimePickerView, WheelTime.Type.ALL);
        long t = getIntent().getLongExtra("timeSelectedMillis", 0);
        setPickerDate(t > 0 ? new Date(t) : new Date());
        wheelTime.setCyclic(false);
    }

    private void setPickerDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
        } else {
            calendar.setTime(date);
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so January is passed as 0.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        wheelTime.setPicker(year, month, day);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.time_cancel, R.id.time_confirm})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.time_cancel:
                finish();
                break;

            case R.id.time_confirm:
                returnSelectedTime();
                break;
        }
    }

    private void returnSelectedTime(){
        Intent intent = new Intent();
        try {
            // If parsing fails, no extras are added, yet the caller still receives RESULT_OK with
            // an empty intent.
            Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
            SimpleDateFormat df2 = new SimpleDateFormat("yyyy.MM.dd");
            String re = LLUtils.formatRelativeDate(date, this);
            // Produces the yyyy.MM.dd date. The relative label follows in parentheses only when
            // formatRelativeDate returns non-empty text.
            intent.putExtra("timeSelected", df2.format(date) + (TextUtils.isEmpty(re) ? "" : "(" + re + ")"));
            intent.putExtra("timeSelectedMillis", date.getTime());
        } catch (ParseException e) {
            ThrowableExtension.printStackTrace(e);
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
