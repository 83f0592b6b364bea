/*
 * Bottom-anchored dialog that offers two ways to apply for a cooperation resource: calling its
 * phone number, or opening the apply screen with its id. onCreate sizes the window to the screen
 * width. Views are bound with ButterKnife while the dialog is attached and unbound on detach. Each
 * choice in onApply dismisses the dialog after it acts.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.resources.ActivityApplyCooper;
import com.braratra.creater.smartoffice.tenant.data.vo.CooperResources;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

public class DialogCooperApply extends Dialog {

    private final Context context;
    private final CooperResources cooperResources;

    /**
     * The context must be an Activity, because onCreate and onApply both cast it to one.
     */
    public DialogCooperApply(Context context, CooperResources cooperResources) {
        super(context, R.style.AnimationDialog);
        this.context = context;
        this.cooperResources = cooperResources;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cooper_apply);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.width = LLUtils.getScreenWidth((Activity) context);
        wlp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(wlp);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding here rather than in onCreate ties the click listeners to the attached window,
        // and onDetachedFromWindow releases them.
        ButterKnife.bind(this);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_apply_mobile, R.id.tv_apply_email})
    void onApply(View v) {
        switch (v.getId()) {
            case R.id.tv_apply_mobile:
                LLUtils.callPhone(context, cooperResources.getMobile());
                dismiss();
                break;
            case R.id.tv_apply_email:
                // The apply screen is started from the host Activity, not the dialog, so the
                // result with request code 152 reaches that Activity's onActivityResult after the
                // dialog is gone.
                Intent intent = new Intent(context, ActivityApplyCooper.class);
                intent.putExtra("cooperResourceId", cooperResources.getCooperResId());
                ((Activity) context).startActivityForResult(intent, 152);
                dismiss();
                break;
            default:
                break;

        }
    }


}
