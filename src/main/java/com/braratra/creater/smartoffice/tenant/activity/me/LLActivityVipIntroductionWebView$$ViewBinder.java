/*
 * Wires the VIP introduction screen's views by id into the activity and clears them again on
 * unbind. Each lookup uses findRequiredView, which fails with the given description string when
 * the id is absent from the layout.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class LLActivityVipIntroductionWebView$$ViewBinder<T extends LLActivityVipIntroductionWebView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wb_common, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.wb_common, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
        target.mPbLoading = finder.castView(view, R.id.pb_loading, "field 'mPbLoading'");
        // Only the purchase view gets a click listener, built with this binder and the target; the
        // description string names toPurchaseProductSet.
        view = finder.findRequiredView(source, R.id.tv_purchase_product_set, "field 'mTvPurchase' and method 'toPurchaseProductSet'");
        target.mTvPurchase = finder.castView(view, R.id.tv_purchase_product_set, "field 'mTvPurchase'");
        view.setOnClickListener(new LLVipIntroWebViewPurchaseClick(this, target));
    }

    /**
     * Nulls all three bound fields so the activity keeps no view references after unbinding; other
     * code that reads mPbLoading null-checks it for this reason.
     */
    @Override public void unbind(T target) {
        target.mWebView = null;
        target.mPbLoading = null;
        target.mTvPurchase = null;
    }
}
