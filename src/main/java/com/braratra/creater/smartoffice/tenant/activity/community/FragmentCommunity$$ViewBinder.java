/*
 * Looks up each view the community fragment needs by its resource id in the given source, casts it
 * to the field's type and stores it on the target, and attaches click listeners to the release
 * button and the community switch row. unbind nulls the same six fields so the target holds no
 * views once its layout is gone.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.melnykov.fab.FloatingActionButton;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshListView;

@SuppressWarnings("InnerClassFieldHidesOuterClassField")
public class FragmentCommunity$$ViewBinder<T extends FragmentCommunity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView gets a description of the field, so a missing id produces a message that
    // names it.
    view = finder.findRequiredView(source, R.id.lv_recommended_spaces, "field 'mLvSpaces'");
    target.mLvSpaces = finder.castView(view, R.id.lv_recommended_spaces, "field 'mLvSpaces'");
    view = finder.findRequiredView(source, R.id.ptr_circles, "field 'mPtrCircles'");
    target.mPtrCircles = finder.castView(view, R.id.ptr_circles, "field 'mPtrCircles'");
    view = finder.findRequiredView(source, R.id.iv_release, "field 'mIvRelease' and method 'onClicked'");
    target.mIvRelease = finder.castView(view, R.id.iv_release, "field 'mIvRelease'");
    // The listener is built from this binder and the target; view still holds the release button
    // here, so the listener must be set before view is reassigned.
    view.setOnClickListener(new CommunityClickedListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_switch_space, "field 'mTvSwitchSpace'");
    target.mTvSwitchSpace = finder.castView(view, R.id.tv_switch_space, "field 'mTvSwitchSpace'");
    view = finder.findRequiredView(source, R.id.ll_switch_wrapper, "field 'mLlSpaceWrapper' and method 'onSwitchSpace'");
    target.mLlSpaceWrapper = finder.castView(view, R.id.ll_switch_wrapper, "field 'mLlSpaceWrapper'");
    view.setOnClickListener(new SwitchSpaceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.line_space, "field 'mLineSpace'");
    // mLineSpace is a plain View, so it is stored without a cast.
    target.mLineSpace = view;
  }

  @Override public void unbind(T target) {
    target.mLvSpaces = null;
    target.mPtrCircles = null;
    target.mIvRelease = null;
    target.mTvSwitchSpace = null;
    target.mLlSpaceWrapper = null;
    target.mLineSpace = null;
  }
}
