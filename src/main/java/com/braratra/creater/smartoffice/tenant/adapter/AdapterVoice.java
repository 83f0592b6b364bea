/*
 * Feeds a carousel of images, one per HomeVoice, loaded through the shared ImageLoader into a
 * recycled image row. Because the count is Integer.MAX_VALUE whenever the list has entries,
 * positions run far past the list and getView maps each one back with a modulo, while getItem and
 * getItemId both just return the position. An empty list gives a count of 0.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.vo.HomeVoice;

import java.util.ArrayList;

public class AdapterVoice extends BaseAdapter {

    private ArrayList<HomeVoice> voices;
    private Context context;

    private ImageLoader imageLoader;

    public AdapterVoice(Context context, ArrayList<HomeVoice> voices) {
        this.context = context;
        this.voices = voices;

        imageLoader = ImageLoader.getInstance(context);
    }

    // Endless carousel: report a huge count and wrap positions around the list
    @Override
    public int getCount() {
        return voices.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_viewflow_image, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        // Position 7 over three voices picks index 7 % 3 = 1, the second voice, so every position
        // maps into the list.
        imageLoader.loadImage(voices.get(position % voices.size()).getVoiceImg(), holder.img, R.drawable.fgb_banner_index);

        return view;
    }

    class ViewHolder {

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Bind(R.id.imgView)
        ImageView img;
    }
}
