/*
 * Wires ActivityMyApply's pager, two tab labels and cursor view to the layout. It also attaches a
 * debounced click listener to each tab that calls onBusiness with the tapped view. unbind nulls
 * the four fields, while the click listeners stay on the views.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityMyApply$$ViewBinder<T extends ActivityMyApply> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mPager = finder.castView((View) finder.findRequiredView(source, R.id.view_content_container, "field 'mPager'"), R.id.view_content_container, "field 'mPager'");
    // One local is reused for both tabs because each view is needed twice: once for its field and
    // once to attach its listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_business_reg, "field 'mTvReg' and method 'onBusiness'");
    target.mTvReg = finder.castView(view, R.id.tv_business_reg, "field 'mTvReg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBusiness(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_business_borrow, "field 'mTvBorrow' and method 'onBusiness'");
    target.mTvBorrow = finder.castView(view, R.id.tv_business_borrow, "field 'mTvBorrow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBusiness(p0);
        }
      });
    // No cast is needed here, since the field is a plain View.
    target.mViewCursor = (View) finder.findRequiredView(source, R.id.view_cursor, "field 'mViewCursor'");
  }

  @Override public void unbind(T target) {
    target.mPager = null;
    target.mTvReg = null;
    target.mTvBorrow = null;
    target.mViewCursor = null;
  }
}
