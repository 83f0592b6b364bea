/*
 * Shows, for one chosen day, a card for each room record the server returns, with the room's
 * picture, name, capacity and projector note, plus a horizontal row of hourly time slots. The
 * first time the fragment becomes visible, or on reload, it posts a records request; the endpoint
 * depends on whether a space or an activity room was passed in the arguments. The success callback
 * parses the reply and cuts the requested time window into one-hour slots. It then paints existing
 * bookings and their reminder margins onto those slots and hands the slots to AdapterMeetingTime.
 * All inputs come from the fragment arguments, so they must be set before anything loads.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterMeetingTime;
import com.braratra.creater.smartoffice.tenant.base.LLFragmentBase;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.vo.ActivityRoom;
import com.braratra.creater.smartoffice.tenant.data.vo.ApptRoomRecords;
import com.braratra.creater.smartoffice.tenant.data.vo.ApptRoomRecordsResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptConditions;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptRooms;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingAppts;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptsItem;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptsRedItem;
import com.braratra.creater.smartoffice.tenant.data.vo.Spaces;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.Logger;
import com.braratra.creater.smartoffice.tenant.widget.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import com.braratra.creater.smartoffice.tenant.utils.TimeUtils.CalendarTime;

/**
 * 选择会议室界面
 */
public class FragmentMeetingDetail extends LLFragmentBase {

    /**
     * Filled by the ViewBinder in onCreateView and set back to null in onDestroyView; each room
     * card is added to it.
     */
    @Bind(R.id.view_content_container)
    LinearLayout mContentWrapper;

