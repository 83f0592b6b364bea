/*
 * Connects an AdapterPolicyAreas.ViewHolder to its row by finding the text view with id tv_content
 * and storing it as mTvArea; unbind sets that field back to null.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterPolicyAreas$ViewHolder$$ViewBinder<T extends AdapterPolicyAreas.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.tv_content, "field 'mTvArea'");
  }

  @Override public void unbind(T target) {
    target.mTvArea = null;
  }
}
