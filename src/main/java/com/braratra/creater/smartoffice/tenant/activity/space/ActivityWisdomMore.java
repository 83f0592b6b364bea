/*
 * Shows the smart-management entries passed in as a grid and routes each tap by the icon resource
 * stored in the tapped view's tag. Key icons toggle the key panel inherited from ActivityKeyBase.
 * Scan icons check login, then ask for the camera permission before the scanner opens. The two
 * booking icons fetch the user's arrear state first. Replies come back through onRequestSuccess
 * and onRequestError, keyed by request id: 1044 carries a boolean that picks the booking screen,
 * and 1201 yields a web address for the web view. An unpaid arrear stops the booking and offers a
 * dialog whose confirm opens the payment screen.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityCafePaying;
import com.braratra.creater.smartoffice.tenant.activity.ActivityQRCodeScan;
import com.braratra.creater.smartoffice.tenant.activity.me.LLActivityCommonWebView;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterQuickStatus;
import com.braratra.creater.smartoffice.tenant.base.ActivityKeyBase;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusArrearInfo;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusArrearInfoResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.LLCommonStringResultResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.QuickSettingsItem;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.LoginUtils;

import java.util.ArrayList;

/**
 * "Check more" on the home screen: every smart-management entry ("quickSettingsWisdom"). An entry
 * does what it does on the home screen and in search: the keys open the keys panel of this screen,
 * the scan opens the scanner, meeting and desk booking check for unpaid desk time first.
 */
public class ActivityWisdomMore extends ActivityKeyBase
        implements AdapterView.OnItemClickListener, DialogConfirmInfomation.ConfirmInfomationListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wisdom_more);
        setTitleText(getString(R.string.txt_wisdom_manage));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        // The extra may be absent; the adapter then gets an empty list, so the grid shows nothing
        // instead of failing.
        ArrayList<QuickSettingsItem> items =
                (ArrayList<QuickSettingsItem>) getIntent().getSerializableExtra("quickSettingsWisdom");
        GridView grid = (GridView) findViewById(R.id.view_content_container);
        grid.setAdapter(new AdapterQuickStatus(this, items == null ? new ArrayList<QuickSettingsItem>() : items));
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter stores the icon resource id under item_tag; a missing or non-Integer tag
        // becomes 0, which falls through to the default branch.
        Object tag = view.getTag(R.id.item_tag);
        int resId = tag instanceof Integer ? (Integer) tag : 0;
        // Each case pairs two icon variants that trigger the same action.
        switch (resId) {
            case R.drawable.km:
            case R.drawable.wkm:
                LLUtils.trackEvent(this, "Event_Quick_Key");
                toggleKeyPanel();
                break;
            case R.drawable.sys:
            case R.drawable.wsys:
                LLUtils.trackEvent(this, "Event_Quick_QRCode");
                // Guests see the login dialog; only logged-in users reach the permission request,
                // and the scanner itself is started in onPermissionsGranted.
                if (!LoginUtils.isLoggedIn(this)) {
                    LLUtils.showVipOrLoginDialog(this);
                } else {
                    checkPermissions(new String[]{"android.permission.CAMERA"});
                }
                break;
            case R.drawable.hyyd:
            case R.drawable.whyyd:
                LLUtils.trackEvent(this, "Event_MeetingBook_Enter");
                requestArrearInfo(true);
                break;
            case R.drawable.ydbg:
            case R.drawable.wydbg:
                LLUtils.trackEvent(this, "Event_YDBG_Enter");
                requestArrearInfo(false);
                break;
            // The web view is not opened here; it opens only when request 1201 succeeds and
            // returns the address.
            case R.drawable.wb:
                showLoadingDialog();
                sendRequest(1201, "https://api.tenant.example:8443/consumer/config/cash/url/mobile");
                break;
            default:
                // Any other icon, including the 0 fallback, is handed to LLUtils.onQuickEntryClick
                // with its resource id.
                LLUtils.onQuickEntryClick(this, resId);
                break;
        }
    }

    @Override
    protected void onPermissionsGranted() {
        // Overrides the base hook; the scanner is started for a result under request code 113.
        startActivityForResult(new Intent(this, ActivityQRCodeScan.class), 113);
    }

    /**
     * The flag travels as the ApiRequest's data and is read back in onRequestSuccess to choose
     * between the meeting and the desk booking screen; the request carries an empty parameter
     * list.
     */
    private void requestArrearInfo(boolean isMeeting) {
        showLoadingDialog();
        sendRequest(new ApiRequest(1044, isMeeting), "https://api.example:8443/consumer/timekeeper/getArrearInfo",
                new ArrayList<org.apache.http.NameValuePair>());
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String result) {
        super.onRequestSuccess(request, result);
        // Each handled id first dismisses the loading dialog shown before sending; other ids are
        // left to the base class.
        if (request.getRequestId() == 1044) {
            dismissDialog();
            CampusArrearInfo arrear = new Gson().fromJson(result, CampusArrearInfoResponse.class).getResult();
            // Only the string "1" counts as arrears; a null result or any other value lets the
            // booking go on. The dialog shows the start time, space name and formatted duration,
            // and its confirm lands in onConfirm.
            if (arrear != null && "1".equals(arrear.getIsArrear())) {
                new DialogConfirmInfomation(this, getString(R.string.txt_u_have_unpaid_order),
                        getString(R.string.txt_campus_arrear_detail,
                                LLUtils.formatTime(arrear.getStartTime(), "yyyy.MM.dd HH:mm"),
                                arrear.getSpaceName(), LLUtils.formatDuration(arrear.getTotalTime(), this)),
                        getString(R.string.txt_pay_immediately), R.drawable.lost, this).show();
            } else if ((Boolean) request.getData()) {
                // The Boolean set in requestArrearInfo: true opens meeting booking, false falls to
                // desk booking below.
                startActivity(new Intent(this, ActivityApptMeeting.class));
            } else {
                startActivity(new Intent(this, ActivityApptWork.class));
            }
        } else if (request.getRequestId() == 1201) {
            dismissDialog();
            startActivity(new Intent(this, LLActivityCommonWebView.class)
                    .putExtra("webUrl", new Gson().fromJson(result, LLCommonStringResultResponse.class).getResult()));
        }
    }

    @Override
    protected void onRequestError(ApiRequest request, String errorCode, String errorMessage, String full) {
        super.onRequestError(request, errorCode, errorMessage, full);
        // For both ids the loading dialog is closed and the server message is shown as a toast, so
        // the user can tap the entry again.
        if (request.getRequestId() == 1044 || request.getRequestId() == 1201) {
            dismissDialog();
            showToast(errorMessage);
        }
    }

    @Override
    public void onConfirm(DialogConfirmInfomation dialog) {
        // The dialog is closed before the payment screen starts, and fromSpaceAppt is set to true
        // for that screen.
        dialog.dismiss();
        Intent intent = new Intent(this, ActivityCafePaying.class);
        intent.putExtra("fromSpaceAppt", true);
        startActivity(intent);
    }
}
