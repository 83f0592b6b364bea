/*
 * Exercises the start, login and account flows end to end under Robolectric, using the screen
 * helpers inherited from JobTest. Each test opens real activities, types into LLEditText fields
 * with text, taps views with click, and in most flows takes the Intent a screen started from
 * waitForStart to open the next screen with those same extras. Results are checked on two sides:
 * in the app (LoginUtils session, LLUserDataEngine user, toasts, result intents, preferences) and
 * in the Backend, read as snapshots through Backend.find, with SMS codes fetched via
 * Backend.lastSmsCode. Steps inside a test depend on their order, because later steps reuse the
 * Backend rows, codes and preferences that earlier steps left behind. Gesture tests go through
 * draw, which turns dot indices into touches on the nine-dot pad.
 */
package com.braratra.creater.smartoffice.tenant.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityBindMobile;
import com.braratra.creater.smartoffice.tenant.activity.ActivityFindPwd;
import com.braratra.creater.smartoffice.tenant.activity.ActivityJoinUs;
import com.braratra.creater.smartoffice.tenant.activity.ActivityLoginGuide;
import com.braratra.creater.smartoffice.tenant.activity.ActivityPerfectInfo;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.activity.LLActivityLoading;
import com.braratra.creater.smartoffice.tenant.activity.LLActivityLogin;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityGesturePwd;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityMyAppointment;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityOpenGesturePwd;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityPurchaseCombo;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivitySecuritySetting;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivitySettings;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;
import com.braratra.creater.smartoffice.tenant.data.LLDeviceInfo;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusProduct;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.LoginUtils;
import com.braratra.creater.smartoffice.tenant.utils.PrefsHelper;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;
import com.braratra.creater.smartoffice.tenant.widget.LLSwitchButton;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Collections;

import backend.Backend;
import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs of start, login and account (J1..J11). */
public class StartAndAccountJobsTest extends JobTest {

    /** J1: the launcher sends a logged-out user to the guide, whose login button opens the login screen. */
    @Test
    public void firstRunGuideLeadsToLogin() {
        // With no session set up, the loading screen is expected to route to the guide, not the
        // main screen.
        open(LLActivityLoading.class);
        Intent guide = waitForStart(ActivityLoginGuide.class);

        ActivityLoginGuide guideScreen = open(ActivityLoginGuide.class, guide);
        click(guideScreen.findViewById(R.id.btn_login));
        Intent login = waitForStart(LLActivityLogin.class);
        // The default false makes the assertion fail if the guide starts the login screen without
        // setting the loginClick extra.
        assertTrue(login.getBooleanExtra("loginClick", false));
    }

    /** J2: mobile and password log in through the RSA-encrypted request; the session is kept. */
    @Test
    public void logInWithMobileAndPassword() {
        LLActivityLogin login = open(LLActivityLogin.class);
        ((LLEditText) login.findViewById(R.id.activity_login_phonenum)).setText("13800000001");
        ((LLEditText) login.findViewById(R.id.activity_login_pwd)).setText("123456");
        // The login goes through the Backend, so the test polls for the session instead of
        // asserting right after the click.
        click(login.findViewById(R.id.btn_login_account));

        waitFor("the session", () -> LoginUtils.isLoggedIn(RuntimeEnvironment.getApplication()));
        // The stored account is the mobile typed above, which shows the user record came from this
        // login.
        assertEquals("13800000001", LLUserDataEngine.getInstance().getUser().getAccount());
    }

    /** J3: the code tab sends an SMS code, counts down, and logs in with the code. */
    @Test
    public void logInWithMobileAndSmsCode() {
        LLActivityLogin login = open(LLActivityLogin.class);
        // The SMS tab is an included layout, and the same window also holds other fields with ids
        // such as et_verify_code. Looking views up inside the tab makes each id resolve to the
        // tab's own view.
        View tab = login.findViewById(R.id.include_login_verify);
        text(tab, R.id.et_login_mobile, "13800000002");
        click(tab.findViewById(R.id.tv_login_verify_code));
        // lastSmsCode stays null until a code is issued for this mobile, so a non-null value shows
        // the request reached the Backend.
        waitFor("the SMS code", () -> Backend.lastSmsCode("13800000002") != null);
        // The code button disabling itself is taken as the sign that the countdown is running.
        waitFor("the countdown", () -> !tab.findViewById(R.id.tv_login_verify_code).isEnabled());

        // A code other than the issued one is tried first, to check the refusal path before the
        // real code.
        text(tab, R.id.et_verify_code, "1234567");
        click(tab.findViewById(R.id.btn_login_verify));
        waitFor("the refusal", () -> "Wrong verification code".equals(lastToast()));
        assertFalse(LoginUtils.isLoggedIn(login));

        // The code is read back only now; the wrong attempt before it did not stop this code from
        // logging in.
        text(tab, R.id.et_verify_code, Backend.lastSmsCode("13800000002"));
        click(tab.findViewById(R.id.btn_login_verify));
        waitFor("the session", () -> LoginUtils.isLoggedIn(RuntimeEnvironment.getApplication()));
        assertEquals("13800000002", LLUserDataEngine.getInstance().getUser().getAccount());
        // A successful code login closes the login screen itself.
        assertTrue(login.isFinishing());
    }

