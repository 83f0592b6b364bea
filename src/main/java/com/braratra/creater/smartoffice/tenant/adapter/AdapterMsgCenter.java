/*
 * Drives the message-center list: row 0 is a fixed header with links to system and public messages
 * plus their badges, and each later row shows one private conversation from msgs, offset by one.
 * Row taps open the chat for a result and remember its index in selectedPosition, which
 * onNewPrivateMsg later uses to move or reset that entry. A long press remembers
 * pendingDeletePosition and shows a bottom dialog whose top action removes the conversation from
 * the list and from both local stores.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.community.ActivityFriendsInfo;
import com.braratra.creater.smartoffice.tenant.activity.community.ActivityPrivateMsg;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityPublicMessageDetail;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivitySystemMessageDetail;
import com.braratra.creater.smartoffice.tenant.base.DialogBottomTip;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.LLUserData;
import com.braratra.creater.smartoffice.tenant.data.vo.PriMsgCenter;
import com.braratra.creater.smartoffice.tenant.database.PrivateMsgCenterDao;
import com.braratra.creater.smartoffice.tenant.database.PrivateMsgStore;
import com.braratra.creater.smartoffice.tenant.emoji.EmojiHelper;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 消息中心
 */
public class AdapterMsgCenter extends BaseAdapter implements View.OnClickListener, View.OnLongClickListener, DialogBottomTip.TipListener {

    private final ImageLoader avatarLoader;
    private final View headerView;
    private final TextView mineBadge;
    private final TextView sysBadge;
    /**
     * The caller's list, kept by reference, so removals and inserts here change it too.
     */
    private final ArrayList<PriMsgCenter> msgs;
    private int selectedPosition;
    private Context context;
    private int pendingDeletePosition;

    public AdapterMsgCenter(Context context, ArrayList<PriMsgCenter> priMsg) {
        super();
        this.context = context;
        this.msgs = priMsg;
        avatarLoader = ImageLoader.getInstance(context);
        // Inflated once and returned for every row 0, so its badge views can be updated at any
        // time through setBadgeCounts.
        headerView = LayoutInflater.from(context).inflate(R.layout.item_msg_center_header, null);
        mineBadge = (TextView) headerView.findViewById(R.id.iv_msg_center_mine_badge);
        sysBadge = (TextView) headerView.findViewById(R.id.iv_msg_center_sys_badge);
        headerView.findViewById(R.id.rl_sys_msg_center_wrapper).setOnClickListener(this);
        headerView.findViewById(R.id.rl_public_msg_center_wrapper).setOnClickListener(this);
    }

    @Override
    public int getCount() {
        // One extra row for the header, which still shows when msgs is null.
        return msgs != null ? msgs.size() + 1 : 1;
    }

