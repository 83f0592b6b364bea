/*
 * Lets the user join as a member by entering an invite code. Tapping submit trims the text and
 * rejects it with a toast when it is empty; otherwise it shows a loading dialog and sends the
 * code. The success and error callbacks for request 1131 both close the dialog and show a message,
 * and only success closes the screen.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.LLDataResponseBase;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityBeMember extends LLActivityBase {

    @Bind(R.id.et_invite_code)
    EditText mEtInviteCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_be_member);
        initViews();
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_to_be_vip));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        setTranslucentStatusBar();
    }

    @OnClick(R.id.btn_submit)
    void onClicked() {
        // Because the text is trimmed, input made only of spaces counts as empty and is never
        // sent.
        String inviteCode = mEtInviteCode.getText().toString().trim();
        if (TextUtils.isEmpty(inviteCode)) {
            showToast(getString(R.string.toast_invite_code_null));
            return;
        }

        showLoadingDialog();
        List<NameValuePair> parameters = new ArrayList<>();
        parameters.add(new BasicNameValuePair("invitCode", inviteCode));
        sendRequest(1131, "https://api.office.example:8443/consumer/invitation/joinInvitationCode", parameters);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String response) {
        super.onRequestSuccess(request, response);
        if (request.getRequestId() == 1131) {
            dismissDialog();
            LLDataResponseBase dataBase = new Gson().fromJson(response, LLDataResponseBase.class);
            // The server's message is shown whatever it says, then the activity finishes with no
            // result set.
            showToast(dataBase.getMessage());
            finish();
        }
    }

    @Override
    protected void onRequestError(ApiRequest request, String errorCode, String msg, String url) {
        super.onRequestError(request, errorCode, msg, url);
        if (request.getRequestId() == 1131) {
            dismissDialog();
            // On error the screen stays open, so the user can edit the code and submit again.
            showToast(msg);
        }
    }
}
