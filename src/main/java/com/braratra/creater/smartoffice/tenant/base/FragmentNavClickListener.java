/*
 * Handles title-bar clicks for a fragment. The left image or button calls finishHost, the right
 * ones call onFirstShow, and any other view id is ignored.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import com.braratra.creater.smartoffice.tenant.R;

class FragmentNavClickListener implements View.OnClickListener {
  final LLFragmentBase fragment;

  FragmentNavClickListener(LLFragmentBase fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.img_left:
      case R.id.btn_left:
        fragment.finishHost();
        break;
      case R.id.img_right:
      case R.id.btn_right:
        fragment.onFirstShow();
        break;
      default:
        break;
    }
  }
}
