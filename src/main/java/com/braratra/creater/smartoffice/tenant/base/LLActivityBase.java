/*
 * Base activity for the app's screens. It finds title-bar and state-panel views the first time
 * they are used, keeps at most one message dialog open, and sends signed POST, GET and multipart
 * calls through one ApiClient. Results come back through the listeners this class hands out as its
 * TaskHost and reach onRequestSuccess or onRequestError. On creation it registers a local
 * broadcast receiver and, when needed, posts device details as request 1001. Broadcasts can open
 * the update dialog or a notice dialog, or start an unread-count request (999), whose counts are
 * stored in preferences and announced with a new-message broadcast.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.activity.LLActivityLoading;
import com.braratra.creater.smartoffice.tenant.activity.LLActivityLogin;
import com.braratra.creater.smartoffice.tenant.data.LLDeviceInfo;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.LLClientVersion;
import com.braratra.creater.smartoffice.tenant.data.vo.LLUserData;
import com.braratra.creater.smartoffice.tenant.data.vo.NewMsg;
import com.braratra.creater.smartoffice.tenant.data.vo.NewMsgResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiClient;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.io.ErrorMessages;
import com.braratra.creater.smartoffice.tenant.io.FileDownloadTask;
import com.braratra.creater.smartoffice.tenant.io.ResponseListener;
import com.braratra.creater.smartoffice.tenant.io.TaskHost;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.Logger;
import com.braratra.creater.smartoffice.tenant.utils.PrefsHelper;
import com.braratra.creater.smartoffice.tenant.widget.LLButton;
import com.braratra.creater.smartoffice.tenant.widget.LLNumButton;
import com.braratra.creater.smartoffice.tenant.widget.LLTextView;
import com.braratra.creater.smartoffice.tenant.widget.toast.ToastCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Activity基类
 * @desc: 封装标题栏、加载状态、对话框与网络请求
 */
public class LLActivityBase extends ActivitySwipeBackBase implements TaskHost {

    /**
     * Built with this activity as its TaskHost. getResponseListener and getProgressListener expose
     * responseHandler and responseCallbacks below, which are the objects that receive this
     * client's results.
     */
    public final ApiClient requestSender = new ApiClient(this);
    /**
     * Set by the ApiRequest overloads of showRequestDialog just before the dialog is shown. It is
     * package-private, so classes in this package can read it.
     */
    ApiRequest dialogRequest;                                  //请求对象
    /**
     * Set by the int overloads of showRequestDialog. It is a separate value from the request ids
     * passed to sendRequest, such as 1001 and 999.
     */
    int requestId;                                             //请求标记ID
    /**
     * The only dialog this class tracks. Every show method calls dismissDialog first, so a new
     * dialog replaces any old one, and onDestroy dismisses whatever is still showing.
     */
    Dialog dialog;
    /**
     * Kept so showUpdateDialog does not stack a second update dialog on top of one that is
     * showing, and so onPermissionsGranted can switch it to its downloading state.
     */
    protected UpgradeProgressDialog upgradeDialog;             //版本提示对话框
    /**
     * Read by onPermissionsGranted as the version extra for the download service. checkNewVersion
     * and showUpdateDialog work on their own local or parameter of the same name, not on this
     * field.
     */
    LLClientVersion    newVersion;                             //版本信息
    /**
     * Holds the intent last used to start the download service.
     */
    Intent downloadIntent;
    /**
     * Registered in onCreate and unregistered in onDestroy, so each live instance of a subclass
     * has its own receiver.
     */
    private BroadcastReceiver messageReceiver;
    private LocalBroadcastManager broadcastManager;

    private static final String TAG = "LLActivityBase";

    /**
     * Filled by initLoadingViews, not by initTitleBar. All four state methods toggle it.
     */
    private View contentContainer;
    private LLTextView titleText;
    private View titleTextContainer;
    private ImageView titleImage;
    private LLButton leftButton;
    protected LLNumButton rightButton;
    private ImageView leftImage;
    protected ImageView rightImage;
    private View titleProgress;
    private ImageView titleAdditionalImage;
    /**
     * Records the last text passed to setTitleText. The deprecated setTitle overrides below leave
     * it untouched.
     */
    private CharSequence title;

    /**
     * Chooses how setTitleButton styles the left button. TRIANGLE prefixes two spaces, RECTANGLE
     * and NONE set a background, and BURN matches no branch, so only the text is applied.
     */
    protected enum TitleButtonType {
        RECTANGLE,
        TRIANGLE,
        BURN,
        NONE
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The receiver is registered before the sync check, so a broadcast arriving while request
        // 1001 is in flight is still handled.
        super.onCreate(savedInstanceState);
        registerMessageReceiver();
        syncDeviceIfNeeded();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }


