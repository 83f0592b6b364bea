/*
 * Runs a search screen whose start and result fragments share fl_fragment_wrapper. initViews
 * slides in the search bar, places FragmentResourceSearch and FragmentSearchResource in the
 * container with only the first visible, and links the search box's IME action and listeners to
 * this activity. showSearchResult copies the query into the box, swaps which fragment is shown,
 * hides the keyboard and hands the query to FragmentSearchResource.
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

public class ActivitySearchResource extends LLActivityBase {

    @Bind(R.id.et_search)
    LLEditText        mEtSearch;

    @Bind(R.id.rl_search_wrapper)
    RelativeLayout    mRlSearchWrapper;

    FragmentSearchResource      fragmentSearchResource;

    FragmentResourceSearch      fragmentResourceSearch;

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
        // These string tags must match the ones passed to add below, or restored fragments are
        // never found.
        fragmentResourceSearch = (FragmentResourceSearch) fm.findFragmentByTag("fragment_resource_search");
        fragmentSearchResource = (FragmentSearchResource) fm.findFragmentByTag("fragment_search_resource");
        // If either lookup returns null, both fields are replaced by new instances added in one
        // transaction.
        if (fragmentResourceSearch == null || fragmentSearchResource == null) {
            FragmentTransaction transaction = fm.beginTransaction();
            fragmentResourceSearch = new FragmentResourceSearch();
            transaction.add(R.id.fl_fragment_wrapper, fragmentResourceSearch, "fragment_resource_search");

            fragmentSearchResource = new FragmentSearchResource();
            transaction.add(R.id.fl_fragment_wrapper, fragmentSearchResource, "fragment_search_resource");
            // The result fragment is hidden so the start fragment shows until a query arrives.
            transaction.hide(fragmentSearchResource);
            transaction.show(fragmentResourceSearch);

            transaction.commit();
        }

        // The keyboard's action key becomes a search key. Both listeners get this activity to call
        // back into.
        mEtSearch.getEditText().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearch.addOnEditorActionListener(new SearchResourceEditorActionListener(this));
        mEtSearch.addTextChangedListener(new SearchResourceTextWatcher(this));
    }

    @OnClick(R.id.tv_cancel)
    void onCancel() {
        finish();
    }

    public void showSearchResult(String query) {
        mEtSearch.setText(query);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Needs both fragment fields set by initViews. The query is handed over right after the
        // visibility change is committed.
        transaction.hide(fragmentResourceSearch);
        transaction.show(fragmentSearchResource);
        transaction.commit();
        hideKeyboard();
        fragmentSearchResource.searchAndRequest(query);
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
