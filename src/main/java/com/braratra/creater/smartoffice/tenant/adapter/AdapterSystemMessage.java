/*
 * Supplies rows for a list of system messages, each showing a title, a formatted creation time and
 * a detail text that can be expanded. The adapter registers itself as the expand listener of every
 * detail view and, when one changes state, calls notifyDataSetChanged so all rows are bound again.
 * Expansion state lives in one SparseBooleanArray owned by the adapter and handed, with the row
 * position, to each detail view on every bind.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.vo.MessageDetail;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.Logger;
import com.braratra.creater.smartoffice.tenant.widget.ExpandableTextView;

import java.util.ArrayList;

public class AdapterSystemMessage extends BaseAdapter implements ExpandableTextView.OnExpandStateChangeListener {

    private ArrayList<MessageDetail> messages;
    private final Context context;

    private final static String logTag = "AdapterSystemMessage";

    public AdapterSystemMessage(Context context, ArrayList<MessageDetail> messages) {
        this.messages = messages;
        this.context = context;
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private int expandedPosition = -1;

    /**
     * Outlives the recycled row views, so what the detail views record in it by position stays
     * with the message rather than with the reused view.
     */
    private final SparseBooleanArray expandedStates = new SparseBooleanArray();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;

        ViewHolder holder;
        if (convertView == null) {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.item_msg_detail_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);

            // Set only when a row is first inflated: the icon is the same for every message, so
            // recycled rows already carry it.
            holder.mIvIcon.setImageResource(R.drawable.icon_blackct_msg);
        }
        else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        holder.mTvMsgDetail.setOnExpandStateChangeListener(this);
        MessageDetail detail = messages.get(position);

        holder.mTvMsgDetail.setText(detail.getMessage(), expandedStates, position);
        // Tags the detail view with the row's position under R.id.tag_view, refreshed on each bind
        // because a recycled view moves to another position.
        holder.mTvMsgDetail.setTag(R.id.tag_view, position);

        holder.mTvMsgTitle.setText(detail.getTitle());
        holder.mTvMsgTime.setText(LLUtils.formatTime(detail.getCreateTime(), "yyyy.MM.dd HH:mm"));

        return view;
    }

    @Override
    public void onExpandStateChanged(TextView textView, ExpandableTextView textView1, boolean isExpanded) {
        Logger.debug(logTag, "isExpanded : "+isExpanded+" mCurrentExpandedPos : "+expandedPosition);
        notifyDataSetChanged();
    }

    static class ViewHolder {

        @Bind(R.id.tv_msg_title)
        TextView mTvMsgTitle;

        @Bind(R.id.expand_text_view)
        ExpandableTextView mTvMsgDetail;

        @Bind(R.id.tv_msg_create_time)
        TextView mTvMsgTime;

        @Bind(R.id.iv_icon)
        ImageView mIvIcon;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
