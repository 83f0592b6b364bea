/*
 * Pages through a list of cards with pull-to-refresh. loadPage requests one page, each reply is
 * parsed into a CardsListResult, and its content and last-page flag go into the shared cards list
 * through updateList. Tapping a row opens ActivityCouponsDetail for that card.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterCouponsManage;
import com.braratra.creater.smartoffice.tenant.base.ActivityPtrBase;
import com.braratra.creater.smartoffice.tenant.data.vo.CardsListResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.CardsListResult;
import com.braratra.creater.smartoffice.tenant.data.vo.MemberCard;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshBase;

import java.util.ArrayList;

/**
 * @Description 卡券管理
 */
public class ActivityCouponsManage extends ActivityPtrBase<MemberCard, AdapterCouponsManage>
        implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener {
    private AdapterCouponsManage adapter;
    /**
     * The same list the adapter was built with; onItemClick reads cards from it by list position.
     */
    private ArrayList<MemberCard> cards;

    @Override
    protected void initList() {
        setTitleText(getString(R.string.txt_coupons_manage));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        cards = new ArrayList<MemberCard>();
        listView.setAdapter(adapter = new AdapterCouponsManage(this, cards));
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void loadPage() {
        // Request 1202 appends the commonObj string extra, the current pageIndex and a fixed page
        // size of 15 as path segments.
        sendRequest(1202, "https://member.tenant-app.example:8443/consumer/member/card/listOfUsed//" + getIntent().getStringExtra("commonObj") + "/" + pageIndex + "/15");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ActivityCouponsDetail.class);
        MemberCard card = cards.get(position);
        intent.putExtra("commonObj", card);
        startActivity(intent);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String response) {
        super.onRequestSuccess(request, response);
        if (request.getRequestId() == 1202) {
            handleCardsListResponse(response);
        }
    }

    /**
     * A null result still shows the content and ends the refresh indicator, so pull-to-refresh
     * does not stay spinning on an empty reply.
     */
    private void handleCardsListResponse(String response) {
        Gson gson = new Gson();
        CardsListResponse resultResponse = gson.fromJson(response, CardsListResponse.class);
        CardsListResult result = resultResponse.getResult();
        if (result != null) {
            updateList(cards, adapter, result.isLast(), result.getContent());
        } else {
            showContent();
            ptrLv.onRefreshComplete();
        }
    }

    @Override
    protected void onRequestErrorMsg(ApiRequest request, String response, String title) {
        if (request.getRequestId() == 1202) {
            super.onRequestErrorMsg(request, response, title);
        }
    }
}
