/*
 * Edits a user's invoice settings: a personal or company head type, self pickup at a community or
 * express mailing, and a contact name and phone. initViews fills the screen from the UserInvoice
 * in the starting Intent, and the selected state of two pairs of text views records the choices.
 * Text fields change through an editor screen or a community picker whose results return to
 * onActivityResult by request code. The title's right button validates the input, posts it as
 * request 1167, and on success returns RESULT_OK and closes.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityCommonModify;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.Community;
import com.braratra.creater.smartoffice.tenant.data.vo.LLDataResponseBase;
import com.braratra.creater.smartoffice.tenant.data.vo.UserInvoice;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityInvoiceInfo extends LLActivityBase {
    /**
     * The cb views are plain TextViews used as radio buttons: the selected state is the only
     * record of the choice, and onInvoiceInfo keeps each pair (personal/unit, self/express)
     * exclusive.
     */
    @Bind(R.id.cb_personal)
    TextView mCbPersonal;
    @Bind(R.id.cb_unit)
    TextView mCbUnit;
    @Bind(R.id.tv_unit_name)
    TextView mTvUnitName;
    @Bind(R.id.tv_mailing_addr)
    TextView mTvMailingAddr;
    @Bind(R.id.tv_invoice_phone)
    TextView mTvInvoicePhone;
    @Bind(R.id.tv_invoice_name)
    TextView mTvInvoiceName;
    @Bind(R.id.rl_unit_name_wrapper)
    RelativeLayout mRlUnitNameWrapper;
    @Bind(R.id.rl_unit_tax_wrapper)
    RelativeLayout mRlUnitTaxWrapper;
    @Bind(R.id.tv_unit_tax)
    TextView mTvUnitTax;
    @Bind(R.id.rl_get_self_wrapper)
    RelativeLayout mRlGetSelfWrapper;
    @Bind(R.id.cb_get_self)
    TextView mCbSelf;
    @Bind(R.id.rl_mailing_addr_wrapper)
    RelativeLayout mRlMailAddrWrapper;
    @Bind(R.id.cb_express)
    TextView mCbExpress;
    @Bind(R.id.tv_get_self)
    TextView mTvCommunityName;

    /**
     * Only the community's name is displayed, so its id is kept here; it comes from the invoice
     * first and is replaced whenever a community is picked.
     */
    private String communitySpaceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_invoice_info);
        initViews();
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_invoice_info));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        setRightButtonText(getString(R.string.btn_save));

        // The starting Intent must carry a UserInvoice under commonObj; getHeadType is called on
        // it with no null check.
        UserInvoice invoice = (UserInvoice) getIntent().getSerializableExtra("commonObj");
        String headType = invoice.getHeadType();
        // Any head type other than exactly PERSONAL, including null, is shown as company, and the
        // company name and tax are filled in.
        if ("PERSONAL".equals(headType)) {
            mCbPersonal.setSelected(true);
            mRlUnitNameWrapper.setVisibility(View.GONE);
            mRlUnitTaxWrapper.setVisibility(View.GONE);
        } else {
            mCbUnit.setSelected(true);
            mRlUnitNameWrapper.setVisibility(View.VISIBLE);
            mRlUnitTaxWrapper.setVisibility(View.VISIBLE);

            mTvUnitName.setText(invoice.getCompanyName());
            mTvUnitTax.setText(invoice.getCompanyDutyno());
        }

        // Only the string 1 means self pickup; 0, null or anything else selects express mailing.
        String pickType = invoice.getCommunityPick();
        if ("1".equals(pickType)) { // 自取
            mCbSelf.setSelected(true);
            mRlGetSelfWrapper.setVisibility(View.VISIBLE);
            mRlMailAddrWrapper.setVisibility(View.GONE);
        } else {
            mCbExpress.setSelected(true);
            mRlGetSelfWrapper.setVisibility(View.GONE);
            mRlMailAddrWrapper.setVisibility(View.VISIBLE);
        }

        // Community, address and contact fields are filled whatever the mode, so switching modes
        // later still shows the invoice's stored values.
        mTvCommunityName.setText(invoice.getSpaceName());
        communitySpaceId = invoice.getCommunitySpaceId();
        mTvMailingAddr.setText(invoice.getAddress());

        mTvInvoiceName.setText(invoice.getUserName());
        mTvInvoicePhone.setText(invoice.getMobile());
    }

    /**
     * Checks run in order and stop at the first failure with a toast; e.g. company selected with
     * both unit name and tax empty shows only the unit-name toast.
     */
    @Override
    protected void onTitleRightClick() {
        String uintName = mTvUnitName.getText().toString();
        String mailingAddr = mTvMailingAddr.getText().toString();
        String invoicePhone = mTvInvoicePhone.getText().toString();
        String invoiceName = mTvInvoiceName.getText().toString();
        String companyTax = mTvUnitTax.getText().toString();

        if (mCbUnit.isSelected()) {
            // 判断单位名称
            if (TextUtils.isEmpty(uintName)) {
                showToast(getString(R.string.toast_empty_uint_name));
                return;
            }

            // 判断单位税号
            if (TextUtils.isEmpty(companyTax)) {
                showToast(getString(R.string.toast_empty_company_tax));
                return;
            }
        }

        // 判断发票联系人
        if (TextUtils.isEmpty(invoiceName)) {
            showToast(getString(R.string.txt_empty_name_tips));
            return;
        }

        // 判断发票邮寄手机号
        if (TextUtils.isEmpty(invoicePhone)) {
            showToast(getString(R.string.toast_empty_invoice_phone));
            return;
        }

        // The community is required only for self pickup and the address only for express,
        // matching which row is visible.
        if (mCbSelf.isSelected() && TextUtils.isEmpty(communitySpaceId)) {
            showToast(getString(R.string.toast_empty_community));
            return;
        }

        if (mCbExpress.isSelected() && TextUtils.isEmpty(mailingAddr)) {
            showToast(getString(R.string.toast_empty_mailing_addr));
            return;
        }

        // The dialog opens only after validation passes and is closed by the success or error
        // handler for 1167.
        showLoadingDialog();

        List<NameValuePair> params = new ArrayList<>();
        // Company name and tax are sent only for COMPANY; with PERSONAL they are left out even if
        // the fields still hold text.
        if (mCbUnit.isSelected()) {
            params.add(new BasicNameValuePair("headType", "COMPANY"));
            params.add(new BasicNameValuePair("companyName", uintName));
            params.add(new BasicNameValuePair("companyDutyno", companyTax));
        } else
            params.add(new BasicNameValuePair("headType", "PERSONAL"));

        if (mCbSelf.isSelected())
            params.add(new BasicNameValuePair("communityPick", "1")); // 自取
        else
            params.add(new BasicNameValuePair("communityPick", "0"));

        // Community id and address are sent in both modes, so the value for the hidden mode goes
        // along too.
        params.add(new BasicNameValuePair("communitySpaceId", communitySpaceId));
        params.add(new BasicNameValuePair("address", mailingAddr));

        params.add(new BasicNameValuePair("userName", invoiceName));
        params.add(new BasicNameValuePair("mobile", invoicePhone));

        sendRequest(1167, "https://tenant-api.example:8443/consumer/invoice/updateUserInvoice", params);
    }

    @Override
    protected void onRequestSuccess(ApiRequest apiRequest, String response) {
        super.onRequestSuccess(apiRequest, response);

        int requestCode = apiRequest.getRequestId();
        switch (requestCode) {
            case 1167:
                handleUpdateUserInvoiceResponse(response);
                break;
        }
    }

    private void handleUpdateUserInvoiceResponse(String response) {
        dismissDialog();

        Gson gson = new Gson();
        LLDataResponseBase base = gson.fromJson(response, LLDataResponseBase.class);
        String msg = base.getMessage();
        showToast(msg);

        // The result Intent carries no data; the caller only learns that a save succeeded.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onRequestError(ApiRequest apiRequest, String code,
                                  String message, String responseString) {
        super.onRequestError(apiRequest, code, message, responseString);

        // On failure the screen stays open with the user's input so the save can be retried.
        int requestCode = apiRequest.getRequestId();
        switch (requestCode) {
            case 1167:
                dismissDialog();
                showToast(message);
                break;
        }
    }

    @OnClick({R.id.cb_personal, R.id.cb_unit, R.id.rl_unit_name_wrapper, R.id.rl_mailing_addr_wrapper,
            R.id.rl_invoice_phone_wrapper, R.id.rl_invoice_name_wrapper, R.id.rl_unit_tax_wrapper,
            R.id.rl_get_self_wrapper, R.id.cb_get_self, R.id.cb_express})
    void onInvoiceInfo(View view) {
        // Toggle cases flip a pair and its rows at once; the row cases open an editor or picker
        // whose request code must match a case in onActivityResult.
        switch (view.getId()) {
            case R.id.cb_personal:
                mCbPersonal.setSelected(true);
                mCbUnit.setSelected(false);
                mRlUnitNameWrapper.setVisibility(View.GONE);
                mRlUnitTaxWrapper.setVisibility(View.GONE);
                break;

            case R.id.cb_unit:
                mCbUnit.setSelected(true);
                mCbPersonal.setSelected(false);
                mRlUnitNameWrapper.setVisibility(View.VISIBLE);
                mRlUnitTaxWrapper.setVisibility(View.VISIBLE);
                break;

            // Request codes: 103 name, 159 unit name, 169 tax, 160 mailing address, 161 phone, 106
            // community.
            case R.id.rl_invoice_name_wrapper: {
                startCommonModify(getString(R.string.txt_name), mTvInvoiceName.getText().toString(),
                        null, getString(R.string.txt_input_name), 103);
                break;
            }

            case R.id.rl_unit_name_wrapper: {
                startCommonModify(getString(R.string.txt_unit_name), mTvUnitName.getText().toString(),
                        null, getString(R.string.hint_unit_name), 159);
                break;
            }

            case R.id.rl_unit_tax_wrapper: {
                startCommonModify(getString(R.string.txt_company_tax), mTvUnitTax.getText().toString(),
                        null, getString(R.string.hint_company_tax), 169);
                break;
            }

            // Tapping the self-pickup row opens the community picker; tapping cb_get_self only
            // switches the mode.
            case R.id.rl_get_self_wrapper: {
                startActivityForResult(new Intent(this, ActivityChooseCommunity.class), 106);
                break;
            }

            case R.id.cb_get_self: {
                mCbSelf.setSelected(true);
                mCbExpress.setSelected(false);
                mRlGetSelfWrapper.setVisibility(View.VISIBLE);
                mRlMailAddrWrapper.setVisibility(View.GONE);
                break;
            }

            case R.id.rl_mailing_addr_wrapper: {
                startCommonModify(getString(R.string.txt_mailing_addr), mTvMailingAddr.getText().toString(),
                        null, getString(R.string.hint_mailing_addr), 160);
                break;
            }

            case R.id.cb_express: {
                mCbSelf.setSelected(false);
                mCbExpress.setSelected(true);
                mRlGetSelfWrapper.setVisibility(View.GONE);
                mRlMailAddrWrapper.setVisibility(View.VISIBLE);
                break;
            }

            case R.id.rl_invoice_phone_wrapper: {
                // Only the phone editor gets a modifyType, phone; the other calls pass null.
                startCommonModify(getString(R.string.txt_invoice_phone), mTvInvoicePhone.getText().toString(),
                        "phone", getString(R.string.hint_input_mobile),
                        161);
                break;
            }
        }
    }

    /**
     * Sends the title, current text, type and hint as extras; the edited text comes back under
     * modifyContent in onActivityResult.
     */
    private void startCommonModify(String title, String content, String type, String hint,
                                   int requestCode) {
        Intent intent = new Intent(this, ActivityCommonModify.class);
        intent.putExtra("modifyTitle", title);
        intent.putExtra("modifyContent", content);
        intent.putExtra("modifyType", type);
        intent.putExtra("modifyHint", hint);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor or a result without data leaves every field as it was.
        if (resultCode != Activity.RESULT_OK || data == null)
            return;

        // Read before the switch, so for 106 it is fetched but not used; unknown codes change
        // nothing.
        String content = data.getStringExtra("modifyContent");
        switch (requestCode) {
            case 103: {
                mTvInvoiceName.setText(content);
                break;
            }

            case 159: {
                mTvUnitName.setText(content);
                break;
            }

            case 169: {
                mTvUnitTax.setText(content);
                break;
            }

            case 160: {
                mTvMailingAddr.setText(content);
                break;
            }

            case 161: {
                mTvInvoicePhone.setText(content);
                break;
            }

            case 106: {
                onCommunityPicked(data);
                break;
            }
        }
    }

    /**
     * Sets the id and the shown name together so the value sent on save matches the community on
     * screen; the result must carry a Community under clickItem.
     */
    private void onCommunityPicked(Intent data) {
        Community clickItem = (Community) data.getSerializableExtra("clickItem");
        communitySpaceId = clickItem.getSpaceId();
        mTvCommunityName.setText(clickItem.getName());
    }
}
