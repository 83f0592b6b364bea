/*
 * Supplies rows for a list of venue rooms, each showing the space group name with the activity
 * number in brackets and the space group address. Unlike the other adapters it returns the room
 * itself from getItem, and getView also stores the room on the row view under R.id.item_tag. The
 * parameter view is reused when not null, so its holder comes from its tag.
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
import com.braratra.creater.smartoffice.tenant.data.vo.ActivityRoom;

import java.util.ArrayList;

public class AdapterVenueAddr extends BaseAdapter {

    private final ArrayList<ActivityRoom> rooms;
    private Context context;

    public AdapterVenueAddr(Context context, ArrayList<ActivityRoom> rooms) {
        this.context = context;
        this.rooms = rooms;
    }

    @Override
    public int getCount() {
        return rooms == null ? 0 : rooms.size();
    }

    @Override
    public Object getItem(int position) {
        return rooms == null ? null : rooms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_office_addr, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final ActivityRoom room = rooms.get(position);

        // Group name "Hall" with activity number 2 shows as "Hall(2)"; string concatenation prints
        // a null part as the word null.
        holder.mTvOfficeName.setText(room.getSpaceGroupName()+"("+room.getActivityNo()+")");
        holder.mTvOfficeAddr.setText(room.getSpaceGroupAddress());

        view.setTag(R.id.item_tag, room);

        return view;
    }

    static class ViewHolder {

        @Bind(R.id.tv_office_name)
        TextView mTvOfficeName;

        @Bind(R.id.tv_office_addr)
        TextView mTvOfficeAddr;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
