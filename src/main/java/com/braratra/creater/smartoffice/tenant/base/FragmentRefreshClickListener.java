package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

class FragmentRefreshClickListener implements View.OnClickListener {
  final LLFragmentBase fragment;

  FragmentRefreshClickListener(LLFragmentBase fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // Every click shows the loading state first and then calls onReload.
    fragment.showLoadingState();
    fragment.onReload();
  }
}
