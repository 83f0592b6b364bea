/*
 * Looks up every view of the service request detail layout, assigns each to the matching field of
 * the target activity, and attaches click listeners to the comment and cancel buttons. unbind
 * nulls the same fields so the target no longer holds its views. Each lookup passes the field name
 * as its description, so a missing id fails at bind time with that field named, rather than later
 * as a null view.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityServiceRequestDetail$$ViewBinder<T extends ActivityServiceRequestDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * The one view variable is reused for every lookup. Each cast must follow its own lookup, and
   * each button's listener must be set before the next lookup overwrites the variable.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sr_pay_fee, "field 'mTvSrPayFee'");
    target.mTvSrPayFee = finder.castView(view, R.id.tv_sr_pay_fee, "field 'mTvSrPayFee'");
    // The description names both the field and the handler method toCommentSr, because this view
    // carries a click binding as well as a field.
    view = finder.findRequiredView(source, R.id.tv_to_comment, "field 'mTvToComment' and method 'toCommentSr'");
    target.mTvToComment = finder.castView(view, R.id.tv_to_comment, "field 'mTvToComment'");
    // The listener is constructed with this binder and the target activity.
    view.setOnClickListener(new ServiceRequestDetailCommentClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_to_cancel_sr, "field 'mTvCancelSr' and method 'toCancelSr'");
    target.mTvCancelSr = finder.castView(view, R.id.tv_to_cancel_sr, "field 'mTvCancelSr'");
    // Same pattern as the comment button, with toCancelSr named as the handler in the description.
    view.setOnClickListener(new ServiceRequestDetailCancelClick(this, target));
    view = finder.findRequiredView(source, R.id.rl_btm_op_wrapper, "field 'mRlBtmOpWrapper'");
    target.mRlBtmOpWrapper = finder.castView(view, R.id.rl_btm_op_wrapper, "field 'mRlBtmOpWrapper'");
    view = finder.findRequiredView(source, R.id.tv_svc_type_name, "field 'mTvSvcTypeName'");
    target.mTvSvcTypeName = finder.castView(view, R.id.tv_svc_type_name, "field 'mTvSvcTypeName'");
    view = finder.findRequiredView(source, R.id.tv_svc_status, "field 'mTvSvcStatus'");
    target.mTvSvcStatus = finder.castView(view, R.id.tv_svc_status, "field 'mTvSvcStatus'");
    // The avatar field is cast to CircleImageView, so the view with this id in the layout has to
    // be of that type or the cast fails.
    view = finder.findRequiredView(source, R.id.iv_svc_people_avatar, "field 'mIvSvcPeopleAvatar'");
    target.mIvSvcPeopleAvatar = finder.castView(view, R.id.iv_svc_people_avatar, "field 'mIvSvcPeopleAvatar'");
    view = finder.findRequiredView(source, R.id.tv_svc_people_name, "field 'mTvSvcPeopleName'");
    target.mTvSvcPeopleName = finder.castView(view, R.id.tv_svc_people_name, "field 'mTvSvcPeopleName'");
    view = finder.findRequiredView(source, R.id.tv_svc_space, "field 'mTvSvcSpace'");
    target.mTvSvcSpace = finder.castView(view, R.id.tv_svc_space, "field 'mTvSvcSpace'");
    view = finder.findRequiredView(source, R.id.tv_svc_units, "field 'mTvSvcUnits'");
    target.mTvSvcUnits = finder.castView(view, R.id.tv_svc_units, "field 'mTvSvcUnits'");
    view = finder.findRequiredView(source, R.id.tv_svc_time, "field 'mTvSvcTime'");
    target.mTvSvcTime = finder.castView(view, R.id.tv_svc_time, "field 'mTvSvcTime'");
    view = finder.findRequiredView(source, R.id.tv_svc_remark, "field 'mTvSvcRemark'");
    target.mTvSvcRemark = finder.castView(view, R.id.tv_svc_remark, "field 'mTvSvcRemark'");
    view = finder.findRequiredView(source, R.id.tv_svc_problem_desc, "field 'mTvSvcProblemDesc'");
    target.mTvSvcProblemDesc = finder.castView(view, R.id.tv_svc_problem_desc, "field 'mTvSvcProblemDesc'");
    // This container is filled with image views at runtime by the activity; the binder only
    // assigns it.
    view = finder.findRequiredView(source, R.id.ll_repair_image_wrapper, "field 'mLlRepairImageWrapper'");
    target.mLlRepairImageWrapper = finder.castView(view, R.id.ll_repair_image_wrapper, "field 'mLlRepairImageWrapper'");
    view = finder.findRequiredView(source, R.id.ll_repair_svc_wrapper, "field 'mLlRepairSvcWrapper'");
    target.mLlRepairSvcWrapper = finder.castView(view, R.id.ll_repair_svc_wrapper, "field 'mLlRepairSvcWrapper'");
    view = finder.findRequiredView(source, R.id.tv_svc_create_time, "field 'mTvSvcCreateTime'");
    target.mTvSvcCreateTime = finder.castView(view, R.id.tv_svc_create_time, "field 'mTvSvcCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_svc_creater_name, "field 'mTvSvcCreaterName'");
    target.mTvSvcCreaterName = finder.castView(view, R.id.tv_svc_creater_name, "field 'mTvSvcCreaterName'");
    view = finder.findRequiredView(source, R.id.tv_svc_acceptor_name, "field 'mTvSvcAcceptorName'");
    target.mTvSvcAcceptorName = finder.castView(view, R.id.tv_svc_acceptor_name, "field 'mTvSvcAcceptorName'");
    view = finder.findRequiredView(source, R.id.tv_svc_accept_time, "field 'mTvSvcAcceptTime'");
    target.mTvSvcAcceptTime = finder.castView(view, R.id.tv_svc_accept_time, "field 'mTvSvcAcceptTime'");
    view = finder.findRequiredView(source, R.id.tv_svc_finish_time, "field 'mTvSvcFinishTime'");
    target.mTvSvcFinishTime = finder.castView(view, R.id.tv_svc_finish_time, "field 'mTvSvcFinishTime'");
    // Fields are assigned in this order, but no lookup depends on an earlier one, so new views can
    // be added anywhere in the list.
    view = finder.findRequiredView(source, R.id.rl_svc_people_wrapper, "field 'mRlSvcPeopleWrapper'");
    target.mRlSvcPeopleWrapper = finder.castView(view, R.id.rl_svc_people_wrapper, "field 'mRlSvcPeopleWrapper'");
  }

  /**
   * Clears each of the 21 fields set in bind, the two buttons included; the click listeners stay
   * on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTvSrPayFee = null;
    target.mTvToComment = null;
    target.mTvCancelSr = null;
    target.mRlBtmOpWrapper = null;
    target.mTvSvcTypeName = null;
    target.mTvSvcStatus = null;
    target.mIvSvcPeopleAvatar = null;
    target.mTvSvcPeopleName = null;
    target.mTvSvcSpace = null;
    target.mTvSvcUnits = null;
    target.mTvSvcTime = null;
    target.mTvSvcRemark = null;
    target.mTvSvcProblemDesc = null;
    target.mLlRepairImageWrapper = null;
    target.mLlRepairSvcWrapper = null;
    target.mTvSvcCreateTime = null;
    target.mTvSvcCreaterName = null;
    target.mTvSvcAcceptorName = null;
    target.mTvSvcAcceptTime = null;
    target.mTvSvcFinishTime = null;
    target.mRlSvcPeopleWrapper = null;
  }
}
