/*
 * Lists service requests, each row showing its type, status, room, time span and, depending on
 * status, a cancel or a comment button. Data comes in through appendDetails and clear rather than
 * the constructor. updateDetail changes the status and comment flag of an existing entry in place.
 * None of these three calls notifyDataSetChanged, so the caller must do it. Button clicks are sent
 * by view id to the host context, which must be an ActivityServiceRequest. The row's detail
 * travels with the click in the button's tag.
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
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityServiceRequest;
import com.braratra.creater.smartoffice.tenant.data.vo.SvcRequestDetail;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;

public class AdapterServiceRequest extends BaseAdapter implements View.OnClickListener {

    private Context context;
    /**
     * Stays null until the first append; getCount treats null as an empty list.
     */
    private ArrayList<SvcRequestDetail> details;

    public AdapterServiceRequest(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return details == null ? 0 : details.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null. Click handlers get the row's data from view tags instead.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_service_request_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SvcRequestDetail detail = details.get(position);
        // The keyed tag holds the detail next to the holder tag set by setTag(Object), so the two
        // don't overwrite each other.
        convertView.setTag(R.id.item_tag, detail);
        String strSrType = detail.getSvcType();
        holder.mTvSrType.setText(getTypeText(strSrType));
        String strSrStatus = detail.getReqStatus();
        holder.mTvSrStatus.setText(getStatusText(strSrStatus));
        String strStartTime = LLUtils.formatTime(detail.getStartTime(), "yyyy.MM.dd HH:mm");
        // The start time shows the full date and time, and the end time shows only hours and
        // minutes, after the localized label.
        holder.mTvSrTime.setText(context.getString(R.string.txt_svc_time_label)
                + strStartTime + "~" + LLUtils.formatTime(detail.getEndTime(), "HH:mm"));
        holder.mTvSrUnits.setText(detail.getRoomNo());
        // NEW or ACCEPTED shows only cancel. FINISHED or PAYED with isComment "0" shows only
        // comment. Anything else hides both. Each branch sets both views, because a reused row may
        // still show the buttons of its last item.
        if ("NEW".equals(strSrStatus) || "ACCEPTED".equals(strSrStatus)) {
            holder.mTvSrCancel.setVisibility(View.VISIBLE);
            holder.mTvSrComment.setVisibility(View.GONE);
        } else if (("FINISHED".equals(strSrStatus) || "PAYED".equals(strSrStatus))
                && "0".equals(detail.getIsComment())) {
            holder.mTvSrCancel.setVisibility(View.GONE);
            holder.mTvSrComment.setVisibility(View.VISIBLE);
        } else {
            holder.mTvSrCancel.setVisibility(View.GONE);
            holder.mTvSrComment.setVisibility(View.GONE);
        }

        holder.mTvSrComment.setOnClickListener(this);
        holder.mTvSrCancel.setOnClickListener(this);
        // The tags are set again on every bind, so a click on a reused row sends its current
        // detail, not the one it showed before.
        holder.mTvSrComment.setTag(detail);
        holder.mTvSrCancel.setTag(detail);

        return convertView;
    }

    @NonNull
    private String getStatusText(String strSrStatus) {
        if ("NEW".equals(strSrStatus)) {
            return context.getString(R.string.txt_sr_status_new);
        } else if ("ACCEPTED".equals(strSrStatus)) {
            return context.getString(R.string.txt_sr_status_accepted);
        } else if ("CANCELLED".equals(strSrStatus)) {
            return context.getString(R.string.txt_sr_status_cancelled);
        } else if ("FINISHED".equals(strSrStatus)) {
            return context.getString(R.string.txt_sr_status_finished);
        } else {
            return context.getString(R.string.txt_sr_status_paid);
        }
    }

    @NonNull
    private String getTypeText(String strSrType) {
        if ("CLEAN".equals(strSrType)) {
            return context.getString(R.string.txt_type_clean);
        } else if ("DEEPCLEAN".equals(strSrType)) {
            return context.getString(R.string.txt_deep_clean);
        } else {
            return context.getString(R.string.txt_type_repair);
        }
    }

    class ViewHolder {

        @Bind(R.id.tv_sr_type)
        TextView mTvSrType;
        @Bind(R.id.tv_sr_status)
        TextView mTvSrStatus;
        @Bind(R.id.tv_sr_units)
        TextView mTvSrUnits;
        @Bind(R.id.tv_sr_time)
        TextView mTvSrTime;
        @Bind(R.id.tv_sr_cancel)
        TextView mTvSrCancel;
        @Bind(R.id.tv_sr_comment)
        TextView mTvSrComment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adds to the end, so pages loaded one after another build up in order. The argument must not
     * be null, since ArrayList.addAll throws on null.
     */
    public void appendDetails(ArrayList<SvcRequestDetail> details) {
        if (this.details == null) {
            this.details = new ArrayList<>();
        }
        this.details.addAll(details);
    }

    /**
     * Empties the same list instance and does not drop it, so later appends reuse it.
     */
    public void clear() {
        if (this.details != null) {
            this.details.clear();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two button ids are handled; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.tv_sr_cancel:
                onCancelClick(v);
                break;
            case R.id.tv_sr_comment:
                onCommentClick(v);
                break;
        }
    }

    /**
     * The cast throws ClassCastException unless the adapter was built with an
     * ActivityServiceRequest as its context.
     */
    private void onCancelClick(View v) {
        SvcRequestDetail detail = (SvcRequestDetail) v.getTag();

        ((ActivityServiceRequest) context).cancelRequest(detail);

    }

    private void onCommentClick(View v) {
        SvcRequestDetail detail = (SvcRequestDetail) v.getTag();
        ((ActivityServiceRequest) context).gotoComment(detail);
    }

    /**
     * Only the first entry whose id matches is changed, and only its status and comment flag are
     * copied. If no entry matches, or the list is still null, nothing changes.
     */
    public void updateDetail(SvcRequestDetail updateDetail) {
        if (details != null) {
            for (SvcRequestDetail detail : details) {
                if (detail.getSvcReqId() == updateDetail.getSvcReqId()) {
                    detail.setReqStatus(updateDetail.getReqStatus());
                    detail.setIsComment(updateDetail.getIsComment());
                    break;
                }
            }
        }
    }
}
