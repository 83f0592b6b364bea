/*
 * Lays out one column per MeetingApptsItem in a horizontal list and turns a tap on free space into
 * a booking dialog. Each column is a strip whose width is its minutes times a fixed pixel unit,
 * with up to four booked (red) blocks and trailing gray blocks drawn over it. getView recycles
 * rows through ViewHolder, and bindItem sizes the strip, places the blocks and stores each block
 * view on its red item. onTouch reads those stored views to find the gap that was tapped and
 * counts the free minutes that follow. It checks them against the duration and the advance time,
 * then starts DialogApptMeetingRoom.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.space.DialogApptMeetingRoom;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptConditions;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptRooms;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingAppts;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptsItem;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptsRedItem;
import com.braratra.creater.smartoffice.tenant.data.vo.Spaces;
import com.braratra.creater.smartoffice.tenant.utils.Logger;
import com.braratra.creater.smartoffice.tenant.widget.HorizontalListView;

import com.braratra.creater.smartoffice.tenant.utils.TimeUtils.CalendarTime;

import java.util.ArrayList;

/**
 * Meeting time  Adapter
 */
public class AdapterMeetingTime extends BaseAdapter implements View.OnTouchListener {

    /**
     * X of the last accepted tap, in the tapped root frame's coordinates, compared against block
     * view X positions in onTouch.
     */
    private float lastTouchX;

    private Context context;

    /**
     * One entry per column; position indexes it in both bindItem and onTouch.
     */
    private final ArrayList<MeetingApptsItem> items;
    /**
     * Existing bookings, scanned in list order for the first one that starts after a chosen slot
     * start.
     */
    private final ArrayList<MeetingAppts> appts;

    /**
     * Queried so that a touch ending a scroll is not treated as a selection.
     */
    private final HorizontalListView listView;

    /**
     * Supplies the meeting duration and advance time, both used as minutes.
     */
    private final MeetingApptConditions conditions;

    private final MeetingApptRooms rooms;

    private final Spaces space;

    /**
     * Expected to start with eight digits, year then month then day; onTouch cuts it by fixed
     * substrings and also passes it on to the dialog.
     */
    private final String date;

    private final int dayPosition;

    public AdapterMeetingTime(Context context, HorizontalListView listView,
                              ArrayList<MeetingApptsItem> itemList,
                              ArrayList<MeetingAppts> appts,
                              MeetingApptRooms rooms,
                              MeetingApptConditions meetingApptConditions,
                              Spaces space,
                              String date,
                              int dayPosition) {
        this.context = context;
        this.listView = listView;
        this.items = itemList;
        this.appts = appts;
        this.rooms = rooms;
        this.conditions = meetingApptConditions;
        this.space = space;
        this.date = date;
        this.dayPosition = dayPosition;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A new row stores its holder as the tag and recycled rows reuse it, so bindItem must
            // reset every view it may have changed.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_meeting_time_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        bindItem(holder, position);

        return convertView;
    }

