/*
 * Wires ActivityPolicyTest's ten view fields to their layout ids and routes clicks on
 * view_policy_bg, tv_personal_test and tv_company_test to onPolicy, which branches on the clicked
 * view's id. unbind clears the ten fields; the click listeners set in bind are left on their
 * views.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braratra.creater.smartoffice.tenant.R;

@SuppressWarnings("unchecked")
public class ActivityPolicyTest$$ViewBinder<T extends ActivityPolicyTest> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each findRequiredView fails with the quoted description when the id is absent, so every
		// id here must exist in the bound layout; castView fails likewise when the view has
		// another type.
		view = finder.findRequiredView(source, R.id.view_content_container, "field 'mSvPolicy'");
		target.mSvPolicy = (ScrollView) finder.castView(view, R.id.view_content_container, "field 'mSvPolicy'");
		view = finder.findRequiredView(source, R.id.iv_policy, "field 'mIvPolicy'");
		target.mIvPolicy = (ImageView) finder.castView(view, R.id.iv_policy, "field 'mIvPolicy'");
		view = finder.findRequiredView(source, R.id.tv_my_apply, "field 'mTvMyApply'");
		target.mTvMyApply = (TextView) finder.castView(view, R.id.tv_my_apply, "field 'mTvMyApply'");
		view = finder.findRequiredView(source, R.id.ll_area_empty, "field 'mLlAreaEmpty'");
		target.mLlAreaEmpty = (LinearLayout) finder.castView(view, R.id.ll_area_empty, "field 'mLlAreaEmpty'");
		view = finder.findRequiredView(source, R.id.tv_null_apply, "field 'mTvNullApply'");
		target.mTvNullApply = (TextView) finder.castView(view, R.id.tv_null_apply, "field 'mTvNullApply'");
		view = finder.findRequiredView(source, R.id.lv_areas, "field 'mLvAreas'");
		target.mLvAreas = (ListView) finder.castView(view, R.id.lv_areas, "field 'mLvAreas'");
		// view_policy_bg is both a field and a click target; it is kept as a plain View, so no
		// cast is needed.
		view = finder.findRequiredView(source, R.id.view_policy_bg, "field 'mVewBg' and method 'onPolicy'");
		target.mVewBg = view;
		// DebouncingOnClickListener ignores a click that arrives too soon after the previous one,
		// so a rapid double tap reaches onPolicy once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPolicy(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_worning, "field 'mTvWornibg'");
		target.mTvWornibg = (TextView) finder.castView(view, R.id.tv_worning, "field 'mTvWornibg'");
		view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
		target.mViewLine = view;
		view = finder.findRequiredView(source, R.id.ll_content_wrapper, "field 'mLlContentWrapper'");
		target.mLlContentWrapper = (LinearLayout) finder.castView(view, R.id.ll_content_wrapper, "field 'mLlContentWrapper'");
		// The two test buttons have no field; they are looked up only to receive the shared
		// onPolicy handler.
		view = finder.findRequiredView(source, R.id.tv_personal_test, "method 'onPolicy'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPolicy(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_company_test, "method 'onPolicy'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPolicy(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.mSvPolicy = null;
		target.mIvPolicy = null;
		target.mTvMyApply = null;
		target.mLlAreaEmpty = null;
		target.mTvNullApply = null;
		target.mLvAreas = null;
		target.mVewBg = null;
		target.mTvWornibg = null;
		target.mViewLine = null;
		target.mLlContentWrapper = null;
	}
}
