/*
 * Binds the four views of AdapterQuickSettings.ViewHolder by id within a quick setting row, and
 * wires clicks on the remove icon to the holder's onRemove. unbind nulls the fields but leaves the
 * click listener on the view.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterQuickSettings$ViewHolder$$ViewBinder<T extends AdapterQuickSettings.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_quick_name, "field 'tvQuickName'");
    target.tvQuickName = finder.castView(view, R.id.tv_quick_name, "field 'tvQuickName'");
    view = finder.findRequiredView(source, R.id.quick_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.quick_photo, "field 'ivPhoto'");
    // One lookup serves both the mIvRemove field and the onRemove click handler, so both depend on
    // the click_remove id.
    view = finder.findRequiredView(source, R.id.click_remove, "field 'mIvRemove' and method 'onRemove'");
    target.mIvRemove = finder.castView(view, R.id.click_remove, "field 'mIvRemove'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a burst of taps calls onRemove once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRemove(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_quick_setting, "field 'mRlQuickSetting'");
    target.mRlQuickSetting = finder.castView(view, R.id.rl_quick_setting, "field 'mRlQuickSetting'");
  }

  @Override public void unbind(T target) {
    target.tvQuickName = null;
    target.ivPhoto = null;
    target.mIvRemove = null;
    target.mRlQuickSetting = null;
  }
}
