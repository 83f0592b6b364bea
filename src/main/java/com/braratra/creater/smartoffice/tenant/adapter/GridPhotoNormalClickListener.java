/*
 * Forwards a tap on a normal grid photo cell to the holder's onNormal, passing the tapped view.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GridPhotoNormalClickListener extends DebouncingOnClickListener {
  final AdapterGridPhoto$ViewHolderNormal$$ViewBinder binder;
  final AdapterGridPhoto.ViewHolderNormal holder;

  GridPhotoNormalClickListener(AdapterGridPhoto$ViewHolderNormal$$ViewBinder binder, AdapterGridPhoto.ViewHolderNormal holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // The debouncing base class calls this once per burst of taps, since its shared enabled flag
    // is cleared until the posted reset runs.
    holder.onNormal(view);
  }
}
