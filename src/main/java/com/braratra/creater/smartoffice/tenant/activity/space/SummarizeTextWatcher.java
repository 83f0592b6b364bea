package com.braratra.creater.smartoffice.tenant.activity.space;

import android.text.Editable;
import android.text.TextWatcher;

import com.braratra.creater.smartoffice.tenant.R;

/**
 * Warns when the needs summary gets long, as the feedback message field does; the text is not cut.
 */
class SummarizeTextWatcher implements TextWatcher {
    final ActivityToBuiness activity;

    SummarizeTextWatcher(ActivityToBuiness activity) {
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
        if (s.length() > 199) {
            activity.showToast(activity.getString(R.string.toast_length_beyond_format, 200));
        }
    }
}
