/*
 * On each global layout of the resizer's content view, records that view's height once as the full
 * height, then asks SoftKeyboardResizer to recompute the content height.
 */
package com.braratra.creater.smartoffice.tenant.utils;

import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SoftKeyboardResizer owner;
    KeyboardLayoutListener(SoftKeyboardResizer owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        if (this.owner.firstLayout) {
            this.owner.fullHeight = this.owner.contentView.getHeight();
            this.owner.firstLayout = false;
        }
        this.owner.resizeContent();
    }
}
