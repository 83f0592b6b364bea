/*
 * Binds the member card screen: it casts vp_card into the target's mVpCard field and attaches a
 * click listener, built from this binder and the target, to btn_select.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivitySelectMemberCard$$ViewBinder<T extends ActivitySelectMemberCard> implements ButterKnife.ViewBinder<T> {

	/**
	 * 绑定
	 */
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		target.mVpCard = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_card, "field 'mVpCard'"), R.id.vp_card, "field 'mVpCard'");
		View view;
		view = (View) finder.findRequiredView(source, R.id.btn_select, "method 'onSumbit'");
		view.setOnClickListener(new SelectMemberCardSubmitClick(this, target));
	}

	/**
	 * 解绑
	 */
	@Override
	public void unbind(T target) {
		// Only the pager field is cleared; the btn_select listener stays attached.
		target.mVpCard = null;
	}

}
