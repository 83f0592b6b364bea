/*
 * Shows the activity tab of a search as a paged pull-to-refresh list built on FragmentPtrBase. A
 * caller hands in the keyword through search or searchAndRequest, which reset paging. loadPage
 * then asks the server for one page of 15 under request id 1192, and handleResult appends the
 * ACTIVITY group of the reply to items through fillAdapter. The same items list backs the adapter
 * and is indexed by onItemClick, so a row position maps straight to its activity.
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
import com.braratra.creater.smartoffice.tenant.activity.activities.ActivityActivitiesDetail;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterActivity;
import com.braratra.creater.smartoffice.tenant.base.FragmentPtrBase;
import com.braratra.creater.smartoffice.tenant.data.vo.AvailableActivity;
import com.braratra.creater.smartoffice.tenant.data.vo.SearchActivityResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.SearchActivityResult;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class FragmentSearchActivity extends FragmentPtrBase<AvailableActivity, AdapterActivity> implements View.OnTouchListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener {
    
    private AdapterActivity adapter;
    private String keyword;
    private ArrayList<AvailableActivity> items;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate (R.layout.fragment_ptr_16, container, false);
        ButterKnife.bind (this, view);
        loadState = 1;
        return view;
    }

    /**
     * Creates items once and gives that same list to the adapter. fillAdapter later adds rows to
     * this list, and onItemClick reads from it by position.
     */
    @Override
    protected void initList () {
        emptyText.setText (getString (R.string.txt_search_null_warning));
        items = new ArrayList<> ();
        adapter = new AdapterActivity (activity, items);
        listView.setAdapter (adapter);
        // The touch listener only hides the keyboard and leaves the event to the list (see
        // onTouch).
        listView.setOnTouchListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void loadPage () {
        // page comes from the base class. search and searchAndRequest reset it to 1, so the first
        // request after a new keyword asks for pageIndex 1 with 15 rows.
        List params = new ArrayList<> ();
        params.add (new BasicNameValuePair ("keyword", keyword));
        params.add (new BasicNameValuePair ("pageIndex", page + ""));
        params.add (new BasicNameValuePair ("pageSize", "15"));
        // The id 1192 is what onRequestSuccess and onRequestErrorMsg switch on to pick out this
        // request.
        sendRequestWithParams (1192, "https://api.example:8443/consumer/search/detail/activity", params);
    }

    @Override
    protected void onRequestSuccess (ApiRequest request, String data) {
        super.onRequestSuccess (request, data);
        
        switch (request.getRequestId ()) {
            case 1192:
                handleResult(data);
                break;
        }
    }
    
    /**
     * Each group whose hotitem is ACTIVITY goes to fillAdapter with the last-page flag set to the
     * opposite of isHasMore. For example, hasMore true gives false, so another page may follow. A
     * reply with two ACTIVITY groups calls fillAdapter twice.
     */
    private void handleResult(String data) {
        ArrayList<SearchActivityResult> search = new Gson ().fromJson (data, SearchActivityResponse.class).getResult ();
        boolean filled = false;
        if (null != search && search.size () > 0) {
            for (SearchActivityResult dataItem : search) {
                if ("ACTIVITY".equals (dataItem.getHotitem ())) {
                    ArrayList<AvailableActivity> activities = dataItem.getItemList ();
                    fillAdapter (items, adapter, !dataItem.isHasMore (), activities);
                    filled = true;
                }
            }
        }
        if (!filled) {
            // A result with no ACTIVITY group adds no rows, but the loading state must still end and the
            // pull-to-refresh indicator must stop. Otherwise the spinner keeps running.
            showContent();
            ptrLv.onRefreshComplete();
        }
    }

    @Override
    protected void onRequestErrorMsg (ApiRequest request, String jsonError, String msg) {
        // Only errors for request 1192 reach the base class handler. Errors with any other id stop
        // here without a call to super.
        switch (request.getRequestId ()) {
            case 1192:
                super.onRequestErrorMsg (request, jsonError, msg);
                break;
        }
    }

    @Override
    public void onDestroyView () {
        super.onDestroyView ();
        ButterKnife.unbind(this);
    }
    
    /**
     * Only resets the keyword and paging and shows the loading state. It does not call loadPage,
     * so no request goes out from here. Before the fragment has its activity, only the fields
     * change.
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
     * Does the same reset as search, but once the activity is set it also sends the first page at
     * once.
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
        } else if (activity instanceof ActivitySearchActivity) {
            ((ActivitySearchActivity) activity).hideKeyboard();
        }
        return false;
    }

    @Override
    public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ActivityActivitiesDetail.class);
        intent.putExtra("activityObj", items.get(position).getEventId());
        activity.startActivity(intent);
    }
}
