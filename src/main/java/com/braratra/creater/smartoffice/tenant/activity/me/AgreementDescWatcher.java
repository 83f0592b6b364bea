/*
 * A TextWatcher that reacts only after each edit, showing a toast through the ActivityBizIntro it
 * is built with.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.text.Editable;
import android.text.TextWatcher;

import com.braratra.creater.smartoffice.tenant.R;

/**
 * Warns once the business description reaches its 300-character cap; the filter does the cutting.
 */
class AgreementDescWatcher implements TextWatcher {
    final ActivityBizIntro activity;

    AgreementDescWatcher(ActivityBizIntro activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires at 300 characters or more, and again on every later change while the text stays
        // that long.
        if (s.length() > 299) {
            activity.showToast(activity.getString(R.string.toast_length_beyond_format, 300));
        }
    }
}
