/*
 * Copies the avatar, name, mobile and accept views of an AdapterUnAccepts row into its holder and
 * wires the accept view's click. Each view is found by resource id as a required view, which fails
 * naming the quoted field if absent, and is cast to its field type. unbind nulls the four fields;
 * it does not detach the click listener.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterUnAccepts$ViewHolder$$ViewBinder<T extends AdapterUnAccepts.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_agreement_user_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_agreement_user_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_agreement_user_name, "field 'mTvUserNmae'");
    target.mTvUserNmae = finder.castView(view, R.id.tv_agreement_user_name, "field 'mTvUserNmae'");
    view = finder.findRequiredView(source, R.id.tv_staff_mobile, "field 'mTvMobile'");
    target.mTvMobile = finder.castView(view, R.id.tv_staff_mobile, "field 'mTvMobile'");
    view = finder.findRequiredView(source, R.id.tv_to_accept, "field 'mTvToAccept' and method 'toAccept'");
    target.mTvToAccept = finder.castView(view, R.id.tv_to_accept, "field 'mTvToAccept'");
    // The listener goes on the same accept view, found once, and is built from this binder and the
    // holder.
    view.setOnClickListener(new UnAcceptsClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvUserNmae = null;
    target.mTvMobile = null;
    target.mTvToAccept = null;
  }
}
