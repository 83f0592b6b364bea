/*
 * Binds the six vote option text views of a vote row on top of the shared text-row fields, giving
 * each option its own click listener, and nulls them on unbind after the shared fields. The
 * vote-item binders with pictures extend this one, so their bind runs the text-row binder, then
 * this, then their own cells.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterCircles$ViewHolderVote$$ViewBinder<T extends AdapterCircles.ViewHolderVote> extends AdapterCircles$ViewHolderPureText$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Running the text-row binder first means a missing shared view fails before any vote
        // option is looked up.
        super.bind(finder, target, source);

        View view;
        // All six options are required, so every vote layout must declare tv_vote_1 through
        // tv_vote_6 even when a topic has fewer options; the holder hides the unused ones. The
        // description names toVote as the click handler.
        view = (View) finder.findRequiredView(source, R.id.tv_vote_1, "field 'tvVote1' and method 'toVote'");
        target.tvVote1 = (TextView) finder.castView(view, R.id.tv_vote_1, "field 'tvVote1'");
        view.setOnClickListener(
                new VoteClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.tv_vote_2, "field 'tvVote2' and method 'toVote'");
        target.tvVote2 = (TextView) finder.castView(view, R.id.tv_vote_2, "field 'tvVote2'");
        view.setOnClickListener(
          new VoteClickListener2(this, target));
        view = (View) finder.findRequiredView(source, R.id.tv_vote_3, "field 'tvVote3' and method 'toVote'");
        target.tvVote3 = (TextView) finder.castView(view, R.id.tv_vote_3, "field 'tvVote3'");
        view.setOnClickListener(
          new VoteClickListener3(this, target));
        view = (View) finder.findRequiredView(source, R.id.tv_vote_4, "field 'tvVote4' and method 'toVote'");
        target.tvVote4 = (TextView) finder.castView(view, R.id.tv_vote_4, "field 'tvVote4'");
        view.setOnClickListener(
          new VoteClickListener4(this, target));
        view = (View) finder.findRequiredView(source, R.id.tv_vote_5, "field 'tvVote5' and method 'toVote'");
        target.tvVote5 = (TextView) finder.castView(view, R.id.tv_vote_5, "field 'tvVote5'");
        view.setOnClickListener(
          new VoteClickListener5(this, target));
        view = (View) finder.findRequiredView(source, R.id.tv_vote_6, "field 'tvVote6' and method 'toVote'");
        target.tvVote6 = (TextView) finder.castView(view, R.id.tv_vote_6, "field 'tvVote6'");
        view.setOnClickListener(
          new VoteClickListener6(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // The parent's fields are already null at this point; these lines only drop this class's
        // option references.
        target.tvVote1 = null;
        target.tvVote2 = null;
        target.tvVote3 = null;
        target.tvVote4 = null;
        target.tvVote5 = null;
        target.tvVote6 = null;
    }
}
