/*
 * Assigns the name and address text views of a community row to the holder's fields by id and
 * nulls them on unbind; findRequiredView fails with the field name when the layout lacks either
 * id.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterChooseCommunity$ViewHolder$$ViewBinder<T extends AdapterChooseCommunity.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTvSpaceName = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_space_name, "field 'mTvSpaceName'"), R.id.tv_space_name, "field 'mTvSpaceName'");
        target.mTvSpaceAddr = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_space_addr, "field 'mTvSpaceAddr'"), R.id.tv_space_addr, "field 'mTvSpaceAddr'");
    }

    @Override
    public void unbind(T target) {
        // The holder must be bound again before it is used.
        target.mTvSpaceName = null;
        target.mTvSpaceAddr = null;
    }
}
