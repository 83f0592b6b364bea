/*
 * Shows a read-only list of used coupons with the name, the amount taken off, the coupon code and
 * the time of use. getView inflates a row or reuses one together with its tagged holder, then
 * fills the four text views from the card at that position. A null list shows as empty.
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
import com.braratra.creater.smartoffice.tenant.data.vo.MemberCard;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;

public class AdapterCouponsManage extends BaseAdapter {
    private Context context;

    private final ArrayList<MemberCard> cards;

    public AdapterCouponsManage(Context context, ArrayList<MemberCard> carList) {
        this.context = context;
        this.cards = carList;
    }

    @Override
    public int getCount() {
        return cards == null ? 0 : cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards == null ? null : cards.get(position);
    }

    @Override
    public long getItemId(int id) {
        return 0;
    }

    /**
     * Static, because it only holds views and needs no adapter state.
     */
    static class ViewHolder {
        @Bind(R.id.tv_name)
        TextView mTvName;

        @Bind(R.id.tv_number)
        TextView mTvNumber;

        @Bind(R.id.tv_money)
        TextView mTvMoney;

        @Bind(R.id.tv_date)
        TextView mTvDate;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Rows are inflated without a parent, and the holder is kept on the view as its tag
            // for reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coupons_manage, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //bindView
        MemberCard card = cards.get(position);

        // Every field is written on each call, so nothing from a recycled row's earlier card stays
        // behind.
        holder.mTvName.setText(card.getName());
        // Prefixes a minus sign to show a deduction: a money value of 20 shows as "-20".
        holder.mTvMoney.setText("-" + card.getMoney());
        holder.mTvNumber.setText(context.getString(R.string.txt_coupons_number) + ": " + card.getCardCode());
        // Use time is formatted to minute precision, for example a value shown as 2020-01-05
        // 09:30.
        holder.mTvDate.setText(context.getString(R.string.txt_use_time) + ": " + LLUtils.formatTime(card.getUseTime(), "yyyy-MM-dd HH:mm"));
        return convertView;
    }
}
