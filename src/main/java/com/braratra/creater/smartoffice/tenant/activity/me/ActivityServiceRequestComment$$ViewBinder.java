/*
 * Binds the comment screen's text box and star rating bar to their fields on the target activity,
 * and clears both references again on unbind.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityServiceRequestComment$$ViewBinder<T extends ActivityServiceRequestComment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field description if the layout lacks that id, so both views
   * must exist before their fields are cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_advice_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_advice_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.rb_comment_rating, "field 'mRbStars'");
    target.mRbStars = finder.castView(view, R.id.rb_comment_rating, "field 'mRbStars'");
  }

  @Override public void unbind(T target) {
    target.mEtContent = null;
    target.mRbStars = null;
  }
}