    /**
     * 注册消息接收节点
     */
    private void registerMessageReceiver(){
        // Loading and login screens listen only for the APK download action. Every other screen
        // also takes the registration, no-network, system-notice and message actions, though
        // MessageReceiver acts only on three of the five.
        broadcastManager = LocalBroadcastManager.getInstance(this);
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();

        if(!(this instanceof LLActivityLoading) && !(this instanceof LLActivityLogin)){
            filter.addAction("com.braratra.creater.smartoffice.tenant.REGISTERATION_RECEIVED_ACTION");
            filter.addAction("com.braratra.creater.smartoffice.tenant.ACTION_NO_NETWORK");
            filter.addAction("com.braratra.creater.smartoffice.tenant.ACTION_SYS_NOTICE");
            filter.addAction("com.braratra.creater.smartoffice.tenant.ACTION_MSG_RECEIVED");
        }
        filter.addAction("com.braratra.creater.smartoffice.tenant.DOWNLOAD_NEW_APK_ACTION");
        broadcastManager.registerReceiver(messageReceiver, filter);
    }

    /**
     * 同步设备
     */
    private void syncDeviceIfNeeded() {
        // Sync runs when any of three checks fails: the synced flag is unset, the stored client
        // version differs, or the stored OS version differs. For example, a stored OS version of
        // "9" against a current "10" fails the third check and triggers a sync. The stored strings
        // are compared with equals, so a missing value also counts as a change.
        if (!PrefsHelper.getBoolean(LLActivityBase.this, LLUtils.md5("deviceHasSyncedhttp://api.tenant.example:82/consumer/"))
                || !(LLDeviceInfo.getClientVersion().equals(PrefsHelper.getString(LLActivityBase.this, "clientVersionWhenSyncDevice")))
                || !(LLDeviceInfo.getOSVersion().equals(PrefsHelper.getString(LLActivityBase.this, "osVersionWhenSyncDevice")))) {
            // The login screen never starts a sync. Any other screen posts the current push
            // registration id.
            if (!(this instanceof LLActivityLogin)) {
                requestSyncDevice(JPushInterface.getRegistrationID(this));
            }
        }else {
            // When all three checks pass, only the loading screen re-checks the push token. A null
            // stored token, or one that differs from the current registration id, counts as
            // changed.
            if (this instanceof LLActivityLoading) {
                String pushTokenUpdate = JPushInterface.getRegistrationID(this);
                String pushToken = LLDeviceInfo.getPushToken();
                if(pushToken == null || !pushToken.equals(pushTokenUpdate)){
                    // The flag is cleared before the request. If request 1001 fails, the flag
                    // stays false and the next onCreate syncs again.
                    PrefsHelper.putBoolean(LLActivityBase.this, LLUtils.md5("deviceHasSyncedhttp://api.tenant.example:82/consumer/"), false);
                    requestSyncDevice(pushTokenUpdate);
                }
            }
        }
    }

    /**
     * 同步设备信息到服务器
     * @desc: 组装设备数据并发送请求
     * @return: empty
     */
    private void requestSyncDevice(String pushToken) {
        ArrayList<NameValuePair> arrayList = new ArrayList<>();
        // Stores the current registration id as the push token. onRequestSuccess later requires
        // this token to be non-empty before it marks the device as synced.
        LLDeviceInfo.setPushToken(JPushInterface.getRegistrationID(this));
        // Assumes getUser() returns an object. Only its userId may be null, in which case the
        // userId pair is left out of the request.
        String userId = LLUserDataEngine.getInstance().getUser().getUserId();

        arrayList.add(new BasicNameValuePair("deviceId", LLDeviceInfo.getVirturalDeviceID()));
        arrayList.add(new BasicNameValuePair("deviceType", LLDeviceInfo.getOSName()));
        // The same token is sent under both the pushToken and deviceToken keys.
        arrayList.add(new BasicNameValuePair("pushToken", pushToken));
        arrayList.add(new BasicNameValuePair("deviceToken", pushToken));
        arrayList.add(new BasicNameValuePair("platformVersion", LLDeviceInfo.getOSVersion()));
        arrayList.add(new BasicNameValuePair("platformName", LLDeviceInfo.getOSName()));
        arrayList.add(new BasicNameValuePair("networkName", LLDeviceInfo.getNetworkType()));
        arrayList.add(new BasicNameValuePair("imei", LLDeviceInfo.getIMEIDeviceID()));
        arrayList.add(new BasicNameValuePair("macAddr", LLDeviceInfo.getMacAddress()));
        arrayList.add(new BasicNameValuePair("phoneModel", LLDeviceInfo.getDeviceModel()));
        arrayList.add(new BasicNameValuePair("phoneBrand", LLDeviceInfo.getBrand()));
        if (userId != null) {
            arrayList.add(new BasicNameValuePair("userId", userId));
        }
        arrayList.add(new BasicNameValuePair("clientVersion", LLDeviceInfo.getClientVersionName()));
        // Id 1001 sends the result to the 1001 case in onRequestSuccess on success, or to the
        // sync-failed log line in onRequestError on failure.
        sendRequest(1001, "https://api.tenant.example:8443/consumer/userdevice/sync/v1", arrayList);
    }

