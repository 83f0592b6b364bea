/*
 * A row view that inflates an activity layout into itself and fills it from an AvailableActivity
 * with a title, a start-to-end date range and a thumbnail. Tapping it opens
 * ActivityActivitiesDetail. The constructor stores the event id as a view tag and onClick reads it
 * back, so the click handler needs no field for the activity.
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
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

public class ActivityItemLayout extends LinearLayout implements
		View.OnClickListener {

	private final Context mContext;

	public ActivityItemLayout(Context context,AvailableActivity activity) {
		super(context);
		this.mContext = context;
		// Inflating with this view as root attaches the layout and returns this view itself, so
		// the tag and click listener set below apply to the whole row.
		View itemView = LayoutInflater.from(context).inflate(
				R.layout.item_available_activitiy_layout, this);
		itemView.setTag(R.id.item_tag, activity.getEventId());
		TextView tv_title = (TextView) itemView
				.findViewById(R.id.tv_item_activity_title);
		TextView tv_time = (TextView) itemView
				.findViewById(R.id.tv_item_activity_live_time);
		ImageView iv_item_icon = (ImageView) itemView
				.findViewById(R.id.iv_item_activity_live_icon);
		tv_title.setText(activity.getTitle());
		//横幅活动时间为开始时间与结束时间中间用-隔开
		tv_time.setText(LLUtils.formatTime(activity.getStartTime(), "yyyy.MM.dd")+"-"+LLUtils.formatTime(activity.getEndTime(), "yyyy.MM.dd"));
		ImageLoader.getInstance(context).displayImage(activity.getThumb(),
				iv_item_icon, R.drawable.defaultbg_3);
		itemView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// An empty or missing tag skips navigation entirely.
		String eventId = (String) v.getTag(R.id.item_tag);
		if (!TextUtils.isEmpty(eventId)) {
			// The last two characters are dropped before the id is passed on, so "12345ab" becomes
			// "12345". This relies on non-empty ids having at least two characters, because a
			// shorter one makes substring throw.
			eventId = eventId.substring(0, eventId.length() - 2);
			Intent mIntent = new Intent(mContext, ActivityActivitiesDetail.class);
			mIntent.putExtra("activityObj",eventId);
			mContext.startActivity(mIntent);
		}
	}

}
