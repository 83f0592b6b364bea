/*
 * Connects the views of the ActivityMySpace layout to that activity's fields and attaches its
 * click handlers. bind looks up each id in source through the ButterKnife Finder, casts the view
 * and stores it in the matching field of target. Where a view also has a click method, the same
 * view then receives a listener object built from this binder and the target. unbind reverses only
 * the field assignments, so it should run after bind, when the views are no longer used.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

/**
 * T is bounded by ActivityMySpace so bind and unbind can write that class's package-visible view
 * fields directly.
 */
public class ActivityMySpace$$ViewBinder<T extends ActivityMySpace> implements ButterKnife.ViewBinder<T> {
    /**
     * Every one of the 19 lookups is required, so each id must exist in the view tree reached from
     * source, or binding stops at that lookup with its description text in the error.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each looked-up view in turn; it must be used for setOnClickListener
        // before the next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.ll_space_staff_wrapper, "field 'mLlSpaceStaffWrapper'");
        target.mLlSpaceStaffWrapper = finder.castView(view, R.id.ll_space_staff_wrapper, "field 'mLlSpaceStaffWrapper'");
        view = finder.findRequiredView(source, R.id.ll_empty_relationship_wrapper, "field 'mLlEmptyRelationshipWrapper'");
        target.mLlEmptyRelationshipWrapper = finder.castView(view, R.id.ll_empty_relationship_wrapper, "field 'mLlEmptyRelationshipWrapper'");
        view = finder.findRequiredView(source, R.id.tv_agreement_space_name, "field 'mTvSpaceName'");
        target.mTvSpaceName = finder.castView(view, R.id.tv_agreement_space_name, "field 'mTvSpaceName'");
        view = finder.findRequiredView(source, R.id.tv_agreement_space_rooms, "field 'mTvSpaceRooms'");
        target.mTvSpaceRooms = finder.castView(view, R.id.tv_agreement_space_rooms, "field 'mTvSpaceRooms'");
        view = finder.findRequiredView(source, R.id.tv_agreement_rent_desc, "field 'mTvRentDesc'");
        target.mTvRentDesc = finder.castView(view, R.id.tv_agreement_rent_desc, "field 'mTvRentDesc'");
        view = finder.findRequiredView(source, R.id.tv_agreement_rent_time_period, "field 'mTvAgreementRentPeriod'");
        target.mTvAgreementRentPeriod = finder.castView(view, R.id.tv_agreement_rent_time_period, "field 'mTvAgreementRentPeriod'");
        view = finder.findRequiredView(source, R.id.rl_admin_wrapper, "field 'mRlAdminWrapper'");
        target.mRlAdminWrapper = finder.castView(view, R.id.rl_admin_wrapper, "field 'mRlAdminWrapper'");
        // This view gets both a field and a listener; the listener is set on the same view right
        // after the cast, so the field and the click target are one object.
        view = finder.findRequiredView(source, R.id.tv_add_new_member, "field 'mTvAddNewMember' and method 'toAddNewMember'");
        target.mTvAddNewMember = finder.castView(view, R.id.tv_add_new_member, "field 'mTvAddNewMember'");
        view.setOnClickListener(new MySpaceAddMemberListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_biz_intro, "field 'mIvBizIntro'");
        target.mIvBizIntro = finder.castView(view, R.id.iv_biz_intro, "field 'mIvBizIntro'");
        view = finder.findRequiredView(source, R.id.tv_expand_or_collapse, "field 'mTvExpandOrCollapse' and method 'toExpandOrCollapse'");
        target.mTvExpandOrCollapse = finder.castView(view, R.id.tv_expand_or_collapse, "field 'mTvExpandOrCollapse'");
        view.setOnClickListener(new MySpaceExpandCollapseListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_company_type_edit, "field 'mTvBizIntroEdit' and method 'toEditCompanyInfo'");
        target.mTvBizIntroEdit = finder.castView(view, R.id.tv_company_type_edit, "field 'mTvBizIntroEdit'");
        view.setOnClickListener(new MySpaceEditCompanyListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_biz_intro, "field 'mTvBizIntro'");
        target.mTvBizIntro = finder.castView(view, R.id.tv_biz_intro, "field 'mTvBizIntro'");
        // fl_ep_code shares the 'onEpCode' description with tv_ep_code_label below, yet each view
        // receives its own listener instance.
        view = finder.findRequiredView(source, R.id.fl_ep_code, "field 'mFlEpCode' and method 'onEpCode'");
        target.mFlEpCode = finder.castView(view, R.id.fl_ep_code, "field 'mFlEpCode'");
        view.setOnClickListener(new MySpaceEpCodeListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_ep_code, "field 'mTvEpCode'");
        target.mTvEpCode = finder.castView(view, R.id.tv_ep_code, "field 'mTvEpCode'");
        view = finder.findRequiredView(source, R.id.rl_member_apply_wrapper, "field 'mRlMemberApplyWrapper' and method 'toMemberApply'");
        target.mRlMemberApplyWrapper = finder.castView(view, R.id.rl_member_apply_wrapper, "field 'mRlMemberApplyWrapper'");
        view.setOnClickListener(new MySpaceMemberApplyListener(this, target));
        // From here on the four ids get listeners only, with no field assigned, so the activity
        // can't reach these views through a field.
        view = finder.findRequiredView(source, R.id.btn_service_request, "method 'toServiceRequest'");
        view.setOnClickListener(new MySpaceServiceRequestListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_ep_code_label, "method 'onEpCode'");
        view.setOnClickListener(new MySpaceEpCodeSecondListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_current_agreement_wrapper, "method 'toSwitchAgreement'");
        view.setOnClickListener(new MySpaceSwitchAgreementListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_continue_renting, "method 'toContinueRenting'");
        view.setOnClickListener(new MySpaceContinueRentingListener(this, target));
    }

    /**
     * Sets to null the 15 fields that bind assigned; the listeners attached to the views are not
     * removed here.
     */
    @Override
    public void unbind(T target) {
        target.mLlSpaceStaffWrapper = null;
        target.mLlEmptyRelationshipWrapper = null;
        target.mTvSpaceName = null;
        target.mTvSpaceRooms = null;
        target.mTvRentDesc = null;
        target.mTvAgreementRentPeriod = null;
        target.mRlAdminWrapper = null;
        target.mTvAddNewMember = null;
        target.mIvBizIntro = null;
        target.mTvExpandOrCollapse = null;
        target.mTvBizIntroEdit = null;
        target.mTvBizIntro = null;
        target.mFlEpCode = null;
        target.mTvEpCode = null;
        target.mRlMemberApplyWrapper = null;
    }
}
