/*
 * Connects an AdapterMsgCenter.ViewHolder to a private-message row: bind looks up the seven views
 * by resource id inside the target and stores them in the holder's fields, and unbind clears them
 * again.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterMsgCenter$ViewHolder$$ViewBinder<T extends AdapterMsgCenter.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T holder, Object target)
  {
    // findRequiredView fails with the quoted field description when a layout lacks the id, and
    // castView checks the found view against the field type, so the row layout must contain all
    // seven ids with matching view classes.
    holder.mFlUserAvatar = ((FrameLayout)finder.castView((View)finder.findRequiredView(target, R.id.fl_user_avatar, "field 'mFlUserAvatar'"), R.id.fl_user_avatar, "field 'mFlUserAvatar'"));
    // The avatar field is a CircleImageView from the hdodenhof library, so the layout must use
    // that class for this id.
    holder.mIvUserAvatar = ((CircleImageView)finder.castView((View)finder.findRequiredView(target, R.id.iv_user_avatar, "field 'mIvUserAvatar'"), R.id.iv_user_avatar, "field 'mIvUserAvatar'"));
    holder.mTvPriBadge = ((TextView)finder.castView((View)finder.findRequiredView(target, R.id.tv_msg_center_pri_badge, "field 'mTvPriBadge'"), R.id.tv_msg_center_pri_badge, "field 'mTvPriBadge'"));
    holder.mTvUserNmae = ((TextView)finder.castView((View)finder.findRequiredView(target, R.id.tv_user_name, "field 'mTvUserNmae'"), R.id.tv_user_name, "field 'mTvUserNmae'"));
    holder.mTvMsgContent = ((TextView)finder.castView((View)finder.findRequiredView(target, R.id.tv_msg_content, "field 'mTvMsgContent'"), R.id.tv_msg_content, "field 'mTvMsgContent'"));
    holder.mTvCreateTime = ((TextView)finder.castView((View)finder.findRequiredView(target, R.id.tv_create_time, "field 'mTvCreateTime'"), R.id.tv_create_time, "field 'mTvCreateTime'"));
    holder.mRlRootWrapper = ((RelativeLayout)finder.castView((View)finder.findRequiredView(target, R.id.rl_root_wrapper, "field 'mRlRootWrapper'"), R.id.rl_root_wrapper, "field 'mRlRootWrapper'"));
  }
  
  @Override
  public void unbind(T holder)
  {
    // After this the holder keeps no view references.
    holder.mFlUserAvatar = null;
    holder.mIvUserAvatar = null;
    holder.mTvPriBadge = null;
    holder.mTvUserNmae = null;
    holder.mTvMsgContent = null;
    holder.mTvCreateTime = null;
    holder.mRlRootWrapper = null;
  }
}
