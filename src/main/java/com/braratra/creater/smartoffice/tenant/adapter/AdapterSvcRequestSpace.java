/*
 * Shows SpaceInfo rows in item_agreement_layout with at most one row marked as selected. Callers
 * set the list with setSpaces, choose a row with selectPosition and read the choice back with
 * getSelectedItem. getView reads the same stored positions to mark the chosen row's indicator.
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
import com.braratra.creater.smartoffice.tenant.data.vo.SpaceInfo;

import java.util.ArrayList;

public class AdapterSvcRequestSpace extends BaseAdapter {

    private final Context context;
    /**
     * Null until setSpaces is called, which makes the list empty.
     */
    private ArrayList<SpaceInfo> spaces;
    /**
     * Holds at most one position, because selectPosition clears it before adding.
     */
    private ArrayList<Integer> selectedPositions = new ArrayList<Integer>();

    public AdapterSvcRequestSpace(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.spaces == null ? 0 : this.spaces.size();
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
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_agreement_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        SpaceInfo spaceInfo = this.spaces.get(position);
        holder.mTvSpace.setText(spaceInfo.getSpaceGroupName());
        holder.mTvUnit.setText(spaceInfo.getAddress());

        // contains boxes position and compares it by value, so only the selected row's indicator
        // is set to selected. The other rows are reset, which matters for recycled views.
        holder.mIvSelectionIndicator.setSelected(selectedPositions.contains(position));
        return view;
    }

    /**
     * Only replaces the reference; the caller must notify the adapter for rows to change.
     */
    public void setSpaces(ArrayList<SpaceInfo> spaces) {
        this.spaces = spaces;
    }

    /**
     * Replaces any earlier choice. The list must be notified for the indicators to redraw.
     */
    public void selectPosition(int position) {
        this.selectedPositions.clear();
        this.selectedPositions.add(position);
    }

    /**
     * Returns null when there is no list or no selection. The stored position must still be within
     * the current list.
     */
    public SpaceInfo getSelectedItem() {
        SpaceInfo result = null;
        if (spaces != null && !selectedPositions.isEmpty()) {
            int index = selectedPositions.get(0);
            result = spaces.get(index);
        }

        return result;
    }

    /**
     * An inner, non-static class; ButterKnife.bind fills its three views from the row.
     */
    class ViewHolder {
        public @Bind(R.id.iv_select_indicator)
        ImageView mIvSelectionIndicator;
        public @Bind(R.id.tv_space_name)
        TextView mTvSpace;
        public @Bind(R.id.tv_space_unit)
        TextView mTvUnit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
