/*
 * Builds a hot-list row from a CooperResources: title text, a thumbnail loaded through
 * ImageLoader, and a single-line row of grey text tags. The row is its own click listener. A tap
 * reads the resource kept in a field, trims its id and starts the resource detail activity with
 * that id as an extra.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.resources.ActivityResourceDetail;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.vo.CooperResources;

import java.util.ArrayList;

/**
 * A resource in the search page's hot list: picture, name and one line of tags. A tap opens its
 * detail page; like the other hot items, its id carries two extra characters, which are dropped.
 */
public class ResourceItemLayout extends LinearLayout implements View.OnClickListener {

    private final Context mContext;
    private final CooperResources mResource;

    public ResourceItemLayout(Context context, CooperResources resource) {
        super(context);
        mContext = context;
        mResource = resource;
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_search_resource_layout, this);
        ((TextView) itemView.findViewById(R.id.tv_item_activity_title)).setText(resource.getName());
        LLSingleLineFlowLayout tags = (LLSingleLineFlowLayout) itemView.findViewById(R.id.fl_resource_tags);
        ArrayList<String> tagNames = resource.getTagNameArr();
        // A null tag list leaves the tag row empty.
        if (tagNames != null) {
            // Four dp of space after each tag, converted to pixels: at density 2.5 that is 10.
            int margin = (int) (4 * getResources().getDisplayMetrics().density);
            for (String tagName : tagNames) {
                TextView tag = new TextView(context);
                tag.setText(tagName);
                tag.setSingleLine();
                tag.setTextColor(0xFF999999);
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, margin, 0);
                tags.addView(tag, params);
            }
        }
        ImageLoader.getInstance(context).displayImage(resource.getThumb(),
                (ImageView) itemView.findViewById(R.id.iv_item_activity_live_icon), R.drawable.defaultbg_4);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String id = mResource.getCooperResId();
        // Empty, null and ids of at most two characters go through unchanged; an eight-character
        // id is sent as its first six.
        if (!TextUtils.isEmpty(id) && id.length() > 2) {
            id = id.substring(0, id.length() - 2);
        }
        Intent intent = new Intent(mContext, ActivityResourceDetail.class);
        // The detail screen receives the trimmed id under the key cooperResourceId.
        intent.putExtra("cooperResourceId", id);
        mContext.startActivity(intent);
    }
}
