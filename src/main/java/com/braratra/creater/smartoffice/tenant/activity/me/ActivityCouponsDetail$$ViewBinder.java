/*
 * Connects ActivityCouponsDetail to its layout. bind looks up each required view by id in the
 * source, casts it to the field's type, stores it on the target, and attaches the click handler of
 * the use button. unbind nulls every field that bind set. A missing id makes bind fail with the
 * quoted field description.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityCouponsDetail$$ViewBinder<T extends ActivityCouponsDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTvAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_amount, "field 'mTvAmount'"), R.id.tv_amount, "field 'mTvAmount'");
    target.mTvLabel = finder.castView((View) finder.findRequiredView(source, R.id.tv_amount_label, "field 'mTvLabel'"), R.id.tv_amount_label, "field 'mTvLabel'");
    target.mTvStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'"), R.id.tv_status, "field 'mTvStatus'");
    target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'"), R.id.tv_number, "field 'mTvNumber'");
    target.mTvExpired = finder.castView((View) finder.findRequiredView(source, R.id.tv_expire, "field 'mTvExpired'"), R.id.tv_expire, "field 'mTvExpired'");
    target.mIvQrCode = finder.castView((View) finder.findRequiredView(source, R.id.iv_qrcode, "field 'mIvQrCode'"), R.id.iv_qrcode, "field 'mIvQrCode'");
    target.mTvRule = finder.castView((View) finder.findRequiredView(source, R.id.tv_rule, "field 'mTvRule'"), R.id.tv_rule, "field 'mTvRule'");
    target.mLlQrCode = finder.castView((View) finder.findRequiredView(source, R.id.ll_qrcode, "field 'mLlQrCode'"), R.id.ll_qrcode, "field 'mLlQrCode'");
    // The use button view is kept in a local because it is needed twice: once cast into mBtnUse
    // and once to receive the click listener.
    View view;
    view = finder.findRequiredView(source, R.id.btn_use, "field 'mBtnUse' and method 'onUse'");
    target.mBtnUse = finder.castView(view, R.id.btn_use, "field 'mBtnUse'");
    // The debouncing listener ignores repeat clicks that arrive in quick succession and forwards
    // the rest to onUse with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onUse(v);
      }
    });
    // The use-time and use-address rows are bound as containers and as text views separately, so
    // the activity can toggle visibility on the container and set text on the child.
    target.mFlUseTime = finder.castView((View) finder.findRequiredView(source, R.id.fl_use_time, "field 'mFlUseTime'"), R.id.fl_use_time, "field 'mFlUseTime'");
    target.mTvUseTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_use_time, "field 'mTvUseTime'"), R.id.tv_use_time, "field 'mTvUseTime'");
    target.mRlUseAddr = finder.castView((View) finder.findRequiredView(source, R.id.rl_use_addr, "field 'mRlUseAddr'"), R.id.rl_use_addr, "field 'mRlUseAddr'");
    target.mTvUseAddr = finder.castView((View) finder.findRequiredView(source, R.id.tv_use_addr, "field 'mTvUseAddr'"), R.id.tv_use_addr, "field 'mTvUseAddr'");
  }

  /**
   * Only the fields are cleared; the click listener stays on the button view.
   */
  @Override public void unbind(T target) {
    target.mTvAmount = null;
    target.mTvLabel = null;
    target.mTvStatus = null;
    target.mTvName = null;
    target.mTvNumber = null;
    target.mTvExpired = null;
    target.mIvQrCode = null;
    target.mTvRule = null;
    target.mLlQrCode = null;
    target.mBtnUse = null;
    target.mFlUseTime = null;
    target.mTvUseTime = null;
    target.mRlUseAddr = null;
    target.mTvUseAddr = null;
  }
}
