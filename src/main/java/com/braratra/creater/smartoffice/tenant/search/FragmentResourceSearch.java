/*
 * Shows a search screen with the user's recent search terms as tappable tags and a list of hot
 * resources fetched from the server. onActivityCreated runs initViews, which reads the current
 * user's terms from SearchResourceDao and draws the tags, then requestHot sends request 1187. The
 * success and error callbacks match on that id to fill the list or report the failure. onClick,
 * saveHistory and onDelete each change the store and historyList together and then redraw or hide
 * the tags. The host activity must be an ActivitySearchResource, because touch and tag-click
 * handling cast to it.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLFragmentBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.CooperResources;
import com.braratra.creater.smartoffice.tenant.data.vo.RecommendHot;
import com.braratra.creater.smartoffice.tenant.data.vo.RecommendHotResponse;
import com.braratra.creater.smartoffice.tenant.database.SearchResourceDao;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.LLFlowLayout;
import com.braratra.creater.smartoffice.tenant.widget.ResourceItemLayout;

import java.util.ArrayList;

/**
 * @描述 搜索功能逻辑类
 */
public class FragmentResourceSearch extends LLFragmentBase implements View.OnClickListener, View.OnTouchListener {


    /**
     * These view fields stay null until ButterKnife.bind in onCreateView fills them from the
     * inflated layout.
     */
    @Bind(R.id.sv_search)
    ScrollView mSvSearch;
    @Bind(R.id.fl_histroy_wrapper)
    FrameLayout mFlHistoryWrapper;
    @Bind(R.id.fl_search_history)
    LLFlowLayout mFlHistory;
    @Bind(R.id.ll_hot_resource)
    LinearLayout mLlHotResource;

    /**
     * Shared by every history tag: wrap-content width, padding_54 height, padding_18 margin on the
     * top and right only. Built in initViews, so it must run before the first
     * showHistory.
     */
    private LinearLayout.LayoutParams tagLayoutParams;
    /**
     * Per-user store of search terms, obtained in initViews and written by onClick, saveHistory
     * and onDelete.
     */
    private SearchResourceDao historyStore;
    /**
     * In-memory terms that showHistory draws in order. New or reused terms are added at index 0,
     * so the front holds the most recent one.
     */
    private ArrayList<String> historyList;

