/*
 * Shows public messages as rows whose body text can expand and collapse. expandStates is shared by
 * all rows and is handed to the ExpandableTextView, together with the row position, on every bind.
 * A recycled row is therefore given the state store for its new position rather than its old one.
 * When a body changes state, onExpandStateChanged is called and the whole list is redrawn.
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
import com.braratra.creater.smartoffice.tenant.data.vo.PublicMsg;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.Logger;
import com.braratra.creater.smartoffice.tenant.widget.ExpandableTextView;

import java.util.ArrayList;

public class AdapterPublicMessage extends BaseAdapter implements ExpandableTextView.OnExpandStateChangeListener {

    private final Context context;

    private static final String TAG = "AdapterPublicMessage";

    private ArrayList<PublicMsg> messages;

    private int expandedPosition = -1;

    /**
     * Passed with the row position on each bind, so any state it holds is tied to a position, not
     * to a particular message.
     */
    private final SparseBooleanArray expandStates = new SparseBooleanArray();

    public AdapterPublicMessage(Context c, ArrayList<PublicMsg> list) {
        context = c;
        messages = list;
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_msg_detail_layout, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
            // The icon is the same for every row, so it is set once when the row is inflated and
            // left alone on reuse.
            vh.mIvIcon.setImageResource(R.drawable.icon_goldct_msg);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // The adapter itself is the listener, so every row reports to the same object.
        vh.mTvMsgDetail.setOnExpandStateChangeListener(this);
        PublicMsg msg = messages.get(position);
        vh.mTvMsgDetail.setText(msg.getMsgContent(), expandStates, position);
        vh.mTvMsgDetail.setTag(R.id.tag_view, Integer.valueOf(position));
        // The title is always the app name, not a field of the message.
        vh.mTvMsgTitle.setText(R.string.app_name);
        // Creation time is shown as year, month and day separated by dots.
        vh.mTvTime.setText(LLUtils.formatTime(msg.getCreateTime(), "yyyy.MM.dd"));
        return convertView;
    }

    @Override
    public void onExpandStateChanged(TextView textView, ExpandableTextView expandableView, boolean isExpanded) {
        Logger.debug(TAG, "isExpanded : " + isExpanded + " mCurrentExpandedPos : " + expandedPosition);
        // Redraws every row, so each one reads its state from expandStates again.
        notifyDataSetChanged();
    }

    static class ViewHolder {

        @Bind(R.id.expand_text_view)
        ExpandableTextView mTvMsgDetail;

        @Bind(R.id.tv_msg_title)
        TextView mTvMsgTitle;

        @Bind(R.id.tv_msg_create_time)
        TextView mTvTime;

        @Bind(R.id.iv_icon)
        ImageView mIvIcon;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
