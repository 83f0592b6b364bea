/*
 * Paged list of the user's bookings, built on ActivityPtrBase. initList sets up the list once,
 * loadPage asks for page pageIndex with 15 rows (request 1214), and each reply goes to updateList.
 * Cancelling takes two steps: confirmCancel remembers the row and shows a dialog, then onConfirm
 * sends the refund for that booking type (1215) with the record as request data, and success
 * removes that record. Detail screens report cancellations through onActivityResult, which removes
 * the returned record the same way.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterMyAppointment;
import com.braratra.creater.smartoffice.tenant.base.ActivityPtrBase;
import com.braratra.creater.smartoffice.tenant.base.ConfirmDialog;
import com.braratra.creater.smartoffice.tenant.data.vo.ApptRecord;
import com.braratra.creater.smartoffice.tenant.data.vo.ApptRecordResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * My bookings (meeting rooms, desks, venues). A row opens the detail screen of its kind, which
 * hands back a cancelled booking under "appointment"; the row's cancel button refunds it here with
 * the same requests the detail screens send.
 */
public class ActivityMyAppointment extends ActivityPtrBase<ApptRecord, AdapterMyAppointment>
        implements AdapterView.OnItemClickListener, ConfirmDialog.ConfirmListener {

    /**
     * Also serves as the end test: a page shorter than this tells updateList that nothing more
     * follows.
     */
    private static final int PAGE_SIZE = 15;

    private ArrayList<ApptRecord> records;
    private AdapterMyAppointment adapter;
    /**
     * Set by the latest confirmCancel; only one is remembered, and a later call replaces it.
     */
    private ApptRecord pendingCancel;

    @Override
    protected void initList() {
        setTitleText(getString(R.string.txt_my_appointment));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        records = new ArrayList<>();
        adapter = new AdapterMyAppointment(this, records);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void loadPage() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("pageIndex", String.valueOf(pageIndex)));
        params.add(new BasicNameValuePair("pageSize", String.valueOf(PAGE_SIZE)));
        sendRequest(1214, "https://api.example:8443/consumer/user/selectUserApptRecords", params);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String response) {
        super.onRequestSuccess(request, response);
        switch (request.getRequestId()) {
            case 1214:
                ArrayList<ApptRecord> page = new Gson().fromJson(response, ApptRecordResponse.class).getResult();
                // For example, 15 rows means more may follow, while 7 rows or a null result marks
                // the last page.
                updateList(records, adapter, page == null || page.size() < PAGE_SIZE, page);
                break;
            case 1215:
                dismissDialog();
                // The record comes back as request data, so the right row is removed even if
                // pendingCancel has changed since.
                adapter.removeRecord((ApptRecord) request.getData());
                adapter.notifyDataSetChanged();
                showToast(getString(R.string.toast_cancel_success));
                break;
        }
    }

    @Override
    protected void onRequestError(ApiRequest request, String errorCode, String errorMessage, String full) {
        super.onRequestError(request, errorCode, errorMessage, full);
        // A failed page load (1214) is left to the base class.
        if (request.getRequestId() == 1215) {
            dismissDialog();
            showToast(errorMessage);
        }
    }

    /**
     * Called by the row's cancel button.
     */
    public void confirmCancel(ApptRecord record) {
        pendingCancel = record;
        new ConfirmDialog(this, "", getString(R.string.txt_sure_to_cancel_appt), getString(R.string.btn_ok),
                getString(R.string.btn_cancel), this).show();
    }

    @Override
    public void onConfirm() {
        ApptRecord record = pendingCancel;
        // Nothing is sent if confirmCancel was never called.
        if (record == null) {
            return;
        }
        showLoadingDialog();
        List<NameValuePair> params = new ArrayList<>();
        // The same itemId is sent under a parameter name chosen by the booking type.
        String id = String.valueOf(record.getItemId());
        String url;
        // MEETINGAPPT and ACTIVITYAPPT must match exactly; any other type, null included, goes to
        // the desk refund.
        if ("MEETINGAPPT".equals(record.getType())) {
            params.add(new BasicNameValuePair("meetingApptId", id));
            url = "https://api.example:8443/consumer/meetingAppt/refundMeetingAppt";
        } else if ("ACTIVITYAPPT".equals(record.getType())) {
            params.add(new BasicNameValuePair("activityApptId", id));
            // The venue refund is sent to a different host from the other two.
            url = "https://api.office.example:8443/consumer/activityAppt/refundActivityAppt";
        } else {
            params.add(new BasicNameValuePair("campusApptId", id));
            url = "https://api.example:8443/consumer/campusAppt/refundCampusAppt/v2";
        }
        sendRequest(new ApiRequest(1215, record), url, params);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list positions count header rows, so those are subtracted; a click on a header or
        // footer falls outside the records and is ignored.
        int index = position - listView.getHeaderViewsCount();
        if (index < 0 || index >= records.size()) {
            return;
        }
        ApptRecord record = records.get(index);
        Class<?> detail;
        // Same type mapping as onConfirm: meeting, then venue for ACTIVITYAPPT, else desk.
        if ("MEETINGAPPT".equals(record.getType())) {
            detail = ActivityAppointmentMeetingDetail.class;
        } else if ("ACTIVITYAPPT".equals(record.getType())) {
            detail = ActivityAppointmentVenueDetail.class;
        } else {
            detail = ActivityAppointmentCampusDetail.class;
        }
        Intent intent = new Intent(this, detail);
        intent.putExtra("appointment", record);
        startActivityForResult(intent, 1216);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A row is removed only when the result is OK and carries data.
        if (requestCode == 1216 && resultCode == Activity.RESULT_OK && data != null) {
            ApptRecord cancelled = (ApptRecord) data.getSerializableExtra("appointment");
            if (cancelled != null) {
                adapter.removeRecord(cancelled);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