    /**
     * Host activity, captured in onActivityCreated and used as the Context for every view this
     * class creates.
     */
    private FragmentActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_resource_search, container,
                false);
        // Binding before the root is returned fills the @Bind fields and hooks tv_delete, and
        // initViews depends on those fields being set.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // activity must be set before initViews, which passes it to the DAO and to the views it
        // builds.
        activity = getActivity();
        initViews();
        // History is drawn from local storage first, and the hot list arrives later through
        // onRequestSuccess.
        requestHot();
    }

    private void requestHot() {
        // The loading state lasts until onRequestSuccess calls showContent or onRequestErrorMsg
        // switches to showLoadingWithoutText.
        showLoadingState();
        String url = "https://member.office.example:8443/consumer/recommend/hot";
        // 1187 is the id both callbacks switch on, and the empty list sends no parameters.
        sendRequestWithParams(1187, url, new ArrayList());

    }

    @Override
    protected void onReload() {
        // A reload from the base class repeats the same hot-list request.
        requestHot();
    }

    private void initViews() {
        mSvSearch.setOnTouchListener(this);
        historyStore = SearchResourceDao.getInstance(activity);
        String userId = LLUserDataEngine.getInstance().getUser().getUserId();
        // Without a user id no stored history is read and an empty list is used, so later add and
        // remove calls still have a list to work on.
        if (!TextUtils.isEmpty(userId)) {
            historyList = historyStore.getTypeNames(userId);
        } else {
            historyList = new ArrayList<String>();
        }
        int margin = getResources().getDimensionPixelOffset(
                R.dimen.padding_18);
        int height = getResources().getDimensionPixelOffset(R.dimen.padding_54);
        tagLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, height);
        tagLayoutParams.setMargins(0, margin,margin, 0);

        // The null check covers getTypeNames returning null. Empty or missing history hides both
        // containers instead of showing an empty box.
        if (historyList != null && !historyList.isEmpty()) {
            showHistory();
        } else {
            mFlHistoryWrapper.setVisibility(View.GONE);
            mFlHistory.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRequestSuccess(ApiRequest apiRequest, String result) {
        super.onRequestSuccess(apiRequest, result);
        // Only request 1187 gets extra handling here, and other ids get only the base class
        // behaviour.
        switch (apiRequest.getRequestId()) {
            case 1187:
                showHotResources(result);
                break;
            default:
                break;
        }
    }

    private void showHotResources(String result){
        // Leaves the loading state first, then parses the JSON reply with Gson into
        // RecommendHotResponse.
        showContent();
        RecommendHotResponse recommendHotResponse =
                new Gson().fromJson(result,RecommendHotResponse.class);
        ArrayList<RecommendHot> hotList = recommendHotResponse.getResult();
        // A null or empty result list shows the empty-state picture and warning text instead of
        // any rows.
        if (hotList != null && hotList.size() > 0){
            for (RecommendHot recommendHot : hotList){
                LayoutInflater inflater = LayoutInflater.from(activity);
                ArrayList<Object> items ;
                Gson gson ;
                View line ;
                // Only groups whose hotitem is exactly "RESOURCE" are drawn, and every other group
                // is skipped.
                if ("RESOURCE".equals(recommendHot.getHotitem())){
                    items = recommendHot.getItemList();
                    if (items != null && items.size() > 0) {
                        int itemCount = items.size();
                        for (int i = 0 ; i < itemCount ; i++){
                            gson = new Gson();
                            // itemList is typed as Object, so each element is written back to JSON
                            // and read again as CooperResources.
                            CooperResources cooperResources =
                                    gson.fromJson(gson.toJson(items.get(i)),CooperResources.class);
                            final ResourceItemLayout resourceItemLayout = new ResourceItemLayout(activity,cooperResources);
                            mLlHotResource.addView(resourceItemLayout);
                            // Dividers go only between items. Three items give item, line, item,
                            // line, item, so two lines and none after the last.
                            if (i < itemCount -1){
                                line = inflater.inflate(R.layout.line_16_margin,null);
                                mLlHotResource.addView(line);
                            }
                        }
                    } else {
                        // A RESOURCE group with no items hides the hot resource list.
                        mLlHotResource.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            showEmptyState(getResources().getDrawable(R.drawable.icon_noinfo_view),
                    getString(R.string.txt_null_warning));
        }
    }


    @Override
    protected void onRequestErrorMsg(ApiRequest apiRequest, String type, String result) {
        super.onRequestErrorMsg(apiRequest, type, result);
        switch (apiRequest.getRequestId()) {
            case 1187:
                // On failure the loading view stays up without text, and the server's message text
                // is shown as a toast.
                showLoadingWithoutText();
                showToast(result);
                break;
            default:
                break;
        }
    }

    private void showHistory() {
        // Both containers are made visible because initViews or onDelete may have hidden them.
        mFlHistoryWrapper.setVisibility(View.VISIBLE);
        mFlHistory.setVisibility(View.VISIBLE);
        // Tags are rebuilt from scratch on each call, so the flow layout always follows the
        // current order of historyList.
        mFlHistory.removeAllViews();
        TextView tagView = null;
        for (String history : historyList) {
            tagView = new TextView(activity);
            tagView.setLayoutParams(tagLayoutParams);
            // Terms longer than 8 characters show their first 8 plus "...", so "abcdefghij" shows
            // as "abcdefgh...".
            tagView.setText(history.length() > 8 ?
                    history.substring(0, 8) + "..." : history);
            tagView.setGravity(Gravity.CENTER);
            int padding = getResources().getDimensionPixelOffset(
                    R.dimen.padding_18);
            tagView.setPadding(padding, 0, padding, 0);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tagView.setTextColor(activity.getResources().getColor(
                    R.color.custom_txt_color_gray));
            tagView.setBackgroundResource(R.drawable.selector_gray_corner_white);
            tagView.setSingleLine();
            tagView.setEllipsize(TextUtils.TruncateAt.END);
            // onClick reads this tag, so a search uses the full term rather than the shortened
            // label.
            tagView.setTag(history);
            tagView.setOnClickListener(this);
            mFlHistory.addView(tagView);
        }
    }

    /**
     * Any touch on the scroll view closes the keyboard. Returning false lets the scroll view still
     * scroll.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ((ActivitySearchResource) activity).hideKeyboard();
        return false;
    }

    @OnClick(R.id.tv_delete)
    void onDelete() {
        // Clearing needs a non-empty user id, and without one the tap does nothing.
        String userId = LLUserDataEngine.getInstance().getUser().getUserId();
        if (!TextUtils.isEmpty(userId)) {
            // The store rows, the list and the tag views are cleared together so none of them
            // keeps stale terms.
            historyStore.deleteByUser(userId);
            historyList.clear();
            mFlHistory.removeAllViews();
            mFlHistoryWrapper.setVisibility(View.GONE);
            mFlHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag holds the full term set in showHistory.
        String text = (String) v.getTag();
        ((ActivitySearchResource) activity).showSearchResult(text);

        String userId = LLUserDataEngine.getInstance().getUser().getUserId();
        if (!TextUtils.isEmpty(userId)) {
            // Deleting and then re-inserting moves the tapped term to the front of both the store
            // and the list before the tags are redrawn.
            historyStore.deleteByUserAndType(userId, text);
            historyList.remove(text);

            historyStore.insert(userId, text);
            historyList.add(0, text);

            showHistory();
        }
    }

    public void saveHistory(String key) {
        // An equal term already in the list is removed first so the key appears once. The loop
        // breaks right after the removal, so iteration never continues over the changed list.
        for (String history : historyList) {
            if (history.equals(key)) {
                historyStore.deleteByUserAndType(LLUserDataEngine.getInstance()
                        .getUser().getUserId(), key);
                historyList.remove(key);
                break;
            }
        }
        // Size cap: with 8 terms and a new key, the last one is dropped to leave 7, and the insert
        // brings the list back to 8. With 7 terms nothing is dropped and the list grows to 8.
        int size = historyList.size();
        if (size > 7) {
            historyStore.deleteByUserAndType(LLUserDataEngine.getInstance()
                    .getUser().getUserId(), historyList.get(size - 1));
            historyList.remove(size - 1);
        }

        // The key is stored for the current user, put at the front of the list, and the tags are
        // redrawn.
        historyStore.insert(LLUserDataEngine.getInstance().getUser()
                .getUserId(), key);
        historyList.add(0, key);
        showHistory();
    }
}
