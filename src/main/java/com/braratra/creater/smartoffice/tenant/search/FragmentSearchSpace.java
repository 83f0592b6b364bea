/*
 * Shows the space results of a search in a pull-to-refresh list whose paging fields (page,
 * needsLoad, hasMore, loadState) come from FragmentPtrBase. search stores the keyword and resets
 * paging to page 1 without sending anything itself. loadPage sends request 1191 for the current
 * page. Its reply goes through onRequestSuccess to parseResult, which appends the "SPACE" group to
 * the shared results list via fillAdapter. Touching the list hides the ActivitySearch keyboard,
 * and tapping a row opens ActivitySpaceDetail for that item.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivitySpaceDetail;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterSpaceSearch;
import com.braratra.creater.smartoffice.tenant.base.FragmentPtrBase;
import com.braratra.creater.smartoffice.tenant.data.vo.HomeSpaceItem;
import com.braratra.creater.smartoffice.tenant.data.vo.LLDataResponseBase;
import com.braratra.creater.smartoffice.tenant.data.vo.SearchSpaceResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.SearchSpaceResult;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Paged list of space search results. The search request is built in the
 * loadPage override, using the current keyword and page.
 */
public class FragmentSearchSpace extends FragmentPtrBase<HomeSpaceItem, AdapterSpaceSearch>
        implements View.OnTouchListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener {

    /**
     * The adapter and the list below are created together in initList. fillAdapter receives both,
     * so items it appends to results show up in this adapter.
     */
    private AdapterSpaceSearch adapter;
    private ArrayList<HomeSpaceItem> results;
    /**
     * Holds the value last given to search. loadPage sends it unchanged as the "keyword"
     * parameter.
     */
    private String keyword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ptr_16, container, false);
        ButterKnife.bind(this, v);
        loadState = 1;
        return v;
    }

    @Override
    protected void initList() {
        emptyText.setText(getString(R.string.txt_search_null_warning));
        results = new ArrayList<>();
        // The adapter wraps the same results instance that parseResult later fills, so the two
        // must not be replaced separately.
        listView.setAdapter(adapter = new AdapterSpaceSearch(activity, results));
        listView.setOnTouchListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void loadPage() {
        List<NameValuePair> data = new ArrayList<>();
        data.add(new BasicNameValuePair("keyword", keyword));
        // Page numbers start at 1, as reset by search, and each request asks for a fixed 15 items.
        data.add(new BasicNameValuePair("pageIndex", page + ""));
        data.add(new BasicNameValuePair("pageSize", "15"));
        sendRequestWithParams(1191, "https://api.example:8443/consumer/search/detail/space", data);
    }

    @Override
    protected void onRequestSuccess(ApiRequest apiRequest, String content) {
        super.onRequestSuccess(apiRequest, content);
        // The reply is routed by request id. For 1140 the message is toasted and autoRefresh
        // reloads the list from the top. For 1191 the page is parsed, and other ids are ignored.
        switch (apiRequest.getRequestId()) {
            case 1140:
                LLDataResponseBase response = new Gson().fromJson(content,
                        LLDataResponseBase.class);
                showToast(response.getMessage());
                ptrLv.autoRefresh();
                break;
            case 1191:
                parseResult(content);
                break;
        }
    }

    /**
     * Only groups whose hotitem is exactly "SPACE" reach fillAdapter. Its third argument is the
     * inverse of hasMore, so a group with hasMore false marks the last page.
     */
    private void parseResult(String content) {
        SearchSpaceResponse response =
                new Gson().fromJson(content, SearchSpaceResponse.class);
        ArrayList<SearchSpaceResult> result = response.getResult();
        // A null or empty result list skips the loop, so the else branch has to stop the refresh
        // spinner itself.
        if (result != null && result.size() > 0) {
            boolean filled = false;
            for (SearchSpaceResult itemsPojo : result) {
                if ("SPACE".equals(itemsPojo.getHotitem())) {
                    ArrayList<HomeSpaceItem> items = itemsPojo.getItemList();
                    fillAdapter(results, adapter, !itemsPojo.isHasMore(), items);
                    filled = true;
                }
            }
            // Example: a reply containing only a "WISDOM" group leaves filled false. The content
            // is shown and the refresh completes without touching the list.
            if (!filled) {
                showContent();
                ptrLv.onRefreshComplete();
            }
        } else {
            showContent();
            ptrLv.onRefreshComplete();
        }
    }

    @Override
    protected void onRequestErrorMsg(ApiRequest apiRequest, String content, String msg) {
        // Errors on 1191 fall back to the base class handling. Errors on 1140 only dismiss the
        // loading dialog and toast the message, and other ids are ignored.
        switch (apiRequest.getRequestId()) {
            case 1140:
                dismissLoading();
                showToast(msg);
                break;
            case 1191:
                super.onRequestErrorMsg(apiRequest, content, msg);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Sends no request. It resets paging so that the next load starts from page 1 with the new
     * keyword. The loading state is shown only while the fragment is attached, when activity is
     * non-null.
     */
    public void search(String keyword) {
        this.keyword = keyword;

        needsLoad = true;
        page = 1;
        hasMore = false;
        if (activity != null) {
            showLoadingState();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ((ActivitySearch) activity).hideKeyboard();
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ActivitySpaceDetail.class);
        // position is used directly as an index into results, and that item is passed to the
        // detail screen under "spaceObj".
        intent.putExtra("spaceObj", results.get(position));
        activity.startActivity(intent);
    }
}
