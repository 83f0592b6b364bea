/*
 * Lists meeting-room products as rows with a selection checkmark, name, price and a quantity that
 * plus and minus buttons change. getView reuses or inflates a row and bindItem fills it, and the
 * adapter itself is the click listener for every row: onClick dispatches by view id to
 * toggleSelected, incrementNum or decrementNum. Those handlers recover their product and quantity
 * text from view tags set in bindItem and change the shared MeetingProducts objects directly.
 * setSelectAllView must be called before any checkmark is tapped, since toggleSelected updates
 * that view.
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
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingProducts;

import java.util.ArrayList;

public class AdapterApptMeetingRoom extends BaseAdapter implements View.OnClickListener{

    private final Context context;
    private final ArrayList<MeetingProducts> products;
    private ImageView selectAllView;

    public AdapterApptMeetingRoom(Context context, ArrayList<MeetingProducts> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getCount() {
        // A null list yields no rows, so getView and bindItem never index into it.
        return products == null? 0: products.size();
    }

    @Override
    public Object getItem(int position) {
        return products == null? null: products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_appt_meeting_room_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        bindItem(holder, position);

        return convertView;
    }

    private void bindItem(ViewHolder holder, int position) {
        holder.mIvAdd.setOnClickListener(this);
        holder.mIvReduce.setOnClickListener(this);
        holder.mCkSelected.setOnClickListener(this);

        // Tags are reassigned on every bind because a recycled row may now show a different
        // product; the plain tag holds the quantity text and the item_tag key holds the product,
        // so one button carries both.
        holder.mIvAdd.setTag(holder.mTvGoodsNum);
        holder.mIvReduce.setTag(holder.mTvGoodsNum);
        MeetingProducts goods = products.get(position);
        holder.mCkSelected.setTag(goods);
        holder.mIvAdd.setTag(R.id.item_tag, goods);
        holder.mIvReduce.setTag(R.id.item_tag, goods);

        holder.mTvGoodsName.setText(goods.getName());
        holder.mTvGoodsPrice.setText("￥"+goods.getPrice());
        holder.mTvGoodsNum.setText(""+goods.getProductNum());
        holder.mCkSelected.setSelected(goods.isbSelected());
    }

    static class ViewHolder{
        @Bind(R.id.ck_selected)
        ImageView mCkSelected;
        @Bind(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @Bind(R.id.tv_goods_price)
        TextView mTvGoodsPrice;
        @Bind(R.id.iv_add)
        ImageView mIvAdd;
        @Bind(R.id.iv_reduce)
        ImageView mIvReduce;
        @Bind(R.id.tv_goods_num)
        TextView mTvGoodsNum;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ck_selected:
                toggleSelected(v);
                break;
            case R.id.iv_add:
                incrementNum(v);
                break;
            case R.id.iv_reduce:
                decrementNum(v);
                break;
            default:
                break;
        }
    }

    private void toggleSelected(View v) {
        MeetingProducts goods = (MeetingProducts) v.getTag();
        boolean b = !goods.isbSelected();
        goods.setbSelected(b);
        v.setSelected(b);

        // Counts selected products after the change; with three products all selected, num is 3
        // and the select-all view turns selected, while any other count clears it.
        int num = 0;
        for (MeetingProducts gs : products){
            if(gs.isbSelected()){
                num ++;
            }
        }
        selectAllView.setSelected(num == products.size());
    }

    private void decrementNum(View v){
        TextView tvNumber = (TextView) v.getTag();
        MeetingProducts goods = (MeetingProducts) v.getTag(R.id.item_tag);
        int goodsNum = goods.getProductNum() - 1;
        // The quantity never drops below 1: at 1, 1 - 1 gives 0, which is raised back to 1.
        if(goodsNum < 1){
            goodsNum = 1;
        }
        // The new quantity is stored on the product itself, so it survives rebinds and recycling,
        // and the text is updated in place without notifyDataSetChanged.
        goods.setProductNum(goodsNum);
        tvNumber.setText("" + goodsNum);
    }

    private void incrementNum(View v){
        TextView tvNumber = (TextView) v.getTag();
        MeetingProducts goods = (MeetingProducts) v.getTag(R.id.item_tag);
        int goodsNum = goods.getProductNum() + 1;
        // The quantity is capped at 100: at 100 the sum 101 is lowered back to 100.
        if(goodsNum > 100){
            goodsNum = 100;
        }
        goods.setProductNum(goodsNum);
        tvNumber.setText("" + goodsNum);
    }

    public void setSelectAllView(ImageView selectAllView) {
        this.selectAllView = selectAllView;
    }
}
