/*
 * Base activity for the app's screens. It hides the title bar, wraps the window in a
 * SwipeBackLayout so a rightward swipe can close it, and binds views with ButterKnife whenever a
 * layout is set. Starting another activity stores the current window content in LLUserDataEngine
 * and blocks further starts until the next onResume or enableStartActivity call. finish clears the
 * stored view and plays the exit animation. It also wraps runtime permission checks, calling
 * onPermissionsGranted once the permissions are held.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.easypermissions.AfterPermissionGranted;
import com.braratra.creater.smartoffice.tenant.easypermissions.EasyPermissions;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.SoftKeyboardResizer;
import com.braratra.creater.smartoffice.tenant.widget.SwipeBackLayout;

/**
 * Activity基类,实现了向右滑动关闭界面效果
 * @description 对每一个Activity抽象,提供手势关闭界面、显示隐藏等方法
 */

public class ActivitySwipeBackBase extends FragmentActivity {

	private SwipeBackLayout swipeLayout;
	/**
	 * Set only by finishImmediately, so that finish skips the exit animations.
	 */
	private boolean skipExitAnimation;

	/**
	 * Guards against starting two activities at once. Each start clears it, and onResume or
	 * enableStartActivity sets it again.
	 */
	private boolean canStartActivity = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title feature and the swipe layout are set up before super.onCreate, because window
		// features must be requested before any content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题

		initSwipeBack();

		super.onCreate(savedInstanceState);
		LLUtils.setStatusBarTransparent(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Binding after every layout set fills the @Bind fields of subclasses, such as ptrLv in
		// ActivityPtrBase.
		ButterKnife.bind(this);
	}

	protected void setTranslucentStatusBar() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			SoftKeyboardResizer.attach(this);
		}
	}

	protected void applyStatusBarPadding(View view) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			view.setPadding(0, LLUtils.getStatusBarHeight(this), 0, 0);
		}
	}

	/**
	 * @description 左右滑动退出
	 */
	private void initSwipeBack() {
		if (isSwipeEnabled()) {
			swipeLayout = new SwipeBackLayout(this);
			LayoutParams params = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			swipeLayout.setLayoutParams(params);
			swipeLayout.attachToActivity(this);
		}
	}

	/**
	 * @description 保存渲染View
	 */
	private void saveDecorView() {
		// Stores the first child of the window's decor view in LLUserDataEngine; finish sets it
		// back to null.
		ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
		View childView = decorView.getChildAt(0);
		LLUserDataEngine.getInstance().setDecorView(childView);
	}

	@Override
	protected void onResume() {
		canStartActivity = true;
		super.onResume();
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode,
			Bundle options) {
		// Calls made while the gate is closed are dropped silently. Activity.startActivity also
		// passes through this method.
		if (canStartActivity) {
			canStartActivity = false;
			saveDecorView();
			super.startActivityForResult(intent, requestCode, options);
				// The new screen slides in from the right while this one stays still.
				overridePendingTransition(R.anim.slide_right_in,
						R.anim.anim_still);
		}
	}

	protected boolean isSwipeEnabled() {
		return true;
	}

	@Override
	public void finish() {
		if(skipExitAnimation){
			LLUserDataEngine.getInstance().setDecorView(null);
			super.finish();
			overridePendingTransition(0, 0);
		}else{
			// 先将底下左移出来的View放回原位置
			if(swipeLayout!=null){
				// The view is animated from one screen width to the left back to 0 over 300 ms,
				// for example from -1080 to 0 on a screen 1080 px wide.
				View preView = swipeLayout.getPreView();
				if(preView!=null){
					int distance = LLUtils.getScreenWidth(this);
					TranslateAnimation animation = new TranslateAnimation(-distance, 0, 0, 0);
					animation.setDuration(300);
					preView.startAnimation(animation);
				}
			}
			LLUserDataEngine.getInstance().setDecorView(null);
			super.finish();
				// The slide-out exit is only used when swipe is enabled; otherwise there is no
				// transition.
				if (isSwipeEnabled()) {
					overridePendingTransition(R.anim.anim_still,
							R.anim.slide_right_out);
				} else {
					overridePendingTransition(0, 0);
				}
		}
	}

	public void finishImmediately(){
		skipExitAnimation = true;
		finish();
	}

	public void hideKeyboard(){
		InputMethodManager inputManager = ((InputMethodManager) getSystemService(
				INPUT_METHOD_SERVICE));
		if (inputManager != null) {
			inputManager.hideSoftInputFromWindow(getWindow().getDecorView()
					.getWindowToken(), 0);
		}
	}

	protected void showKeyboardDelayed(EditText editText) {
		ShowSoftInputRunnable runnable = new ShowSoftInputRunnable(this, editText);
		// Posted on the decor view, so it runs on the UI thread after 500 ms.
		getWindow().getDecorView().postDelayed(runnable, 500);
	}

	public void enableStartActivity() {
		canStartActivity = true;
	}


	/**
	 * The request code 180 matches the annotation value on this method. onPermissionsGranted is
	 * called directly only when every permission is already held.
	 */
	@AfterPermissionGranted(180)
	public void checkPermissions(
			String ... permissions){
		// 检查权限
		if (EasyPermissions.hasPermissions(this, permissions)) {
			onPermissionsGranted();
		}else{
			EasyPermissions.requestPermissions(this,
					"",
					180, permissions);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions,
			@NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Results are forwarded to EasyPermissions with a PermissionCallback bound to this
		// activity.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionCallback(this));
	}

	/**
	 * Opens this app's page in system settings through a package: URI built from the package name.
	 */
	void openAppSettings() {
		Intent intent = new Intent(
				android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		Uri uri = Uri.parse("package:" + getPackageName());
		intent.setData(uri);
		startActivity(intent);
	}

	protected void onPermissionsGranted(){

	}

}
