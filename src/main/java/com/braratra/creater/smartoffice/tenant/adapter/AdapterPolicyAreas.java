/*
 * Shows ResourceArea entries as single centered text rows for choosing an area. getView reuses
 * recycled rows through a ButterKnife-bound holder and writes the area name. It also tags each row
 * with its ResourceArea under item_tag, so a click handler can read the chosen area straight from
 * the clicked view.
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
import com.braratra.creater.smartoffice.tenant.data.vo.ResourceArea;

import java.util.ArrayList;

/**
 * 申请政策时区域选择的adapter
 */
public class AdapterPolicyAreas extends BaseAdapter {

    private Context context;
    private final ArrayList<ResourceArea> areas;

    public AdapterPolicyAreas(Context context, ArrayList<ResourceArea> areas) {
        this.context = context;
        this.areas = areas;
    }

    @Override
    public int getCount() {
        return areas == null ? 0 : areas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null when there is no list; an out-of-range position on a non-null list throws
        // from ArrayList.get.
        return areas == null ? null : areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_simple_text_center, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ResourceArea area = areas.get(position);
        holder.mTvArea.setText(area.getAreaName());

        // The tag is set on every bind, so a recycled row carries the area it currently shows
        // rather than the one from its previous position.
        convertView.setTag(R.id.item_tag, area);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_content)
        TextView mTvArea;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
