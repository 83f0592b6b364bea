/*
 * Lists the current user's member cards in a pull-to-refresh list provided by ActivityPtrBase.
 * initList sets up an empty card list and its adapter once. loadPage asks the server for the
 * user's cards with request 1220. Each reply is parsed with Gson and passed, together with the
 * same list and adapter, to the base's updateList.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterCoupons;
import com.braratra.creater.smartoffice.tenant.base.ActivityPtrBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.MemberCard;
import com.braratra.creater.smartoffice.tenant.data.vo.MemberCardsResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;

/**
 * Picks a usable work card for a desk booking: the user's usable cards (the list of ActivityMyCoupons
 * in its first state). AdapterCoupons' "use" button hands the card back as "commonObj".
 */
public class ActivityWorkCard extends ActivityPtrBase<MemberCard, AdapterCoupons> {

    private ArrayList<MemberCard> cards;
    private AdapterCoupons adapter;

    @Override
    protected void initList() {
        setTitleText(getString(R.string.txt_choose_work_card));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        // The list and adapter are kept in fields because every reply refills this same list
        // through updateList.
        cards = new ArrayList<>();
        adapter = new AdapterCoupons(this, cards, 0);
        listView.setAdapter(adapter);
    }

    @Override
    protected void loadPage() {
        // The path is built from the user held by LLUserDataEngine, so a signed-in user must exist
        // before the page loads.
        sendRequest(1220, "https://member.office-app.example:8443/consumer/member/card/listOfUser/"
                + LLUserDataEngine.getInstance().getUser().getUserId() + "/0");
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String response) {
        super.onRequestSuccess(request, response);
        if (request.getRequestId() == 1220) {
            updateList(cards, adapter, true, new Gson().fromJson(response, MemberCardsResponse.class).getResult());
        }
    }
}
