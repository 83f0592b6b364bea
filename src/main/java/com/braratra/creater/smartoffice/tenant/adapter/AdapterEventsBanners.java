/*
 * Feeds banner images to a view that asks for positions one at a time, and makes the list seem
 * endless. Any non-empty list reports Integer.MAX_VALUE rows, and each position wraps back onto
 * the real list with a modulo. getItem and getItemId simply return the position. Each row asks the
 * shared image loader for the banner's avatar and shows a placeholder until it loads.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.vo.AvailableActivity;

import java.util.ArrayList;

public class AdapterEventsBanners extends BaseAdapter {

    private ArrayList<AvailableActivity> banners;

    private Context context;

    private ImageLoader imageLoader;

    public AdapterEventsBanners(Context context, ArrayList<AvailableActivity> banners) {
        this.context = context;
        this.banners = banners;
        // One loader is fetched at construction and shared by all rows.
        imageLoader = ImageLoader.getInstance(context);
    }

    @Override
    public int getCount() {
        // With banners present the count is effectively unbounded, so scrolling can go on far past
        // the real list. An empty list gives 0 rows, which keeps the modulo in getView from
        // dividing by zero.
        return banners.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, because positions past the real list have no single backing
        // item.
        return i;
    }

    class ViewHolder {
        @Bind(R.id.imgView)
        ImageView img;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Position i maps to banner i % size. With 3 banners, position 7 shows banner 1, and positions
     * 0, 3 and 6 all show banner 0.
     */
    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_viewflow_image, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //bindView
        imageLoader.displayImage(banners.get(i % banners.size()).getAvatar(), holder.img, R.drawable.fgb_banner_index);
        return convertView;
    }
}
