/*
 * Base for list screens that load data page by page through a pull-to-refresh list. onCreate sets
 * the shared layout and registers the activity as the list's refresh and last-item listener. It
 * then calls the subclass hooks initList and loadPage. A pull down resets pageIndex to 1 and posts
 * a delayed reload. A pull up, or reaching the last item, shows a footer and, while hasMore is
 * set, posts a delayed next-page runnable. Subclasses pass each response to updateList, which
 * replaces the rows on page 1 and appends them on later pages.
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

/**
 * 列表类Activity
 */
public class ActivityPtrBase<T, V extends BaseAdapter> extends
		LLActivityBase implements
		PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener {

	@Bind(R.id.view_content_container)
	protected PullToRefreshListView ptrLv;
	protected ListView listView;
	/**
	 * The page number starts at 1. It is reset to 1 on pull down and decremented on a request
	 * error, but only while it is above 1.
	 */
	protected int pageIndex = 1;
	protected boolean hasMore; // 是否分页所得新内容
	private TextView footerText;
	private ProgressBar footerProgress;
	/**
	 * initPtrList reads this flag right after initList returns, so a subclass must set it before
	 * or inside initList. When it is true, the default empty view is not installed.
	 */
	protected boolean useEmptyView;
	private View footerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ptrLv is only filled by view binding once a layout is set, so this call must come before
		// initPtrList uses ptrLv.
		setContentView(R.layout.activity_ptr_common);
		initPtrList();
	}

	private void initPtrList() {
		listView = ptrLv.getRefreshableView();
		// MODE_BOTH allows both pull down and pull up. onRefresh tells them apart by calling
		// getCurrentMode.
		ptrLv.setMode(PullToRefreshBase.MODE_BOTH);
		ptrLv.setOnRefreshListener(this);
		ptrLv.setFooter(true);
		ptrLv.setOnLastItemVisibleListener(this);
		// initList and loadPage are empty here. Subclasses override them,
		// and both run during onCreate.
		initList();
		if (!useEmptyView) {
			View emptyView = LayoutInflater.from(this).inflate(
					R.layout.include_empty_view_layout, null);
			ptrLv.setEmptyView(emptyView);    //设置emptyView
		}
		// The loading state is shown before the first request goes out. updateList calls
		// showContent when page 1 arrives.
		showLoading();
		loadPage();
	}

	protected void initList() {

	}

	@Override
	public void onRefresh() {
		int mode = ptrLv.getCurrentMode();

		// A pull down restarts from page 1 and blanks any footer text. PtrRefreshRunnable is
		// posted after 900 ms.
		if (mode == PullToRefreshBase.MODE_PULL_DOWN_TO_REFRESH) {
			pageIndex = 1;
			// The footer is only built on the first pull up, so it can still be null here.
			if (footerText != null) {
				footerText.setText("");
				footerProgress.setVisibility(View.GONE);
			}
			ptrLv.postDelayed(new PtrRefreshRunnable(this), 900);
		} else {
			// 添加footView
			if (footerView == null) {
				// The footer is inflated and added to the list once. Later pull ups reuse the same
				// views.
				footerView = LayoutInflater.from(this).inflate(
						R.layout.pull_to_refresh_footer, null);
				footerText = (TextView) footerView
						.findViewById(R.id.pull_to_refresh_text);
				footerProgress = (ProgressBar) footerView
						.findViewById(R.id.pull_to_refresh_progress);
				footerView.setOnClickListener(null);
				listView.addFooterView(footerView);
			}
			// With no more pages, the footer shows the no-more text and the refresh ends at once,
			// because no runnable is posted.
			if (hasMore) {
				footerProgress.setVisibility(View.VISIBLE);
				footerText.setText(getString(R.string.txt_loading_tip));
				footerView.postDelayed(new PtrCountRefreshRunnable(this),
						900);
			} else {
				footerText.setText(getString(R.string.txt_load_no_more));
				footerProgress.setVisibility(View.GONE);
				ptrLv.onRefreshComplete();
			}
		}
	}

	@Override
	protected void onReload() {
		showLoading();
		loadPage();
	}

	protected void loadPage() {

	}

	@Override
	protected void onRequestErrorMsg(ApiRequest request, String resultMessage,
                                   String responseString) {
		// A failure during a pull shows only a toast, so the list stays on screen. Otherwise
		// showErrorMessage handles it.
		if (ptrLv.isRefreshing()) {
			showToast(responseString);
		} else {
			showErrorMessage(responseString);
		}
		if (pageIndex > 1) {
			pageIndex--;
		}
		// 停顿所有刷新
		ptrLv.onRefreshComplete();
	}

	/**
	 * Applies one page of results. With pageIndex 1 the list is cleared before moreItems are
	 * added; otherwise they are appended. A null moreItems only refreshes the adapter. noMore sets
	 * hasMore for the next pull up. Only notifyDataSetChanged is called, so list must be the data
	 * the adapter renders.
	 */
	protected void updateList(ArrayList<T> list, V adapter,
							  boolean noMore, ArrayList<T> moreItems) {
		// 停顿所有刷新
		ptrLv.onRefreshComplete();
		hasMore = !noMore;
		if (pageIndex == 1) {
			showContent();
			list.clear();
		}
		if (moreItems != null) {
			list.addAll(moreItems);
		}
		adapter.notifyDataSetChanged();
	}


	@Override
	public void onLastItemVisible() {
		onRefresh();
	}

}
