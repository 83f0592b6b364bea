/*
 * Binds the views of the activities-and-community fragment's layout to that fragment's fields and
 * attaches its click handlers, then clears those fields on unbind. bind looks up each view in the
 * source by id, casts it to the field's type where a field exists, and adds a debouncing listener
 * that forwards taps to onChangePage or toCafeUsing. The QR code, key and search icons get only a
 * listener and are never stored. unbind nulls only the seven stored fields and leaves the
 * listeners on the views.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braratra.creater.smartoffice.tenant.R;

public class FragmentAandC$$ViewBinder<T extends FragmentAandC> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is the text ButterKnife puts in the error it raises when the id is
    // not in the inflated layout, so each of these views is required.
    view = finder.findRequiredView(source, R.id.view_content_container, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.view_content_container, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.tv_activity, "field 'mTvActivity' and method 'onChangePage'");
    target.mTvActivity = finder.castView(view, R.id.tv_activity, "field 'mTvActivity'");
    // The debouncing listener lets a burst of rapid taps reach onChangePage once rather than once
    // per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_community, "field 'mTvCommunity' and method 'onChangePage'");
    target.mTvCommunity = finder.castView(view, R.id.tv_community, "field 'mTvCommunity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_cursor, "field 'mViewCursor'");
    // The cursor field is a plain View, so the found view is assigned directly without castView.
    target.mViewCursor = view;
    view = finder.findRequiredView(source, R.id.rl_cafe_using_indicator_wrapper, "field 'mRlCafeUsingIndicator' and method 'toCafeUsing'");
    target.mRlCafeUsingIndicator = finder.castView(view, R.id.rl_cafe_using_indicator_wrapper, "field 'mRlCafeUsingIndicator'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCafeUsing();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_using_campus_space_name, "field 'mTvUsingCampusSpaceName'");
    target.mTvUsingCampusSpaceName = finder.castView(view, R.id.tv_using_campus_space_name, "field 'mTvUsingCampusSpaceName'");
    view = finder.findRequiredView(source, R.id.view_title_container, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.view_title_container, "field 'mRlTitle'");
    // These three icons are bound for clicks only; onChangePage tells them apart by view id.
    view = finder.findRequiredView(source, R.id.img_qrcode, "method 'onChangePage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_key, "method 'onChangePage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_activity_search, "method 'onChangePage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePage(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields keeps the fragment from holding views after its view is destroyed, and it
    // is why the fragment's public setters check for null.
    target.mPager = null;
    target.mTvActivity = null;
    target.mTvCommunity = null;
    target.mViewCursor = null;
    target.mRlCafeUsingIndicator = null;
    target.mTvUsingCampusSpaceName = null;
    target.mRlTitle = null;
  }
}
