/*
 * Runs a search screen. onCreate inflates the layout, and initViews slides the search bar in,
 * restores or creates the two fragments in fl_fragment_wrapper, and attaches the search box's IME
 * action and listeners. showSearchResult copies a query into the box, swaps the visible fragment,
 * hides the keyboard and asks the result fragment to search. The fragment fields are shared state
 * that showSearchResult and refreshData read, so initViews has to run before either.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityQRCodeScan;
import com.braratra.creater.smartoffice.tenant.base.ActivityKeyBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.LoginUtils;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;

/**
 * Search screen that stacks two fragments in one container. FragmentSearch is shown first, and
 * FragmentSearchResult stays hidden until showSearchResult switches to it.
 */
public class ActivitySearch extends ActivityKeyBase {

    @Bind(R.id.et_search)
    LLEditText        mEtSearch;

    @Bind(R.id.rl_search_wrapper)
    RelativeLayout    mRlSearchWrapper;

    FragmentSearch              fragmentSearch;

    FragmentSearchResult        fragmentSearchResult;

    /**
     * The tags let initViews find fragments that the fragment manager restored after recreation,
     * so it does not add them a second time.
     */
    private static final String TAG_FRAGMENT_SEARCH = "fragment_search";

    private static final String TAG_FRAGMENT_SEARCH_RESULT = "fragment_search_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout must be set before initViews, which works on mRlSearchWrapper and mEtSearch from
        // this layout.
        setContentView(R.layout.activity_search);
        initViews();
    }

    @Override
    protected boolean isSwipeEnabled() {
        return false;
    }

    protected void initViews() {
        applyStatusBarPadding(mRlSearchWrapper);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.top_in);
        // Any running animation on the wrapper is cleared so top_in starts from its beginning.
        mRlSearchWrapper.clearAnimation();
        mRlSearchWrapper.startAnimation(anim);
        FragmentManager fm = getSupportFragmentManager();
        fragmentSearch = (FragmentSearch) fm.findFragmentByTag(TAG_FRAGMENT_SEARCH);
        // A restored fragmentSearch is taken as the sign that both fragments came back, so only
        // the result fragment's reference is fetched by tag; otherwise both are created in one
        // transaction.
        if (fragmentSearch == null) {
            FragmentTransaction transaction = fm.beginTransaction();
            fragmentSearch = new FragmentSearch();
            transaction.add(R.id.fl_fragment_wrapper, fragmentSearch, TAG_FRAGMENT_SEARCH);

            // Adding both fragments now keeps them alive in the container, so showSearchResult
            // only toggles visibility instead of replacing fragments.
            fragmentSearchResult = new FragmentSearchResult();
            transaction.add(R.id.fl_fragment_wrapper, fragmentSearchResult,
                    TAG_FRAGMENT_SEARCH_RESULT);

            transaction.hide(fragmentSearchResult);
            transaction.show(fragmentSearch);

            transaction.commit();
        } else {
            fragmentSearchResult = (FragmentSearchResult) fm
                    .findFragmentByTag(TAG_FRAGMENT_SEARCH_RESULT);
        }

        // The keyboard's action key becomes a search key. Both listeners receive this activity as
        // their callback target.
        mEtSearch.getEditText().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearch.addOnEditorActionListener(new SearchEditorActionListener(this));
        mEtSearch.addTextChangedListener(new SearchTextWatcher(this));
    }

    @Override
    protected void refreshData() {
        // fragmentSearchResult stays null until initViews has run.
        if (fragmentSearchResult != null) {
            fragmentSearchResult.refreshResults();
        }
    }

    @OnClick(R.id.tv_cancel)
    void onCancel() {
        // finish is overridden below, so cancelling also plays the slide-out animation.
        finish();
    }

    @Override
    public void finish() {
        // top_out starts on the search bar before super.finish() closes the activity, so it runs
        // while the screen closes.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.top_out);
        mRlSearchWrapper.clearAnimation();
        mRlSearchWrapper.startAnimation(anim);
        super.finish();
    }

    public void showSearchResult(String query) {
        // Setting the text keeps the box in step with the query being searched.
        mEtSearch.setText(query);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Both fragment fields must be non-null here, so this only works after initViews.
        transaction.hide(fragmentSearch);
        transaction.show(fragmentSearchResult);
        transaction.commit();
        hideKeyboard();
        // commit only schedules the transaction, so the search can start before the fragment swap
        // is applied.
        fragmentSearchResult.search(query);
    }

    public void toggleSpacesList() {
        // A user who is not logged in gets the dialog from LLUtils. Otherwise the QR scanner opens
        // with request code 113.
        if (!LoginUtils.isLoggedIn(this)) {
            LLUtils.showVipOrLoginDialog(this);
        } else {
            startActivityForResult(new Intent(this, ActivityQRCodeScan.class), 113);
        }
    }

    @Override
    public void toggleKeyPanel() {
        // TextUtils.isEmpty treats null and "" alike. Either value shows the dialog. With a role
        // set, a hidden right container triggers requestSpaceGroupDevice with an empty argument,
        // and a visible one is toggled.
        String agreementRoleType = LLUserDataEngine.getInstance().getUser()
                .getAgreementRoleType();
        if (TextUtils.isEmpty(agreementRoleType)) {
            LLUtils.showVipOrLoginDialog(this);
        } else if (mRightContainer.getVisibility() != View.VISIBLE) {
            requestSpaceGroupDevice("");
        } else {
            toggleRightContainer();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (null != data) {
                return;
            }
        }
    }

}
