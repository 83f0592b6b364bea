/*
 * Shows the user's package screen, with remaining usage in a list header and a paged list of
 * package transaction records below it. onCreate sends two requests side by side, usage info with
 * id 1045 and records with id 1046. onRequestSuccess and onRequestError route each reply by that
 * id, either to the header or to the list adapter. pageIndex and lastPage are paging state shared
 * by requestCampusTrans, the record handlers and onRefresh. ProductSetHeaderInstaller owns the
 * header views and switches its empty and load-failure panels.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterProductSet;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusProductTrans;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusProductTransResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusProductTransResult;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusProductUsingDesc;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusProductUsingDescResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.widget.CircleProgressBar;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshBase;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 我的套餐
 */
public class ActivityProductSet extends LLActivityBase implements PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener {
    @Bind(R.id.ptr_product_set)
    PullToRefreshListView mPtrProductSet;

    private ListView listView;

    private View headerView;   //列表头部

    private TextView footerText;

    private View footerView;

    private ProgressBar footerProgress;

    /**
     * Page number sent with each record request; it starts at 1, goes back to 1 on pull-down
     * refresh, and drops by one when a later page fails to load.
     */
    int pageIndex = 1;

    /**
     * Copied from the isLast flag of the latest record reply; when it is true, a pull-up shows the
     * no-more text instead of asking for another page.
     */
    private boolean lastPage;

    private AdapterProductSet adapter;   //列表adapter

