/*
 * Lets the user pick same-day or next-day booking and returns the choice to the caller. initViews
 * preselects the option named by the "apptDayType" extra. A click on either option swaps the
 * selection and finishes with RESULT_OK, putting a type code and a display label into the result
 * intent.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;

/**
 * 预约天数
 */
public class ActivityApptDay extends LLActivityBase {

    @Bind(R.id.cb_today)
    TextView mCbToday; // 当日
    @Bind(R.id.cb_next_day)
    TextView mCbNextDay;  // 隔日

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appt_day);

        initViews();
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_appt_day));

        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));

        String apptDayType = getIntent().getStringExtra("apptDayType");

        // Only "NEXTDAY" preselects the next day; null, "TODAY" or any other value selects today.
        if("NEXTDAY".equals(apptDayType)){
            mCbNextDay.setSelected(true);
        }else{
            mCbToday.setSelected(true);
        }
    }


    /**
     * Both ids route to this one method, and the switch on the view id picks the branch.
     */
    @OnClick({R.id.cb_today, R.id.cb_next_day})
    void dayClick(View view){

        switch (view.getId()){

            case R.id.cb_today:
                mCbToday.setSelected(true);
                mCbNextDay.setSelected(false);

                // The code "TODAY" goes with the txt_today label; the caller reads the code under
                // workTimeType and the label under workTime.
                finishWithResult("TODAY", getString(R.string.txt_today));

                break;
            case R.id.cb_next_day:
                mCbNextDay.setSelected(true);
                mCbToday.setSelected(false);

                finishWithResult("NEXTDAY", getString(R.string.txt_tomorrow));
                break;
        }
    }

    private void finishWithResult(String workTimeType, String workTime) {

        Intent result = new Intent();
        result.putExtra("workTime", workTime);
        result.putExtra("workTimeType", workTimeType);
        // setResult comes before finish, so the result intent is the one returned to the caller.
        setResult(RESULT_OK, result);
        finish();
    }


}
