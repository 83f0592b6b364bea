/*
 * Binds the views of ActivityGesturePwd: the gesture area wrapper, the nine point indicators, the
 * message and reset labels, and the content wrapper. It also sends clicks on the reset label to
 * onClicked. bind must run before the activity uses these fields, and unbind clears every one of
 * them.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityGesturePwd$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.activity.me.ActivityGesturePwd> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with an error naming the field if its id is absent, so every one
    // of these views must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.ll_nine_wrapper, "field 'mNineWrapper'");
    target.mNineWrapper = (android.widget.LinearLayout) finder.castView(view, R.id.ll_nine_wrapper, "field 'mNineWrapper'");
    view = finder.findRequiredView(source, R.id.view_point_1, "field 'mViewPoint1'");
    // The point views are declared as plain View, so no cast is needed.
    target.mViewPoint1 = view;
    view = finder.findRequiredView(source, R.id.view_point_2, "field 'mViewPoint2'");
    target.mViewPoint2 = view;
    view = finder.findRequiredView(source, R.id.view_point_3, "field 'mViewPoint3'");
    target.mViewPoint3 = view;
    view = finder.findRequiredView(source, R.id.view_point_4, "field 'mViewPoint4'");
    target.mViewPoint4 = view;
    view = finder.findRequiredView(source, R.id.view_point_5, "field 'mViewPoint5'");
    target.mViewPoint5 = view;
    view = finder.findRequiredView(source, R.id.view_point_6, "field 'mViewPoint6'");
    target.mViewPoint6 = view;
    view = finder.findRequiredView(source, R.id.view_point_7, "field 'mViewPoint7'");
    target.mViewPoint7 = view;
    view = finder.findRequiredView(source, R.id.view_point_8, "field 'mViewPoint8'");
    target.mViewPoint8 = view;
    view = finder.findRequiredView(source, R.id.view_point_9, "field 'mViewPoint9'");
    target.mViewPoint9 = view;
    view = finder.findRequiredView(source, R.id.tv_gesture_msg, "field 'mTvGestureMsg'");
    target.mTvGestureMsg = (android.widget.TextView) finder.castView(view, R.id.tv_gesture_msg, "field 'mTvGestureMsg'");
    // This description also names onClicked, because the same view carries both the field and the
    // click handler.
    view = finder.findRequiredView(source, R.id.tv_reset_pwd, "field 'mTvResetPwd' and method 'onClicked'");
    target.mTvResetPwd = (android.widget.TextView) finder.castView(view, R.id.tv_reset_pwd, "field 'mTvResetPwd'");
    // target is final so that the anonymous listener can call it. The debouncing listener drops a
    // repeat click that arrives before the previous click has been handled, so a quick double tap
    // does not run onClicked twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClicked();      }
    });
    view = finder.findRequiredView(source, R.id.ll_content_wrapper, "field 'mLlContentWrapper'");
    target.mLlContentWrapper = (android.widget.LinearLayout) finder.castView(view, R.id.ll_content_wrapper, "field 'mLlContentWrapper'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field means the activity object no longer holds the released views.
    target.mNineWrapper = null;
    target.mViewPoint1 = null;
    target.mViewPoint2 = null;
    target.mViewPoint3 = null;
    target.mViewPoint4 = null;
    target.mViewPoint5 = null;
    target.mViewPoint6 = null;
    target.mViewPoint7 = null;
    target.mViewPoint8 = null;
    target.mViewPoint9 = null;
    target.mTvGestureMsg = null;
    target.mTvResetPwd = null;
    target.mLlContentWrapper = null;
  }
}
