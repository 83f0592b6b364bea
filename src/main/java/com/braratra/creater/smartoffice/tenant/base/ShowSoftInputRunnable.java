/*
 * Focuses the given EditText and asks the input method service to show the soft keyboard for it.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class ShowSoftInputRunnable implements Runnable {

    final ActivitySwipeBackBase base;
    final EditText text;

    ShowSoftInputRunnable(ActivitySwipeBackBase activityswipebackbase, EditText edittext) {
        base = activityswipebackbase;
        text = edittext;
    }

    @Override
    public void run() {
        InputMethodManager inputmethodmanager = (InputMethodManager) base.getSystemService("input_method");
        // Without an input method service nothing happens, not even the focus request.
        if (inputmethodmanager != null) {
            text.requestFocus();
            inputmethodmanager.showSoftInput(text, 0);
        }
    }
}
