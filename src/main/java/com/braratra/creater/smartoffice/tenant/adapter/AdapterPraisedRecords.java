/*
 * Shows each TopicPraisedUsers as a row with a name and an avatar. The adapter holds the list it
 * was built with, so changes the owner makes to that list appear after notifyDataSetChanged. A
 * null list counts as empty.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.vo.TopicPraisedUsers;

import java.util.ArrayList;

/**
 * The users who liked a topic; each row carries its user under R.id.item_tag, which
 * ActivityPraisedRecords reads to open the profile.
 */
public class AdapterPraisedRecords extends BaseAdapter {

    private final Context context;
    private final ArrayList<TopicPraisedUsers> users;

    public AdapterPraisedRecords(Context context, ArrayList<TopicPraisedUsers> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, and reused through convertView on later binds.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_praised_record_layout, null);
        }
        TopicPraisedUsers user = users.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(user.getUserName());
        // The avatar loads through the app's ImageLoader, which is given
        // R.drawable.icon_userheader_view along with the URL.
        ImageLoader.getInstance(context).displayImage(user.getUserAvatar(),
                (ImageView) convertView.findViewById(R.id.iv_avatar), R.drawable.icon_userheader_view);
        // The tag is reset on each bind, so a reused row carries its current user and not the one
        // it showed before.
        convertView.setTag(R.id.item_tag, user);
        return convertView;
    }
}
