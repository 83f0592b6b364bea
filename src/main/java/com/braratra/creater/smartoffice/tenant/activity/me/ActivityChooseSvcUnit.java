/*
 * Lets the user mark several service units of one space and return them together. onCreate adds a
 * commit button to the title, creates the adapter and sends request 1072 with the spaceGroupId
 * taken from the spaceId extra; onReload repeats the request. handleSvcUnitResponse fills the
 * adapter from the Gson-parsed result and marks each unit whose rentRoomId appears in the
 * selectedSvcUnits extra. Row taps toggle marks. onTitleRightClick returns the adapter's selected
 * units under selectedSvcUnits with RESULT_OK, or shows a toast when none are marked.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterSvcUnits;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.SvcUnit;
import com.braratra.creater.smartoffice.tenant.data.vo.SvcUnitResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityChooseSvcUnit extends LLActivityBase implements AdapterView.OnItemClickListener{

    @Bind(R.id.view_content_container)
    ListView mLvUnits;
    /**
     * Keeps the units and their toggled marks; it is created once in initViews and refilled on
     * each successful 1072 response.
     */
    private AdapterSvcUnits adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_svc_unit_layout);
        // initViews creates the adapter, so it runs before requestSpaceRooms sends
        // request 1072.
        initViews();

        requestSpaceRooms();
    }

    private void requestSpaceRooms() {
        showLoading();
        List<NameValuePair> nvps = new ArrayList<>();
        // The value is the spaceId extra as given; if that extra is absent, getStringExtra yields
        // null and the pair carries null.
        nvps.add(new BasicNameValuePair("spaceGroupId",
                getIntent().getStringExtra("spaceId")));

        sendRequest(1072, "https://api.example:8443/consumer/agreement/selectSpaceRooms/v2", nvps);
    }

    @Override
    protected void onReload() {
        super.onReload();

        // Calling onReload repeats request 1072 with the same spaceGroupId.
        requestSpaceRooms();
    }

    private void initViews() {
        setTitleText(getString(R.string.title_choose_svc_unit));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        setRightButtonText(getResources().getString(R.string.txt_commit));

        adapter = new AdapterSvcUnits(this);

        mLvUnits.setAdapter(adapter);
        mLvUnits.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap only toggles the row; nothing is returned until onTitleRightClick commits.
        adapter.toggleSelection(position);

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String data) {
        super.onRequestSuccess(request, data);
        if(request.getRequestId() == 1072){
            handleSvcUnitResponse(data);
        }
    }

    private void handleSvcUnitResponse(String data) {
        showContent();
        Gson gson = new Gson();
        SvcUnitResponse response = gson.fromJson(data, SvcUnitResponse.class);
        ArrayList<SvcUnit> units = response.getResult();
        // units is handed to setUnits even when null; the preselection below checks units for null
        // before using it.
        adapter.setUnits(units);

        //get selected unit
        ArrayList<SvcUnit> selectedUnits = (ArrayList<SvcUnit>) getIntent().getSerializableExtra("selectedSvcUnits");
        // Preselection works through toggleSelection. For example, units with rentRoomIds [5, 7,
        // 9] and a selected list of [7] toggle index 1 only.
        if(units != null && selectedUnits != null && !selectedUnits.isEmpty()) {
            for(int i = 0; i< units.size(); i++) {
                SvcUnit unit = units.get(i);
                for(SvcUnit selected : selectedUnits) {
                    if(selected.getRentRoomId() == unit.getRentRoomId()) {
                        adapter.toggleSelection(i);
                        // The break stops after the first match, so duplicate entries in
                        // selectedUnits still toggle a unit only once per response.
                        break;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRequestError(ApiRequest request, String cmd, String msg, String code) {
        super.onRequestError(request, cmd, msg, code);
        if(request.getRequestId() == 1072){
            showLoadFailed();
            showToast(msg);
        }
    }

    @Override
    protected void onTitleRightClick() {
        super.onTitleRightClick();
        ArrayList<SvcUnit> selectedUnits = adapter.getSelectedUnits();
        // Committing with no marked units keeps the screen open and shows the choose-units toast
        // instead of returning.
        if(selectedUnits == null || selectedUnits.isEmpty()) {
            showToast(getString(R.string.txt_choose_svc_units));
            return ;
        }
        Intent data = new Intent();
        data.putExtra("selectedSvcUnits", selectedUnits);
        setResult(RESULT_OK, data);
        finish();
    }
}
