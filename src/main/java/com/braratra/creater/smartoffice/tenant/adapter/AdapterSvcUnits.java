/*
 * Supplies rows for a multi-choice list of service units, each showing its room number. The list
 * comes in through setUnits, and toggleSelection flips an index in a list of chosen positions;
 * getView marks a row's indicator from that list, and getSelectedUnits turns the positions back
 * into units. Selections are stored as indices, so they refer to whatever unit sits at that index
 * after setUnits.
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
import com.braratra.creater.smartoffice.tenant.data.vo.SvcUnit;

import java.util.ArrayList;

public class AdapterSvcUnits extends BaseAdapter {

    /**
     * Holds each chosen index at most once, because toggleSelection removes an index that is
     * already present instead of adding it again.
     */
    private ArrayList<Integer> selectedPositions = new ArrayList<>();

    private ArrayList<SvcUnit> units;
    private final Context context;

    public AdapterSvcUnits(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return units == null ? 0 : units.size();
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

        View view;

        ViewHolder holder;
        if (convertView == null) {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.item_svc_unit_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        holder.mIvSelectionIndicator.setSelected(selectedPositions.contains(position));

        SvcUnit unit = units.get(position);

        holder.mTvSpace.setText(unit.getRoomNo());

        return view;
    }

    public void setUnits(ArrayList<SvcUnit> units) {
        this.units = units;
    }

    public void toggleSelection(int position) {
        if (selectedPositions.contains(position))
            selectedPositions.remove(Integer.valueOf(position));
        else
            selectedPositions.add(position);
    }

    public ArrayList<SvcUnit> getSelectedUnits() {

        // Returns null, not an empty list, when nothing is chosen, so callers must check for null.
        if (selectedPositions == null ||
                selectedPositions.isEmpty())
            return null;

        ArrayList<SvcUnit> selectedUnits = new ArrayList<>();

        // Walking the units instead of the selections returns them in list order: toggling 3 then
        // 1 yields units 1 and 3.
        for (int i = 0; i < units.size(); i++) {
            if (selectedPositions.contains(i))
                selectedUnits.add(units.get(i));
        }

        return selectedUnits;
    }

    class ViewHolder {

        @Bind(R.id.tv_space_name)
        TextView mTvSpace;

        @Bind(R.id.iv_select_indicator)
        ImageView mIvSelectionIndicator;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
