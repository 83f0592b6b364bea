/*
 * Shows the server's list of agreement entries that are not yet accepted, and lets the user delete
 * one or accept a join. onCreate builds the adapter over the shared members list and sends request
 * 1128. onRequestSuccess sends each response to a handler by request id. A 1128 response refills
 * members in place, while a successful delete (1130) or accept (1129) triggers a new 1128 fetch
 * rather than a local edit, so the list always shows the server's state. A long press stores the
 * row index, and the bottom dialog's top action later sends the delete for that row.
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
import com.braratra.creater.smartoffice.tenant.adapter.AdapterUnAccepts;
import com.braratra.creater.smartoffice.tenant.base.DialogBottomTip;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.AagreementUnAccept;
import com.braratra.creater.smartoffice.tenant.data.vo.AgreementUnAcceptsResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityNewMembers extends LLActivityBase implements AdapterView.OnItemLongClickListener, DialogBottomTip.TipListener {

    @Bind(R.id.view_content_container)
    ListView mListView;
    /**
     * Holds the very list instance in members, so the list must be changed in place for
     * notifyDataSetChanged to show new rows.
     */
    private AdapterUnAccepts adapter;
    /**
     * Shared with the adapter; replacing this reference instead of clearing and refilling it would
     * leave the adapter showing the old list.
     */
    private ArrayList<AagreementUnAccept> members;
    /**
     * Set by onItemLongClick and read by onTopAction; it indexes members, so it must still be a
     * valid index when the delete is sent.
     */
    private int selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_members);

        initViews();
        loadMembers();
    }


    private void initViews() {

        setTitleText(getString(R.string.txt_new_members));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));

        // The same list object is stored in the field and handed to the adapter, which ties the
        // two together.
        adapter = new AdapterUnAccepts(this, members = new ArrayList<AagreementUnAccept>());
        mListView.setAdapter(adapter);
        mListView.setOnItemLongClickListener(this);
    }


    private void loadMembers() {

        showLoading();
        requestUnAccepts();
    }

    private void requestUnAccepts() {

        List<NameValuePair> arr = new ArrayList<NameValuePair>();
        // Id 1128 is the key the success and error handlers match on; the request has no
        // parameters.
        sendRequest(1128, "https://api.office-tenant.example:8443/consumer/agreement/selectUnAccepts", arr);
    }

    @Override
    protected void onReload() {
        // Repeats the full load, including the loading state, rather than only resending the
        // request.
        loadMembers();
    }

    @Override
    protected void closeActivity() {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        // Return to the space screen unless opened from a common entry
        if (!getIntent().getBooleanExtra("commonObj", false)) {
            // A missing commonObj extra reads as false, so that case also returns to
            // ActivityMySpace, and CLEAR_TOP finishes any activities above an existing
            // ActivityMySpace in the task.
            Intent intent = new Intent(this, ActivityMySpace.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // Runs on both paths, so this screen always closes.
        finish();
    }


    @Override
    protected void onRequestSuccess(ApiRequest pRequest, String pRawResult) {
        super.onRequestSuccess(pRequest, pRawResult);
        switch (pRequest.getRequestId()) {
            case 1128: {
                handleUnAcceptsResponse(pRawResult);
                break;
            }
            // After a delete succeeds, the list is fetched again instead of removing the row
            // locally; the loading dialog stays open until the 1128 response dismisses it.
            case 1130: {
                requestUnAccepts();
                break;
            }
            // An accepted join is handled the same way: the list is refetched so the row
            // disappears only once the server no longer reports it.
            case 1129: {
                requestUnAccepts();
                break;
            }
        }
    }

    private void handleUnAcceptsResponse(String pRawResult) {

        showContent();

        // Closes the loading dialog that an accept or delete left open while the list was
        // refetched.
        dismissDialog();
        AgreementUnAcceptsResponse unAcceptsResponse = new Gson().fromJson(pRawResult, AgreementUnAcceptsResponse.class);
        ArrayList<AagreementUnAccept> arr = unAcceptsResponse.getResult();
        // Clear then addAll keeps the adapter's list reference; for example, three old rows and
        // two returned rows leave exactly two rows.
        members.clear();
        members.addAll(arr);
        adapter.notifyDataSetChanged();

    }


    @Override
    protected void onRequestError(ApiRequest pRequest, String pRetCode, String pMessage, String pErrorDetailMsg) {
        super.onRequestError(pRequest, pRetCode, pMessage, pErrorDetailMsg);
        switch (pRequest.getRequestId()) {

            // Only a failed list fetch moves the screen to its load-failed state; failed accept or
            // delete calls keep the current list on screen.
            case 1128: {
                dismissDialog();
                showToast(pMessage);
                showLoadFailed();
                break;
            }

            case 1130: {
                dismissDialog();
                showToast(pMessage);
                break;
            }

            case 1129: {
                dismissDialog();
                showToast(pMessage);
                break;
            }
        }
    }


    /**
     * Sends request 1129 with the agreement item id; success does not edit the list but leads to a
     * refetch through onRequestSuccess.
     */
    public void requestAcceptUserJoin(String pAgreementItemId) {

        showLoadingDialog();

        List<NameValuePair> values = new ArrayList<NameValuePair>();
        values.add(new BasicNameValuePair("itemId", pAgreementItemId));

        sendRequest(1129, "https://api.office-tenant.example:8443/consumer/agreement/acceptUserJoin", values);
    }


    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        // The index is kept so the dialog's top action knows which row to delete; returning false
        // reports the long press as not consumed.
        selectedPosition = position;
        new DialogBottomTip(this, getString(R.string.txt_delete), this).show();
        return false;
    }

    /**
     * Runs when the dialog's top (delete) option is chosen, and reads the item id of the row saved
     * by the last long press.
     */
    @Override
    public void onTopAction() {

        showLoadingDialog();

        List<NameValuePair> values = new ArrayList<NameValuePair>();
        values.add(new BasicNameValuePair("itemId", members.get(selectedPosition).getItemId()));

        // Id 1130 on success leads to a list refetch, and on failure only to a toast.
        sendRequest(1130, "https://api.office-tenant.example:8443/consumer/agreement/deleteUnAccept", values);
    }

    /**
     * Cancelling sends nothing, and selectedPosition keeps its last value.
     */
    @Override
    public void onCancel() {
    }
}
