/*
 * Feeds a list with balance transactions, one row each, showing the amount to two decimals, a
 * label chosen from the transaction type and the creation time as month.day hour:minute. The list
 * is created on the first addTransactions call and grows with each later call, and clear empties
 * it but keeps it. Each row reuses its inflated view and the holder stored in that view's tag, and
 * only the first row shows the section label.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.vo.BalanceTrans;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;

public class AdapterMyAccountDetail extends BaseAdapter {

    private final Context context;
    /**
     * Null until the first addTransactions call; getCount reports zero rows for null, so getView
     * is not reached before data arrives.
     */
    private ArrayList<BalanceTrans> transactions;

    public AdapterMyAccountDetail(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return transactions == null ? 0 : transactions.size();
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
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_account_detail_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Set on every bind, not only at inflation, because a recycled view that showed row 0 must
        // hide the label again at any other position.
        holder.mTvLabel.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        BalanceTrans balanceTrans = transactions.get(position);
        String transType = balanceTrans.getTransType();
        holder.mTvFee.setText(LLUtils.formatTwoDecimals(balanceTrans.getPayAmt()));
        holder.mTvSpace.setText(labelFor(transType));
        holder.mTvTime.setText(LLUtils.formatTime(balanceTrans.getCreateTime(), "MM.dd HH:mm"));

        return convertView;
    }


    // Maps a transaction type to its display label.
    @NonNull
    private String labelFor(String transType) {
        // Compares with the constant first so a null type falls through to the generic label
        // instead of throwing; both "BALANCE_DEPOSIT" and "AGREEMENT_CREATE" yield the recharge
        // title.
        String label;
        if ("CLEAN".equals(transType)) {
            label = context.getString(R.string.txt_clean_label);
        } else if ("MEETINGAPPT".equals(transType)) {
            label = context.getString(R.string.txt_meeting_appt);
        } else if ("ELECTRIC".equals(transType)) {
            label = context.getString(R.string.txt_electric);
        } else if ("DEEPCLEAN".equals(transType)) {
            label = context.getString(R.string.txt_deep_clean);
        } else if ("REPAIR".equals(transType)) {
            label = context.getString(R.string.txt_repair);
        } else if ("BALANCE_DEPOSIT".equals(transType) || "AGREEMENT_CREATE".equals(transType)) {
            label = context.getString(R.string.title_recharge);
        }else if("MEETINGAPPT_REFUND".equals(transType)){
            label = context.getString(R.string.txt_trans_type_meeting_refund);
        } else {
            label = context.getString(R.string.txt_other_trans_type);
        }
        return label;
    }

    /**
     * Appends rather than replaces, so each call adds its rows after the existing ones; nothing
     * here notifies the list, which shows the new rows only once it is notified.
     */
    public void addTransactions(ArrayList<BalanceTrans> transactions) {
        if (this.transactions == null) {
            this.transactions = new ArrayList<BalanceTrans>();
        }
        this.transactions.addAll(transactions);
    }

    class ViewHolder {
        @Bind(R.id.tv_my_account_balance_detail_label)
        TextView mTvLabel;
        @Bind(R.id.tv_account_detail_item_fee)
        TextView mTvFee;
        @Bind(R.id.tv_account_detail_time)
        TextView mTvTime;
        @Bind(R.id.tv_expense_item_space)
        TextView mTvSpace;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps the list object, so later addTransactions calls append to the emptied list; before any
     * list exists it does nothing.
     */
    public void clear() {
        if(transactions != null){
            transactions.clear();
        }
    }

}
