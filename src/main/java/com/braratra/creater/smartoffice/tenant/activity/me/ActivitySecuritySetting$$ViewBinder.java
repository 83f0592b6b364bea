/*
 * Binds the security settings screen: it casts the btn_switch view into the target's mBtnSwitch
 * field and attaches click listeners, each built from this binder and the target, to the reset and
 * forget gesture password text views.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.LLSwitchButton;

public class ActivitySecuritySetting$$ViewBinder<T extends ActivitySecuritySetting> implements ButterKnife.ViewBinder<T> {

	/**
	 * 绑定
	 */
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		target.mBtnSwitch = (LLSwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.btn_switch, "field 'mBtnSwitch'"), R.id.btn_switch, "field 'mBtnSwitch'");
		View view;
		view = (View) finder.findRequiredView(source, R.id.tv_reset_gesture_pwd, "method 'onClicked'");
		view.setOnClickListener(new SecuritySettingClickOne(this, target));
		view = (View) finder.findRequiredView(source, R.id.tv_forget_gesture_pwd, "method 'onClicked'");
		view.setOnClickListener(new SecuritySettingClickTwo(this, target));
	}

	/**
	 * 解绑
	 */
	@Override
	public void unbind(T target) {
		// Only the field is cleared; the click listeners attached in bind are left on their views.
		target.mBtnSwitch = null;
	}

}
