/*
 * Fills comment rows from a list given to the constructor. Each row shows the commenter's avatar,
 * name, a timestamp and the content. Content of level "REPLY" is prefixed with a localized hint
 * naming the replied-to user.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.vo.CommentItem;
import com.braratra.creater.smartoffice.tenant.emoji.EmojiHelper;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AdapterCommentList extends BaseAdapter {
	private final Context context;
	private ArrayList<CommentItem> comments;
	private ImageLoader imageLoader;

	/**
	 * The list is kept by reference, so later changes to it show up after the list view refreshes.
	 */
	public AdapterCommentList(Context commentListActivity, ArrayList<CommentItem> comments) {
		this.context = commentListActivity;
		this.comments = comments;
		imageLoader = ImageLoader.getInstance(commentListActivity);
	}

	@Override
	public int getCount() {
		return comments == null ? 0 : comments.size();
	}

	@Override
	public Object getItem(int postion) {
		return null;
	}

	@Override
	public long getItemId(int id) {
		return 0;
	}

	@Override
	public View getView(int position, View convertview, ViewGroup arg2) {
		ViewHolder holder = null;
		if (convertview == null) {
			convertview = LayoutInflater.from(context).inflate(R.layout.item_comment_layout, null);
			holder = new ViewHolder(convertview);
			convertview.setTag(holder);
		} else {
			holder = (ViewHolder) convertview.getTag();
		}
		CommentItem comm = comments.get(position);
		String content = comm.getContent();
		// The hint is formatted with the reply user's name and then joined with the content. The
		// length of the hint minus one, the index of its last character, is passed to EmojiHelper
		// with the combined text.
		if ("REPLY".equals(comm.getCommentLevel())) {
			String replyHint = context.getString(R.string.hint_reply_sb, comm.getReplyUserName());
			String commentStr = replyHint + content;
			EmojiHelper.setTextWithEmojiSpan(holder.mTvContent, replyHint.length() - 1, commentStr, context);
		} else {
			EmojiHelper.setTextWithEmoji(holder.mTvContent, content, context);
		}

		holder.mTvName.setText(comm.getUserName());
		// The creation time is shown as month-day and hour:minute without a year.
		holder.mTvTime.setText(LLUtils.formatTime(comm.getCreateTime(), "MM-dd HH:mm"));
		// icon_userheader_view is the drawable passed in for the avatar.
		imageLoader.displayImage(comm.getUserAvatar(), holder.mTvAvatar, R.drawable.icon_userheader_view);
		// The comment is stored under item_tag so handlers can read it back from the row.
		convertview.setTag(R.id.item_tag, comm);
		return convertview;
	}

	static class ViewHolder {
		@Bind(R.id.iv_commenter_avatar)
		CircleImageView mTvAvatar;
		@Bind(R.id.tv_commenter_name)
		TextView mTvName;
		@Bind(R.id.tv_comment_content)
		TextView mTvContent;
		@Bind(R.id.tv_comment_time)
		TextView mTvTime;

		public ViewHolder(View convertView) {
			ButterKnife.bind(this, convertView);
		}
	}

}