    /**
     * Sizes and decorates one column. Minutes become pixels through widthUnit, the padding_3
     * dimension per minute; blocks are drawn bottom-aligned and 20 units tall.
     */
    private void bindItem(ViewHolder holder, int position) {
        MeetingApptsItem item = items.get(position);
        int startMinute = Integer.valueOf(item.getStartMinute());
        int endMinute = Integer.valueOf(item.getEndMinute());

        ArrayList<MeetingApptsRedItem> redItemList = item.getApptsRedItems();

        Resources resources = context.getResources();
        int widthUnit = resources.getDimensionPixelOffset(R.dimen.padding_3);
        int height = widthUnit * 20;


        // Example: a column from minute 15 to 60 is 45 widthUnits wide.
        int width = (Integer.valueOf(item.getEndMinute()) - Integer.valueOf(item.getStartMinute())) * widthUnit;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.mFlViewRoot.setLayoutParams(params);

        // All eight block views start hidden because a recycled row may still show the blocks of
        // another column.
        holder.mViewDisable.setVisibility(View.GONE);
        holder.mViewDelay.setVisibility(View.GONE);
        holder.mViewDisable1.setVisibility(View.GONE);
        holder.mViewDelay1.setVisibility(View.GONE);
        holder.mViewDisable2.setVisibility(View.GONE);
        holder.mViewDelay2.setVisibility(View.GONE);
        holder.mViewDisable3.setVisibility(View.GONE);
        holder.mViewDelay3.setVisibility(View.GONE);
        if (redItemList != null && !redItemList.isEmpty()) {
            int size = redItemList.size();
            for (int i = 0; i < size; i++) {
                MeetingApptsRedItem redItem = redItemList.get(i);
                int startRedMinute = redItem.getStartRedMinute();
                int endRedMinute = redItem.getEndRedMinute();
                int endGrayMinute = redItem.getEndGrayMinute();

                // The red block spans startRed..endRed, offset from the column start. Example with
                // column 0..60 and red 10..25: width 15 units, left margin 10 units, right margin
                // 35 units.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((endRedMinute - startRedMinute) * widthUnit, height);
                lp.leftMargin = (startRedMinute - startMinute) * widthUnit;
                lp.rightMargin = (endMinute - endRedMinute) * widthUnit;
                Logger.info("endMinute=" + endMinute + ",endRedMinute=" + endRedMinute + ",startRedMinute=" + startRedMinute + ",startMinute=" + startMinute + ",endGrayMinute=" + endGrayMinute);
                lp.gravity = Gravity.BOTTOM;
                // The gray block follows the red one up to endGray. With endGray 35 in the example
                // it is 10 units wide at left margin 25; when endGray is not past endRed, its
                // margins stay 0.
                int grayPeroid = endGrayMinute - endRedMinute;
                FrameLayout.LayoutParams grayLp = new FrameLayout.LayoutParams(grayPeroid * widthUnit, height);
                if (grayPeroid > 0) {
                    grayLp.leftMargin = (endRedMinute - startMinute) * widthUnit;
                    grayLp.rightMargin = (endMinute - endGrayMinute) * widthUnit;
                }
                grayLp.gravity = Gravity.BOTTOM;
                // The index picks which of the four slot pairs this block uses, and earlier pairs
                // are set visible again. A fifth or later red item gets no view and no hold view.
                switch (i) {
                    case 0:

                        showSlot(holder.mViewDisable, holder.mViewDelay, lp, grayLp);

                        // The stored view is what onTouch compares the tap X against to find the
                        // gap.
                        redItem.setHoldView(holder.mViewDisable);

                        break;

                    case 1:
                        showViews(holder.mViewDisable, holder.mViewDelay);

                        showSlot(holder.mViewDisable1, holder.mViewDelay1, lp, grayLp);

                        redItem.setHoldView(holder.mViewDisable1);

                        break;

                    case 2:

                        showViews(holder.mViewDisable, holder.mViewDelay);
                        showViews(holder.mViewDisable1, holder.mViewDelay1);

                        showSlot(holder.mViewDisable2, holder.mViewDelay2, lp, grayLp);

                        redItem.setHoldView(holder.mViewDisable2);

                        break;

                    case 3:

                        showViews(holder.mViewDisable, holder.mViewDelay);
                        showViews(holder.mViewDisable1, holder.mViewDelay1);
                        showViews(holder.mViewDisable2, holder.mViewDelay2);

                        showSlot(holder.mViewDisable3, holder.mViewDelay3, lp, grayLp);

                        redItem.setHoldView(holder.mViewDisable3);

                        break;
                }

            }
        }

        // Places the half-hour marker, half a unit wide. A column starting at 0 shows its hour
        // label and puts the marker at 30 units. One starting at 20 clears the label and puts the
        // marker at 10 units. One starting after 30 hides the marker.
        int timeStart = Integer.valueOf(item.getStartMinute());

        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(widthUnit / 2, height);
        params1.gravity = Gravity.BOTTOM;
        if (timeStart > 0) {
            holder.mTvTime.setText("");
            if (startMinute > 30) {
                holder.mLineCenter.setVisibility(View.GONE);
            } else {
                holder.mLineCenter.setVisibility(View.VISIBLE);
                params1.leftMargin = (30 - timeStart) * widthUnit;
            }
        } else {
            holder.mTvTime.setText(item.getStartHour() + ":00");
            holder.mLineCenter.setVisibility(View.VISIBLE);
            params1.leftMargin = widthUnit * 30;
        }

        holder.mLineCenter.setLayoutParams(params1);


        // The position tag lets onTouch find the item for the tapped column.
        holder.mFlViewRoot.setTag(position);
        holder.mFlViewRoot.setOnTouchListener(this);


        // Block views get the listener too, but onTouch only acts on fl_root_view and still
        // returns true, so a tap on a block is consumed without opening anything.
        holder.mViewDisable.setOnTouchListener(this);
        holder.mViewDelay.setOnTouchListener(this);

        holder.mViewDisable1.setOnTouchListener(this);
        holder.mViewDelay1.setOnTouchListener(this);

        holder.mViewDisable2.setOnTouchListener(this);
        holder.mViewDelay2.setOnTouchListener(this);

        holder.mViewDisable3.setOnTouchListener(this);
        holder.mViewDelay3.setOnTouchListener(this);
    }

