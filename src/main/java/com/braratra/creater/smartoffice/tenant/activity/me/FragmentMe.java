/*
 * Runs the "me" tab: inflates its layout, binds views, and the first time it becomes visible shows
 * or hides entries based on login state, VIP level, merchant flag and agreement role. Order
 * matters: onCreateView binds the views, onActivityCreated stores activity2, and bindUser plus
 * every click handler use activity2 afterwards. The user field is shared by refreshUser,
 * handleUserResponse, onActivityResult and the iv_vip click. A user sync (id 1002) and an
 * agreement update (id 1159) come back through onRequestSuccess and onRequestErrorMsg. The host
 * activity pushes cafe-usage, campus-name and badge state in through public setters.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityCafeUsing;
import com.braratra.creater.smartoffice.tenant.activity.ActivityJoinUs;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.activity.activities.ActivityMyEvent;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityMyApply;
import com.braratra.creater.smartoffice.tenant.base.DialogCompleteInfo;
import com.braratra.creater.smartoffice.tenant.base.LLFragmentBase;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.LLDataResponseBase;
import com.braratra.creater.smartoffice.tenant.data.vo.LLLoginUserResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.LLUserData;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.SlideMarginAnimation;
import com.braratra.creater.smartoffice.tenant.utils.PrefsHelper;
import com.braratra.creater.smartoffice.tenant.utils.LoginUtils;

import java.util.ArrayList;

/**
 * As a DialogCompleteInfo.CompleteListener, it receives onConfirm and answers it by sending
 * request 1159.
 */
public class FragmentMe extends LLFragmentBase implements DialogCompleteInfo.CompleteListener {
    /**
     * Starts null; refreshUser fills it from LLUserDataEngine, a successful sync replaces it, and
     * onActivityResult for request 102 patches its name and avatar.
     */
    private LLUserData user;
    @Bind(R.id.ll_common_normal_user_info_wrapper)
    LinearLayout mLlCommonUserBlock;
    @Bind(R.id.tv_mine_my_space_wrapper)
    TextView mTvMySpaceWrapper;
    @Bind(R.id.tv_mine_circle_wrapper)
    TextView mTvMineCircleWrapper;
    /*
    我的预约
     */
    @Bind(R.id.tv_mine_my_booking_wrapper)
    TextView mTvMyBookingWrapper;
    @Bind(R.id.tv_mine_my_expense_wrapper)
    TextView mTvMyExpenseWrapper;
    @Bind(R.id.tv_my_event_wrapper)
    TextView mTvMyEventWrapper;
    @Bind(R.id.rl_mine_my_account_wrapper)
    RelativeLayout mRlMyAccountWrapper;
    @Bind(R.id.tv_mine_name)
    TextView mTvName;
    @Bind(R.id.iv_mine_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.tv_to_be_member_wrapper)
    TextView mTvToBeMemberWrapper;
    @Bind(R.id.tv_mine_cooper_wrapper)
    TextView mTvCooperWrapper;
    @Bind(R.id.rl_mine_msg_wrapper)
    RelativeLayout mRlMsgWrapper;
    @Bind(R.id.tv_mine_apply_wrapper)
    TextView mTvApplyWrapper;
    @Bind(R.id.iv_vip)
    ImageView mIvVip;
    @Bind(R.id.tv_login)
    TextView mTvLogin;
    @Bind(R.id.rl_cafe_using_indicator_wrapper)
    RelativeLayout mRlCafeUsingIndicator;
    @Bind(R.id.tv_using_campus_space_name)
    TextView mTvUsingCampusSpaceName;
    /**
     * Shown or hidden by setMsgBadgeVisibility from the host, and recomputed from stored badge
     * counts when the message center returns (request 177).
     */
    @Bind(R.id.iv_msg_center_badge)
    TextView mTvMsgBadge;
    @Bind(R.id.ll_topic_wrapper)
    LinearLayout mLlTopicWrapper;
    @Bind(R.id.fl_my_topic)
    FrameLayout mFlMyTopic;
    @Bind(R.id.tv_msg_wrapper)
    TextView mTvMsgWwrapper;
    @Bind(R.id.iv_topic_arrow)
    ImageView mIvArrow;
    @Bind(R.id.line_msg)
    View mLineMsg;
    @Bind(R.id.line_topic)
    View mLineTopic;
    /*
    标题状态栏
     */
    @Bind(R.id.view_title_container)
    RelativeLayout mRlTitle;
    @Bind(R.id.tv_settlem_center)
    TextView mTvSettle;

