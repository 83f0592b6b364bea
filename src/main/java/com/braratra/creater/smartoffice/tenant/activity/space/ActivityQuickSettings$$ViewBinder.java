/*
 * Binds the quick-settings screen's views to its fields. bind looks up each view by id on the
 * source, casts it to the field's type and stores it on the activity, then wires the edit button's
 * click listener; unbind sets the same seven fields back to null.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.DragSortGridView;
import com.braratra.creater.smartoffice.tenant.widget.StationaryGridview;

public class ActivityQuickSettings$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.activity.space.ActivityQuickSettings> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the source, so
    // every id used here must exist in the layout the activity inflated.
    view = finder.findRequiredView(source, R.id.view_dsgv, "field 'mDGridView'");
    target.mDGridView = finder.castView(view, R.id.view_dsgv, "field 'mDGridView'");
    view = finder.findRequiredView(source, R.id.ll_common_label, "field 'mLlCommonLabel'");
    target.mLlCommonLabel = finder.castView(view, R.id.ll_common_label, "field 'mLlCommonLabel'");
    view = finder.findRequiredView(source, R.id.ll_common_wrapper, "field 'mLlCommonWrapper'");
    target.mLlCommonWrapper = finder.castView(view, R.id.ll_common_wrapper, "field 'mLlCommonWrapper'");
    view = finder.findRequiredView(source, R.id.gv_settings_wisdom, "field 'mGvWisdom'");
    target.mGvWisdom = finder.castView(view, R.id.gv_settings_wisdom, "field 'mGvWisdom'");
    view = finder.findRequiredView(source, R.id.gv_settings_request, "field 'mGvRequest'");
    target.mGvRequest = finder.castView(view, R.id.gv_settings_request, "field 'mGvRequest'");
    view = finder.findRequiredView(source, R.id.line_common, "field 'mLineCommon'");
    // No cast is needed here because mLineCommon is declared as a plain View.
    target.mLineCommon = view;
    view = finder.findRequiredView(source, R.id.tv_setting_edit, "field 'mTvSettingEdit' and method 'onQuickSetting'");
    target.mTvSettingEdit = finder.castView(view, R.id.tv_setting_edit, "field 'mTvSettingEdit'");
    // The listener goes on the same view just stored in mTvSettingEdit, and its description above
    // names onQuickSetting as the method this click serves.
    view.setOnClickListener(new QuickSettingClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mDGridView = null;
    target.mLlCommonLabel = null;
    target.mLlCommonWrapper = null;
    target.mGvWisdom = null;
    target.mGvRequest = null;
    target.mLineCommon = null;
    target.mTvSettingEdit = null;
  }
}
