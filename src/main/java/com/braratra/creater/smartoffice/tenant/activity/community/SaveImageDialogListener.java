/*
 * Handles the two choices of a bottom tip dialog for a previewed image. The top action passes the
 * bitmap stored as the view's tag to the scanner's saveBitmap, and cancelling does nothing.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.graphics.Bitmap;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.base.DialogBottomTip;

class SaveImageDialogListener implements DialogBottomTip.TipListener {

    final ActivityImageScanner scanner;
    final View view;

    SaveImageDialogListener(ActivityImageScanner scanner, View view) {
        this.scanner = scanner;
        this.view = view;
    }

    @Override
    public void onTopAction() {
        // The tag is the bitmap that ScanPreviewLoadAndTagListener stores on the view.
        scanner.saveBitmap((Bitmap) view.getTag());
    }

    @Override
    public void onCancel() {

    }
}
