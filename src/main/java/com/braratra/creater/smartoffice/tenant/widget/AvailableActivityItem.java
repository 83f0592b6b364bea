/*
 * A card view for one AvailableActivity that shows its title and a banner image, pads itself and
 * sets a gray background. Tapping anywhere on the card opens ActivityActivitiesDetail with the
 * activity's event id. The activity is kept in a field so that onClick can read the id when the
 * tap happens.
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
import com.braratra.creater.smartoffice.tenant.activity.activities.ActivityActivitiesDetail;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.vo.AvailableActivity;

public class AvailableActivityItem extends LinearLayout implements
		View.OnClickListener {

	private final AvailableActivity mAvailableActivity;
	private final Context mContext;

	public AvailableActivityItem(Context context,
			final AvailableActivity activity) {
		super(context);

		mContext = context;
		mAvailableActivity = activity;

		View itemView = LayoutInflater.from(context).inflate(
				R.layout.item_available_activity_layout, this);

		TextView tv_title = (TextView) itemView
				.findViewById(R.id.tv_activity_title);
		TextView tv_time = (TextView) itemView
				.findViewById(R.id.tv_activity_time);
		ImageView iv_item_icon = (ImageView) itemView
				.findViewById(R.id.iv_activity_banner);

		// With no avatar the image view keeps whatever the layout gives it. Otherwise the URL gets
		// a ".500x300" suffix, so "a/b.jpg" becomes "a/b.jpg.500x300", and icon_imgfail_list is
		// passed as the fallback drawable.
		if (!TextUtils.isEmpty(activity.getAvatar())) {
			String icon_url = activity.getAvatar() + ".500x300";
			ImageLoader.getInstance(context)
					.displayImage(icon_url, iv_item_icon, R.drawable.icon_imgfail_list);
		}

		tv_title.setText(activity.getTitle());

		// The listener is set on the card itself, so a tap anywhere inside it counts.
		setOnClickListener(this);
		int padding = getResources().getDimensionPixelOffset(R.dimen.padding_15);
		// padding_15 is applied to the left, right and bottom only, with none on top.
		setPadding(padding, 0, padding, padding);
		setBackgroundColor(getResources().getColor(R.color.bg_tab_gray));
	}

	@Override
	public void onClick(View v) {
		Intent mIntent = new Intent(mContext, ActivityActivitiesDetail.class);
		// Unlike ActivityItemLayout, the event id is passed on unchanged.
		mIntent.putExtra("activityObj", mAvailableActivity.getEventId());
		mContext.startActivity(mIntent);
	}
}
