/*
 * Shows a day wheel and a time-slot wheel built from the SvcRequestTime in the svcRequestTimeObj
 * extra, and returns the chosen slot's start and end as epoch milliseconds. loadData finds which
 * slots on the first day still end after curTime. If none do, the first day is dropped and every
 * day offers all slots; otherwise the first day offers only those still-open slots. onScrollEnd
 * swaps the time wheel's adapter when the day wheel stops. confirmSelection reads both wheel
 * indices, takes the slot from the list that matches the day, and parses it together with the
 * date.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.vo.SvcRequestTime;
import com.braratra.creater.smartoffice.tenant.data.vo.SvcRequestTimeDuration;
import com.braratra.creater.smartoffice.tenant.widget.wheel.ArrayWheelAdapter;
import com.braratra.creater.smartoffice.tenant.widget.wheel.ScrollableView;
import com.braratra.creater.smartoffice.tenant.widget.wheel.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ActivityChoseSvcTime extends Activity implements
        View.OnClickListener, ScrollableView.ScrollListener {
    private WheelView timeWheel;
    private WheelView dayWheel;

    /**
     * Day strings in wheel order, after the first day may have been removed; confirmSelection
     * indexes it by the day wheel's position.
     */
    private String[] days;
    /**
     * Every slot as "start~end", in getSvcTimes order, whether or not it is still open on the
     * first day.
     */
    private String[] times;
    /**
     * First-day slots whose end is still after curTime; when this is empty, the first day has been
     * dropped from the wheel.
     */
    private ArrayList<String> availableTimes;

    private SvcRequestTime svcRequestTime;


    /**
     * Shown on the time wheel only while the day wheel is at index 0 and at least one first-day
     * slot is open.
     */
    private ArrayWheelAdapter availableTimeAdapter;
    /**
     * Covers all slots and is shown for any day after the first, or for every day when the first
     * day was dropped.
     */
    private ArrayWheelAdapter timeAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_svc_time_layout);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // initViews must run first, because loadData sets adapters on the wheels that initViews
        // looks up.
        initViews();
        loadData();
    }

    private void loadData() {
        svcRequestTime = (SvcRequestTime) getIntent().getSerializableExtra("svcRequestTimeObj");
        availableTimes = new ArrayList<String>();
        // curTime is compared with Date.getTime, so it is read as epoch milliseconds.
        long curTime = svcRequestTime.getCurTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss");

        times = new String[svcRequestTime.getSvcTimes().size()];

        for(int i=0; i< svcRequestTime.getSvcTimes().size(); i++) {
            SvcRequestTimeDuration duration = svcRequestTime.getSvcTimes().get(i);
            String startTime = duration.getStartTime();
            String endTime = duration.getEndTime();
            try {
                // Each slot end is joined to the first day's text with a space and parsed as
                // yyyyMMdd HH:mm:ss, so days must be 8-digit yyyyMMdd strings and slot times must
                // be HH:mm:ss.
                Date endTimeDate = sdf.parse(svcRequestTime.getDays().get(0) + " " + endTime);
                if(curTime < endTimeDate.getTime()) {
                    availableTimes.add(startTime + "~" + endTime);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            times[i] = startTime + "~" + endTime;
        }

        if(availableTimes.isEmpty()) {
            // This removes the first day from the list held by svcRequestTime itself, so days
            // starts from the second day.
            svcRequestTime.getDays().remove(0);
            //剔除今天
            days = new String[svcRequestTime.getDays().size()];
            ArrayWheelAdapter dayAdapter = new ArrayWheelAdapter(svcRequestTime.getDays().toArray(days));
            dayWheel.setAdapter(dayAdapter);
            timeAdapter = new ArrayWheelAdapter(times);
            timeWheel.setAdapter(timeAdapter);
        } else {
            days = new String[svcRequestTime.getDays().size()];
            ArrayWheelAdapter dayAdapter = new ArrayWheelAdapter(svcRequestTime.getDays().toArray(days));
            dayWheel.setAdapter(dayAdapter);
            String[] availables = new String[availableTimes.size()];
            availableTimeAdapter = new ArrayWheelAdapter(availableTimes.toArray(availables));
            timeWheel.setAdapter(availableTimeAdapter);
            // timeAdapter is built here but not shown yet; onScrollEnd switches to it when the day
            // wheel stops at an index other than 0.
            timeAdapter = new ArrayWheelAdapter(times);
        }

    }

    /**
     * control views
     */
    private void initViews() {
        dayWheel = (WheelView) findViewById(R.id.wheel_view_day);
        timeWheel = (WheelView) findViewById(R.id.wheel_view_time);
        dayWheel.setScrollListener(this);

        findViewById(R.id.time_cancel).setOnClickListener(this);
        findViewById(R.id.time_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_cancel:
                finish();
                break;
            case R.id.time_confirm:
                confirmSelection();
                break;
            default:
                break;
        }
        // The exit animation is applied after every click, including ids the switch ignores.
        overridePendingTransition(R.anim.anim_still, R.anim.bottom_out);
    }

    /**
     * 处理选择结果
     */
    private void confirmSelection() {
        int dayIndex = dayWheel.getCurrentItemIndex();
        int timeIndex = timeWheel.getCurrentItemIndex();

        String selectedTime;
        // With no open first-day slots, every day index maps into times. Otherwise day 0 maps into
        // availableTimes, matching the adapter onScrollEnd shows; for example, times [a, b, c]
        // with only c open gives c at time index 0 on day 0.
        if(availableTimes == null || availableTimes.isEmpty()) {
            selectedTime = times[timeIndex];
        } else {
            if(dayIndex == 0) {
                selectedTime = availableTimes.get(timeIndex);
            } else {
                selectedTime = times[timeIndex];
            }
        }

        String[] timeSlot = selectedTime.split("~");

        String date = days[dayIndex];
        // The date and slot are joined with no separator and parsed as yyyyMMddHH:mm:ss. For
        // example, the slot "09:00:00~10:00:00" gives the starts "09:00:00" and "10:00:00" after
        // the date.
        String timeStartStr = date + timeSlot[0];
        String timeEndStr =  date + timeSlot[1];

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH:mm:ss");
        try {
            long timeStart = sdf.parse(timeStartStr).getTime();
            long timeEnd = sdf.parse(timeEndStr).getTime();

            Intent data = new Intent();
            data.putExtra("timeStart", timeStart);
            data.putExtra("timeEnd", timeEnd);
            data.putExtra("selectedDate", date);
            data.putExtra("timeDuration", selectedTime);
            setResult(RESULT_OK, data);
            finish();
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onScrollEnd(View view) {
        switch (view.getId()) {
            case R.id.wheel_view_day:
                // When the first day was dropped, the time wheel keeps timeAdapter for every day,
                // so no swap is needed.
                if(availableTimes != null && !availableTimes.isEmpty()) {
                    if(dayWheel.getCurrentItemIndex() == 0) {
                        timeWheel.setAdapter(availableTimeAdapter);
                    } else {
                        timeWheel.setAdapter(timeAdapter);
                    }
                }
                timeWheel.requestLayout();
                break;
        }
    }
}
