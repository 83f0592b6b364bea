/*
 * Shows the rooms found by the search. A list header shows the selected room's number, hop suffix,
 * capacity and price, starting with the first room. The ll_room_wrapper view opens
 * DialogMeetingRooms (request 112), and the position it returns changes which room the header and
 * the submit use. Response 1026 fills the product list, and its request data flag picks between
 * page-level and dialog loading states. Submit forwards the booking extras received from
 * ActivityApptMeeting, plus the selected room and the selected products, to ActivityOrderDetail.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterApptMeetingRoom;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptRooms;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingProducts;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingProductsResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;

/**
 * 会议室预约
 */
public class ActivityApptMeetingRoom extends LLActivityBase implements View.OnClickListener {
    private TextView roomNumView;
    private TextView roomMsgView;
    private ImageView chooseAllView;
    private TextView chooseGoodsTipView;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    @Bind(R.id.view_content_container)
    ListView mListView;
    /**
     * The adapter holds this same list instance, so responses clear and refill it rather than
     * replace it.
     */
    private ArrayList<MeetingProducts> goodsDdProducts;
    private AdapterApptMeetingRoom adapter;
    private ArrayList<MeetingApptRooms> apptRooms;
    /**
     * Index into apptRooms. It starts at 0 to match the header, is changed by handleRooms, and is
     * read by submit.
     */
    private int selectedRoomPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appt_meeting_room);
        initViews();


    }


    private void initViews() {
        setTitleText(getString(R.string.txt_appt_meeting_room));

        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        //listView头部
        View header = LayoutInflater.from(this).inflate(R.layout.header_appt_meeting_layout, null);
        roomNumView = (TextView) header.findViewById(R.id.tv_room_num);
        roomMsgView = (TextView) header.findViewById(R.id.tv_room_msg);
        chooseGoodsTipView = (TextView) header.findViewById(R.id.tv_choose_goods_tip);
        // The header is added before setAdapter, because older Android versions reject a header
        // added after the adapter is set.
        mListView.addHeaderView(header);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        findViewById(R.id.ll_room_wrapper).setOnClickListener(this);
        // When no list is passed, the single "apptRoom" extra is wrapped in a one-item list so
        // that the rest of the code can always index apptRooms.
        apptRooms = (ArrayList<MeetingApptRooms>) getIntent().getSerializableExtra("apptRooms");
        if (apptRooms == null) {
            apptRooms = new ArrayList<>();
            apptRooms.add((MeetingApptRooms) getIntent().getSerializableExtra("apptRoom"));
        }
        MeetingApptRooms room = apptRooms.get(0);
        // An isHop value of exactly "1" selects the txt_is_hop suffix, and anything else selects
        // txt_no_hop; handleRooms builds the same text.
        String meetingNoText = room.getMeetingNo() + getString("1".equals(room.getIsHop()) ? R.string.txt_is_hop : R.string.txt_no_hop);
        TextView meetingNoView = (TextView) header.findViewById(R.id.tv_appt_meeting_msg);
        meetingNoView.setText(getString(R.string.txt_appt_meeting_msg, meetingNoText));
        roomNumView.setText(meetingNoText);
        // The capacity and the price are filled in, with the price formatted to two decimals.
        roomMsgView.setText(getString(R.string.txt_room_msg, room.getLimitNum(), LLUtils.formatTwoDecimals(room.getPrice())));

        goodsDdProducts = new ArrayList<>();
        adapter = new AdapterApptMeetingRoom(this, goodsDdProducts);
        mListView.setAdapter(adapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the list and adapter references when the activity is destroyed.
        adapter = null;
        goodsDdProducts = null;
        apptRooms = null;
    }


    @Override
    protected void onRequestSuccess(ApiRequest request, String jsonData) {
        super.onRequestSuccess(request, jsonData);
        switch (request.getRequestId()) {
            case 1026: // 增值服务产品选配页面初始化
                handleProductsResponse(request, jsonData);
                break;
        }
    }


    private void handleProductsResponse(ApiRequest request, String jsonData) {
        // The request data is unboxed as a boolean. True means the page used the full-page loading
        // state, and false means a loading dialog.
        boolean autoRefresh = (boolean) request.getData();
        if (autoRefresh) {
            showContent();
        } else {
            dismissDialog();
        }
        // The submit button appears once products load, even when there are none.
        mBtnSubmit.setVisibility(View.VISIBLE);
        MeetingProductsResponse goodsResp = new Gson().fromJson(jsonData, MeetingProductsResponse.class);
        ArrayList<MeetingProducts> goodsProduct = goodsResp.getResult();
        if (goodsProduct == null || goodsProduct.isEmpty()) {
            chooseGoodsTipView.setVisibility(View.GONE);
        } else {
            goodsDdProducts.clear();
            goodsDdProducts.addAll(goodsProduct);
            // The footer and its select-all view are created only on the auto-refresh path, and
            // the adapter is told about that view.
            if (autoRefresh) {
                View footView = LayoutInflater.from(this).inflate(R.layout.footer_appt_meeting_layout, null);
                chooseAllView = (ImageView) footView.findViewById(R.id.ck_choose_all);
                mListView.addFooterView(footView);
                adapter.setSelectAllView(chooseAllView);
            }
            chooseAllView.setOnClickListener(this);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onRequestError(ApiRequest request, String jsonData, String errCode, String errDesc) {
        super.onRequestError(request, jsonData, errCode, errDesc);
        switch (request.getRequestId()) {
            case 1026: // 增值服务产品选配页面初始化

                boolean autoRefresh = (boolean) request.getData();
                if (autoRefresh) {
                    showLoadFailed();
                } else {
                    dismissDialog();
                }
                // Either way, the error code is shown as a toast.
                showToast(errCode);
                break;
        }
    }

    @Override
    protected void onReload() {

    }

    /**
     * 提交预约信息
     */
    private void submit() {
        LLUtils.trackEvent(this, "Event_MeetingBook_submit");
        Intent intent = new Intent(this, ActivityOrderDetail.class);
        Intent arg = getIntent();
        //空间群对象
        intent.putExtra("spaceObj", arg.getSerializableExtra("spaceObj"));

        // The room forwarded is the one currently shown in the header.
        intent.putExtra("apptRooms", apptRooms.get(selectedRoomPosition));
        intent.putExtra("meetingTime", arg.getStringExtra("meetingTime"));
        intent.putExtra("meetingPeriod", arg.getStringExtra("meetingPeriod"));
        // These values are passed on exactly as ActivityApptMeeting sent them, mostly as Strings.
        intent.putExtra("meetingTimeMill", arg.getStringExtra("meetingTimeMill"));
        intent.putExtra("meetingPeriodMill", arg.getStringExtra("meetingPeriodMill"));
        intent.putExtra("meetingPeriodMinute", arg.getIntExtra("meetingPeriodMinute", 0));
        // Only products marked selected are sent; with no products at all, the extra is left out.
        if (goodsDdProducts != null && !goodsDdProducts.isEmpty()) {
            ArrayList<MeetingProducts> list = new ArrayList<>();
            for (MeetingProducts item : goodsDdProducts) {
                if (item.isbSelected()) {
                    list.add(item);
                }
            }
            intent.putExtra("meetingProducts", list);
        }
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit: // 提交预定
                submit();
                break;
            case R.id.ck_choose_all: // 全选
                // Select-all flips its own state and copies it to every product, so it sets all of
                // them rather than toggling each one.
                boolean selected = !chooseAllView.isSelected();
                chooseAllView.setSelected(selected);
                for (MeetingProducts product : goodsDdProducts) {
                    product.setbSelected(selected);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.ll_room_wrapper:

                if (apptRooms == null)
                    return;
                Intent intent = new Intent(this, DialogMeetingRooms.class);
                intent.putExtra("apptRooms", apptRooms);
                // The dialog gets the current position, so it can show the current choice.
                intent.putExtra("apptRoomsPosition", selectedRoomPosition);
                startActivityForResult(intent, 112);
                overridePendingTransition(0, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        switch (requestCode) {
            case 112:
                //会议室列表
                handleRooms(data);
                break;

        }
    }

    private void handleRooms(Intent data) {
        // A missing position falls back to 0, the first room.
        selectedRoomPosition = data.getIntExtra("apptRoomsPosition", 0);
        MeetingApptRooms room = apptRooms.get(selectedRoomPosition);
        roomNumView.setText(room.getMeetingNo() + getString("1".equals(room.getIsHop()) ? R.string.txt_is_hop : R.string.txt_no_hop));
        roomMsgView.setText(getString(R.string.txt_room_msg, room.getLimitNum(), LLUtils.formatTwoDecimals(room.getPrice())));
    }

}
