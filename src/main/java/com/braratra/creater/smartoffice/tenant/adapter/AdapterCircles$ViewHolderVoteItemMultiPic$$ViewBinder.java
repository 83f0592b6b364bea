/*
 * Binds the six picture cells and the second-row wrapper for a vote row that has several pictures.
 * It extends the vote binder, so bind fills the text-row fields, then the six vote options, then
 * these cells, and unbind clears them in the same order, parent first. Each picture cell gets a
 * separate listener object built from this binder and the holder.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterCircles$ViewHolderVoteItemMultiPic$$ViewBinder<T extends AdapterCircles.ViewHolderVoteItemMultiPic>
            extends AdapterCircles$ViewHolderVote$$ViewBinder<T> {
        @Override
        public void bind(final ButterKnife.Finder finder, final T target, Object source) {
            // Because the vote binder runs first, the same layout must hold the shared views, all
            // six vote option views and the whole picture grid; any missing id fails with its
            // description.
            super.bind(finder, target, source);

            View view;
            // The ids name row and column, iv_0_x in the first row and iv_1_x in the second; the
            // holder keeps these fields in that order in its list and derives the tapped picture's
            // index from the position in it.
            view = (View) finder.findRequiredView(source, R.id.iv_0_0, "field 'iv00' and method 'toViewLargeImage'");
            target.iv00 = (ImageView) finder.castView(view, R.id.iv_0_0, "field 'iv00'");
            view.setOnClickListener(
                new VoteItemMultiPicLargeImageClickListener(this, target));
            view = (View) finder.findRequiredView(source, R.id.iv_0_1, "field 'iv01' and method 'toViewLargeImage'");
            target.iv01 = (ImageView) finder.castView(view, R.id.iv_0_1, "field 'iv01'");
            view.setOnClickListener(
                    new VoteItemMultiPicLargeImageClickListener2(this, target));
            view = (View) finder.findRequiredView(source, R.id.iv_0_2, "field 'iv02' and method 'toViewLargeImage'");
            target.iv02 = (ImageView) finder.castView(view, R.id.iv_0_2, "field 'iv02'");
            view.setOnClickListener(
                    new VoteItemMultiPicLargeImageClickListener3(this, target));
            view = (View) finder.findRequiredView(source, R.id.iv_1_0, "field 'iv10' and method 'toViewLargeImage'");
            target.iv10 = (ImageView) finder.castView(view, R.id.iv_1_0, "field 'iv10'");
            view.setOnClickListener(
                    new VoteMultiPicImageListener(this, target));
            view = (View) finder.findRequiredView(source, R.id.iv_1_1, "field 'iv11' and method 'toViewLargeImage'");
            target.iv11 = (ImageView) finder.castView(view, R.id.iv_1_1, "field 'iv11'");
            view.setOnClickListener(
                    new VoteMultiPicPreviewListener(this, target));
            view = (View) finder.findRequiredView(source, R.id.iv_1_2, "field 'iv12' and method 'toViewLargeImage'");
            target.iv12 = (ImageView) finder.castView(view, R.id.iv_1_2, "field 'iv12'");
            view.setOnClickListener(
                    new VoteMultiPicZoomListener(this, target));
            // The wrapper gets no listener; the holder's bindImages shows it only when the topic
            // has more than three pictures.
            view = (View) finder.findRequiredView(source, R.id.ll_imgs2_wrapper, "field 'llImage2Wrapper'");
            target.llImage2Wrapper = (LinearLayout) finder.castView(view, R.id.ll_imgs2_wrapper, "field 'llImage2Wrapper'");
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
