/*
 * Lists the members grouped under an agreement and lets the user pick some to add to it. onCreate
 * reads agreementId, then loads the groups with request 1069. The reply is flattened into one user
 * list, each user labelled with its group, and handed to AdapterMembers. The right title button
 * sends the selected ids with request 1068 and, on success, returns to ActivityMySpace. Both ids
 * are dispatched in onRequestSuccess and onRequestError.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterMembers;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.AgreementUser;
import com.braratra.creater.smartoffice.tenant.data.vo.AgreementUserGroup;
import com.braratra.creater.smartoffice.tenant.data.vo.AgreementUserGroupResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.LLPinnedHeaderListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityImportOtherMember extends LLActivityBase implements AbsListView.OnScrollListener {
    @Bind(R.id.plv_members)
    LLPinnedHeaderListView mPlvMember;
    private AdapterMembers membersAdapter;
    /**
     * Read from the launching intent and sent with both requests.
     */
    private String agreementId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_other_member_layout);
        initViews();
        // readExtras must run before the request, because the request sends agreementId.
        readExtras();
        requestSpaceAgreementRelationship();
    }

    @Override
    protected void onReload() {
        super.onReload();
        requestSpaceAgreementRelationship();
    }

    private void requestSpaceAgreementRelationship() {
        // Shows the page-level loading state. The 1069 reply replaces it with the content, an
        // empty view or a load-failed view.
        showLoading();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("agreementId", agreementId));
        sendRequest(1069, "https://member.tenant-office.example:8443/consumer/agreement/selectSpaceAgreementRelationship", params);
    }

    private void readExtras() {
        agreementId = getIntent().getStringExtra("agreementId");
    }

    private void initViews() {
        setTitleText(getString(R.string.title_add_new_member));
        setTitleButtonText(getString(R.string.btn_cancel));
        membersAdapter = new AdapterMembers(this);
        mPlvMember.setAdapter(membersAdapter);
        mPlvMember.setOnScrollListener(this);
        // The header is inflated with the list as parent but not attached, so the list's layout
        // parameters apply before it is handed over as the pinned header.
        View headerView = getLayoutInflater().inflate(R.layout.header_import_member_layout, mPlvMember, false);
        mPlvMember.setPinnedHeaderView(headerView);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Passing the first visible position lets the list update its pinned header as rows
        // scroll.
        if (view instanceof LLPinnedHeaderListView) {
            ((LLPinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    @Override
    protected void onTitleRightClick() {
        super.onTitleRightClick();
        requestJoinBatchUser();
    }

    private void requestJoinBatchUser() {
        ArrayList<AgreementUser> users = membersAdapter.getSelectedUsers();
        // Nothing is sent when no user is selected; a toast asks the user to choose some instead.
        if (null != users && !users.isEmpty()) {
            ArrayList<Long> longs = new ArrayList<>();
            for (AgreementUser user : users) {
                // The ids are sent as numbers, so each user id is converted to Long.
                longs.add(Long.valueOf(user.getUserId()));
            }
            showLoadingDialog();
            List<NameValuePair> params = new ArrayList<>();
            // Gson writes the ids as a JSON array using the type from
            // ImportOtherMemberLongListToken, for example [3,7] for two selected users.
            String userIds = new Gson().toJson(longs, new ImportOtherMemberLongListToken(this).getType());
            params.add(new BasicNameValuePair("userIdJson", userIds));
            params.add(new BasicNameValuePair("agreementId", agreementId));
            sendRequest(1068,
                    "https://member.tenant-office.example:8443/consumer/agreement/joinBatchUser", params
            );
        } else {
            showToast(getString(R.string.txt_to_choose_users_to_import));
        }
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String result) {
        super.onRequestSuccess(request, result);
        switch (request.getRequestId()) {
            case 1069:
                handleSpaceAgreementRelationshipResponse(result);
                break;
            case 1068:
                dismissDialog();
                Intent it = new Intent(this, ActivityMySpace.class);
                // CLEAR_TOP removes the activities above an existing ActivityMySpace in the task,
                // this one included.
                it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
                break;
            default:
                break;
        }
    }

    private void handleSpaceAgreementRelationshipResponse(String result) {
        showContent();
        List<AgreementUserGroup> rentRoomGroups = new Gson().fromJson(result, AgreementUserGroupResponse.class).getResult();
        ArrayList<AgreementUser> users = new ArrayList<>();
        // A null or empty result shows the empty view and leaves the right button text unset.
        if (null != rentRoomGroups && !rentRoomGroups.isEmpty()) {
            setRightButtonText(getString(R.string.txt_commit));
            for (AgreementUserGroup group : rentRoomGroups) {
                ArrayList<String> rentNames = group.getRentRooms();
                // Room names are joined with spaces and trimmed, so rooms A101 and A102 give "A101
                // A102". With no rooms, the label is "agreement" followed by the agreement id, for
                // example agreement42.
                StringBuilder builder = new StringBuilder();
                if (null != rentNames && !rentNames.isEmpty()) {
                    for (String rentRoom : rentNames) {
                        builder.append(rentRoom).append(" ");
                    }
                }
                // Every user of a group gets the same label and is appended in group order to one
                // flat list.
                for (AgreementUser user : group.getUsers()) {
                    String g = builder.toString().trim();
                    if (TextUtils.isEmpty(g)) {
                        g = "agreement" + group.getAgreementId();
                    }
                    user.setGroup(g);
                    users.add(user);
                }
            }
            // The adapter receives the whole list, and notifyDataSetChanged redraws the rows.
            membersAdapter.setUsers(users);
            membersAdapter.notifyDataSetChanged();
        } else {
            showEmpty(getResources().getDrawable(R.drawable.icon_bad_pop), getString(R.string.txt_empty_tips));
        }
    }

    @Override
    protected void onRequestError(ApiRequest request, String errorCode, String result, String message) {
        super.onRequestError(request, errorCode, result, message);
        switch (request.getRequestId()) {
            case 1069:
                // A load failure replaces the page loading state. A commit failure only closes the
                // dialog and leaves the list as it was.
                showLoadFailed();
                showToast(result);
                break;
            case 1068:
                dismissDialog();
                showToast(result);
                break;
            default:
                break;
        }
    }

}
