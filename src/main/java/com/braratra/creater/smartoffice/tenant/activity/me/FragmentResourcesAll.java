/*
 * Pages through the user's cooperation transactions in a pull-to-refresh list; subclasses narrow
 * the request by overriding cooperStatus. loadPage sends request 1210 for the page kept by the
 * base, and the response goes to fillAdapter with the server's last-page flag. The adapter calls
 * back onCancel and onFinish. Cancel opens ActivityCancelCooper for result 1211, and an OK result
 * reloads from page 1. Finish opens the resource detail. The Butter Knife binding is made in
 * onCreateView and released in onDestroyView.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.resources.ActivityResourceDetail;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterResourceChild;
import com.braratra.creater.smartoffice.tenant.base.FragmentPtrBase;
import com.braratra.creater.smartoffice.tenant.data.vo.CooperTrans;
import com.braratra.creater.smartoffice.tenant.data.vo.CooperTransResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.CooperTransResult;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The user's cooperation requests, all of them; the other tabs of ActivityCoResources narrow it to
 * one status through cooperStatus().
 */
public class FragmentResourcesAll extends FragmentPtrBase<CooperTrans, AdapterResourceChild>
        implements AdapterResourceChild.CooperActionListener {

    private ArrayList<CooperTrans> transList;
    private AdapterResourceChild adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_resource_child, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    /**
     * The status this tab lists; null lists every request.
     */
    protected String cooperStatus() {
        return null;
    }

    @Override
    protected void initList() {
        transList = new ArrayList<>();
        // The fragment itself is passed as the listener that receives cancel and finish taps.
        adapter = new AdapterResourceChild(activity, transList, this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void loadPage() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("pageIndex", String.valueOf(page)));
        params.add(new BasicNameValuePair("pageSize", "15"));
        // The status filter is sent only when a subclass returns one; with null the server
        // receives only the paging values.
        if (cooperStatus() != null) {
            params.add(new BasicNameValuePair("cooperStatus", cooperStatus()));
        }
        sendRequestWithParams(1210, "https://stmember.example:8443/consumer/resource/selectCooperTrans", params);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String result) {
        super.onRequestSuccess(request, result);
        if (request.getRequestId() == 1210) {
            CooperTransResult data = new Gson().fromJson(result, CooperTransResponse.class).getResult();
            if (data != null) {
                // fillAdapter receives the list, the adapter and the last-page flag together.
                fillAdapter(transList, adapter, data.isLast(), data.getContent());
            } else {
                // With no result in the response the list is left as it was; only the loading and
                // refresh indicators end.
                showContent();
                ptrLv.onRefreshComplete();
            }
        }
    }

    @Override
    protected void onRequestErrorMsg(ApiRequest request, String code, String msg) {
        // Error messages for other request ids are dropped here and never reach the base handling.
        if (request.getRequestId() == 1210) {
            super.onRequestErrorMsg(request, code, msg);
        }
    }

    @Override
    public void onCancel(String transId) {
        Intent intent = new Intent(activity, ActivityCancelCooper.class);
        // This extra holds the transaction id, while onFinish puts the resource id under the same
        // key.
        intent.putExtra("cooperResourceId", transId);
        // Started from the fragment, so the result comes back to this fragment's onActivityResult.
        startActivityForResult(intent, 1211);
    }

    /**
     * "Done" and "cooperate again" both lead to the resource, where a new request can be made.
     */
    @Override
    public void onFinish(CooperTrans trans) {
        Intent intent = new Intent(activity, ActivityResourceDetail.class);
        intent.putExtra("cooperResourceId", trans.getCooperResId());
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1211 && resultCode == Activity.RESULT_OK) {
            // A cancelled request moves between tabs: reload from the first page.
            page = 1;
            loadPage();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        ButterKnife.unbind(this);
    }
}
