/*
 * Runs the tenant home screen. It has a four-page pager with space, resources, activity and me
 * pages, selected by tab views, and a sliding right-hand key panel that lists space groups, rented
 * rooms and shared devices. Every network call goes through sendRequest with a numeric request id;
 * onRequestSuccess and onRequestError switch on that id to send each reply to a handler, which
 * parses it with Gson. User flags come from the LLUserDataEngine singleton. onResume re-reads them
 * to update keeper state and the unpaid-order dialog, and onStop sets reloadOnResume when the app
 * leaves the foreground so the next resume resyncs identity and meeting count and may re-check the
 * version. Several fragment refreshes are posted to the pager with a 500 ms delay.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.activities.FragmentAandC;
import com.braratra.creater.smartoffice.tenant.activity.me.FragmentMe;
import com.braratra.creater.smartoffice.tenant.activity.resources.FragmentResources;
import com.braratra.creater.smartoffice.tenant.activity.space.FragmentSpace;
import com.braratra.creater.smartoffice.tenant.adapter.FragmentTabsAdapter;
import com.braratra.creater.smartoffice.tenant.base.DialogCompleteInfo;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusArrearInfo;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusArrearInfoResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusKeeperTimeResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.LLCheckVersionResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.LLClientVersion;
import com.braratra.creater.smartoffice.tenant.data.vo.LLDataResponseBase;
import com.braratra.creater.smartoffice.tenant.data.vo.LLLoginUserResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.LLUserData;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingCount;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingCountResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.ResourceBanners;
import com.braratra.creater.smartoffice.tenant.data.vo.RoomDevice;
import com.braratra.creater.smartoffice.tenant.data.vo.ServicePhone;
import com.braratra.creater.smartoffice.tenant.data.vo.ServicePhoneResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.SpaceDevice;
import com.braratra.creater.smartoffice.tenant.data.vo.SpaceDeviceInfo;
import com.braratra.creater.smartoffice.tenant.data.vo.SpaceDeviceResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.SpaceInfo;
import com.braratra.creater.smartoffice.tenant.data.vo.SvcRequestSpaceResposne;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.DoubleBackExitHelper;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.LoginUtils;
import com.braratra.creater.smartoffice.tenant.utils.Logger;
import com.braratra.creater.smartoffice.tenant.widget.NoScrollViewPager;
import com.braratra.creater.smartoffice.tenant.widget.SpaceRoomKeyItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * The interfaces bring in four callbacks. The pager callback keeps the tab highlight in step with
 * the page, the touch callback serves the activity tab, onConfirm serves DialogCompleteInfo, and
 * keyCommand serves the SpaceRoomKeyItem rows built in handleSpaceDevices.
 */
public class ActivityTenant extends LLActivityBase implements ViewPager.OnPageChangeListener, View.OnTouchListener, DialogCompleteInfo.CompleteListener, SpaceRoomKeyItem.RoomKeyInterface {

    /**
     * Page indices are fixed by setupViews: 0 space, 1 resources, 2 activity, 3 me. setCurrentTab,
     * updateTabSelection and the fragment casts all rely on that order.
     */
    @Bind(R.id.view_content_container)
    NoScrollViewPager mPager;

    @Bind(R.id.tv_tab_activity)
    View mTabActivity;

    @Bind(R.id.tv_tab_space)
    View mTabSpace;

    @Bind(R.id.tv_tab_resources)
    View mTabResources;

    @Bind(R.id.tv_tab_me)
    View mTabMe;

    /**
     * The visibility of this panel is the state that onBackPressed, toggleKeyPanel and
     * handleSpaceDevices check to decide between opening and closing it.
     */
    @Bind(R.id.ll_right_container)
    View mRightContainer;

    // 总space group 列表
    @Bind(R.id.ll_spaces_wrapper)
    LinearLayout mLlSpacesWrapper;

    // 房间列表容器
    @Bind(R.id.ll_spaces_rooms_wrapper)
    LinearLayout mLlSpaceRoomsWrapper;

    // space 公共设备列表容器
    @Bind(R.id.ll_spaces_devices_wrapper)
    LinearLayout mLlSpaceDevicesWrapper;

    /**
     * Filled in the same 0–3 order as the pager pages. dispatchSpaceGroup and updateMeFragment
     * cast entries by index. onDestroy sets the list to null, which updateMeFragment checks for.
     */
    ArrayList<Fragment> fragments;

    @Bind(R.id.iv_expand_or_collapse_arrow)
    ImageView mIvExpandOrCollapseIndicator;

    @Bind(R.id.iv_meeting)
    ImageView mIvMeeting;

    @Bind(R.id.tv_keys_current_space)
    TextView mTvKeysCurrentSpace;

