/*
 * Binds the content and selection text views of a channel row to the holder's fields by id,
 * failing with the field name if either id is missing, and clears both fields on unbind.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterChannels$ViewHolder$$ViewBinder<T extends AdapterChannels.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvContent = (android.widget.TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.tvSelected = (android.widget.TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_selected, "field 'tvSelected'"), R.id.tv_selected, "field 'tvSelected'");
    }

    @Override
    public void unbind(T target) {
        // Both fields must be bound again before the holder is reused.
        target.tvContent = null;
        target.tvSelected = null;
    }
}
