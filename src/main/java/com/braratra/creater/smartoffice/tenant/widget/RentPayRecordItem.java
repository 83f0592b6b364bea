/*
 * Builds one rent payment row from an AgreementRecord. The start and end times make the paid
 * period, the amount follows a yuan sign with two decimals, and the creation time is the pay
 * moment.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.vo.AgreementRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One rent payment: the period it paid for, the amount and when it was paid.
 */
public class RentPayRecordItem extends LinearLayout {

    public RentPayRecordItem(Context context, AgreementRecord record) {
        super(context);
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_rent_pay_record_layout, this);
        // Each time is read as epoch milliseconds and shown in the device's time zone; the period
        // keeps days only, while the pay time adds hours and minutes. The amount uses Locale.US,
        // so its decimal separator is always a dot.
        SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        SimpleDateFormat time = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
        ((TextView) itemView.findViewById(R.id.tv_rent_period)).setText(
                day.format(new Date(record.getStartTime())) + "-" + day.format(new Date(record.getEndTime())));
        ((TextView) itemView.findViewById(R.id.tv_rent_amount)).setText(
                "￥" + String.format(Locale.US, "%.2f", record.getPayAmt()));
        ((TextView) itemView.findViewById(R.id.tv_rent_pay_time)).setText(
                time.format(new Date(record.getCreateTime())));
    }
}