    @Override
    public Object getItem(int position) {
        return msgs == null || position == 0 ? null : msgs.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (position == 0) {
            return headerView;
        }

        ViewHolder holder;

        // The header view carries no ViewHolder tag, so a recycled header is not reused for a
        // message row.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {

            convertView = LayoutInflater.from(context).inflate(R.layout.item_msg_center_private, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        bindPrivateMsg(holder, position);

        return convertView;
    }

    /**
     * 绑定私信数据
     */
    private void bindPrivateMsg(ViewHolder holder, int position) {
        // Adapter positions run one past list indices because of the header; row 3 shows msgs[2].
        PriMsgCenter msg = msgs.get(position - 1);

        holder.mTvUserNmae.setText(msg.getFromUserName());
        avatarLoader.loadImage(msg.getFromUserAvatar(), holder.mIvUserAvatar, R.drawable.icon_userheader_view);

        // 消息内容，加入表情显示
        EmojiHelper.setTextWithEmoji(holder.mTvMsgContent, msg.getMessage(), context);
        holder.mTvCreateTime.setText(LLUtils.formatTimeAgo(context, msg.getCreateTime()));
        holder.mFlUserAvatar.setTag(msg);

        // The root stores the list index, not the adapter position, so the click and long-click
        // handlers can index msgs directly.
        holder.mRlRootWrapper.setTag(R.id.item_tag, position - 1);


        // The unread badge shows only while the conversation has a positive message count.
        holder.mTvPriBadge.setVisibility(msg.getMsgNum() > 0 ? View.VISIBLE : View.GONE);

        holder.mFlUserAvatar.setOnClickListener(this);
        holder.mRlRootWrapper.setOnClickListener(this);
        holder.mRlRootWrapper.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_root_wrapper: {
                // The list index is kept so the chat screen's result, passed to onNewPrivateMsg,
                // can update this entry; the start call below needs context to be an Activity.
                selectedPosition = (int) v.getTag(R.id.item_tag);
                PriMsgCenter msg = msgs.get(selectedPosition);
                Intent intent = new Intent(context, ActivityPrivateMsg.class);
                intent.putExtra("idToUser", msg.getFromUserId());
                intent.putExtra("userType", msg.getFromUserType());
                intent.putExtra("userName", msg.getFromUserName());
                intent.putExtra("userAvatar", msg.getFromUserAvatar());
                intent.putExtra("newPriMsg", msg.getMsgNum());
                ((Activity) context).startActivityForResult(intent, 147);
            }
            break;

            case R.id.fl_user_avatar: {
                // 私信头像进入个人信息详情页
                PriMsgCenter msg = (PriMsgCenter) v.getTag();
                // The message object comes from the avatar's tag, set in bindPrivateMsg.
                ActivityFriendsInfo.start(context, msg.getFromUserId(), msg.getFromUserType());
            }
            break;

            case R.id.rl_sys_msg_center_wrapper: {
                // Both header entries record a tracking event before opening their detail screen.
                LLUtils.trackEvent(context, "Event_UserCenter_Message");
                Intent intent = new Intent(context, ActivitySystemMessageDetail.class);
                context.startActivity(intent);

            }
            break;

            case R.id.rl_public_msg_center_wrapper: {
                LLUtils.trackEvent(context, "Event_XTGG");
                Intent intent = new Intent(context, ActivityPublicMessageDetail.class);
                context.startActivity(intent);

            }
            break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        pendingDeletePosition = (int) v.getTag(R.id.item_tag);

        new DialogBottomTip(context, context.getString(R.string.txt_delete), this).show();

        // Returning true consumes the long press so the row's click does not also fire.
        return true;
    }

    @Override
    public void onTopAction() {
        // Sender id and type are read before the entry is removed, then used with the signed-in
        // user's id and type to delete the conversation from both local stores.
        PriMsgCenter priMsgCenter = msgs.get(pendingDeletePosition);
        String fromUserId = priMsgCenter.getFromUserId();
        String fromUserType = priMsgCenter.getFromUserType();
        msgs.remove(pendingDeletePosition);
        notifyDataSetChanged();


        LLUserData user = LLUserDataEngine.getInstance().getUser();
        String userId  = user.getUserId();
        String userType = user.getUserType();
        PrivateMsgStore.getInstance(context).deleteConversation(userId, fromUserId, userType, fromUserType);
        PrivateMsgCenterDao.getInstance(context).delete(userId, fromUserId, userType, fromUserType);
    }

    @Override
    public void onCancel() {
    }

    /**
     * Handles the chat screen's result for the entry at selectedPosition: a non-null message
     * replaces that entry and moves to the top, while null only clears its unread count.
     */
    public void onNewPrivateMsg(PriMsgCenter priMsgCenter) {
        if (priMsgCenter != null) {
            msgs.remove(selectedPosition);
            msgs.add(0, priMsgCenter);
        } else {
            PriMsgCenter msg = msgs.get(selectedPosition);
            msg.setMsgNum(0);
        }

        notifyDataSetChanged();
    }

    public void setBadgeCounts(int mine, int sys) {

        // Each header badge shows only for a positive count.
        mineBadge.setVisibility(mine > 0 ? View.VISIBLE : View.GONE);
        sysBadge.setVisibility(sys > 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * Holds one message row's views, bound by ButterKnife from the row layout.
     */
    static class ViewHolder {
        @Bind(R.id.fl_user_avatar)
        FrameLayout mFlUserAvatar;
        @Bind(R.id.iv_user_avatar)
        CircleImageView mIvUserAvatar;
        @Bind(R.id.tv_msg_center_pri_badge)
        TextView mTvPriBadge;
        @Bind(R.id.tv_user_name)
        TextView mTvUserNmae;
        @Bind(R.id.tv_msg_content)
        TextView mTvMsgContent;
        @Bind(R.id.tv_create_time)
        TextView mTvCreateTime;
        @Bind(R.id.rl_root_wrapper)
        RelativeLayout mRlRootWrapper;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
