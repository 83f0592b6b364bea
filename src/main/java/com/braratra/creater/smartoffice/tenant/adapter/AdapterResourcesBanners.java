/*
 * Gives a banner view a row count that is practically endless, mapping every position back onto
 * the real list so the banners repeat in a cycle. Each view shows the thumbnail of the banner at
 * position % size, loaded through the ImageLoader.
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
import com.braratra.creater.smartoffice.tenant.data.vo.ResourceBanners;

import java.util.ArrayList;

public class AdapterResourcesBanners extends BaseAdapter {

	
	private Context context;
	private ImageLoader imageLoader;
	private ArrayList<ResourceBanners> banners;
 
	public AdapterResourcesBanners(Context context, ArrayList<ResourceBanners> banners) {
		this.context = context;
		this.banners = banners;
		imageLoader = ImageLoader.getInstance(context);
	}

	public int getCount() {
		// An empty list gives no rows; otherwise Integer.MAX_VALUE rows are reported. The list
		// must not be null, since isEmpty is called on it directly.
		return banners.isEmpty()? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not a banner; the banner index is position %
		// banners.size().
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_viewflow_image, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Positions wrap around the list: with 3 banners, position 7 gives 7 % 3 = 1, the second
		// banner.
		imageLoader.displayImage(banners.get(position%banners.size()).getThumb(), mViewHolder.img,
				R.drawable.fgb_banner_index);
		return convertView;
	}
	
	class ViewHolder{
		@Bind(R.id.imgView)
        ImageView		img;
		public ViewHolder(View view){
			ButterKnife.bind(this, view);
		}
	}
}