    /**
     * True until the first load, so setUserVisibleHint requests only once; onReload can still
     * request again.
     */
    private boolean pendingLoad = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_meeting_detail_layout, container, false);
        // Binding must happen before any render, since renderMeetingRooms adds cards to
        // mContentWrapper.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads lazily: nothing is fetched until the page is first shown to the user, and later
        // visibility changes do nothing.
        if (isVisibleToUser && pendingLoad) {
            pendingLoad = false;
            requestApptRoomRecords();
        }
    }

    @Override
    protected void onReload() {
        // Reruns the same request with the same arguments.
        requestApptRoomRecords();
    }

    /**
     * Builds the request from the fragment arguments. The bundle must exist, and when it has no
     * "spaceObj" it must hold an ActivityRoom under "apptRoom".
     */
    private void requestApptRoomRecords() {
        showLoadingState();
        String url;
        List<BasicNameValuePair> params = new ArrayList<>();
        Bundle bundle = getArguments();
        Spaces spaceObj = (Spaces) bundle.getSerializable("spaceObj");
        // With no space, the activity room endpoint is used and keyed by activityRoomId; otherwise
        // the meeting room endpoint is used and keyed by spaceGroupId.
        if (spaceObj == null) {//活动室预约
            ActivityRoom apptRoom = (ActivityRoom) bundle.getSerializable("apptRoom");
            params.add(new BasicNameValuePair("activityRoomId", apptRoom.getActivityRoomId()));
            url = "https://api.workspace.example:8443/consumer/activityAppt/apptRoomRecords";
        } else {//会议室预约
            params.add(new BasicNameValuePair("spaceGroupId", spaceObj.getSpaceGroupId()));
            url = "https://api.workspace.example:8443/consumer/meetingAppt/apptRoomRecords/v1";
        }
        // Both endpoints take the day from "dateStart". This is the same string that
        // renderMeetingRooms later compares with today's date.
        params.add(new BasicNameValuePair("apptDay", bundle.getString("dateStart")));

        // The id 1036 is what onRequestSuccess switches on to route the reply to
        // renderMeetingRooms.
        sendRequestWithParams(1036, url, params);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String responseResult) {
        super.onRequestSuccess(request, responseResult);
        // Only request 1036 is handled here; a reply with any other id is ignored after the base
        // class has seen it.
        switch (request.getRequestId()) {
            case 1036://会议室详情
                renderMeetingRooms(responseResult);
                break;
        }
    }

    /**
     * Turns the JSON reply into one card per room. A null or empty result still switches to the
     * content state, but no cards are added.
     */
    private void renderMeetingRooms(String responseResult) {
        showContent();
        Gson gson = new Gson();
        int screenWidth = LLUtils.getScreenWidth(getActivity());//获取屏幕的宽度
        // The image height is a quarter of the screen width, so a 1080 px wide screen gives a 1080
        // x 270 image. The same LayoutParams object is reused for every room image.
        int scaleWidth = screenWidth / 4;//宽高等比例计算的高度
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, scaleWidth);
        ApptRoomRecordsResponse roomRecordsResponse = gson.fromJson(responseResult, ApptRoomRecordsResponse.class);
        ArrayList<ApptRoomRecords> data = roomRecordsResponse.getResult();
        if (data == null || data.isEmpty()) {
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        ImageLoader imageLoader = ImageLoader.getInstance(getActivity());
        Bundle bundle = getArguments();
        // The window comes from "meetingTime" as "H:MM" strings. A missing value, or a part that
        // is not a number, makes parsing throw.
        MeetingApptConditions meetingTime = (MeetingApptConditions) bundle.getSerializable("meetingTime");
        String dateStart = bundle.getString("dateStart");
        String startHour = meetingTime.getStartHour();
        String endHour = meetingTime.getEndHour();
        String[] startHours = startHour.split(":");
        String[] endHours = endHour.split(":");
        int startH = Integer.parseInt(startHours[0]);
        int startM = Integer.parseInt(startHours[1]);
        int endH = Integer.parseInt(endHours[0]);
        int endM = Integer.parseInt(endHours[1]);
        // A whole-hour end such as 12:00 becomes hour 12 with minute 60, so the last slot, 11 to
        // 12, ends at "60" instead of "00".
        if (endM <= 0) {
            endM = 60;
        }

        for (ApptRoomRecords item : data) {
            ArrayList<MeetingApptsItem> meetingApptsItemList = new ArrayList<MeetingApptsItem>();
            // Working copies for this room, because the window may be moved to the current time
            // below.
            int startH1 = startH;
            int startM1 = startM;
            int endH1 = endH;
            int endM1 = endM;

            CalendarTime time = new CalendarTime();
            int nowHour = time.getHour();
            int nowMinute = time.getMinute();
            // When the chosen day is today and the current hour is past the start hour, the window
            // starts at the current hour and minute. With a 9:30 start at 10:42, for example, the
            // first slot is 10 with start minute "42".
            if (time.format("YYYYMMDD").equals(dateStart)) {//判断是不是当天
                if (nowHour > startH) {
                    startH1 = nowHour;
                    startM1 = nowMinute;
                }
            }

            // Makes one slot per hour, from startH1 up to but not including endH1; 09:30 to 12:00
            // gives slots 9, 10 and 11. An end hour that is not after the start hour gives no
            // slots.
            for (int i = startH1; i < endH1; i++) {
                MeetingApptsItem meetingApptsItem = new MeetingApptsItem();
                meetingApptsItem.setStartHour(i);
                meetingApptsItem.setEndHour(i + 1);
                // Only the first slot keeps the real start minute, zero padded; inner slots span
                // "00" to "60".
                if (i == startH1) {
                    meetingApptsItem.setStartMinute(startM1 < 10 ? "0" + startM1 : startM1 + "");
                } else {
                    meetingApptsItem.setStartMinute("00");
                }

                // Only the last slot carries the window's end minute. In a one-hour window, the
                // start and end minutes land in the same slot.
                if (i == (endH1 - 1)) {
                    meetingApptsItem.setEndMinute(endM1 < 10 ? "0" + endM1 : endM1 + "");
                } else {
                    meetingApptsItem.setEndMinute("60");
                }


                meetingApptsItemList.add(meetingApptsItem);
            }

            View view = layoutInflater.inflate(R.layout.item_meeting_detail_layout, null);
            TextView tvMeetingRoom = (TextView) view.findViewById(R.id.tv_meeting_room);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_bg);
            imageView.setLayoutParams(params);
            TextView tvMeetingMsg = (TextView) view.findViewById(R.id.tv_meeting_msg);
            HorizontalListView hlMeetingTime = (HorizontalListView) view.findViewById(R.id.hl_meeting_time);
            MeetingApptRooms meetingRoom = item.getMeetingRoom();
            tvMeetingRoom.setText(meetingRoom.getMeetingNo());//会议室名称
            tvMeetingMsg.setText(getString(R.string.txt_use_num_format, meetingRoom.getLimitNum()) + (meetingRoom.isProjector() ? getString(R.string.txt_is_projector) : getString(R.string.txt_is_not_projector)));//限制使用人数、投影仪
            //加载会议室图片
            imageLoader.displayImage(meetingRoom.getAvatar(), imageView, R.drawable.fgb_banner_index);

            // The room's existing bookings. Each one is mapped onto the slots as red pieces for
            // booked minutes and gray pieces for the reminder margin after them.
            ArrayList<MeetingAppts> meetingAppts = item.getMeetingAppts();

            if (meetingAppts != null && !meetingAppts.isEmpty()) {
                // A single now value, taken when this room's CalendarTime was made, is used for
                // every booking of the room.
                long nowTime = time.getTimeInMillis();
                for (MeetingAppts item1 : meetingAppts) {
                    long startTime = item1.getStartTime();//开始时间
                    long endTime = item1.getEndTime();//结束时间
                    int alarmTime = 0;//提前提醒分钟
                    if (!"LOCK".equals(item1.getApptStatus())) {//如果不是锁定，就有提前提醒时间，锁定的时候显示锁定的时间，没有提醒时间
                        alarmTime = meetingTime.getAdvanceTime();//提前分钟
                        alarmTime = alarmTime * 60 * 1000;//转成毫秒
                    }
                    // With a 15 minute advance, a booking ending at 11:20 is grayed until 11:35. A
                    // LOCK booking gets no margin, so grayEndTime equals its end.
                    long grayEndTime = endTime + alarmTime;
                    // A booking already under way, or still inside its margin, is drawn from now,
                    // so its red part starts at the current time and not at its real start.
                    if (nowTime > startTime && nowTime < grayEndTime) {//如果当前时间大于约会时间，使用当前时间绘制
                        startTime = nowTime;
                    }

                    CalendarTime time1 = new CalendarTime();//开始计时
                    time1.setTimeInMillis(startTime);
                    CalendarTime time2 = new CalendarTime();//结束计时
                    time2.setTimeInMillis(endTime);
                    Logger.debug("startRedTime=" + time1.toString() + ",endRedTime=" + time2.toString());
                    int startRedHour = time1.getHour();
                    int startRedMinute = time1.getMinute();

                    int endRedHour = time2.getHour();
                    int endRedMinute = time2.getMinute();

                    if (startRedHour < startH1) {//开始时间小于当天时间不做记录
                        continue;
                    }
                    if (endRedHour < startRedHour) { //结束计时小于开始计时，默认把开始计时之后的一个会议室时间绘制灰色
                        // With no slots there is nothing to mark.
                        if (meetingApptsItemList.isEmpty()) {
                            continue;
                        }
                        MeetingApptsItem meetingApptsItem = meetingApptsItemList.get(0);//开始计时和第一行一样的情况下处理
                        ArrayList<MeetingApptsRedItem> meetingApptsRedItems = meetingApptsItem.getApptsRedItems();
                        if (meetingApptsRedItems == null) {
                            meetingApptsRedItems = new ArrayList<MeetingApptsRedItem>();
                        }
                        // Only the gray end minute, taken from the margin-extended end, is
                        // recorded on the first slot; no red range is set.
                        time2.setTimeInMillis(grayEndTime);
                        MeetingApptsRedItem meetingApptsRedItem = new MeetingApptsRedItem();
                        meetingApptsRedItem.setEndGrayMinute(time2.getMinute());
                        meetingApptsRedItems.add(meetingApptsRedItem);
                        meetingApptsItem.setApptsRedItems(meetingApptsRedItems);
                        continue;
                    }

                    if (endRedHour == startRedHour) {
                        // The slot index is the hour offset from the first slot, so a 10:10
                        // booking with slots from 9 lands at index 1. Offsets past the last slot
                        // are skipped.
                        int i = startRedHour - startH1;
                        if (i >= meetingApptsItemList.size()) {
                            continue;
                        }
                        MeetingApptsItem meetingApptsItem = meetingApptsItemList.get(i);//把当前时间对应时间栏的进行绘制
                        ArrayList<MeetingApptsRedItem> meetingApptsRedItems = meetingApptsItem.getApptsRedItems();
                        if (meetingApptsRedItems == null) {
                            meetingApptsRedItems = new ArrayList<MeetingApptsRedItem>();
                        }
                        MeetingApptsRedItem meetingApptsRedItem = new MeetingApptsRedItem();
                        meetingApptsRedItem.setApptStatus(item1.getApptStatus());
                        meetingApptsRedItem.setStartRedMinute(startRedMinute);//红色的开始结束时间
                        meetingApptsRedItem.setEndRedMinute(endRedMinute);
                        meetingApptsRedItems.add(meetingApptsRedItem);
                        meetingApptsItem.setApptsRedItems(meetingApptsRedItems);

                        if (!"LOCK".equals(item1.getApptStatus())) {//如果不是锁定，就有提前提醒时间，锁定的时候显示锁定的时间，没有提醒时间

                            // Adds the advance minutes to the booking end. If that crosses into
                            // the next hour, this slot is grayed to 60 and the next slot gets the
                            // rest: 10:10 to 10:50 with 15 minutes grays slot 10 to 60 and slot 11
                            // to minute 5.
                            time2.addMinutes(meetingTime.getAdvanceTime());
                            if (time2.getHour() > meetingApptsItem.getStartHour()) {
                                meetingApptsRedItem.setEndGrayMinute(60);
                                i = i + 1;
                                if (i < meetingApptsItemList.size()) {//超出了时间栏显示范围不做处理
                                    MeetingApptsItem meetingApptsItem1 = meetingApptsItemList.get(i);
                                    // The following slot receives a new list, so this single gray
                                    // piece replaces any pieces it already held.
                                    ArrayList<MeetingApptsRedItem> meetingApptsRedItems1 = new ArrayList<MeetingApptsRedItem>();
                                    MeetingApptsRedItem meetingApptsRedItem1 = new MeetingApptsRedItem();
                                    meetingApptsRedItem1.setEndGrayMinute(time2.getMinute());
                                    meetingApptsRedItems1.add(meetingApptsRedItem1);
                                    meetingApptsItem1.setApptsRedItems(meetingApptsRedItems1);
                                }

                            } else {
                                meetingApptsRedItem.setEndGrayMinute(time2.getMinute());
                            }

                        }
                        continue;
                    }

                    // A booking over several hours marks each hour from start to end: the first
                    // hour from its start minute to 60, middle hours from 0 to 60, and the last
                    // hour from 0 to its end minute. Hours past the last slot are skipped.
                    for (int i = startRedHour; i <= endRedHour; i++) {
                        int i1 = i - startH1;
                        if (i1 < meetingApptsItemList.size()) {//超出了时间栏显示范围不做处理
                            MeetingApptsItem meetingApptsItem = meetingApptsItemList.get(i1);

                            ArrayList<MeetingApptsRedItem> meetingApptsRedItems = meetingApptsItem.getApptsRedItems();
                            if (meetingApptsRedItems == null) {
                                meetingApptsRedItems = new ArrayList<MeetingApptsRedItem>();
                            }
                            MeetingApptsRedItem meetingApptsRedItem = new MeetingApptsRedItem();
                            meetingApptsRedItem.setApptStatus(item1.getApptStatus());
                            meetingApptsRedItems.add(meetingApptsRedItem);
                            if (i == startRedHour) {
                                meetingApptsRedItem.setStartRedMinute(startRedMinute);
                                meetingApptsRedItem.setEndRedMinute(60);
                            } else if (i == endRedHour) {
                                meetingApptsRedItem.setStartRedMinute(0);
                                meetingApptsRedItem.setEndRedMinute(endRedMinute);

                                // Worked case: 10:15 to 11:20 with a 15 minute advance and slots
                                // from 9 gives slot 10 red 15 to 60 and slot 11 red 0 to 20. Slot
                                // 11 is grayed to minute 35, since 11:35 stays in hour 11.
                                if (!"LOCK".equals(item1.getApptStatus())) {//如果不是锁定，就有提前提醒时间，锁定的时候显示锁定的时间，没有提醒时间

                                    time2.addMinutes(meetingTime.getAdvanceTime());
                                    // Here the reminder end is compared with the slot's start hour,
                                    // and the overflow gray goes to the slot after the booking's
                                    // last hour.
                                    if (time2.getHour() > meetingApptsItem.getStartHour()) {
                                        meetingApptsRedItem.setEndGrayMinute(60);
                                        // The overflow slot index is counted from the booking's
                                        // last hour, so it is the slot right after endRedHour.
                                        int i2 = endRedHour - startH1;
                                        i2 = i2 + 1;
                                        if (i2 < meetingApptsItemList.size()) {//超出了时间栏显示范围不做处理
                                            MeetingApptsItem meetingApptsItem1 = meetingApptsItemList.get(i2);
                                            ArrayList<MeetingApptsRedItem> meetingApptsRedItems1 = new ArrayList<MeetingApptsRedItem>();
                                            MeetingApptsRedItem meetingApptsRedItem1 = new MeetingApptsRedItem();
                                            meetingApptsRedItem1.setEndGrayMinute(time2.getMinute());
                                            meetingApptsRedItems1.add(meetingApptsRedItem1);
                                            meetingApptsItem1.setApptsRedItems(meetingApptsRedItems1);
                                        }
                                    } else {
                                        meetingApptsRedItem.setEndGrayMinute(time2.getMinute());
                                    }

                                }
                            } else {
                                meetingApptsRedItem.setStartRedMinute(0);
                                meetingApptsRedItem.setEndRedMinute(60);
                            }
                            meetingApptsItem.setApptsRedItems(meetingApptsRedItems);
                        }
                    }

                }
            }

            Bundle arguments = getArguments();
            // The adapter gets both the derived slots and the raw bookings. It also gets the space
            // (null for activity rooms), the day and "dayPosition" from the arguments.
            hlMeetingTime.setAdapter(new AdapterMeetingTime(getActivity(), hlMeetingTime, meetingApptsItemList, meetingAppts, meetingRoom, meetingTime, (Spaces) arguments.getSerializable("spaceObj"), dateStart, arguments.getInt("dayPosition")));

            // Cards are added in the order of the result list.
            mContentWrapper.addView(view);

            // 下一个会议室沿用本次计算出的起始时间
            startH = startH1;
            // Because startH and startM are copied back, the today shift found for one room
            // carries over to the next room. There the current hour is compared with this shifted
            // start.
            startM = startM1;
        }

    }

    @Override
    protected void onRequestErrorMsg(ApiRequest request, String byMsg, String errorMsg) {
        super.onRequestErrorMsg(request, byMsg, errorMsg);
        // Replaces the loading state with a loading view that has no text and shows the error
        // message as a toast.
        showLoadingWithoutText();
        showToast(errorMsg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the ViewBinder's unbind, which sets mContentWrapper back to null.
        ButterKnife.unbind(this);
    }
}
