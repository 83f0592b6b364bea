/*
 * Shows the user's system messages from a local store and tops the store up from the server on the
 * first page. Page 1 sends the stored maxId; on success or on failure it recomputes the page count
 * from the store and shows the store's first page of 20. Later pages read the store directly, with
 * a zero-based page number one below pageIndex. A success also saves the new maxId and sets the
 * badge count to 0. The list and its adapter are created by the first store read.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterSystemMessage;
import com.braratra.creater.smartoffice.tenant.base.ActivityPtrBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.MessageDetail;
import com.braratra.creater.smartoffice.tenant.data.vo.SystemMsgResponse;
import com.braratra.creater.smartoffice.tenant.database.SystemMsgStore;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The user's system messages, as ActivityPublicMessageDetail shows the public ones: the messages
 * newer than the last one received ("maxReceivedId", the id the badge count also sends) are
 * fetched, kept in TB_systemMsg and shown from there 20 a page.
 */
public class ActivitySystemMessageDetail extends ActivityPtrBase<MessageDetail, AdapterSystemMessage> {

    private ArrayList<MessageDetail> messages;
    private AdapterSystemMessage adapter;
    private int pageCount;
    private String lastMaxId;
    private SystemMsgStore systemMsgDao;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_message_detail_layout);
    }

    @Override
    protected void initList() {
        setTitleText(getString(R.string.txt_sys_msg));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        useEmptyView = true;
        View emptyView = LayoutInflater.from(this).inflate(R.layout.include_empty_view_layout, null);
        ((ImageView) emptyView.findViewById(R.id.img_empty)).setImageResource(R.drawable.icon_bad_pop);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText(getString(R.string.txt_no_msg_tips));
        ptrLv.setEmptyView(emptyView);
        systemMsgDao = SystemMsgStore.getInstance(this);
        // Preference key for the newest received id, built per user by LLUtils.md5WithUserId;
        // loadPage reads it and a successful response writes it.
        lastMaxId = LLUtils.md5WithUserId("maxReceivedId");
    }

    @Override
    protected void loadPage() {
        if (pageIndex == 1) {
            List<NameValuePair> params = new ArrayList<>();
            // While nothing is stored yet, maxId is sent as "0".
            params.add(new BasicNameValuePair("maxId", PrefsHelper.getString(this, lastMaxId, "0")));
            sendRequest(1213, "https://api.office.example:8443/consumer/system/userMessages", params);
        } else {
            // pageIndex is one-based and the store's page is zero-based, so pageIndex 2 reads
            // store page 1.
            loadPage(pageIndex - 1);
        }
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String response) {
        super.onRequestSuccess(request, response);
        if (request.getRequestId() == 1213) {
            showContent();
            ArrayList<MessageDetail> received = new Gson().fromJson(response, SystemMsgResponse.class).getResult();
            if (received != null && !received.isEmpty()) {
                systemMsgDao.insertSystemMsgs(received);
                // The id of the first message in the response becomes the next maxId.
                PrefsHelper.putString(this, lastMaxId, String.valueOf(received.get(0).getMessageId()));
            }
            PrefsHelper.putInt(this, LLUtils.md5WithUserId("systemMsgBadge"), 0);
            int maxCount = systemMsgDao.countSystemMsgs();
            // Ceiling of count / 20. For example, 45 stored messages give 45 / 20 = 2 with
            // remainder 5, so 3 pages; 40 messages give exactly 2.
            pageCount = maxCount % 20 == 0 ? maxCount / 20 : maxCount / 20 + 1;
            // After a refresh the store's first page is shown, whether or not new messages
            // arrived.
            loadPage(0);
        }
    }

    @Override
    protected void onRequestError(ApiRequest request, String errorCode, String errorMsg, String detailErrorMsg) {
        super.onRequestError(request, errorCode, errorMsg, detailErrorMsg);
        if (request.getRequestId() == 1213) {
            // Offline the messages kept earlier are still shown.
            ptrLv.onRefreshComplete();
            showContent();
            int maxCount = systemMsgDao.countSystemMsgs();
            pageCount = maxCount % 20 == 0 ? maxCount / 20 : maxCount / 20 + 1;
            loadPage(0);
        }
    }

    private void loadPage(int page) {
        ArrayList<MessageDetail> pageItems = systemMsgDao.getSystemMsgs(
                LLUserDataEngine.getInstance().getUser().getUserId(), page, 20);
        // Created on the first store read, not in initList, and reused afterwards, so the adapter
        // keeps working on this same list.
        if (messages == null) {
            messages = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new AdapterSystemMessage(this, messages);
            listView.setAdapter(adapter);
        }
        // The last-page flag is true only once pageIndex passes pageCount. With pageCount 3,
        // pageIndex 4 is the first page that reports it.
        updateList(messages, adapter, pageIndex >= pageCount + 1, pageItems);
    }
}
