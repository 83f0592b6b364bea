/*
 * Shows a list of unviewed news items about the user's topics. Each row pairs the other user's
 * avatar, name and relative creation time with either their comment or a like icon. It also shows
 * a preview of the topic, either its picture or, when there is none, its text. Images go through
 * the single ImageLoader instance fetched in the constructor. Each row view keeps its topic id
 * under item_tag, so code holding the row can tell which topic it belongs to.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.braratra.creater.smartoffice.tenant.data.vo.UserUnViewNews;
import com.braratra.creater.smartoffice.tenant.emoji.EmojiHelper;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AdapterNewMsgs extends BaseAdapter {
    private Context context;
    /**
     * Never null-checked, because getCount and getView read it directly, so the constructor needs
     * a non-null list.
     */
    private final ArrayList<UserUnViewNews> newsList;
    private final ImageLoader imageLoader;

    public AdapterNewMsgs(Context context, ArrayList<UserUnViewNews> newsList) {
        this.context = context;
        this.newsList = newsList;
        imageLoader = ImageLoader.getInstance(context);
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public Object getItem(int position) {
        return newsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_new_msgs_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UserUnViewNews newsItem = newsList.get(position);
        // Stored under its own key so the holder in the default tag survives; only the topic id is
        // kept, not the whole item.
        convertView.setTag(R.id.item_tag, newsItem.getTopicId());

        // Any item type other than COMMENT is shown as a like, with the comment hidden and the
        // icon shown. Both branches set both visibilities because a recycled row keeps whatever
        // state it had before.
        if ("COMMENT".equals(newsItem.getItemType())) {
            holder.mTvMsgComment.setVisibility(View.VISIBLE);
            holder.mIvGood.setVisibility(View.GONE);
            EmojiHelper.setTextWithEmoji(holder.mTvMsgComment, newsItem.getComment(), context);

        }else {
            holder.mTvMsgComment.setVisibility(View.GONE);
            holder.mIvGood.setVisibility(View.VISIBLE);
        }

        imageLoader.displayImage(newsItem.getAvatar(), holder.mIvUserAvatar, R.color.black);

        String picUrl = newsItem.getTopicAvatar();
        // An empty or null picture URL switches the preview to the topic's text; both views are
        // toggled every time for the same recycling reason.
        if (TextUtils.isEmpty(picUrl)) {
            holder.mIvPicMine.setVisibility(View.GONE);
            holder.mTvTxtMine.setVisibility(View.VISIBLE);
            EmojiHelper.setTextWithEmoji(holder.mTvTxtMine, newsItem.getTopicContent(), context);
        } else {
            holder.mIvPicMine.setVisibility(View.VISIBLE);
            holder.mTvTxtMine.setVisibility(View.GONE);
            imageLoader.displayImage(picUrl, holder.mIvPicMine, R.color.black);
        }

        holder.mTvUserName.setText(newsItem.getUserName());
        holder.mTvCreateTime.setText(LLUtils.formatTimeAgo(context, newsItem.getCreateTime()));


        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_user_avatar)
        CircleImageView mIvUserAvatar;
        @Bind(R.id.tv_user_name)
        TextView mTvUserName;
        @Bind(R.id.tv_msg_comment)
        TextView mTvMsgComment;
        @Bind(R.id.iv_good)
        ImageView mIvGood;
        @Bind(R.id.tv_create_time)
        TextView mTvCreateTime;
        @Bind(R.id.tv_txt_mine)
        TextView mTvTxtMine;
        @Bind(R.id.iv_pic_mine)
        ImageView mIvPicMine;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
