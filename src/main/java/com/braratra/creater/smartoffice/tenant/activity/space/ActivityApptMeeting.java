/*
 * Runs the meeting booking form. onCreate sends two requests together: the booking conditions
 * (1014) build the attendee-count strip, and the spaces (1017) may prefill the meeting address.
 * The address, start time and duration are picked in separate activities (request codes 106, 101
 * and 100), whose results land in fields and on the text views and their tags. The next button
 * validates those fields and sends the room search (1016). The search then either opens
 * ActivityApptMeetingRoom with every choice as extras, or shows a no-match dialog whose confirm
 * opens ActivityMeetingDetail. A duration can only be chosen after a start time, and choosing a
 * new start time clears the duration text.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterPeopleNum;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptConditions;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptConditionsResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptRooms;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptRoomsResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptSpacesResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.Spaces;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.widget.HorizontalListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 会议预约界面
 */
public class ActivityApptMeeting extends LLActivityBase implements
        DialogConfirmInfomation.ConfirmInfomationListener {
    /**
     * Assigned only in handleConditionsResponse; onItemClick and searchRooms both read it.
     */
    private AdapterPeopleNum peopleNumAdapter;
    @Bind(R.id.hl_people_num)
    HorizontalListView mHlPeoplenumList;
    @Bind(R.id.tv_meeting_addr)
    TextView mTvMeetingAddr;
    @Bind(R.id.tv_begin_time)
    TextView mTvBeginTime;
    @Bind(R.id.tv_meeting_time)
    TextView mTvMeetingTime;
    @Bind(R.id.cb_projection)
    CheckBox mCbProjection;
    /**
     * Set by handleSpacesResponse or onSpacePicked; while it is empty, validateInput blocks the
     * search.
     */
    private String spaceGroupId;//空间群ID

    /**
     * Index into the attendee strip; searchRooms turns it into the limitNum parameter.
     */
    private int selectedPosition = 0;

    /**
     * Result of request 1014. It is passed to both time dialogs and to ActivityMeetingDetail, and
     * its getTimeDur is the minimum duration.
     */
    private MeetingApptConditions conditions;//会议预约条件

    private long meetingTimeMill = 0;    // 用户选择的会议开始时间戳
    private int meetingPeriod = 0;              // 用户选择的会议持续的分钟数
    /**
     * Comes back from DialogMeetingBeginTime and is handed back to it on the next open, together
     * with meetingTimeMill.
     */
    private int dayPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appt_meeting);
        initViews();
        requestMeetingApptPropertys();
        // The two responses may arrive in either order; only the 1014 path switches the page from
        // loading to content or to failed.
        requestMeetingSpaces();
    }


    private void initViews() {
        setTitleText(getString(R.string.txt_meeting_work));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
    }

    /**
     * Shows the full-page loading state before requesting the conditions. onReload calls it
     * again, so that path re-requests only 1014 and never the spaces (1017).
     */
    private void requestMeetingApptPropertys() {
        showLoading();
        List<BasicNameValuePair> params = new ArrayList<>();
        sendRequest(1014, "https://api.example:8443/consumer/system/meetingApptPropertys", params);
    }

    //会议预约空间群及楼栋信息
    private void requestMeetingSpaces() {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        sendRequest(1017, "https://api.example:8443/consumer/meetingAppt/spaces/v1", params);
    }

    @Override
    protected void onReload() {
        requestMeetingApptPropertys();
    }

    @OnItemClick(R.id.hl_people_num)
    void onItemClick(int position) {
        selectedPosition = position;
        // ActivityApptMeetingScrollRunnable runs with the tapped position 200 ms later, while the
        // adapter highlights the new row at once.
        mHlPeoplenumList.postDelayed(new ActivityApptMeetingScrollRunnable(this, position), 200);
        peopleNumAdapter.setSelectedPos(position);
        peopleNumAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_next, R.id.fl_begin_time, R.id.fl_meeting_time, R.id.tv_meeting_addr})
    void onClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_meeting_addr: //会议地点
                intent = new Intent(this, ActivityChooseSpace.class);
                // 106 must match the case in onActivityResult, which routes the result to
                // onSpacePicked.
                startActivityForResult(intent, 106);
                break;
            case R.id.fl_begin_time:   //占用日期，开始时间选择
                openBeginTimePicker();
                break;
            case R.id.fl_meeting_time: //会议结束时间
                chooseMeetingRoom();
                break;
            case R.id.btn_next:
                searchRooms();  //查询会议室
                break;
        }
    }

    private void chooseMeetingRoom() {
        // The duration dialog needs a start time, so it is not opened until one is shown.
        if (TextUtils.isEmpty(mTvBeginTime.getText())) {
            showToast(getString(R.string.toast_choose_start_time));
            return;
        }
        // 发送启动结束时间选择对话框的Intent

        Intent intent = new Intent(this, DialogMeetingPeriodPicker.class);
        intent.putExtra("meetingTime", conditions);

        // The begin text holds a date token and a time token separated by a space; anything from
        // "(" onward in the date token is cut off before both parts are sent to the dialog.
        String[] split = mTvBeginTime.getText().toString().split(" ");
        String dateStart = split[0];
        String time = split[1];
        String dateStart2 = dateStart.split("\\(")[0];
        intent.putExtra("dateStart", dateStart2);
        intent.putExtra("timeStart", time);

        startActivityForResult(intent, 100);
        overridePendingTransition(0, 0);
    }

    /**
     * 显示开始时间选择日期的对话框
     */
    private void openBeginTimePicker() {
        Intent dayIntent = new Intent(this, DialogMeetingBeginTime.class);
        dayIntent.putExtra("meetingTime", conditions);
        if (meetingTimeMill > 0) {
            // 已选过开始时间时，把之前的选择传给对话框
            dayIntent.putExtra("meetingTimeMill", meetingTimeMill);
            dayIntent.putExtra("dayPosition", dayPosition);
        }

        startActivityForResult(dayIntent, 101);
        overridePendingTransition(0, 0);
    }

    /**
     * 根据用户选择的条件进行会议室的搜索
     */
    private void searchRooms() {
        if (!validateInput()) {
            return;
        }
        showLoadingDialog();

        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("startTime", meetingTimeMill + ""));
        params.add(new BasicNameValuePair("apptTime", meetingPeriod + ""));
        // Strip position p stands for p + 2 people, and the last "+" entry sends 1000. With five
        // entries "2","3","4","5","5+": position 0 gives "2", position 3 gives "5", position 4
        // gives "1000".
        String limitNum = (selectedPosition == peopleNumAdapter.getCount() - 1) ? "1000" : (selectedPosition + 2) + "";
        params.add(new BasicNameValuePair("limitNum", limitNum));
        params.add(new BasicNameValuePair("spaceGroupId", spaceGroupId));
        // The projection checkbox is sent as "1" when checked and "0" when not.
        params.add(new BasicNameValuePair("isProjector", mCbProjection.isChecked() ? "1" : "0"));
        sendRequest(1016, "https://api.example:8443/consumer/meetingAppt/apptRooms/v1", params);
    }


    private boolean validateInput() {
        // Checks run in the order address, start, end, and only the first missing one is reported.
        if (TextUtils.isEmpty(spaceGroupId)) {
            showToast(getString(R.string.toast_empty_meeting_addr));
            return false;
        }
        if (TextUtils.isEmpty(mTvBeginTime.getText())) {
            showToast(getString(R.string.toast_empty_start_time));
            return false;
        }
        if (TextUtils.isEmpty(mTvMeetingTime.getText())) {
            showToast(getString(R.string.toast_empty_end_time));
            return false;
        }
        return true;
    }


    @Override
    protected void onRequestSuccess(ApiRequest request, String jsonData) {
        super.onRequestSuccess(request, jsonData);
        switch (request.getRequestId()) {
            case 1016://会议预约 - 搜索会议室
                handleApptRoomsResponse(jsonData);
                break;
            case 1014://会议预约 - 会议性质表
                handleConditionsResponse(jsonData);
                break;
            case 1017: //会议预约空间群及楼栋信息
                handleSpacesResponse(jsonData);
                break;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Clears the loading dialog that onConfirm shows just before it leaves this screen.
        dismissDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also clears that dialog when the user comes back to this screen.
        dismissDialog();
    }

    private void handleSpacesResponse(String jsonData) {
        MeetingApptSpacesResponse getSpacesResp = new Gson().fromJson(jsonData,
                MeetingApptSpacesResponse.class);
        ArrayList<Spaces> userSpaces = getSpacesResp.getResult().getUserSpaces();
        String AgreementRoleType = LLUserDataEngine.getInstance().getUser()
                .getAgreementRoleType();

        // The address is prefilled only when the user has an agreement role type and at least one
        // space; in any other case the user must pick it.
        if (!TextUtils.isEmpty(AgreementRoleType) && userSpaces != null && !
                userSpaces.isEmpty()) {
            //取第一个
            Spaces spaces = userSpaces.get(0);
            mTvMeetingAddr.setText(spaces.getSpaceGroupName());
            mTvMeetingAddr.setTextColor(getResources().getColor(R.color.deepgray));
            spaceGroupId = spaces.getSpaceGroupId();
            // The whole Spaces object is kept on the view's tag; handleApptRoomsResponse and
            // onConfirm read it back from there.
            mTvMeetingAddr.setTag(spaces);
        }
    }

    /**
     * 处理会议室搜索结果
     */
    private void handleApptRoomsResponse(String jsonData) {
        // Closes the loading dialog that searchRooms opened.
        dismissDialog();
        ArrayList<MeetingApptRooms> apptRooms = new Gson().fromJson(jsonData,
                MeetingApptRoomsResponse.class).getResult();

        // A null or empty result shows the no-match dialog with this activity as its listener, so
        // its confirm button calls onConfirm.
        if (apptRooms == null || apptRooms.isEmpty()) {
            DialogConfirmInfomation dialog = new DialogConfirmInfomation(this,
                    getString(R.string.txt_not_match_warn), getString(R.string.txt_not_match_msg),
                    getString(R.string.txt_check_detail), R.drawable.lost, this);
            dialog.show();
        } else {
            Intent intent = new Intent(this, ActivityApptMeetingRoom.class);

            Spaces spaceObj = (Spaces) mTvMeetingAddr.getTag();
            intent.putExtra("spaceObj", spaceObj);
            intent.putExtra("apptRooms", apptRooms);
            intent.putExtra("meetingTime", mTvBeginTime.getText().toString());
            intent.putExtra("meetingPeriod", mTvMeetingTime.getText().toString());
            // meetingTimeMill is sent as a String here, while onConfirm sends it as a long.
            intent.putExtra("meetingTimeMill", meetingTimeMill + "");
            // The tag is the end-time milliseconds string that onPeriodChosen stored.
            intent.putExtra("meetingPeriodMill", (String) mTvMeetingTime.getTag());
            intent.putExtra("meetingPeriodMinute", meetingPeriod);
            startActivity(intent);
        }
    }

    /**
     * 处理会议预约条件，生成参会人数列表
     */
    private void handleConditionsResponse(String jsonData) {
        // Leaves the full-page loading state that requestMeetingApptPropertys entered.
        showContent();
        Gson gson = new Gson();
        MeetingApptConditionsResponse argsResp = gson.fromJson(jsonData, MeetingApptConditionsResponse.class);
        conditions = argsResp.getResult();

        ArrayList<String> peopleNums = new ArrayList<String>();

        int peopleNum = conditions.getMeetingMaxParticipateCount();
        // For a maximum of 5 people, len is 7 and i runs 2 to 6: i = 2 to 5 give "2" to "5", and i
        // = 6 gives "5+". That is 5 entries in total, the last one repeating the maximum with "+".
        // A maximum of 0 gives an empty list.
        for (int i = 2, len = peopleNum + 2; i < len; i++) {
            int num = i == len - 1 ? i - 1 : i;
            String text = i == len - 1 ? "+" : "";
            peopleNums.add(num + text);
        }

        // The screen is divided into peopleNum + 2 half-width slots. For example, a 1080 px screen
        // with 5 people gives 2160 / 7 = 308 px in integer division. When peopleNum + 1 is not
        // positive, the divisor is 1.
        itemWidth = LLUtils.getScreenWidth(this) * 2 / (peopleNum + 1 > 0 ? peopleNum + 2 : 1);

        // -1 is MATCH_PARENT for the width; the height is 9/8 of an item, so 308 px gives 346 px.
        mHlPeoplenumList.setLayoutParams(new LinearLayout.LayoutParams(-1, itemWidth * 9 / 8));
        peopleNumAdapter = new AdapterPeopleNum(this, peopleNums, itemWidth);
        mHlPeoplenumList.setAdapter(peopleNumAdapter);
    }


    /**
     * Set only in handleConditionsResponse and passed to the adapter as the item size.
     */
    int itemWidth;


    @Override
    protected void onRequestError(ApiRequest request, String jsonData, String errCode, String errDesc) {
        super.onRequestError(request, jsonData, errCode, errDesc);
        switch (request.getRequestId()) {
            // Puts the page into its load-failed state. A retry runs onReload, which requests
            // 1014 again.
            case 1014://获取性质表失败
                showLoadFailed();
                showToast(errCode);

                break;
            case 1016://会议预约 - 搜索会议室
                // Closes the loading dialog from searchRooms; the request-failure toast shows only
                // the error code.
                dismissDialog();
                showToast(errCode);
                break;
            case 1017: //会议预约空间群及楼栋信息
                showToast(errCode);
                break;

        }
    }

    /**
     * 跳转至会议室详情
     */
    @Override
    public void onConfirm(DialogConfirmInfomation dialog) {
        dialog.dismiss();
        // This loading dialog is dismissed by onStop or onResume.
        showLoadingDialog();
        Intent intent = new Intent(this, ActivityMeetingDetail.class);
        Spaces spaceObj = (Spaces) mTvMeetingAddr.getTag();
        intent.putExtra("spaceObj", spaceObj);
        intent.putExtra("meetingTime", conditions);
        intent.putExtra("meetingTimeMill", meetingTimeMill);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser or an empty result changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 100://选择结束时间
                onPeriodChosen(data);
                break;
            case 101://选择开始时间
                onBeginTimeChosen(data);
                break;
            case 106:// 选择会议的地点
                onSpacePicked(data);
                break;

        }
    }

    private void onSpacePicked(Intent data) {
        Spaces spaceObj = (Spaces) data.getSerializableExtra("spaceObj");

        // A picked space replaces any prefilled one, and is kept both in spaceGroupId and on the
        // view tag.
        spaceGroupId = spaceObj.getSpaceGroupId();

        mTvMeetingAddr.setTag(spaceObj);

        mTvMeetingAddr.setText(spaceObj.getSpaceGroupName());
        mTvMeetingAddr.setTextColor(getResources().getColor(R.color.deepgray));
    }


    private void onBeginTimeChosen(Intent data) {
        String timeSelected = data.getStringExtra("timeSelected");
        meetingTimeMill = data.getLongExtra("meetingTimeMill", 0);

        dayPosition = data.getIntExtra("dayPosition", 0);
        mTvBeginTime.setText(timeSelected);
        // The old end text no longer matches the new start, so it is cleared, and validateInput
        // then requires a duration to be chosen again.
        mTvMeetingTime.setText("");
    }

    /**
     * A duration below the minimum is refused, and the earlier choice and end field stay.
     */
    private void onPeriodChosen(Intent data) {
        // A missing extra reads as 0 minutes, which is refused whenever getTimeDur is above 0.
        int period = data.getIntExtra("meetingPeriod", 0);
        int minTime = conditions.getTimeDur();
        if (period < minTime) {
            showToast(getString(R.string.txt_min_meeting_duration, minTime));
            return;
        }
        meetingPeriod = period;
        // 更新会议的起止时间栏
        String periodString = data.getStringExtra("meetingPeriodString");
        // The begin text, with its "(" suffix removed, must fit this pattern, or ParseException is
        // thrown and handled below.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        String[] split = mTvBeginTime.getText().toString().split(" ");
        String dateStart = split[0];
        String time = split[1];
        String dateStart2 = dateStart.split("\\(")[0];
        try {
            Date startTime = sdf.parse(dateStart2 + " " + time);
            Calendar ceday = Calendar.getInstance();
            ceday.setTime(startTime);
            // The end time is the start plus meetingPeriod minutes, for example 09:30 plus 90
            // gives 11:00.
            ceday.add(Calendar.MINUTE, meetingPeriod);
            // The same formatter is reused, now for output only, to print the end as hours and
            // minutes.
            sdf.applyPattern("HH:mm");
            String formatEndTime = sdf.format(ceday.getTime());
            // The end instant in milliseconds is stored as a String tag and later sent as
            // meetingPeriodMill.
            mTvMeetingTime.setTag(ceday.getTimeInMillis() + "");
            mTvMeetingTime.setText(periodString + "(" + formatEndTime + getString(R.string.txt_ending) + ")");
        } catch (ParseException e) {
            e.printStackTrace();
            // When the start text cannot be parsed, meetingPeriod has already been set but the end
            // text stays unchanged.
            showToast(getString(R.string.toast_invalidate_time));
        }
    }

}
