/*
 * Lists appointment records and lets a row's cancel button hand its record back to the hosting
 * screen. getView picks the row text by record type: meeting and venue bookings show a name and a
 * time range, and any other type shows a fixed position label plus a status derived from its
 * sign-in type. The cancel view carries the record in its tag, and onClick reads it back and calls
 * confirmCancel on the context, which must therefore be that activity. removeRecord drops one
 * record by item id from the list passed in.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityMyAppointment;
import com.braratra.creater.smartoffice.tenant.data.vo.ApptRecord;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;

public class AdapterMyAppointment extends BaseAdapter implements View.OnClickListener {
    
    private Context context;
    private ArrayList<ApptRecord> records;

    public AdapterMyAppointment(Context context, ArrayList<ApptRecord> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_appointment_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        ApptRecord record = records.get(position);
        // Reset first because a recycled row may still be selected from an earlier in-use record;
        // only the SINGIN branch selects it again.
        holder.mTvUseStatus.setSelected(false);
        if ("MEETINGAPPT".equals(record.getType())) {
            String tip = "";
            // Only the string "1" adds the renew suffix; any other value, null included, leaves it
            // empty.
            if ("1".equals(record.getIsRenew())) {
                tip = context.getString(R.string.txt_meeting_renew);
            }
            holder.mTvName.setText(context.getString(R.string.meeting_room) + " "+ record.getMeetingNo() + tip);
            String startTime = LLUtils.formatTime(record.getStartTime(), "yyyy.MM.dd HH:mm");
            // The end is formatted as clock time only, so the range reads as the full start date
            // and time, a tilde, then the end hour and minute.
            String endTime = LLUtils.formatTime(record.getEndTime(), "HH:mm");
            holder.mTvUsingTime.setText(context.getString(R.string.txt_meeting_time_label) + startTime + "~" +endTime);
            holder.mTvUseStatus.setText("");
        } else if ("ACTIVITYAPPT".equals(record.getType())) {
            holder.mTvName.setText(context.getString(R.string.txt_venue_booking)+ " " + record.getMeetingNo());
            String startTime = LLUtils.formatTime(record.getStartTime(), "yyyy.MM.dd HH:mm");
            String endTime = LLUtils.formatTime(record.getEndTime(), "HH:mm");
            holder.mTvUsingTime.setText(context.getString(R.string.txt_using_time_length) + startTime + "~" + endTime);
            holder.mTvUseStatus.setText("");
        } else {
            holder.mTvName.setText(R.string.txt_campus_position);
            String startTime = LLUtils.formatTime(record.getStartTime(), "yyyy.MM.dd HH:mm");
            String endTime = LLUtils.formatTime(record.getEndTime(), "HH:mm");
            holder.mTvUsingTime.setText(context.getString(R.string.txt_using_time_length) + startTime + "~" + endTime);

            String signinType = record.getSigninType();
            holder.mTvUseStatus.setText("");
            // Only SINGIN marks the status selected; OVERTIME and ENDED show their text
            // unselected, and any other value, null included, leaves it blank.
            if("SINGIN".equals(signinType)){
                holder.mTvUseStatus.setText(context.getString(R.string.txt_using));
                holder.mTvUseStatus.setSelected(true);
            }else if("OVERTIME".equals(signinType)){
                holder.mTvUseStatus.setText(context.getString(R.string.txt_over_time));
                holder.mTvUseStatus.setSelected(false);
            }else if("ENDED".equals(signinType)){
                holder.mTvUseStatus.setText(context.getString(R.string.txt_used));
                holder.mTvUseStatus.setSelected(false);
            }else {
                holder.mTvUseStatus.setText("");
            }
            
        }
        String spaceName = record.getSpaceName();
        holder.mTvAddr.setText(context.getString(R.string.txt_addr_format, spaceName));
        holder.mTvTime.setText(LLUtils.formatTime(record.getCreateTime(), "yyyy.MM.dd HH:mm"));
        
        // One listener, the adapter, serves every cancel view; the record travels in that view's
        // tag and is set again on each bind, so a recycled view points at the record it now shows.
        holder.mTvCancelAppt.setOnClickListener(this);
        holder.mTvCancelAppt.setTag(record);

        // Stored under item_tag so the holder in the default tag stays intact, while code holding
        // the row view can still read its record.
        convertView.setTag(R.id.item_tag, record);
        
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view's id is handled, and its tag is the ApptRecord set in getView.
        switch (v.getId()) {
            case R.id.tv_cancel_appointment:
                ApptRecord apptRecord = (ApptRecord) v.getTag();
                ((ActivityMyAppointment)context).confirmCancel(apptRecord);
                break;
        }
    }

    class ViewHolder {
        @Bind(R.id.tv_item_appt_using_time)
        TextView mTvUsingTime;
        @Bind(R.id.tv_item_appt_name)
        TextView mTvName;
        @Bind(R.id.tv_item_appt_time)
        TextView mTvTime;
        @Bind(R.id.tv_item_appt_addr)
        TextView mTvAddr;
        @Bind(R.id.tv_cancel_appointment)
        TextView mTvCancelAppt;
        @Bind(R.id.tv_use_status)
        TextView mTvUseStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stops at the first record whose item id matches, so any later duplicates stay; an unmatched
     * id or a null list changes nothing, and nothing here notifies the list.
     */
    public void removeRecord(ApptRecord apptRecord){
        if(records != null){
            for (int i = 0; i < records.size(); i++) {
                ApptRecord removed = records.get(i);
                if (apptRecord.getItemId() == removed.getItemId()) {
                    records.remove(i);
                    break;
                }
            }
        }
    }

}
