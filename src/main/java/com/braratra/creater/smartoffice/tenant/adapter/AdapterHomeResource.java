/*
 * Fills a resource grid with one cell per CooperResources entry plus a final show-more cell.
 * getView recycles cells through a ViewHolder kept as the tag. It then either shows the show-more
 * layout or loads the thumbnail and name for that entry.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.vo.CooperResources;

import java.util.ArrayList;

public class AdapterHomeResource extends BaseAdapter {
    private Context context;
    private ImageLoader imageLoader;
    private ArrayList<CooperResources> resources;

    public AdapterHomeResource(Context context, ArrayList<CooperResources> resources) {
        this.context = context;
        this.resources = resources;
        imageLoader = ImageLoader.getInstance(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero cells; otherwise there is one extra. For example, 5 resources
        // give 6 cells, with position 5 as show-more.
        return resources == null ? 0 : (resources.size() + 1);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_resource, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All cells share one layout, so each branch sets all three visibilities; otherwise a
        // recycled show-more cell would keep its avatar and name hidden.
        if (position==resources.size()){
            holder.mIvAvatar.setVisibility(View.GONE);
            holder.mLlShowMore.setVisibility(View.VISIBLE);
            holder.mTvResourceName.setVisibility(View.GONE);
        }else {
            holder.mIvAvatar.setVisibility(View.VISIBLE);
            holder.mLlShowMore.setVisibility(View.GONE);
            holder.mTvResourceName.setVisibility(View.VISIBLE);
            // Only positions below size reach this lookup, so get never sees the show-more index.
            CooperResources cooperResources = resources.get(position);
            imageLoader.displayImage(cooperResources.getThumb(), holder.mIvAvatar, R.color.gray);
            holder.mTvResourceName.setText(cooperResources.getName());
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.iv_resource_avatar)
        ImageView mIvAvatar;
        @Bind(R.id.tv_resource_name)
        TextView mTvResourceName;
        @Bind(R.id.ll_show_more)
        LinearLayout mLlShowMore;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
