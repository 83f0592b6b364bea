/*
 * Fills a list with product set rows and forwards a tap on a row's purchase label to the hosting
 * screen. setProducts stores the list, and getCount and getView read it. Each row's purchase view
 * carries its ProductSet as a tag, so onClick can hand that item to
 * ActivityProductSetList.purchaseProductSet. Rows are recycled through a ViewHolder kept in the
 * row's tag, so name, validity, price, cafe time and the purchase tag are set again on each
 * getView call.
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
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityProductSetList;
import com.braratra.creater.smartoffice.tenant.data.vo.ProductSet;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;

public class AdapterProductSetList extends BaseAdapter implements View.OnClickListener {

    private Context context;

    /**
     * Null until setProducts is called; getCount then reports zero, so no rows are requested.
     */
    private ArrayList<ProductSet> products;

    public AdapterProductSetList(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return products == null ? 0 : products.size();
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
        ViewHolder vh;
        // A new row gets its ViewHolder stored as the row's tag. A recycled row reuses that holder
        // instead of looking its views up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_set_layout, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // The position indexes the list given to setProducts. The adapter holds that same list,
        // not a copy, so later changes to it show on the next redraw.
        ProductSet ps = products.get(position);
        vh.mTvPurchase.setOnClickListener(this);
        // The tag is replaced on every bind, so a recycled row's purchase view refers to the
        // product now shown, not the one it held before.
        vh.mTvPurchase.setTag(ps);
        vh.mTvName.setText(ps.getName());
        vh.mTvLimit.setText(context.getString(R.string.txt_product_validate_date, ps.getExpireTime()));
        vh.mTvPrice.setText("￥" + LLUtils.formatTwoDecimals(ps.getPrice()));
        // Minutes are turned into hours as a double before formatting; for example, 90 minutes
        // gives 90 / 60D = 1.5.
        vh.mTvCafeTime.setText(context.getString(R.string.txt_campus_product_usable_time, LLUtils.formatTwoDecimals(ps.getMinuteTime() / 60D)));
        // A second, keyed tag puts the product on the row itself. setTag(int, Object) keeps it
        // apart from the ViewHolder tag set at inflation.
        convertView.setTag(R.id.item_tag, ps);
        return convertView;
    }

    /**
     * Only swaps the reference. Callers must call notifyDataSetChanged for the list to redraw with
     * the new items.
     */
    public void setProducts(ArrayList<ProductSet> products) {
        this.products = products;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_purchase_product_set:
                handlePurchase(v);
                break;
        }
    }

    private void handlePurchase(View v) {
        // The context given to the constructor must be an ActivityProductSetList, or the cast on
        // the next line throws ClassCastException.
        ProductSet ps = (ProductSet) v.getTag();
        ((ActivityProductSetList) context).purchaseProductSet(ps);
    }

    class ViewHolder {

        @Bind(R.id.tv_purchase_product_set)
        TextView mTvPurchase;

        @Bind(R.id.tv_item_product_set_limit)
        TextView mTvLimit;

        @Bind(R.id.tv_item_product_set_name)
        TextView mTvName;

        @Bind(R.id.tv_item_product_set_meeting_time)
        TextView mTvMeetingTime;

        @Bind(R.id.tv_item_product_set_cafe_time)
        TextView mTvCafeTime;

        @Bind(R.id.tv_item_product_price)
        TextView mTvPrice;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
