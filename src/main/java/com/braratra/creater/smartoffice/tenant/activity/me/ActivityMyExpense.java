/*
 * Pages through the user's expense records on the pull-to-refresh base. The base calls initList
 * once and loadPage for each page, and each 1219 response is passed to updateList together with
 * the server's last-page flag.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterExpenses;
import com.braratra.creater.smartoffice.tenant.base.ActivityPtrBase;
import com.braratra.creater.smartoffice.tenant.data.vo.ExpenseRecord;
import com.braratra.creater.smartoffice.tenant.data.vo.ExpenseRecordPageResult;
import com.braratra.creater.smartoffice.tenant.data.vo.ExpenseRecordResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * My expenses: the user's payments, 15 a page.
 */
public class ActivityMyExpense extends ActivityPtrBase<ExpenseRecord, AdapterExpenses> {

    private ArrayList<ExpenseRecord> records;
    private AdapterExpenses adapter;

    @Override
    protected void initList() {
        setTitleText(getString(R.string.txt_my_expense));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        // records and adapter are built together here and always passed to updateList as a pair.
        records = new ArrayList<>();
        adapter = new AdapterExpenses(this, records);
        listView.setAdapter(adapter);
    }

    @Override
    protected void loadPage() {
        List<NameValuePair> params = new ArrayList<>();
        // pageIndex is kept by the base; each call sends the current page with a fixed size of 15.
        params.add(new BasicNameValuePair("pageIndex", String.valueOf(pageIndex)));
        params.add(new BasicNameValuePair("pageSize", "15"));
        sendRequest(1219, "https://api.example:8443/consumer/user/selectExpenseRecords", params);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String response) {
        super.onRequestSuccess(request, response);
        if (request.getRequestId() == 1219) {
            ExpenseRecordPageResult page = new Gson().fromJson(response, ExpenseRecordResponse.class).getResult();
            if (page != null) {
                updateList(records, adapter, page.isLast(), page.getContent());
            } else {
                showContent();
                ptrLv.onRefreshComplete();
            }
        }
    }
}
