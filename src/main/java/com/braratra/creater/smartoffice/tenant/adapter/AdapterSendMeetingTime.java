/*
 * Lists space agreements so the user can pick one; each row shows its rented rooms, its remaining
 * meeting hours and a selection toggle. getView fills a reused row through its ViewHolder and tags
 * the toggle with the row position. onClick reads that position back, flips the agreement's
 * selected flag, redraws the list, and passes the chosen agreement id to the listener, or null
 * when the choice is undone. A row looks selected only when both selectedPosition and the
 * agreement's own flag say so.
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
import com.braratra.creater.smartoffice.tenant.data.vo.SpaceAgreement;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;

public class AdapterSendMeetingTime extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private final ArrayList<SpaceAgreement> agreements;
    private final OnAgreementSelectedListener listener;

    public AdapterSendMeetingTime(Context context, ArrayList<SpaceAgreement> agreements,
                                  OnAgreementSelectedListener listener) {
        this.context = context;
        this.agreements = agreements;
        this.listener = listener;
    }

    /**
     * -1 means no row has been chosen yet. A leftover flag on some other agreement is not drawn as
     * selected, because its index differs from this one.
     */
    private int selectedPosition = -1;

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView and onClick are never asked for an item that
        // isn't there.
        return agreements == null ? 0 : agreements.size();
    }

    @Override
    public Object getItem(int position) {
        return agreements == null ? null : agreements.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are reused: only a new row is inflated and gets a holder, and a reused row brings
        // its holder back through its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_space_agreement_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SpaceAgreement agreement = agreements.get(position);
        ArrayList<String> rentRooms = agreement.getRentRooms();
        // Room numbers are joined with a space after each one, so ["A1","B2"] becomes "A1 B2 ". A
        // null or empty room list leaves the text blank.
        StringBuilder rooms = new StringBuilder();
        if (rentRooms != null && !rentRooms.isEmpty()) {
            for (String roomNo : rentRooms) {
                rooms.append(roomNo).append(" ");
            }
        }
        holder.mTvSendRoomNum.setText(rooms.toString());
        // Dividing by 60.0 keeps the fraction, so a value of 90 becomes 1.5 before it is formatted
        // to two decimals and put into the hour string.
        holder.mTvSendRoomHour.setText(context.getString(R.string.txt_hour_format,
                LLUtils.formatTwoDecimals(agreement.getMeetingLeftTime() / 60.0)));

        holder.mIvSelected.setSelected(selectedPosition == position && agreement.isbSelected());
        // The position tag is set on every bind, because a reused toggle may still carry the index
        // of the row it showed before.
        holder.mIvSelected.setTag(position);
        holder.mIvSelected.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Clicking the row that is already selected and flagged gives bOldSelected true, which
        // clears the flag and reports null. Clicking any other row sets its flag and reports its
        // id.
        int oldPosition = selectedPosition;
        selectedPosition = (int) v.getTag();
        SpaceAgreement spaceAgreement = agreements.get(selectedPosition);
        boolean bOldSelected = oldPosition == selectedPosition && spaceAgreement.isbSelected();
        spaceAgreement.setbSelected(!bOldSelected);
        // Redraws every row, so the row that was chosen before loses its selected look.
        this.notifyDataSetChanged();
        if (listener != null) {
            listener.onAgreementSelected(bOldSelected ? null : spaceAgreement.getAgreementId());
        }
    }

    static class ViewHolder {

        @Bind(R.id.tv_send_room_num)
        TextView mTvSendRoomNum;
        @Bind(R.id.tv_send_room_hour)
        TextView mTvSendRoomHour;
        @Bind(R.id.iv_selected)
        ImageView mIvSelected;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnAgreementSelectedListener {
        void onAgreementSelected(String strAgreementId);
    }
}