    /** J4: join us, register a new mobile with its SMS code, and go on to buy the membership combo. */
    @Test
    public void joinWithSmsCodeLeadsToBuyingMembership() {
        ActivityJoinUs join = open(ActivityJoinUs.class);
        // Clicking before btn_next is visible would tap a hidden button, so the test waits until
        // the join screen has loaded its product.
        waitFor("the product", () -> join.findViewById(R.id.btn_next).getVisibility() == View.VISIBLE);
        click(join.findViewById(R.id.btn_next));
        Intent next = waitForStart(LLActivityLogin.class);

        LLActivityLogin register = open(LLActivityLogin.class, next);
        // The register fields sit outside the SMS tab, so they are found from the whole decor
        // view.
        text(register.getWindow().getDecorView(), R.id.et_register_mobile, "13900000009");
        click(register.findViewById(R.id.tv_register_verify_code));
        waitFor("the SMS code", () -> Backend.lastSmsCode("13900000009") != null);
        text(register.getWindow().getDecorView(), R.id.et_verify_code, Backend.lastSmsCode("13900000009"));
        click(register.findViewById(R.id.btn_register));

        Intent buy = waitForStart(ActivityPurchaseCombo.class);
        // The purchase screen receives, as a Serializable extra, the CampusProduct picked on the
        // join screen; its id is 1.
        assertEquals("1", ((CampusProduct) buy.getSerializableExtra("purchaseProduct")).getCampusProductId());
        // Registering through join-us stores the new user in the Backend with vipLevel
        // NORMAL_MEMBER.
        assertEquals("NORMAL_MEMBER", Backend.find("users", "account", "13900000009").get("vipLevel").getAsString());
        assertEquals("13900000009", LLUserDataEngine.getInstance().getUser().getAccount());
    }

