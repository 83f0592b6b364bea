/*
 * Lets the user pick a community and returns it to the caller. onCreate requests the list as
 * request 1101. A non-empty result fills the list through AdapterSelectCommunity with the caller's
 * current id marked, and an empty one shows the empty state. An error shows the failed state, from
 * which onReload asks again. A tapped row is returned as a RecommendedCommunity under spaceObj
 * with RESULT_OK.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterSelectCommunity;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.RecommendedCommunity;
import com.braratra.creater.smartoffice.tenant.data.vo.RecommendedCommunityResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;

public class ActivitySelectCommunity extends LLActivityBase {

    @Bind(R.id.view_content_container) ListView mListView;

    private AdapterSelectCommunity communityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_source);
        initViews();
        requestCommunitys();
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_select_community));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
    }

    @Override protected void onReload() {
        requestCommunitys();
    }

    /**
     * showLoading keeps the loading state up until the success or error handler replaces it. The
     * request carries an empty parameter list.
     */
    private void requestCommunitys() {
        showLoading();
        sendRequest(1101, "https://api.example:8443/consumer/community/selectCommunitys/v1", new ArrayList());
    }

    @Override
    protected void onRequestSuccess(ApiRequest apiRequest, String response) {
        super.onRequestSuccess(apiRequest, response);
        if (apiRequest.getRequestId() == 1101) {
            handleRecommendedCommunityResponse(response);
        }
    }

    /**
     * A null or empty result shows the empty state and leaves the list without an adapter.
     * Otherwise the adapter gets the list, plus the id the caller passed under spaceObj so the
     * current pick is marked.
     */
    private void handleRecommendedCommunityResponse(String response) {
        Gson gson = new Gson();
        RecommendedCommunityResponse communityResponse = gson.fromJson(response, RecommendedCommunityResponse.class);
        ArrayList<RecommendedCommunity> communities = communityResponse.getResult();
        if (communities == null || communities.isEmpty()) {
            showEmpty(getResources().getDrawable(R.drawable.icon_bad_pop), getString(R.string.txt_empty_tips));
            return;
        }
        showContent();
        mListView.setAdapter(communityAdapter = new AdapterSelectCommunity(this, communities, getIntent().getStringExtra("spaceObj")));
    }

    @Override protected void onRequestError(ApiRequest apiRequest, String code, String message, String response) {
        super.onRequestError(apiRequest, code, message, response);
        if (apiRequest.getRequestId() == 1101) {
            showLoadFailed();
            showToast(message);
        }
    }

    /**
     * Reads the community from the row view's item_tag tag, so each row must carry one. The
     * selection mark is updated before the result is set and the screen finishes.
     */
    @OnItemClick(R.id.view_content_container) void onItemSelect(View vie, int position) {
        RecommendedCommunity community = (RecommendedCommunity) vie.getTag(R.id.item_tag);
        communityAdapter.setSelectedId(community.getCommunityId());
        communityAdapter.notifyDataSetChanged();

        Intent intent = new Intent();
        intent.putExtra("spaceObj", community);
        setResult(RESULT_OK, intent);
        finish();
    }

}
