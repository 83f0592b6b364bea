/*
 * Edits the user's identity document number together with its type. The initial number, type name
 * and type code come from the launching intent. Tapping the type row fetches the list of types as
 * request 1155 and opens DialogIdType with it for result 157. A picked type replaces the label and
 * the code and clears the number. Saving requires both a type code and a number, then either
 * returns them directly or first sends them as request 1156 and returns the code, number and label
 * on success.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.IdentityType;
import com.braratra.creater.smartoffice.tenant.data.vo.IdentityTypeResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.LLDataResponseBase;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ActivityModifyIdNum extends LLActivityBase {

    @Bind(R.id.et_id_num)
    LLEditText mEtIdNum;
    @Bind(R.id.tv_id_type)
    TextView mTvIdType;

    /**
     * Type code sent to the server and returned to the caller, while mTvIdType shows the matching
     * display name; it stays null until the intent supplies one or a type is picked.
     */
    private String identityType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_id_num);
        initViews();
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_id_num));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        Intent intent = getIntent();
        mEtIdNum.setText(intent.getStringExtra("identityId"));
        mTvIdType.setText(intent.getStringExtra("identityTypeNmae"));
        identityType = intent.getStringExtra("identityType");
        setRightButtonText(getString(R.string.btn_save));
    }

    @OnClick(R.id.fl_id_num_wrapper)
    void onIdNum() {
        // The loading dialog stays up until the success or error branch for 1155 dismisses it.
        showLoadingDialog();
        sendRequest(1155, "https://api.example:8443/consumer/system/selectIdentityType", new ArrayList<BasicNameValuePair>());
    }

    @Override
    protected void onTitleRightClick() {
        // The type is checked before the number, so with both missing the user sees the type hint
        // first.
        if (TextUtils.isEmpty(identityType)) {
            showToast(getString(R.string.hint_identity_type));
            return;
        }

        // The number is taken untrimmed, so spaces count as content in this check.
        String idNum = mEtIdNum.getContent();
        if (TextUtils.isEmpty(idNum)) {
            showToast(getString(R.string.hint_identity_num));
            return;
        }

        // 如果是从会员详情，则不需要请求网络
        if(getIntent().getBooleanExtra("fromMemberInfoFlag", false)){
            returnIdNum();
        } else {
            showLoadingDialog();
            List<BasicNameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("identityId", idNum));
            params.add(new BasicNameValuePair("identityType", identityType));
            sendRequest(1156, "https://api.example:8443/consumer/user/updateUserIdentityId", params);
        }
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String result) {
        super.onRequestSuccess(request, result);
        switch (request.getRequestId()) {
            case 1156:
                handleUpdateUserIdentityIdResponse(result);
                break;
            case 1155:
                handleIdentityTypeResponse(result);
                break;
            default:
                break;
        }
    }

    private void handleUpdateUserIdentityIdResponse(String result) {
        dismissDialog();
        Gson gson = new Gson();
        LLDataResponseBase response = gson.fromJson(result, LLDataResponseBase.class);
        showToast(response.getMessage());
        returnIdNum();
    }

    private void returnIdNum() {
        Intent intent = new Intent();
        intent.putExtra("identityType", identityType);
        intent.putExtra("identityId", mEtIdNum.getContent());
        // The label text is returned too, so the caller can show the type name without its own
        // lookup.
        intent.putExtra("identityTypeNmae", mTvIdType.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void handleIdentityTypeResponse(String result) {
        dismissDialog();
        Gson gson = new Gson();
        // The response's result list is passed whole to the dialog as a serializable extra under
        // identityType.
        ArrayList<IdentityType> identityTypes = gson.fromJson(result, IdentityTypeResponse.class).getResult();
        Intent intent = new Intent(this, DialogIdType.class);
        intent.putExtra("identityType", identityTypes);
        startActivityForResult(intent, 157);
        // Zero animation resources make the dialog appear without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onRequestError(ApiRequest request, String errorCode, String message, String domain) {
        super.onRequestError(request, errorCode, message, domain);
        switch (request.getRequestId()) {
            case 1156:
                dismissDialog();
                showToast(message);
                break;
            case 1155:
                dismissDialog();
                showToast(message);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled dialog or missing data leaves the current type and number as they were.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        if (requestCode == 157) {
            onIdTypePicked(data);
        }
    }

    private void onIdTypePicked(Intent bundle) {
        IdentityType idt = (IdentityType) bundle.getSerializableExtra("identityType");
        mTvIdType.setText(idt.getName());
        identityType = idt.getType();
        // Clearing the number means a type change forces the user to enter it again before saving
        // passes.
        mEtIdNum.setText("");
    }
}
