/*
 * Binds ActivityScanBase's scan line image, flashlight label and camera preview surface from an
 * inflated layout through ButterKnife, and fails if any of them is missing. The flashlight label
 * and the back button get ScanClickListener and ScanClickListener2 as click listeners, and the
 * lookup messages name onScanClick as their target. unbind clears the three view fields and leaves
 * the listeners on the views.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityScanBase$$ViewBinder<T extends ActivityScanBase> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_scan_line, "field 'mScanLine'");
    target.mScanLine = finder.castView(view, R.id.iv_scan_line, "field 'mScanLine'");
    view = finder.findRequiredView(source, R.id.tv_open_light, "field 'mTvOpenLight' and method 'onScanClick'");
    target.mTvOpenLight = finder.castView(view, R.id.tv_open_light, "field 'mTvOpenLight'");
    view.setOnClickListener(
      new ScanClickListener(
        this, target
      )
    );
    view = finder.findRequiredView(source, R.id.preview_view, "field 'mSurfaceView'");
    target.mSurfaceView = finder.castView(view, R.id.preview_view, "field 'mSurfaceView'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onScanClick'");
    view.setOnClickListener(
      new ScanClickListener2(
        this, target
      )
    );
  }

  @Override public void unbind(T target) {
    target.mScanLine = null;
    target.mTvOpenLight = null;
    target.mSurfaceView = null;
  }
}
