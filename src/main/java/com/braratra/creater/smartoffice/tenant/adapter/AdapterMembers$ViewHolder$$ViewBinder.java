/*
 * Connects an AdapterMembers.ViewHolder to its row layout: bind finds each of the seven views by
 * resource id inside the target and stores it in the matching holder field, and unbind sets every
 * one of those fields back to null.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterMembers$ViewHolder$$ViewBinder<T extends AdapterMembers.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T holder, Object target)
  {
    // Each lookup goes through findRequiredView, which fails with the quoted field description
    // when the id is not in the layout, and castView, which checks the view against the field's
    // type before the cast.
    holder.mTvName = ((TextView)finder.castView((View)finder.findRequiredView(target, R.id.tv_college_name, "field 'mTvName'"), R.id.tv_college_name, "field 'mTvName'"));
    holder.mTvMobile = ((TextView)finder.castView((View)finder.findRequiredView(target, R.id.tv_college_room_nos, "field 'mTvMobile'"), R.id.tv_college_room_nos, "field 'mTvMobile'"));
    holder.mTvUnit = ((TextView)finder.castView((View)finder.findRequiredView(target, R.id.tv_units, "field 'mTvUnit'"), R.id.tv_units, "field 'mTvUnit'"));
    // mIncludeHeader is typed as a plain View, so no castView step is needed here.
    holder.mIncludeHeader = ((View)finder.findRequiredView(target, R.id.include_header_contact_title, "field 'mIncludeHeader'"));
    holder.mRlMemberInfoWrapper = ((RelativeLayout)finder.castView((View)finder.findRequiredView(target, R.id.rl_member_info_wrapper, "field 'mRlMemberInfoWrapper'"), R.id.rl_member_info_wrapper, "field 'mRlMemberInfoWrapper'"));
    holder.mIvSelectIndicator = ((ImageView)finder.castView((View)finder.findRequiredView(target, R.id.iv_select_indicator, "field 'mIvSelectIndicator'"), R.id.iv_select_indicator, "field 'mIvSelectIndicator'"));
    holder.mIvSelectIndicatorTop = ((ImageView)finder.castView((View)finder.findRequiredView(target, R.id.iv_select_indicator_top, "field 'mIvSelectIndicatorTop'"), R.id.iv_select_indicator_top, "field 'mIvSelectIndicatorTop'"));
  }
  
  @Override
  public void unbind(T holder)
  {
    // Nulling the fields lets the holder drop its view references after unbinding.
    holder.mTvName = null;
    holder.mTvMobile = null;
    holder.mTvUnit = null;
    holder.mIncludeHeader = null;
    holder.mRlMemberInfoWrapper = null;
    holder.mIvSelectIndicator = null;
    holder.mIvSelectIndicatorTop = null;
  }
}
