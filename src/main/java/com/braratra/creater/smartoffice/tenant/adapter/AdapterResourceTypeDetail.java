/*
 * Lists the resources of one type. getView inflates or reuses a row, reads the ResourceTagDetail
 * at that position, and shows its name, slogan and thumbnail through the ImageLoader obtained in
 * the constructor. Each row also carries the record's cooperResId under the R.id.item_tag key.
 * Code that receives the row view, such as an item-click handler, can read it there without going
 * through the adapter.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.vo.ResourceTagDetail;

import java.util.ArrayList;

/**
 * Describe:资源类型详情 列表适配器
 */
public class AdapterResourceTypeDetail extends BaseAdapter {

    private Context context;
    private final ArrayList<ResourceTagDetail> details;
    private final ImageLoader imageLoader;

    public AdapterResourceTypeDetail(Context context, ArrayList<ResourceTagDetail> details) {
        this.context = context;
        this.details = details;

        imageLoader = ImageLoader.getInstance(context);
    }

    @Override
    public int getCount() {
        return details == null ? 0 : details.size();
    }

    @Override
    public Object getItem(int position) {
        return details == null ? null : details.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_resource_detail_layout, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // Binding happens on both paths, so a recycled row replaces the previous item's text and
        // image.
        ResourceTagDetail detail = details.get(position);
        mViewHolder.mTvResourceName.setText(detail.getName());
        mViewHolder.mTvResourceContent.setText(detail.getSlogan());
        imageLoader.displayImage(detail.getThumb(),mViewHolder.mRivAvatar, R.color.bg_tab_gray);

        // This keyed tag lives beside the plain tag that holds the ViewHolder, so setting it does
        // not break recycling. It is overwritten on each bind with the current record's id.
        convertView.setTag(R.id.item_tag, detail.getCooperResId());

        return convertView;
    }

    /**
     * Static, since it only holds views and needs nothing from the adapter.
     */
    static class ViewHolder {
        @Bind(R.id.tv_resource_name)
        TextView mTvResourceName;
        @Bind(R.id.tv_resource_content)
        TextView mTvResourceContent;
        @Bind(R.id.riv_avatar)
        ImageView mRivAvatar;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
