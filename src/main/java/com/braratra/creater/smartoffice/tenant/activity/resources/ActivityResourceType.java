/*
 * Resource-type screen with a list view; a tapped entry opens ActivityResourceTypeDetail. onCreate
 * sets the title and back icon, takes the SearchResourceDao instance, then calls loadTypes. List
 * taps reach onHistroy, which maps the row to an entry of tags and passes that entry under
 * resourceTag. Errors from request 1164 switch the screen to the load-failed state.
 */
package com.braratra.creater.smartoffice.tenant.activity.resources;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.ResourceTags;
import com.braratra.creater.smartoffice.tenant.database.SearchResourceDao;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;

public class ActivityResourceType extends LLActivityBase
        implements View.OnClickListener {

    @Bind(R.id.view_content_container)
    ListView mListView;

    private SearchResourceDao dataManager;

    private ArrayList<ResourceTags> tags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_type);
        initViews();
        loadTypes();
    }

    @Override
    protected void onReload() {
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_resource_type));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));

        dataManager = SearchResourceDao.getInstance(this);
    }

    private void loadTypes() {
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String response) {
        super.onRequestSuccess(request, response);

        request.getRequestId();
    }


    @Override
    protected void onRequestError(ApiRequest request, String status, String systemMessage, String errorMsg) {
        super.onRequestError(request, status, systemMessage, errorMsg);

        final int cmdId = request.getRequestId();
        switch (cmdId) {
            // Only request 1164 is handled here: it shows the load-failed state and the server's
            // message.
            case 1164:
                showLoadFailed();
                showToast(systemMessage);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void openTagDetail(ResourceTags tag) {
        Intent intent = new Intent(this, ActivityResourceTypeDetail.class);
        // The chosen tag travels to the detail screen as an intent extra under resourceTag.
        intent.putExtra("resourceTag", tag);
        startActivity(intent);
    }

    @OnItemClick(R.id.view_content_container)
    void onHistroy(int position) {
        // Row 0 is skipped and row n maps to tags[n - 1]; for example, tapping row 3 opens the
        // entry at index 2.
        if (position > 0) {
            openTagDetail(tags.get(position - 1));
        }
    }
}
