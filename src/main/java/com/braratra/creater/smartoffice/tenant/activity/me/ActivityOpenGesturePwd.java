/*
 * Screen that checks a drawn gesture against the saved gesture password. On a match it opens
 * gesture reset, returns to the caller, enters the tenant screen or flips the gesture-lock
 * setting, depending on launch extras. initViews adds a NinePointLineView whose finished gestures
 * arrive in onGesture, which also counts down a stored budget of five attempts. The two text links
 * lead to logout request 1019; on success the stored user is cleared and the login screen replaces
 * the whole task. Every preference key here goes through LLUtils.md5WithUserId.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.activity.LLActivityLogin;
import com.braratra.creater.smartoffice.tenant.base.ConfirmDialog;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.PrefsHelper;
import com.braratra.creater.smartoffice.tenant.widget.NinePointLineView;

import java.util.ArrayList;

public class ActivityOpenGesturePwd extends LLActivityBase implements NinePointLineView.OnGestureListener {
    @Bind(R.id.tv_pwd_error)
    TextView mTvPwdError;
    private boolean isResetGesturePwd;
    @Bind(R.id.ll_nine_wrapper)
    LinearLayout mNineWrapper;
    @Bind(R.id.ll_root)
    LinearLayout mLlRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_gesture_pwd);
        initViews();
    }

    /**
     * 初始化手势视图，并读取是否为重置手势密码
     */
    private void initViews() {
        // Runs after setContentView and reads mLlRoot and mNineWrapper. The gesture view is built
        // in code, and this activity is registered as its listener before the view is added.
        LLUtils.setStatusBarPadding(this, mLlRoot);
        NinePointLineView view = new NinePointLineView(ActivityOpenGesturePwd.this);
        view.setOnGestureListener(this);
        mNineWrapper.addView(view);
        isResetGesturePwd = getIntent().getBooleanExtra("resetGesturePwd", false);
    }

    @OnClick({R.id.tv_forget_gesture_pwd, R.id.tv_login_other_account})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_other_account:
                logout(false);
                break;
            case R.id.tv_forget_gesture_pwd:
                new ConfirmDialog(ActivityOpenGesturePwd.this, null,
                        getString(R.string.txt_forget_gesture_tip),
                        getString(R.string.txt_login_again),
                        getString(R.string.btn_cancel), new OpenGesturePwdVerifiedCallback(this)).show();
                break;
        }
    }

    void logout(boolean needJump) {
        requestLogout(needJump);
    }

    /**
     * API-退出登录
     */
    private void requestLogout(boolean isExperience) {
        showLoadingDialog();

        String requestUrl = "https://member.office.example:8443/consumer/userIdentity/logout/v1";
        // Logout sends no parameters. The boolean goes into the ApiRequest under id 1019, and both
        // callbacks use that id to pick out this response.
        ArrayList paramList = new ArrayList();
        ApiRequest apiRequest = new ApiRequest(1019, isExperience);

        sendRequest(apiRequest, requestUrl, paramList);
    }

    @Override
    protected void onRequestSuccess(ApiRequest apiRequest, String responseBody) {
        super.onRequestSuccess(apiRequest, responseBody);
        if (apiRequest.getRequestId() == 1019) {
            handleLogoutResponse(apiRequest);
        }
    }

    private void handleLogoutResponse(ApiRequest apiRequest) {
        dismissDialog();
        // When getData() is true, the stored gesture password is overwritten with an empty string
        // before the user is cleared; otherwise it is kept.
        if ((Boolean) apiRequest.getData()) {
            // 清空本地保存的手势密码
            PrefsHelper.putString(ActivityOpenGesturePwd.this, LLUtils.md5WithUserId("gesturePwd"), "");
        }
        LLUtils.clearCurrentUser(ActivityOpenGesturePwd.this);
        Intent intent = new Intent(ActivityOpenGesturePwd.this,
                LLActivityLogin.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task before
        // login starts, so back cannot return here; the launch is marked with gesturePwd=true.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("gesturePwd", true);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onRequestError(ApiRequest apiRequest, String resultCode, String resultMessage, String resultKey) {
        super.onRequestError(apiRequest, resultCode, resultMessage, resultKey);
        if (apiRequest.getRequestId() == 1019) {
            dismissDialog();
            showToast(resultMessage);
        }
    }

    @Override
    public void onBackPressed() {
        // When launched with isFromLoading, back is swallowed. Otherwise the screen only finishes,
        // without calling super.
        if (getIntent().getBooleanExtra("isFromLoading", false)) {
            // 拦截返回键
            return;
        }
        finish();
    }

    @Override
    protected boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public void onGesture(String msg) {
        String currPwd = PrefsHelper.getString(ActivityOpenGesturePwd.this,
                LLUtils.md5WithUserId("gesturePwd"));
        // A match first resets the error budget to 5, so the next check starts with full attempts
        // whichever branch follows.
        if (currPwd.equals(msg)) {
            PrefsHelper.putInt(ActivityOpenGesturePwd.this,
                    LLUtils.md5WithUserId("gestureErrorTimes"), 5);
            // Reset mode opens ActivityGesturePwd. A loading launch with loginBack broadcasts the
            // status change and exits with its own animation, returning before the shared finish.
            // A loading launch without loginBack starts ActivityTenant. Any other launch toggles
            // isOpenGesturePwd, so true becomes false.
            if (isResetGesturePwd) {
                startActivity(new Intent(this, ActivityGesturePwd.class));
            } else {
                Intent mainIntent;
                if (getIntent().getBooleanExtra("isFromLoading", false)) {
                    boolean isFromLogin = getIntent().getBooleanExtra("loginBack", false);

                    if (isFromLogin) {
                        LocalBroadcastManager.getInstance(this).sendBroadcast(
                                new Intent("com.braratra.creater.smartoffice.tenant.USER_STATUS_CHANGE_ACTION"));
                        finish();
                        overridePendingTransition(R.anim.anim_still, R.anim.bottom_out);
                        return;
                    }
                    mainIntent = new Intent(this, ActivityTenant.class);
                    startActivity(mainIntent);

                } else {
                    boolean isOpen = PrefsHelper.getBoolean(this,
                            LLUtils.md5WithUserId("isOpenGesturePwd"));
                    PrefsHelper.putBoolean(this,
                            LLUtils.md5WithUserId("isOpenGesturePwd"), !isOpen);
                }
            }
            finish();
            overridePendingTransition(0, 0);
        } else {
            // The default of 5 covers a first failure with no stored count. For example, 5 becomes
            // 4 and the message shows 4; the fifth straight failure stores 0 and shows the relogin
            // dialog, as does any later failure until a match resets it.
            int errors = PrefsHelper.getInt(this, LLUtils.md5WithUserId("gestureErrorTimes"), 5);
            errors = errors - 1;
            PrefsHelper.putInt(this, LLUtils.md5WithUserId("gestureErrorTimes"), errors);
            if (errors > 0) {
                mTvPwdError.setVisibility(View.VISIBLE);
                mTvPwdError.setText(getString(R.string.txt_gesture_pwd_error, errors));
                // CycleInterpolator(5) drives the 10 px offset through five sine cycles in 500 ms,
                // so the text swings between 10 px left and right once every 100 ms.
                TranslateAnimation shakeAnim = new TranslateAnimation(0, 10, 0, 0);
                shakeAnim.setInterpolator(new CycleInterpolator(5));
                shakeAnim.setDuration(500);
                mTvPwdError.startAnimation(shakeAnim);
            } else {
                // Only the relogin label is supplied, and its action goes to
                // OpenGesturePwdConfirmListener.
                new DialogConfirmInfomation(ActivityOpenGesturePwd.this, getString(R.string.txt_gesture_invalid_tip),
                        null, getString(R.string.txt_login_again),
                        new OpenGesturePwdConfirmListener(this)).show();
            }
        }
    }

    /**
     * Left empty, so only onGesture affects this screen.
     */
    @Override
    public void onGestureMsg(String msg) {

    }
}
