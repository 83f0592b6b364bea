/*
 * Runs a slide-in keys panel that lists the rooms and devices of a space group and sends a
 * device's command when one is tapped. toggleKeyPanel requests the group's devices (request 4006),
 * whose reply fills both lists and opens the panel. expandOrCollapse loads the list of space
 * groups (1073) the first time, each entry getting a SpaceGroupClickListener. keyCommand vibrates
 * and sends the device's URL (1092), whose reply message is toasted. Replies come back through
 * onRequestSuccess and onRequestErrorMsg, routed by request id.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.HomeSettingsItem;
import com.braratra.creater.smartoffice.tenant.data.vo.HomeSettingsResultResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.LLDataResponseBase;
import com.braratra.creater.smartoffice.tenant.data.vo.RoomDevice;
import com.braratra.creater.smartoffice.tenant.data.vo.SpaceDevice;
import com.braratra.creater.smartoffice.tenant.data.vo.SpaceDeviceInfo;
import com.braratra.creater.smartoffice.tenant.data.vo.SpaceDeviceResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.SpaceInfo;
import com.braratra.creater.smartoffice.tenant.data.vo.SvcRequestSpaceResposne;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.widget.SpaceRoomKeyItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityKeyBase extends LLActivityBase implements SpaceRoomKeyItem.RoomKeyInterface {
    @Bind(R.id.ll_right_container)
    public View mRightContainer;
    @Bind(R.id.ll_spaces_wrapper)
    LinearLayout mLlSpacesWrapper;
    @Bind(R.id.ll_spaces_rooms_wrapper)
    LinearLayout mLlSpaceRoomsWrapper;
    @Bind(R.id.ll_spaces_devices_wrapper)
    LinearLayout mLlSpaceDevicesWrapper;
    @Bind(R.id.iv_expand_or_collapse_arrow)
    ImageView mIvExpandOrCollapseIndicator;
    @Bind(R.id.tv_empty_devices_tips)
    TextView mTvDeviceEmptyTips;
    @Bind(R.id.tv_keys_current_space)
    TextView mTvKeysCurrentSpace;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it listens only while the activity
     * exists.
     */
    private BroadcastReceiver userStatusReceiver = new UserStatusReceiver(ActivityKeyBase.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A local broadcast: only intents sent through LocalBroadcastManager inside this app reach
        // the receiver.
        LocalBroadcastManager.getInstance(ActivityKeyBase.this).registerReceiver(userStatusReceiver, new IntentFilter("com.braratra.creater.smartoffice.tenant.USER_STATUS_CHANGE_ACTION"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(ActivityKeyBase.this).unregisterReceiver(userStatusReceiver);
        super.onDestroy();
    }

    @OnClick(R.id.ll_blank_view)
    void closeKeyView() {
        toggleRightContainer();
    }

    /**
     * The animation is chosen from the visibility before it flips: a visible container gets
     * right_out and becomes GONE, a hidden one gets right_in and becomes VISIBLE. Loading after
     * the flip would pick the opposite animation.
     */
    public void toggleRightContainer() {
        Animation animationLeft = AnimationUtils.loadAnimation(ActivityKeyBase.this,
                mRightContainer.getVisibility() == View.VISIBLE ? R.anim.right_out : R.anim.right_in);
        mRightContainer.setVisibility(mRightContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        mRightContainer.startAnimation(animationLeft);
    }

    /**
     * A null or empty id sends no spaceGroupId at all, as toggleKeyPanel does; the reply goes to
     * handleSpaceDevices under id 4006.
     */
    protected void requestSpaceGroupDevice(String result) {
        showLoadingDialog();
        List<NameValuePair> params = new ArrayList();
        if (!TextUtils.isEmpty(result)) {
            params.add(new BasicNameValuePair("spaceGroupId", result));
        }
        sendRequest(4006, "https://api.example:8443/consumer/device/selectSpaceGroupDevice", params);
    }

    @OnClick({R.id.tv_keys_current_space, R.id.iv_expand_or_collapse_arrow})
    public void expandOrCollapse() {
        // A hidden, empty group list triggers a fetch (1073) instead of a toggle. Once
        // handleSpaceGroups has added entries, taps only toggle. If the reply had no groups the
        // list stays empty, so a later tap while it is hidden fetches again.
        if (mLlSpacesWrapper.getVisibility() != View.VISIBLE && mLlSpacesWrapper.getChildCount() == 0) {
            mIvExpandOrCollapseIndicator.setImageResource(R.drawable.icon_goldarrow_list_down);
            // down
            requestDeviceSpace();
        } else {
            toggleSpacesList();
        }
    }

    private void requestDeviceSpace() {
        showLoadingDialog();
        sendRequest(1073, "https://api.example:8443/consumer/device/selectDeviceSpace", new ArrayList());
    }

    private void toggleSpacesList() {
        mLlSpacesWrapper.setVisibility(mLlSpacesWrapper.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        // Reads the visibility just set, so the icon matches the new state: down arrow when open,
        // up when closed.
        mIvExpandOrCollapseIndicator.setImageResource(mLlSpacesWrapper.getVisibility() == View.VISIBLE ? R.drawable.icon_goldarrow_list_down : R.drawable.icon_goldarrow_list_up);
    }

    public void toggleKeyPanel() {
        // An empty agreement role type shows the login/VIP dialog instead. Opening always
        // refetches the devices, while closing only animates the panel out.
        String user_agreement_role_type = LLUserDataEngine.getInstance().getUser().getAgreementRoleType();
        if (TextUtils.isEmpty(user_agreement_role_type)) {
            LLUtils.showVipOrLoginDialog(ActivityKeyBase.this);
        } else if (mRightContainer.getVisibility() != View.VISIBLE) {
            requestSpaceGroupDevice("");
        } else {
            toggleRightContainer();
        }
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String result) {
        super.onRequestSuccess(request, result);
        int request_id = request.getRequestId();
        // Ids not listed here are left to the superclass call above.
        switch (request_id) {
            case 1073:
                handleSpaceGroups(result);
                break;
            case 1092:
                handleMessageResponse(result);
                break;
            case 4006:
                handleSpaceDevices(result);
                break;
            case 1150:
                handleHomeSettingsResultResponse(result);
                break;
        }
    }

    private void handleHomeSettingsResultResponse(String result) {
        Gson gson = new Gson();
        HomeSettingsResultResponse response = gson.fromJson(result, HomeSettingsResultResponse.class);
        ArrayList<HomeSettingsItem> messages = response.getResult();
        int unreed_size = 0;
        if (messages != null) {
            unreed_size = messages.size();
        }
    }

    private void handleMessageResponse(String result) {
        dismissDialog();
        Gson gson = new Gson();
        LLDataResponseBase response = gson.fromJson(result, LLDataResponseBase.class);
        showToast(response.getMessage());
    }

    /**
     * Reply to 4006. Both device lists are rebuilt from scratch, the space group list is collapsed
     * and emptied, and the empty tip shows only when there are neither rooms nor devices. The
     * panel is opened if it is GONE, even when the result is null.
     */
    private void handleSpaceDevices(String result) {
        dismissDialog();
        Gson gson = new Gson();
        SpaceDeviceResponse res = gson.fromJson(result, SpaceDeviceResponse.class);
        SpaceDeviceInfo devices = res.getResult();
        if (devices != null) {
            SpaceInfo spaceGroup = devices.getSpaceGroup();
            if (spaceGroup != null) {
                mTvKeysCurrentSpace.setText(spaceGroup.getSpaceGroupName());
            }
            // Emptying the group list means the next expandOrCollapse fetches the groups again.
            mLlSpacesWrapper.setVisibility(View.GONE);
            mIvExpandOrCollapseIndicator.setImageResource(R.drawable.icon_goldarrow_list_up);
            mLlSpacesWrapper.removeAllViews();
            mLlSpaceRoomsWrapper.removeAllViews();
            ArrayList<RoomDevice> room_devices = devices.getRentRoomDevices();
            boolean has_rooms = room_devices != null && !room_devices.isEmpty();
            if (has_rooms) {
                for (RoomDevice device : room_devices) {
                    // Each item gets either a room or a device with the other left null;
                    // keyCommand uses that to choose the URL.
                    SpaceRoomKeyItem item = new SpaceRoomKeyItem(ActivityKeyBase.this, device, null, this);
                    mLlSpaceRoomsWrapper.addView(item);
                }
            }
            mLlSpaceDevicesWrapper.removeAllViews();
            ArrayList<SpaceDevice> space_devices = devices.getSpaceDevices();
            boolean has_devices = space_devices != null && !space_devices.isEmpty();
            if (has_devices) {
                for (SpaceDevice device : space_devices) {
                    SpaceRoomKeyItem item = new SpaceRoomKeyItem(ActivityKeyBase.this, null, device, this);
                    mLlSpaceDevicesWrapper.addView(item);
                }
            }

            if (has_rooms || has_devices) {
                mTvDeviceEmptyTips.setVisibility(View.GONE);
            } else {
                mTvDeviceEmptyTips.setVisibility(View.VISIBLE);
            }
        }
        if (mRightContainer.getVisibility() == View.GONE) {
            toggleRightContainer();
        }
    }

    /**
     * Reply to 1073. The wrapper is shown before the empty check, so an empty result still opens
     * the list with nothing in it.
     */
    private void handleSpaceGroups(String result) {
        dismissDialog();
        Gson gson = new Gson();
        SvcRequestSpaceResposne res = gson.fromJson(result, SvcRequestSpaceResposne.class);
        ArrayList<SpaceInfo> spaces = res.getResult();
        mLlSpacesWrapper.setVisibility(View.VISIBLE);
        if (spaces == null || spaces.isEmpty()) {
            return;
        }
        mLlSpacesWrapper.removeAllViews();
        int padding = getResources().getDimensionPixelSize(R.dimen.padding_18);
        // One LayoutParams instance is shared by every row: full width, height wrapping the text.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int text_color = getResources().getColor(R.color.white);
        // Each group becomes a white 16sp row padded by padding_18 on all sides, with a click
        // listener that holds that group.
        for (int i = 0; i < spaces.size(); i++) {
            SpaceInfo spaceInfo = spaces.get(i);
            TextView tv = new TextView(ActivityKeyBase.this);
            tv.setPadding(padding, padding, padding, padding);
            tv.setTextColor(text_color);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setText(spaceInfo.getSpaceGroupName());
            tv.setOnClickListener(new SpaceGroupClickListener(ActivityKeyBase.this, spaceInfo));
            mLlSpacesWrapper.addView(tv, p);
        }
    }

    @Override
    protected void onRequestErrorMsg(ApiRequest request, String resultCode, String resultMsg) {
        super.onRequestErrorMsg(request, resultCode, resultMsg);
        int request_id = request.getRequestId();
        // Every listed branch except 1150 closes the loading dialog. For 1092 the result code
        // "10013" shows the network settings hint instead of the server message.
        switch (request_id) {
            case 1073:
                dismissDialog();
                showToast(resultMsg);
                break;
            case 1092:
                dismissDialog();
                if ("10013".equals(resultCode)) {
                    showToast(getString(R.string.txt_check_network_setting));
                } else {
                    showToast(resultMsg);
                }
                break;
            case 1150:
                showToast(resultMsg);
                break;
            case 4006:
                dismissDialog();
                showToast(resultMsg);
                break;
        }
    }

    @Override
    public void keyCommand(RoomDevice rm, SpaceDevice sd) {
        vibrate();
        String url = "";
        if (rm != null) {
            url = rm.getUrl();
        } else {
            url = sd.getUrl();
        }
        if (!TextUtils.isEmpty(url)) {
            openDeviceUrl(url);
        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 150 ms.
        vibrator.vibrate(150);
    }

    private void openDeviceUrl(String url) {
        showLoadingDialog();
        sendRequest(1092, url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            return;
        }

    }

    protected void refreshData() {

    }

    /**
     * The user changed: the keys panel lists the former user's spaces, so it is emptied (the next
     * opening loads them again) and closed.
     */
    void onUserStatusChanged() {
        // Closing goes through toggleRightContainer so the slide-out animation plays.
        mLlSpacesWrapper.removeAllViews();
        mLlSpacesWrapper.setVisibility(View.GONE);
        if (mRightContainer.getVisibility() == View.VISIBLE) {
            toggleRightContainer();
        }
    }
}
