/*
 * Wires an ActivityApptWork's layout into its fields and its click handler. bind looks up each
 * view by id inside source through the ButterKnife Finder, casts it to the field's type and stores
 * it on the target. For eight ids it also attaches a listener that forwards to target.onClicked.
 * unbind later clears the thirteen view fields. The ids and field names here must stay in step
 * with the @Bind and @OnClick annotations on ActivityApptWork; the description strings feed the
 * messages the Finder reports when a view is missing or has the wrong type.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityApptWork$$ViewBinder<T extends ActivityApptWork> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each lookup that needs both a field and a listener; views with only a
        // field are looked up and cast inline.
        View view;
        // findRequiredView throws when the id is absent from source, so a layout lacking any of
        // these ids stops binding at that lookup.
        view = (View) finder.findRequiredView(source, R.id.tv_office_addr, "field 'mTvOfficeAddr' and method 'onClicked'");
        target.mTvOfficeAddr = (TextView) finder.castView(view, R.id.tv_office_addr, "field 'mTvOfficeAddr'");
        // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
        // debounced, so a fast double tap reaches onClicked once; the same pattern repeats for
        // every clickable id below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so the anonymous listener can capture it; the clicked view is
                // passed on so onClicked can switch on its id.
                target.onClicked(p0);
            }
        });
        // Fields are assigned directly, so they must keep at least package access in
        // ActivityApptWork.
        target.mTvUseTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_use_time, "field 'mTvUseTime'"), R.id.tv_use_time, "field 'mTvUseTime'");
        target.mTvWorkTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_work_time, "field 'mTvWorkTime'"), R.id.tv_work_time, "field 'mTvWorkTime'");
        target.mTvContactPerson = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_contact_person, "field 'mTvContactPerson'"), R.id.tv_contact_person, "field 'mTvContactPerson'");
        target.mTvContactPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_contact_phone, "field 'mTvContactPhone'"), R.id.tv_contact_phone, "field 'mTvContactPhone'");
        target.mTvOpenTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_open_time, "field 'mTvOpenTime'"), R.id.tv_open_time, "field 'mTvOpenTime'");
        target.mTvPeopleNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_people_num, "field 'mTvPeopleNum'"), R.id.tv_people_num, "field 'mTvPeopleNum'");
        target.mTvKeepTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_keep_time, "field 'mTvKeepTime'"), R.id.tv_keep_time, "field 'mTvKeepTime'");
        target.mTvFee = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fee, "field 'mTvFee'"), R.id.tv_fee, "field 'mTvFee'");
        target.mFlFeeWrapper = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_fee_wrapper, "field 'mFlFeeWrapper'"), R.id.fl_fee_wrapper, "field 'mFlFeeWrapper'");
        target.mTvRemainCampus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_remain_campus, "field 'mTvRemainCampus'"), R.id.tv_remain_campus, "field 'mTvRemainCampus'");
        target.mTvCoupons = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupons, "field 'mTvCoupons'"), R.id.tv_coupons, "field 'mTvCoupons'");
        view = (View) finder.findRequiredView(source, R.id.iv_coupons, "field 'mIvCoupons' and method 'onClicked'");
        target.mIvCoupons = (ImageView) finder.castView(view, R.id.iv_coupons, "field 'mIvCoupons'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // btn_pay and the views after it have only a click binding, so no field keeps the
        // looked-up view.
        view = (View) finder.findRequiredView(source, R.id.btn_pay, "method 'onClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fl_work_time_wrapper, "method 'onClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_reduce, "method 'onClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_add, "method 'onClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fl_appt_day, "method 'onClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fl_coupons_wrapper, "method 'onClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    /**
     * Only the field references are nulled, and the listeners set in bind stay on the views; code
     * that reads these fields after unbind gets null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.mTvOfficeAddr = null;
        target.mTvUseTime = null;
        target.mTvWorkTime = null;
        target.mTvContactPerson = null;
        target.mTvContactPhone = null;
        target.mTvOpenTime = null;
        target.mTvPeopleNum = null;
        target.mTvKeepTime = null;
        target.mTvFee = null;
        target.mFlFeeWrapper = null;
        target.mTvRemainCampus = null;
        target.mTvCoupons = null;
        target.mIvCoupons = null;
    }
}
