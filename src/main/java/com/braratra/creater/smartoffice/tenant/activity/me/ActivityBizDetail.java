/*
 * Lists the second-level business types under a parent type passed as "companyType" and returns
 * the chosen one to the caller. The parent's bus id is sent as parentMenuId, and the response list
 * replaces the adapter's data. The "fromMemberInfoFlag" extra sets one of two selection modes.
 * Normally a tap returns the choice at once. From member info, a tap only marks the row, and the
 * save button on the title bar returns the choice, refusing if nothing was tapped.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterCompanyBizType;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.CompanyBizType;
import com.braratra.creater.smartoffice.tenant.data.vo.CompanyBizTypeResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityBizDetail extends LLActivityBase implements
        AdapterView.OnItemClickListener {

    @Bind(R.id.lv_company_biz_type)
    ListView mLvCompanyType;
    private String busId;
    /**
     * -1 means no row has been tapped yet; onTitleRightClick checks for it before returning a
     * choice.
     */
    private int selectedPosition = -1;
    private AdapterCompanyBizType adapter;
    private boolean fromMemberInfo;//从会员信息过来的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_biz_type_layout);
        initViews();
        requestSecondCompBusinessType();
    }

    @Override
    protected void onReload() {
        super.onReload();
        requestSecondCompBusinessType();
    }

    private void initViews() {
        // Runs before requestSecondCompBusinessType in onCreate because it sets busId, which the
        // request sends.
        CompanyBizType type = (CompanyBizType) getIntent().getSerializableExtra("companyType");
        busId = type.getBusId();
        setTitleText(type.getName());
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        fromMemberInfo = getIntent().getBooleanExtra("fromMemberInfoFlag",false);
        if (fromMemberInfo){
            setRightButtonText(getString(R.string.btn_save));
        }
        // The adapter holds both the data and the selected row, and returnSelection reads the
        // chosen item from the adapter, not from selectedPosition.
        mLvCompanyType.setAdapter(adapter = new AdapterCompanyBizType(this, 1,
                fromMemberInfo));
        mLvCompanyType.setOnItemClickListener(this);
    }

    //获取数据，加载页面
    private void requestSecondCompBusinessType() {
        showLoading();
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters
                .add(new BasicNameValuePair("parentMenuId", busId));
        sendRequest(1085, "https://api.office.example:8443/consumer/system/selectSecondCompBusinessType",
                parameters);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String response) {
        super.onRequestSuccess(request, response);
        if (request.getRequestId() == 1085) {
            handleCompanyBizTypeResponse(response);
        }
    }

    private void handleCompanyBizTypeResponse(String response) {
        showContent();
        Gson gson = new Gson();
        CompanyBizTypeResponse bizResponse = gson.fromJson(response,
                CompanyBizTypeResponse.class);
        ArrayList<CompanyBizType> bizList = bizResponse.getResult();
        // The new list replaces the old one rather than being appended, so a reload does not
        // duplicate rows.
        adapter.setData(bizList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRequestError(ApiRequest request, String errorCode,
                                  String msg, String url) {
        super.onRequestError(request, errorCode, msg, url);
        if (request.getRequestId() == 1085) {
            showLoadFailed();
            showToast(msg);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        selectedPosition = position;
        // The position is kept in two places: the field gates the save button, while the adapter
        // highlights the row and supplies the item.
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        //非从会员信息进入时,点击后直接返回所选类型
        if (!fromMemberInfo){
            returnSelection();
        }
    }

    @Override
    protected void onTitleRightClick() {
        if (selectedPosition < 0) {
            showToast(getString(R.string.toast_select_biz));
            return;
        }
        returnSelection();
    }

    //返回选中的业务类型
    private void returnSelection() {
        Intent intent = new Intent();
        // The result uses the same "companyType" key as the input extra, but holds the selected
        // child type.
        intent.putExtra("companyType", adapter.getSelectedItem());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
