/*
 * Connects the service request form's views to the activity. bind looks up each required view by
 * id, stores eleven of them in the target's fields, and attaches click listeners to six views. The
 * lookup descriptions name the target methods that each view is tied to. For three of those views,
 * the submit button and the rows for service type and time, only a listener is attached and no
 * field keeps the view. unbind sets the eleven fields back to null, but it leaves the listeners on
 * the views.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityNewServiceRequest$$ViewBinder<T extends ActivityNewServiceRequest> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sr_type, "field 'mTvSrTypeName'");
    target.mTvSrTypeName = finder.castView(view, R.id.tv_sr_type, "field 'mTvSrTypeName'");
    // This view is both stored as a field and given a click listener, and its description names
    // the method toChooseSvcUnit.
    view = finder.findRequiredView(source, R.id.tv_choose_svc_unit, "field 'mTvSelectedSvcUnits' and method 'toChooseSvcUnit'");
    target.mTvSelectedSvcUnits = finder.castView(view, R.id.tv_choose_svc_unit, "field 'mTvSelectedSvcUnits'");
    view.setOnClickListener(new NewRequestChooseUnitListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_sr_date, "field 'mTvSrDate'");
    target.mTvSrDate = finder.castView(view, R.id.tv_sr_date, "field 'mTvSrDate'");
    view = finder.findRequiredView(source, R.id.tv_sr_time_desc, "field 'mTvTimeDuration'");
    target.mTvTimeDuration = finder.castView(view, R.id.tv_sr_time_desc, "field 'mTvTimeDuration'");
    view = finder.findRequiredView(source, R.id.et_sr_remark, "field 'mEtRemark'");
    target.mEtRemark = finder.castView(view, R.id.et_sr_remark, "field 'mEtRemark'");
    view = finder.findRequiredView(source, R.id.et_problem_desc, "field 'mEtProblemDesc'");
    target.mEtProblemDesc = finder.castView(view, R.id.et_problem_desc, "field 'mEtProblemDesc'");
    view = finder.findRequiredView(source, R.id.ll_repair_svc_request_wrapper, "field 'mLlRepairSrWrapper'");
    target.mLlRepairSrWrapper = finder.castView(view, R.id.ll_repair_svc_request_wrapper, "field 'mLlRepairSrWrapper'");
    view = finder.findRequiredView(source, R.id.ll_uploaded_imgs_container, "field 'mLlImgsContainer'");
    target.mLlImgsContainer = finder.castView(view, R.id.ll_uploaded_imgs_container, "field 'mLlImgsContainer'");
    view = finder.findRequiredView(source, R.id.tv_upload_img, "field 'mTvUploadImages' and method 'toUploadImg'");
    // The field is declared as a plain View, so it is assigned directly without castView.
    target.mTvUploadImages = view;
    view.setOnClickListener(new NewRequestUploadImgListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_choose_space, "field 'mTvChooseSpace' and method 'toChooseSpace'");
    target.mTvChooseSpace = finder.castView(view, R.id.tv_choose_space, "field 'mTvChooseSpace'");
    view.setOnClickListener(new NewRequestChooseSpaceListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_sr_type_arrow, "field 'mIvArrow'");
    target.mIvArrow = finder.castView(view, R.id.iv_sr_type_arrow, "field 'mIvArrow'");
    // The view is looked up only so a listener can be attached; no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_choose_svc_type_wrapper, "method 'toChooseSvcType'");
    view.setOnClickListener(new NewRequestChooseTypeListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_choose_svc_time_wrapper, "method 'toChooseSvcTime'");
    view.setOnClickListener(new NewRequestChooseTimeListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_submit_new_sr, "method 'toSubmitSr'");
    view.setOnClickListener(new NewRequestSubmitListener(this, target));
  }

  /**
   * Only fields are cleared; listeners attached in bind remain on their views.
   */
  @Override public void unbind(T target) {
    target.mTvSrTypeName = null;
    target.mTvSelectedSvcUnits = null;
    target.mTvSrDate = null;
    target.mTvTimeDuration = null;
    target.mEtRemark = null;
    target.mEtProblemDesc = null;
    target.mLlRepairSrWrapper = null;
    target.mLlImgsContainer = null;
    target.mTvUploadImages = null;
    target.mTvChooseSpace = null;
    target.mIvArrow = null;
  }
}
