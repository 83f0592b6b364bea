/*
 * Shows feedback messages with their replies. getView recycles rows through a ViewHolder kept as
 * the view tag and renders one FeedbackItem per position. Rows without a reply show a placeholder
 * text and hide the reply time; rows with a reply show its time and text.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.vo.FeedbackItem;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;

public class AdapterFeedbackItem extends BaseAdapter {
    private final ArrayList<FeedbackItem> feedbacks;
    private final Context context;

    public AdapterFeedbackItem(Context context, ArrayList<FeedbackItem> feedbackItems) {
        this.context = context;
        this.feedbacks = feedbackItems;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return feedbacks == null ? 0 : feedbacks.size();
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
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_feedback_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FeedbackItem feedbackItem = feedbacks.get(position);
        // Stored under the item_tag key, so the feedback id sits beside the holder tag set with
        // setTag(Object) without replacing it, and can be read back with getTag(R.id.item_tag).
        convertView.setTag(R.id.item_tag,feedbackItem.getFeedBackId());
        // The message time is shown to the minute; the reply time below is shown to the second.
        holder.mTvMsgTime.setText(LLUtils.formatTime(feedbackItem.getCreateTime(), "yyyy-MM-dd HH:mm"));
        holder.mTvMsgContent.setText(feedbackItem.getMessageContent());
        String replyContent = feedbackItem.getReplyContent();
        // Because rows are recycled, both branches set visibility, text and selected state;
        // skipping one would leave a previous item's reply showing. Null and empty strings both
        // take the no-reply branch.
        if (TextUtils.isEmpty(replyContent)) {
            holder.mTvReplyTime.setVisibility(View.GONE);
            holder.mTvMsgReply.setText(context.getString(R.string.txt_no_reply));
            holder.mTvMsgReply.setSelected(false);
        } else {
            holder.mTvReplyTime.setVisibility(View.VISIBLE);
            holder.mTvReplyTime.setText(LLUtils.formatTime(feedbackItem.getReplyTime(),"yyyy-MM-dd HH:mm:ss"));
            holder.mTvMsgReply.setText(replyContent);
            holder.mTvMsgReply.setSelected(true);
        }
        return convertView;
    }

    /**
     * Static, since it needs nothing from the adapter.
     */
    static class ViewHolder {
        @Bind(R.id.tv_msg_time)
        TextView mTvMsgTime;
        @Bind(R.id.tv_msg_content)
        TextView mTvMsgContent;
        @Bind(R.id.tv_reply_time)
        TextView mTvReplyTime;
        @Bind(R.id.tv_msg_reply)
        TextView mTvMsgReply;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
