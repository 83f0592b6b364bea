/*
 * Lists HomeSpaceItem search results in item_space_layout, the same row layout as
 * AdapterSpaceItem. It fills the name from the space group name and the icon from the avatar. The
 * list is stored by reference and a null list shows no rows.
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
import com.braratra.creater.smartoffice.tenant.data.vo.HomeSpaceItem;

import java.util.ArrayList;

public class AdapterSpaceSearch extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<HomeSpaceItem> mSpaceItems;
    private final ImageLoader mImageLoader;

    public AdapterSpaceSearch(Context context, ArrayList<HomeSpaceItem> spaceItems) {
        mContext = context;
        mSpaceItems = spaceItems;
        mImageLoader = ImageLoader.getInstance(context);

    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return mSpaceItems == null ? 0 : mSpaceItems.size();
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
        View view = convertView;
        ViewHolder holder;
        // A recycled row brings its holder in the tag; only a fresh row is inflated and bound.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_space_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        HomeSpaceItem item = mSpaceItems.get(position);
        // Stores the full item under item_tag, separate from the holder tag.
        view.setTag(R.id.item_tag, item);

        // The name view shows the space group name, not getName.
        holder.mTvSpaceName.setText(item.getSpaceGroupName());
        holder.mTvSpaceAddr.setText(item.getAddress());
        // The avatar is loaded with defaultbg_3 as the placeholder.
        mImageLoader.display(item.getAvatar(), holder.mIvSpaceIcon, R.drawable.defaultbg_3);
        return view;
    }

    static class ViewHolder {
        public @Bind(R.id.iv_space_icon)
        ImageView mIvSpaceIcon;
        public @Bind(R.id.tv_space_address)
        TextView mTvSpaceAddr;
        public @Bind(R.id.tv_space_name)
        TextView mTvSpaceName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