    /**
     * 【重写系统】保存用户数据
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // Puts the current user into the bundle before calling super, so onRestoreInstanceState
        // can put it back into LLUserDataEngine after the process is recreated.
        savedInstanceState.putSerializable("userDataObj", LLUserDataEngine.getInstance().getUser());
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * 【重写系统】恢复系统的数据
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after super so the views are restored before the user object is put back.
        restoreUser(savedInstanceState);
    }

    /**
     * 恢复用户数据
     * @params:  savedInstanceState
     */
	private void restoreUser(Bundle savedInstanceState) {
        // Skipped when there is no bundle. Otherwise the saved user and its login token are put
        // back into the shared LLUserDataEngine.
        if(savedInstanceState!=null){
            LLUserData user = (LLUserData)savedInstanceState.getSerializable("userDataObj");
            LLUserDataEngine.getInstance().setUser(user, user.getLoginToken());	
        }
	}

    @Override
    public void onResume(){
        super.onResume();
        // Analytics page tracking uses the subclass's simple name. The start here is paired with
        // onPageEnd in onPause.
        com.umeng.analytics.MobclickAgent.onPageStart(getClass().getSimpleName());
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(getClass().getSimpleName());
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open dialog before the window goes away, so the dialog is not left
        // attached to a destroyed activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        LLUserDataEngine.getInstance().removeDecorView();
        ButterKnife.unbind(this);
        super.onDestroy();
	    // Undoes the registration made in onCreate. Without it, the receiver would keep a
	    // reference to this activity after it is destroyed.
	    broadcastManager.unregisterReceiver(messageReceiver);
    }


    //========================== 对话框dialog=======================================
    /**
     * 显示加载对话框
     */
    protected void showLoadingDialog() {
        // Shows the loading tips string from resources as a message-only dialog.
        showDialog((CharSequence) null, getString(R.string.txt_loading_tips));
    }

    protected void showDialog(CharSequence message) {
        showDialog(null, message);
    }

    protected void showDialog(CharSequence title, CharSequence message) {
        dismissDialog();
        // Builds the dialog from the message only; the title argument does not reach it.
        dialog = new MessageDialog(this, message);
        dialog.show();
    }

    protected void showRequestDialog(ApiRequest request, CharSequence message, CharSequence leftText, CharSequence rightText) {
        showRequestDialog(request, null, message, leftText, rightText);
    }

    protected void showRequestDialog(int requestId, CharSequence message, CharSequence leftText, CharSequence rightText) {
        showRequestDialog(requestId, null, message, leftText, rightText);
    }

    protected void showRequestDialog(ApiRequest request, CharSequence title, CharSequence message,
                                     CharSequence leftText, CharSequence rightText) {
        // Uses layout style 0 when the caller gives none. The same default applies to the int
        // overload below.
        showRequestDialog(request, title, message, leftText, rightText, 0);
    }

    protected void showRequestDialog(int requestId, CharSequence title, CharSequence message,
                                     CharSequence leftText, CharSequence rightText) {
        showRequestDialog(requestId, title, message, leftText, rightText, 0);
    }

    protected void showRequestDialog(ApiRequest request, CharSequence title, CharSequence message,
                                     CharSequence leftText, CharSequence rightText, int layoutStyle) {
        // Request-object dialogs use dialogListener and remember the request. The int-id overload
        // uses retryListener and remembers the id instead.
        dismissDialog();
        dialogRequest = request;
        dialog = new MessageDialog(this, title, message, leftText, rightText, dialogListener, layoutStyle);
        dialog.show();
    }

    protected void showRequestDialog(int requestId, CharSequence title, CharSequence message,
                                    CharSequence leftText, CharSequence rightText, int layoutStyle) {
        dismissDialog();
        this.requestId = requestId;
        dialog = new MessageDialog(this, title, message, leftText, rightText, retryListener, layoutStyle);
        dialog.show();
    }

    /**
     * Both callbacks receive this activity, so their button handling can call back into it.
     */
    private MessageDialog.MessageDialogCallback retryListener = new ActivityDialogActionCallback(this);

    private MessageDialog.MessageDialogCallback dialogListener = new ActivityDialogSecondCallback(this);

    protected void dismissDialog() {
        // Only hides the dialog. The reference stays, so a later isShowing check is still valid.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showToast(String message) {
		// An empty message shows nothing. The application context is used so the toast does not
		// hold a reference to this activity.
		if (message.length() == 0) {
			return;
		}
		ToastCompat.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }


    /**
     * 设置标题字符串
     */
    public void setTitleText(CharSequence text) {
        // The first title-bar call finds all title views. Later calls skip this step once
        // titleText is set.
        if (titleText == null) {
            initTitleBar();
        }
        this.title = text;
        titleText.setText(text);
        titleText.setVisibility(View.VISIBLE);
        // The text title and the image title take turns: showing text hides the image.
        titleImage.setVisibility(View.GONE);
    }

    /**
     * 设置标题的颜色
     */
    public void setTitleTextColor(int resId) {
        if (titleText == null) {
            initTitleBar();
        }
        titleText.setTextColor(resId);
        titleText.setVisibility(View.VISIBLE);
        titleImage.setVisibility(View.GONE);
    }

    /**
     * 设置标题按钮
     */
    public void setTitleButtonText(CharSequence text) {
        // NONE gives the left button the right-button background and gray text.
        setTitleButton(text, TitleButtonType.NONE);
    }


    /**
     * 隐藏标题栏的阴影
     */
    public void hideTitleShadow() {
        // The shadow view is optional in the layout, so a missing one is ignored.
        View imgTitleShadow = findViewById(R.id.title_shadow);
        if (imgTitleShadow != null) {
            imgTitleShadow.setVisibility(View.GONE);
        }
    }