    /** J4: the title's enterprise-code button registers with a code: a wrong one is refused, a right one asks to join, and the new account logs in with an SMS code. */
    @Test
    public void joinWithEnterpriseCodeAsksTheAgreementAdmin() {
        ActivityJoinUs join = open(ActivityJoinUs.class);
        // btn_right opens the register form with the enterprise-code field shown, which the
        // assertion below checks.
        click(join.findViewById(R.id.btn_right));
        LLActivityLogin register = open(LLActivityLogin.class, waitForStart(LLActivityLogin.class));
        View form = register.getWindow().getDecorView();
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_ep_code_wrapper).getVisibility());

        text(form, R.id.et_register_mobile, "13900000010");
        click(form.findViewById(R.id.tv_register_verify_code));
        waitFor("the SMS code", () -> Backend.lastSmsCode("13900000010") != null);
        text(form, R.id.et_verify_code, Backend.lastSmsCode("13900000010"));
        // The Backend does not accept NOPE99 as an enterprise code, so registration is refused
        // with a toast containing "not valid".
        text(form, R.id.et_q_code, "NOPE99");
        click(form.findViewById(R.id.btn_register));
        waitFor("the refusal", () -> lastToast() != null && lastToast().contains("not valid"));

        // ACME01 is accepted and links the request to agreement 1, as asserted below.
        text(form, R.id.et_q_code, "ACME01");
        click(form.findViewById(R.id.btn_register));
        // Waiting for the agreementUsers row keeps the snapshot from being read before the write
        // lands.
        waitFor("the join request", () -> Backend.find("agreementUsers", "mobile", "13900000010") != null);
        JsonObject request = Backend.find("agreementUsers", "mobile", "13900000010");
        // The request is only recorded as pending; nothing here grants it.
        assertEquals("PENDING", request.get("status").getAsString());
        assertEquals(1, request.get("agreementId").getAsInt());
        // After registering, the same window switches to the login form, prefilled with the
        // registered mobile.
        waitFor("the login form", () -> form.findViewById(R.id.include_login_verify) != null);
        assertEquals("13900000010", ((LLEditText) form.findViewById(R.id.et_login_mobile)).getContent());

        // The registration code is kept because lastSmsCode is already non-null for this mobile. A
        // plain null check could not tell when the new login code arrives.
        String used = Backend.lastSmsCode("13900000010");
        View tab = form.findViewById(R.id.include_login_verify);
        click(tab.findViewById(R.id.tv_login_verify_code));
        // Waits for a code different from the stored one, which is the code this click requested.
        waitFor("the login code", () -> !used.equals(Backend.lastSmsCode("13900000010")));
        text(tab, R.id.et_verify_code, Backend.lastSmsCode("13900000010"));
        click(tab.findViewById(R.id.btn_login_verify));
        waitFor("the log-in", () -> "13900000010".equals(LLUserDataEngine.getInstance().getUser().getAccount()));
    }

    /** J6: forgetting the password resets it with an SMS code; mismatched new passwords are refused. */
    @Test
    public void resetForgottenPassword() {
        LLActivityLogin login = open(LLActivityLogin.class);
        // The mobile is typed before "forget" so the reset screen receives it as accountMobile.
        text(login.getWindow().getDecorView(), R.id.activity_login_phonenum, "13800000002");
        click(login.findViewById(R.id.phone_login_forget));
        Intent find = waitForStart(ActivityFindPwd.class);
        assertEquals("13800000002", find.getStringExtra("accountMobile"));

        ActivityFindPwd reset = open(ActivityFindPwd.class, find);
        View form = reset.getWindow().getDecorView();
        click(form.findViewById(R.id.tv_get_verify_code));
        waitFor("the SMS code", () -> Backend.lastSmsCode("13800000002") != null);
        text(form, R.id.et_verify_code, Backend.lastSmsCode("13800000002"));
        text(form, R.id.et_new_pwd, "654321");
        text(form, R.id.et_new_pwd_again, "654322");
        click(form.findViewById(R.id.btn_submit));
        // A mismatch is caught on the screen before any request is sent, so the toast is checked
        // without waiting.
        assertEquals(reset.getString(R.string.toast_different_new_pwd), lastToast());

        text(form, R.id.et_new_pwd_again, "654321");
        click(form.findViewById(R.id.btn_submit));
        // Success shows a DialogConfirmInfomation; confirming it finishes the screen and returns
        // the mobile to the caller.
        waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof DialogConfirmInfomation);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        assertTrue(reset.isFinishing());
        assertEquals("13800000002", shadowOf(reset).getResultIntent().getStringExtra("accountMobile"));
        // The Backend keeps passwords as md5 in the internal _pwd field, so the expected value is
        // hashed with the app's LLUtils.md5.
        assertEquals(LLUtils.md5("654321"), Backend.find("users", "account", "13800000002").get("_pwd").getAsString());
    }

    /** J7: completing the registration info needs a nickname and saves it with the enterprise code. */
    @Test
    public void completeRegistrationInfo() {
        loginAs("13800000003");
        // The userId extra names the same user 3 that Backend.find reads after the save.
        ActivityPerfectInfo info = open(ActivityPerfectInfo.class, new Intent().putExtra("userId", "3"));
        View form = info.getWindow().getDecorView();
        click(form.findViewById(R.id.btn_ok));
        // An empty nickname is refused at once with toast_nick_name, so no wait is needed.
        assertEquals(info.getString(R.string.toast_nick_name), lastToast());

        text(form, R.id.et_nick_name, "Carol W");
        text(form, R.id.et_q_code, "ACME01");
        click(form.findViewById(R.id.btn_ok));
        waitFor("the screen to close", info::isFinishing);
        JsonObject carol = Backend.find("users", "userId", "3");
        assertEquals("Carol W", carol.get("userName").getAsString());
        assertEquals("ACME01", carol.get("epCode").getAsString());
    }

    /** J5: a WeChat sign-in of an unbound account binds a mobile with an SMS code; the next one logs straight in. */
    @Test
    public void logInWithWechatAfterBindingMobile() {
        LLActivityLogin login = open(LLActivityLogin.class);
        click(login.findViewById(R.id.iv_qq_login));
        // No QQ client is installed in the shadow package manager, so the QQ button only shows a
        // toast.
        assertEquals(login.getString(R.string.txt_qq_client_inavailable), lastToast());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering a package named com.tencent.mm in the shadow package manager makes the app
        // see WeChat as installed.
        shadowOf(login.getPackageManager()).installPackage(wechat);
        click(login.findViewById(R.id.iv_wechat_login));
        Intent toBind = waitForStart(ActivityBindMobile.class);
        // This account has no bound mobile yet, so the sign-in leads to the bind screen and passes
        // the user name it produced.
        assertEquals("wx", toBind.getStringExtra("userName"));

        ActivityBindMobile bind = open(ActivityBindMobile.class, toBind);
        View form = bind.getWindow().getDecorView();
        text(form, R.id.et_bind_mobile, "13800000002");
        click(form.findViewById(R.id.tv_bind_verify_code));
        waitFor("the SMS code", () -> Backend.lastSmsCode("13800000002") != null);
        text(form, R.id.et_verify_code, Backend.lastSmsCode("13800000002"));
        click(form.findViewById(R.id.tv_submit));
        waitFor("the binding", bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // Binding writes the WeChat open id into the user's internal _wxOpenId field.
        assertTrue(Backend.find("users", "account", "13800000002").has("_wxOpenId"));
        // The two screens were opened separately, so the bind result is handed to the login screen
        // by hand. The login screen then fills in the bound mobile, as asserted next.
        shadowOf(login).receiveResult(toBind, Activity.RESULT_OK, shadowOf(bind).getResultIntent());
        assertEquals("13800000002", ((LLEditText) login.findViewById(R.id.activity_login_phonenum)).getText().toString());

        // The second WeChat sign-in finds the bound account and logs straight in, with no bind
        // screen.
        click(login.findViewById(R.id.iv_wechat_login));
        waitFor("the session", () -> LoginUtils.isLoggedIn(RuntimeEnvironment.getApplication()));
        assertEquals("13800000002", LLUserDataEngine.getInstance().getUser().getAccount());
    }

    /** J8: a screen syncs the device with its push id; coming back from the background refreshes the user. */
    @Test
    public void sessionKeepsDeviceAndUserInSync() {
        Application app = RuntimeEnvironment.getApplication();
        loginAs("13800000001");
        // A controller is used instead of open so the test can later drive pause, stop, restart
        // and resume on this same screen.
        ActivityController<ActivityTenant> main = Robolectric.buildActivity(ActivityTenant.class,
                new Intent(app, ActivityTenant.class)).setup();
        // Device sync sets a preference flag keyed by the md5 of "deviceHasSynced" joined to the
        // http API base URL. The wait ends when that flag becomes true.
        waitFor("the device sync", () -> PrefsHelper.getBoolean(app, LLUtils.md5("deviceHasSyncedhttp://api.tenant.example:82/consumer/")));
        JsonObject device = Backend.find("devices", "deviceId", LLDeviceInfo.getVirturalDeviceID());
        // The device row must carry the JPush registration id the app reads, and belong to user 1,
        // the account logged in above.
        assertEquals(JPushInterface.getRegistrationID(app), device.get("pushToken").getAsString());
        assertEquals(1, device.get("userId").getAsInt());

        // The cached name is overwritten locally, so a refresh from the Backend shows up as the
        // name changing back.
        LLUserDataEngine.getInstance().getUser().setUserName("Stale name");
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        // The shadow ActivityManager now reports the app's process as background, so stopping the
        // screen looks like the app leaving the foreground.
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
        main.pause().stop();
        // Two seconds of main-looper time let delayed work run. The name is still stale
        // afterwards, so going to the background alone does not refresh the user.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Stale name", LLUserDataEngine.getInstance().getUser().getUserName());

        // Marking the process foreground before the restart makes the return count as coming back
        // from the background, which brings the refresh.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        main.restart().resume();
        waitFor("the user refresh", () -> "Alice Chen".equals(LLUserDataEngine.getInstance().getUser().getUserName()));
    }

    /** J8 (session gate): a session the stand-in no longer knows (it restarted) logs the user out and brings back the main screen with the reason. */
    @Test
    public void unknownSessionLogsOut() {
        loginAs("13800000001");
        // Backend.reset drops all sessions, so the token from loginAs is unknown to the Backend
        // while the app still holds it.
        Backend.reset();
        // This screen sends the stale token when it requests data, and the Backend rejects it.
        open(ActivityMyAppointment.class);
        Intent back = waitForStart(ActivityTenant.class);
        assertEquals("Your session has expired, please log in again", back.getStringExtra("loginBack"));
        assertFalse(LoginUtils.isLoggedIn(RuntimeEnvironment.getApplication()));
    }

    /** J9: logging out from the settings ends the session; the next login screen offers the same account. */
    @Test
    public void logOutFromSettings() {
        loginAs("13800000001");
        ActivitySettings settings = open(ActivitySettings.class);
        click(settings.findViewById(R.id.tv_logout));
        // Logout first asks for confirmation; tv_positive_op on the newest dialog confirms it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive_op));
        waitFor("the logout", settings::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertFalse(LoginUtils.isLoggedIn(settings));

        LLActivityLogin login = open(LLActivityLogin.class);
        // After logout, the login screen prefills the account that was just logged out.
        assertEquals("13800000001", ((LLEditText) login.findViewById(R.id.activity_login_phonenum)).getContent());
    }

    /** J10: a gesture of 4+ dots drawn twice is set; at start the lock counts misses and lets the right one in. */
    @Test
    public void gestureLockSetThenAskedAtStart() {
        loginAs("13800000001");
        ActivityGesturePwd set = open(ActivityGesturePwd.class);
        TextView message = set.findViewById(R.id.tv_gesture_msg);
        // Three dots are fewer than the four needed, so this drawing is not kept and the next one
        // becomes the first pattern.
        draw(set, 0, 1, 2);
        draw(set, 0, 1, 2, 5);
        assertEquals(set.getString(R.string.txt_draw_unlock_pic_again), message.getText().toString());
        // A different four-dot drawing as the confirmation is refused with txt_different_last, and
        // the first pattern is kept.
        draw(set, 0, 3, 6, 7);
        assertEquals(set.getString(R.string.txt_different_last), message.getText().toString());
        // Repeating the first pattern confirms it and finishes the screen.
        draw(set, 0, 1, 2, 5);
        assertTrue(set.isFinishing());
        assertEquals(set.getString(R.string.txt_gesture_setting_success), lastToast());

        open(LLActivityLoading.class);
        Intent lock = waitForStart(ActivityOpenGesturePwd.class);
        ActivityOpenGesturePwd unlock = open(ActivityOpenGesturePwd.class, lock);
        // The back key does not close the start-up lock.
        unlock.onBackPressed();
        assertFalse(unlock.isFinishing());
        draw(unlock, 0, 1, 2, 4);
        // One miss out of five allowed leaves 4 attempts, the number formatted into
        // txt_gesture_pwd_error.
        assertEquals(unlock.getString(R.string.txt_gesture_pwd_error, 4),
                ((TextView) unlock.findViewById(R.id.tv_pwd_error)).getText().toString());
        draw(unlock, 0, 1, 2, 5);
        waitForStart(ActivityTenant.class);
        assertTrue(unlock.isFinishing());
    }

    /** J10: from the security settings the lock is turned off after the gesture is checked, and reset leads to a new drawing. */
    @Test
    public void gestureLockToggledAndResetFromSecuritySettings() {
        Application app = RuntimeEnvironment.getApplication();
        loginAs("13800000001");
        // The pattern 0125 is stored directly under the per-user md5 key, matching the dots 0, 1,
        // 2, 5 that draw enters below.
        PrefsHelper.putString(app, LLUtils.md5WithUserId("gesturePwd"), "0125");
        PrefsHelper.putBoolean(app, LLUtils.md5WithUserId("isOpenGesturePwd"), true);
        ActivityController<ActivitySecuritySetting> security = Robolectric.buildActivity(ActivitySecuritySetting.class,
                new Intent(app, ActivitySecuritySetting.class)).setup();
        LLSwitchButton lockSwitch = security.get().findViewById(R.id.btn_switch);
        assertTrue(lockSwitch.isChecked());

        click(lockSwitch);
        Intent check = waitForStart(ActivityOpenGesturePwd.class);
        // The security screen is paused while the check screen runs, as it would be when another
        // activity starts over it.
        security.pause();
        ActivityOpenGesturePwd verify = open(ActivityOpenGesturePwd.class, check);
        draw(verify, 0, 1, 2, 5);
        assertTrue(verify.isFinishing());
        // The result goes to the security screen by hand, since the two were opened separately.
        // The switch only turns off once this result arrives.
        shadowOf(security.get()).receiveResult(check, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        security.resume();
        assertFalse(lockSwitch.isChecked());
        assertFalse(PrefsHelper.getBoolean(app, LLUtils.md5WithUserId("isOpenGesturePwd")));

        click(security.get().findViewById(R.id.tv_reset_gesture_pwd));
        Intent reset = waitForStart(ActivityOpenGesturePwd.class);
        // Reset also checks the current pattern first, and only then leads to ActivityGesturePwd
        // for a new drawing.
        draw(open(ActivityOpenGesturePwd.class, reset), 0, 1, 2, 5);
        waitForStart(ActivityGesturePwd.class);
    }

    /** J10: five wrong gestures at start log the user out, forget the gesture and open the login screen. */
    @Test
    public void fiveWrongGesturesLogOut() {
        Application app = RuntimeEnvironment.getApplication();
        loginAs("13800000001");
        String gestureKey = LLUtils.md5WithUserId("gesturePwd");
        PrefsHelper.putString(app, gestureKey, "0125");
        PrefsHelper.putBoolean(app, LLUtils.md5WithUserId("isOpenGesturePwd"), true);
        // isFromLoading marks the lock as the start-up check, the case where running out of
        // attempts logs the user out.
        ActivityOpenGesturePwd unlock = open(ActivityOpenGesturePwd.class, new Intent().putExtra("isFromLoading", true));
        for (int i = 0; i < 5; i++) {
            // The dots 8, 7, 6, 3 never match 0125, so each pass is a miss; after the fifth, a
            // confirm dialog appears.
            draw(unlock, 8, 7, 6, 3);
        }
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        Intent login = waitForStart(LLActivityLogin.class);
        assertTrue(login.getBooleanExtra("gesturePwd", false));
        assertFalse(LoginUtils.isLoggedIn(app));
        assertEquals("", PrefsHelper.getString(app, gestureKey));
    }

    /** J11: accepting the membership agreement (the main screen's CompleteListener) is recorded and confirmed. */
    @Test
    public void acceptMembershipAgreement() {
        loginAs("13800000003");
        ActivityTenant main = open(ActivityTenant.class);
        // onConfirm is called directly, standing in for the CompleteListener callback, instead of
        // tapping through a dialog.
        main.onConfirm();
        waitFor("the confirmation", () -> "Thank you for accepting the membership agreement".equals(lastToast()));
        // The agreement is stored on the user as the text "1".
        assertEquals("1", Backend.find("users", "userId", "3").get("agreeMemberShip").getAsString());
    }

    /** Draws a pattern on the screen's gesture pad: the dots 0..8 row by row, then lifts the finger. */
    private static void draw(Activity screen, int... dots) {
        ViewGroup wrapper = screen.findViewById(R.id.ll_nine_wrapper);
        // The pad is taken to be the last child of ll_nine_wrapper.
        View pad = wrapper.getChildAt(wrapper.getChildCount() - 1);
        // The 3x3 grid is a centred square whose side is min(width, height), and cell is one third
        // of that side. For example, a 300x360 pad gives cell 100, a horizontal margin of 0 and a
        // vertical margin of 30.
        float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        // A pad that is not laid out has size 0, which would put every dot at the same point.
        assertTrue("the pad is laid out", cell > 0);
        float x = 0;
        float y = 0;
        for (int i = 0; i < dots.length; i++) {
            // Dot d sits at column d % 3 and row d / 3. On the 300x360 pad, dot 5 is at x = 0 +
            // 200 + 50 = 250 and y = 30 + 100 + 50 = 180.
            x = (pad.getWidth() - cell * 3) / 2 + cell * (dots[i] % 3) + cell / 2;
            y = (pad.getHeight() - cell * 3) / 2 + cell * (dots[i] / 3) + cell / 2;
            // The first dot is sent as ACTION_DOWN and each later dot as ACTION_MOVE, all with
            // event time 0 and meta state 0.
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Lifting at the last point ends the drawing. With no dots, only an UP at (0, 0) is sent.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs the work the pad posted after the gesture, so callers can
        // assert right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The id must exist under root and be an LLEditText; otherwise the call fails with a
     * NullPointerException or a ClassCastException.
     */
    private static void text(View root, int id, String value) {
        ((LLEditText) root.findViewById(id)).setText(value);
    }
}
