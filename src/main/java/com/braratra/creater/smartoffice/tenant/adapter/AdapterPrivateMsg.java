/*
 * Shows a private-message conversation, putting the signed-in user's messages in the right-hand
 * layout and all others in the left. The current user is read once in the constructor, and both
 * getItemViewType and bindHolder compare it with each message's sender. Clicks are handled by the
 * adapter itself and forwarded to the hosting ActivityPrivateMsg: an avatar tap opens profile
 * info, and a failure-icon tap opens a resend dialog for that position. For this reason the
 * context passed in must be an ActivityPrivateMsg.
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
import com.braratra.creater.smartoffice.tenant.activity.community.ActivityPrivateMsg;
import com.braratra.creater.smartoffice.tenant.base.DialogBottomTip;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.Dialogues;
import com.braratra.creater.smartoffice.tenant.data.vo.LLUserData;
import com.braratra.creater.smartoffice.tenant.emoji.EmojiHelper;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;

/**
 * 私信对话的适配器
 */
public class AdapterPrivateMsg extends BaseAdapter implements View.OnClickListener, DialogBottomTip.TipListener {
    private final Context context;
    private final ImageLoader imageLoader;
    private final ArrayList<Dialogues> dialogues;
    private String otherAvatar;
    private final LLUserData currentUser;
    /**
     * Holds only the last tapped position, so a second tap before the dialog acts replaces it.
     */
    private int pendingResendPos; //等待重发的消息

    public AdapterPrivateMsg(Context context, ArrayList<Dialogues> dialogues, String avatar) {
        this.context = context;
        this.dialogues = dialogues;
        this.imageLoader = ImageLoader.getInstance(context);
        this.currentUser = LLUserDataEngine.getInstance().getUser();
        this.otherAvatar = avatar;
    }

    @Override
    public int getViewTypeCount() {
        // The two layouts must match the 0 and 1 returned by getItemViewType, so the list recycles
        // a row only into a layout for the same side.
        return 2;
    }

    @Override
    public int getCount() {
        return dialogues == null ? 0 : dialogues.size();
    }

    @Override
    public Object getItem(int position) {
        return dialogues == null ? null : dialogues.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The layout is chosen only when inflating; a recycled view already has the right side
            // because ListView recycles by view type.
            if (getItemViewType(position) == 0) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_private_msg_left, null);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_private_msg_right, null);
            }
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        bindHolder(holder, position);
        return convertView;
    }

    private void bindHolder(ViewHolder holder, int position) {
        Dialogues dialogue = dialogues.get(position);

        //头像
        boolean myself = currentUser.getUserId().equals(dialogue.getFromUserId())
                && currentUser.getUserType().equals(dialogue.getFromUserType());
        // A message counts as the user's own only when both the sender id and the sender type
        // match the current user; a matching id with a different type counts as the other party.
        if (myself) {
            imageLoader.display(currentUser.getAvatar(), holder.mIvAvatar, R.drawable.icon_userheader_view);
        } else {
            imageLoader.display(otherAvatar, holder.mIvAvatar, R.drawable.icon_userheader_view);
        }

        //发送失败
        if (1 == dialogue.getHasSend()) {
            // A hasSend value of exactly 1 shows the failure icon; any other value hides it.
            holder.mIvSendFail.setVisibility(View.VISIBLE);
        } else {
            holder.mIvSendFail.setVisibility(View.GONE);
        }

        // Position and ownership flag are stored on the clicked views, so onClick can act without
        // looking up the row.
        holder.mIvSendFail.setTag(position);
        holder.mIvSendFail.setOnClickListener(this);
        holder.mIvAvatar.setTag(R.id.item_tag, myself);
        holder.mIvAvatar.setOnClickListener(this);
        holder.mTvTimeAgo.setText(LLUtils.formatTimeAgo(context, dialogue.getCreateTime()));
        EmojiHelper.setTextWithEmoji(holder.mTvContent, dialogue.getMessage(), context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_avatar:
                // Unboxes the flag set in bindHolder; if the view was never bound, the tag is null
                // and unboxing throws.
                boolean myself = (boolean) v.getTag(R.id.item_tag);
                ((ActivityPrivateMsg) context).openFriendsInfo(myself);
                break;
            case R.id.iv_send_fail:
                // Remembered for onTopAction, since the dialog callback carries no position.
                pendingResendPos = (int) v.getTag();
                DialogBottomTip dialog = new DialogBottomTip(context, context.getString(R.string.txt_send_again), this);
                dialog.show();
                break;
        }
    }

    /**
     * Cancel leaves pendingResendPos unchanged and resends nothing.
     */
    @Override
    public void onCancel() {}

    /**
     * The top dialog action hands the remembered position back to the activity for resending.
     */
    @Override
    public void onTopAction() {
        ((ActivityPrivateMsg) context).resendMessage(pendingResendPos);
    }

    /**
     * Takes effect only for rows bound after the change; the caller must refresh the list to
     * update visible rows.
     */
    public void setOtherAvatar(String otherAvatar) {
        this.otherAvatar = otherAvatar;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 (right side) for the current user and 0 (left side) for the other party; a
        // null user id on the current user throws here.
        Dialogues dialogue = dialogues.get(position);
        if (currentUser.getUserId().equals(dialogue.getFromUserId())
                && currentUser.getUserType().equals(dialogue.getFromUserType())) {
            return 1;
        }else {
            return 0;
        }
    }

    static class ViewHolder {
        @Bind(R.id.iv_avatar)
        ImageView mIvAvatar;

        @Bind(R.id.tv_content)
        TextView mTvContent;

        @Bind(R.id.tv_time_ago)
        TextView mTvTimeAgo;

        @Bind(R.id.iv_send_fail)
        ImageView mIvSendFail;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
