/*
 * Shows a read-only list of merchant cards, each row giving the card's name, its type label and
 * its time. The list passed to the constructor is kept as the same object, so changes made to it
 * appear after notifyDataSetChanged. Rows are reused through a ViewHolder kept in the row's tag.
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
import com.braratra.creater.smartoffice.tenant.data.vo.MerchantCard;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;

public class AdapterSettlmCenter extends BaseAdapter {

    private Context context;
    private final ArrayList<MerchantCard> cards;

    public AdapterSettlmCenter(Context context, ArrayList<MerchantCard> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public int getCount() {
        // A null card list gives zero rows, so getView is never called with it.
        return cards == null ? 0 : cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards == null ? null : cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_settle_center, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MerchantCard card = cards.get(position);
        holder.mTvName.setText(card.getName());
        // The type name is put into a localized format string, not shown on its own.
        holder.mTvType.setText(context.getString(R.string.txt_card_type_format, card.getTypeName()));
        // The time is shown as year-month-day, then hours and minutes.
        holder.mTvUseTime.setText(LLUtils.formatTime(card.getDistTime(), "yyyy-MM-dd HH:mm"));
        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_type)
        TextView mTvType;
        @Bind(R.id.tv_use_time)
        TextView mTvUseTime;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
