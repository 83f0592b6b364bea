/*
 * Lists expense records as rows showing a label for the charge type, the date and space, a status
 * label and the amount paid. getView inflates a row or reuses one with its tagged holder, then
 * maps the record's type and status codes to string resources. Codes the code does not list fall
 * into a default label. A null records list shows no rows.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.vo.ExpenseRecord;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;

public class AdapterExpenses extends BaseAdapter {
    private final Context context;
    private ArrayList<ExpenseRecord> records;
    /**
     * Set to the same list reference as records in the constructor.
     */
    private final ArrayList<ExpenseRecord> allRecords;


    public AdapterExpenses(Context context, ArrayList<ExpenseRecord> records) {
        this.context = context;
        this.records = records;
        this.allRecords = records;
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so callers cannot get the record through the adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expense_record_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every text view is written on each call, so a recycled row keeps nothing from an earlier
        // record.
        ExpenseRecord record = records.get(position);
        String type = record.getChargeType();
        // The three known codes map to their own labels, and any other type, including null, shows
        // the campus purchase label.
        if ("CAMPUSAPPT".equals(type)) {
            holder.mTvName.setText(R.string.txt_i_wanna_work_appt);
        } else if ("MEETINGAPPT".equals(type)) {
            holder.mTvName.setText(R.string.txt_meeting_room_appt);
        } else if ("CAMPUS_PRODUCT".equals(type)) {
            holder.mTvName.setText(R.string.txt_product_purchase);
        } else {
            holder.mTvName.setText(R.string.txt_campus_buy);
        }
        // Date and space share one text view. When the space name is empty or null only the date
        // and a trailing space show, for example "2020.01.05 ".
        String date = LLUtils.formatTime(record.getCreateTime(), "yyyy.MM.dd");
        String space = record.getSpaceName();
        holder.mTvSpace.setText(date + " " + (TextUtils.isEmpty(space) ? "" : space));

        String status = record.getChargeStatus();
        // Only PAYED and CANCELLED have their own labels, and any other status, including null,
        // shows the refund label.
        if ("PAYED".equals(status)) {
            holder.mTvTime.setText(R.string.txt_status_done);
        } else if ("CANCELLED".equals(status)) {
            holder.mTvTime.setText(R.string.txt_status_cancelled);
        } else {
            holder.mTvTime.setText(R.string.txt_status_refund);
        }

        // Amount goes through LLUtils.formatTwoDecimals, which suggests a fixed two-place figure;
        // that helper is not shown, so its exact output is not certain.
        holder.mTvFee.setText(LLUtils.formatTwoDecimals(record.getPayAmt()));
        return convertView;
    }

    /**
     * Keeps the four text views so recycled rows skip the lookups.
     */
    class ViewHolder {
        @Bind(R.id.tv_expense_item_name)
        TextView mTvName;

        @Bind(R.id.tv_expense_item_time)
        TextView mTvTime;

        @Bind(R.id.tv_expense_item_fee)
        TextView mTvFee;

        @Bind(R.id.tv_expense_item_space)
        TextView mTvSpace;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
