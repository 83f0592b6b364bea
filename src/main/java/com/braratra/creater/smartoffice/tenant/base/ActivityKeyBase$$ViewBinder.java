/*
 * Connects the key panel activity's views to its fields and click handlers through ButterKnife.
 * bind finds each required view by id, stores seven of them in fields, and routes clicks on the
 * arrow and the current-space label to expandOrCollapse and clicks on the blank view to
 * closeKeyView; unbind nulls the seven fields.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityKeyBase$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.base.ActivityKeyBase> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_right_container, "field 'mRightContainer'");
    // The field is a plain View, so no cast is needed.
    target.mRightContainer = view;
    view = finder.findRequiredView(source, R.id.ll_spaces_wrapper, "field 'mLlSpacesWrapper'");
    target.mLlSpacesWrapper = finder.castView(view, R.id.ll_spaces_wrapper, "field 'mLlSpacesWrapper'");
    view = finder.findRequiredView(source, R.id.ll_spaces_rooms_wrapper, "field 'mLlSpaceRoomsWrapper'");
    target.mLlSpaceRoomsWrapper = finder.castView(view, R.id.ll_spaces_rooms_wrapper, "field 'mLlSpaceRoomsWrapper'");
    view = finder.findRequiredView(source, R.id.ll_spaces_devices_wrapper, "field 'mLlSpaceDevicesWrapper'");
    target.mLlSpaceDevicesWrapper = finder.castView(view, R.id.ll_spaces_devices_wrapper, "field 'mLlSpaceDevicesWrapper'");
    view = finder.findRequiredView(source, R.id.iv_expand_or_collapse_arrow, "field 'mIvExpandOrCollapseIndicator' and method 'expandOrCollapse'");
    target.mIvExpandOrCollapseIndicator = finder.castView(view, R.id.iv_expand_or_collapse_arrow, "field 'mIvExpandOrCollapseIndicator'");
    // The arrow and the label each get their own debouncing listener, both leading to
    // expandOrCollapse, so a rapid second tap on either is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.expandOrCollapse();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_empty_devices_tips, "field 'mTvDeviceEmptyTips'");
    target.mTvDeviceEmptyTips = finder.castView(view, R.id.tv_empty_devices_tips, "field 'mTvDeviceEmptyTips'");
    view = finder.findRequiredView(source, R.id.tv_keys_current_space, "field 'mTvKeysCurrentSpace' and method 'expandOrCollapse'");
    target.mTvKeysCurrentSpace = finder.castView(view, R.id.tv_keys_current_space, "field 'mTvKeysCurrentSpace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.expandOrCollapse();
      }
    });
    // This view is looked up only for its listener; no field holds it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.ll_blank_view, "method 'closeKeyView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeKeyView();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mRightContainer = null;
    target.mLlSpacesWrapper = null;
    target.mLlSpaceRoomsWrapper = null;
    target.mLlSpaceDevicesWrapper = null;
    target.mIvExpandOrCollapseIndicator = null;
    target.mTvDeviceEmptyTips = null;
    target.mTvKeysCurrentSpace = null;
  }
}
