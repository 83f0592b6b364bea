/*
 * Shows HomeSpaceItem rows with a name, an address and an image in item_space_layout. The list
 * given to the constructor is stored by reference, so rows follow the caller's changes to it once
 * the list is notified.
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

public class AdapterSpaceItem extends BaseAdapter {

    private final Context context;
    private final ArrayList<HomeSpaceItem> items;
    private final ImageLoader imageLoader;

    public AdapterSpaceItem(final Context context, final ArrayList<HomeSpaceItem> items) {
        super();
        this.context = context;
        this.items = items;
        this.imageLoader = ImageLoader.getInstance(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for a row.
        return this.items == null ? 0 : this.items.size();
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
        // Inflates and builds a holder only when there is no recycled view. Otherwise the holder
        // comes from the view's tag.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_space_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        HomeSpaceItem item = this.items.get(position);
        // The whole item goes under item_tag, a separate key from the holder tag.
        view.setTag(R.id.item_tag, item);
        holder.mTvSpaceName.setText(item.getName());
        holder.mTvSpaceAddr.setText(item.getAddress());
        // defaultbg_3 is shown until the image loads.
        imageLoader.display(item.getImage(), holder.mIvSpaceIcon, R.drawable.defaultbg_3);
        return view;
    }

    /**
     * ButterKnife.bind fills these fields from the row view passed in.
     */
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
