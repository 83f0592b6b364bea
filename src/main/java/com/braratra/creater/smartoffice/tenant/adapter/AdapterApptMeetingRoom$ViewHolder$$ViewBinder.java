/*
 * Looks up the six views of a meeting-room product row by id and stores them in the matching
 * holder fields, then clears those fields again on unbind. Each lookup goes through
 * findRequiredView, so a layout that lacks one of the ids fails at bind time with a message naming
 * the field, rather than leaving a null field to surface later.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterApptMeetingRoom$ViewHolder$$ViewBinder<T extends AdapterApptMeetingRoom.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mCkSelected = (android.widget.ImageView)finder.castView((View) finder.findRequiredView(source, R.id.ck_selected, "field 'mCkSelected'"), R.id.ck_selected, "field 'mCkSelected'");
        target.mTvGoodsName = (android.widget.TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_name, "field 'mTvGoodsName'"), R.id.tv_goods_name, "field 'mTvGoodsName'");
        target.mTvGoodsPrice = (android.widget.TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'"), R.id.tv_goods_price, "field 'mTvGoodsPrice'");
        target.mIvAdd = (android.widget.ImageView)finder.castView((View) finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'"), R.id.iv_add, "field 'mIvAdd'");
        target.mIvReduce = (android.widget.ImageView)finder.castView((View) finder.findRequiredView(source, R.id.iv_reduce, "field 'mIvReduce'"), R.id.iv_reduce, "field 'mIvReduce'");
        target.mTvGoodsNum = (android.widget.TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_num, "field 'mTvGoodsNum'"), R.id.tv_goods_num, "field 'mTvGoodsNum'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the holder's references to the row views, so bind must run
        // again before the holder is used.
        target.mCkSelected = null;
        target.mTvGoodsName = null;
        target.mTvGoodsPrice = null;
        target.mIvAdd = null;
        target.mIvReduce = null;
        target.mTvGoodsNum = null;
    }
}
