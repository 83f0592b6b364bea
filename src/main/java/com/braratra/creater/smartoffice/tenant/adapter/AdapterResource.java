/*
 * Shows home resources as rows with a thumbnail, a name, a line of tag labels and an image shown
 * for one resource type only. getView reuses each row through a ViewHolder, but rebuilds the tag
 * labels on every call. It clears the layout, then adds one TextView per tag name, or a single
 * empty label when there are none. Thumbnails go through one ImageLoader obtained in the
 * constructor.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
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
import com.braratra.creater.smartoffice.tenant.data.vo.HomeResource;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.widget.LLSingleLineFlowLayout;

import java.util.ArrayList;

public class AdapterResource extends BaseAdapter {

    private final Context context;

    private final ArrayList<HomeResource> resources;

    private final ImageLoader imageLoader;

    public AdapterResource(Context context, ArrayList<HomeResource> list) {
        this.context = context;
        resources = list;
        // Fetched once at construction and reused for every row.
        imageLoader = ImageLoader.getInstance(context);
    }

    @Override
    public int getCount() {
        return resources == null ? 0 : resources.size();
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
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_common_resource, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        HomeResource resoure = resources.get(position);
        vh.tvActivityTitle.setText(resoure.getName());

        ArrayList<String> tagNameArr = resoure.getTagNameArr();
        // Clearing first matters because rows are recycled; without it a reused row would keep the
        // previous resource's tags and add more.
        vh.flTags.removeAllViews();

        // Always show at least one (empty) tag view
        if (null == tagNameArr) {
            tagNameArr = new ArrayList<>();
            tagNameArr.add("");
        } else if (tagNameArr.size() == 0) {
            // In this branch the blank entry goes into the list the resource returned, not into a
            // new one.
            tagNameArr.add("");
        }

        int pad4 = LLUtils.getAppResources().getDimensionPixelOffset(R.dimen.padding_4);
        // One LayoutParams object is shared by all labels of this row, giving each a right margin
        // of padding_4 pixels.
        LinearLayout.LayoutParams tagLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagLp.setMargins(0, 0, pad4, 0);
        for (String sTag : tagNameArr) {
            TextView tag = new TextView(context);
            tag.setLayoutParams(tagLp);
            tag.setText(sTag);
            tag.setTextColor(LLUtils.getAppResources().getColor(R.color.custom_txt_color_gray));
            tag.setGravity(Gravity.CENTER);
            // The size is in sp, so it follows the user's font scale setting.
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tag.setSingleLine();
            vh.flTags.addView(tag);
        }

        // Only a resource type of exactly "2" shows the image. Other values and null set it to
        // GONE, which also frees its space.
        vh.ivCreater.setVisibility("2".equals(resoure.getResType()) ? View.VISIBLE : View.GONE);

        // Loads into the recycled ImageView on every bind, so a reused row is pointed at the
        // current resource's thumbnail.
        imageLoader.displayImage(resoure.getThumb(), vh.ivLiveIcon, R.drawable.defaultbg_4);
        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.iv_item_activity_live_icon)
        ImageView ivLiveIcon;

        @Bind(R.id.tv_item_activity_title)
        TextView tvActivityTitle;

        @Bind(R.id.iv_creater)
        ImageView ivCreater;

        @Bind(R.id.fl_resource_tags)
        LLSingleLineFlowLayout flTags;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
