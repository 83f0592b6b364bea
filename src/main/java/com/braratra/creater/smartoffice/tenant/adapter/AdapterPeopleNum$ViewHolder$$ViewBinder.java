/*
 * Connects an AdapterPeopleNum.ViewHolder to its inflated row: bind looks up the wrapper layout
 * and the count text by resource id and stores them in the holder's fields, and unbind clears both
 * fields again.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterPeopleNum$ViewHolder$$ViewBinder<T extends AdapterPeopleNum.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id, and its message includes the quoted field name.
    view = finder.findRequiredView(source, R.id.ll_wrapper, "field 'mLLWrapper'");
    target.mLLWrapper = finder.castView(view, R.id.ll_wrapper, "field 'mLLWrapper'");
    view = finder.findRequiredView(source, R.id.tv_people_num, "field 'mTvPeopleNum'");
    target.mTvPeopleNum = finder.castView(view, R.id.tv_people_num, "field 'mTvPeopleNum'");
  }

  @Override public void unbind(T target) {
    target.mLLWrapper = null;
    target.mTvPeopleNum = null;
  }
}
