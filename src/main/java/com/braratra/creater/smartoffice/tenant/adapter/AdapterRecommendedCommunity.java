/*
 * Shows each RecommendedCommunity's name in the channel row layout. setCommunities only stores the
 * list, so the owner calls notifyDataSetChanged afterwards. Until then, or with a null list, the
 * count is 0.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.vo.RecommendedCommunity;

import java.util.ArrayList;

/**
 * The communities offered to a user who has none yet; each row carries its community under
 * R.id.item_tag for the click handler.
 */
public class AdapterRecommendedCommunity extends BaseAdapter {

    private final Context context;
    private ArrayList<RecommendedCommunity> communities;

    public AdapterRecommendedCommunity(Context context) {
        this.context = context;
    }

    public void setCommunities(ArrayList<RecommendedCommunity> communities) {
        this.communities = communities;
    }

    @Override
    public int getCount() {
        return communities == null ? 0 : communities.size();
    }

    @Override
    public Object getItem(int position) {
        return communities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_channel_layout, null);
            // The layout's tv_selected marker is hidden once, at inflation. Rows passed back as
            // convertView were made by this method, so they keep it hidden.
            convertView.findViewById(R.id.tv_selected).setVisibility(View.GONE);
        }
        RecommendedCommunity community = communities.get(position);
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(community.getName());
        // Reset on every bind, so a reused row reports the community it now shows.
        convertView.setTag(R.id.item_tag, community);
        return convertView;
    }
}
