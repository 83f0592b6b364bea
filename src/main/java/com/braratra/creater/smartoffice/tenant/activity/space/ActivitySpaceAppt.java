/*
 * Presents a full-screen chooser for booking a visit, work station or meeting room over a
 * background bitmap held by LLUserDataEngine. Visit opens directly, passing on the spaceObj extra.
 * Work and meeting first require a VIP level other than NORMAL_MEMBER, then query unpaid orders
 * with request id 1044 and open the matching booking screen only when none is owed. The dialogs
 * shown here call back into onPositive for the VIP introduction and onConfirm for the payment
 * screen, and every path that opens another screen also finishes this one.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityCafePaying;
import com.braratra.creater.smartoffice.tenant.activity.me.LLActivityVipIntroductionWebView;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmYesOrNot;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusArrearInfo;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusArrearInfoResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class ActivitySpaceAppt extends LLActivityBase implements DialogConfirmInfomation.ConfirmInfomationListener, DialogConfirmYesOrNot.YesOrNotListener {
    @Bind(R.id.view_root)
    FrameLayout mViewRoot;
    @Bind(R.id.view_blur_wrapper)
    View mBlurView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar so the blurred background covers the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_space_appt);
        // setBackground exists only from API 16, so older devices use setBackgroundDrawable with
        // the same bitmap.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            mBlurView.setBackgroundDrawable(new BitmapDrawable(getResources(), LLUserDataEngine.getInstance().getCropBitmap()));
        } else {
            mBlurView.setBackground(new BitmapDrawable(getResources(), LLUserDataEngine.getInstance().getCropBitmap()));
        }
    }

    @OnClick({R.id.ll_visit_wrapper, R.id.ll_work_wrapper, R.id.ll_meeting_wrapper, R.id.iv_cancel})
    void onClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_cancel:
                finishWithAnim();
                break;
            case R.id.ll_meeting_wrapper:
                checkArrearsForMeeting();
                break;
            case R.id.ll_visit_wrapper:
                openApptVisit();
                break;
            case R.id.ll_work_wrapper:
                checkArrearsForWork();
                break;
        }
    }

    private void openApptVisit() {
        Intent intent = new Intent(this, ActivityApptVisit.class);
        // spaceObj is forwarded unchanged from this screen's own intent to the visit screen.
        intent.putExtra("spaceObj", getIntent().getSerializableExtra("spaceObj"));
        startActivity(intent);
        finish();
    }

    // Checks for unpaid orders before booking a meeting room
    private void checkArrearsForMeeting() {
        if (checkMemberLevel()) {
            showLoadingDialog();
            ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
            // Both checks share id 1044 and differ only in this boolean; handleArrearInfo opens
            // the meeting screen when request.getData() is true.
            sendRequest(new ApiRequest(1044, true), "https://member.office.example:8443/consumer/timekeeper/getArrearInfo", pairs);
        }
    }

    // Checks for unpaid orders before booking a work station
    private void checkArrearsForWork() {
        if (checkMemberLevel()) {
            showLoadingDialog();
            ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
            sendRequest(new ApiRequest(1044, false), "https://member.office.example:8443/consumer/timekeeper/getArrearInfo", pairs);
        }
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String response) {
        super.onRequestSuccess(request, response);
        switch (request.getRequestId()) {
            case 1044:
                handleArrearInfo(response, request);
                break;
        }
    }

    @Override
    protected void onRequestError(ApiRequest request, String errorCode, String errorMessage, String errorData) {
        super.onRequestError(request, errorCode, errorMessage, errorData);
        switch (request.getRequestId()) {
            case 1044:
                dismissDialog();
                showToast(errorMessage);
                break;
        }
    }

    private void handleArrearInfo(String response, ApiRequest request) {
        dismissDialog();
        // The start time, space name and total time fill the detail text of the unpaid-order
        // dialog.
        CampusArrearInfoResponse infoResponse = new Gson().fromJson(response, CampusArrearInfoResponse.class);
        CampusArrearInfo info = infoResponse.getResult();
        String time = LLUtils.formatTime(info.getStartTime(), "yyyy.MM.dd HH:mm");
        String name = info.getSpaceName();
        String timeTotal = LLUtils.formatDuration(info.getTotalTime(), this);
        // Only the string "1" counts as owing; any other value, including null, goes on to
        // booking.
        if ("1".equals(info.getIsArrear())) {
            new DialogConfirmInfomation(this, getString(R.string.txt_u_have_unpaid_order)
                    , getString(R.string.txt_campus_arrear_detail, time, name, timeTotal)
                    , getString(R.string.txt_pay_immediately), R.drawable.lost, this).show();
        } else {
            // The boolean stored on the request picks the target: true opens meeting booking,
            // false work booking.
            boolean isForMeeting = (boolean) request.getData();
            if (isForMeeting) {
                startActivity(new Intent(this, ActivityApptMeeting.class));
            } else {
                startActivity(new Intent(this, ActivityApptWork.class));
            }
            finish();
        }
    }

    // Returns false and offers the VIP upgrade when the user is a normal member
    private boolean checkMemberLevel() {
        // Only the exact level string NORMAL_MEMBER is blocked; every other value, including null,
        // passes.
        if ("NORMAL_MEMBER".equals(LLUserDataEngine.getInstance().getUser().getVipLevel())) {
            new DialogConfirmYesOrNot(this, getString(R.string.txt_sorry_use)
                    , getString(R.string.txt_sorry_use_vip), getString(R.string.txt_to_be_vip), "", R.drawable.lost, this).show();
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        finishWithAnim();
    }

    /**
     * Applies the anim_still and bottom_out animations to this exit; used by both cancel and back.
     */
    private void finishWithAnim() {
        finish();
        overridePendingTransition(R.anim.anim_still, R.anim.bottom_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared crop bitmap used as this screen's background is removed from the engine once
        // the screen is destroyed.
        LLUserDataEngine.getInstance().removeCropBitmap();
    }

    @Override
    public void onPositive() {
        Intent intent = new Intent(this, LLActivityVipIntroductionWebView.class);
        intent.putExtra("webUrl", "https://member.office.example:8443/consumer/member/introduce");
        intent.putExtra("webTitle", getString(R.string.txt_vip_introduction));
        startActivity(intent);
        finish();
    }

    @Override
    public void onConfirm(DialogConfirmInfomation dialog) {
        Intent intent = new Intent(this, ActivityCafePaying.class);
        intent.putExtra("fromSpaceAppt", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onNegative() {
    }
}
