/*
 * Supplies the rows of a list of meeting rooms to choose from. Each row shows the room number with
 * one of two labels picked by its isHop flag, the seat limit with the price, and a mark on the one
 * selected row. The selected position is fixed when the adapter is built. Showing another
 * selection means building a new adapter.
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
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptRooms;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;

public class AdapterMeetingRooms extends BaseAdapter {

    private Context context;
    private final ArrayList<MeetingApptRooms> rooms;
    /**
     * Index of the row that shows the selected mark. A value outside the list, such as -1, marks
     * no row.
     */
    private final int selectedPosition;

    public AdapterMeetingRooms(final Context context, final ArrayList<MeetingApptRooms> rooms, final int sp) {
        this.context = context;
        this.rooms = rooms;
        selectedPosition = sp;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so neither getItem nor getView reads it.
        return rooms == null ? 0 : rooms.size();
    }

    @Override
    public Object getItem(final int position) {
        return rooms == null ? null : rooms.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_meeting_room_layout, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        MeetingApptRooms item = rooms.get(position);
        // The literal comes first in the equals check, so a null isHop just picks the second
        // label. Any value other than "1" picks that label too.
        mHolder.mTvRoomNum.setText(item.getMeetingNo() + context.getString(
                "1".equals(item.getIsHop()) ? R.string.txt_is_hop : R.string.txt_no_hop));
        // The seat limit and the price, formatted to two decimals, fill the two arguments of the
        // room message format.
        mHolder.mTvRoomMsg.setText(context.getString(R.string.txt_room_msg, item.getLimitNum(),
                LLUtils.formatTwoDecimals(item.getPrice())));
        // The mark is set on every bind, both shown and hidden, so a recycled row that was once
        // the selected one does not keep the mark.
        mHolder.mIvSelected.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_room_num)
        TextView mTvRoomNum;
        @Bind(R.id.tv_room_msg)
        TextView mTvRoomMsg;
        @Bind(R.id.iv_selected)
        ImageView mIvSelected;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