    /**
     * Remembers the host's latest cafe-usage state so setUserVisibleHint can apply a true value on
     * the first show, even if the host set it before the views were bound.
     */
    private boolean cafeUsingVisible;

    /**
     * 是否初始化显示状态,防止界面没有出现过
     */
    private boolean initialShowPending = true;

    /**
     * Null until onActivityCreated; while it is null, bindUser skips all view updates.
     */
    private Activity activity2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_mine_layout, container, false);
        // Must follow the inflate. It fills every @Bind field and attaches the @OnClick listeners,
        // so no field below may be read before this line.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity2 = getActivity();
        // 设置状态栏透明需要的PaddingTop
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and above, the measured status bar height becomes the title container's
            // top padding, which pushes the title content below the status bar.
            int statusBarHeight = LLUtils.getStatusBarHeight(activity2);
            mRlTitle.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only on the first time the fragment becomes visible. The flag is cleared first, so
        // later visibility changes neither rebind the user nor reapply the cafe indicator. A true
        // cafeUsingVisible stored earlier is applied here; a false one leaves the layout's own
        // visibility.
        if (isVisibleToUser && initialShowPending) {
            initialShowPending = false;
            if (cafeUsingVisible) mRlCafeUsingIndicator.setVisibility(View.VISIBLE);
            refreshUser();
        }
    }

    /**
     * Shows the loading state, then posts request 1002 with no parameters. Its answer arrives in
     * onRequestSuccess (handleUserResponse) or in onRequestErrorMsg, both keyed by that id.
     */
    private void requestUserSync() {
        showLoadingState();


        sendRequestWithParams(1002, "https://host.example:8443/consumer/userIdentity/sync", new ArrayList());
    }

    /**
     * Reads only the cached user and sends no network request. With no cached user it returns and
     * leaves every view as the layout declared it.
     */
    public void refreshUser() {
        user = LLUserDataEngine.getInstance().getUser();
        if (user == null) return;
        bindUser();
    }

    @Override
    protected void onReload() {
        requestUserSync();
    }

    private void bindUser() {
        // Has three outcomes: logged in with an empty VIP level shows loading and returns with no
        // view changed; logged in with a level picks the normal-member or member layout; logged
        // out shows the guest layout.
        if (activity2 != null) {
            if (LoginUtils.isLoggedIn(activity2)) {
                String level = user.getVipLevel();
                // An empty level leaves the screen in loading. A later sync that returns a user
                // calls bindUser again through handleUserResponse.
                if (TextUtils.isEmpty(level)) {
                    showLoadingWithoutText();
                    return;
                }
                mTvLogin.setVisibility(View.GONE);
                //登录后显示的常用用户信息
                mLlCommonUserBlock.setVisibility(View.VISIBLE);
                mTvName.setText(user.getUserName());
                // The avatar is loaded only when the URL is non-empty; otherwise the image view
                // keeps whatever it already shows.
                if (!TextUtils.isEmpty(user.getAvatar())) {
                    ImageLoader.getInstance(activity2).displayImage(user.getAvatar(), mIvAvatar, R.drawable.icon_userheader_view);
                }
                mTvLogin.setVisibility(View.GONE);
                mIvVip.setVisibility(View.VISIBLE);
                mLlCommonUserBlock.setVisibility(View.VISIBLE);
                // "1".equals also copes with a null flag: only the exact string "1" shows the
                // settle-center entry, and anything else hides it.
                if ("1".equals(user.getIsMerchant())) {
                    mTvSettle.setVisibility(View.VISIBLE);
                } else {
                    mTvSettle.setVisibility(View.GONE);
                }

                // "NORMAL_MEMBER" shows the topic list inline, with its fl_my_topic toggle header
                // hidden. It hides the booking, expense, event, account, circle, space, cooper and
                // apply entries, offers to-be-member and indents the message text by padding_28.
                // Any other non-empty level collapses the topic list behind fl_my_topic, shows
                // those entries and uses padding_46.
                if ("NORMAL_MEMBER".equals(level)) {
                    mIvVip.setVisibility(View.VISIBLE);
                    mIvVip.setImageResource(R.drawable.fans);
                    mFlMyTopic.setVisibility(View.GONE);
                    mLlTopicWrapper.setVisibility(View.VISIBLE);
                    mTvMyBookingWrapper.setVisibility(View.GONE);
                    mTvMyExpenseWrapper.setVisibility(View.GONE);
                    mTvMyEventWrapper.setVisibility(View.GONE);
                    mRlMyAccountWrapper.setVisibility(View.GONE);
                    mTvMineCircleWrapper.setVisibility(View.GONE);
                    mTvMySpaceWrapper.setVisibility(View.GONE);
                    mTvCooperWrapper.setVisibility(View.GONE);
                    mRlMsgWrapper.setVisibility(View.VISIBLE);
                    mLineMsg.setVisibility(View.VISIBLE);
                    mLineTopic.setVisibility(View.GONE);
                    mTvApplyWrapper.setVisibility(View.GONE);
                    mTvToBeMemberWrapper.setVisibility(View.VISIBLE);
                    mTvMsgWwrapper.setPadding(getResources().getDimensionPixelOffset(R.dimen.padding_28), 0, 0, 0);
                } else {
                    mIvVip.setVisibility(View.VISIBLE);
                    mIvVip.setImageResource(R.drawable.vip);
                    mFlMyTopic.setVisibility(View.VISIBLE);
                    mLlTopicWrapper.setVisibility(View.GONE);
                    mTvCooperWrapper.setVisibility(View.VISIBLE);
                    mTvToBeMemberWrapper.setVisibility(View.GONE);
                    mTvMineCircleWrapper.setVisibility(View.VISIBLE);
                    mTvMyBookingWrapper.setVisibility(View.VISIBLE);
                    mTvMyExpenseWrapper.setVisibility(View.VISIBLE);
                    mTvMyEventWrapper.setVisibility(View.VISIBLE);
                    mRlMsgWrapper.setVisibility(View.VISIBLE);
                    mLineMsg.setVisibility(View.GONE);
                    mLineTopic.setVisibility(View.VISIBLE);
                    mTvApplyWrapper.setVisibility(View.VISIBLE);
                    mTvMsgWwrapper.setPadding(getResources().getDimensionPixelOffset(R.dimen.padding_46), 0, 0, 0);
                    // Example: role "ADMIN" shows both my-space and account; any other non-empty
                    // role shows my-space only; an empty or null role hides both.
                    if (!TextUtils.isEmpty(user.getAgreementRoleType())) {
                        mTvMySpaceWrapper.setVisibility(View.VISIBLE);
                        if ("ADMIN".equals(user.getAgreementRoleType())) {
                            mRlMyAccountWrapper.setVisibility(View.VISIBLE);
                        } else {
                            mRlMyAccountWrapper.setVisibility(View.GONE);
                        }
                    } else {
                        mTvMySpaceWrapper.setVisibility(View.GONE);
                        mRlMyAccountWrapper.setVisibility(View.GONE);
                    }

                }

            } else {
                // Guest layout: only the login and to-be-member entries stay visible among the
                // toggled views. Unlike the logged-in branch, the avatar is loaded here without
                // checking the URL for emptiness.
                mFlMyTopic.setVisibility(View.GONE);
                mTvLogin.setVisibility(View.VISIBLE);
                mTvToBeMemberWrapper.setVisibility(View.VISIBLE);
                mIvVip.setVisibility(View.GONE);
                mLlCommonUserBlock.setVisibility(View.GONE);
                mLlTopicWrapper.setVisibility(View.GONE);
                mLineMsg.setVisibility(View.GONE);
                mLineTopic.setVisibility(View.GONE);
                mTvSettle.setVisibility(View.GONE);
                mTvMyBookingWrapper.setVisibility(View.GONE);
                ImageLoader.getInstance(activity2).displayImage(user.getAvatar(), mIvAvatar, R.drawable.icon_userheader_view);
                mRlMyAccountWrapper.setVisibility(View.GONE);
                mTvMineCircleWrapper.setVisibility(View.GONE);
                mTvMySpaceWrapper.setVisibility(View.GONE);
                mTvCooperWrapper.setVisibility(View.GONE);
                mRlMsgWrapper.setVisibility(View.GONE);
                mTvApplyWrapper.setVisibility(View.GONE);
                mTvMyExpenseWrapper.setVisibility(View.GONE);
                mTvMyEventWrapper.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.mine_top_layout, R.id.iv_vip, R.id.fl_my_topic, R.id.rl_mine_msg_wrapper,
            R.id.tv_mine_apply_wrapper, R.id.tv_settlem_center,
            R.id.tv_login, R.id.tv_member_guid_wrapper, R.id.tv_my_coupons})
    public void toMemberInfoOrVipIntroduction(View v) {
        // Nine ids share this handler, and the switch picks the action by the clicked view's id.
        // An id with no case below does nothing.
        switch (v.getId()) {
            case R.id.rl_mine_msg_wrapper:
                LLUtils.trackEvent(activity2, "Event_Message_Check");
                // Request code 177 makes onActivityResult recompute the message badge when the
                // message center closes.
                startActivityForResult(new Intent(activity2, ActivityMessageCenter.class), 177);
                break;
            case R.id.iv_vip:
                // Normal members get the VIP-or-login dialog instead of the card page; any other
                // level opens ActivityCardNum.
                if ("NORMAL_MEMBER".equals(user.getVipLevel())) {
                    LLUtils.showVipOrLoginDialog(activity2);
                } else {
                    startActivity(new Intent(activity2, ActivityCardNum.class));
                }
                break;
            case R.id.tv_login:
                LLUtils.toLogin(activity2);
                break;
            case R.id.tv_member_guid_wrapper:
                openMemberIntro();
                break;
            case R.id.mine_top_layout:
                if (LoginUtils.isLoggedIn(activity2)) {
                    // Request code 102 makes onActivityResult copy the edited name and avatar back
                    // into the header. Guests get no reaction to this click.
                    startActivityForResult(new Intent(activity2, ActivityMemberInfo.class), 102);
                }
                break;
            case R.id.fl_my_topic:
                // Stops any slide still running, then measures with 0 specs
                // (MeasureSpec.UNSPECIFIED) so the wrapper has a measured size before
                // SlideMarginAnimation starts.
                mLlTopicWrapper.clearAnimation();
                mLlTopicWrapper.measure(0, 0);
                RotateAnimation animation;
                // The wrapper's current visibility picks the direction: when it is GONE, the arrow
                // turns from 0 to 180 degrees and the slide uses mode 0; otherwise the slide uses
                // mode 1 and the arrow turns from 180 back to 0.
                if (View.GONE == mLlTopicWrapper.getVisibility()) {
                    animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    mLlTopicWrapper.startAnimation(new SlideMarginAnimation(mLlTopicWrapper, 0));
                } else {
                    mLlTopicWrapper.startAnimation(new SlideMarginAnimation(mLlTopicWrapper, 1));
                    animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                }
                animation.setDuration(300);
                animation.setInterpolator(new LinearInterpolator());
                animation.setRepeatMode(Animation.REVERSE);
                // fillAfter keeps the arrow at its end angle after the 300 ms linear turn, so it
                // keeps pointing the way it last turned.
                animation.setFillAfter(true);
                mIvArrow.startAnimation(animation);
                break;
            case R.id.tv_settlem_center:
                startActivity(new Intent(activity2, ActivitySettlemCenter.class));
                break;
            case R.id.tv_mine_apply_wrapper:
                startActivity(new Intent(activity2, ActivityMyApply.class));
                break;
            case R.id.tv_my_coupons:
                if (LoginUtils.isLoggedIn(activity2)) {
                    // Logged-in users open their coupons; guests get the VIP-or-login dialog. As
                    // the last case, it needs no break.
                    startActivity(new Intent(activity2, ActivityMyCoupons.class));
                } else {
                    LLUtils.showVipOrLoginDialog(activity2);
                }
        }
    }

    @OnClick({R.id.img_qrcode, R.id.img_key})
    void onQrcode(View v) {
        // Both branches cast activity2 to ActivityTenant, so this fragment has to be hosted by
        // that activity for these clicks to work.
        switch (v.getId()) {
            case R.id.img_qrcode:
                LLUtils.trackEvent(activity2, "Event_QRCode_UCenter");
                ((ActivityTenant) activity2).openScanner();
                break;
            case R.id.img_key:
                LLUtils.trackEvent(activity2, "Event_Key_UCenter");
                ((ActivityTenant) activity2).toggleKeyPanel();
                break;
            default:
                break;
        }
    }

    private void openMemberIntro() {
        // Opens the shared web-view activity on the member introduction page, passed in the
        // "webUrl" extra.
        Intent intent = new Intent(activity2, LLActivityCommonWebView.class);
        intent.putExtra("webUrl", "https://host.example:8443/consumer/member/introduce");
        startActivity(intent);
    }

    @OnClick(R.id.tv_mine_my_space_wrapper)
    public void toMySpace(View v) {
        startActivity(new Intent(activity2, ActivityMySpace.class));
    }

    @OnClick(R.id.tv_to_be_member_wrapper)
    public void toBeMember(View v) {
        // Logged-in users see the VIP introduction page with a title from R.string.txt_to_be_vip;
        // guests go to ActivityJoinUs.
        if (LoginUtils.isLoggedIn(activity2)) {
            Intent intent = new Intent(activity2, LLActivityVipIntroductionWebView.class);
            intent.putExtra("webUrl", "https://host.example:8443/consumer/member/introduce");
            intent.putExtra("webTitle", getString(R.string.txt_to_be_vip));
            startActivity(intent);
        } else {
            startActivity(new Intent(activity2, ActivityJoinUs.class));
        }
    }

    @OnClick(R.id.tv_mine_advice_and_giveback_wrapper)
    public void toAdviceAndGiveBack(View v) {
        if (LoginUtils.isLoggedIn(activity2)) {
            startActivity(new Intent(activity2, ActivityAdviceAndGiveBack.class));
        } else {
            LLUtils.showVipOrLoginDialog(activity2);
        }

    }

    @OnClick(R.id.tv_mine_setting_wrapper)
    public void toAppSettings(View v) {
        Intent intent = new Intent(activity2, ActivitySettings.class);
        // Started through the activity, not the fragment, so the result for code 178 goes to the
        // host activity's onActivityResult. This fragment's onActivityResult handles only 177 and
        // 102.
        activity2.startActivityForResult(intent, 178);
    }

    @OnClick(R.id.tv_mine_my_expense_wrapper)
    public void toMyExpense(View v) {
        startActivity(new Intent(activity2, ActivityMyExpense.class));
    }

    @OnClick(R.id.rl_mine_my_account_wrapper)
    public void toMyAccount(View v) {
        startActivity(new Intent(activity2, ActivityMyAccount.class));
    }

    @OnClick(R.id.tv_mine_cooper_wrapper)
    void toCooper() {
        startActivity(new Intent(activity2, ActivityCoResources.class));
    }

    @OnClick(R.id.tv_my_event_wrapper)
    public void toMyEvent(View v) {
        startActivity(new Intent(activity2, ActivityMyEvent.class));
    }

    @OnClick(R.id.tv_mine_my_booking_wrapper)
    public void toMyAppointment(View v) {
        startActivity(new Intent(activity2, ActivityMyAppointment.class));
    }

    @OnClick(R.id.tv_mine_circle_wrapper)
    public void toMyCircle(View v) {
        startActivity(new Intent(activity2, ActivityPersonalCircles.class));
    }

    @Override
    public void onDestroy() {
        // Clears every bound field through the view binder before the base teardown. After this,
        // the public setters' null checks turn them into no-ops.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String result) {
        super.onRequestSuccess(request, result);
        // Request 1002 rebinds the user from the sync answer. Request 1159 closes the loading
        // dialog and toasts the server's message. Other ids reach only the base class.
        switch (request.getRequestId()) {
            case 1002:
                handleUserResponse(result);
                break;
            case 1159:
                dismissLoading();
                LLDataResponseBase response = new Gson().fromJson(result, LLDataResponseBase.class);
                showToast(response.getMessage());
                break;
        }
    }

    private void handleUserResponse(String response) {
        // A result that parses to a user replaces the field, shows content, stores the user with
        // its login token in LLUserDataEngine and rebinds the views. A null result keeps the
        // loading state.
        LLLoginUserResponse response1 = new Gson().fromJson(response, LLLoginUserResponse.class);
        LLUserData resultUser = response1.getResult();

        if (resultUser != null) {
            user = resultUser;
            showContent();
            LLUserDataEngine.getInstance().setUser(user, user.getLoginToken());
            bindUser();

        } else {
            showLoadingWithoutText();
        }
    }

    @Override
    protected void onRequestErrorMsg(ApiRequest request, String result, String errorMessage) {
        super.onRequestErrorMsg(request, result, errorMessage);
        // A failed sync (1002) stays in the loading state and toasts the error. A failed agreement
        // update (1159) closes its loading dialog and toasts the error.
        switch (request.getRequestId()) {
            case 1002:
                showLoadingWithoutText();
                showToast(errorMessage);
                break;
            case 1159:
                dismissLoading();
                showToast(errorMessage);
                break;
        }
    }


    @Override
    public void onConfirm() {
        // Shows a loading dialog, then posts request 1159 with no parameters. onRequestSuccess or
        // onRequestErrorMsg closes the dialog for that id.
        showLoading();
        sendRequestWithParams(1159, "https://host.example:8443/consumer/user/updateUserAgreeMemberShip", new ArrayList());
    }


    public void setCafeUsingVisible(boolean visible) {
        // The flag is always stored, but the indicator changes now only after the first show and
        // while the views are bound. Example: true before the first show is applied later by
        // setUserVisibleHint; false before the first show changes nothing on screen.
        cafeUsingVisible = visible;
        if (!initialShowPending && mRlCafeUsingIndicator != null) {
            mRlCafeUsingIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setCampusSpaceName(String spaceName) {
        // Skipped while the view is unbound, either before onCreateView or after onDestroy.
        if (mTvUsingCampusSpaceName != null) mTvUsingCampusSpaceName.setText(spaceName);
    }

    @OnClick(R.id.rl_cafe_using_indicator_wrapper)
    public void toCafeUsing() {
        startActivity(new Intent(activity2, ActivityCafeUsing.class));
    }

    public void setMsgBadgeVisibility(int visibility) {
        // visibility is passed straight through, so callers supply a View constant such as
        // View.VISIBLE or View.GONE. It is ignored while the badge view is unbound.
        if (mTvMsgBadge != null) mTvMsgBadge.setVisibility(visibility);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stored keys are scoped per user through md5WithUserId. The badge shows if either count
        // is above zero or a new private message is flagged. Example: public 0, system 2, no
        // private message gives VISIBLE; 0, 0 and false gives GONE.
        if (177 == requestCode) {
            int pubMsgBadge = PrefsHelper.getInt(activity2, LLUtils.md5WithUserId("publicMsgBadge"), 0);
            int sysMsgBadge = PrefsHelper.getInt(activity2, LLUtils.md5WithUserId("systemMsgBadge"), 0);
            boolean hasNewPriMsg = PrefsHelper.getBoolean(activity2, LLUtils.md5WithUserId("newPriMsg"));
            mTvMsgBadge.setVisibility((pubMsgBadge > 0 || sysMsgBadge > 0 || hasNewPriMsg) ? View.VISIBLE : View.GONE);
        } else if (102 == requestCode) {
            // The local user shadows the field. If the fragment had no user yet, it adopts the
            // engine's user; either way the engine's avatar and name are copied onto this.user and
            // then shown.
            LLUserData user = LLUserDataEngine.getInstance().getUser();
            String avatarPath = user.getAvatar();
            String userName = user.getUserName();
            if (this.user == null) this.user = user;
            this.user.setAvatar(avatarPath);
            this.user.setUserName(userName);
            mTvName.setText(userName);
            ImageLoader.getInstance(activity2).displayImage(avatarPath, mIvAvatar, R.drawable.icon_userheader_view);
        }
    }
}
