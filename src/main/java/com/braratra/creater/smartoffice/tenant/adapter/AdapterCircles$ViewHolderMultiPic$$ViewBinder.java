/*
 * Fills the view fields of a multi-picture feed row holder and attaches click listeners, after the
 * shared text-row binder has done its part. bind runs the parent binder first, then looks up six
 * image cells and the second-row wrapper in the source view; unbind nulls the same fields after
 * the parent has nulled its own. Each image cell gets its own listener object, built from this
 * binder and the holder.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterCircles$ViewHolderMultiPic$$ViewBinder<T extends AdapterCircles.ViewHolderMultiPic> extends AdapterCircles$ViewHolderPureText$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent must run first so the avatar, text and counter fields are filled before any
        // image field; a missing shared view fails there, before any cell is looked up.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with an exception carrying this description when the id is
        // absent, so every multi-picture layout must hold all six cells and the wrapper. The
        // description names toViewLargeImage as the tap handler.
        view = finder.findRequiredView(source, R.id.iv_0_0, "field 'iv00' and method 'toViewLargeImage'");
        target.iv00 = finder.castView(view, R.id.iv_0_0, "field 'iv00'");
        view.setOnClickListener(
                new MultiPicLargeImageListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_0_1, "field 'iv01' and method 'toViewLargeImage'");
        target.iv01 = finder.castView(view, R.id.iv_0_1, "field 'iv01'");
        view.setOnClickListener(
          new MultiPicLargeImageTapListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_0_2, "field 'iv02' and method 'toViewLargeImage'");
        target.iv02 = finder.castView(view, R.id.iv_0_2, "field 'iv02'");
        view.setOnClickListener(
          new MultiPicLargeImageClickListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_1_0, "field 'iv10' and method 'toViewLargeImage'");
        target.iv10 = finder.castView(view, R.id.iv_1_0, "field 'iv10'");
        view.setOnClickListener(
          new MultiPicLargeImageClickListener2(this, target));
        view = finder.findRequiredView(source, R.id.iv_1_1, "field 'iv11' and method 'toViewLargeImage'");
        target.iv11 = finder.castView(view, R.id.iv_1_1, "field 'iv11'");
        view.setOnClickListener(
          new MultiPicLargeImageClickListener3(this, target));
        view = finder.findRequiredView(source, R.id.iv_1_2, "field 'iv12' and method 'toViewLargeImage'");
        target.iv12 = finder.castView(view, R.id.iv_1_2, "field 'iv12'");
        view.setOnClickListener(
          new MultiPicLargeImageClickListener4(this, target));
        // The wrapper gets no listener; the holder's bindImages only toggles its visibility.
        view = finder.findRequiredView(source, R.id.ll_imgs2_wrapper, "field 'llImage2Wrapper'");
        target.llImage2Wrapper = finder.castView(view, R.id.ll_imgs2_wrapper, "field 'llImage2Wrapper'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.iv00 = null;
        target.iv01 = null;
        target.iv02 = null;
        target.iv10 = null;
        target.iv11 = null;
        target.iv12 = null;
        target.llImage2Wrapper = null;
    }
}
