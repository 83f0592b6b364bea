/*
 * Binds the cancel-cooperation screen's reason field and sends taps on the confirm view, through a
 * debouncing listener, to onCancel. unbind clears the field.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityCancelCooper$$ViewBinder<T extends ActivityCancelCooper> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_reason, "field 'mEtReason'");
        target.mEtReason = finder.castView(view, R.id.et_reason, "field 'mEtReason'");
        // The confirm view has only a click handler and no field, so unbind clears just the reason
        // field.
        view = finder.findRequiredView(source, R.id.tv_confirm_cancel, "method 'onCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onCancel();
            }
        });
    }

    @Override public void unbind(T target) {
        target.mEtReason = null;
    }
}
