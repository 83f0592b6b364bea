/*
 * Lists communities to choose from and marks the one whose communityId equals selectedId. getView
 * reuses rows through the ViewHolder kept in the row's plain tag, then sets the name and the
 * marker's selected state. It also stores the whole RecommendedCommunity under R.id.item_tag for
 * whoever handles the row.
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
import com.braratra.creater.smartoffice.tenant.data.vo.RecommendedCommunity;

import java.util.ArrayList;

/**
 * Des: 选择社区 适配器
 */
public class AdapterSelectCommunity extends BaseAdapter {
    private Context context;
    private final ArrayList<RecommendedCommunity> communities;
    /**
     * Compared with each community's id on every bind. It must be non-null, since equals is called
     * on it.
     */
    private String selectedId;

    public AdapterSelectCommunity(Context context, ArrayList<RecommendedCommunity> communities, String selectedId) {
        this.context = context;
        this.communities = communities;
        this.selectedId = selectedId;
    }

    @Override
    public int getCount() {
        return communities == null ? 0 : communities.size();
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
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_channel_layout, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        RecommendedCommunity community = communities.get(position);
        mViewHolder.tvContent.setText(community.getName());
        // The selected state is recomputed on every bind, so a recycled row loses its previous
        // item's marker unless this community also matches.
        mViewHolder.tvSelected.setSelected(selectedId.equals(community.getCommunityId()));
        convertView.setTag(R.id.item_tag, community);
        return convertView;
    }

    /**
     * 设置选中Id
     *
     * @param selectedId
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }


    class ViewHolder {
        @Bind(R.id.tv_selected)
        TextView tvSelected;
        @Bind(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
