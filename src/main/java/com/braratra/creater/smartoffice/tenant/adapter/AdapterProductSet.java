/*
 * Shows package usage records, with the list growing as pages are appended through addTransList.
 * Each row shows the duration, the start time and the space name. A cancel-and-refund note is
 * added for cancelled or timed-out transactions, and only the first row shows the section label.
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
import com.braratra.creater.smartoffice.tenant.data.vo.CampusProductTrans;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;

/**
 * 套餐使用记录的Adapter
 */
public class AdapterProductSet extends BaseAdapter {
    /**
     * 套餐使用记录
     */
    private ArrayList<CampusProductTrans> transList;
    private Context context;

    /**
     * The list starts empty, so getCount returns 0 until addTransList is first called.
     */
    public AdapterProductSet(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return transList == null ? 0 : transList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_set_using_record_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CampusProductTrans trans = transList.get(position);
        // The label is set visible or gone on every bind, so a recycled first-row view does not
        // keep the label at another position.
        boolean showLabel = position == 0;
        holder.mTvUsingLabel.setVisibility(showLabel ? View.VISIBLE : View.GONE);
        holder.mTvUsingLength.setText(LLUtils.formatDuration(trans.getUseTime(), context));
        // Start time is formatted as month.day hour:minute, without the year.
        holder.mTvUsingStartTime.setText(LLUtils.formatTime(trans.getCreateTime(), "MM.dd HH:mm"));
        // Five transaction types count as cancelled: appointment timeout, refund or cancel, and
        // timekeeper timeout or cancel; any other type, or null, does not.
        boolean canceled = "CAMPUSAPPT_TIMEOUT".equals(trans.getTransType()) ||
                "CAMPUSAPPT_REFUNDED".equals(trans.getTransType()) ||
                "CAMPUSAPPT_CANCEL".equals(trans.getTransType()) ||
                "TIMEKEEPER_TIMEOUT".equals(trans.getTransType()) ||
                "TIMEKEEPER_CANCEL".equals(trans.getTransType());
        String cancel = canceled ? context.getString(R.string.txt_cancel_and_refunded) : "";
        String spaceName = trans.getSpaceName();
        // A null or empty space name becomes an empty string, so a cancelled record with no space
        // shows only the note.
        String usingSpace = (TextUtils.isEmpty(spaceName) ? "" : spaceName) + cancel;
        holder.mTvUsingSpace.setText(usingSpace);
        return convertView;
    }

    /**
     * Appends to the existing list rather than replacing it, and the caller must call
     * notifyDataSetChanged. A null argument throws from addAll.
     */
    public void addTransList(ArrayList<CampusProductTrans> moredata) {
        if (transList == null) transList = new ArrayList<>();
        transList.addAll(moredata);
    }

    class ViewHolder {
        @Bind(R.id.tv_product_set_using_label) TextView mTvUsingLabel;
        @Bind(R.id.tv_item_product_set_using_time_length) TextView mTvUsingLength;
        @Bind(R.id.tv_item_product_set_using_start_time) TextView mTvUsingStartTime;
        @Bind(R.id.tv_item_product_set_using_space) TextView mTvUsingSpace;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
