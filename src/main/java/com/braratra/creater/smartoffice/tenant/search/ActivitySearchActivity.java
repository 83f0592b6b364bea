/*
 * Runs a search screen with two fragments sharing fl_fragment_wrapper. FragmentActivitySearch,
 * with history and hot items, shows first, and FragmentSearchActivity takes over when
 * showSearchResult receives a query. initViews slides in the search bar, makes sure both fragments
 * exist under their tags with only the first visible, and connects the search box's IME action and
 * listeners back to this activity. finish plays the slide-out before closing.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;

public class ActivitySearchActivity extends LLActivityBase {

    @Bind(R.id.et_search)
    LLEditText        mEtSearch;

    @Bind(R.id.rl_search_wrapper)
    RelativeLayout    mRlSearchWrapper;

    FragmentSearchActivity      fragmentSearchActivity;

    FragmentActivitySearch      fragmentActivitySearch;

    /**
     * These tags are how restored fragments are found again. The first tags the
     * FragmentActivitySearch and the second the FragmentSearchActivity, the reverse of their field
     * order.
     */
    private static final String TAG_ACTIVITY_SEARCH = "fragment_activity_search";

    private static final String TAG_SEARCH_ACTIVITY = "fragment_search_activity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initViews();
    }

    protected void initViews() {
        applyStatusBarPadding(mRlSearchWrapper);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.top_in);
        mRlSearchWrapper.clearAnimation();
        mRlSearchWrapper.startAnimation(anim);
        FragmentManager fm = getSupportFragmentManager();
        fragmentActivitySearch = (FragmentActivitySearch) fm.findFragmentByTag(TAG_ACTIVITY_SEARCH);
        fragmentSearchActivity = (FragmentSearchActivity) fm.findFragmentByTag(TAG_SEARCH_ACTIVITY);
        // The pair is reused only when both came back. If just one did, it is removed and both are
        // created afresh, so the container holds one of each and both fields are non-null
        // afterwards.
        if (fragmentActivitySearch == null || fragmentSearchActivity == null) {
            FragmentTransaction transaction = fm.beginTransaction();
            if (fragmentActivitySearch != null) {
                transaction.remove(fragmentActivitySearch);
            }
            if (fragmentSearchActivity != null) {
                transaction.remove(fragmentSearchActivity);
            }
            fragmentActivitySearch = new FragmentActivitySearch();
            transaction.add(R.id.fl_fragment_wrapper, fragmentActivitySearch, TAG_ACTIVITY_SEARCH);

            fragmentSearchActivity = new FragmentSearchActivity();
            transaction.add(R.id.fl_fragment_wrapper, fragmentSearchActivity, TAG_SEARCH_ACTIVITY);

            // The result fragment starts hidden, so only the history and hot fragment is visible
            // until a query arrives.
            transaction.hide(fragmentSearchActivity);
            transaction.show(fragmentActivitySearch);

            transaction.commit();
        }

        // The keyboard's action key becomes a search key. The listeners hold this activity so they
        // can reach it later.
        mEtSearch.getEditText().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearch.addOnEditorActionListener(new SearchActivityEditorActionListener(this));
        mEtSearch.addTextChangedListener(new SearchActivityTextWatcher(this));
    }

    @OnClick(R.id.tv_cancel)
    void onCancel() {
        finish();
    }

    public void showSearchResult(String query) {
        mEtSearch.setText(query);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Relies on initViews having set both fragment fields. searchAndRequest runs once the
        // commit is scheduled, not once it is applied.
        transaction.hide(fragmentActivitySearch);
        transaction.show(fragmentSearchActivity);
        transaction.commit();
        hideKeyboard();
        fragmentSearchActivity.searchAndRequest(query);
    }

    @Override
    public void finish() {
        // The slide-out starts before super.finish(), so it plays while the activity closes.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.top_out);
        mRlSearchWrapper.clearAnimation();
        mRlSearchWrapper.startAnimation(anim);
        super.finish();
    }

    @Override
    protected boolean isSwipeEnabled() {
        return false;
    }

}
