/*
 * Supplies rows for a single-choice list of service request types. The caller hands in the list
 * with setItems and the chosen index with setSelectedPosition; neither call redraws, so the rows
 * change only on the next getView pass. getView reuses a recycled row and its ViewHolder when one
 * is given, writes the type's name, marks the indicator selected only for the chosen index, and
 * stores the type object on the row view.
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
import com.braratra.creater.smartoffice.tenant.data.vo.ServiceRequestType;

import java.util.ArrayList;

public class AdapterSvcType extends BaseAdapter {

    private ArrayList<ServiceRequestType> items;

    private final Context context;
    /**
     * -1 matches no row, since positions start at 0, so no indicator is selected until a real
     * index is set.
     */
    private int selectedPosition = -1;

    public AdapterSvcType(Context context) {
        this.context = context;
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

        View view;

        ViewHolder holder;
        if (convertView == null) {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.item_svc_type_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        ServiceRequestType type = items.get(position);
        holder.mTvSrTypeName.setText(type.getSvcName());
        // Stored under R.id.item_tag so code holding the row view can read the current type back
        // with getTag(R.id.item_tag); it is rewritten on every bind because a recycled row shows a
        // different item.
        view.setTag(R.id.item_tag, type);

        holder.mIvSelectionIndicator.setSelected(position == selectedPosition);

        return view;
    }

    public void setItems(ArrayList<ServiceRequestType> items) {
        this.items = items;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    class ViewHolder {

        @Bind(R.id.tv_sr_type_name)
        TextView mTvSrTypeName;

        @Bind(R.id.iv_select_indicator)
        ImageView mIvSelectionIndicator;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
