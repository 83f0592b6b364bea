/*
 * Edits the user's title or position text and saves it to the server. The current value arrives in
 * the "titlePosition" intent extra, and the save button sends the field content. On success the
 * same content is returned under that extra with RESULT_OK before the activity finishes.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;

import butterknife.Bind;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * @功能描述： 修改头衔职位
 */
public class ActivityModifyTitlePosition extends LLActivityBase {

    @Bind(R.id.et_new_name)
    LLEditText mEtName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reuses the real-name editing layout, which provides the et_new_name field.
        setContentView(R.layout.activity_modify_member_real_name_layout);

        initViews();
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_title_desc_label));

        // This screen has a cancel text button in the title bar instead of a back icon.
        setTitleButtonText(getString(R.string.btn_cancel));
        setRightButtonText(getString(R.string.btn_save));

        mEtName.setText(getIntent().getStringExtra("titlePosition"));
        mEtName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(45)});//不能超过45个字符
        mEtName.addTextChangedListener(new TitlePositionTextWatcher(this));
    }


    @Override
    protected void onTitleRightClick() {
        super.onTitleRightClick();
        savePosition();
    }

    private void savePosition() {
        // Blank input such as "   " is rejected, but a non-blank value is sent untrimmed, so
        // leading and trailing spaces reach the server.
        if (TextUtils.isEmpty(mEtName.getContent().trim())) {
            showToast(getString(R.string.hint_title_desc));
        } else {
            showLoadingDialog();
            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            pairs.add(new BasicNameValuePair("position", mEtName.getContent()));
            // Id 1123 ties this request to the success and error branches below.
            sendRequest(1123,
                    "https://member.tenant.example:8443/consumer/user/updateUserCertPosition",
                    pairs);
        }
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String content) {
        super.onRequestSuccess(request, content);
        switch (request.getRequestId()) {
            case 1123: {
                // Only success returns a result; an error leaves the activity open with the text,
                // so the user can try again.
                returnResult();
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestError(ApiRequest request, String responseCode, String failMsg, String content) {
        super.onRequestError(request, responseCode, failMsg, content);
        switch (request.getRequestId()) {
            case 1123: {
                dismissDialog();
                showToast(failMsg);
            }
            break;
            default:
                break;
        }
    }

    /**
     * The result uses the same "titlePosition" key as the incoming extra and holds the field
     * content as it is at this moment, untrimmed.
     */
    private void returnResult() {
        dismissDialog();
        Intent intent = new Intent();
        intent.putExtra("titlePosition", mEtName.getContent());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
