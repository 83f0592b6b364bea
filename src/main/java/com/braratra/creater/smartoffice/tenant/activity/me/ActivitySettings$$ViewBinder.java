/*
 * Connects the settings screen's layout to an ActivitySettings instance. bind looks up each
 * required view by id in the source and stores it in the matching target field. It also attaches a
 * click listener object to each row that triggers a target method. unbind clears the same nine
 * fields, so the activity no longer holds those views, but the click listeners stay on the views.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivitySettings$$ViewBinder<T extends ActivitySettings> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description when the id is not in the inflated
		// layout, so every id here must exist in the settings layout. castView converts the found
		// view to the field's declared type.
		view = finder.findRequiredView(source, R.id.tv_current_versoin, "field 'mTvCurrentVersion'");
		target.mTvCurrentVersion = finder.castView(view, R.id.tv_current_versoin, "field 'mTvCurrentVersion'");
		view = finder.findRequiredView(source, R.id.tv_cache_size, "field 'mTvCacheSize'");
		target.mTvCacheSize = finder.castView(view, R.id.tv_cache_size, "field 'mTvCacheSize'");
		view = finder.findRequiredView(source, R.id.tv_language, "field 'mTvLang'");
		target.mTvLang = finder.castView(view, R.id.tv_language, "field 'mTvLang'");
		view = finder.findRequiredView(source, R.id.tv_notification_status, "field 'mTvNotifyStatus'");
		target.mTvNotifyStatus = finder.castView(view, R.id.tv_notification_status, "field 'mTvNotifyStatus'");
		view = finder.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'toLogout'");
		target.mTvLogout = finder.castView(view, R.id.tv_logout, "field 'mTvLogout'");
		// Each listener object receives both this binder and the target. The logout view is both a
		// field and the click source for toLogout.
		view.setOnClickListener(new SettingsLogoutClick(this, target));
		view = finder.findRequiredView(source, R.id.rl_notification_wrapper, "field 'mRlNotifyWrapper' and method 'toModifyNotificationStatus'");
		target.mRlNotifyWrapper = finder.castView(view, R.id.rl_notification_wrapper, "field 'mRlNotifyWrapper'");
		view.setOnClickListener(new SettingsNotificationClick(this, target));
		view = finder.findRequiredView(source, R.id.rl_language_wrapper, "field 'mRlLanguageWrapper' and method 'toModifyLanguage'");
		target.mRlLanguageWrapper = finder.castView(view, R.id.rl_language_wrapper, "field 'mRlLanguageWrapper'");
		view.setOnClickListener(new SettingsLanguageClick(this, target));
		// The two divider fields are declared as plain View, so the found view is assigned without
		// a cast.
		view = finder.findRequiredView(source, R.id.line_notify, "field 'mLineNotify'");
		target.mLineNotify = view;
		view = finder.findRequiredView(source, R.id.line_language, "field 'mLineLanguage'");
		target.mLineLanguage = view;
		// The last four rows have no field, only a click handler, so unbind has nothing to reset
		// for them.
		view = finder.findRequiredView(source, R.id.rl_clear_cache_wrapper, "method 'clearCache'");
		view.setOnClickListener(new SettingsClearCacheClick(this, target));
		view = finder.findRequiredView(source, R.id.rl_current_version_wrapper, "method 'checkVersion'");
		view.setOnClickListener(new SettingsCheckVersionClick(this, target));
		view = finder.findRequiredView(source, R.id.rl_rate_us_wrapper, "method 'toRateUs'");
		view.setOnClickListener(new SettingsRateUsClick(this, target));
		view = finder.findRequiredView(source, R.id.rl_about_creater_wrapper, "method 'toAboutCreater'");
		view.setOnClickListener(new SettingsAboutClick(this, target));
	}
	@Override
	public void unbind(T target) {
		// Only fields are reset here; the listeners set in bind remain attached to their views.
		target.mTvCurrentVersion = null;
		target.mTvCacheSize = null;
		target.mTvLang = null;
		target.mTvNotifyStatus = null;
		target.mTvLogout = null;
		target.mRlNotifyWrapper = null;
		target.mRlLanguageWrapper = null;
		target.mLineNotify = null;
		target.mLineLanguage = null;
	}
}
