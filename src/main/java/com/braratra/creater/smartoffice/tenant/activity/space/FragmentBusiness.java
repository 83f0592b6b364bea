/*
 * Lists the user's applications of the type in the "businessType" argument, a page at a time,
 * through FragmentPtrBase's pull-to-refresh list. loadPage sends a request tagged 1212 carrying
 * the type, the base's page counter and a page size of 15. onRequestSuccess parses the reply and
 * hands it to fillAdapter with applies, the list the adapter from initList shows. Tapping a row
 * opens ActivityApplyDetail with that application's investment id.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterBusiness;
import com.braratra.creater.smartoffice.tenant.base.FragmentPtrBase;
import com.braratra.creater.smartoffice.tenant.data.vo.InvestApply;
import com.braratra.creater.smartoffice.tenant.data.vo.InvestApplyResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.InvestApplyResult;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * One tab of ActivityMyApply: the user's applications of the "businessType" argument (GS or TRD);
 * a row opens its detail.
 */
public class FragmentBusiness extends FragmentPtrBase<InvestApply, AdapterBusiness>
        implements AdapterView.OnItemClickListener {

    /**
     * Shared with the adapter: fillAdapter is given this same list, so the rows follow it.
     */
    private ArrayList<InvestApply> applies;
    private AdapterBusiness adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_resource_child, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void initList() {
        applies = new ArrayList<>();
        // initList must run before a reply arrives, because onRequestSuccess uses both applies and
        // adapter.
        adapter = new AdapterBusiness(activity, applies);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void loadPage() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("type", getArguments().getString("businessType")));
        // page is the base class's page counter, sent as text.
        params.add(new BasicNameValuePair("pageIndex", String.valueOf(page)));
        params.add(new BasicNameValuePair("pageSize", "15"));
        sendRequestWithParams(1212, "https://api.example:8443/consumer/investment/getInvestmentApplys", params);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String result) {
        super.onRequestSuccess(request, result);
        // The base handles the reply first, and only replies to this fragment's own request id are
        // parsed here.
        if (request.getRequestId() == 1212) {
            InvestApplyResult data = new Gson().fromJson(result, InvestApplyResponse.class).getResult();
            if (data != null) {
                // isLast and the page content go to the base's fillAdapter together with the list
                // and adapter to fill.
                fillAdapter(applies, adapter, data.isLast(), data.getContent());
            } else {
                // With no result object, the refresh still has to end: the content is shown and
                // the pull-to-refresh spinner is stopped.
                showContent();
                ptrLv.onRefreshComplete();
            }
        }
    }

    @Override
    protected void onRequestErrorMsg(ApiRequest request, String code, String msg) {
        // Errors of other requests are dropped here instead of being passed to the base.
        if (request.getRequestId() == 1212) {
            super.onRequestErrorMsg(request, code, msg);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The pull-to-refresh list counts its header row.
        int index = position - listView.getHeaderViewsCount();
        // Rows outside applies, such as the header itself, are ignored. For example, with one
        // header, position 1 opens applies.get(0), while position 0 gives -1 and returns.
        if (index < 0 || index >= applies.size()) {
            return;
        }
        Intent intent = new Intent(activity, ActivityApplyDetail.class);
        // The detail screen receives the investment id under "commonObj".
        intent.putExtra("commonObj", applies.get(index).getInvestmentId());
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
