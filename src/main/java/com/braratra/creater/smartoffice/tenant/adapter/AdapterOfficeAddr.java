/*
 * Lists office spaces, showing each one's group name, street address and campus address. A null
 * list yields zero rows and a null item. Each row view keeps its Spaces entry under item_tag,
 * alongside the recycled holder in the default tag.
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
import com.braratra.creater.smartoffice.tenant.data.vo.Spaces;

import java.util.ArrayList;

public class AdapterOfficeAddr extends BaseAdapter {
    private Context context;
    private final ArrayList<Spaces> spaces;

    public AdapterOfficeAddr(Context context, ArrayList<Spaces> spaces) {
        this.context = context;
        this.spaces = spaces;
    }

    @Override
    public int getCount() {
        return spaces == null ? 0 : spaces.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the Spaces entry itself, the same object getView puts in the row's item_tag, so
        // either route gives the selected space.
        return spaces == null ? null : spaces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_office_addr, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Spaces spaceItem = spaces.get(position);
        holder.mTvOfficeName.setText(spaceItem.getSpaceGroupName());
        holder.mTvOfficeAddr.setText(spaceItem.getAddress());
        holder.mTvCampusAddr.setText(spaceItem.getCampusAddress());

        // Set again on every bind so a recycled row reports the space it now shows, not the one it
        // last held.
        convertView.setTag(R.id.item_tag, spaceItem);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_office_name)
        TextView mTvOfficeName;
        @Bind(R.id.tv_office_addr)
        TextView mTvOfficeAddr;
        @Bind(R.id.tv_campus_addr)
        TextView mTvCampusAddr;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
