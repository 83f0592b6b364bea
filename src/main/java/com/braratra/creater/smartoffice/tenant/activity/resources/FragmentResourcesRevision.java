/*
 * Drives a two-level listing: request 1164 fetches resource tags into rv_business_services, and
 * request 1134 fetches the resources of the first tag, or of any tag the user taps, into
 * rv_hot_services. onRequestSuccess routes each response by request id, while
 * ResourceTagItemListener and CooperResourceItemListener read the shared resourceTags,
 * cooperResources and selectedTagIndex fields. activity3 must be set in onActivityCreated before
 * the lists or the page switches are used. The QR-code and key icons hand off to the host
 * ActivityTenant.
 */
package com.braratra.creater.smartoffice.tenant.activity.resources;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityCafeUsing;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.adapter.HotServicesAdapter;
import com.braratra.creater.smartoffice.tenant.adapter.ResourceTagAdapter;
import com.braratra.creater.smartoffice.tenant.base.LLFragmentBase;
import com.braratra.creater.smartoffice.tenant.data.vo.CooperResources;
import com.braratra.creater.smartoffice.tenant.data.vo.CooperResourcesResponseV2;
import com.braratra.creater.smartoffice.tenant.data.vo.ResourceTags;
import com.braratra.creater.smartoffice.tenant.data.vo.ResourceTagsResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.JsonUtils;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Shows the resource tags and the resources of the selected tag. Tags are requested on the first
 * visible hint and in onReload, and picking another tag reloads only the resource list.
 */
public class FragmentResourcesRevision extends LLFragmentBase{

    @Bind(R.id.rv_business_services)
    RecyclerView rv_business_services;

    // 资源标签列表数据
    List<ResourceTags> resourceTags;

    // 合作资源列表数据
    List<CooperResources> cooperResources;

    @Bind(R.id.rv_hot_services)
    RecyclerView rv_hot_services;

    private Activity activity3;

    /**
     * Package-visible so ResourceTagItemListener can move the highlight.
     */
    ResourceTagAdapter resourceTagAdapter;
    private HotServicesAdapter cooperResourceAdapter;

    @Bind(R.id.rl_cafe_using_indicator_wrapper)
    RelativeLayout mRlCafeUsingIndicator;

    @Bind(R.id.tv_using_campus_space_name)
    TextView mTvUsingCampusSpaceName;

    /**
     * Read only on the first visible hint, where true reveals the cafe-in-use indicator.
     */
    private boolean hasCafeUsing;
    /**
     * Starts true and is cleared on the first visible hint, so the automatic tag load happens
     * once; later loads come from onReload.
     */
    private boolean pendingFirstLoad = true;

    /**
     * Position of the highlighted tag; it starts at 0, the position showResourceTags highlights,
     * and ResourceTagItemListener updates it after each new tag request.
     */
    int selectedTagIndex;

