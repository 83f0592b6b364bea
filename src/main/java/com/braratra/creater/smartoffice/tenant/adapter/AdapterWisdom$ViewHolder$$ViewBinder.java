/*
 * Finds the name, icon, add button and wrapper views of an AdapterWisdom cell and stores them on
 * the holder, attaching a WisdomAddClickListener built from this binder and the holder to the add
 * button; unbind clears the four stored references.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterWisdom$ViewHolder$$ViewBinder<T extends AdapterWisdom.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_setting_name, "field 'tvQuickName'");
    target.tvQuickName = finder.castView(view, R.id.tv_setting_name, "field 'tvQuickName'");
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_setting, "field 'ivPhoto'");
    // The description names both the field and the onAdd method because this one view is stored
    // and also gets the click listener.
    view = finder.findRequiredView(source, R.id.iv_setting_add, "field 'mIvAdd' and method 'onAdd'");
    target.mIvAdd = finder.castView(view, R.id.iv_setting_add, "field 'mIvAdd'");
    // The listener is set on the view itself, so it stays attached after unbind nulls the holder
    // fields.
    view.setOnClickListener(new WisdomAddClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_wisdom_wrapper, "field 'mRlWisdomWrapper'");
    target.mRlWisdomWrapper = finder.castView(view, R.id.rl_wisdom_wrapper, "field 'mRlWisdomWrapper'");
  }

  @Override public void unbind(T target) {
    target.tvQuickName = null;
    target.ivPhoto = null;
    target.mIvAdd = null;
    target.mRlWisdomWrapper = null;
  }
}
