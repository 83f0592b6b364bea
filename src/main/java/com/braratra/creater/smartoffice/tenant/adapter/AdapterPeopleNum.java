/*
 * Shows a list of people-count strings as fixed-size cells and marks one position as selected. The
 * constructor turns a single size into two layout params, and getView applies them to every row.
 * setSelectedPos only changes which row is drawn selected on the next redraw. It does not notify
 * the list, so the caller has to trigger that redraw.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

import java.util.ArrayList;

/**
 * 人数选择的Adapter
 */
public class AdapterPeopleNum extends BaseAdapter {

    private final ArrayList<String> items;
    /**
     * Position drawn in the selected state; it starts at the first item.
     */
    private int selectedPos = 0;
    private final FrameLayout.LayoutParams wrapperParams;
    private final LinearLayout.LayoutParams itemParams;
    private Context context;

    public AdapterPeopleNum(Context context, ArrayList<String> items, int size) {
        this.context = context;
        this.items = items;
        // The wrapper is size wide and 9/8 of size tall, using integer division, so a size of 80
        // gives 80 by 90.
        wrapperParams = new FrameLayout.LayoutParams(size, size * 9 / 8);
        // The inner text cell is two thirds of size, truncated, so 80 gives 53.
        int itemSize = size * 2 / 3;
        itemParams = new LinearLayout.LayoutParams(itemSize, itemSize);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_people_num_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mLLWrapper.setLayoutParams(wrapperParams);
        holder.mTvPeopleNum.setLayoutParams(itemParams);
        holder.mTvPeopleNum.setText(items.get(position));
        // The selected flag is reset on every row here, so a recycled view never keeps an old
        // selection.
        holder.mTvPeopleNum.setSelected(position == selectedPos);
        return convertView;
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    static class ViewHolder {
        @Bind(R.id.ll_wrapper)
        LinearLayout mLLWrapper;
        @Bind(R.id.tv_people_num)
        TextView mTvPeopleNum;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