    @Bind(R.id.ll_empty_wrapper)
    LinearLayout mLlEmptyWrapper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_resources_revision,
                container, false);
        // Fills the @Bind fields from the inflated view; onDestroyView undoes this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be set before initRecyclerViews, which builds the layout managers from it. It is also
        // used for tracking and for the ActivityTenant casts.
        activity3 = getActivity();
        initRecyclerViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both conditions must hold, so hiding and showing the page again does not reload the
        // tags.
        if (isVisibleToUser && pendingFirstLoad) {
            pendingFirstLoad = false;

            if(hasCafeUsing){
                mRlCafeUsingIndicator.setVisibility(View.VISIBLE);
            }
            
            loadTags();
        }
    }

    private void initRecyclerViews() {
        // LinearLayoutManager defaults to a vertical list.
        rv_business_services.setLayoutManager(new LinearLayoutManager(activity3));

        ViewCompat.setOverScrollMode(rv_business_services, View.OVER_SCROLL_ALWAYS);

        rv_hot_services.setLayoutManager(new LinearLayoutManager(activity3));
        ViewCompat.setOverScrollMode(rv_hot_services, View.OVER_SCROLL_ALWAYS);

    }

    private void loadTags() {
        showLoadingState();
        requestSelectTags();
    }

    private void requestSelectTags() {
        // Sends no parameters; the response with id 1164 goes to showResourceTags.
        sendRequestWithParams(1164, "https://api.example:8443/consumer/resource/selectTags/v2", new ArrayList<NameValuePair>());
    }

    @OnClick({R.id.img_qrcode, R.id.img_key})
    void onChangePage(View view) {
        switch (view.getId()) {
            case R.id.img_qrcode:
                // Each branch logs its own tracking event first; the cast needs the host activity
                // to be an ActivityTenant, or it throws ClassCastException.
                LLUtils.trackEvent(activity3,"Event_QRCode_Res");
                ((ActivityTenant)activity3).openScanner();
                break;
            case R.id.img_key:
                LLUtils.trackEvent(activity3,"Event_Key_Res");
                ((ActivityTenant)activity3).toggleKeyPanel();
                break;
        }
    }

    private void showResourceTags(String result){

        ResourceTagsResponse tagsResponse = JsonUtils.fromJson(result,ResourceTagsResponse.class);
        resourceTags = tagsResponse.getResult();

        // A null or empty tag list shows the empty state and returns, so no resources are
        // requested and the earlier adapters stay in place.
        if (resourceTags == null || resourceTags.size() == 0) {
            showEmptyState(getResources().getDrawable(R.drawable.icon_bad_pop), getString(R.string.txt_empty_tips));
            return;
        }
        showContent();

        // The first tag's resources are requested and position 0 is highlighted, matching the
        // default selectedTagIndex of 0.
        loadCooperResources(resourceTags.get(0).getResourceTagId());

        resourceTagAdapter = new ResourceTagAdapter(activity3, resourceTags);
        rv_business_services.setAdapter(resourceTagAdapter);
        resourceTagAdapter.setSelectedPosition(0);

        resourceTagAdapter.setClickListener(new ResourceTagItemListener(this));

    }

    final void loadCooperResources(String resourceTagId){
        // Loading shows until showCooperResources or onRequestErrorMsg dismisses it.
        showLoading();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("resourceTagId", resourceTagId));
        sendRequestWithParams(1134, "https://api.example:8443/consumer/resource/selectCooperResourceByTag/v2", params);
    }

    public void showCooperResources(String result)
    {
        dismissLoading();

        CooperResourcesResponseV2 cooperResourcesResponse = JsonUtils.fromJson(result, CooperResourcesResponseV2.class);
        cooperResources = cooperResourcesResponse.getResult();

        // 显示合作资源列表
        if (cooperResources != null && cooperResources.size() != 0) { // 有合作资源
            mLlEmptyWrapper.setVisibility(View.GONE);
            rv_hot_services.setVisibility(View.VISIBLE);
        } else {
            mLlEmptyWrapper.setVisibility(View.VISIBLE);
            rv_hot_services.setVisibility(View.GONE);
        }
        // A new adapter is built on every response, even for a null or empty list, so
        // CooperResourceItemListener always indexes the same list the adapter shows.
        cooperResourceAdapter = new HotServicesAdapter(activity3, cooperResources);
        rv_hot_services.setAdapter(cooperResourceAdapter);
        cooperResourceAdapter.setListener(new CooperResourceItemListener(this));
    }

    @Override
    protected void onRequestSuccess(ApiRequest req, String response) {
        super.onRequestSuccess(req, response);
        // Unknown ids fall through with only the base class handling.
        switch (req.getRequestId()){
            case 1134:
                showCooperResources(response);
                break;
            case 1164:
                showResourceTags(response);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onReload() {
        super.onReload();
        // Reloading restarts from the tags, which in turn re-requests the first tag's resources.
        loadTags();
    }

    @Override
    protected void onRequestErrorMsg(ApiRequest req, String errorCode,
                                     String errorMsg)
    {
        super.onRequestErrorMsg(req, errorCode, errorMsg);
        // Loading is dismissed for every request error.
        dismissLoading();

        // For error code "10001" the page shows a loading view without text instead; other codes
        // get only the base class handling.
        if (TextUtils.equals(errorCode, "10001")) {
            showLoadingWithoutText();
            return;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind nulls the five bound view fields, so they must not be used after this
        // point.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.rl_cafe_using_indicator_wrapper)
    public void toCafeUsing(){
        // Reached through CafeUsingClickListener on the indicator.
        startActivity(new Intent(getActivity(), ActivityCafeUsing.class));
    }

}
