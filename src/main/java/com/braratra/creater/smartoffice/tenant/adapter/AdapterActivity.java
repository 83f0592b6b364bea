/*
 * Shows a flat list of activities, one row each, using the available-activity layout. getView
 * reuses the recycled row's ViewHolder and writes the title, a start-to-end date range and a
 * thumbnail into it. Each row carries its whole AvailableActivity object under item_tag.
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
import com.braratra.creater.smartoffice.tenant.data.vo.AvailableActivity;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;

public class AdapterActivity extends BaseAdapter {
	private final ArrayList<AvailableActivity> activities;
	private final ImageLoader imageLoader;
	private final Context context;

	public AdapterActivity(final Context context,
			final ArrayList<AvailableActivity> activities) {
		this.context = context;
		this.activities = activities;
		this.imageLoader = ImageLoader.getInstance(context);
	}

	@Override
	public int getCount() {
		// A null list is shown as empty rather than failing.
		return (null == this.activities) ? 0 : this.activities.size();
	}

	@Override
	public Object getItem(final int position) {
		// getItem always returns null, so click code reads the AvailableActivity from the row's
		// item_tag.
		return null;
	}

	@Override
	public long getItemId(final int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A new row gets its holder stored as the plain tag; a recycled row gets its holder back
		// from that tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.item_available_activitiy_layout, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final AvailableActivity activity = this.activities.get(position);
		// 添加item 信息
		convertView.setTag(R.id.item_tag, activity);
		viewHolder.tvActivityTitle.setText(activity.getTitle());
		// Both dates use the yyyy.MM.dd pattern and are joined by a hyphen into one text.
		viewHolder.tvActivityTime.setText(LLUtils.formatTime(
				activity.getStartTime(), "yyyy.MM.dd")
				+ "-"
				+ LLUtils.formatTime(activity.getEndTime(), "yyyy.MM.dd"));
		// The image loader also receives defaultbg_3 as a drawable resource for the icon.
		this.imageLoader.displayImage(activity.getThumb(), viewHolder.ivLiveIcon,
				R.drawable.defaultbg_3);
		return convertView;
	}

	static class ViewHolder {
		@Bind(R.id.iv_item_activity_live_icon)
		ImageView ivLiveIcon;
		@Bind(R.id.tv_item_activity_title)
		TextView tvActivityTitle;
		@Bind(R.id.tv_item_activity_live_time)
		TextView tvActivityTime;

		public ViewHolder(final View view) {
			ButterKnife.bind(this, view);
		}
	}
}
