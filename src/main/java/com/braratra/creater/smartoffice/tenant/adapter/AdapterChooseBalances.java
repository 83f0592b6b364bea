/*
 * Lists space balances, each with its rented rooms and amount, and lets at most one row be
 * selected. Rows whose balance is below minBalance are grayed and their selector hidden, so they
 * cannot be picked. The adapter is the click listener for every selector: onClick toggles
 * selectedPosition and redraws, and getSelectedAgreementId reports the agreement of the chosen row
 * or null.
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
import com.braratra.creater.smartoffice.tenant.data.vo.UserSpaceBalance;

import java.util.ArrayList;

public class AdapterChooseBalances extends BaseAdapter implements View.OnClickListener {

    private final String minBalance;
    private final ArrayList<UserSpaceBalance> balances;
    /**
     * Index of the selected balance, or -1 for none.
     */
    private int selectedPosition = -1;
    private Context context;

    public AdapterChooseBalances(Context context, ArrayList<UserSpaceBalance> balances, String minBalance){
        this.context = context;
        this.balances = balances;
        this.minBalance = minBalance;
    }

    @Override
    public int getCount() {
        return balances == null? 0: balances.size();
    }

    @Override
    public Object getItem(int position) {
        return balances == null? null: balances.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_balance_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        UserSpaceBalance balance = balances.get(position);
        ArrayList<String> rentRooms = balance.getRentRooms();
        String rs = "";
        // Rooms are joined with a trailing space, so A101 and A102 give "A101 A102 ", and an empty
        // room list gives an empty string.
        for (String room : rentRooms){
            rs += room+" ";
        }
        holder.mTvRooms.setText(context.getString(R.string.txt_rent_room_format, rs));

        holder.mIvSelected.setSelected(selectedPosition == position);
        // The row position travels in the selector's tag so the shared onClick knows which row was
        // tapped; it is reset on each bind because rows are recycled.
        holder.mIvSelected.setTag(position);
        holder.mIvSelected.setOnClickListener(this);
        // Both strings must parse as numbers or Double.valueOf throws. A balance of 50 against a
        // minimum of 100 takes the gray branch.
        if(Double.valueOf(balance.getBalance()) < Double.valueOf(minBalance)){
            int gray = context.getResources().getColor(R.color.gray);
            holder.mTvFee.setText(context.getString(R.string.txt_balance_not_enoug_format, "￥"+balance.getBalance()));
            holder.mTvFee.setTextColor(gray);
            holder.mTvRooms.setTextColor(gray);
            holder.mIvSelected.setVisibility(View.GONE);
        }else{
            holder.mTvFee.setText( "￥"+balance.getBalance());
            holder.mTvFee.setTextColor(context.getResources().getColor(R.color.deepgray));
            holder.mTvRooms.setTextColor(context.getResources().getColor(R.color.custom_txt_color_gray));
            holder.mIvSelected.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        // Tapping the selected row clears the choice: with 2 selected, tapping 2 gives -1, while
        // tapping 3 moves the selection to 3.
        selectedPosition = position == selectedPosition? -1 : position;
        notifyDataSetChanged();
    }

    static class ViewHolder{

        @Bind(R.id.tv_fee)
        TextView mTvFee;
        @Bind(R.id.tv_rooms)
        TextView mTvRooms;
        @Bind(R.id.iv_selected)
        ImageView mIvSelected;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public String getSelectedAgreementId() {
        if(selectedPosition < 0){
            return null;
        }
        return balances.get(selectedPosition).getAgreementId();
    }
}
