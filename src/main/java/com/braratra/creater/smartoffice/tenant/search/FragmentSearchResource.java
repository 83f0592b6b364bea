/*
 * Shows the resource tab of a search as a paged pull-to-refresh list on FragmentPtrBase. search or
 * searchAndRequest set the keyword and reset paging. loadPage asks for one page of 15 under
 * request id 1193, and handleResult appends the RESOURCE group of the reply through fillAdapter.
 * items is shared by the adapter and onItemClick, so a tapped row position picks its resource.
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
import com.braratra.creater.smartoffice.tenant.activity.resources.ActivityResourceDetail;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterResource;
import com.braratra.creater.smartoffice.tenant.base.FragmentPtrBase;
import com.braratra.creater.smartoffice.tenant.data.vo.HomeResource;
import com.braratra.creater.smartoffice.tenant.data.vo.SearchResourceResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.SearchResourceResult;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class FragmentSearchResource extends FragmentPtrBase<HomeResource, AdapterResource> implements View.OnTouchListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener {
    
    private AdapterResource adapter;
    private String keyword;
    private ArrayList<HomeResource> items;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate (R.layout.fragment_ptr_16, container, false);
        ButterKnife.bind (this, view);
        loadState = 1;
        return view;
    }

    @Override
    protected void initList () {
        emptyText.setText (getString (R.string.txt_search_null_warning));
        // The list is created once here and filled only through fillAdapter, which keeps the
        // adapter and items in step.
        items = new ArrayList<> ();
        adapter = new AdapterResource (activity, items);
        listView.setAdapter (adapter);
        listView.setOnTouchListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void loadPage () {
        List params = new ArrayList<> ();
        params.add (new BasicNameValuePair ("keyword", keyword));
        // pageIndex starts at 1 after a new keyword, and the page size is fixed at 15.
        params.add (new BasicNameValuePair ("pageIndex", page + ""));
        params.add (new BasicNameValuePair ("pageSize", "15"));
        // 1193 is the id that onRequestSuccess and onRequestErrorMsg match to recognize this
        // request.
        sendRequestWithParams (1193, "https://api.example:8443/consumer/search/detail/resource", params);
    }

    @Override
    protected void onRequestSuccess (ApiRequest request, String data) {
        super.onRequestSuccess (request, data);
        
        switch (request.getRequestId ()) {
            case 1193:
                handleResult(data);
                break;
        }
    }
    
    /**
     * Every RESOURCE group is appended with the last-page flag set to the opposite of isHasMore.
     * When no such group arrives, loading and refreshing are ended without adding rows.
     */
    private void handleResult(String data) {
        ArrayList<SearchResourceResult> search = new Gson ().fromJson (data, SearchResourceResponse.class).getResult ();
        boolean filled = false;
        if (null != search && search.size () > 0) {
            for (SearchResourceResult dataItem : search) {
                if ("RESOURCE".equals (dataItem.getHotitem ())) {
                    ArrayList<HomeResource> activities = dataItem.getItemList ();
                    fillAdapter (items, adapter, !dataItem.isHasMore (), activities);
                    filled = true;
                }
            }
        }
        if (!filled) {
            showContent();
            ptrLv.onRefreshComplete();
        }
    }

    @Override
    protected void onRequestErrorMsg (ApiRequest request, String jsonError, String msg) {
        // Every error goes to the base class first. The 1193 case adds nothing beyond that.
        super.onRequestErrorMsg (request, jsonError, msg);
        switch (request.getRequestId ()) {
            case 1193:
                break;
        }
    }

    @Override
    public void onDestroyView () {
        super.onDestroyView ();
        ButterKnife.unbind(this);
    }
    
    /**
     * Resets the keyword and paging without sending a request. When no activity is attached yet,
     * only the fields change.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        needsLoad = true;
        page = 1;
        hasMore = false;
        
        if (null != activity) {
            showLoadingState();
        }
    }

    /**
     * Works like search, but sends the first page right away once the activity is attached.
     */
    public void searchAndRequest(String keyword) {
        this.keyword = keyword;
        needsLoad = true;
        page = 1;
        hasMore = false;

        if (null != activity) {
            showLoadingState();
            loadPage();
        }
    }

    @Override
    public boolean onTouch (View v, MotionEvent event) {
        if (activity instanceof ActivitySearch) {
            ((ActivitySearch) activity).hideKeyboard();
        } else if (activity instanceof ActivitySearchResource) {
            ((ActivitySearchResource) activity).hideKeyboard();
        }
        return false;
    }

    @Override
    public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
        // position indexes items, and the value of getCooperResId goes to the detail screen under
        // cooperResourceId.
        Intent intent = new Intent(activity, ActivityResourceDetail.class);
        intent.putExtra("cooperResourceId", items.get(position).getCooperResId());
        activity.startActivity(intent);
    }
}
