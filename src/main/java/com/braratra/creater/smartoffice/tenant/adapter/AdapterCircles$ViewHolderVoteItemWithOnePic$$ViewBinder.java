/*
 * Binds the single picture cell of a vote row on top of the vote option and text-row fields, and
 * nulls it on unbind after those parent fields.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterCircles$ViewHolderVoteItemWithOnePic$$ViewBinder<T extends AdapterCircles.ViewHolderVoteItemWithOnePic>
            extends AdapterCircles$ViewHolderVote$$ViewBinder<T> {
        @Override
        public void bind(final ButterKnife.Finder finder, final T target, Object source) {
            super.bind(finder, target, source);

            final View view = (View) finder.findRequiredView(source, R.id.iv_0_0, "field 'iv00' and method 'toViewLargeImage'");
            target.iv00 = (ImageView) finder.castView(view, R.id.iv_0_0, "field 'iv00'");
            // The description names toViewLargeImage as the tap handler for this cell.
            view.setOnClickListener(
                    new VoteOnePicClickListener(this,target));
        }

        @Override
        public void unbind(T target) {
            super.unbind(target);

            target.iv00 = null;
        }
    }
