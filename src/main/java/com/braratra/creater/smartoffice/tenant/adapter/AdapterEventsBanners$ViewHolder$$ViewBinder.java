/*
 * Binds the banner row's image view to the holder's img field, and unbind clears it.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterEventsBanners$ViewHolder$$ViewBinder<T extends AdapterEventsBanners.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgView, "field 'img'");
    target.img = finder.castView(view, R.id.imgView, "field 'img'");
  }

  @Override public void unbind(T target) {
    target.img = null;
  }
}
