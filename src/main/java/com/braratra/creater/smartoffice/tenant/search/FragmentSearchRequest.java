/*
 * Shows the service entries that match a search keyword as a grid of quick-entry tiles. A call to
 * search stores the keyword and sets needLoad, and the next time the tab becomes visible,
 * setUserVisibleHint sends request 1190 once. showServices keeps only the server items that have
 * an entry in FragmentSpace.quickSettingsMap, copies each server status onto that entry and shows
 * the entries in mGvWisdom. Tapping a tile either hands its id to LLUtils.onQuickEntryClick or
 * fetches a URL with request 1201, which openWebUrl shows in a web view. requestSearch later
 * redraws the grid with fresh statuses from the same map.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.me.LLActivityCommonWebView;
import com.braratra.creater.smartoffice.tenant.activity.space.FragmentSpace;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterQuickStatus;
import com.braratra.creater.smartoffice.tenant.base.LLFragmentBase;
import com.braratra.creater.smartoffice.tenant.data.vo.HomeSettingsItem;
import com.braratra.creater.smartoffice.tenant.data.vo.LLCommonStringResultResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.QuickSettingsItem;
import com.braratra.creater.smartoffice.tenant.data.vo.SearchSettingResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.SearchSettingResult;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.widget.StationaryGridview;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class FragmentSearchRequest extends LLFragmentBase implements View.OnTouchListener, AdapterView.OnItemClickListener {
    
    @Bind(R.id.ll_wisdom_wrapper)
    LinearLayout mLlRequest;
    @Bind(R.id.view_content_container)
    StationaryGridview mGvWisdom;
    @Bind(R.id.line_wisdom)
    View mLineWisdom;
    
    /**
     * Set in onActivityCreated and null before that. search and requestSearch use it to tell
     * whether the fragment is set up yet.
     */
    private FragmentActivity activity;
    private String keyword;
    /**
     * Starts true, so the first time the tab is shown it loads. search sets it again for each new
     * keyword.
     */
    private boolean needLoad = true;
    
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate (R.layout.fragment_search_wisdom, container, false);
        ButterKnife.bind (this, view);
        return view;
    }

    @Override
    public void onActivityCreated (@Nullable Bundle savedInstanceState) {
        super.onActivityCreated (savedInstanceState);
        activity = getActivity();
        initViews();
    }

    @Override
    public void setUserVisibleHint (boolean isVisibleToUser) {
        super.setUserVisibleHint (isVisibleToUser);
        // needLoad is cleared before the request, so showing the tab again does not resend the
        // same search. Only a new keyword or onReload asks again.
        if (isVisibleToUser && needLoad) {
            needLoad = false;
            requestService();
        }
    }
    
    private void requestService() {
        showLoadingState();
        List params = new ArrayList<> ();
        params.add (new BasicNameValuePair ("keyword", keyword));
        sendRequestWithParams (1190, "https://api.example:8443/consumer/search/detail/service", params);
    }

    @Override
    protected void onReload () {
        requestService();
    }

    private void initViews () {
        mLlRequest.setOnTouchListener(this);
    }

    @Override
    protected void onRequestSuccess (ApiRequest request, String data) {
        super.onRequestSuccess (request, data);
        switch (request.getRequestId ()) {
            case 1190:
                showServices(data);
                break;
            case 1201:
                openWebUrl(data);
                break;
        }
    }

    private void openWebUrl(String data) {
        // Ends the loading dialog that openConfigUrl started.
        dismissLoading ();
        // The reply's result is taken as the URL and passed to the web view screen under webUrl.
        String url = new Gson ().fromJson (data, LLCommonStringResultResponse.class).getResult ();
        Intent intent = new Intent (activity, LLActivityCommonWebView.class);
        intent.putExtra ("webUrl", url);
        startActivity (intent);
    }

    private void showServices(String data) {
        // Content is shown first. Each branch below that finds nothing then replaces it with the
        // empty state.
        showContent();
        ArrayList<SearchSettingResult> search = new Gson ().fromJson (data, SearchSettingResponse.class).getResult ();
        if (null != search && search.size () > 0) {
            for (SearchSettingResult dataItem : search) {
                // For each group, a SERVICE group fills the grid and any other group switches to
                // the empty state. The loop stops after the first SERVICE group, so later groups do
                // not replace what it showed.
                if ("SERVICE".equals (dataItem.getHotitem ())) {
                    mLineWisdom.setVisibility (View.VISIBLE);
                    ArrayList<HomeSettingsItem> settingItems = dataItem.getItemList ();
                    if (null != settingItems && settingItems.size () > 0) {
                        ArrayList<QuickSettingsItem> quickSettings = new ArrayList<> ();
                        for (HomeSettingsItem item : settingItems) {
                            // Looks up each server item by its tag name and drops names that have
                            // no entry in the map. For example, three server items of which two
                            // are in the map give a grid of two tiles. setStatus changes the
                            // object stored in FragmentSpace.quickSettingsMap itself.
                            QuickSettingsItem quickSettingsItem = FragmentSpace.quickSettingsMap.get (item.getTagName ());
                            if (null != quickSettingsItem) {
                                quickSettingsItem.setStatus (item.getStatus ());
                                quickSettings.add (quickSettingsItem);
                            }
                        }
                        if (null != quickSettings && quickSettings.size () > 0) {
                            AdapterQuickStatus adapter = new AdapterQuickStatus (activity, quickSettings);
                            mGvWisdom.setAdapter (adapter);
                            mGvWisdom.setOnItemClickListener (this);
                            // The list is kept as the grid's tag so that requestSearch can refresh
                            // the statuses later without a new request.
                            mGvWisdom.setTag (quickSettings);
                        } else {
                            showEmptyState (getResources ().getDrawable (R.drawable.icon_noinfo_view), getString (R.string.txt_search_null_warning));
                        }
                    } else {
                        showEmptyState (getResources ().getDrawable (R.drawable.icon_noinfo_view), getString (R.string.txt_search_null_warning));
                    }
                    break;
                } else {
                    showEmptyState (getResources ().getDrawable (R.drawable.icon_noinfo_view), getString (R.string.txt_search_null_warning));
                }
            }
        } else {
            showEmptyState (getResources ().getDrawable (R.drawable.icon_noinfo_view), getString (R.string.txt_search_null_warning));
        }
    }

    @Override
    protected void onRequestErrorMsg (ApiRequest request, String jsonError, String msg) {
        // The base handler runs first for every id. A failed service search then leaves the
        // loading view without text, and a failed URL fetch ends the loading dialog; both show the
        // message as a toast.
        super.onRequestErrorMsg (request, jsonError, msg);
        switch (request.getRequestId ()) {
            case 1190:
                showLoadingWithoutText();
                showToast(msg);
                break;
            case 1201:
                dismissLoading ();
                showToast(msg);
                break;
        }
    }

    /**
     * Stores the keyword and marks the tab for loading but sends nothing. The request goes out on
     * the next setUserVisibleHint(true). Before onActivityCreated, only the fields change.
     */
    public void search (String keyword) {
        this.keyword = keyword;
        needLoad = true;

        if (null != activity) {
            showLoadingState();
        }
    }

    /**
     * Does nothing until the grid has been filled once, because the tag is set only in
     * showServices. Each kept item is looked up again in FragmentSpace.quickSettingsMap by its
     * quick type and its status is copied across. A new adapter is built so the grid redraws.
     */
    public void requestSearch () {
        if (null != activity && null != mGvWisdom) {
            ArrayList<QuickSettingsItem> settingsItems = (ArrayList<QuickSettingsItem>) mGvWisdom.getTag ();
            if (null != settingsItems) {
                for (QuickSettingsItem item : settingsItems) {
                    QuickSettingsItem status = FragmentSpace.quickSettingsMap.get (item.getQuickType ());
                    item.setStatus (status.getStatus ());
                }
                AdapterQuickStatus adapterQuickStatus = new AdapterQuickStatus (activity, settingsItems);
                mGvWisdom.setAdapter (adapterQuickStatus);
            }
        }
    }

    @Override
    public boolean onTouch (View v, MotionEvent event) {
        ((ActivitySearch) activity).hideKeyboard();
        return false;
    }

    @Override
    public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
        // The tile's tag under item_tag holds a drawable id. Values of zero or less are ignored,
        // two ids fetch a config URL, and any other id goes to LLUtils.onQuickEntryClick.
        int respId = (Integer) view.getTag (R.id.item_tag);
        if (respId > 0) {
            switch (respId) {
                case R.drawable.xy:
                    openConfigUrl ("config/mcard/url");
                    break;
                case R.drawable.wb:
                    openConfigUrl ("config/cash/url/mobile");
                    break;
                default:
                    LLUtils.onQuickEntryClick (activity, respId);
                    break;
            }
        }
    }

    private void openConfigUrl(String url) {
        // The path is appended after /consumer/, so config/mcard/url ends the request address. The
        // reply comes back as request 1201 to openWebUrl.
        showLoading();
        sendRequest (1201, "https://api.example:8443/consumer/" + url);
    }
}
