/*
 * Backs a ListView whose rows are a header view, the available activities, a footer text view, and
 * then the unavailable activities. getItemViewType picks the row kind from the position and
 * footerPosition. getView then returns the single header or footer instance, or fills a recycled
 * activity row through bindView. Activity rows read the list at position minus one before the
 * footer and position minus two after it. Each activity row is tagged with an availability flag
 * and its event id.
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

public class AdapterActivities extends BaseAdapter {
	/**
	 * Holds both available and unavailable activities in display order; footerPosition decides
	 * where the split falls.
	 */
	private final ArrayList<AvailableActivity> activities;
	private final ImageLoader imageLoader;
	private Context context;
	private View footerView;
	private final View headerView;
	/** 默认在第一个 */
	private int footerPosition = 1;

	public AdapterActivities(final Context context,
			final ArrayList<AvailableActivity> activities, final View headerView) {
		this.context = context;
		this.activities = activities;
		this.imageLoader = ImageLoader.getInstance(context);
		this.headerView = headerView;
		// Inflated once with no parent; the same footer instance is returned for every footer
		// request.
		this.footerView = LayoutInflater.from(this.context).inflate(
				R.layout.item_simple_text_10, null);
	}

	/**
	 * The header and footer add two rows, so three activities give a count of five, and a null
	 * list still yields the header and footer.
	 */
	@Override
	public int getCount() {
		// 因为有头布局和尾布局，所以返回+2
		return (null != activities) ? 2 + activities.size() : 2;
	}

	/**
	 * getItem always returns null and getItemId always returns 0, so click handling has to
	 * identify a row through the item_tag set in bindView.
	 */
	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		switch (type) {
		case 0:// 顶部heardView
			// The header instance is returned regardless of convertView, because it is a single
			// fixed view.
			convertView = headerView;
			break;

		case 1:// 中间布局
			convertView = getAvailableView(position, convertView);
			break;
		case 2:
			convertView = footerView;// 底部
			break;
		case 3: // 不可用内容布局
			convertView = getUnavailableView(position, convertView);
			break;
		default:
			convertView = null;
			break;
		}
		return convertView;
	}

	/**
	 * Unavailable rows come after both the header and the footer, so the list index is position
	 * minus two; with footerPosition 3, position 4 reads activities[2].
	 */
	private View getUnavailableView(final int position, View convertView) {
		ViewHolder viewHolder;
		View view;
		if (convertView == null) {
			view = LayoutInflater.from(this.context).inflate(
					R.layout.item_unavailable_activitiy_layout, null);
			viewHolder = new ViewHolder(view);
			view.setTag(viewHolder);
		} else {
			view = convertView;
			// The row's plain tag holds the holder, while the availability flag and event id use
			// keyed tags, so setting them does not replace it.
			viewHolder = (ViewHolder) view.getTag();
		}
		// 标记为不可用的item
		view.setTag(R.id.tag_view, true);
		// 绑定view
		this.bindView(viewHolder, position - 2, view);
		return view;
	}

	/**
	 * Available rows follow only the header, so the list index is position minus one; position 1
	 * reads activities[0].
	 */
	private View getAvailableView(final int position, View convertView) {
		ViewHolder viewHolder;
		View view;
		if (convertView == null) {
			view = LayoutInflater.from(this.context).inflate(
					R.layout.item_available_activitiy_layout, null);
			viewHolder = new ViewHolder(view);
			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();
		}
		// Resets the flag to false, because a recycled view may still carry true from an earlier
		// use.
		view.setTag(R.id.tag_view, false);
		// 绑定view
		this.bindView(viewHolder, position - 1, view);
		return view;
	}

	/**
	 * Must exceed the largest type returned by getItemViewType, which is 3, or the ListView's
	 * recycler fails.
	 */
	@Override
	public int getViewTypeCount() {
		// 总共4种类型的布局
		return 4;
	}

	/**
	 * With footerPosition 3, position 0 is the header, positions 1 and 2 are available, 3 is the
	 * footer, and 4 onward are unavailable. The default of 1 puts every activity after the footer.
	 */
	@Override
	public int getItemViewType(final int position) {
		if (position == 0) {
			return 0;
		} else if (position == this.footerPosition) {
			return 2;
		} else if (position > this.footerPosition) {
			return 3;
		}
		return 1;
	}

	/**
	 * 将活动数据绑定到item
	 *
	 * @param viewHolder
	 * @param position
	 * @param view
	 */
	private void bindView(final ViewHolder viewHolder, final int position,
			final View view) {
		// footerPosition must lie between 1 and the list size plus one, so that every non-header,
		// non-footer position maps to a valid index here.
		final AvailableActivity item = this.activities.get(position);
		// A null holder or a null list entry leaves the row's texts and image as they were.
		if ((null != viewHolder) && (null != item)) {
			viewHolder.tvActivityTitle.setText(item.getTitle());
			viewHolder.tvActivityTime.setText(LLUtils.formatTime(
					item.getStartTime(), "yyyy.MM.dd")
					+ "-"
					+ LLUtils.formatTime(item.getEndTime(), "yyyy.MM.dd"));
			this.imageLoader.displayImage(item.getThumb(), viewHolder.ivLiveIcon,
					R.drawable.defaultbg_3);
			// The event id is stored under item_tag so a click handler can read it from the
			// clicked row.
			view.setTag(R.id.item_tag, item.getEventId()); // 每个item代表的信息，用当前实体的唯一标识id
		}
	}

	/**
	 * Filled by ButterKnife.bind from the inflated activity row; both the available and the
	 * unavailable layouts must contain these three ids.
	 */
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

	/**
	 * 设置底部布局的位置
	 *
	 * @param footerPosition
	 */
	public void setFooterPosition(final int footerPosition) {
		// Only stores the value; the list shows the new split after the next getView pass.
		this.footerPosition = footerPosition;
	}

}
