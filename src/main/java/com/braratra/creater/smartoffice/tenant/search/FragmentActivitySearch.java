/*
 * Shows the start page of a search screen hosted by ActivitySearchActivity: a flow of the user's
 * past queries and a list of hot activities fetched from the server. onActivityCreated keeps the
 * host, builds history tags from SearchActivityDao for the current user, then sends the hot
 * request, whose outcome returns through the request callbacks under id 1187. searchHistory
 * mirrors the stored history; onClick, addHistory and onDelete change the store and the list
 * together, then redraw or hide the tags. Tapping a tag passes its full query to the host's
 * showSearchResult.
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
import com.braratra.creater.smartoffice.tenant.data.vo.AvailableActivity;
import com.braratra.creater.smartoffice.tenant.data.vo.RecommendHot;
import com.braratra.creater.smartoffice.tenant.data.vo.RecommendHotResponse;
import com.braratra.creater.smartoffice.tenant.database.SearchActivityDao;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.ActivityItemLayout;
import com.braratra.creater.smartoffice.tenant.widget.LLFlowLayout;

import java.util.ArrayList;

public class FragmentActivitySearch extends LLFragmentBase implements View.OnClickListener, View.OnTouchListener {

    /**
     * In-memory history list for the current user, with new entries put at index 0. It must stay
     * in step with historyStore, because showHistory draws only from this list.
     */
    private ArrayList<String>           searchHistory;

    @Bind(R.id.fl_search_history)
    LLFlowLayout              mFlHistory;

    @Bind(R.id.tv_hot_label)
    TextView                  mTvHotLabel;

    @Bind(R.id.fl_histroy_wrapper)
    FrameLayout               mFlHistoryWrapper;

    @Bind(R.id.sv_search)
    ScrollView                mSvSearch;

    /**
     * Set in onActivityCreated. onTouch and onClick cast it to ActivitySearchActivity, so this
     * fragment expects that host.
     */
    private FragmentActivity            hostActivity;

    @Bind(R.id.ll_hot_resource)
    LinearLayout              mLlHotResource;

    /**
     * One params object shared by every history tag: wrapping width, padding_54 height, and
     * padding_18 on top and right as the gap between tags.
     */
    private LinearLayout.LayoutParams   tagLayoutParams;

    private SearchActivityDao         historyStore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resource_search, container, false);
        // Binding fills the @Bind fields from this view, so they are usable from onActivityCreated
        // on.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Host and views are set up before the request, so the result callbacks find hostActivity
        // and mLlHotResource ready.
        hostActivity = getActivity();
        initViews();
        requestHot();
    }

    private void requestHot() {
        // The loading state covers the page until onRequestSuccess or onRequestErrorMsg handles
        // request 1187. The empty list means no extra parameters are sent.
        showLoadingState();
        sendRequestWithParams(1187, "https://member.tenant.example:8443/consumer/recommend/hot",
                new ArrayList());
    }

    @Override
    protected void onReload() {
        // Reloading repeats the hot request, including its loading state.
        requestHot();
    }

    private void initViews() {
        mTvHotLabel.setText(getString(R.string.txt_hot_activity));
        mSvSearch.setOnTouchListener(this);
        // History is read only when a user id is present. Without one the list starts empty, and
        // onDelete and onClick skip the store the same way.
        historyStore = SearchActivityDao.getInstance(hostActivity);
        String userId = LLUserDataEngine.getInstance().getUser().getUserId();
        if (!TextUtils.isEmpty(userId)) {
            searchHistory = historyStore.getTypeNames(userId);
        } else {
            searchHistory = new ArrayList<>();
        }

        int padding = getResources().getDimensionPixelOffset(R.dimen.padding_18);

        int paddingHeight = getResources().getDimensionPixelOffset(R.dimen.padding_54);
        tagLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, paddingHeight);
        tagLayoutParams.setMargins(0, padding, padding, 0);

        // With no history both the wrapper and the flow are GONE, so the section takes no space.
        if (null != searchHistory && !searchHistory.isEmpty()) {
            showHistory();
        } else {
            mFlHistoryWrapper.setVisibility(View.GONE);
            mFlHistory.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRequestSuccess(ApiRequest response, String resultStr) {
        super.onRequestSuccess(response, resultStr);
        // Only request 1187 is handled here; other ids get just the handling done by super.
        switch (response.getRequestId()) {
            case 1187:
                showHotActivities(resultStr);
                break;
            default:
                break;
        }
    }

    private void showHotActivities(String resultStr) {
        // showContent replaces the loading state before the response is parsed.
        showContent();
        RecommendHotResponse hotRepsonse = new Gson().fromJson(resultStr,
                RecommendHotResponse.class);
        ArrayList<RecommendHot> resultList = hotRepsonse.getResult();
        // A null or empty result list shows the empty state. Otherwise only entries whose hot item
        // type is ACTIVITY are rendered, and other types are skipped.
        if (null != resultList && resultList.size() > 0) {
            for (RecommendHot hot : resultList) {
                LayoutInflater inflater = LayoutInflater.from(hostActivity);
                if ("ACTIVITY".equals(hot.getHotitem())) {
                    ArrayList<Object> activityList = hot.getItemList();
                    if (null != activityList && activityList.size() > 0) {
                        int size = activityList.size();
                        for (int i = 0; i < size; i++) {
                            // Items come back from Gson as untyped objects, so each one is written
                            // back to JSON and parsed again as AvailableActivity before a row is
                            // built from it.
                            Gson gson = new Gson();
                            AvailableActivity itemAlm = gson.fromJson(gson.toJson(activityList.get(i)),
                                    AvailableActivity.class);
                            ActivityItemLayout item = new ActivityItemLayout(hostActivity,
                                    itemAlm);
                            mLlHotResource.addView(item);
                            // Dividers go only between rows. With 3 items, dividers follow items 0
                            // and 1, giving 5 children.
                            if (i < size -1) {
                                View line = inflater.inflate(R.layout.line_16_margin, null);
                                mLlHotResource.addView(line);
                            }
                        }
                    } else {
                        // An ACTIVITY entry with no items hides the whole hot list.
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
    protected void onRequestErrorMsg(ApiRequest response, String resultCode, String errMsg) {
        super.onRequestErrorMsg(response, resultCode, errMsg);
        switch (response.getRequestId()) {
            case 1187:
                // On failure the loading view switches to its text-less form and the server
                // message appears as a toast.
                this.showLoadingWithoutText();
                this.showToast(errMsg);
                break;
            default:
                break;
        }
    }

    private void showHistory() {
        // Rebuilds every tag from searchHistory, so callers change the list first and then call
        // this.
        mFlHistoryWrapper.setVisibility(View.VISIBLE);
        mFlHistory.setVisibility(View.VISIBLE);
        mFlHistory.removeAllViews();

        for (String historyTxt : searchHistory) {
            TextView tagTv = new TextView(hostActivity);
            tagTv.setLayoutParams(tagLayoutParams);
            String displayTxt = historyTxt;
            // Labels longer than 8 characters become their first 8 plus "...". A 10-character
            // query shows its first 8 characters followed by "...".
            if (displayTxt.length() > 8) {
                displayTxt = displayTxt.substring(0, 8) + "...";
            }
            tagTv.setText(displayTxt);
            tagTv.setGravity(Gravity.CENTER);
            int txtPadding = getResources().getDimensionPixelOffset(R.dimen.padding_18);
            tagTv.setPadding(txtPadding, 0, txtPadding, 0);
            tagTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tagTv.setTextColor(hostActivity.getResources().getColor(R.color.custom_txt_color_gray));
            tagTv.setBackgroundResource(R.drawable.selector_gray_corner_white);
            // The single line with an END ellipsis also trims a label that still does not fit the
            // tag width.
            tagTv.setSingleLine();
            tagTv.setEllipsize(TextUtils.TruncateAt.END);
            // the tag keeps the full query, only the label is shortened
            tagTv.setTag(historyTxt);
            // Every tag shares this fragment's onClick, which reads the query back from the tag.
            tagTv.setOnClickListener(this);
            mFlHistory.addView(tagTv);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ((ActivitySearchActivity) hostActivity).hideKeyboard();
        return false;
    }

    @OnClick(R.id.tv_delete)
    void onDelete() {
        String userId = LLUserDataEngine.getInstance().getUser().getUserId();
        if (!TextUtils.isEmpty(userId)) {
            historyStore.deleteByUser(userId);
            searchHistory.clear();
            mFlHistory.removeAllViews();
            mFlHistoryWrapper.setVisibility(View.GONE);
            mFlHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        String query = (String) v.getTag();
        ((ActivitySearchActivity) hostActivity).showSearchResult(query);
        String userId = LLUserDataEngine.getInstance().getUser().getUserId();
        if (!TextUtils.isEmpty(userId)) {
            historyStore.deleteByUserAndType(userId, query);
            searchHistory.remove(query);
            historyStore.insert(userId, query);
            searchHistory.add(0, query);
            showHistory();
        }
    }

    public void addHistory(String query) {
        // An equal entry is removed first so the query appears only once. The loop breaks right
        // after the removal, so it never goes on over the changed list.
        for (String history : searchHistory) {
            if (history.equals(query)) {
                historyStore.deleteByUserAndType(LLUserDataEngine.getInstance().getUser().getUserId(), query);
                searchHistory.remove(query);
                break;
            }
        }
        // keep at most eight entries: drop the oldest one
        int size = searchHistory.size();
        // Example: with 8 entries and a new query, the entry at index 7 is deleted from the store
        // and the list, leaving 7 before the insert brings the count back to 8.
        if (size > 7) {
            historyStore.deleteByUserAndType(LLUserDataEngine.getInstance().getUser().getUserId(),
                    searchHistory.get(size - 1));
            searchHistory.remove(size - 1);
        }
        historyStore.insert(LLUserDataEngine.getInstance().getUser().getUserId(), query);
        // The new query goes to index 0 to match the newest-first order used by showHistory.
        searchHistory.add(0, query);
        showHistory();
    }

}
