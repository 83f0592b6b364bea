/*
 * Shows a full-width panel at the bottom of the screen with a top action row and a cancel row;
 * tapping outside closes it. onCreate sets the layout and window size. When the window attaches,
 * the views are bound and the optional title is applied; they are unbound on detach. Either row
 * dismisses the dialog and then reports through TipListener.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

public class DialogBottomTip extends Dialog {

    private final Context context;
    private TipListener listener;
    private String title;

    /**
     * Without a title, the top row keeps the text from the layout.
     */
    public DialogBottomTip(Context context, TipListener listener) {
        super(context, R.style.AnimationDialog);
        this.context = context;
        this.listener = listener;
    }

    public DialogBottomTip(Context context, String title, TipListener listener) {
        super(context, R.style.AnimationDialog);
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_tip);

        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The context is cast to Activity, so building the dialog with any other context throws
        // ClassCastException here.
        params.width = LLUtils.getScreenWidth((Activity)context);
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        ButterKnife.bind(this);
        // A null or empty title leaves the layout's default text.
        if (!TextUtils.isEmpty(title)) {
            mTvTop.setText(title);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        ButterKnife.unbind(this);
    }

    @Bind(R.id.tv_top)
    TextView mTvTop;

    @OnClick({R.id.tv_top, R.id.tv_cancel})
    void onClicked(View view) {
        // dismiss runs before the callback, so any screen the listener opens appears after this
        // dialog is closing; with a null listener the tap only closes the dialog.
        switch (view.getId()) {
            case R.id.tv_top:
                dismiss();
                if (listener != null) {
                    listener.onTopAction();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
        }
    }

    public interface TipListener {
        void onTopAction();
        void onCancel();
    }
}
