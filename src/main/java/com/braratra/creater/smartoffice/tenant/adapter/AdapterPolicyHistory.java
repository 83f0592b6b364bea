/*
 * Lists past policy applications. Each row shows an expandable title, the apply type, the
 * formatted apply time and a colored processing status. Expansion state per position lives in the
 * adapter's SparseBooleanArray, which is passed with the row position to
 * ExpandableTextView.setText on every bind. When any row toggles, the view calls back into
 * onExpandStateChanged, which redraws the whole list.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.vo.PolicyApply;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.Logger;
import com.braratra.creater.smartoffice.tenant.widget.ExpandableTextView;

import java.util.ArrayList;

/**
 * 政策申请 - 历史申请的适配器
 */
public class AdapterPolicyHistory extends BaseAdapter implements ExpandableTextView.OnExpandStateChangeListener {
    private static final String TAG = AdapterPublicMessage.class.getSimpleName();
    private final Context context;
    private final ArrayList<PolicyApply> policies;
    private int expandedPos = -1;
    /**
     * Shared across all rows and keyed by list position; ExpandableTextView receives it together
     * with the row position in setText.
     */
    private final SparseBooleanArray expandedStates = new SparseBooleanArray();

    public AdapterPolicyHistory(Context context, ArrayList<PolicyApply> policies) {
        this.context = context;
        this.policies = policies;
    }

    @Override
    public int getCount() {
        return policies == null ? 0 : policies.size();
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_policy_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //内容
        holder.mTvMsgDetail.setOnExpandStateChangeListener(this);
        PolicyApply apply = policies.get(position);
        String prefix = context.getString(R.string.txt_apply_policy) + " ";
        // The title is the localized apply-policy prefix, a space, then the policy name.
        holder.mTvMsgDetail.setText(prefix + apply.getPolicyName(), expandedStates, position);
        // The row position is stored on the view under tag_view, so it can be read back later from
        // the view alone.
        holder.mTvMsgDetail.setTag(R.id.tag_view, position);

        //申请类型
        String type = context.getString(R.string.txt_apply_type) + " ";
        // Type code "1" maps to the personal-policy label; any other value, including null, maps
        // to the company label.
        holder.mTvApplyType.setText(type + context.getString("1".equals(apply.getPolicyType()) ? R.string.txt_personal_policy : R.string.txt_company_policy));

        //申请时间
        String timePrefix = context.getString(R.string.txt_apply_time) + " ";
        // Record time is formatted by LLUtils as year.month.day hour:minute.
        holder.mTvApplyTime.setText(timePrefix + LLUtils.formatTime(apply.getRecordTime(), "yyyy.MM.dd HH:mm"));

        //单据状态
        String statusPrefix = context.getString(R.string.txt_the_status) + " ";
        // Only status "1" counts as dealt; null or any other value shows as not dealt.
        boolean dealed = "1".equals(apply.getDealStatus());
        String statusContent = statusPrefix + context.getString(dealed ? R.string.txt_dealed : R.string.txt_not_deal);
        SpannableString ss = new SpannableString(statusContent);
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor(dealed ? "#ff40c2ff" : "#ff262d30"));
        // The color covers only the status word, because the span starts at the prefix length and
        // ends at the string end; the label keeps the default color.
        ss.setSpan(fcs, statusPrefix.length(), statusContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mTvApplyStatus.setText(ss);
        return convertView;
    }

    @Override
    public void onExpandStateChanged(TextView textView, ExpandableTextView expandableTextView, boolean isExpanded) {
        Logger.debug(TAG, "isExpanded : " + isExpanded + " mCurrentExpandedPos : " + expandedPos);
        // A full redraw rebinds every visible row from expandedStates.
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @Bind(R.id.expand_text_view)
        ExpandableTextView mTvMsgDetail;
        @Bind(R.id.tv_apply_type)
        TextView mTvApplyType;
        @Bind(R.id.tv_apply_time)
        TextView mTvApplyTime;
        @Bind(R.id.tv_apply_status)
        TextView mTvApplyStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
