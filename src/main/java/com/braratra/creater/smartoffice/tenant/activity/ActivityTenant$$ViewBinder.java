/*
 * Connects the ActivityTenant layout to the activity's fields. bind looks up each required view by
 * id in source through the finder, casts it to the field's type where the field is narrower than
 * View, stores it on target, and attaches a click listener to each tappable view. unbind clears
 * the same thirteen fields. It does not remove the listeners.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.NoScrollViewPager;

/**
 * The type parameter lets the binder fill the fields of ActivityTenant and of any subclass of it.
 */
public class ActivityTenant$$ViewBinder<T extends ActivityTenant> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description string when the id is missing from source, so a
    // layout without this id stops binding here.
    view = finder.findRequiredView(source, R.id.view_content_container, "field 'mPager'");
    // castView checks that the found view is a NoScrollViewPager and reports the same description
    // if it is not.
    target.mPager = (NoScrollViewPager) finder.castView(view, R.id.view_content_container, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.tv_tab_activity, "field 'mTabActivity' and method 'switchTab'");
    // The four tab fields are declared as plain View, so they are stored with no cast.
    target.mTabActivity = view;
    view.setOnClickListener(new TenantSwitchTabListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_tab_space, "field 'mTabSpace' and method 'switchTab'");
    target.mTabSpace = view;
    view.setOnClickListener(new TenantSwitchTabSecondListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_tab_resources, "field 'mTabResources' and method 'switchTab'");
    target.mTabResources = view;
    view.setOnClickListener(new TenantSwitchTabThirdListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_tab_me, "field 'mTabMe' and method 'switchTab'");
    target.mTabMe = view;
    // The me tab and the meeting icon below each get their own instance of the same listener
    // class.
    view.setOnClickListener(new TenantTabChangeClickListener(this, target));
    // This field is a plain View, so the found view is stored directly without castView.
    target.mRightContainer = (View) finder.findRequiredView(source, R.id.ll_right_container, "field 'mRightContainer'");
    target.mLlSpacesWrapper = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_spaces_wrapper, "field 'mLlSpacesWrapper'"), R.id.ll_spaces_wrapper, "field 'mLlSpacesWrapper'");
    target.mLlSpaceRoomsWrapper = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_spaces_rooms_wrapper, "field 'mLlSpaceRoomsWrapper'"), R.id.ll_spaces_rooms_wrapper, "field 'mLlSpaceRoomsWrapper'");
    target.mLlSpaceDevicesWrapper = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_spaces_devices_wrapper, "field 'mLlSpaceDevicesWrapper'"), R.id.ll_spaces_devices_wrapper, "field 'mLlSpaceDevicesWrapper'");
    view = finder.findRequiredView(source, R.id.iv_expand_or_collapse_arrow, "field 'mIvExpandOrCollapseIndicator' and method 'expandOrCollapse'");
    target.mIvExpandOrCollapseIndicator = (ImageView) finder.castView(view, R.id.iv_expand_or_collapse_arrow, "field 'mIvExpandOrCollapseIndicator'");
    // The arrow and the current-space label both get an expand listener, so tapping either one
    // reaches the same behaviour.
    view.setOnClickListener(new TenantExpandClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_meeting, "field 'mIvMeeting' and method 'switchTab'");
    target.mIvMeeting = (ImageView) finder.castView(view, R.id.iv_meeting, "field 'mIvMeeting'");
    view.setOnClickListener(new TenantTabChangeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_keys_current_space, "field 'mTvKeysCurrentSpace' and method 'expandOrCollapse'");
    target.mTvKeysCurrentSpace = (TextView) finder.castView(view, R.id.tv_keys_current_space, "field 'mTvKeysCurrentSpace'");
    view.setOnClickListener(new TenantExpandClickListener(this, target));
    target.mTvDeviceEmptyTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_empty_devices_tips, "field 'mTvDeviceEmptyTips'"), R.id.tv_empty_devices_tips, "field 'mTvDeviceEmptyTips'");
    // The bottom wrapper and the blank view are not stored on target. Only their listeners are
    // set.
    view = finder.findRequiredView(source, R.id.view_bottom_wrapper, "method 'onBottom'");
    view.setOnClickListener(new TenantBottomClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_blank_view, "method 'closeKeyView'");
    view.setOnClickListener(new TenantCloseKeyboardClickListener(this, target));
  }

  /**
   * Only fields are cleared here. The listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mPager = null;
    target.mTabActivity = null;
    target.mTabSpace = null;
    target.mTabResources = null;
    target.mTabMe = null;
    target.mRightContainer = null;
    target.mLlSpacesWrapper = null;
    target.mLlSpaceRoomsWrapper = null;
    target.mLlSpaceDevicesWrapper = null;
    target.mIvExpandOrCollapseIndicator = null;
    target.mIvMeeting = null;
    target.mTvKeysCurrentSpace = null;
    target.mTvDeviceEmptyTips = null;
  }
}
