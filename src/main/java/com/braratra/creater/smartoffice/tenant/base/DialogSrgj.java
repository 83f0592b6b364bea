/*
 * Bottom-anchored dialog with two ways to reach customer service: a phone call to the number held
 * by LLUserDataEngine, or the message screen. Each choice records a tracking event first, then
 * acts and dismisses the dialog. Views are bound while attached and unbound on detach.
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
import com.braratra.creater.smartoffice.tenant.activity.space.ActivitySrgjMessage;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

public class DialogSrgj extends Dialog {

    /**
     * Set only by the constructor, and it must be an Activity because onCreate casts it.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_srgj);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.width = LLUtils.getScreenWidth((Activity) context);
        wlp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(wlp);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ButterKnife.bind(this);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_apply_mobile, R.id.tv_apply_msg})
    void onApply(View v) {
        switch (v.getId()) {
            case R.id.tv_apply_mobile:
                // Each branch logs its event name before acting, so the events count taps rather
                // than completed calls or messages.
                LLUtils.trackEvent(context, "Event_Quick_Butler_Call");
                LLUtils.callPhone(context, LLUserDataEngine.getInstance().getCustomerServicePhone());
                dismiss();
                break;
            case R.id.tv_apply_msg:
                LLUtils.trackEvent(context, "Event_Quick_Butler_Message");
                context.startActivity(new Intent(context, ActivitySrgjMessage.class));
                dismiss();
                break;
            default:
                break;

        }
    }

    /**
     * Protected, so only this package and subclasses can create the dialog. It uses the default
     * dialog theme, unlike the other dialogs here, which pass AnimationDialog.
     */
    protected DialogSrgj(Context context) {
        super(context);
        this.context = context;
    }
}
