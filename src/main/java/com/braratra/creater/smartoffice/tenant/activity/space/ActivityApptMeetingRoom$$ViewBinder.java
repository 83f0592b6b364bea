/*
 * Binds the room screen's list view and submit button into ActivityApptMeetingRoom's fields,
 * failing with the quoted description if either id is missing from the layout. Neither view gets a
 * listener here.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityApptMeetingRoom$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.activity.space.ActivityApptMeetingRoom> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.view_content_container, "field 'mListView'"), R.id.view_content_container, "field 'mListView'");
    target.mBtnSubmit = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit'"), R.id.btn_submit, "field 'mBtnSubmit'");
  }

  @Override
  public void unbind(T target) {
    // Releases both fields that bind assigned.
    target.mListView = null;
    target.mBtnSubmit = null;
  }
}
