package com.braratra.creater.smartoffice.tenant.activity.space;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;

/**
 * Picks the part of the day a desk is wanted for (morning, afternoon or the whole day) and hands
 * back its label as "timeSelected". Nothing in the app opens it yet.
 */
public class ActivityWorkTime extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_time);
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(Gravity.BOTTOM);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_morning, R.id.tv_afternoon, R.id.tv_all_day})
    void timeClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("timeSelected", ((TextView) view).getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
