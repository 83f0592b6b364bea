/*
 * Fills comment rows for a topic from a list given through setComments. Each row shows the avatar,
 * name, company and content, with "REPLY" comments prefixed by a localized hint naming the
 * replier. removeComment changes the same list in place.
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
import com.braratra.creater.smartoffice.tenant.data.vo.TopicComment;
import com.braratra.creater.smartoffice.tenant.emoji.EmojiHelper;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AdapterComments extends BaseAdapter {
	private final Context context;
	private ArrayList<TopicComment> comments;
	private ImageLoader imageLoader;

	public AdapterComments(Context context) {
		this.context = context;
		imageLoader = ImageLoader.getInstance(context);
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
			convertview = LayoutInflater.from(context).inflate(R.layout.item_circle_comment_layout, null);
			holder = new ViewHolder(convertview);
			convertview.setTag(holder);
		} else {
			holder = (ViewHolder) convertview.getTag();
		}
		// getView is only reached with a count above zero, so the list is set here.
		TopicComment comm = comments.get(position);
		String content = comm.getCommentContent();

		// The reply hint is formatted with the replier's name and placed before the content. The
		// hint length minus one, the index of its last character, is passed to EmojiHelper with
		// the combined text.
		if ("REPLY".equals(comm.getCommentType())) {
			String replyText = context.getString(R.string.hint_reply_sb, comm.getReplyerName());
			content = replyText + content;
			EmojiHelper.setTextWithEmojiSpan(holder.content, replyText.length() - 1, content, context);
		} else {
			EmojiHelper.setTextWithEmoji(holder.content, content, context);
		}
		holder.name.setText(comm.getUserName());
		holder.company.setText(comm.getCompanyName());
		imageLoader.displayImage(comm.getUserAvatar(), holder.avatar, R.drawable.icon_userheader_view);
		convertview.setTag(R.id.item_tag, comm);
		return convertview;
	}

	static class ViewHolder {
		@Bind(R.id.iv_commenter_avatar)
		CircleImageView avatar;
		@Bind(R.id.tv_commenter_name)
		TextView name;
		@Bind(R.id.tv_commenter_company)
		TextView company;
		@Bind(R.id.tv_comment_content)
		TextView content;

		public ViewHolder(View convertView) {
			ButterKnife.bind(this, convertView);
		}
	}

	/**
	 * Neither this method nor removeComment triggers a redraw; the caller has to refresh the list
	 * view.
	 */
	public void setComments(ArrayList<TopicComment> comments) {
		this.comments = comments;
	}

	/**
	 * List.remove(Object) drops only the first element equal to the argument. It does nothing if
	 * there is no match or if no list has been set.
	 */
	public void removeComment(TopicComment comment) {
		if (comments != null) {
			comments.remove(comment);
		}
	}

}