    @Bind(R.id.tv_empty_devices_tips)
    TextView mTvDeviceEmptyTips;

    private DoubleBackExitHelper exitHelper = new DoubleBackExitHelper();
    private boolean dataLoaded = false;
    private boolean keeperTimeRequested = false;
    /**
     * Set by onStop when the app is no longer in the foreground, and cleared by the first onResume
     * that acts on it.
     */
    private boolean reloadOnResume;

    /**
     * Registered for seven local actions in registerReceivers and unregistered in onDestroy.
     */
    private BroadcastReceiver syncReceiver = new TenantActionReceiver(this);

    /**
     * Receives the activity tab's touch events through onTouch.
     */
    private GestureDetector titleGesture;

    /**
     * Created lazily on the first resume that finds the user in arrears, then reused, so there is
     * at most one unpaid-order dialog.
     */
    private DialogConfirmInfomation arrearDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews uses mPager and the tab views, so it must run after the layout is set.
        setContentView(R.layout.activity_tenant);
        setupViews();
        selectFirstTab();

        // The message and meeting-count requests are sent only for a logged-in user.
        if (LoginUtils.isLoggedIn(ActivityTenant.this)) {
            requestNewMsgCount();
            requestOccupiedCount();
        }
        // The version check is skipped when the activity is started with the modifyLanguage or
        // isVersion extra set to true.
        if (!getIntent().getBooleanExtra("modifyLanguage", false) && !getIntent().getBooleanExtra("isVersion", false)) {
            checkVersion();
        }
        registerReceivers();
        requestServicePhone();
    }

    private void requestServicePhone() {
        String url = "https://api.example:8443/consumer/user/getServicePhone";
        // Id 1184 is routed to handleServicePhone on success. onRequestError has no case for it,
        // so a failure here shows nothing from this class.
        sendRequest(1184, url, new ArrayList<BasicNameValuePair>());
    }

    private void registerReceivers() {
        // All seven actions share one filter and one receiver. Because LocalBroadcastManager is
        // used, only broadcasts sent inside this process arrive.
        IntentFilter filter = new IntentFilter("com.braratra.creater.smartoffice.tenant.ACTION_SYNC_USER_LOGIN_TOKEN");
        filter.addAction("com.braratra.creater.smartoffice.tenant.ACTION_MSG_DIALOGUE");
        filter.addAction("com.braratra.creater.smartoffice.tenant.ACTION_MSG_CAMPUS_EMPLOYEE_END");
        filter.addAction("com.braratra.creater.smartoffice.tenant.USER_STATUS_CHANGE_ACTION");
        filter.addAction("com.braratra.creater.smartoffice.tenant.ACTION_NEW_MSG");
        filter.addAction("com.braratra.creater.smartoffice.tenant.ACTION_MEETING_START");
        filter.addAction("com.braratra.creater.smartoffice.tenant.ACTION_MEETING_END");
        LocalBroadcastManager.getInstance(ActivityTenant.this).registerReceiver(syncReceiver, filter);
    }

    private void checkVersion() {
        // 检测版本更新
        String url = "https://api.example:8443/consumer/system/version/v1";
        sendRequest(1094, url, new ArrayList<BasicNameValuePair>());
    }

    private void selectFirstTab() {
        // Highlights the space tab so it matches the pager's initial item 0.
        updateTabSelection(0);
    }

    private void setupViews() {
        titleGesture = new GestureDetector(new TitleGestureListener());
        // A double tap on the activity tab posts TenantCafeDelayRunnable through
        // DoubleTapListener.
        titleGesture.setOnDoubleTapListener(new DoubleTapListener());
        hideTitleShadow();
        fragments = new ArrayList<Fragment>();
        FragmentSpace spaceFragment = new FragmentSpace();
        FragmentResources resourcesFragment = new FragmentResources();
        FragmentAandC activitiesFragment = new FragmentAandC();
        FragmentMe meFragment = new FragmentMe();
        fragments.add(spaceFragment);
        fragments.add(resourcesFragment);
        fragments.add(activitiesFragment);
        fragments.add(meFragment);

        FragmentTabsAdapter adapter = new FragmentTabsAdapter(getSupportFragmentManager(), fragments);
        mPager.setAdapter(adapter);
        mPager.setCurrentItem(0);
        // With four pages, a limit of 4 keeps every page retained once it is created, instead of
        // being torn down when the user moves away.
        mPager.setOffscreenPageLimit(4);
        mPager.setOnPageChangeListener(this);
        // Only the activity tab feeds titleGesture. onTouch also switches to page 2 on each
        // ACTION_UP.
        mTabActivity.setOnTouchListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so keeper state and the arrears dialog follow any change in the
        // stored user.
        refreshUserState();
        // True only after onStop saw the app leave the foreground. Coming back from another screen
        // of the app does not reload.
        if (reloadOnResume) {
            reloadOnResume = false;
            if (LoginUtils.isLoggedIn(ActivityTenant.this)) {
                syncUserIdentity(false);
                requestOccupiedCount();
            }
            // Unlike onCreate, only modifyLanguage suppresses the check here; isVersion is not
            // consulted.
            if (!getIntent().getBooleanExtra("modifyLanguage", false)) {
                checkVersion();
            }
        }
    }

    private void refreshUserState() {
        LLUserData user = LLUserDataEngine.getInstance().getUser();
        // Both flags are strings compared with "1", so null or any other value counts as false.
        // For example, isKeeper "1" posts the keeper refresh and, unless keeperTimeRequested is
        // set, sends request 1037.
        if ("1".equals(user.getIsKeeper())) {
            updateKeeperState(true);
            if (!keeperTimeRequested) {
                requestKeeperTime();
            }
        } else {
            updateKeeperState(false);
        }

        // 显示 arrear info.
        if ("1".equals(user.getIsArrear())) {
            if (arrearDialog == null) {
                arrearDialog = new DialogConfirmInfomation(ActivityTenant.this, getString(R.string.txt_u_have_unpaid_order),
                        "",
                        getString(R.string.txt_pay_immediately),
                        R.drawable.lost, new TenantCafePayingConfirmListener(ActivityTenant.this));
            }

            // The check stops repeated resumes from calling show on a dialog that is already up.
            if (!arrearDialog.isShowing()) {
                arrearDialog.show();
            }
            // request for data.
            requestArrearInfo();
        } else {
            // When the flag is no longer "1", an open dialog is closed.
            if (arrearDialog != null && arrearDialog.isShowing()) {
                arrearDialog.dismiss();
            }
        }

    }

    private void updateKeeperState(boolean isKeeper) {
        // The runnable is posted on the pager's handler and runs 500 ms later.
        mPager.postDelayed(new TenantFragmentsRefreshRunnable(this, isKeeper), 500);
    }

    private void requestKeeperTime() {
        // The loading dialog is closed by handleKeeperTime or by the 1037 branch of
        // onRequestError.
        showLoadingDialog();
        String url = "https://api.example:8443/consumer/timekeeper/getUserCampusKeeperTime";
        sendRequest(1037, url, new ArrayList<BasicNameValuePair>());
    }

    private void requestArrearInfo() {
        // 请求 arrear info.
        String url = "https://api.example:8443/consumer/timekeeper/getArrearInfo";
        // No loading dialog is shown, which is why the 1044 error branch only shows a toast.
        sendRequest(1044, url, new ArrayList<BasicNameValuePair>());
    }

    @Override
    protected void onDestroy() {
        // The arrears dialog is dismissed and the receiver unregistered before super.onDestroy, so
        // neither outlives the activity's window.
        keeperTimeRequested = false;
        dismissArrearDialog();
        LocalBroadcastManager.getInstance(ActivityTenant.this).unregisterReceiver(syncReceiver);
        super.onDestroy();
        fragments = null;
    }

    private void dismissArrearDialog() {
        if (arrearDialog != null && arrearDialog.isShowing()) {
            arrearDialog.dismiss();
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab highlight correct whether the page changed by setCurrentItem or by any
        // other route.
        updateTabSelection(position);
    }
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * All four tabs are cleared before one is set. A position outside 0–3 leaves no tab selected.
     */
    private void updateTabSelection(int position) {
        mTabActivity.setSelected(false);
        mTabSpace.setSelected(false);
        mTabResources.setSelected(false);
        mTabMe.setSelected(false);
        switch (position) {
            case 0:
                mTabSpace.setSelected(true);
                break;
            case 1:
                mTabResources.setSelected(true);
                break;
            case 2:
                mTabActivity.setSelected(true);
                break;
            case 3:
                mTabMe.setSelected(true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the key panel is open, back goes to toggleKeyPanel instead of leaving. For a user
        // with an empty agreement role, that shows the login dialog rather than closing the panel.
        if (mRightContainer.getVisibility() == View.VISIBLE) {
            toggleKeyPanel();
        } else if (exitHelper.handleBackPress(getApplicationContext())) {
            super.onBackPressed();
        }
    }

    @OnClick({ R.id.tv_tab_activity, R.id.tv_tab_space, R.id.tv_tab_resources, R.id.tv_tab_me, R.id.iv_meeting })
    public void switchTab(View tabView) {
        // Each tab logs its event and then jumps to its page. The meeting icon changes no page and
        // asks the server for meeting status instead.
        switch (tabView.getId()) {
            case R.id.tv_tab_activity:
                LLUtils.trackEvent(this, "Event_Tab_Activity");
                setCurrentTab(2);
                break;
            case R.id.tv_tab_space:
                LLUtils.trackEvent(this, "Event_Tab_Home");
                setCurrentTab(0);
                break;
            case R.id.tv_tab_resources:
                LLUtils.trackEvent(this, "Event_Tab_Res");
                setCurrentTab(1);
                break;
            case R.id.tv_tab_me:
                LLUtils.trackEvent(this, "Event_Tab_UCenter");
                setCurrentTab(3);
                break;

            case R.id.iv_meeting:

                requestMeetingStatus();
                break;
        }
    }

    private void requestMeetingStatus() {
        showLoadingDialog();
        String url = "https://api.example:8443/consumer/meetingAppt/getOccupiedCountByUser";
        // This is the same endpoint as requestOccupiedCount but with id 1198, so the reply goes to
        // handleMeetingAppt, which opens a meeting screen, instead of only toggling the icon.
        sendRequest(1198, url, new ArrayList<BasicNameValuePair>());
    }

    public void setCurrentTab(int pageIndex) {
        // Passing false jumps to the page without the scroll animation.
        mPager.setCurrentItem(pageIndex, false);
    }

    public void openScanner() {
        if (!LoginUtils.isLoggedIn(ActivityTenant.this)) {
            LLUtils.showVipOrLoginDialog(ActivityTenant.this);
        } else {
            // checkPermissions belongs to the base class. Once the camera permission is granted,
            // onPermissionsGranted opens the scanner.
            checkPermissions(new String[]{"android.permission.CAMERA"});
        }
    }

    @Override
    protected void onPermissionsGranted() {
        // While upgradeDialog is showing, the grant goes to the base handler and no scanner is
        // opened.
        if (upgradeDialog != null && upgradeDialog.isShowing()) {
            super.onPermissionsGranted();
        } else {
            // Request code 113 is matched in onActivityResult to read the scan result.
            ActivityTenant.this
                    .startActivityForResult(
                            (new Intent(ActivityTenant.this, ActivityQRCodeScan.class)), 113);
        }
    }

    @OnClick(R.id.ll_blank_view)
    void closeKeyView() {
        // empty views be clicked,close the view.
        toggleRightContainer();

    }

    /**
     * Setting a click listener makes the bottom wrapper clickable, so it consumes taps. The
     * handler itself does nothing.
     */
    @OnClick(R.id.view_bottom_wrapper)
    void onBottom() {
    }

    public void toggleKeyPanel() {
        LLUserData user = LLUserDataEngine.getInstance().getUser();
        // A user without an agreement role type gets the login/VIP dialog and the panel is left as
        // it is.
        if (TextUtils.isEmpty(user.getAgreementRoleType())) {
            LLUtils.showVipOrLoginDialog(ActivityTenant.this);
        } else {
            if (mRightContainer.getVisibility() != View.VISIBLE) {
                // Opening is not immediate. Request 4006 goes out with no group id, and
                // handleSpaceDevices fills the lists and then slides the panel in.
                requestSpaceGroupDevice("");
            } else {
                toggleRightContainer();
            }
        }
    }

    private void toggleRightContainer() {
        // The animation is chosen from the visibility before it is flipped on the next line.
        // Reversing the two steps would play the wrong animation.
        Animation animation = AnimationUtils.loadAnimation(this,
                mRightContainer.getVisibility() == View.VISIBLE ? R.anim.right_out : R.anim.right_in);
        mRightContainer.setVisibility(mRightContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        mRightContainer.startAnimation(animation);
    }

    void requestSpaceGroupDevice(String spaceGroupId) {
        showLoadingDialog();
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // TextUtils.isEmpty treats null and "" alike, so either one sends no spaceGroupId
        // parameter.
        if (!TextUtils.isEmpty(spaceGroupId)) {
            params.add(new BasicNameValuePair("spaceGroupId", spaceGroupId));
        }
        String url = "https://api.example:8443/consumer/device/selectSpaceGroupDevice";
        sendRequest(4006, url, params);
    }

    @OnClick({ R.id.iv_expand_or_collapse_arrow, R.id.tv_keys_current_space })
    public void expandOrCollapse() {
        // If the group list is visible or already has rows, it is only toggled. If it is hidden
        // and empty, the list is fetched. For example, the first tap sends request 1073 and
        // handleSpaces shows the rows; the next tap finds children and hides them.
        if (mLlSpacesWrapper.getVisibility() == View.VISIBLE || mLlSpacesWrapper.getChildCount() != 0) {
            toggleSpacesWrapper();
        } else {
            // The arrow points down as soon as the fetch starts, matching the list that
            // handleSpaces will show.
            mIvExpandOrCollapseIndicator.setImageResource(R.drawable.icon_goldarrow_list_down);
            requestSpaceDevices();
        }
    }

    private void requestSpaceDevices() {
        showLoadingDialog();
        String url = "https://api.example:8443/consumer/device/selectDeviceSpace";
        sendRequest(1073, url, new ArrayList<BasicNameValuePair>());
    }

    private void toggleSpacesWrapper() {
        mLlSpacesWrapper.setVisibility(mLlSpacesWrapper.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        // The arrow image is chosen after the flip: down when the list is now visible, up when it
        // is hidden.
        mIvExpandOrCollapseIndicator.setImageResource(mLlSpacesWrapper.getVisibility() == View.VISIBLE ? R.drawable.icon_goldarrow_list_down
                : R.drawable.icon_goldarrow_list_up);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results without data, are ignored for both request codes.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 113:
                    // A scan result with yearMeeting true jumps to the space page and syncs
                    // identity without the delayed space/me refresh. Any other scan result re-runs
                    // refreshUserState.
                    boolean isYearMeeting = data.getBooleanExtra("yearMeeting", false);
                    if (isYearMeeting) {
                        mPager.setCurrentItem(0, false);
                        syncUserIdentity(false);
                    } else {
                        refreshUserState();
                    }
                    break;
                // Result 178 returns to the space page, refreshes it after the delay and hides the
                // meeting icon.
                case 178:
                    mPager.setCurrentItem(0, false);
                    refreshSpaceTab();
                    if (mIvMeeting != null) {
                        mIvMeeting.setVisibility(View.GONE);
                    }
                    break;

            }
        }
    }

    final void refreshSpaceTab() {
        // The refresh is posted 500 ms later on the pager's handler, not run at once.
        mPager.postDelayed(new TenantSpaceMeRefreshRunnable(this), 500);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String status = intent.getStringExtra("cafePayStatus");
        String loginBack = intent.getStringExtra("loginBack");
        // A non-empty loginBack shows its text in a dialog, resets to the space page and returns
        // early, so the other extras in the same intent are ignored.
        if (!TextUtils.isEmpty(loginBack)) {
            new DialogConfirmInfomation(ActivityTenant.this, getString(R.string.txt_sweet_remind), loginBack,
                    getString(R.string.txt_i_know)).show();
            mPager.setCurrentItem(0, false);
            refreshSpaceTab();
            if (mIvMeeting != null) {
                mIvMeeting.setVisibility(View.GONE);
            }
            return;
        }
        boolean refresh = intent.getBooleanExtra("fromCombo", false);
        if (refresh) {
            // Passing true makes handleLoginUser post the space/me refresh once the synced user is
            // stored.
            syncUserIdentity(true);
            requestOccupiedCount();
        } else if (intent.getBooleanExtra("loginClick", false)) {
            refreshSpaceTab();
            requestOccupiedCount();
        } else {
            String targetTab = intent.getStringExtra("targetTab");
            // Only a targetTab equal to the community string resource switches to page 2. Any
            // other value, or none, changes nothing.
            if (getString(R.string.txt_community).equals(targetTab)) {
                setCurrentTab(2);
                mPager.postDelayed(new TenantCafeRefreshRunnable(this), 500);
            }
        }

    }

    public void openBanner(ResourceBanners banner) {
        // The page is switched first, then the banner is handed over 500 ms later through a
        // runnable.
        mPager.setCurrentItem(2, false);
        mPager.postDelayed(new TenantBannersRefreshRunnable(this, banner), 500);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String data) {
        // The base handler runs first. Ids with no case here are ignored by this class.
        super.onRequestSuccess(request, data);
        switch (request.getRequestId()) {
            case 1002:
                handleLoginUser(request, data);
                break;
            case 1037:
                handleKeeperTime(data);
                break;
            case 1044:
                // arrear info.
                showArrearInfo(data);
                break;
            case 1092:
                handleMessage(data);
                break;
            case 1094:
                handleVersionCheck(data);
                break;
            case 1159:
                dismissDialog();
                // This is the reply to onConfirm. The server's message text is shown as a toast.
                String message = new Gson().fromJson(data, LLDataResponseBase.class).getMessage();
                showToast(message);
                break;
            case 1198:
                handleMeetingAppt(data);
                break;
            case 1073:
                handleSpaces(data);
                break;
            case 4006:
                handleSpaceDevices(data);
                break;

            case 1196:
                handleOccupiedCountByUserResponse(data);
                break;
            case 1184:
                handleServicePhone(data);
                break;
        }
    }

    private void handleOccupiedCountByUserResponse(String data) {
        MeetingCountResponse response = new Gson().fromJson(data, MeetingCountResponse.class);
        MeetingCount count = response.getResult();
        // A count above zero shows the meeting icon and zero hides it. The null check lets this
        // run even when the view is not bound.
        if (count.getCount() > 0) {
            showMeetingIcon();
        } else {
            if (mIvMeeting != null) {
                mIvMeeting.setVisibility(View.GONE);
            }
        }
    }

    private void handleMeetingAppt(String data) {
        dismissDialog();
        MeetingCount count = new Gson().fromJson(data, MeetingCountResponse.class).getResult();
        if (count.getCount() > 0) {
            String meetingApptId = count.getMeetingApptId();
            // A meetingApptId of "-1" opens ActivityMeeting. Any other id is appended to the
            // detail URL and opened in the web view. A count of zero opens nothing.
            if ("-1".equals(meetingApptId)) {
                startActivity(new Intent(ActivityTenant.this, ActivityMeeting.class));
            } else {
                Intent intent = new Intent(ActivityTenant.this, ActivityMeetingWebView.class);
                intent.putExtra("webUrl", "https://api.example:8443/consumer/meetingAppt/getPreOrderDetailById?meetingApptId="
                        + meetingApptId);
                intent.putExtra("meetingApptId", meetingApptId);
                startActivity(intent);
            }
        }
    }

    private void handleServicePhone(String data) {
        ServicePhoneResponse response = new Gson().fromJson(data, ServicePhoneResponse.class);
        ServicePhone servicePhone = response.getResult();
        LLUserDataEngine engine = LLUserDataEngine.getInstance();
        // Both numbers are kept in the shared engine rather than in this activity.
        engine.setMyServicePhone(servicePhone.getMyServicePhone());
        engine.setCustomerServicePhone(servicePhone.getCustomerServicePhone());
    }

    private void handleMessage(String data) {
        dismissDialog();
        // Reply to a device URL opened through keyCommand. Only the server message is shown.
        String message = new Gson().fromJson(data, LLDataResponseBase.class).getMessage();
        showToast(message);
    }

    private void handleSpaceDevices(String data) {
        dismissDialog();
        SpaceDeviceInfo deviceInfo = new Gson().fromJson(data, SpaceDeviceResponse.class).getResult();
        // If the result is null, the lists are not touched, but the panel is still slid in below.
        if (deviceInfo != null) {
            SpaceInfo spaceGroup = deviceInfo.getSpaceGroup();
            if (spaceGroup != null) {
                mTvKeysCurrentSpace.setText(spaceGroup.getSpaceGroupName());
            }

            // 收起
            mLlSpacesWrapper.setVisibility(View.GONE);
            mIvExpandOrCollapseIndicator.setImageResource(R.drawable.icon_goldarrow_list_up);

            mLlSpacesWrapper.removeAllViews();
            // 设置房间列表
            mLlSpaceRoomsWrapper.removeAllViews();
            ArrayList<RoomDevice> rentRoomDevices = deviceInfo.getRentRoomDevices();
            boolean hasRentRooms = rentRoomDevices != null && !rentRoomDevices.isEmpty();
            if (hasRentRooms) {
                for (RoomDevice roomDevice : rentRoomDevices) {
                    // Room rows pass a null SpaceDevice and device rows below pass a null
                    // RoomDevice. keyCommand relies on exactly one of the two being set.
                    mLlSpaceRoomsWrapper.addView(new SpaceRoomKeyItem(ActivityTenant.this, roomDevice, null, this));
                }
            }
            // 设置space 公共设备列表
            mLlSpaceDevicesWrapper.removeAllViews();
            ArrayList<SpaceDevice> spaceDevices = deviceInfo.getSpaceDevices();
            boolean hasSpaceDevices = spaceDevices != null && !spaceDevices.isEmpty();
            if (hasSpaceDevices) {
                for (SpaceDevice spaceDevice : spaceDevices) {
                    mLlSpaceDevicesWrapper.addView(new SpaceRoomKeyItem(ActivityTenant.this, null, spaceDevice, this));
                }
            }
            // The empty tip appears only when both the room list and the device list are missing
            // or empty.
            if (!hasRentRooms && !hasSpaceDevices) { // 提示用户空间下面没有设备
                mTvDeviceEmptyTips.setVisibility(View.VISIBLE);
            } else {
                mTvDeviceEmptyTips.setVisibility(View.GONE);
            }

        }

        // This opens the panel only when it is GONE, so a reply that arrives while the panel is
        // already open leaves it open.
        if (mRightContainer.getVisibility() == View.GONE) {
            toggleRightContainer();
        }
    }

    private void handleLoginUser(ApiRequest request, String data) {
        LLUserData loginUser = new Gson().fromJson(data, LLLoginUserResponse.class).getResult();
        if (loginUser != null) {
            // The user and its login token are stored in the shared engine, so later calls to
            // getUser see the synced values.
            LLUserDataEngine.getInstance().setUser(loginUser, loginUser.getLoginToken());
            // getData returns the boolean given to syncUserIdentity, and the cast unboxes it. For
            // example, syncUserIdentity(true) from a fromCombo intent lands here as true and posts
            // the refresh.
            boolean refreshSpace = (Boolean) request.getData();
            if (refreshSpace) {
                mPager.postDelayed(new TenantSpaceMeRefreshRunnable(this), 500);
            }
        }
    }

    private void handleVersionCheck(String data) {
        LLClientVersion version = new Gson().fromJson(data, LLCheckVersionResponse.class).getResult();
        // When the server marks the version to be shown, the version object is broadcast locally
        // with the download action instead of being handled here.
        if (version.isShow()) {
            Intent intent = new Intent();
            intent.setAction("com.braratra.creater.smartoffice.tenant.DOWNLOAD_NEW_APK_ACTION");
            intent.putExtra("newVersionInfo", version);
            LocalBroadcastManager.getInstance(ActivityTenant.this).sendBroadcast(intent);
        }
    }

    private void handleSpaces(String data) {
        dismissDialog();
        SvcRequestSpaceResposne response = new Gson().fromJson(data, SvcRequestSpaceResposne.class);
        ArrayList<SpaceInfo> resultList = response.getResult();
        // The wrapper is made visible even when the result is empty. Old rows are cleared only
        // when the new list has entries.
        mLlSpacesWrapper.setVisibility(View.VISIBLE);
        if (resultList != null && !resultList.isEmpty()) {
            mLlSpacesWrapper.removeAllViews();
            // Every row shares one size, one layout-params object and one colour, read once before
            // the loop. Each row is white 16 sp text with padding_18 on all sides.
            int padding = getResources().getDimensionPixelSize(R.dimen.padding_18);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int color = getResources().getColor(R.color.white);
            for (int i = 0; i < resultList.size(); i++) {
                SpaceInfo space = resultList.get(i);
                TextView groupItem = new TextView(ActivityTenant.this);
                groupItem.setPadding(padding, padding, padding, padding);
                groupItem.setTextColor(color);
                groupItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                groupItem.setText(space.getSpaceGroupName());
                // Each row's listener keeps its own SpaceInfo.
                groupItem.setOnClickListener(new TenantSpaceGroupClickListener(this, space));
                mLlSpacesWrapper.addView(groupItem, params);
            }
        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // A 150 ms vibration gives feedback for each key tap.
        vibrator.vibrate(150);
    }

    @Override
    protected boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public void keyCommand(RoomDevice roomDevice, SpaceDevice spaceDevice) {
        vibrate();
        String url = null;
        // The room device wins when both are set. Rows built in handleSpaceDevices set exactly
        // one, and an empty URL sends nothing.
        if (roomDevice != null) {
            url = roomDevice.getUrl();
        } else {
            url = spaceDevice.getUrl();
        }

        if (!TextUtils.isEmpty(url)) {
            openDeviceUrl(url);
        }
    }

    private void openDeviceUrl(String url) {
        showLoadingDialog();
       // Uses the two-argument sendRequest with id 1092, so the reply reaches handleMessage or the
       // 1092 error branch.
       sendRequest(1092, url);
    }

    private void updateMeFragment(int roleType) {
        if (fragments != null) {
            FragmentMe meFragment = (FragmentMe) fragments.get(3);
            if (meFragment != null) {
                meFragment.refreshUser();
            }
        }
    }

    private void showArrearInfo(String data) {
        CampusArrearInfoResponse response = new Gson().fromJson(data, CampusArrearInfoResponse.class);
        CampusArrearInfo info = response.getResult();

        // The start time is formatted with the given pattern and the total time through LLUtils,
        // and both fill the arrears detail string together with the space name.
        String startTime = LLUtils.formatTime(info.getStartTime(), "yyyy.MM.dd HH:mm");
        String spaceName = info.getSpaceName();
        String totalTime = LLUtils.formatDuration(info.getTotalTime(), ActivityTenant.this);
        // Writes into the dialog that refreshUserState created before sending request 1044.
        arrearDialog.setMessage(getString(R.string.txt_campus_arrear_detail, startTime, spaceName, totalTime));
        dataLoaded = true;
    }

    @Override
    protected void onRequestError(ApiRequest request, String errorCode, String errorDesc, String response) {
        super.onRequestError(request, errorCode, errorDesc, response);
        // Most branches close the loading dialog and show the server's description. 1044 only
        // shows a toast because no loading dialog was opened, and 1094 is silent.
        switch (request.getRequestId()) {
            case 1002:
                dismissDialog();
                break;
            case 1037:
                dismissDialog();
                showToast(errorDesc);
                break;
            case 1073:
                dismissDialog();
                showToast(errorDesc);
                break;
            case 1092:
                dismissDialog();
                // Error code "10013" on a device command is replaced by the network settings
                // message.
                if ("10013".equals(errorCode)) {
                    showToast(getString(R.string.txt_check_network_setting));
                } else {
                    showToast(errorDesc);
                }
                break;
            case 4006:
                dismissDialog();
                showToast(errorDesc);
                break;
            case 1044:
                showToast(errorDesc);
                break;
            case 1094:
                break;
            case 1159:
                dismissDialog();
                showToast(errorDesc);
                break;
            case 1198:
                dismissDialog();
                showToast(errorDesc);
                break;

        }
    }

    private void handleKeeperTime(String data) {
        dismissDialog();
        CampusKeeperTimeResponse response = new Gson().fromJson(data, CampusKeeperTimeResponse.class);
        // The keeper's space group name is passed to every page fragment.
        dispatchSpaceGroup(response.getResult().getSpaceGroupName());
        dataLoaded = true;
    }

    private void dispatchSpaceGroup(String spaceGroupName) {
        // Each cast depends on the index order set in setupViews. Changing that order would make
        // these casts fail.
        FragmentSpace mainFragment = (FragmentSpace) fragments.get(0);
        if (mainFragment != null) {
            mainFragment.setCampusSpaceName(spaceGroupName);
        }
        FragmentResources resourceFragment = (FragmentResources) fragments.get(1);
        if (resourceFragment != null) {
            resourceFragment.setCampusSpaceName(spaceGroupName);
        }
        FragmentAandC activityFragment = (FragmentAandC) fragments.get(2);
        if (activityFragment != null) {
            activityFragment.setCampusSpaceName(spaceGroupName);
        }

        FragmentMe meFragment = (FragmentMe) fragments.get(3);
        if (meFragment != null) {
            meFragment.setCampusSpaceName(spaceGroupName);
        }
    }

    /**
     * Every callback only logs or does nothing. What matters is the return value.
     */
    private class TitleGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown makes onTouch consume ACTION_DOWN, so the tab keeps
            // receiving the rest of the gesture and double taps can be detected.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            Logger.verbose("TitleGestureListener", "onSingleTapUp");

            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            // user haven't finger up or move. 手指按下，但尚未移动，也没有抬起屏幕
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Logger.verbose("TitleGestureListener", "onScroll " + e1.getX() + " " + e2.getX());
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // user long press .
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Logger.verbose("TitleGestureListener", "onFling " + e1.getX() + " " + e2.getX());
            return true;
        }
    }

    class DoubleTapListener implements GestureDetector.OnDoubleTapListener {

        private DoubleTapListener() {
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Logger.verbose("DoubleTapListener", "onDoubleTap");
            // A double tap on the activity tab schedules the cafe runnable 500 ms later on the
            // pager's handler.
            mPager.postDelayed(new TenantCafeDelayRunnable(ActivityTenant.this), 500);
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            Logger.verbose("DoubleTapListener", "onDoubleTapEvent");
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Logger.verbose("DoubleTapListener", "onSingleTapConfirmed");
            return false;
        }

    }

    final void showMeetingIcon() {
        // Guards against the view not being bound.
        if (mIvMeeting != null) {
            mIvMeeting.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 当activity 处于不可见状态时，检查tokens.
        if (!LLUtils.isAppForeground(this)) {
            reloadOnResume = true;
        }
    }

    void syncUserIdentity(boolean refreshSpaceMe) {
        // The boolean travels on the ApiRequest as its data and is read back in handleLoginUser to
        // decide whether to refresh the space and me pages.
        ApiRequest apiRequest = new ApiRequest(1002, refreshSpaceMe);
        sendRequest(apiRequest, "https://api.example:8443/consumer/userIdentity/sync", new ArrayList<BasicNameValuePair>());
    }

    final void requestOccupiedCount() {
        String url = "https://api.example:8443/consumer/meetingAppt/getOccupiedCountByUser";
        // Id 1196 only changes the meeting icon, so no loading dialog is shown.
        sendRequest(1196, url, new ArrayList<BasicNameValuePair>());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every ACTION_UP on the activity tab switches to page 2 before the event reaches the
        // detector.
        if (MotionEvent.ACTION_UP == event.getAction()) {
            setCurrentTab(2);
        }
        // The detector's result decides whether the touch is consumed. It is true from ACTION_DOWN
        // because TitleGestureListener.onDown returns true.
        return titleGesture.onTouchEvent(event);
    }

    @Override
    public void onConfirm() {
        // 确认已经查看入住委员会协议.
        showLoadingDialog();
        // Sent with id 1159. On success the server message is shown, and on failure the loading
        // dialog is closed and the error is shown.
        String url = "https://api.example:8443/consumer/user/updateUserAgreeMemberShip";
        sendRequest(1159, url, new ArrayList<BasicNameValuePair>());
    }
}
