package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

// Generated code from Butter Knife. Do not modify!
public class ActivityNewMsgs$$ViewBinder<T extends ActivityNewMsgs> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_content_container, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.view_content_container, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