    /**
     * Despite the general name, this only styles the left button. It does nothing if the layout
     * has no btn_left.
     */
    public void setTitleButton(CharSequence text, TitleButtonType titleButtonType) {
        if (titleText == null) {
            initTitleBar();
        }
        if (leftButton != null) {
            if (TitleButtonType.TRIANGLE == titleButtonType) {
                // TRIANGLE adds two leading spaces instead of a new background, for example "Back"
                // becomes "  Back".
                text = "  " + text;
                leftButton.setText(text);
            }else if (TitleButtonType.RECTANGLE == titleButtonType) {
                leftButton.setText(text);
                leftButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_title_right));
            }else if (TitleButtonType.NONE == titleButtonType) {
                leftButton.setText(text);
                leftButton.setBackgroundResource(R.drawable.btn_title_right);
                leftButton.setTextColor(getResources().getColor(R.color.custom_txt_color_gray));
            }
            // Runs for every type, so BURN still receives its text even though it matched no
            // branch above.
            leftButton.setText(text);
            leftButton.setVisibility(View.VISIBLE);
            // The left button and left image take turns; showing the button hides the image.
            if (leftImage != null) {
                leftImage.setVisibility(View.GONE);
            }
        }
    }

    public void setTitleButtonIcon(Drawable drawable) {
        if (titleText == null) {
            initTitleBar();
        }
        if (leftImage != null) {
            // Showing the left icon hides the left text button.
            leftImage.setImageDrawable(drawable);
            leftImage.setVisibility(View.VISIBLE);
            if (leftButton != null) {
                leftButton.setVisibility(View.GONE);
            }
        }
    }

    public void setRightButton(CharSequence title, Drawable icon) {
        setRightButtonText(title);
        // Needs btn_right in the layout, because the drawable is set without the null check that
        // setRightButtonText uses.
        rightButton.setDrawable(icon);
    }

    public void setRightButtonText(CharSequence text) {
        if (titleText == null) {
            initTitleBar();
        }
        if (rightButton != null) {
            rightButton.setText(text);
            rightButton.setVisibility(View.VISIBLE);
            if (rightImage != null) {
                rightImage.setVisibility(View.GONE);
            }
        }
    }

    public void setRightButtonTextColor (int resId) {
        if (titleText == null) {
            initTitleBar();
        }
        if (rightButton != null) {
            // Only applies once initTitleBar has found btn_right.
            rightButton.setMainTextColor(resId);
        }
    }

    public void setRightButtonIcon(Drawable drawable) {
        if (titleText == null) {
            initTitleBar();
        }
        if (rightImage != null) {
            // Showing the right icon hides the right text button.
            rightImage.setImageDrawable(drawable);
            rightImage.setVisibility(View.VISIBLE);
            if (rightButton != null) {
                rightButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置标题栏颜色
     */
    protected void setTitleBarColor(int color) {
        View title = findViewById(R.id.rl_title_wrapper);
        if (title != null) {
            // The fading edge is set to zero before the color is applied. Layouts without
            // rl_title_wrapper are left unchanged.
            title.setFadingEdgeLength(0);
            title.setBackgroundColor(color);
        }
    }

    /**
     * 初始化标题栏控件
     */
    private void initTitleBar() {
        View view_title_container = findViewById(R.id.view_title_container);
        // From KitKat on, a visible title container is padded down by the status-bar height so the
        // title sits below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (view_title_container != null && view_title_container.getVisibility() == View.VISIBLE) {
                view_title_container.setPadding(0, LLUtils.getStatusBarHeight(this), 0, 0);
            }
        }
        titleText = (LLTextView) findViewById(R.id.text_title);
        titleImage = (ImageView) findViewById(R.id.img_title);
        titleProgress = findViewById(R.id.view_title_progress);
        // The progress view and the extra title image always start hidden.
        titleProgress.setVisibility(View.GONE);
        titleAdditionalImage = (ImageView) findViewById(R.id.view_title_addtional_img);
        titleAdditionalImage.setVisibility(View.GONE);
        titleTextContainer = findViewById(R.id.view_title_text_container);
        leftButton = (LLButton) findViewById(R.id.btn_left);
        leftButton.setGravity(Gravity.CENTER);
        leftImage = (ImageView) findViewById(R.id.img_left);
        rightButton = (LLNumButton) findViewById(R.id.btn_right);
        // Sets the right button's default look: background selector, deep gray text, 16 and 12
        // size main and number text, and a minimum width of 4 ems. The setter methods can change
        // these later.
        rightButton.setMainBackground(R.drawable.selector_right_title_btn_bg);
        rightButton.setMainTextColor(getResources().getColorStateList(R.color.deepgray));
        rightButton.setMainTextSize(getResources().getDimensionPixelSize(R.dimen.font_size_16));
        rightButton.setNumTextSize(getResources().getDimensionPixelSize(R.dimen.font_size_12));
        rightButton.setMainMinEms(4);
        rightButton.setNumTextColor(getResources().getColor(R.color.deepgray));
        rightImage = (ImageView) findViewById(R.id.img_right);

        // All four title controls share one click listener, which is built around this activity.
        if (leftButton != null) {
            leftButton.setOnClickListener(titleClickListener);
        }
        if (leftImage != null) {
            leftImage.setOnClickListener(titleClickListener);
        }
        if (rightButton != null) {
            rightButton.setOnClickListener(titleClickListener);
        }
        if (rightImage != null) {
            rightImage.setOnClickListener(titleClickListener);
        }
    }

    protected void closeActivity() {
        // Simply finishes; subclasses can override it to change what closing does.
        finish();
    }

    /**
     * Created with this activity, the same way as the dialog and response callbacks.
     */
    private View.OnClickListener titleClickListener = new ActivityNavClickListener(this);

    protected void onRequestDialogCancel(int style) {}

    /**
     * 显示加载中状态
     */
    protected void showLoading() {
        // Shows the panel with its loading view and hides the failed, empty and content views. The
        // loading image must hold an AnimationDrawable because its drawable is cast and started.
        if(loadingView == null) {
            initLoadingViews();
        }
        loadingContainer.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        loadFailedView.setVisibility(View.GONE);
        contentContainer.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        if(loadingAnimImage != null) {
            AnimationDrawable drawable = (AnimationDrawable)loadingAnimImage.getDrawable();
            drawable.start();
        }
    }

    protected void showLoadFailed() {
        showLoadFailedWithMessage(null);
    }

    protected void showLoadFailedWithMessage(CharSequence message) {
        if(loadingView == null) {
            initLoadingViews();
        }
        // The reload view's text is replaced only when it is an LLTextView and the message is
        // non-empty. Otherwise the text from the layout stays.
        if(reloadButton instanceof LLTextView && !TextUtils.isEmpty(message)) {
            ((LLTextView)reloadButton).setText(message);
        }
        loadingContainer.setVisibility(View.VISIBLE);
        loadFailedView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        contentContainer.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        if(loadingAnimImage != null) {
            AnimationDrawable drawable = (AnimationDrawable)loadingAnimImage.getDrawable();
            // The animation is stopped whenever the loading view is hidden, so it does not keep
            // running out of sight.
            drawable.stop();
        }
    }

    protected void showContent() {
        if(loadingView == null) {
            initLoadingViews();
        }
        // The panel becomes INVISIBLE here, not GONE. After this, showErrorMessage sees it as not
        // visible and dismisses the dialog instead of showing the failed view.
        loadingContainer.setVisibility(View.INVISIBLE);
        contentContainer.setVisibility(View.VISIBLE);
        loadFailedView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        if(loadingAnimImage != null) {
            AnimationDrawable drawable = (AnimationDrawable)loadingAnimImage.getDrawable();
            drawable.stop();
        }
    }

	/**
	 * Stops the animation and shows the empty view with the given text and icon. The sub-text and
	 * action button are only changed by the two variants below.
	 */
	protected void showEmpty(Drawable icon, String operation) {
		if (loadingView == null) {
			initLoadingViews();
		}
		if (loadingAnimImage != null) {
			AnimationDrawable animationDrawable = (AnimationDrawable) loadingAnimImage.getDrawable();
			animationDrawable.stop();
		}
		loadingContainer.setVisibility(View.VISIBLE);
		loadFailedView.setVisibility(View.GONE);
		loadingView.setVisibility(View.GONE);
		contentContainer.setVisibility(View.GONE);

		emptyView.setVisibility(View.VISIBLE);
		emptyText.setText(operation);
		emptyImage.setImageDrawable(icon);
	}

    protected void showEmptyWithSub(Drawable icon, String operation, String sub) {
        showEmpty(icon, operation);
        // The sub-text is shown only for a non-empty string; an empty one leaves the view as it
        // was.
        if(!TextUtils.isEmpty(sub)) {
            emptySubText.setVisibility(View.VISIBLE);
            emptySubText.setText(sub);
        }
    }

    protected void showEmptyWithAction(Drawable icon, String operation, String action, View.OnClickListener onClickListener) {
        showEmpty(icon, operation);
        if(!TextUtils.isEmpty(action)) {
            emptyActionButton.setText(action);
            // The button width is four fifths of the screen, for example 864 px on a 1080 px wide
            // screen, with a top margin from padding_28.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LLUtils.getScreenWidth(this) * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.padding_28);
            emptyActionButton.setLayoutParams(layoutParams);
            emptyActionButton.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when action is empty and the button stays hidden.
        emptyActionButton.setOnClickListener(onClickListener);
    }

    /**
     * These views are filled together by initLoadingViews. Each state method checks loadingView to
     * decide whether it must run that first.
     */
    private View loadingContainer;
    private View loadingView;
    private View loadFailedView;
    private View reloadButton;
    private ImageView loadingAnimImage;
    private View emptyView;
    private LLTextView emptyText;
    private TextView emptySubText;
    private TextView emptyActionButton;
    private ImageView emptyImage;
    private LLTextView loadingTipText;

    private void initLoadingViews() {
        loadingContainer = findViewById(R.id.view_loading_container);
        loadingView = findViewById(R.id.view_loading);
        loadFailedView = findViewById(R.id.view_loading_fail);
        contentContainer = findViewById(R.id.view_content_container);
        reloadButton = findViewById(R.id.btn_reload);
        // A tap anywhere on the failed view goes to ReloadClickListener, which is built around
        // this activity.
        loadFailedView.setOnClickListener(new ReloadClickListener(this));
        loadingAnimImage = (ImageView)findViewById(R.id.iv_loading_progress);
        emptyView = findViewById(R.id.view_empty);
        emptyText = (LLTextView) findViewById(R.id.text_empty);
        emptySubText = (TextView) findViewById(R.id.text_empty_sub);
        emptyActionButton = (TextView) findViewById(R.id.btn_empty_operation);
        emptyImage = (ImageView) findViewById(R.id.img_empty);
        loadingTipText = (LLTextView) findViewById(R.id.tv_loading_tip);
    }


    /**
     * 进行POST请求
     *
     *
     * @param requestId
     *            请求指令
     * @param url
     *            请求URL
     * @param nameValuePairs
     *            请求数据对象
     */
    protected void sendRequest(int requestId, String url, List<? extends NameValuePair> nameValuePairs) {
        // Wraps the id in a new ApiRequest and posts it signed. The id is how onRequestSuccess and
        // onRequestError tell requests apart.
        requestSender.postSigned(new ApiRequest(requestId), url, nameValuePairs);
    }
    protected void sendRequest(ApiRequest request, String url, List<? extends NameValuePair> nameValuePairs) {
        requestSender.postSigned(request, url, nameValuePairs);
    }

    protected void cancelRequest(ApiRequest request, String url) {
        // Sends a delete for the given request and url.
        requestSender.delete(request, url);
    }

    protected void sendMultipartRequest(int requestId, String url, String filedName, String filePath, Map<String, String> textPart) {
        // Sends one file from filePath under the part name filedName, together with the textPart
        // fields as text parts.
        requestSender.sendMultipartRequest(new ApiRequest(requestId), url, filedName, filePath, textPart);
    }

    /**
     * 进行GET性质请求
     *
     *
     * @param requestId
     *            请求指令
     * @param url
     *            请求URL
     *
     */
    protected void sendRequest(int requestId, String url) {
        // GET variant: takes only an id and a url and sends no body.
        requestSender.get(new ApiRequest(requestId), url);
    }

    /**
     * Returned by getResponseListener. Built around this activity, so request results reach the
     * onRequest methods here.
     */
    protected ResponseListener responseHandler = new ActivityResponseCallback(this);

    /**
     * Returned by getProgressListener for file download progress.
     */
    protected FileDownloadTask.ProgressListener responseCallbacks = new ActivityDownloadCallback(this);

	/**
	 * 
     * 访问失败处理
     *
	 * @deprecated 使用 {@link #onRequestError(ApiRequest, String, String, String)} 方法代替
	 */
    @Deprecated
    protected void onRequestFailed(ApiRequest request, String errorCode) {
        // Looks up the message for the code through ErrorMessages and passes no full error text.
        onRequestError(request, errorCode, ErrorMessages.getErrorMessage(this, errorCode), null);
    }

	protected void onRequestError(ApiRequest request, String errorCode, String errorMessage, String errorMessageFull) {
		// On every screen except loading, the four listed codes clear the current user and reopen
		// ActivityTenant with CLEAR_TOP and no transition. The message is passed as "loginBack",
		// and the method returns before onRequestErrorMsg is called.
		if (!(this instanceof LLActivityLoading)) {
			if ( "000504".equals(errorCode) || "000505".equals(errorCode) || "000507".equals(errorCode) || "500065".equals(errorCode)) {
				this.dismissDialog();
				LLUtils.clearCurrentUser(this);
                Intent intent = new Intent(this, ActivityTenant.class);
                intent.putExtra("loginBack", errorMessage);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(0,0);
				return;
			}
		}
        if (1001 == request.getRequestId()) {
            Logger.verbose(TAG, "sync device failed !");
        }else {
            request.getRequestId();
        }
        // For all other errors, subclasses receive the code and message through this hook.
        onRequestErrorMsg(request, errorCode, errorMessage);
    	Logger.verbose("requestID :" + request  + " errorCode:" + errorCode+"  errorMsg:"+errorMessage+"  errorResult:"+errorMessageFull);
    }

    protected void showErrorMessage(String errorMessage) {
        // A finishing activity shows nothing.
        if (isFinishing()) {
            return;
        } else {
        	this.showToast(errorMessage);
        	// If the state panel is on screen, as after showLoading, the error replaces it with
        	// the failed view. Otherwise, for example after showContent made the panel INVISIBLE,
        	// only the dialog is dismissed.
        	if (loadingContainer != null && loadingContainer.getVisibility() == View.VISIBLE) {
        		this.showLoadFailed();
        	}
        	else {
        		this.dismissDialog();
        	}
        }
    }

    protected void onRequestSuccess(ApiRequest request, String responseResult) {
        // Handles only the base ids 1001 and 999. Subclasses that override this need to call super
        // to keep device sync and message counts working.
        switch (request.getRequestId()) {
            case 1001:
                // The device is marked as synced only when a push token was recorded. An empty
                // token leaves the flag false, so the next onCreate syncs again.
                if(!TextUtils.isEmpty(LLDeviceInfo.getPushToken())){
                    PrefsHelper.putBoolean(LLActivityBase.this, LLUtils.md5("deviceHasSyncedhttp://api.tenant.example:82/consumer/"), true);
                }
                Logger.verbose(TAG, "sync device success! push token:" + LLDeviceInfo.getPushToken());
                break;
            case 999:
                handleMessageNewNumResponse(responseResult);
                break;
        }
    }


    /**
     * Every action reaching this receiver comes from the filter built in registerMessageReceiver.
     * The registration and no-network actions match no branch here.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if("com.braratra.creater.smartoffice.tenant.DOWNLOAD_NEW_APK_ACTION".equals(action)){
                checkNewVersion(intent);
            }
            else if("com.braratra.creater.smartoffice.tenant.ACTION_SYS_NOTICE".equals(action)){
                // Only the activity on top reacts, so when several instances are alive, one
                // broadcast does not open a notice dialog on each of them.
                if(LLUtils.isTopActivity(LLActivityBase.this,LLActivityBase.this.getPackageName(),LLActivityBase.this.getClass().getName())){
                    ArrayList sysNotices = (ArrayList)intent.getSerializableExtra("sysNotices");
                    NoticeDialog noticeDialog = new NoticeDialog(LLActivityBase.this, sysNotices);
                    noticeDialog.show();
                }
            }
            else if("com.braratra.creater.smartoffice.tenant.ACTION_MSG_RECEIVED".equals(action)){
                if(LLUtils.isTopActivity(LLActivityBase.this,LLActivityBase.this.getPackageName(),LLActivityBase.this.getClass().getName())){
                    requestNewMsgCount();
                }
            }
        }
    }

    private void handleMessageNewNumResponse(String responseResult) {
        Gson gson = new Gson();
        // Parses the 999 response with Gson and expects a result object holding the public and
        // user counts.
        NewMsgResponse newMsgResponse = gson.fromJson(responseResult, NewMsgResponse.class);
        NewMsg newMsg = newMsgResponse.getResult();
        int pmsgBadge = newMsg.getPnum();
        int smsgBadge = newMsg.getUnum();
        PrefsHelper.putInt(this, LLUtils.md5WithUserId("publicMsgBadge"), pmsgBadge);
        PrefsHelper.putInt(this, LLUtils.md5WithUserId("systemMsgBadge"), smsgBadge);
        boolean newPrivateMsg = PrefsHelper.getBoolean(this, LLUtils.md5WithUserId("newPriMsg"));
        // Both counts are saved under keys tied to the user. The broadcast is sent if either count
        // is above zero or a private message is flagged: counts of 0 and 3 send it, while 0, 0 and
        // no flag do not.
        if(pmsgBadge > 0 || smsgBadge >0 || newPrivateMsg){
            Intent intent = new Intent();
            intent.setAction("com.braratra.creater.smartoffice.tenant.ACTION_NEW_MSG");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    protected void onRequestDialogConfirm(ApiRequest request) {
        // Dismisses the shared dialog directly, so a dialog must have been shown first.
        dialog.dismiss();
    }

    @Override
    public ResponseListener getResponseListener() {
        return responseHandler;
    }

    @Override
    public FileDownloadTask.ProgressListener getProgressListener() {
        return responseCallbacks;
    }

    private void checkNewVersion(Intent intent) {
        // As with notices, only the top activity shows the update dialog, even though every
        // instance's receiver gets the download action.
        if(LLUtils.isTopActivity(this,getPackageName(),getClass().getName())){
            LLClientVersion newVersion = (LLClientVersion)intent.getSerializableExtra("newVersionInfo");
            showUpdateDialog(newVersion);
        }
    }

    /**
     * 显示更新对话框
     */
    private void showUpdateDialog(LLClientVersion newVersion) {
        // Nothing is shown while an update dialog is already open or when the update type is none.
        if((upgradeDialog == null || !upgradeDialog.isShowing()) && !LLClientVersion.TYPE_UPDATE_NONE.equals(newVersion.getUpdateType())) {
            // A forced update passes an empty cancel text; every other type offers the "next time"
            // choice.
            String cancelText = LLClientVersion.TYPE_UPDATE_FORCE_UPDATE.equals(newVersion.getUpdateType()) ? "" : getString(R.string.txt_next_time_to_see);
            upgradeDialog = new UpgradeProgressDialog(LLActivityBase.this, getString(R.string.txt_version_upgrade), newVersion.getContent(), getString(R.string.txt_upgrade_immediately), cancelText,
                    new UpdateDialogCallback(this,newVersion), 0);
            upgradeDialog.show();
        }
    }

    @Override
    protected void onPermissionsGranted() {
        // Starts the download service with the same action string and the newVersion field, keeps
        // the intent, and switches the open update dialog to its downloading state.
        Intent intent = new Intent(LLActivityBase.this, LLDownloadService.class);
        intent.setAction("com.braratra.creater.smartoffice.tenant.DOWNLOAD_NEW_APK_ACTION");
        intent.putExtra("newVersionInfo", newVersion);
        startService(intent);
        downloadIntent = intent;
        if (upgradeDialog != null) {
            upgradeDialog.showDownloading();
        }
    }

    protected void requestNewMsgCount() {
        // Both max ids default to "0" when nothing is stored yet, and both are read under keys
        // tied to the user.
        String umaxId = PrefsHelper.getString(this, LLUtils.md5WithUserId("maxReceivedId"), "0");
        String pmaxId = PrefsHelper.getString(this, LLUtils.md5WithUserId("loadedlargestPublicId"), "0");
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("pmaxId", pmaxId));
        nvps.add(new BasicNameValuePair("umaxId", umaxId));
        // Id 999 sends the result to handleMessageNewNumResponse through onRequestSuccess.
        sendRequest(999, "https://api.tenant.example:8443/consumer/user/messageNewNum", nvps);
    }


    /**
     * Empty hook for the int-id request dialog; subclasses override it.
     */
    protected void onRequestDialogConfirm(int code) {}

    /**
     * Empty progress hook; subclasses override it.
     */
    protected void onRequestProgress(ApiRequest request, int code) {}

    /**
     * Event    onRequestErrorMsg
     * @desc: 请求出错时回调，供子类重写
     * @return: empty
     */
    protected void onRequestErrorMsg(ApiRequest request, String errorCode, String errorMessage) {}

    /**
     * Empty hook for cancelling a request dialog; subclasses override it.
     */
    protected void onRequestDialogCancel(ApiRequest request) {}

    /**
     * Empty hook for a tap on the right title control; subclasses override it.
     */
    protected void onTitleRightClick() {}

    /**
     * Empty hook for reloading content; subclasses override it.
     */
    protected void onReload() {}

    /**
     * @deprecated 使用 {@link #setTitleText(CharSequence)} 方法代替
     */
    @Override
    @Deprecated
    public void setTitle(int resId) {}

    /**
     * @deprecated 使用 {@link #setTitleText(CharSequence)} 方法代替
     */
    @Override
    @Deprecated
    public void setTitle(CharSequence text) {}

    /**
     * @deprecated 使用 {@link #setTitleTextColor} 方法代替
     */
    @Override
    @Deprecated
    public void setTitleColor(int resId) {}

}