    private ProductSetHeaderInstaller headerInstaller;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_set_layout);

        initViews();

        // false selects the full-page loading state for this first load; later reloads pass true
        // and get a dialog over content already shown.
        loadInfo(false);

        requestCampusTrans();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        loadInfo(true);
    }

    /**
     * 加载套餐交易记录
     */
    final void requestCampusTrans
    () {
        //刷新
        mPtrProductSet.setRefreshing();

        // The page sent is whatever pageIndex holds now, so callers set it first; a retry after a
        // first-page failure therefore resends page 1.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("pageIndex", String.valueOf(pageIndex)));
        //每页10条数据
        params.add(new BasicNameValuePair("pageSize", String.valueOf(10)));

        //套餐交易记录
        sendRequest(1046, "https://api.service.example:8443/consumer/user/selectUserCampusTrans", params);
    }

    /**
     * 获取数据
     */
    @Override
    protected void onReload() {
        super.onReload();

        loadInfo(true);
    }

    /**
     * true shows a dialog over the current screen and false the full-page loading state;
     * handleUserCampusInfoResponse clears both, and the error path dismisses the dialog.
     */
    private void loadInfo(boolean bgRequest) {
        if (bgRequest) {
            showLoadingDialog();
        } else {
            showLoading();
        }

        List<NameValuePair> params =new ArrayList<NameValuePair>();

        //使用条例
        sendRequest(1045, "https://api.service.example:8443/consumer/user/selectUserCampusInfo", params);
    }

    /**
     * 初始化界面
     */
    private void initViews() {

        //标题
        setTitleText(getString(R.string.title_my_product_set));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));

        listView = mPtrProductSet.getRefreshableView();
        mPtrProductSet.setMode(PullToRefreshBase.MODE_PULL_UP_TO_REFRESH);
        mPtrProductSet.setFooter(true);
        mPtrProductSet.setOnLastItemVisibleListener(this);
        mPtrProductSet.setOnRefreshListener(this);

        // The header is inflated before the installer is created, because the installer's
        // constructor binds its fields into headerView.
        headerView = getLayoutInflater().inflate(R.layout.include_product_set_top_layout, null);
        headerInstaller = new ProductSetHeaderInstaller();

        // Added before setAdapter, which older ListView versions require for header views.
        listView.addHeaderView(headerView);

        adapter = new AdapterProductSet(this);
        listView.setAdapter(adapter);
    }

    /**
     * 套餐列表
     */
    @OnClick(R.id.tv_purchase_product_set)
    public void toProductList() {
        Intent intent = new Intent(ActivityProductSet.this, ActivityProductSetList.class);
        startActivity(intent);
    }

    /**
     * header view installer
     */
    class ProductSetHeaderInstaller {
        @Bind(R.id.cpb_product_using)
        CircleProgressBar mCircleProgressBar;
        @Bind(R.id.tv_product_set_left_time_hour)
        TextView mTvLeftHour;
        @Bind(R.id.tv_product_set_left_time_minute)
        TextView mTvLeftMinute;
        @Bind(R.id.tv_product_set_total_time)
        TextView mTvTotalTime;

        @Bind(R.id.tv_product_set_time_limit)
        TextView mTvTimeLimit;

        @Bind(R.id.ll_load_fail_view_wrapper)
        LinearLayout mLlLoadFailWrapper;
        @Bind(R.id.ll_empty_view_wrapper)
        LinearLayout mLlEmptyViewWrapper;

        ProductSetHeaderInstaller() {
            ButterKnife.bind(this, headerView);
        }

        /**
         * Fills the header from the usage reply. With 90 left of 120 total, progress is 75%, the
         * hour field is 90/60 = 1 shown as "01", the minute field is 90 % 60 = 30 shown as "30",
         * and the total is 120/60 = 2 by integer division.
         */
        public void showUsage(CampusProductUsingDesc result) {
            long campusLeftTime = result.getCampusLeftTime();
            int campusTotalTime = result.getCampusTotalTime();
            // The float cast keeps the division fractional; without it 90/120 would truncate to 0.
            mCircleProgressBar.setProgressWithAnimation((float) campusLeftTime / campusTotalTime * 100);


            long hour = campusLeftTime / 60;
            // Values under 10 get a leading zero so the field is at least two digits wide; 10 or
            // more is shown unchanged.
            mTvLeftHour.setText(hour < 10 ? "0" + hour : String.valueOf(hour));
            long minute = campusLeftTime % 60;
            mTvLeftMinute.setText(minute < 10 ? "0" + minute : String.valueOf(minute));
            mTvTotalTime.setText(String.format(getString(R.string.txt_total_time), String.valueOf(campusTotalTime / 60)));

            String format = getString(R.string.txt_using_period_limit)
                    + LLUtils.formatTime(result.getCampusExpireDate(), "yyyy.MM.dd");
            mTvTimeLimit.setText(format);

        }

        /**
         * Each of these three methods leaves at most one of the empty and failure panels visible;
         * showList hides both so only the records show.
         */
        public void showList() {
            mLlEmptyViewWrapper.setVisibility(View.GONE);
            mLlLoadFailWrapper.setVisibility(View.GONE);
        }

        public void showLoadFailed() {
            mLlLoadFailWrapper.setVisibility(View.VISIBLE);
            mLlEmptyViewWrapper.setVisibility(View.GONE);
        }

        public void showEmpty() {
            mLlEmptyViewWrapper.setVisibility(View.VISIBLE);
            mLlLoadFailWrapper.setVisibility(View.GONE);
        }

        @OnClick(R.id.ll_load_fail_view_wrapper)
        public void reloadRecord() {
            requestCampusTrans();
        }
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String response) {
        super.onRequestSuccess(request, response);

        switch (request.getRequestId()) {
            case 1045:   //使用
                handleUserCampusInfoResponse(response);
                break;
            case 1046:  //记录
                handleUserCampusTransResponse(response);
                break;
        }
    }

    /**
     * 显示套餐使用信息
     */
    private void handleUserCampusInfoResponse(String response) {
        // Both the full-page loading state and the dialog are cleared, since either one may be
        // showing, depending on the bgRequest that started the load.
        showContent();
        dismissDialog();

        CampusProductUsingDescResponse result = new Gson().fromJson(response,
                CampusProductUsingDescResponse.class);

        CampusProductUsingDesc campusProductUsingDesc = result.getResult();

        headerInstaller.showUsage(campusProductUsingDesc);
    }

    /**
     * 显示套餐交易记录
     */
    private void handleUserCampusTransResponse(String response) {
        mPtrProductSet.onRefreshComplete();

        CampusProductTransResponse messageResponse = new Gson().fromJson(response,
                CampusProductTransResponse.class);

        CampusProductTransResult result = messageResponse.getResult();

        lastPage = result.isLast();

        ArrayList<CampusProductTrans> content = result.getContent();
        // Records are shown when the page has content or is not the first page, so an empty later
        // page keeps the list visible, while an empty or null first page shows the empty panel;
        // the page number here comes from the reply, not from pageIndex.
        if ((content != null && !content.isEmpty()) || result.getPageIndex() != 1) {
            headerInstaller.showList();

            adapter.addTransList(content);
            adapter.notifyDataSetChanged();
        } else {
            headerInstaller.showEmpty();
        }
    }

    @Override
    protected void onRequestError(ApiRequest request, String errorCode, String message, String exception) {
        super.onRequestError(request, errorCode, message, exception);

        switch (request.getRequestId()) {
            case 1045:
                // A failed usage load uses the activity's own full-page failure state, not the
                // header's panel.
                showLoadFailed();
                dismissDialog();
                //Toast message
                showToast(message);
                break;
            case 1046:
                mPtrProductSet.onRefreshComplete();
                showToast(message);

                // Only a first-page failure shows the header's failure panel; on later pages the
                // loaded rows stay, and pageIndex goes back one so the next request asks for the
                // same page again.
                if (pageIndex == 1) {
                    headerInstaller.showLoadFailed();
                } else {
                    pageIndex -= 1;
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        PullToRefreshListView refreshView = mPtrProductSet;
        int currentMode = mPtrProductSet.getCurrentMode();

        // Pull-down starts over at page 1 and blanks the footer; footerText stays null until the
        // first pull-up creates the footer, and footerProgress is created along with it.
        if (currentMode == PullToRefreshBase.MODE_PULL_DOWN_TO_REFRESH) {
            // 重设列表尾部；
            pageIndex = 1;
            if (footerText != null) {
                footerText.setText("");
                footerProgress.setVisibility(View.GONE);
            }
            refreshView.postDelayed(new ProductSetRefreshTask(this), 900);
        } else {
            if (footerView == null) {
                // 加入列表底部
                footerView = LayoutInflater.from(this).inflate(R.layout.pull_to_refresh_footer,
                        null);
                footerText = (TextView) footerView.findViewById(R.id.pull_to_refresh_text);
                footerProgress = (ProgressBar) footerView.findViewById(R.id.pull_to_refresh_progress);
                footerView.setOnClickListener(null);
                listView.addFooterView(footerView);
            }

            // lastPage from the previous reply decides whether another page is loaded; when it is
            // true no request is sent, so the refresh is ended right here.
            if (!lastPage) {
                footerProgress.setVisibility(View.VISIBLE);
                footerText.setText(getString(R.string.tip_loading));
                footerView.postDelayed(new ProductSetPageAdvanceTask(this), 900);
            } else {
                footerText.setText(getString(R.string.txt_load_no_more));
                footerProgress.setVisibility(View.GONE);
                mPtrProductSet.onRefreshComplete();
            }
        }
    }

    @Override
    public void onLastItemVisible() {
        // Calls onRefresh, which branches on the widget's current mode.
        onRefresh();
    }
}
