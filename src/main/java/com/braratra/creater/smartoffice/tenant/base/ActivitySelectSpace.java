/*
 * Screen that lets the user pick a space from a server list and returns the choice to the caller.
 * onCreate sets the title and sends request 1010 with an empty parameter list. A successful
 * response is parsed with Gson into SpacesSelectResponse and shown through AdapterSelectSpace; a
 * missing or empty list shows the no-info view instead. Tapping a row reads the SpaceSelect stored
 * in that row's R.id.item_tag tag, returns it as the extra "clickItem" with RESULT_OK, and closes
 * the screen.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterSelectSpace;
import com.braratra.creater.smartoffice.tenant.data.vo.SpaceSelect;
import com.braratra.creater.smartoffice.tenant.data.vo.SpacesSelectResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;

public class ActivitySelectSpace extends LLActivityBase {
    @Bind(R.id.view_content_container)
    ListView mListView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_addr);
        initViews();
        requestSpaces();
    }

    private void requestSpaces() {
        showLoading();
        sendRequest(1010, "https://api.example:8443/consumer/space/spaces/v1",new ArrayList());
    }

    /**
     * @description 初始化标题栏
     */
    private void initViews() {
        setTitleText(getString(R.string.txt_choose_recomment_space));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
    }
    /**
     * @description 重新加载数据
     */
    @Override
    protected void onReload() {
        // Repeats the same request, which shows the loading state again.
        requestSpaces();
    }

    /**
     * @description 选中某个Item
     */
    @OnItemClick(R.id.view_content_container)
    void onItemClicked(View view){
        Intent intent = new Intent();
        // The item comes from the row view's tag, so the adapter must tag each row with
        // R.id.item_tag. A row without that tag yields null.
        SpaceSelect item = (SpaceSelect)view.getTag(R.id.item_tag);
        intent.putExtra("clickItem", item);
        setResult(RESULT_OK,intent);
        finish();
    }


    @Override
    protected void onRequestSuccess(ApiRequest request, String responseString) {
        super.onRequestSuccess(request, responseString);
        // Responses are matched to requests by id, so only request 1010 is handled here.
        if(request.getRequestId() == 1010){
            handleSpacesSelectResponse(responseString);
        }
    }

    private void handleSpacesSelectResponse(String result) {
        showContent();
        Gson gson = new Gson();
        SpacesSelectResponse responseVo = gson.fromJson(result, SpacesSelectResponse.class);
        ArrayList<SpaceSelect> data = responseVo.getResult();
        // A null or empty result list shows the no-info view rather than an empty list.
        if(data!=null && !data.isEmpty()){
            AdapterSelectSpace adapter = new AdapterSelectSpace(this,data);
            mListView.setAdapter(adapter);
        }else {
            showEmpty(getResources().getDrawable(R.drawable.icon_noinfo_view),getString(R.string.txt_null_warning));
        }
    }

    /**
     * @description 错误回调
     */
    @Override
    protected void onRequestError(ApiRequest request, String errorType, String errorMessage, String responseString) {
        super.onRequestError(request, errorType, errorMessage, responseString);
        if(request.getRequestId() == 1010){
            showLoadFailed();
            showToast(errorMessage);
        }
    }


}
