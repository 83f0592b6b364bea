/*
 * Supplies the rows of a list of events the tenant can join: an image, the title and the start
 * date. getView inflates a row only when none is recycled and keeps a holder in the row's tag.
 * bindHolder then copies one event into that holder. The list passed in is read directly on each
 * call, so its contents decide what the next layout pass shows.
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

public class AdapterJoinEvents extends BaseAdapter {
    /**
     * 申报活动数据集合
     */
    private final ArrayList<AvailableActivity> events;
    private Context context;
    private final ImageLoader imageLoader;

    public AdapterJoinEvents(Context context, ArrayList<AvailableActivity> events) {
        this.context = context;
        this.events = events;
        imageLoader = ImageLoader.getInstance(this.context);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView and bindHolder are never reached with it.
        return events == null ? 0 : events.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the event at the position; like the list itself, an index past the end throws.
        return events == null ? null : events.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (null == convertView) {
            // The holder is stored in the tag here so that a later reuse of this row can skip the
            // id lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_join_events_layout, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Runs for new and recycled rows alike, so every field is overwritten and no value from an
        // earlier event remains.
        bindHolder(mHolder, position);
        return convertView;
    }

    private void bindHolder(ViewHolder holder, int position) {
        AvailableActivity data = events.get(position);
        holder.tvEventTitle.setText(data.getTitle());//活动名称
        // Only the date part of the start time is shown, in year.month.day form with dots.
        holder.tvEventTime.setText(LLUtils.formatTime(data.getStartTime(), "yyyy.MM.dd"));//时间
        // A flat gray color resource serves as the placeholder until the image loads.
        imageLoader.displayImage(data.getAvatar(), holder.ivEventAvatar, R.color.bg_tab_gray);
    }

    class ViewHolder {
        @Bind(R.id.iv_event_avatar)
        ImageView ivEventAvatar;
        @Bind(R.id.tv_event_title)
        TextView tvEventTitle;
        @Bind(R.id.tv_event_time)
        TextView tvEventTime;
 
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
