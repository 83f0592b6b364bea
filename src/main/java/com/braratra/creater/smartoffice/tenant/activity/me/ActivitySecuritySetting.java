/*
 * Screen for the gesture password: a switch turns it on or off, one text view opens the gesture
 * setup in reset mode, and another offers to log out when the password is forgotten. Each toggle
 * of the switch launches ActivityOpenGesturePwd with request code 138. If that screen returns
 * RESULT_OK, the switch's state is saved per user under an md5WithUserId key; otherwise the switch
 * is flipped back. onResume reloads the saved flag into the switch. Logout sends request 1019, and
 * on success the stored gesture password and the current user are cleared and the login screen is
 * started in a new task.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.LLActivityLogin;
import com.braratra.creater.smartoffice.tenant.base.ConfirmDialog;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.PrefsHelper;
import com.braratra.creater.smartoffice.tenant.widget.LLSwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 手势密码设置
 */
public class ActivitySecuritySetting extends LLActivityBase implements LLSwitchButton.OnCheckListener {
	@Bind(R.id.btn_switch)
	LLSwitchButton mBtnSwitch;

	/**
	 * Titles, the back icon and the switch listener are set up in initViews, which
	 * dereferences mBtnSwitch, so it must run after setContentView.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_security_setting);

		initViews();
	}

	/**
	 * 初始化标题栏和开关
	 */
	private void initViews() {
		setTitleText(getString(R.string.txt_gesture_pwd_setting));
		setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
		mBtnSwitch.setOnCheckListener(this);
	}

	@OnClick({ R.id.tv_forget_gesture_pwd, R.id.tv_reset_gesture_pwd })
	void onClicked(View v) {
		switch (v.getId()) {
		case R.id.tv_reset_gesture_pwd:
			Intent intent = new Intent(ActivitySecuritySetting.this, ActivityOpenGesturePwd.class);
			// ActivityOpenGesturePwd is started without a result code here, so a reset does not
			// touch the saved on/off flag.
			intent.putExtra("resetGesturePwd", true);// 重设手势密码标识
			startActivity(intent);
			overridePendingTransition(R.anim.anim_still, R.anim.anim_still);
			break;
		case R.id.tv_forget_gesture_pwd:
			new ConfirmDialog(ActivitySecuritySetting.this, null, getString(R.string.txt_forget_gesture_tip),
					getString(R.string.txt_login_again), getString(R.string.btn_cancel), new SecuritySettingCallback(ActivitySecuritySetting.this)).show();
			break;
		default:
			break;
		}
	}

	/**
	 * The loading dialog is shown before sending, so each outcome of request 1019 must dismiss it,
	 * and both onRequestSuccess and onRequestError do. The payload is empty.
	 */
	final void requestLogout() {
		showLoadingDialog();
		List<NameValuePair> payload = new ArrayList<NameValuePair>();
		sendRequest(1019, "https://member.office.example:8443/consumer/userIdentity/logout/v1", payload);
	}

	@Override
	protected void onRequestSuccess(ApiRequest request, String response) {
		super.onRequestSuccess(request, response);
		switch (request.getRequestId()) {
		case 1019:
			clearGesturePwd();
			break;
		default:
			break;
		}
	}

	/**
	 * 退出登录后清除手势密码并返回登录页
	 */
	private void clearGesturePwd() {
		dismissDialog();
		// 清除本地手势密码
		PrefsHelper.putString(this, LLUtils.md5WithUserId("gesturePwd"), "");
		LLUtils.clearCurrentUser(this);
		// 返回登陆界面
		Intent intent = new Intent(this, LLActivityLogin.class);
		// CLEAR_TASK together with NEW_TASK removes every activity in the task, so Back cannot
		// return to this screen after logout.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("gesturePwd", true);
		startActivity(intent);
		finish();
		overridePendingTransition(0, 0);
	}

	@Override
	protected void onRequestError(ApiRequest request, String errorCode, String errorMessage, String data) {
		super.onRequestError(request, errorCode, errorMessage, data);
		switch (request.getRequestId()) {
		case 1019:
			dismissDialog();
			showToast(errorMessage);
			break;
		default:
			break;
		}
	}

	/**
	 * 开关切换了
	 * 
	 * @param isChecked
	 *            true开，false关闭
	 */
	@Override
	public void onCheck(LLSwitchButton view, boolean isChecked) {
		// Runs for both on and off; onActivityResult later reads the switch's current state as the
		// requested one.
		Intent openGesturePwd = new Intent(ActivitySecuritySetting.this, ActivityOpenGesturePwd.class);
		startActivityForResult(openGesturePwd, 138);
		overridePendingTransition(R.anim.anim_still, R.anim.anim_still);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		boolean openGesturePwd = mBtnSwitch.isChecked();
		switch (requestCode) {
		case 138:
			// -1 is Activity.RESULT_OK. Example: the switch is turned on and the setup is
			// confirmed, so true is saved; if the setup is cancelled instead, the switch is set
			// back to false.
			if (-1 == resultCode) {
				PrefsHelper.putBoolean(this, LLUtils.md5WithUserId("isOpenGesturePwd"), openGesturePwd);
			} else {
				mBtnSwitch.setChecked(!openGesturePwd);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// onActivityResult runs before onResume, so after a cancelled setup the switch is also
		// reset here from the saved flag.
		boolean openGesturePwd = PrefsHelper.getBoolean(this, LLUtils.md5WithUserId("isOpenGesturePwd"));
		mBtnSwitch.setChecked(openGesturePwd);
	}
}
