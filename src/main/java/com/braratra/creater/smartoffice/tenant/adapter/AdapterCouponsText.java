/*
 * Lists coupon types as single lines of text, showing each type's name. Besides the holder tag,
 * each row also stores its CouponsType under the item_tag key, so code that gets the row view can
 * read the type directly. A null list shows no rows.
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
import com.braratra.creater.smartoffice.tenant.data.vo.CouponsType;

import java.util.ArrayList;

public class AdapterCouponsText extends BaseAdapter {
    private Context context;

    private final ArrayList<CouponsType> types;

    public AdapterCouponsText(Context context, ArrayList<CouponsType> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public int getCount() {
        return types == null ? 0 : types.size();
    }

    @Override
    public Object getItem(int position) {
        return types == null ? null : types.get(position);
    }

    @Override
    public long getItemId(int id) {
        return 0;
    }

    /**
     * Holds the one text view, so recycled rows skip the lookup.
     */
    static class ViewHolder {
        @Bind(R.id.tv_content)
        TextView mTvContent;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The default tag carries the holder, so the type has to use the separate keyed tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_common_text_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //bindView
        CouponsType type = types.get(position);

        // Overwritten on every call, so a reused row never shows the name of an earlier type.
        holder.mTvContent.setText(type.getTypeName());

        // Reset on every bind, so a recycled row's keyed tag always matches the type it shows.
        convertView.setTag(R.id.item_tag, type);
        return convertView;
    }
}
