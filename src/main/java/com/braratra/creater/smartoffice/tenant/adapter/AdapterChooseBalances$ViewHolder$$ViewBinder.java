/*
 * Looks up the fee text, room text and selection image of a balance row by id and stores them in
 * the holder's fields, and unbind sets all three to null. A layout without one of these ids makes
 * findRequiredView fail with the field's name in the message.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterChooseBalances$ViewHolder$$ViewBinder<T extends AdapterChooseBalances.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTvFee = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_fee, "field 'mTvFee'"), R.id.tv_fee, "field 'mTvFee'");
        target.mTvRooms = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_rooms, "field 'mTvRooms'"), R.id.tv_rooms, "field 'mTvRooms'");
        target.mIvSelected = (ImageView)finder.castView((View) finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'"), R.id.iv_selected, "field 'mIvSelected'");
    }

    @Override
    public void unbind(T target) {
        target.mTvFee = null;
        target.mTvRooms = null;
        target.mIvSelected = null;
    }
}
