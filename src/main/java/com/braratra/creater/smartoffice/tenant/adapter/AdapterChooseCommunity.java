/*
 * Lists communities by name and address. getView inflates a row only when no recycled view is
 * given, keeps the looked-up views in a ViewHolder stored as the row's tag, and refills both texts
 * from the community at that position on every call.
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
import com.braratra.creater.smartoffice.tenant.data.vo.Community;

import java.util.ArrayList;

public class AdapterChooseCommunity extends BaseAdapter {

    private Context context;
    private final ArrayList<Community> communities;

    public AdapterChooseCommunity(Context context, ArrayList<Community> communities){
        this.context = context;
        this.communities = communities;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, and getItem then returns null instead of indexing.
        return communities == null? 0: communities.size();
    }

    @Override
    public Object getItem(int position) {
        return communities == null? null: communities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_community_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        Community community = communities.get(position);
        holder.mTvSpaceName.setText(community.getName());
        holder.mTvSpaceAddr.setText(community.getAddress());
        // The row also carries its Community under item_tag, replaced on each bind so a recycled
        // row never points at the item it showed before.
        convertView.setTag(R.id.item_tag, community);
        return convertView;
    }

    static class ViewHolder{

        @Bind(R.id.tv_space_name)
        TextView mTvSpaceName;
        @Bind(R.id.tv_space_addr)
        TextView mTvSpaceAddr;

        public ViewHolder(View v){
            ButterKnife.bind(this, v);
        }
    }
}
