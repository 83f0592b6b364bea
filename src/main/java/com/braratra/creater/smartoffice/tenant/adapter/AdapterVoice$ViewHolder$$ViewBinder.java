/*
 * Copies the single image view of an AdapterVoice row into the holder's img field, as a required
 * view found by resource id and cast to ImageView, and nulls it again on unbind.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterVoice$ViewHolder$$ViewBinder<T extends AdapterVoice.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgView, "field 'img'");
    target.img = finder.castView(view, R.id.imgView, "field 'img'");
  }

  @Override public void unbind(T target) {
    target.img = null;
  }
}
