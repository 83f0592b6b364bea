/*
 * Binds the single picture cell of a one-picture feed row on top of the shared text-row fields,
 * and nulls it on unbind after those shared fields.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterCircles$ViewHolderOnePic$$ViewBinder<T extends AdapterCircles.ViewHolderOnePic> extends AdapterCircles$ViewHolderPureText$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        final View view = finder.findRequiredView(source, R.id.iv_0_0, "field 'iv00' and method 'toViewLargeImage'");
        target.iv00 = finder.castView(view, R.id.iv_0_0, "field 'iv00'");
        // The description names toViewLargeImage as the handler for a tap on this cell.
        view.setOnClickListener(
                new OnePicLargeImageClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.iv00 = null;
    }
}
