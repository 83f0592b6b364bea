/*
 * Lists public messages, fetching newer ones from the server into a local store and paging the
 * list out of that store 20 at a time. On the first page, loadPage sends request 1079 with the
 * largest message id saved for this user. Success inserts the new messages, saves the new largest
 * id and clears the badge count. Both success and error then recount the stored messages,
 * recompute pageCount and show local page 0. Later pages read straight from the store through
 * loadPage(int).
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterPublicMessage;
import com.braratra.creater.smartoffice.tenant.base.ActivityPtrBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.PublicMsg;
import com.braratra.creater.smartoffice.tenant.data.vo.PublicMsgResponse;
import com.braratra.creater.smartoffice.tenant.database.PublicMsgStore;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.Logger;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.PrefsHelper;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ActivityPublicMessageDetail extends ActivityPtrBase<PublicMsg, AdapterPublicMessage>
		implements PullToRefreshBase.OnRefreshListener {
    private static final String TAG9 = ActivityPublicMessageDetail.class.getSimpleName();
    private ArrayList<PublicMsg> messages;
	private AdapterPublicMessage adapter;
    private int pageCount;

	/**
	 * Ignores the layout id passed in and always uses this screen's own layout.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(R.layout.activity_message_detail_layout);
    }

	private String lastMaxId;
    private PublicMsgStore publicMsgDao;


	/**
	 * The preference key is derived through LLUtils.md5WithUserId, so each user keeps a separate
	 * saved largest id. Both fields are used by every load, so this must run before the first one.
	 */
	private void initMsgStore() {
		publicMsgDao =	PublicMsgStore.getInstance(this);
		lastMaxId = LLUtils.md5WithUserId("loadedlargestPublicId");
	}

	@Override
	protected void loadPage() {
        // Page 1 refreshes from the server; a missing saved id sends "0". Page n reads local page
        // n-1 from the store.
        if (pageIndex == 1) {
			List<BasicNameValuePair> params = new ArrayList<>();
			String maxId = PrefsHelper.getString(this, lastMaxId, "0");
			params.add(new BasicNameValuePair("maxId", maxId));
            sendRequest(1079,
                    "https://api.office.example:8443/consumer/system/publicMessages", params);
        } else {
            loadPage(pageIndex - 1);
        }
    }

	@Override
	protected void initList() {
		setTitleText(getString(R.string.txt_public_msg));
		setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
		useEmptyView = true;
        View emptyView = LayoutInflater.from(this).inflate(R.layout.include_empty_view_layout, null);
        ImageView imgEmpty = (ImageView)emptyView.findViewById(R.id.img_empty);
        TextView tvEmpty = (TextView)emptyView.findViewById(R.id.tv_empty);
        imgEmpty.setImageResource(R.drawable.icon_bad_pop);
        tvEmpty.setText(getString(R.string.txt_no_msg_tips));
        ptrLv.setEmptyView(emptyView);

        initMsgStore();
	}

	@Override
    protected void onRequestSuccess(ApiRequest request, final String response) {
        super.onRequestSuccess(request, response);
		switch (request.getRequestId()) {
            case 1079:
				handlePublicMessagesResponse(response);
				clearPublicMsgBadge();
				break;
		}
	}

	@Override
        protected void onRequestError(ApiRequest request, String errorCode, String errorMsg, String detailErrorMsg) {
        super.onRequestError(request, errorCode, errorMsg, detailErrorMsg);
        switch (request.getRequestId()) {
            case 1079:
                ptrLv.onRefreshComplete();
                showContent();
                // On failure the list falls back to whatever is already stored. pageCount is a
                // ceiling division; for example, 45 messages give 45/20 + 1 = 3 pages.
                int maxCount = publicMsgDao.countPublicMsgs();
                pageCount = maxCount % 20 == 0 ? maxCount / 20 : maxCount / 20 + 1;
                loadPage(0);
                break;
        }
	}

	private void clearPublicMsgBadge() {
		PrefsHelper.putInt(this, LLUtils.md5WithUserId("publicMsgBadge"), 0);
	}

    /**
     * The message list and adapter are created once and reused, and updateList adds the fetched
     * slice to them. noMoreData compares pageIndex with pageCount + 1: with 3 pages it becomes
     * true once pageIndex reaches 4.
     */
    private void loadPage(int defaultPageIndex) {
        Logger.verbose(TAG9, "pageIndex : " + defaultPageIndex);
        ArrayList<PublicMsg> messageSubs = publicMsgDao.getPublicMsgs(LLUserDataEngine.getInstance().getUser().getUserId(), defaultPageIndex, 20);
        if (messages == null) {
            messages = new ArrayList<>();
        }
        if (adapter == null) {
			adapter = new AdapterPublicMessage(this, messages);
            listView.setAdapter(adapter);
        }
        boolean noMoreData = pageIndex >= pageCount + 1;
        updateList(messages, adapter, noMoreData, messageSubs);
    }

    private void handlePublicMessagesResponse(final String response) {
		showContent();
		PublicMsgResponse publicMsgResponse = new Gson().fromJson(response, PublicMsgResponse.class);
		ArrayList<PublicMsg> publicMsgs = publicMsgResponse.getResult();
        if (publicMsgs != null && publicMsgs.size() > 0) {
            publicMsgDao.insertPublicMsgs(publicMsgs);
            // The first element's id is saved as the next maxId. A null or empty result leaves the
            // saved id as it was.
            String maxId = String.valueOf(publicMsgs.get(0).getPublicMessageId());
            PrefsHelper.putString(this, lastMaxId, maxId);
		}
        int maxCount = publicMsgDao.countPublicMsgs();

        // The page count is recounted from the store after inserting, so it includes the messages
        // just saved.
        pageCount = maxCount % 20 == 0 ? maxCount / 20 : maxCount / 20 + 1;
        loadPage(0);
    }
}
