/*
 * Builds two kinds of modal dialog. One is a loading dialog with an animated progress image. The
 * other is a message dialog with an optional title and up to two buttons that report to a
 * callback. Both constructors set their content and then call setMessage, which finds the message
 * view, turns off outside-touch cancel and widens the window. Button clicks reach the callback
 * through small listener classes. The back key is swallowed unless setCancelable(true) is called
 * later, in which case back dismisses and then reports cancel.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.LLButton;
import com.braratra.creater.smartoffice.tenant.widget.LLTextView;

/**
 * The private cancelable field shadows the base class's flag and is read only by onKeyDown.
 */
public class MessageDialog extends Dialog {
    /**
     * 是否可取消；
     */
    private boolean cancelable = true;

    /**
     * 显示消息的view；
     */
    private TextView messageView;

    /**
     * 按钮事件回调
     */
    MessageDialogCallback listener;

    /**
     * 加载对话框
     *
     * @param context 上下文对象
     */
    public MessageDialog(Context context, CharSequence msg) {
        // Loading form: the progress style and a layout whose progress image is started in
        // onAttachedToWindow. The listener stays null here.
        super(context, R.style.LLDialog_Progress);

        // Content must be set before setMessage, because setMessage looks up dialog_info inside
        // it.
        setContentView(R.layout.view_dialog_loading);
        this.setMessage(msg);
    }

    /**
     * resIdForBtn1 is not a resource id. When both buttons show it picks the confirm style: 1
     * gives style 6, 2 gives style 7, and anything else gives style 5. A null or empty btn1 or
     * btn2 hides that button.
     */
    public MessageDialog(Context context, CharSequence title, CharSequence msg,
                         CharSequence btn1, CharSequence btn2, MessageDialogCallback listener, int resIdForBtn1) {

        super(context, R.style.LLDialog);

        this.listener = listener;
        setContentView(R.layout.view_dialog);

        // 设置消息
        this.setMessage(msg);

        LLTextView titleView = (LLTextView) findViewById(R.id.dialog_title);
        View titleContainer = findViewById(R.id.dialog_title_container);

        int padding20 = context.getResources().getDimensionPixelSize(R.dimen.padding_20);

        // Spacing depends on the title. With a title the message gets the padding_40 margin and a
        // padding_38 minimum height. Without one it gets the padding_30 margin and a padding_60
        // minimum height.
        int margin = 0, height = 0;
        // 设置标题
        if (!TextUtils.isEmpty(title)) {
            titleContainer.setVisibility(View.VISIBLE);
            titleView.setText(title);
            margin = context.getResources().getDimensionPixelSize(R.dimen.padding_40);
            height = context.getResources().getDimensionPixelSize(R.dimen.padding_38);
        } else {
            titleContainer.setVisibility(View.GONE);
            margin = context.getResources().getDimensionPixelSize(R.dimen.padding_30);
            height = context.getResources().getDimensionPixelSize(R.dimen.padding_60);
        }

        // The cast requires dialog_info to sit in a LinearLayout. The side margins are always
        // padding_20.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) messageView
                .getLayoutParams();
        lp.bottomMargin = margin;
        lp.topMargin = margin;
        lp.rightMargin = padding20;
        lp.leftMargin = padding20;
        messageView.setLayoutParams(lp);
        messageView.setMinHeight(height);

        /*
         * 按钮相关处理 有三种情况：1、只显示按钮1。2、只显示按钮2。3、同时显示按钮1和2。
         */
        boolean btn3HasText = !TextUtils.isEmpty(btn1);
        boolean btn4HasText = !TextUtils.isEmpty(btn2);
        // True when at most one button has text. For example, btn1 "OK" with an empty btn2 gives
        // true, so OK takes the single style 8 and the divider is hidden.
        boolean isOnlyOneBtnVisible = !(btn3HasText && btn4HasText);

        // The view_btn_divider view is shown only when both buttons are visible.
        View buttonLayout = findViewById(R.id.view_btn_divider);

        LLButton btn3 = (LLButton) findViewById(R.id.btn_ok);
        if (btn3HasText) {
            btn3.setText(btn1);
            btn3.setVisibility(View.VISIBLE);

            if (isOnlyOneBtnVisible) {
                btn3.setStyle(8);
                buttonLayout.setVisibility(View.GONE);
            } else {
                buttonLayout.setVisibility(View.VISIBLE);

                if (1 == resIdForBtn1) {
                    btn3.setStyle(6);
                } else if (2 == resIdForBtn1) {
                    btn3.setStyle(7);
                } else {
                    btn3.setStyle(5);
                }

            }

            // 绑定监听事件
            if (null != listener) {
                // The click listener only forwards to the callback and never dismisses, so
                // dismissing is the callback's job. Without a callback the button gets no handler
                // at all.
                btn3.setOnClickListener(new MessageDialogConfirmListener(this));
            }

        } else {
            btn3.setVisibility(View.GONE);
        }

        LLButton btn4 = (LLButton) findViewById(R.id.btn_cancel);
        if (btn4HasText) {
            btn4.setText(btn2);
            btn4.setVisibility(View.VISIBLE);

            if (isOnlyOneBtnVisible) {
                buttonLayout.setVisibility(View.GONE);
                btn4.setStyle(8);
            } else {
                buttonLayout.setVisibility(View.VISIBLE);
                // The cancel button uses style 4 beside the confirm button and style 8 when alone.
                btn4.setStyle(4);
            }

            // 绑定监听事件
            if (null != listener) {
                btn4.setOnClickListener(new MessageDialogCancelListener(this));
            }

        } else {
            btn4.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by both constructors. It sets cancelable to false, so back presses are ignored until
     * setCancelable(true) is called.
     */
    private void setMessage(CharSequence msg) {
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        messageView = (LLTextView) findViewById(R.id.dialog_info);
        messageView.setText(msg);

        // Must run after setContentView. The window is stretched to full width and centered.
        WindowManager.LayoutParams wmLP = getWindow().getAttributes();
        wmLP.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmLP.gravity = Gravity.CENTER;
        getWindow().setAttributes(wmLP);
    }

    /**
     * Only records the flag for onKeyDown; the base Dialog never receives it.
     */
    @Override
    public void setCancelable(boolean flag) {
        cancelable = flag;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed either way rather than passed to the base class. When allowed, the
        // dialog is dismissed before onCancel runs, so the callback sees it already closed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (cancelable) {
                this.dismiss();

                if (null != listener) {
                    listener.onCancel();
                }

            }
            return true;

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The null check lets layouts without dialog_progress skip the animation. Its drawable
        // must be an AnimationDrawable or the cast fails.
        ImageView progressView = (ImageView) findViewById(R.id.dialog_progress);
        if (null != progressView) {
            AnimationDrawable animationDrawable = (AnimationDrawable) progressView.getDrawable();
            animationDrawable.start();
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Pairs with the start on attach, so the animation stops once the dialog leaves the
        // window.
        ImageView progressView = (ImageView) findViewById(R.id.dialog_progress);
        if (null != progressView) {
            AnimationDrawable animationDrawable = (AnimationDrawable) progressView.getDrawable();
            animationDrawable.stop();
        }

    }

    /**
     * Button clicks never dismiss the dialog, while the back-key path dismisses before calling
     * onCancel.
     */
    public interface MessageDialogCallback {
        // 点击确定按钮事件
        void onConfirm();

        // 点击取消按钮事件
        void onCancel();
    }
}
