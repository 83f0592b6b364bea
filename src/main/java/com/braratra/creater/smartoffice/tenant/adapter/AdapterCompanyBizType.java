/*
 * Adapts a list of CompanyBizType to rows of item_company_type_layout, each showing a name. Only
 * at level 1 with showSelection on does a row also show an indicator, which is marked on the row
 * at selectedPosition. setData and setSelectedPosition only store values, so the owner calls
 * notifyDataSetChanged for the list to redraw. getSelectedItem reads the same position back. Each
 * row carries its type under R.id.item_tag.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.vo.CompanyBizType;

import java.util.ArrayList;

/**
 * Business types: level 0 lists the first-level types (a row opens its sub-types), level 1 the
 * sub-types of one type, where the chosen row is marked when the screen saves on its own button.
 */
public class AdapterCompanyBizType extends BaseAdapter {

    private final Context context;
    private final int level;
    private final boolean showSelection;
    private ArrayList<CompanyBizType> bizTypes;
    /**
     * -1 means nothing is chosen, and getSelectedItem treats any out-of-range value the same way.
     */
    private int selectedPosition = -1;

    public AdapterCompanyBizType(Context context, int level, boolean showSelection) {
        this.context = context;
        this.level = level;
        this.showSelection = showSelection;
    }

    public void setData(ArrayList<CompanyBizType> bizTypes) {
        this.bizTypes = bizTypes;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * The chosen type, or null while none is chosen.
     */
    public CompanyBizType getSelectedItem() {
        // Also null before setData, or when the list has fewer items than the stored position
        // needs. For example, 3 types with position 3 returns null.
        if (bizTypes == null || selectedPosition < 0 || selectedPosition >= bizTypes.size()) {
            return null;
        }
        return bizTypes.get(selectedPosition);
    }

    @Override
    public int getCount() {
        // Before setData, the list counts as empty instead of failing.
        return bizTypes == null ? 0 : bizTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return bizTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_company_type_layout, null);
        }
        CompanyBizType type = bizTypes.get(position);
        ((TextView) convertView.findViewById(R.id.tv_company_type_name)).setText(type.getName());
        ImageView indicator = (ImageView) convertView.findViewById(R.id.iv_select_indicator);
        // Level 0 hides the indicator whatever showSelection is.
        indicator.setVisibility(level == 1 && showSelection ? View.VISIBLE : View.GONE);
        // Set on every bind, so a recycled row does not keep the mark of the row it showed before.
        indicator.setSelected(position == selectedPosition);
        convertView.setTag(R.id.item_tag, type);
        return convertView;
    }
}
