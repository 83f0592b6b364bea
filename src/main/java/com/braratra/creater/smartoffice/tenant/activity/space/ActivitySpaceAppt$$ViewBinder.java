/*
 * Binds the appointment chooser's two fields and attaches click listeners to the visit, work,
 * meeting and cancel views, each described as serving onClicked; unbind clears only the two
 * fields.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivitySpaceAppt$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.activity.space.ActivitySpaceAppt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_root, "field 'mViewRoot'");
    target.mViewRoot = finder.castView(view, R.id.view_root, "field 'mViewRoot'");
    view = finder.findRequiredView(source, R.id.view_blur_wrapper, "field 'mBlurView'");
    // mBlurView is typed as View, so it is stored without a cast.
    target.mBlurView = view;
    // These four views are looked up only to receive listeners, not stored, and each must exist in
    // the layout or the lookup fails with the given description.
    view = finder.findRequiredView(source, R.id.ll_visit_wrapper, "method 'onClicked'");
    view.setOnClickListener(new SpaceApptClickOne(this, target));
    view = finder.findRequiredView(source, R.id.ll_work_wrapper, "method 'onClicked'");
    view.setOnClickListener(new SpaceApptClickTwo(this, target));
    view = finder.findRequiredView(source, R.id.ll_meeting_wrapper, "method 'onClicked'");
    view.setOnClickListener(new SpaceApptClickThree(this, target));
    view = finder.findRequiredView(source, R.id.iv_cancel, "method 'onClicked'");
    view.setOnClickListener(new SpaceApptClickFour(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mViewRoot = null;
    target.mBlurView = null;
  }
}
