/*
 * Wires ActivityMeetingDetail's four view fields to their layout views. bind looks each id up in
 * the source, fails through ButterKnife if one is missing, and casts the view to the field's type.
 * unbind clears the same four fields so the activity no longer holds its views.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityMeetingDetail$$ViewBinder<T extends ActivityMeetingDetail> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted field name is used only in the error ButterKnife raises when this id is absent
    // from the inflated layout.
    target.mTvOfficeName = finder.castView((View) finder.findRequiredView(source, R.id.tv_office_name, "field 'mTvOfficeName'"), R.id.tv_office_name, "field 'mTvOfficeName'");
    target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.vp_meeting_detail, "field 'mViewPager'"), R.id.vp_meeting_detail, "field 'mViewPager'");
    target.mVpIndicator = finder.castView((View) finder.findRequiredView(source, R.id.vp_indicator, "field 'mVpIndicator'"), R.id.vp_indicator, "field 'mVpIndicator'");
    target.mTvWeekDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_week_date, "field 'mTvWeekDate'"), R.id.tv_week_date, "field 'mTvWeekDate'");
  }

  @Override public void unbind(T target) {
    target.mTvOfficeName = null;
    target.mViewPager = null;
    target.mVpIndicator = null;
    target.mTvWeekDate = null;
  }
}
