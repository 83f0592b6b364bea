/*
 * Lists selectable spaces by name. getView reuses rows through the ViewHolder kept in the row's
 * plain tag, writes the SpaceSelect's name into its text view, and stores the SpaceSelect itself
 * under R.id.item_tag. getItem returns the same record from the list, or null when no list was
 * given.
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
import com.braratra.creater.smartoffice.tenant.data.vo.SpaceSelect;

import java.util.ArrayList;

/**
 * Describe:选择空间 适配器
 */
public class AdapterSelectSpace extends BaseAdapter {

    private Context context;
    private final ArrayList<SpaceSelect> spaces;

    public AdapterSelectSpace(Context context, ArrayList<SpaceSelect> spaces) {
        this.context = context;
        this.spaces = spaces;
    }

    @Override
    public int getCount() {
        return spaces == null ? 0 :spaces.size();
    }

    @Override
    public Object getItem(int position) {
        return spaces == null ? null : spaces.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            // Inflated with a null parent, so layout attributes on the layout's root view are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_common_text_layout, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        SpaceSelect select = spaces.get(position);
        mViewHolder.mTvSpace.setText(select.getName());

        // The keyed tag does not replace the holder in the plain tag. It is rewritten on each
        // bind, so a reused row points at its current record.
        convertView.setTag(R.id.item_tag, select);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_content)
        TextView mTvSpace;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
