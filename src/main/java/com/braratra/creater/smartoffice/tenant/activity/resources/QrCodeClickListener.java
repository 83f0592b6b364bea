/*
 * Passes a debounced tap on the QR-code image to onChangePage, which matches img_qrcode, tracks
 * the event and calls openScanner on the host ActivityTenant.
 */
package com.braratra.creater.smartoffice.tenant.activity.resources;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QrCodeClickListener extends DebouncingOnClickListener {
  private final FragmentResourcesRevision$$ViewBinder binder;

  private final FragmentResourcesRevision revision;

  QrCodeClickListener(FragmentResourcesRevision$$ViewBinder binder,
      FragmentResourcesRevision revision) {
    this.binder = binder;
    this.revision = revision;
  }

  @Override
  public void doClick(View view) {
    revision.onChangePage(view);
  }
}
