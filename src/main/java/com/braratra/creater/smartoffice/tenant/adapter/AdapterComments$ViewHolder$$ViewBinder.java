/*
 * Binds the avatar, name, company and content views of an AdapterComments row holder. bind looks
 * up each id in the source view and casts it into the field named in the string; unbind clears the
 * four fields.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterComments$ViewHolder$$ViewBinder<T extends AdapterComments.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view under iv_commenter_avatar must be a CircleImageView to match the avatar field it is
    // cast into.
    view = finder.findRequiredView(source, R.id.iv_commenter_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.iv_commenter_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.tv_commenter_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_commenter_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_commenter_company, "field 'company'");
    target.company = finder.castView(view, R.id.tv_commenter_company, "field 'company'");
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'content'");
    target.content = finder.castView(view, R.id.tv_comment_content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.name = null;
    target.company = null;
    target.content = null;
  }
}
