/*
 * Generic single-field edit screen. The caller passes the title, type, current content and hint as
 * intent extras, the user edits the text, and the save button returns it to the caller as the
 * modifyContent result extra.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;

import butterknife.Bind;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;

/**
 * @Description 通用修改页
 */
public class ActivityCommonModify extends LLActivityBase {
    /**
     * Set only when the modifyType extra is exactly "phone"; it switches the input to numbers with
     * a length cap.
     */
    private boolean isPhone;

    @Bind(R.id.et_input)
    LLEditText mEtInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_modify);
        initViews();
    }

    private void initViews() {
        Intent intent = getIntent();
        String titleText = intent.getStringExtra("modifyTitle");
        setTitleText(titleText);
        setTitleButtonText(getString(R.string.btn_cancel));

        setRightButtonText(getString(R.string.btn_save));
        String modifyType = intent.getStringExtra("modifyType");
        if (!TextUtils.isEmpty(modifyType) && "phone".equals(modifyType)) {
            isPhone = true;
        }
        if (isPhone) {
            // 修改手机号,只能输入期望长度
            int maxLength = 50;
            mEtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            mEtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // The filters and input type are applied before the preset text, so the initial content
        // also passes through the length filter.
        mEtInput.setText(intent.getStringExtra("modifyContent"));
        mEtInput.setHint(intent.getStringExtra("modifyHint"));
    }

    @Override
    protected void onTitleRightClick() {
        String modifyContent = mEtInput.getContent();
        if (TextUtils.isEmpty(modifyContent)) {
            showToast(getString(R.string.toast_content_null));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("modifyContent", modifyContent);
        setResult(RESULT_OK, intent);
        finish();
    }
}