    private void showViews(View v1, View v2) {
        v1.setVisibility(View.VISIBLE);
        v2.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a red and gray pair with their layout params and tints the red view with a mostly
     * transparent colour (alpha 20 of 255).
     */
    private void showSlot(View v1, View v2, FrameLayout.LayoutParams params1, FrameLayout.LayoutParams params2) {
        v1.setVisibility(View.VISIBLE);
        v2.setVisibility(View.VISIBLE);
        v1.setBackgroundColor(Color.argb(20, 255, 225, 0));
        v1.setLayoutParams(params1);
        v2.setLayoutParams(params2);
    }

    /**
     * Only an ACTION_UP on a column root while the list is not moving is handled. Every event
     * returns true, so this listener consumes all touches on the views it is set on.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (!listView.isMoving() && v.getId() == R.id.fl_root_view) {

                    lastTouchX = event.getX();

                    int position = (int) v.getTag();
                    MeetingApptsItem item = items.get(position);


                    // Starts as duration plus advance time, the value kept when no branch below
                    // overwrites it.
                    int timePeriod = conditions.getTimeDur();
                    int advanceTime = conditions.getAdvanceTime();


                    int availableMinute = timePeriod + advanceTime;
                    // Holds the minute the proposed slot starts: the column start at first, then
                    // moved to the end of a block when the tap lands after one.
                    int endMinute = Integer.valueOf(item.getStartMinute());


                    ArrayList<MeetingApptsRedItem> redItemList = item.getApptsRedItems();

                    int year = Integer.valueOf(date.substring(0, 4));
                    int month = Integer.valueOf(date.substring(4, 6));
                    int day = Integer.valueOf(date.substring(6, 8));
                    View disableView;

                    MeetingApptsRedItem startRedItem;

                    // Walks the blocks left to right to find the gap holding the tap. A missing
                    // hold view means the column was not bound with this block, so no minutes are
                    // available.
                    if (redItemList != null && !redItemList.isEmpty()) {

                        int size = redItemList.size();
                        for (int i = 0; i < size; i++) {
                            int oriRedPos = appts.size() - 1;

                            startRedItem = redItemList.get(i);
                            disableView = startRedItem.getHoldView();
                            if (disableView == null) {
                                availableMinute = 0;
                                break;
                            }

                            Logger.info("mUpX = " + lastTouchX + ",disableViewX = " + disableView.getX());

                            // A tap before the first block gets free time from the column start to
                            // that block; for example, a column start of 0 and a block at 20 give
                            // 20 minutes.
                            if (i == 0 && lastTouchX < disableView.getX()) {
                                availableMinute = startRedItem.getStartRedMinute() - endMinute;
                                break;
                            }

                            // A tap after the last block starts the slot at its gray end, or at
                            // its red end if the gray end is not positive. In the last column the
                            // rest of the hour is free, so an end of 40 gives 20. Otherwise the
                            // gap runs to the first booking starting after that instant, and stays
                            // at the default when none does.
                            if (i == size - 1 && lastTouchX >= disableView.getX()) {
                                //落在最后一个区域,在header结束时间、减去在当前header之前的最后一个收缩条之间
                                int timeStart = item.getStartHour();
                                CalendarTime time = new CalendarTime();
                                time.setDate(year, month, day);
                                time.setHour(timeStart);
                                endMinute = startRedItem.getEndGrayMinute();
                                if (endMinute <= 0) {
                                    endMinute = startRedItem.getEndRedMinute();
                                }

                                if (position != (items.size() - 1)) {
                                    time.setMinute(endMinute);

                                    long startTime = time.getTimeInMillis();
                                    for (int j = 0; j <= oriRedPos; j++) {
                                        MeetingAppts apt = appts.get(j);
                                        long timeEnd = apt.getStartTime();
                                        if (timeEnd > startTime) {
                                            // The millisecond difference is converted to whole
                                            // minutes, truncated.
                                            availableMinute = (int) ((timeEnd - startTime) / (1000 * 60));
                                            break;
                                        }
                                    }
                                } else {
                                    availableMinute = 60 - endMinute;
                                }

                                break;
                            }

                            MeetingApptsRedItem endItem = redItemList.get(i + 1);
                            disableView = endItem.getHoldView();
                            // A tap between this block and the next, or after this block when the
                            // next has no view, gets the gap from this block's end to the next
                            // block's red start.
                            if ((disableView == null || lastTouchX < disableView.getX()) && lastTouchX > startRedItem.getHoldView().getX()) {
                                //落在两个事件之间
                                endMinute = startRedItem.getEndGrayMinute();

                                if (endMinute <= 0) {
                                    endMinute = startRedItem.getEndRedMinute();
                                }

                                availableMinute = endItem.getStartRedMinute() - endMinute;
                                break;
                            }
                        }

                    } else {
                        // Without blocks the whole column is free. Only the first column, when
                        // shorter than needed, borrows from the next one: up to its first red
                        // start, or a full 60 minutes. Example: a column of 45..60 with a
                        // 30-minute need gives 15 plus 60, which is 75.
                        int currentTime = Integer.valueOf(item.getEndMinute()) - Integer.valueOf(item.getStartMinute());

                        int nextIndex = position + 1;
                        if (currentTime < availableMinute && position == 0 && nextIndex < items.size()) {
                            ArrayList<MeetingApptsRedItem> nextReds = items.get(nextIndex).getApptsRedItems();
                            if (nextReds != null && !nextReds.isEmpty()) {
                                currentTime += nextReds.get(0).getStartRedMinute();
                            } else {
                                currentTime += 60;
                            }
                            availableMinute = currentTime;
                        } else {
                            availableMinute = currentTime;
                        }

                    }


                    // With enough room, the slot start is built from the date, the hour and
                    // endMinute.
                    if (availableMinute >= timePeriod) {
                        CalendarTime time = new CalendarTime();
                        long curentTime = time.getTimeInMillis();

                        time.setDate(year, month, day);
                        time.setHour(item.getStartHour());
                        time.setMinute(endMinute);

                        long nextTime = time.getTimeInMillis();
                        // The earliest allowed start is now plus the advance time. If the slot
                        // starts earlier, the start moves to that limit, and the gap minus the
                        // advance minutes must still hold the duration. For example, 40 free with
                        // advance 15 and duration 30 fails, since 25 is less than 30.
                        long nextTimeLimitNOw = curentTime + advanceTime * 60 * 1000;
                        if (nextTimeLimitNOw > nextTime) {
                            if (availableMinute - advanceTime < timePeriod) {
                                Toast.makeText(context, context.getString(R.string.toast_appt_time_not_enough), Toast.LENGTH_SHORT).show();
                                return true;
                            }
                            time.setTimeInMillis(nextTimeLimitNOw);
                        }

                        // The context must be an Activity here, since it is cast for the
                        // transition override.
                        Intent intent = new Intent(context, DialogApptMeetingRoom.class);
                        intent.putExtra("meetingTimeBegin", time.format("hh:mm"));
                        intent.putExtra("dateStart", date);
                        intent.putExtra("dayPosition", dayPosition);
                        intent.putExtra("meetingPeriod", timePeriod);
                        intent.putExtra("meetingTime", conditions);
                        intent.putExtra("apptRooms", rooms);
                        intent.putExtra("spaceObj", space);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(0, 0);
                    } else {
                        Toast.makeText(context, context.getString(R.string.toast_appt_time_not_enough), Toast.LENGTH_SHORT).show();
                    }


                }
                break;

        }
        return true;
    }

    /**
     * Holds the row views, bound through the generated binder. mFlViewRoot is the column strip,
     * and each Disable/Delay pair is one red and gray block slot.
     */
    static class ViewHolder {
        @Bind(R.id.line_begin)
        View mLineBegin;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.line_center)
        View mLineCenter;
        @Bind(R.id.view_disable_time)
        View mViewDisable;
        @Bind(R.id.view_delay_time)
        View mViewDelay;
        @Bind(R.id.view_disable_time_1)
        View mViewDisable1;
        @Bind(R.id.view_delay_time_1)
        View mViewDelay1;
        @Bind(R.id.view_disable_time_2)
        View mViewDisable2;
        @Bind(R.id.view_delay_time_2)
        View mViewDelay2;
        @Bind(R.id.view_disable_time_3)
        View mViewDisable3;
        @Bind(R.id.view_delay_time_3)
        View mViewDelay3;
        @Bind(R.id.fl_root_view)
        FrameLayout mFlViewRoot;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
