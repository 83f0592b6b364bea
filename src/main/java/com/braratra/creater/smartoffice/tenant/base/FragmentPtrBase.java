/*
 * Base fragment for paged pull-to-refresh lists. onActivityCreated enables both pull directions,
 * adds a default empty view, runs the initViews and initList hooks, and either loads at once or
 * waits for the fragment to become visible. Pull-down restarts at page 1, pull-up or reaching the
 * last item goes through a footer, and fillAdapter merges each loaded page.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshBase;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshListView;

import java.util.ArrayList;

public class FragmentPtrBase<T, V extends BaseAdapter> extends LLFragmentBase
        implements PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener {

    protected ListView listView;
    protected boolean hasMore;
    private TextView footerText;
    private ProgressBar footerProgress;
    protected boolean emptyViewEnabled;
    protected TextView emptyText;
    /**
     * Zero loads the first page in onActivityCreated. A positive value defers that load to the
     * first time the fragment becomes visible, after which needsLoad is cleared so it happens only
     * once.
     */
    protected int loadState;
    protected int page = 1;
    protected boolean needsLoad = true;
    private View footerView;
    @Bind(R.id.view_content_container)
    protected PullToRefreshListView ptrLv;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        listView = ptrLv.getRefreshableView();
        // pull down and pull up
        ptrLv.setMode(PullToRefreshBase.MODE_BOTH);
        ptrLv.setOnRefreshListener(this);
        ptrLv.setFooter(true);
        ptrLv.setOnLastItemVisibleListener(this);
        if (!emptyViewEnabled) {
            final View emptyView = LayoutInflater.from(activity).inflate(R.layout.include_empty_view_layout, null);
            emptyText = (TextView) emptyView.findViewById(R.id.tv_empty);
            ptrLv.setEmptyView(emptyView);
        }
        showLoadingState();
        initList();
        if (loadState == 0) {
            loadPage();
        }
    }

    protected void loadPage() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && needsLoad && loadState > 0) {
            loadPage();
            needsLoad = false;
        }
    }

    protected void initViews() {

    }

    @Override
    public void onRefresh() {
        int curMode = ptrLv.getCurrentMode();
        final PullToRefreshListView ptrLv = this.ptrLv;
        // 1: pulled down to refresh
        if (curMode == PullToRefreshBase.MODE_PULL_DOWN_TO_REFRESH) {
            // A pull-down restarts from the first page, so fillAdapter then replaces the list
            // instead of appending to it.
            page = 1;
            if (null != footerText && null != footerText) {
                footerText.setText("");
                footerProgress.setVisibility(View.GONE);
            }
            ptrLv.postDelayed(new FragmentRefreshTask(this), 900);
        } else if (!emptyViewEnabled) {
            // The footer is inflated and added once, on the first pull-up, and then reused. This
            // whole path is skipped when emptyViewEnabled is set.
            if (null == footerView) {
                footerView = LayoutInflater.from(activity).inflate(R.layout.pull_to_refresh_footer, null);
                footerText = (TextView) footerView.findViewById(R.id.pull_to_refresh_text);
                footerProgress = (ProgressBar) footerView.findViewById(R.id.pull_to_refresh_progress);
                footerView.setOnClickListener(null);
                listView.addFooterView(footerView);
            }
            if (hasMore) {
                footerProgress.setVisibility(View.VISIBLE);
                footerText.setText(getString(R.string.txt_loading_tip));
                footerView.postDelayed(new FragmentCounterRefreshTask(this), 900);
            } else {
                // With no more pages the refresh is completed at once, so the list stops its
                // loading indicator without making a request.
                footerText.setText(getString(R.string.txt_load_no_more));
                footerProgress.setVisibility(View.GONE);
                ptrLv.onRefreshComplete();
            }
        }

    }


    @Override
    protected void onReload() {
        showLoadingState();
        loadPage();
    }

    protected void initList() {

    }

    @Override
    protected void onRequestErrorMsg(ApiRequest request, String code, String msg) {
        // A failure during a pull only shows a toast and keeps the current list; otherwise the
        // message goes to showRequestError.
        if (!ptrLv.isRefreshing()) {
            showRequestError(msg);
        } else {
            showToast(msg);
        }
        // page steps back by one but never below 1: 3 becomes 2, and 1 stays 1.
        if (page > 1) {
            page--;
        }
        this.ptrLv.onRefreshComplete();
    }

    protected void fillAdapter(ArrayList<T> items, V adapter, boolean emptyContent, ArrayList<T> content) {
        ptrLv.onRefreshComplete();
        // An empty response marks the end: hasMore turns false, and the next pull-up shows the
        // no-more text instead of loading.
        hasMore = !emptyContent;
        // Page 1 replaces the items and later pages append, so 20 items on page 1 followed by 20
        // on page 2 leave 40 in the list.
        if (page == 1) {
            showContent();
            items.clear();
        }
        if (content != null)
            items.addAll(content);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onLastItemVisible() {
        // Reaching the last item reuses onRefresh, so unless the current mode reads as pull-down
        // it takes the footer branch.
        onRefresh();
    }
}
