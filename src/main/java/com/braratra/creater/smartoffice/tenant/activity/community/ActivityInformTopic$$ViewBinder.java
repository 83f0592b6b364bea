/*
 * Binds the report reasons container, the description field and the "other" indicator from the
 * source view into the activity. It also wires two click listeners, one on the "other" indicator
 * for selectOther and one on tv_inform for toInform, and each listener is given the binder and the
 * target. unbind clears the three fields but leaves the listeners on the views.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityInformTopic$$ViewBinder<T extends ActivityInformTopic> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_inform_item_wrapper, "field 'mLlInformItemWrapper'");
    target.mLlInformItemWrapper = (LinearLayout) finder.castView(view, R.id.ll_inform_item_wrapper, "field 'mLlInformItemWrapper'");
    view = (View) finder.findRequiredView(source, R.id.et_info_desc, "field 'mEtDesc'");
    target.mEtDesc = (EditText) finder.castView(view, R.id.et_info_desc, "field 'mEtDesc'");
    // This view is both stored in mIvOther and given the click listener, so the view that is
    // toggled is the same one toInform reads.
    view = (View) finder.findRequiredView(source, R.id.iv_select_indicator_other, "field 'mIvOther' and method 'selectOther'");
    target.mIvOther = (ImageView) finder.castView(view, R.id.iv_select_indicator_other, "field 'mIvOther'");
    view.setOnClickListener(new InformOtherClickListener(this, target));
    // tv_inform is looked up only to attach the submit listener; no field keeps it.
    view = (View) finder.findRequiredView(source, R.id.tv_inform, "method 'toInform'");
    view.setOnClickListener(new InformSubmitClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mLlInformItemWrapper = null;
    target.mEtDesc = null;
    target.mIvOther = null;
  }
}
