/*
 * Shows quick setting items as status tiles whose text colour and icon depend on each item's
 * status. getView reuses rows through a ViewHolder and calls bindItem with the row view. bindItem
 * picks one of the item's two drawables, shows it, and records the chosen drawable id on the row
 * under a keyed tag.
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
import com.braratra.creater.smartoffice.tenant.data.vo.QuickSettingsItem;

import java.util.ArrayList;

public class AdapterQuickStatus extends BaseAdapter {

    private final ArrayList<QuickSettingsItem> items;

    private Context context;


    public AdapterQuickStatus(Context context, ArrayList<QuickSettingsItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vh;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_quick_setting, null);
            vh = new ViewHolder(convertView );
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // The row view is passed in so bindItem can tag it, since the holder keeps no reference to
        // its root view.
        vh.bindItem(position,convertView);

        return convertView;
    }

    class ViewHolder {

        @Bind(R.id.tv_setting_name)
        TextView tvQuickName;

        @Bind(R.id.iv_setting)
        ImageView ivPhoto;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindItem(int position,View view) {

            QuickSettingsItem item = items.get(position);
            int resoureceId = 0;
            // Only the exact string "0" picks the gray text and getDrawable. Any other value, null
            // included, picks txt_color_e2 and gethDrawable.
            if ("0".equals(item.getStatus())) {
                tvQuickName.setTextColor(context.getResources().getColor(R.color.custom_txt_color_gray));
                resoureceId = item.getDrawable();

            } else {
                tvQuickName.setTextColor(context.getResources().getColor(R.color.txt_color_e2));
            	resoureceId = item.gethDrawable();
            }
            // The chosen drawable id is stored on the row view itself, so code holding the row can
            // read which icon it shows.
            view.setTag(R.id.item_tag,resoureceId);
            tvQuickName.setText(item.getTitle());
            ivPhoto.setImageResource(resoureceId);
        }
    }

}
