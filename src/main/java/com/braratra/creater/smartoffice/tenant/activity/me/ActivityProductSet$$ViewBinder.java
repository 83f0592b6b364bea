/*
 * Wires ActivityProductSet's views by id: bind stores the pull-to-refresh list in its field and
 * attaches a click listener to the purchase link view, and unbind clears the field again.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshListView;

public class ActivityProductSet$$ViewBinder<T extends ActivityProductSet> implements ButterKnife.ViewBinder<T> {

    /**
     * 初始化列表和link点击跳转套餐列表
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mPtrProductSet = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.ptr_product_set,
                "field 'mPtrProductSet'"), R.id.ptr_product_set, "field 'mPtrProductSet'");
        // findRequiredView fails instead of returning null when the id is missing, so the listener
        // below always lands on a real view.
        View view = (View) finder.findRequiredView(source, R.id.tv_purchase_product_set, "method 'toProductList'");
        view.setOnClickListener(new ProductSetListClick(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mPtrProductSet = null;
    }
}
