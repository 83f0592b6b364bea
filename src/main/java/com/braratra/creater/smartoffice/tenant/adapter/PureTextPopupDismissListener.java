/*
 * Runs when a popup window closes and clears the background of the view it was given at
 * construction.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;
import android.widget.PopupWindow;

class PureTextPopupDismissListener implements PopupWindow.OnDismissListener {
    final AdapterCircles.ViewHolderPureText viewHolder;

    final View popupView;

    PureTextPopupDismissListener(AdapterCircles.ViewHolderPureText viewHolder, View popupView) {
        this.viewHolder = viewHolder;
        this.popupView = popupView;
    }

    @Override
    public void onDismiss() {
        // Setting the background to null removes whatever drawable the view had while the popup
        // was open.
        popupView.setBackgroundDrawable(null);
    }

}
