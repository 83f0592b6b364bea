/*
 * Binds AdapterHomeResource.ViewHolder. bind finds the avatar, name and show-more views by id in
 * the source and casts each into its field. unbind sets all three back to null so the holder drops
 * its view references.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterHomeResource$ViewHolder$$ViewBinder<T extends AdapterHomeResource.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mIvAvatar = finder.castView((View) finder.findRequiredView(source, R.id.iv_resource_avatar, "field 'mIvAvatar'"), R.id.iv_resource_avatar, "field 'mIvAvatar'");
    target.mTvResourceName = finder.castView((View) finder.findRequiredView(source, R.id.tv_resource_name, "field 'mTvResourceName'"), R.id.tv_resource_name, "field 'mTvResourceName'");
    target.mLlShowMore = finder.castView((View) finder.findRequiredView(source, R.id.ll_show_more, "field 'mLlShowMore'"), R.id.ll_show_more, "field 'mLlShowMore'");
  }

  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvResourceName = null;
    target.mLlShowMore = null;
  }
}
