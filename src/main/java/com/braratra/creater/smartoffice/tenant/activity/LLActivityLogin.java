/*
 * Runs a phone login and registration screen that shows one of two layouts, chosen once from the
 * loginClick intent extra: login, with verify-code and password tabs plus WeChat, QQ and
 * enterprise-code entries, or registration. Every network call goes through sendRequest with a
 * numeric id, and onRequestSuccess and onRequestError route each answer back by that id. A login
 * is therefore a chain: a public-key request (1172 or 1173), then an RSA-encrypted login (1003 or
 * 1174) whose user data navigateAfterLogin saves and acts on. Third-party sign-in runs through the
 * ShareSDK callbacks, the main-looper handler and a binding check (1185). Flags such as
 * fromLoginClick and fromEpCode, registerLayout and the shared countdown timer carry state between
 * these steps. Child screens report back through onActivityResult with request codes 99, 105, 166
 * and 179.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityOpenGesturePwd;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityPurchaseCombo;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmYesOrNot;
import com.braratra.creater.smartoffice.tenant.base.DialogWithViewPager;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLDeviceInfo;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusProduct;
import com.braratra.creater.smartoffice.tenant.data.vo.LLCheckVersionResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.LLClientVersion;
import com.braratra.creater.smartoffice.tenant.data.vo.LLLoginUserResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.LLUserData;
import com.braratra.creater.smartoffice.tenant.data.vo.LoginPublicKey;
import com.braratra.creater.smartoffice.tenant.data.vo.LoginPublicKeyResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.PlatFormData;
import com.braratra.creater.smartoffice.tenant.data.vo.UserBindingData;
import com.braratra.creater.smartoffice.tenant.data.vo.UserBindingResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.Logger;
import com.braratra.creater.smartoffice.tenant.utils.MobileValidator;
import com.braratra.creater.smartoffice.tenant.utils.PrefsHelper;
import com.braratra.creater.smartoffice.tenant.utils.RsaEncryptor;
import com.braratra.creater.smartoffice.tenant.utils.SoftKeyboardResizer;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;
import com.mob.MobSDK;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LLActivityLogin extends LLActivityBase implements Handler.Callback, TextWatcher, View.OnClickListener, PlatformActionListener {

    /**
     * Set by LLActivityLogin$$ViewBinder.bind; initViews reads both bound fields, so binding must
     * already have happened when it runs.
     */
    @Bind(R.id.iv_login_bg)
    ImageView mIvLoginBg;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    /**
     * Login-mode fields: showLoginLayout looks them up, so they stay null in register mode.
     */
    LLEditText accountPhone;
    LLEditText verifyMobile;
    /**
     * Register-mode views, looked up only by applyLoginIntent when loginClick is true; code that
     * can run in either mode checks registerLayout before it touches them.
     */
    private LLEditText registerMobile;
    private LLEditText registerVerifyCode;
    private LLEditText passwordEdit;
    private LLEditText epCodeEdit;
    private LLEditText verifyCode;
    /**
     * Built lazily by initEpCodeDialog on the first help click or first tip, then reused.
     */
    private DialogWithViewPager epCodeDialog;
    private TextView registerButton;
    private ImageView passwordToggle;
    private TextView loginVerifyCodeButton;
    private TextView registerVerifyCodeButton;
    private TextView codeLoginTab;
    private TextView accountLoginTab;
    /**
     * One timer serves both verify-code buttons; it is created on the first successful SMS request
     * and reused after that.
     */
    private VerifyCodeTimer countDownTimer;
    private RelativeLayout epCodeWrapper;
    private View accountLoginLayout;
    /**
     * Underline under the two login tabs; initTabCursor sizes it and animateTabTo moves it.
     */
    private View cursor;
    private View verifyLoginLayout;
    private View registerLayout;
    private TextView epCodeTip;

    /**
     * True while the password is shown in clear text; togglePasswordVisibility flips it only after
     * it has used the old value.
     */
    private boolean passwordVisible;
    /**
     * Runs on the main looper with this activity as callback, so handleMessage can touch views
     * whatever thread posted the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), this);
    /**
     * Half the screen width; the cursor moves by tabWidth times the tab index.
     */
    private int tabWidth;
    /**
     * 0 means the verify-code tab and 1 the password tab, which matches the animateTabTo calls in
     * onClick.
     */
    private int tabIndex = 0;
    /**
     * Register mode with the enterprise-code field shown; fromEpLogin being true forces this to
     * true as well.
     */
    private boolean fromEpCode;
    private boolean fromEpLogin;
    /**
     * Set once the version reply has been parsed; it is passed to the bind-mobile screen as
     * isVersion.
     */
    private boolean versionChecked;
    /**
     * Copy of the loginClick extra: true means register layout, and after login it sends the user
     * to the VIP check.
     */
    private boolean fromLoginClick;
    /**
     * Set by result 166; onBackPressed then answers RESULT_OK to the caller.
     */
    private boolean needsRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view must be set before initViews, which looks up views and view stubs
        // inside it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();
    }

    private void initViews() {
        // The background is given a 25:16 frame; on a 1080 px wide screen the height is 1080 * 16
        // / 25 = 691 after integer division.
        int screenWidth = LLUtils.getScreenWidth(this);
        FrameLayout.LayoutParams psParams = new FrameLayout.LayoutParams(screenWidth, screenWidth * 16 / 25);
        mIvLoginBg.setLayoutParams(psParams);
        findViewById(R.id.iv_back).setOnClickListener(this);
        // Chooses login or register mode and inflates the matching stub before anything else uses
        // those views.
        applyLoginIntent(getIntent());
        // From KitKat on, the keyboard resizer is attached and the back button's top margin is set
        // to the status-bar height, so the button starts below the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SoftKeyboardResizer.attach(this);
            int statusBarHeight = LLUtils.getStatusBarHeight(this);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mIvBack.getLayoutParams();
            lp.topMargin = statusBarHeight;
        }
        // The reply, request id 1094, is routed to handleVersionCheck.
        requestVersion();
    }

    private ClickableSpan createLinkSpan(final String url, final String title) {
        // Each link span carries this activity, the page address and the title shown for it.
        return new LoginLinkSpan(this, url, title);
    }

    @Override
    protected boolean isSwipeEnabled() {
        // Swiping is allowed only in register mode, where loginClick is true.
        Intent intent = getIntent();
        return intent.getBooleanExtra("loginClick", false);
    }

    private void requestVersion() {
        sendRequest(1094, "https://member.office-app.example:8443/consumer/system/version/v1", new ArrayList<NameValuePair>());
    }

    private void applyLoginIntent(Intent intent) {
        // Without the extra this defaults to false, which gives the login layout.
        fromLoginClick = intent.getBooleanExtra("loginClick", false);
        if (!fromLoginClick) {
            showLoginLayout();
        } else {
            // A ViewStub can be inflated only once, so this branch runs at most once for each
            // activity instance.
            registerLayout = ((ViewStub) findViewById(R.id.vs_register)).inflate();
            registerMobile = (LLEditText) registerLayout.findViewById(R.id.et_register_mobile);
            registerVerifyCode = (LLEditText) registerLayout.findViewById(R.id.et_verify_code);
            registerVerifyCodeButton = (TextView) registerLayout.findViewById(R.id.tv_register_verify_code);
            epCodeEdit = (LLEditText) registerLayout.findViewById(R.id.et_q_code);
            epCodeWrapper = (RelativeLayout) registerLayout.findViewById(R.id.rl_ep_code_wrapper);
            epCodeTip = (TextView) registerLayout.findViewById(R.id.tv_input_ep_code);
            registerButton = (TextView) registerLayout.findViewById(R.id.btn_register);
            TextView userAgreement = (TextView) registerLayout.findViewById(R.id.tv_user_agreement);
            // Caps the mobile at 11 digits and brings up the number keypad.
            registerMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            registerMobile.setInputType(InputType.TYPE_CLASS_NUMBER);
            registerVerifyCode.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The verify code is the last field, so the keyboard shows Done instead of Next.
            registerVerifyCode.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
            // fromEpLogin is set only by the enterprise-code button in onClick, and it implies
            // fromEpCode.
            if (intent.getBooleanExtra("fromEpLogin", false)) {
                fromEpCode = fromEpLogin = true;
            } else {
                fromEpCode = intent.getBooleanExtra("fromEpCode", false);
            }
            // With an enterprise code, the code field gets focus and the button submits the
            // registration directly; otherwise it reads "next" and submitRegister takes the
            // code-login path.
            if (fromEpCode) {
                epCodeTip.setVisibility(View.VISIBLE);
                epCodeWrapper.setVisibility(View.VISIBLE);
                epCodeEdit.requestFocus();
                registerButton.setText(getString(R.string.btn_register));
            } else {
                registerMobile.requestFocus();
                registerButton.setText(getString(R.string.btn_next));
            }
            registerButton.setOnClickListener(this);
            registerLayout.findViewById(R.id.iv_question).setOnClickListener(this);
            registerLayout.findViewById(R.id.rl_ep_code_wrapper).setOnClickListener(this);
            registerVerifyCodeButton.setOnClickListener(this);
            setUserAgreementLinks(userAgreement);
        }
    }

    private void showLoginLayout() {
        // Both tab layouts live inside this stub; once inflated the stub is gone, so this must run
        // at most once per activity.
        View loadingView = ((ViewStub) findViewById(R.id.vs_login)).inflate();
        cursor = loadingView.findViewById(R.id.login_cursor);
        verifyLoginLayout = loadingView.findViewById(R.id.include_login_verify);
        accountLoginLayout = loadingView.findViewById(R.id.include_login_account);
        codeLoginTab = (TextView) loadingView.findViewById(R.id.tv_code_login);
        accountLoginTab = (TextView) loadingView.findViewById(R.id.tv_account_login);
        accountPhone = (LLEditText) accountLoginLayout.findViewById(R.id.activity_login_phonenum);
        passwordEdit = (LLEditText) accountLoginLayout.findViewById(R.id.activity_login_pwd);
        passwordToggle = (ImageView) accountLoginLayout.findViewById(R.id.iv_key);
        verifyMobile = (LLEditText) verifyLoginLayout.findViewById(R.id.et_login_mobile);
        verifyCode = (LLEditText) verifyLoginLayout.findViewById(R.id.et_verify_code);
        loginVerifyCodeButton = (TextView) verifyLoginLayout.findViewById(R.id.tv_login_verify_code);
        // Mobile fields take at most 11 digits and the password at most 16 characters, masked by
        // default.
        accountPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        accountPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        passwordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // verifyMobile asks for focus last, so it ends up focused, which matches the code-login
        // tab that initTabCursor selects.
        accountPhone.requestFocus();
        verifyMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        verifyMobile.setInputType(InputType.TYPE_CLASS_NUMBER);
        verifyMobile.requestFocus();
        codeLoginTab.setOnClickListener(this);
        accountLoginTab.setOnClickListener(this);
        loginVerifyCodeButton.setOnClickListener(this);
        passwordToggle.setOnClickListener(this);
        verifyLoginLayout.setOnClickListener(this);
        accountLoginLayout.findViewById(R.id.btn_login_account).setOnClickListener(this);
        verifyLoginLayout.findViewById(R.id.btn_login_verify).setOnClickListener(this);
        loadingView.findViewById(R.id.iv_wechat_login).setOnClickListener(this);
        loadingView.findViewById(R.id.iv_qq_login).setOnClickListener(this);
        loadingView.findViewById(R.id.iv_qrcode_login).setOnClickListener(this);
        accountLoginLayout.findViewById(R.id.phone_login_forget).setOnClickListener(this);
        setRegAgreementLinks((TextView) verifyLoginLayout.findViewById(R.id.tv_reg_agreement));
        initTabCursor();
        // The saved account fills both mobile fields, and selection moves from the phone field to
        // the password field.
        SharedPreferences defaultSharedPreferences = PrefsHelper.getDefaultPrefs(this);
        String userAccount = defaultSharedPreferences.getString("user_account", "");
        if (!TextUtils.isEmpty(userAccount)) {
            accountPhone.setText(userAccount);
            accountPhone.setSelected(false);
            passwordEdit.setSelected(true);
            verifyMobile.setText(userAccount);
        }
    }

    private void setUserAgreementLinks(TextView textView) {
        String userAgreementTitle = getString(R.string.txt_user_agreement_tips);
        String userAgreement = getString(R.string.txt_user_agreement);
        String disclaimer = getString(R.string.txt_disclaimer);
        SpannableString spannableString = new SpannableString(userAgreementTitle + userAgreement + " & " + disclaimer);
        // Example: a title 10 characters long and an agreement 6 characters long give the span 10
        // to 16.
        int spanStart = userAgreementTitle.length();
        int spanEnd = spanStart + userAgreement.length();
        ClickableSpan linkSpan = createLinkSpan("https://member.office-app.example:8443/consumer/serviceDeal", getString(R.string.txt_title_user_agreement));
        spannableString.setSpan(linkSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        linkSpan = createLinkSpan("https://member.office-app.example:8443/consumer/disclaimer", disclaimer);
        // Adding 3 skips the " & " separator, so the disclaimer span covers exactly the disclaimer
        // text.
        spanStart = spanEnd + 3;
        spanEnd = spanStart + disclaimer.length();
        spannableString.setSpan(linkSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
    }

    private void setRegAgreementLinks(TextView tvRegAgreement) {
        String regAgreementTitle = getString(R.string.txt_reg_agreement_tip);
        String regAgreementContext = getString(R.string.txt_reg_agreement);
        String privacy = getString(R.string.txt_privacy);
        SpannableString regAgreement = new SpannableString(regAgreementTitle + regAgreementContext + "&" + privacy);
        int spanStart = regAgreementTitle.length();
        int spanEnd = spanStart + regAgreementContext.length();
        ClickableSpan regLinkSpan = createLinkSpan("https://member.office-app.example:8443/consumer/member/regiestAgreementContext", getString(R.string.txt_reg_agreement));
        // Each link leaves out the first and last character of its string. Example: title 5,
        // agreement 8 puts the agreement at 5 to 13 and the span at 6 to 12.
        regAgreement.setSpan(regLinkSpan, spanStart + 1, spanEnd - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        regLinkSpan = createLinkSpan("https://www.office-app.example/about/clause", privacy);
        // The single "&" sits at spanEnd, so the privacy text starts at spanEnd + 1. Starting at +
        // 2 and ending length - 2 later again leaves out its first and last character: privacy
        // length 6 after spanEnd 13 gives span 15 to 19.
        int spanStart1 = spanEnd + 2;
        int spanEnd1 = spanStart1 + privacy.length() - 2;
        regAgreement.setSpan(regLinkSpan, spanStart1, spanEnd1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRegAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvRegAgreement.setText(regAgreement);
    }

    private void initTabCursor() {
        // Example on a 1080 px screen: tabWidth 540, cursor 180 wide with a 180 left margin, so it
        // covers 180 to 360, centred under the first tab.
        tabWidth = LLUtils.getScreenWidth(this) / 2;
        int cursorWidth = tabWidth / 3;// 光标宽度
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(cursorWidth, getResources().getDimensionPixelSize(R.dimen.padding_3));
        lp.leftMargin = cursorWidth;
        cursor.setLayoutParams(lp);
        // The code-login tab starts selected, which matches tabIndex 0.
        codeLoginTab.setSelected(true);
    }

    private void openFindPwd() {
        Intent intent = new Intent(LLActivityLogin.this, ActivityFindPwd.class);
        intent.putExtra("accountMobile", accountPhone.getText().toString());
        // The find-password screen answers request code 105 with the mobile, which
        // onActivityResult puts into both mobile fields.
        startActivityForResult(intent, 105);
    }

    /**
     * Checks run in order: empty mobile, empty password, then the mobile format; the first that
     * fails shows its toast and stops. The request only fetches a public key; its reply (1172)
     * goes to loginWithPubkey, which sends the actual encrypted login.
     */
    private void loginByPassword(boolean forRegister) {// 密码登陆
        final String moblie = accountPhone.getText().toString().trim();
        final String pwd = passwordEdit.getText().toString().trim();

        if (TextUtils.isEmpty(moblie)) {
            showToast(getString(R.string.txt_phone_null_warning));
            return;
        } else if (TextUtils.isEmpty(pwd)) {
            showToast(getString(R.string.register_pwd_empty));
            return;
        }
        // 电话号码验证
        else if (!MobileValidator.isValidMobile(moblie)) {
            showToast(getString(R.string.txt_phone_error_warning));
            return;
        }
        showLoadingDialog();
        List<NameValuePair> nameValuePairList = new ArrayList<>();
        // forRegister is true from the button and false from the retry in onRequestError, so a
        // retry skips the extra progress text.
        if (forRegister) {
            showDialog(getString(R.string.txt_logining_tips));
        }
        sendRequest(1172, "https://member.office-app.example:8443/consumer/userIdentity/login/pubkey", nameValuePairList);
    }

    /**
     * Same checks as loginByPassword, but the key request uses id 1173, whose reply goes to
     * registerWithPubkey; that sends the encrypted verify-code login as 1174.
     */
    private void loginByVerifyCode(boolean forRegister) { //验证码登录
        final String moblie = verifyMobile.getText().toString().trim();
        final String verifyCodeValue = verifyCode.getText().toString().trim();

        if (TextUtils.isEmpty(moblie)) {
            showToast(getString(R.string.txt_phone_null_warning));
            return;
        } else if (TextUtils.isEmpty(verifyCodeValue)) {
            showToast(getString(R.string.txt_verify_code_empty_warnings));
            return;
        } else if (!MobileValidator.isValidMobile(moblie)) {// 电话号码验证
            showToast(getString(R.string.txt_phone_error_warning));
            return;
        }
        showLoadingDialog();
        List<NameValuePair> nameValuePairList = new ArrayList<>();
        if (forRegister) {
            showDialog(getString(R.string.txt_logining_tips));
        }
        sendRequest(1173, "https://member.office-app.example:8443/consumer/userIdentity/login/pubkey", nameValuePairList);
    }

    private void togglePasswordVisibility() {
        // The old passwordVisible value picks the new type: false switches to the visible
        // variation and true goes back to masking.
        passwordEdit.setInputType(passwordVisible ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD :
            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        passwordToggle.setSelected(!passwordToggle.isSelected());
        // The cursor is put back at the end of the text after the input type changes.
        passwordEdit.setSelection(passwordEdit.getText().length());
        passwordVisible = !passwordVisible;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The purchase screen (99) leads to the tenant screen whatever its result code, so it
            // is handled before the RESULT_OK check.
            case 99:
                dismissDialog();
                openTenantActivity();
                break;
            default:
                // Every other request code is ignored unless the child answered RESULT_OK with
                // data.
                if (resultCode == RESULT_OK && data != null) {
                    switch (requestCode) {
                        case 105:// 重置密码
                            String mobile = data.getStringExtra("accountMobile");
                            accountPhone.setText(mobile);
                            verifyMobile.setText(mobile);
                            break;
                        case 179:
                            // The bind screen answers the bound LLUserData; the enterprise-code login answers the mobile.
                            Object bound = data.getSerializableExtra("userData");
                            // Either way fillAccount shows the code-login layout and fills both
                            // mobile fields.
                            fillAccount(bound instanceof LLUserData ? ((LLUserData) bound).getAccount() : (String) bound);
                            break;
                        case 166:
                            // returnToLogin inflates the login stub, so this result needs the
                            // login layout not to have been inflated yet.
                            needsRefresh = true;
                            returnToLogin();
                            break;
                    }
                }
                break;
        }
    }

    private void openTenantActivity() {
        Intent intent = new Intent(LLActivityLogin.this, ActivityTenant.class);
        intent.putExtra("loginClick", true);
        // CLEAR_TOP removes activities above an existing ActivityTenant in the task, including
        // this one, instead of stacking a new copy above them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_still, R.anim.bottom_out);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String result) {
        super.onRequestSuccess(request, result);
        // Each reply is matched by the id given to sendRequest. 1003 and 1174 both finish in
        // handleLoginSuccess; ids with no case need no action here.
        switch (request.getRequestId()) {
            case 1003://密码登陆
                handleLoginSuccess(result);
                break;
            case 1094:
                handleVersionCheck(result);
                break;
            case 1126:
                dismissDialog();
                break;
            case 1185:
                handleThirdPartyBinding(result, (PlatformDb) request.getData());
                break;
            case 1022://获取短信验证码
                startCountDown(result);
                break;
            case 1023://在注册界面点击确定(携带了邀约码)
                handleRegisterSuccess(result);
                break;
            case 1172:
                loginWithPubkey(result);
                break;
            case 1173:
                registerWithPubkey(result);
                break;
            case 1174://验证码登陆
                handleLoginSuccess(result);
                break;
            default:
                break;
        }
    }

    /**
     * Request 1185 carries the PlatformDb as its data, so the platform identity is still available
     * when the binding check answers.
     */
    private void handleThirdPartyBinding(String result, PlatformDb db) {
        dismissDialog();
        UserBindingData bindingInfoResponse = new Gson().fromJson(result, UserBindingResponse.class).getResult();
        // An existing binding logs in directly with the returned user; a null user leaves the
        // screen as it is.
        if ("1".equals(bindingInfoResponse.getIsExist())) {
            LLUserData llUserData = bindingInfoResponse.getUserInfo();
            if (llUserData != null) {
                navigateAfterLogin(llUserData);
            }
        } else {
            // With no binding, the bind screen receives the platform identity and the bind address
            // for that platform, and answers request code 179 with the bound LLUserData.
            Intent intent = new Intent(LLActivityLogin.this, ActivityBindMobile.class);
            PlatFormData platFormData = new PlatFormData();
            platFormData.setOpenId(db.getUserId());
            platFormData.setNickName(db.getUserName());
            platFormData.setHeadImgUrl(db.getUserIcon());
            String thirdPlatform = db.getPlatformNname();
            // loginWithPlatform is only called with Wechat.NAME or QQ.NAME, so one of these
            // branches supplies userName and the bind address.
            if (Wechat.NAME.equals(thirdPlatform)) {
                intent.putExtra("userName", "wx");
                platFormData.setBindUrl("https://member.office-app.example:8443/consumer/userIdentity/bindingUserAccount");
            } else if (QQ.NAME.equals(thirdPlatform)) {
                intent.putExtra("userName", "qq");
                platFormData.setBindUrl("https://member.office-app.example:8443/consumer/userIdentity/bindingUserAccountQQ");
            }
            intent.putExtra("userData", platFormData);
            intent.putExtra("isVersion", versionChecked);
            startActivityForResult(intent, 179);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        showToast(getString(R.string.txt_authorization_success));
        showLoadingDialog();
        List<NameValuePair> nameValuePairList = new ArrayList<>();
        PlatformDb db = (PlatformDb) msg.obj;
        String thirdPlatform = db.getPlatformNname();
        nameValuePairList.add(new BasicNameValuePair("openId", db.getUserId()));
        String getUrl = "https://member.office-app.example:8443/consumer/";
        if (Wechat.NAME.equals(thirdPlatform)) {
            getUrl = getUrl + "userIdentity/checkUserIsBinding";
        } else if (QQ.NAME.equals(thirdPlatform)) {
            getUrl = getUrl + "userIdentity/checkUserIsBindingQQ";
        }
        sendRequest(new ApiRequest(1185, db), getUrl, nameValuePairList);
        // Returning false also lets Handler's own handleMessage run after this callback.
        return false;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
        // Only action code 8 is forwarded. The platform db is handed to the main-looper handler so
        // that handleMessage does the UI and network work.
        dismissDialog();
        if (i == 8) {
            Message message = new Message();
            message.arg2 = i;
            message.obj = platform.getDb();
            handler.sendMessage(message);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Removing the account means the next attempt authorizes from scratch.
        dismissDialog();
        platform.removeAccount(true);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        dismissDialog();
        platform.removeAccount(true);
    }

    private void loginWithPubkey(String response) {
        // The server's public key and time come from the 1172 reply. The fields are read again
        // here, not passed from loginByPassword, so edits made while the key was loading are used.
        LoginPublicKey loginPublicKey = new Gson().fromJson(response, LoginPublicKeyResponse.class).getResult();
        final String userAccount = accountPhone.getText().toString().trim();
        final String userPwd = passwordEdit.getText().toString().trim();
        HashMap<String, Object> map = new HashMap<>();
        map.put("account", userAccount);
        // Only the MD5 of the password goes into the payload, and then the whole JSON is
        // RSA-encrypted with the server key.
        map.put("password", LLUtils.md5(userPwd));
        map.put("time", loginPublicKey.getTime());
        // LoginStringMapToken supplies the Gson Type used to serialize the map.
        Type type = new LoginStringMapToken(this).getType();
        Gson gson = new Gson();
        String mapToString = gson.toJson(map, type);
        List<NameValuePair> nameValuePairList = new ArrayList<>();
        try {
            String encryptDate = RsaEncryptor.encryptWithPublicKey(mapToString, loginPublicKey.getPubkey());
            nameValuePairList.add(new BasicNameValuePair("data", encryptDate));
        } catch (Exception ex) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
        }
        // The encrypted payload travels as the single "data" parameter; the reply (1003) goes to
        // handleLoginSuccess.
        sendRequest(1003, "https://member.office-app.example:8443/consumer/userIdentity/login/sec/v1", nameValuePairList);
    }

    private void registerWithPubkey(String response) {
        // This handles 1173 replies from both code login and the non-enterprise register path, so
        // the source fields depend on which layout is showing.
        LoginPublicKey loginPublicKey = new Gson().fromJson(response, LoginPublicKeyResponse.class).getResult();
        final String phoneVerify;
        final String phoneMobile;
        // A visible register layout means submitRegister started the chain; otherwise the
        // code-login tab did.
        if (registerLayout != null && registerLayout.getVisibility() == View.VISIBLE) {
            phoneVerify = registerVerifyCode.getText().toString().trim();
            phoneMobile = registerMobile.getText().toString().trim();
        } else {
            phoneVerify = verifyCode.getText().toString().trim();
            phoneMobile = verifyMobile.getText().toString().trim();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("account", phoneMobile);
        map.put("verCode", phoneVerify);
        map.put("time", loginPublicKey.getTime());
        Type type = new LoginStringMapToken(this).getType();
        Gson gson = new Gson();
        String mapToString = gson.toJson(map, type);
        List<NameValuePair> nameValuePairList = new ArrayList<>();
        try {
            String encryptDate = RsaEncryptor.encryptWithPublicKey(mapToString, loginPublicKey.getPubkey());
            nameValuePairList.add(new BasicNameValuePair("data", encryptDate));
        } catch (Exception ex) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
        }
        // The reply (1174) goes to handleLoginSuccess, and errors are handled under 1174 in
        // onRequestError.
        sendRequest(1174, "https://member.office-app.example:8443/consumer/userIdentity/loginForVerCode", nameValuePairList);

    }

    private void handleVersionCheck(String response) {
        LLClientVersion clientVersion = new Gson().fromJson(response, LLCheckVersionResponse.class).getResult();
        boolean isNewVersion = clientVersion.isShow();
        // Marked as checked even when no update is offered.
        versionChecked = true;
        // An update is signalled only through a local broadcast carrying the version info; this
        // screen does nothing more with it.
        if (isNewVersion) {// 去更新
            Intent intent = new Intent();
            intent.setAction("com.braratra.creater.smartoffice.tenant.DOWNLOAD_NEW_APK_ACTION");
            intent.putExtra("newVersionInfo", clientVersion);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    //注册(携带了邀约码)
    private void handleRegisterSuccess(String response) {
        // Request 1023 is sent only when fromEpCode is true, so the false case has nothing to do
        // beyond closing the dialog.
        dismissDialog();
        if (fromEpCode) {
            LLUtils.showShortToast(this, getString(R.string.txt_join_success));
            // From the enterprise-code button, the mobile goes back as a String under "userData"
            // for request 179; otherwise the login layout is shown with that mobile filled in.
            if (fromEpLogin) {
                Intent intent = new Intent();
                intent.putExtra("userData", registerMobile.getContent());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                returnToLogin();
            }
        }
    }

    private void saveUser(LLUserData llUserData) {
        // The user and login token are stored before any later step reads the user from
        // LLUserDataEngine.
        LLUserDataEngine.getInstance().setUser(llUserData, llUserData.getLoginToken());
        if ("1".equals(llUserData.getIsSync())) {
            // The key is the MD5 of a fixed string, so the same preference entry is removed for
            // every user whose isSync is "1".
            String hasSyncedKey = LLUtils.md5("deviceHasSyncedhttp://member.office-app.example:82/consumer/");
            PrefsHelper.remove(LLActivityLogin.this, hasSyncedKey);
        }
    }

    private void submitRegister() {
        // The enterprise code is required only when fromEpCode is true; then come the mobile
        // (empty, then format) and the SMS code.
        final String verifyCode = epCodeEdit.getContent();
        final String inviteMobile = registerMobile.getContent();
        final String shopVerifyCode = registerVerifyCode.getContent();

        if (fromEpCode && TextUtils.isEmpty(verifyCode)) {
            showToast(getString(R.string.toast_empty_ep_code));
            return;
        } else if (TextUtils.isEmpty(inviteMobile)) {
            showToast(getString(R.string.txt_phone_null_warning));
            return;
        }

        // 电话号码验证
        else if (!MobileValidator.isValidMobile(inviteMobile)) {
            showToast(getString(R.string.txt_phone_error_warning));
            return;
        } else if (TextUtils.isEmpty(shopVerifyCode)) {
            showToast(getString(R.string.txt_verify_code_empty_warnings));
            return;
        }
        showLoadingDialog();
        List<NameValuePair> nameValuePairList = new ArrayList<>();
        // With an enterprise code, registration goes out as plain form fields on id 1023. Without
        // one, a 1173 key request starts the verify-code login chain, and registerWithPubkey reads
        // the register fields because that layout is visible.
        if (fromEpCode) {
            nameValuePairList.add(new BasicNameValuePair("epCode", verifyCode));
            nameValuePairList.add(new BasicNameValuePair("mobile", inviteMobile));
            nameValuePairList.add(new BasicNameValuePair("verCode", shopVerifyCode));
            sendRequest(1023, "https://member.office-app.example:8443/consumer/userIdentity/register/v2", nameValuePairList);
        } else {
            sendRequest(1173, "https://member.office-app.example:8443/consumer/userIdentity/login/pubkey", nameValuePairList);
        }
    }

    private void startCountDown(String result) {
        // 开启计时器
        dismissDialog();
        // Cancelling before a restart keeps a single countdown running when the code is requested
        // again.
        if (countDownTimer == null) {
            // 60 seconds with ticks every second.
            countDownTimer = new VerifyCodeTimer(60000, 1000);
        } else {
            countDownTimer.cancel();
        }
        countDownTimer.start();
    }

    /**
     * An inner class, so it reads the activity's current layouts at each tick instead of a button
     * chosen when it started.
     */
    class VerifyCodeTimer extends CountDownTimer {
        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The register button is used only while the register layout is inflated and visible;
            // otherwise the login button is updated.
            if (registerLayout != null && registerLayout.getVisibility() == View.VISIBLE) {
                registerVerifyCodeButton.setText(R.string.phone_verify);
                registerVerifyCodeButton.setEnabled(true);
            } else {
                loginVerifyCodeButton.setText(R.string.phone_verify);
                loginVerifyCodeButton.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the milliseconds: 42,700 ms left shows 42.
            millisUntilFinished = millisUntilFinished / 1000;
            if (registerLayout != null && registerLayout.getVisibility() == View.VISIBLE) {
                registerVerifyCodeButton.setEnabled(false);
                registerVerifyCodeButton.setText(String.format(getString(R.string.txt_resend_vercode_with_timedown),
                    String.valueOf(millisUntilFinished)));
            } else {
                loginVerifyCodeButton.setEnabled(false);
                loginVerifyCodeButton.setText(String.format(getString(R.string.txt_resend_vercode_with_timedown),
                    String.valueOf(millisUntilFinished)));
            }
        }
    }

    /**
     * Shared by the password (1003) and verify-code (1174) login replies.
     */
    private void handleLoginSuccess(String response) {
        dismissDialog();
        LLUserData llUserData = new Gson().fromJson(response, LLLoginUserResponse.class).getResult();
        navigateAfterLogin(llUserData);
    }

    private void navigateAfterLogin(LLUserData llUserData) {
        // Saving first makes sure checkVipAndPurchase, which reads the user from LLUserDataEngine,
        // sees this login.
        saveUser(llUserData);
        if (fromLoginClick) {
            checkVipAndPurchase();
        } else if (PrefsHelper.getBoolean(LLActivityLogin.this, LLUtils.md5WithUserId("isOpenGesturePwd")) && !TextUtils.isEmpty(PrefsHelper.getString(this, LLUtils.md5WithUserId("gesturePwd")))) {
            Intent intent = new Intent(LLActivityLogin.this, ActivityOpenGesturePwd.class);
            intent.putExtra("isFromLoading", true);
            // The gesture screen gets the caller's loginBack flag so it can end the same way.
            intent.putExtra("loginBack", getIntent().getBooleanExtra("loginBack", false));
            startActivity(intent);
            finish();
            overridePendingTransition(0, 0);
        } else if (getIntent().getBooleanExtra("gesturePwd", false)) {
            startActivity(new Intent(LLActivityLogin.this, ActivityTenant.class));
            finish();
            overridePendingTransition(0, 0);
        } else {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.braratra.creater.smartoffice.tenant.USER_STATUS_CHANGE_ACTION"));
            finish();
            overridePendingTransition(R.anim.anim_still, R.anim.bottom_out);
        }
    }

    private void checkVipAndPurchase() {
        // Reached only when fromLoginClick is true, so registerMobile was set by applyLoginIntent.
        // Plain members go to purchase (request 99, then the tenant screen); others get a toast
        // and go straight to the tenant screen.
        if ("NORMAL_MEMBER".equals(LLUserDataEngine.getInstance().getUser().getVipLevel())) {
            Intent intent = new Intent(LLActivityLogin.this, ActivityPurchaseCombo.class);
            intent.putExtra("isFromLoading", registerMobile.getContent());
            intent.putExtra("purchaseProduct", (CampusProduct) getIntent().getSerializableExtra("purchaseProduct"));
            startActivityForResult(intent, 99);
        } else {
            showToast(getString(R.string.txt_vip_already));
            openTenantActivity();
        }
    }

    @Override
    protected void onRequestError(ApiRequest request, String errCode, String errMessage, String publicKey) {
        // Base handling runs first; each case then closes the progress dialog and decides what to
        // show.
        super.onRequestError(request, errCode, errMessage, publicKey);
        switch (request.getRequestId()) {
            case 1003:
                dismissDialog();
                // Two error codes open a confirm dialog with different messages and listeners.
                if ("100003".equals(errCode)) {
                    DialogConfirmYesOrNot loginYesOrNot = new DialogConfirmYesOrNot(this, getString(R.string.txt_sweet_remind),
                        getString(R.string.txt_login_no_account), getString(R.string.btn_ok), getString(R.string.btn_cancel), 0, new LoginConfirmRefreshFirst(this));
                    loginYesOrNot.show();
                } else if ("000508".equals(errCode)) {
                    DialogConfirmYesOrNot loginYesOrNot = new DialogConfirmYesOrNot(this, getString(R.string.txt_sweet_remind),
                        getString(R.string.txt_login_no_pwd), getString(R.string.btn_ok), getString(R.string.btn_cancel), 0, new LoginConfirmRefreshSecond(this));
                    loginYesOrNot.show();
                } else if ("000509".equals(errCode)) {
                    loginByPassword(false);
                } else {
                    showToast(errMessage);
                }
                break;
            // For key, SMS, registration and binding errors only the server message is shown.
            case 1126:
            case 1185:
                dismissDialog();
                showToast(errMessage);
                break;
            case 1022:
            case 1023:
                dismissDialog();
                showToast(errMessage);
                break;
            case 1172:
            case 1173:
                dismissDialog();
                showToast(errMessage);
                break;
            // In register mode every 1174 error is just shown. In login mode one code opens a
            // confirm dialog and another repeats the verify-code chain, as 1003 does.
            case 1174:
                Logger.debug("LLActivityLogin", "onError:" + errMessage);
                dismissDialog();
                if (fromLoginClick) {
                    showToast(errMessage);
                } else if ("100020".equals(errCode)) {
                    DialogConfirmYesOrNot loginYesOrNot = new DialogConfirmYesOrNot(this, getString(R.string.txt_sweet_remind),
                        getString(R.string.txt_login_no_account), getString(R.string.btn_ok), getString(R.string.btn_cancel), 0, new LoginConfirmRefreshThird(this));
                    loginYesOrNot.show();
                } else if ("000509".equals(errCode)) {
                    loginByVerifyCode(false);
                } else {
                    showToast(errMessage);
                }
                break;
            default:
                break;
        }
    }

    private void sendRegisterVerifyCode() {
        // Only the format check is made before the SMS request; the 1022 reply starts the
        // countdown, which updates the register button because that layout is visible.
        String inputMobile = registerMobile.getText().toString();
        if (!MobileValidator.isValidMobile(inputMobile)) {// 电话号码验证
            showToast(getString(R.string.txt_phone_error_warning));
            return;
        }
        showLoadingDialog();
        List<NameValuePair> nameValuePairList = new ArrayList<>();
        nameValuePairList.add(new BasicNameValuePair("mobile", inputMobile));
        nameValuePairList.add(new BasicNameValuePair("codeType", "SMS"));
        sendRequest(1022, "https://member.office-app.example:8443/consumer/vercode/register/verCode/v1", nameValuePairList);
    }

    private void sendLoginVerifyCode() {
        // The empty check comes before the format check so each case gets its own toast; the 1022
        // reply drives the login button countdown.
        String inputMobile = verifyMobile.getText().toString();
        // 电话号码验证
        if (TextUtils.isEmpty(inputMobile)) {
            showToast(getString(R.string.txt_phone_null_warning));
            return;
        } else if (!MobileValidator.isValidMobile(inputMobile)) {
            showToast(getString(R.string.txt_phone_error_warning));
            return;
        }
        showLoadingDialog();
        List<NameValuePair> nameValuePairList = new ArrayList<>();
        nameValuePairList.add(new BasicNameValuePair("mobile", inputMobile));
        nameValuePairList.add(new BasicNameValuePair("codeType", "SMS"));
        sendRequest(1022, "https://member.office-app.example:8443/consumer/vercode/login/verCode", nameValuePairList);
    }

    private void animateTabTo(int newIndex) {
        // Moves from the current tab's offset to the new one; on a 1080 px screen, switching to
        // tab 1 slides the cursor from 0 to 540.
        TranslateAnimation an = new TranslateAnimation(tabWidth * tabIndex, tabWidth * newIndex, 0, 0);
        tabIndex = newIndex;
        // tabIndex is updated before the animation plays, so the next call starts from where this
        // one ends.
        an.setFillAfter(true);// True:图片停在动画结束位置
        an.setDuration(300);
        cursor.startAnimation(an);
    }

    @Override
    public void onClick(View v) {
        // Buttons from both layouts land here, but only views from the inflated layout were given
        // this listener.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.phone_login_forget:// 忘记密码
                LLUtils.trackEvent(this, "Event_FPW");
                openFindPwd();
                break;
            case R.id.tv_register_verify_code:
                sendRegisterVerifyCode();
                break;
            case R.id.tv_login_verify_code:
                sendLoginVerifyCode();
                break;
            case R.id.rl_ep_code_wrapper:
                showEpCodeTip();
                break;
            case R.id.iv_key:
                togglePasswordVisibility();
                break;
            case R.id.iv_wechat_login:
                loginWithPlatform(Wechat.NAME, getString(R.string.txt_wechat_client_inavailable));
                break;
            case R.id.iv_qq_login:
                loginWithPlatform(QQ.NAME, getString(R.string.txt_qq_client_inavailable));
                break;
            case R.id.iv_qrcode_login:
                // Opens this same activity in register mode with fromEpLogin set; its mobile comes
                // back as request 179.
                Intent intent = new Intent(LLActivityLogin.this, LLActivityLogin.class);
                intent.putExtra("loginClick", true);
                intent.putExtra("fromEpLogin", true);
                startActivityForResult(intent, 179);
                break;
            case R.id.btn_register:// 注册事件
                submitRegister();
                break;
            case R.id.iv_question:// 邀约码问号
                // The first click builds the dialog; later clicks call enableKnowButton on the
                // existing dialog before showing it again.
                if (epCodeDialog == null) {
                    initEpCodeDialog();
                } else {
                    epCodeDialog.enableKnowButton();
                }
                epCodeDialog.show();
                break;
            case R.id.tv_code_login:
                showCodeLogin();
                break;
            case R.id.tv_account_login:
                // Mirror of showCodeLogin for tab 1.
                animateTabTo(1);
                codeLoginTab.setSelected(false);
                accountLoginTab.setSelected(true);
                verifyLoginLayout.setVisibility(View.GONE);
                accountLoginLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_login_account:// 密码登陆
                LLUtils.trackEvent(this, "Event_PW_Login");
                loginByPassword(true);
                break;
            case R.id.btn_login_verify:// 验证码登陆
                LLUtils.trackEvent(this, "Event_PIN_Login");
                loginByVerifyCode(true);
                break;
        }
    }

    private void loginWithPlatform(String platformName, String uninstallMessage) {
        // The SDK is initialized before the platform is looked up. A missing client only shows the
        // given message.
        MobSDK.init(this);
        Platform platform = ShareSDK.getPlatform(platformName);
        if (platform.isClientValid()) {
            platform.setPlatformActionListener(this);
            platform.SSOSetting(false);
            // Clears a stored authorization so it is not reused.
            if (platform.isAuthValid()) {
                platform.removeAccount(true);
            }
            showDialog(null, getString(R.string.txt_authorizing));
            // Posting runs the task after the current UI pass, once the authorizing dialog is
            // showing; results arrive through onComplete, onError or onCancel.
            accountLoginLayout.post(new PlatformShowUserTask(this, platform));
        } else {
            showToast(uninstallMessage);
        }
    }

    final void showCodeLogin() {
        // Also called on its own, so it must work whenever the login layout is inflated.
        animateTabTo(0);
        codeLoginTab.setSelected(true);
        accountLoginTab.setSelected(false);
        verifyLoginLayout.setVisibility(View.VISIBLE);
        accountLoginLayout.setVisibility(View.GONE);
    }

    private void returnToLogin() {
        // Inflates the login stub, so this expects register mode, where that stub is still
        // untouched; the register layout is then hidden.
        showLoginLayout();
        registerLayout.setVisibility(View.GONE);
        fillAccount(registerMobile.getContent());
    }

    private void fillAccount(String account) {
        // Expects the login layout to be inflated. It shows the code-login layout, stops any
        // running countdown and fills both mobile fields.
        accountLoginLayout.setVisibility(View.GONE);
        verifyLoginLayout.setVisibility(View.VISIBLE);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        accountPhone.setText(account);
        verifyMobile.setText(account);
    }

    private void showEpCodeTip() {
        // 是否是首次打开，注册界面
        boolean isFirstQuestion = PrefsHelper.getBoolean(LLActivityLogin.this, LLUtils.md5WithUserId("epCodeTip"), true, true);
        if (isFirstQuestion) { // 首次提醒弹出
            PrefsHelper.putBoolean(this, LLUtils.md5WithUserId("epCodeTip"), false);
            if (epCodeDialog == null) {
                initEpCodeDialog();
            }
            epCodeDialog.show();
        }
    }

    private void initEpCodeDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        ArrayList<View> arrayList = new ArrayList<>();
        // Square pages at four fifths of the screen width: 864 px on a 1080 px screen.
        int imageWH = LLUtils.getScreenWidth(this) * 4 / 5;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(imageWH, imageWH);
        lp.gravity = Gravity.CENTER;
        View view1 = inflater.inflate(R.layout.item_img_layout, null);
        View view2 = inflater.inflate(R.layout.item_img_layout, null);
        View view3 = inflater.inflate(R.layout.item_img_layout, null);

        ImageView ivImg1 = (ImageView) view1.findViewById(R.id.iv_img);
        ImageView ivImg2 = (ImageView) view2.findViewById(R.id.iv_img);
        ImageView ivImg3 = (ImageView) view3.findViewById(R.id.iv_img);

        // The locale picks one of two sets of three images; any value other than "zh-cn" gets the
        // second set.
        if ("zh-cn".equals(LLDeviceInfo.getLocale())) {
            ivImg1.setImageResource(R.drawable.register_ep_1);
            ivImg2.setImageResource(R.drawable.register_ep_2);
            ivImg3.setImageResource(R.drawable.register_ep_3);
        } else {
            ivImg1.setImageResource(R.drawable.eregister_ep_1);
            ivImg2.setImageResource(R.drawable.eregister_ep_2);
            ivImg3.setImageResource(R.drawable.eregister_ep_3);
        }

        // The three images share one LayoutParams object, so all of them get the same size and
        // centring.
        ivImg1.setLayoutParams(lp);
        ivImg2.setLayoutParams(lp);
        ivImg3.setLayoutParams(lp);

        arrayList.add(view1);
        arrayList.add(view2);
        arrayList.add(view3);
        epCodeDialog = new DialogWithViewPager(this, arrayList);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to this activity's buttons after it is
        // destroyed.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before any of the finishing branches, so the caller sees it whichever
        // way this screen closes.
        if (needsRefresh) {
            setResult(RESULT_OK, new Intent());
        }
        Intent intent = getIntent();
        // loginBack finishes with the slide-down animation, gesturePwd opens the tenant screen
        // first, and any other case simply finishes.
        if (intent.getBooleanExtra("loginBack", false)) {
            finish();
            overridePendingTransition(R.anim.anim_still, R.anim.bottom_out);
        } else if (intent.getBooleanExtra("gesturePwd", false)) {
            startActivity(new Intent(LLActivityLogin.this, ActivityTenant.class));
            finish();
            overridePendingTransition(0, 0);
        } else {
            finish();
        }
    }
}
