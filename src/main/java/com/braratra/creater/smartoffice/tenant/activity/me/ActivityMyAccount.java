/*
 * Shows the account balance and the paged balance transactions of one rental agreement. A header
 * above the list holds the space name, rented units and balance, and each request with id 1081
 * returns both the header data and one page of ten transactions. pageIndex is advanced when a
 * request is sent and rolled back on error; page 1 replaces the list and later pages are appended.
 * Pulling up or reaching the last row loads the next page after a delay, and tapping the header
 * opens an agreement picker whose result reloads from page 1.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterMyAccountDetail;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.AgreementInfo;
import com.braratra.creater.smartoffice.tenant.data.vo.BalanceTrans;
import com.braratra.creater.smartoffice.tenant.data.vo.BalanceTransResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.BalanceTransResult;
import com.braratra.creater.smartoffice.tenant.data.vo.TransPage;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshBase;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

//我的余额
public class ActivityMyAccount extends LLActivityBase implements
        View.OnClickListener,
        PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener {

    @Bind(R.id.ptr_my_account)
    PullToRefreshListView mPtrMyAccount;

    private ListView listView;
    private AdapterMyAccountDetail adapter;
    private ProgressBar footerProgress;
    private View footerView;
    private View headerView;
    private TextView footerText;
    private TextView tvCurrentSpace;
    private TextView tvRentUnits;
    private TextView tvAccountBalance;
    /**
     * Number of the next page to request, starting at 1; requestTrans sends the current value and
     * then increments it.
     */
    private int pageIndex = 1;
    /**
     * Set after the first successful response; once it is true, a failed first-page request no
     * longer replaces the screen with the load-failed state.
     */
    private boolean dataLoaded;

    /**
     * The agreement shown now, taken from the last response. It is reused by onNewIntent, the
     * header click and recharge, and it is null until a response arrives.
     */
    String agreementId;//合同id
    private boolean isLastPage;//是否是最后一页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_layout);

        initViews();

        requestTrans(null, false);
    }

    @Override
    protected void onReload() {
        super.onReload();
        // Reloads page 1 without an agreement id; the stored agreementId is not sent.
        pageIndex = 1;
        requestTrans(null, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        pageIndex = 1;
        // Unlike onReload, a new intent refreshes page 1 of the agreement already shown.
        requestTrans(agreementId, false);
    }

    private void initViews() {
        setTitleText(getString(R.string.title_my_balance));

        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));

        listView = mPtrMyAccount.getRefreshableView();
        mPtrMyAccount.setOnRefreshListener(this);
        mPtrMyAccount.setOnLastItemVisibleListener(this);
        // 2: pull from the end of the list
        mPtrMyAccount.setMode(PullToRefreshBase.MODE_PULL_UP_TO_REFRESH);
        mPtrMyAccount.setFooter(true);

        // The header is added to the list, so it scrolls with the transactions and also holds the
        // empty-state view.
        headerView = getLayoutInflater().inflate(R.layout.header_my_account_info_layout, null);
        headerView.findViewById(R.id.rl_space_info_wrapper).setOnClickListener(this);

        tvCurrentSpace = (TextView) headerView.findViewById(R.id.tv_current_space);
        tvRentUnits = (TextView) headerView.findViewById(R.id.tv_rent_units);
        tvAccountBalance = (TextView) headerView.findViewById(R.id.tv_account_balance);

        listView.addHeaderView(headerView);

        listView.setAdapter(adapter = new AdapterMyAccountDetail(this));
    }

    /**
     * With an agreement id other than "0", no loading indicator is shown; otherwise forShow picks
     * a dialog over the page-level loading state. Example: on the first load pageIndex is 1, so
     * "1" is sent and the field becomes 2.
     */
    void requestTrans(String agreementId, boolean forShow) {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        if (!TextUtils.isEmpty(agreementId) && !"0".equals(agreementId)) {
            pairs.add(new BasicNameValuePair("agreementId", agreementId));
        } else {
            if (forShow) {
                showLoadingDialog();
            } else {
                showLoading();
            }
        }

        pairs.add(new BasicNameValuePair("pageIndex", String.valueOf(pageIndex++)));
        pairs.add(new BasicNameValuePair("pageSize", String.valueOf(10)));
        sendRequest(new ApiRequest(1081, agreementId),
                "https://member.tenant.example:8443/consumer/agreement/selectBalanceTrans",
                pairs);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String content) {
        super.onRequestSuccess(request, content);
        switch (request.getRequestId()) {
            case 1081: {
                handleBalanceTransResponse(content);
            }
            break;
            default:
                break;
        }
    }

    private void handleBalanceTransResponse(String content) {
        showContent();
        dismissDialog();
        // The loading state and the refresh indicator are cleared before parsing, so they end even
        // when the result is null.
        mPtrMyAccount.onRefreshComplete();

        Gson gson = new Gson();
        BalanceTransResponse response = gson.fromJson(content, BalanceTransResponse.class);
        BalanceTransResult result = response.getResult();
        if (result != null) {
            // Stored as text; a later header click parses it back to a long for the picker.
            agreementId = String.valueOf(result.getAgreementInfo().getAgreementId());

            TransPage page = result.getTrans();
            isLastPage = page.isLast();

            AgreementInfo agreementInfo = result.getAgreementInfo();
            tvCurrentSpace.setText(agreementInfo.getSpaceGroupName());
            ArrayList<String> rentRooms = agreementInfo.getRentRooms();
            // The units line is the label followed by each room and a space: rooms "A1" and "B2"
            // give the label plus "A1 B2 ". With no rooms only the label shows.
            StringBuilder units = new StringBuilder(getString(R.string.txt_rent_units));
            if (rentRooms != null && !rentRooms.isEmpty()) {
                for (int i = 0; i < rentRooms.size(); i++) {
                    units.append(rentRooms.get(i));
                    units.append(" ");
                }
            }
            tvRentUnits.setText(units.toString());
            tvAccountBalance.setText("￥" + LLUtils.formatTwoDecimals(result.getBalance()));

            ArrayList<BalanceTrans> trans = page.getContent();
            // Uses the page number reported in the response. Only an empty first page shows the
            // empty view; an empty later page hides it and keeps the existing rows.
            if (page.getPageIndex() == 1 && (trans == null || trans.isEmpty())) {
                headerView.findViewById(R.id.ll_empty_view_wrapper).setVisibility(View.VISIBLE);
                adapter.clear();
            } else {
                headerView.findViewById(R.id.ll_empty_view_wrapper).setVisibility(View.GONE);
            }

            // Page 1 clears the old rows, so a reload or an agreement switch replaces the list;
            // later pages are appended.
            if (page.getPageIndex() == 1) {
                adapter.clear();
            }
            adapter.addTransactions(trans);
            adapter.notifyDataSetChanged();
        }

        dataLoaded = true;
    }

    @Override
    protected void onRequestError(ApiRequest request, String responseCode, String failMsg, String content) {
        super.onRequestError(request, responseCode, failMsg, content);
        switch (request.getRequestId()) {
            case 1081: {
                // Undoes the increment from requestTrans, so the next try asks for the same page.
                // Example: page 1 fails, pageIndex goes from 2 back to 1, and if nothing was ever
                // loaded the load-failed state appears; a failed page 3 leaves pageIndex at 3 and
                // only ends the refresh.
                pageIndex--;
                if (pageIndex <= 1) {
                    if (!dataLoaded) {
                        showLoadFailed();
                    }
                    dismissDialog();
                }
                mPtrMyAccount.onRefreshComplete();
                showToast(failMsg);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // In this class only the header's space wrapper registers this activity as its click
        // listener. Request code 119 matches the branch in onActivityResult.
        Intent intent = new Intent(this, ActivityChooseAgreement.class);
        if (!TextUtils.isEmpty(agreementId)) {
            intent.putExtra("agreementId", Long.parseLong(agreementId));
        }
        intent.putExtra("bAdminAgreement", true);
        startActivityForResult(intent, 119);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && null != data) {
            switch (requestCode) {
                case 119: {
                    // The picker returns the id as a string, though it was sent as a long. With
                    // forShow true, a dialog appears only when the id is empty or "0".
                    String id = data.getStringExtra("agreementId");
                    pageIndex = 1;
                    requestTrans(id, true);
                }
                break;
            }
        }
    }

    @Override
    public void onLastItemVisible() {
        // Reaching the last row takes the same path as a pull-up, so both are gated by isLastPage.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        if (mPtrMyAccount.getCurrentMode() == PullToRefreshBase.MODE_PULL_UP_TO_REFRESH) {
            // The footer is inflated and added once, on the first call, and reused after that.
            if (null == footerView) {
                footerView = LayoutInflater.from(this).inflate(R.layout.pull_to_refresh_footer, null);
                footerText = (TextView) footerView.findViewById(R.id.pull_to_refresh_text);
                footerProgress = (ProgressBar) footerView.findViewById(R.id.pull_to_refresh_progress);
                footerView.setOnClickListener(null);
                listView.addFooterView(footerView);
            }

            if (!isLastPage) {
                footerProgress.setVisibility(View.VISIBLE);
                footerText.setText(getString(R.string.tip_loading));
                // A task built from this activity is posted on the footer to run 900 ms later,
                // while the footer shows the loading text.
                footerView.postDelayed(new MyAccountDelayedRefreshTask(this), 900);
            } else {
                // On the last page the refresh ends at once and the footer says there is nothing
                // more to load.
                footerText.setText(getString(R.string.txt_load_no_more));
                footerProgress.setVisibility(View.GONE);
                mPtrMyAccount.onRefreshComplete();
            }
        }
    }

    //充值
    @OnClick(R.id.tv_recharge)
    public void toRecharge() {
        Intent intent = new Intent(this, ActivityRechargeBalance.class);
        // The id may still be null if no response has arrived yet.
        intent.putExtra("agreementId", agreementId);
        startActivity(intent);
    }
}
