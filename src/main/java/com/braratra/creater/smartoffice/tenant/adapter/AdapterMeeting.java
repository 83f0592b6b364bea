/*
 * Supplies the rows of the tenant's meeting room bookings. Each row shows the room number, the
 * address, when the booking was made and the meeting's time span. getView reuses recycled rows
 * through the holder kept in their tag, then formats one MeetingItem into the row's text views.
 * Room and address go through string resource formats, and times go through LLUtils.formatTime.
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
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingItem;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;

/**
 * 会议预约
 */
public class AdapterMeeting extends BaseAdapter {

    private final Context context;
    private final ArrayList<MeetingItem> meetings;

    public AdapterMeeting(Context context, ArrayList<MeetingItem> meetings) {
        this.context = context;
        this.meetings = meetings;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView never reads it.
        return meetings == null ? 0 : meetings.size();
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
        ViewHolder mHolder;
        if (convertView == null) {
            // Inflate only when no recycled row is offered; the holder in the tag makes reuse free
            // of view lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_meeting_layout, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        MeetingItem item = meetings.get(position);
        // The room number and the address each fill a single argument of their own format string
        // from the resources.
        mHolder.mTvMeetingRoom.setText(context.getString(R.string.txt_room_format, item.getMeetingNo()));
        mHolder.mTvMeetingAddr.setText(context.getString(R.string.txt_addr_format, item.getAddress()));
        // The booking time is shown down to the minute, as year.month.day hour:minute.
        mHolder.mTvApptTime.setText(LLUtils.formatTime(item.getOrderTime(), "yyyy.MM.dd HH:mm"));
        // Builds the span as a full start date-time, a tilde, then only the end's hour and minute,
        // in the form yyyy.MM.dd HH:mm~HH:mm. This assumes the meeting ends on the day it starts.
        // The joined text then fills the meeting-time format string.
        mHolder.mTvMeetingTime.setText(context.getString(R.string.txt_meeting_time_format,
                LLUtils.formatTime(item.getStartTime(), "yyyy.MM.dd HH:mm") + "~" +
                        LLUtils.formatTime(item.getEndTime(), "HH:mm")));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_meeting_room)
        TextView mTvMeetingRoom;
        @Bind(R.id.tv_appt_time)
        TextView mTvApptTime;
        @Bind(R.id.tv_meeting_addr)
        TextView mTvMeetingAddr;
        @Bind(R.id.tv_meeting_time)
        TextView mTvMeetingTime;
        @Bind(R.id.tv_check)
        TextView mTvCheck;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
