/*
 * Shows a centred confirmation dialog with an optional title, a message and two text buttons whose
 * labels the caller supplies. The constructor builds and wires the layout at once through
 * initViews. onCreate later installs that prebuilt view and sizes the window. Tapping the negative
 * button only dismisses the dialog. Tapping the positive one dismisses it and then notifies the
 * optional ConfirmListener.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private CharSequence message;
    private String title;
    private TextView titleView;
    private TextView messageView;
    private View contentView;
    private TextView positiveView;
    private TextView negativeView;
    private Context context;
    private ConfirmListener listener;
    private String negativeText;
    private String positiveText;

    /**
     * Fields are assigned before initViews because it reads the title, the message and both
     * labels. Calling it earlier would leave the buttons without labels and hide the title.
     */
    public ConfirmDialog(Context context, String title, CharSequence message, String positive, String negative, ConfirmListener listener) {
        super(context, R.style.LLDialog);
        positiveText = positive;
        negativeText = negative;
        this.message = message;
        this.title = title;
        this.listener = listener;
        initViews(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The context is cast to Activity for the screen-width lookup, so the dialog must be built
        // with an Activity context. On a 1080-pixel-wide screen the width becomes 1080 * 4 / 5 =
        // 864.
        int screenWidth = LLUtils.getScreenWidth((Activity) context);
        params.width = screenWidth * 4 / 5;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(false);
    }

    private void initViews(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_confirmation, null);
        titleView = (TextView) contentView.findViewById(R.id.tv_dialog_title);
        // A null or empty title hides the title view entirely rather than leaving a blank line.
        if(!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        messageView = (TextView) contentView.findViewById(R.id.dialog_message);
        // An empty message leaves the message view's existing text untouched.
        if(!TextUtils.isEmpty(message)) messageView.setText(message);
        positiveView = (TextView) contentView.findViewById(R.id.tv_positive_op);
        negativeView = (TextView) contentView.findViewById(R.id.tv_negative_op);
        positiveView.setText(positiveText);
        negativeView.setText(negativeText);
        positiveView.setOnClickListener(this);
        negativeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_negative_op:
                dismiss();
                break;
            // Dismissal happens before onConfirm. With a null listener this button behaves exactly
            // like the negative one.
            case R.id.tv_positive_op:
                dismiss();
                if(listener != null) listener.onConfirm();
                break;
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
