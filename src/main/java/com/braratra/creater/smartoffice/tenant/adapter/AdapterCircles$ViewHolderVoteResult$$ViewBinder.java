/*
 * Binds the result views of a vote row that shows counts instead of choices: for each of six
 * options, a name text, a count text and a wrapper layout. It extends only the text-row binder,
 * not the vote binder, so result layouts need no vote option views; the two picture result binders
 * extend this one in turn. None of these views gets a listener, so result rows respond only to the
 * shared text-row handlers. unbind nulls the eighteen fields after the parent nulls its own.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterCircles$ViewHolderVoteResult$$ViewBinder<T extends AdapterCircles.ViewHolderVoteResult>
            extends AdapterCircles$ViewHolderPureText$$ViewBinder<T> {
        @Override
        public void bind(final ButterKnife.Finder finder, final T target, Object source) {
            // The parent runs first, so the shared fields are in place and a missing shared view
            // fails before any result view is looked up.
            super.bind(finder, target, source);
            // Every result slot is required, so a result layout must hold all six name, count and
            // wrapper views even when a topic has fewer options; the holder hides the unused
            // wrappers instead of expecting the views to be absent.
            target.tvResult1 = finder.castView(finder.findRequiredView(source, R.id.tv_vote_result_1, "field 'tvResult1'"), R.id.tv_vote_result_1, "field 'tvResult1'");
            target.tvResult1Count = finder.castView(finder.findRequiredView(source, R.id.tv_vote_result_1_count, "field 'tvResult1Count'"), R.id.tv_vote_result_1_count, "field 'tvResult1Count'");
            target.tvResult2 = finder.castView(finder.findRequiredView(source, R.id.tv_vote_result_2, "field 'tvResult2'"), R.id.tv_vote_result_2, "field 'tvResult2'");
            target.tvResult2Count = finder.castView(finder.findRequiredView(source, R.id.tv_vote_result_2_count, "field 'tvResult2Count'"), R.id.tv_vote_result_2_count, "field 'tvResult2Count'");
            target.tvResult3 = finder.castView(finder.findRequiredView(source, R.id.tv_vote_result_3, "field 'tvResult3'"), R.id.tv_vote_result_3, "field 'tvResult3'");
            target.tvResult3Count = finder.castView(finder.findRequiredView(source, R.id.tv_vote_result_3_count, "field 'tvResult3Count'"), R.id.tv_vote_result_3_count, "field 'tvResult3Count'");
            target.tvResult4 = finder.castView(finder.findRequiredView(source, R.id.tv_vote_result_4, "field 'tvResult4'"), R.id.tv_vote_result_4, "field 'tvResult4'");
            target.tvResult4Count = finder.castView(finder.findRequiredView(source, R.id.tv_vote_result_4_count, "field 'tvResult4Count'"), R.id.tv_vote_result_4_count, "field 'tvResult4Count'");
            target.tvResult5 = finder.castView(finder.findRequiredView(source, R.id.tv_vote_result_5, "field 'tvResult5'"), R.id.tv_vote_result_5, "field 'tvResult5'");
            target.tvResult5Count = finder.castView(finder.findRequiredView(source, R.id.tv_vote_result_5_count, "field 'tvResult5Count'"), R.id.tv_vote_result_5_count, "field 'tvResult5Count'");
            target.tvResult6 = finder.castView(finder.findRequiredView(source, R.id.tv_vote_result_6, "field 'tvResult6'"), R.id.tv_vote_result_6, "field 'tvResult6'");
            target.tvResult6Count = finder.castView(finder.findRequiredView(source, R.id.tv_vote_result_6_count, "field 'tvResult6Count'"), R.id.tv_vote_result_6_count, "field 'tvResult6Count'");
            // The wrappers are bound after all names and counts; they are what the holder shows or
            // hides per option, while names and counts are only written for options that exist.
            target.rlResult1 = finder.castView(finder.findRequiredView(source, R.id.rl_vote_result_1_wrapper, "field 'rlResult1'"), R.id.rl_vote_result_1_wrapper, "field 'rlResult1'");
            target.rlResult2 = finder.castView(finder.findRequiredView(source, R.id.rl_vote_result_2_wrapper, "field 'rlResult2'"), R.id.rl_vote_result_2_wrapper, "field 'rlResult2'");
            target.rlResult3 = finder.castView(finder.findRequiredView(source, R.id.rl_vote_result_3_wrapper, "field 'rlResult3'"), R.id.rl_vote_result_3_wrapper, "field 'rlResult3'");
            target.rlResult4 = finder.castView(finder.findRequiredView(source, R.id.rl_vote_result_4_wrapper, "field 'rlResult4'"), R.id.rl_vote_result_4_wrapper, "field 'rlResult4'");
            target.rlResult5 = finder.castView(finder.findRequiredView(source, R.id.rl_vote_result_5_wrapper, "field 'rlResult5'"), R.id.rl_vote_result_5_wrapper, "field 'rlResult5'");
            target.rlResult6 = finder.castView(finder.findRequiredView(source, R.id.rl_vote_result_6_wrapper, "field 'rlResult6'"), R.id.rl_vote_result_6_wrapper, "field 'rlResult6'");
        }

        @Override
        public void unbind(T target) {
            super.unbind(target);

            // These lines only drop the holder's references to the row's views; the views
            // themselves and their contents are left as they are.
            target.tvResult1 = null;
            target.tvResult1Count = null;
            target.tvResult2 = null;
            target.tvResult2Count = null;
            target.tvResult3 = null;
            target.tvResult3Count = null;
            target.tvResult4 = null;
            target.tvResult4Count = null;
            target.tvResult5 = null;
            target.tvResult5Count = null;
            target.tvResult6 = null;
            target.tvResult6Count = null;
            target.rlResult1 = null;
            target.rlResult2 = null;
            target.rlResult3 = null;
            target.rlResult4 = null;
            target.rlResult5 = null;
            target.rlResult6 = null;
        }
    }
