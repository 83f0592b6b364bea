/*
 * Builds one row showing a meeting product's name and price line, inflating the row layout
 * directly into this LinearLayout.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptProduct;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

public class MeetingProductItem extends LinearLayout {

    public MeetingProductItem(Context context, MeetingApptProduct product) {
        super(context);

        View root = LayoutInflater.from(context).inflate(R.layout.item_meeting_product_layout,this);
        TextView tv_product_name = (TextView) root.findViewById(R.id.tv_product_name);
        TextView tv_product_content_desc = (TextView) root.findViewById(R.id.tv_product_content_desc);
        tv_product_name.setText(product.getName());
        // The text is the ￥ sign, then the price passed through LLUtils.formatTwoDecimals, then
        // "x" and the quantity, so a quantity of 3 ends the text with x3.
        tv_product_content_desc.setText("￥"+ LLUtils.formatTwoDecimals(product.getPrice())+"x"+product.getNum());
    }
}
