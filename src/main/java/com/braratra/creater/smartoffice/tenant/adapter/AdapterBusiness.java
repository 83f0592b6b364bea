/*
 * Shows investment applications as rows of application number, title, apply time and status.
 * getView inflates a row once, caches its views in a ViewHolder stored as the row's tag, and on
 * every call refills the texts from the application at that position. Status display is delegated
 * to LLUtils.setStatusText.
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
import com.braratra.creater.smartoffice.tenant.data.vo.InvestApply;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;

public class AdapterBusiness extends BaseAdapter {

    private final Context context;
    private final ArrayList<InvestApply> applies;
    public AdapterBusiness (Context context, ArrayList<InvestApply> applies){
        this.context = context;
        this.applies = applies;
    }
    @Override
    public int getCount() {
        // There is no null check here, so the list passed to the constructor must not be null.
        return applies.size();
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
        AdapterBusiness.ViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_apply_layout, null);
            holder = new AdapterBusiness.ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (AdapterBusiness.ViewHolder) convertView.getTag();
        }

        InvestApply apply = applies.get(position);
        holder.mTvApplyNumber.setText(context.getString(R.string.txt_apply_number,apply.getInvestmentId()));
        holder.mTvTheme.setText(context.getString(R.string.txt_theme,apply.getTitle()));
        // The apply time is formatted with the pattern yyyy-MM-dd HH:mm, giving date and time to
        // the minute, before it goes into the apply-date string resource.
        String date = LLUtils.formatTime(apply.getApplyTime(), "yyyy-MM-dd HH:mm");
        holder.mTvApplyDate.setText(context.getString(R.string.txt_apply_date, date));
        LLUtils.setStatusText(context, apply.getStatus(), holder.mTvStatus);

        // The investment id is tagged on the row under item_tag on every bind, so a recycled row
        // always carries the id of the application it currently shows.
        convertView.setTag(R.id.item_tag, apply.getInvestmentId());
        return convertView;
    }
    static class ViewHolder{
        @Bind(R.id.tv_apply_number)
        TextView mTvApplyNumber;
        @Bind(R.id.tv_theme)
        TextView mTvTheme;
        @Bind(R.id.tv_apply_date)
        TextView mTvApplyDate;
        @Bind(R.id.tv_status)
        TextView mTvStatus;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
