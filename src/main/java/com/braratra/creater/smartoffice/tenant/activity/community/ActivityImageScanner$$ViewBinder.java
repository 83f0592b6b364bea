/*
 * Binds the photo pager and the indicator wrapper of the image viewer from the source view into
 * the activity's two fields through ButterKnife's Finder. A missing view or a view of the wrong
 * type fails with the field name in the message. unbind sets both fields to null so the activity
 * no longer refers to the views.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.photo.PhotoViewPager;

public class ActivityImageScanner$$ViewBinder<T extends ActivityImageScanner> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.vp_img_scanner, "field 'mVpImageScanner'");
    target.mVpImageScanner = (PhotoViewPager) finder.castView(view, R.id.vp_img_scanner, "field 'mVpImageScanner'");
    view = (View) finder.findRequiredView(source, R.id.ll_indicator_wrapper, "field 'mLlIndicatorWrapper'");
    target.mLlIndicatorWrapper = (LinearLayout) finder.castView(view, R.id.ll_indicator_wrapper, "field 'mLlIndicatorWrapper'");
  }

  @Override
  public void unbind(T target) {
    target.mVpImageScanner = null;
    target.mLlIndicatorWrapper = null;
  }
}
