/*
 * Also routes taps on a normal grid photo cell to the holder's onNormal, with the same arguments
 * as GridPhotoNormalClickListener.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GridPhotoNormalTapListener extends DebouncingOnClickListener {
  final AdapterGridPhoto$ViewHolderNormal$$ViewBinder binder;
  final AdapterGridPhoto.ViewHolderNormal holder;

  GridPhotoNormalTapListener(AdapterGridPhoto$ViewHolderNormal$$ViewBinder binder, AdapterGridPhoto.ViewHolderNormal holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // Called only by the inherited debouncing onClick, which drops taps that arrive while its
    // shared flag is cleared.
    holder.onNormal(view);
  }
}
