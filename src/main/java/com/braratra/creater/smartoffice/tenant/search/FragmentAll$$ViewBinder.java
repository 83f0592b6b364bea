/*
 * Connects FragmentAll's annotated view fields to the views of its inflated layout, and wires the
 * three "more" links to the fragment's onMore handler. bind looks up each view by resource id in
 * the source and stores it on the target. unbind later clears every field that bind set. The
 * fragment reaches these through ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView, so the fields hold views only between those two calls.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braratra.creater.smartoffice.tenant.R;

/**
 * Typed on FragmentAll or a subclass so it can assign the fragment's package-private fields and
 * call onMore directly. That direct access works only because this class sits in the same package.
 */
public class FragmentAll$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.search.FragmentAll> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description when the id is missing from
   * source, so every id below must exist in the fragment_search_all layout. castView then converts
   * the found view to the field's declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each result is stored on the target before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.ll_wisdom_wrapper, "field 'mLlWisdomWrapper'");
    target.mLlWisdomWrapper = finder.castView(view, R.id.ll_wisdom_wrapper, "field 'mLlWisdomWrapper'");
    view = finder.findRequiredView(source, R.id.ll_request_wrapper, "field 'mLlRequestWrapper'");
    target.mLlRequestWrapper = finder.castView(view, R.id.ll_request_wrapper, "field 'mLlRequestWrapper'");
    view = finder.findRequiredView(source, R.id.gv_wisdom_quick, "field 'mGvWisdom'");
    target.mGvWisdom = finder.castView(view, R.id.gv_wisdom_quick, "field 'mGvWisdom'");
    view = finder.findRequiredView(source, R.id.gv_request_quick, "field 'mGvRequest'");
    target.mGvRequest = finder.castView(view, R.id.gv_request_quick, "field 'mGvRequest'");
    view = finder.findRequiredView(source, R.id.ll_space_wrapper, "field 'mLlSpaceWwrapper'");
    target.mLlSpaceWwrapper = finder.castView(view, R.id.ll_space_wrapper, "field 'mLlSpaceWwrapper'");
    // The item and divider fields are declared as plain View, so they are stored without a cast.
    view = finder.findRequiredView(source, R.id.item_space_first, "field 'mLlSpaceFirst'");
    target.mLlSpaceFirst = view;
    view = finder.findRequiredView(source, R.id.item_space_second, "field 'mLlSpaceSecond'");
    target.mLlSpaceSecond = view;
    view = finder.findRequiredView(source, R.id.line_space, "field 'mLineSpace'");
    target.mLineSpace = view;
    // One lookup serves both the field and the click binding, which is why the description names
    // both; the same view object receives the listener just below.
    view = finder.findRequiredView(source, R.id.tv_space_more, "field 'mTvSpaceMore' and method 'onMore'");
    target.mTvSpaceMore = finder.castView(view, R.id.tv_space_more, "field 'mTvSpaceMore'");
    // DebouncingOnClickListener drops a click that follows too closely on a previous one, so a
    // double tap switches tabs once. The clicked view is passed on so onMore can tell the three
    // links apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMore(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_activity_wrapper, "field 'mLlActivityWwrapper'");
    target.mLlActivityWwrapper = finder.castView(view, R.id.ll_activity_wrapper, "field 'mLlActivityWwrapper'");
    view = finder.findRequiredView(source, R.id.item_activity_first, "field 'mLlActivityFirst'");
    target.mLlActivityFirst = view;
    view = finder.findRequiredView(source, R.id.item_activity_second, "field 'mLlActivitySecond'");
    target.mLlActivitySecond = view;
    view = finder.findRequiredView(source, R.id.line_activity, "field 'mLineActivity'");
    target.mLineActivity = view;
    view = finder.findRequiredView(source, R.id.tv_activity_more, "field 'mTvActivityMore' and method 'onMore'");
    target.mTvActivityMore = finder.castView(view, R.id.tv_activity_more, "field 'mTvActivityMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMore(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_resource_wrapper, "field 'mLlResourceWwrapper'");
    target.mLlResourceWwrapper = finder.castView(view, R.id.ll_resource_wrapper, "field 'mLlResourceWwrapper'");
    view = finder.findRequiredView(source, R.id.item_resource_first, "field 'mLlResourceFirst'");
    target.mLlResourceFirst = view;
    view = finder.findRequiredView(source, R.id.item_resource_second, "field 'mLlResourceSecond'");
    target.mLlResourceSecond = view;
    view = finder.findRequiredView(source, R.id.line_resource, "field 'mLineResource'");
    target.mLineResource = view;
    view = finder.findRequiredView(source, R.id.tv_resource_more, "field 'mTvResourceMore' and method 'onMore'");
    target.mTvResourceMore = finder.castView(view, R.id.tv_resource_more, "field 'mTvResourceMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMore(p0);
      }
    });
  }

  /**
   * Nulls the same nineteen fields that bind set, so the fragment holds no reference to a
   * destroyed view hierarchy. The click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mLlWisdomWrapper = null;
    target.mLlRequestWrapper = null;
    target.mGvWisdom = null;
    target.mGvRequest = null;
    target.mLlSpaceWwrapper = null;
    target.mLlSpaceFirst = null;
    target.mLlSpaceSecond = null;
    target.mLineSpace = null;
    target.mTvSpaceMore = null;
    target.mLlActivityWwrapper = null;
    target.mLlActivityFirst = null;
    target.mLlActivitySecond = null;
    target.mLineActivity = null;
    target.mTvActivityMore = null;
    target.mLlResourceWwrapper = null;
    target.mLlResourceFirst = null;
    target.mLlResourceSecond = null;
    target.mLineResource = null;
    target.mTvResourceMore = null;
  }
}
