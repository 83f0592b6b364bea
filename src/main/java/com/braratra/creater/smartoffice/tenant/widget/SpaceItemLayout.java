/*
 * Builds a hot-list row from a HomeSpaceItem, showing its name, address and avatar, and acts as
 * its own click listener. A tap trims the space group id on the item and starts the space detail
 * activity with the whole item as an extra.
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
import com.braratra.creater.smartoffice.tenant.activity.space.ActivitySpaceDetail;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.vo.HomeSpaceItem;

/**
 * A space in the search page's hot list: picture, name and address. A tap opens its detail
 * page; like the other hot items, its id carries two extra characters, which are dropped.
 */
public class SpaceItemLayout extends LinearLayout implements View.OnClickListener {

    private final Context mContext;
    private final HomeSpaceItem mSpace;
    /**
     * The id as given at construction; each tap trims from this copy, so repeated taps never cut
     * the id twice.
     */
    private final String mSpaceId;

    public SpaceItemLayout(Context context, HomeSpaceItem space) {
        super(context);
        mContext = context;
        mSpace = space;
        mSpaceId = space.getSpaceGroupId();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_search_space_layout, this);
        ((TextView) itemView.findViewById(R.id.tv_space_name)).setText(space.getSpaceGroupName());
        ((TextView) itemView.findViewById(R.id.tv_space_address)).setText(space.getAddress());
        ImageLoader.getInstance(context).displayImage(space.getAvatar(),
                (ImageView) itemView.findViewById(R.id.iv_space_icon), R.drawable.defaultbg_3);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String id = mSpaceId;
        if (!TextUtils.isEmpty(id) && id.length() > 2) {
            // This writes into the shared HomeSpaceItem, so any other holder of that object sees
            // the trimmed id too. Ids of two characters or fewer, empty or null stay as they are.
            mSpace.setSpaceGroupId(id.substring(0, id.length() - 2));
        }
        Intent intent = new Intent(mContext, ActivitySpaceDetail.class);
        intent.putExtra("spaceObj", mSpace);
        mContext.startActivity(intent);
    }
}
