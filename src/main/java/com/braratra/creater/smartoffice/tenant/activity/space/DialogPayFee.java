package com.braratra.creater.smartoffice.tenant.activity.space;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.vo.UserSpaceBalance;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Bottom sheet for paying an order that has been created: Alipay, WeChat Pay, an agreement balance
 * (shown only when balances are given) or cancelling the order. The choice goes to the screen's
 * PayFeeListener, which requests the pay parameters or cancels; the screen dismisses it.
 */
public class DialogPayFee extends Dialog {

    @Bind(R.id.tv_pay_fee)
    TextView mTvPayFee;
    @Bind(R.id.tv_pay_timeout)
    TextView mTvTimeout;
    @Bind(R.id.tv_alipay)
    TextView mTvAlipay;
    @Bind(R.id.tv_wechat_pay)
    TextView mTvWechat;
    @Bind(R.id.tv_balance_pay)
    TextView mTvBalance;
    @Bind(R.id.tv_pay_cancel)
    TextView mTvCancel;
    @Bind(R.id.pb_paying)
    ProgressBar mPbPaying;

    private final Context context;
    private final Double fee;
    private final String timeout;
    private final ArrayList<UserSpaceBalance> balances;
    private final PayFeeListener listener;

    public DialogPayFee(Context context, Double fee, String timeout, ArrayList<UserSpaceBalance> balances,
                        PayFeeListener listener) {
        super(context, R.style.AnimationDialog);
        this.context = context;
        this.fee = fee;
        this.timeout = timeout;
        this.balances = balances;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_fee);
        // The order stays open until one option is taken, so neither back nor an outside tap
        // closes it; "cancel" cancels the order.
        setCancelable(false);
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.width = LLUtils.getScreenWidth((Activity) context);
        wlp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(wlp);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ButterKnife.bind(this);
        mTvPayFee.setText(context.getString(R.string.txt_pay_fee_format,
                String.format(Locale.US, "%.2f", fee == null ? 0d : fee)));
        if (timeout != null && timeout.length() > 0) {
            mTvTimeout.setText(context.getString(R.string.txt_pay_within, timeout));
        } else {
            mTvTimeout.setVisibility(View.GONE);
        }
        mTvBalance.setVisibility(balances != null && !balances.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_alipay, R.id.tv_wechat_pay, R.id.tv_balance_pay, R.id.tv_pay_cancel})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_alipay:
                // Taps are ignored for a second so one tap asks for one set of pay parameters.
                mTvAlipay.setClickable(false);
                mTvAlipay.postDelayed(new DialogPayFeeAlipayEnabler(this), 1000);
                listener.onAlipaySelected();
                break;
            case R.id.tv_wechat_pay:
                mTvWechat.setClickable(false);
                mTvWechat.postDelayed(new DialogPayFeeWechatEnabler(this), 1000);
                listener.onWechatSelected();
                break;
            case R.id.tv_balance_pay:
                // One agreement pays at once; with several the screen lets the user choose.
                listener.onPayTypeSelected(balances.size() == 1);
                break;
            case R.id.tv_pay_cancel:
                mTvCancel.setClickable(false);
                mTvCancel.postDelayed(new DialogPayFeeCancelEnabler(this), 1000);
                listener.onCancelOrder(this);
                break;
        }
    }

    /**
     * A payment has been handed to Alipay or WeChat: the options wait until it returns.
     */
    public void showPayProgress() {
        if (mPbPaying != null) {
            mPbPaying.setVisibility(View.VISIBLE);
            mTvAlipay.setEnabled(false);
            mTvWechat.setEnabled(false);
            mTvBalance.setEnabled(false);
        }
    }

    /**
     * The payment came back (paid, failed or pending).
     */
    public void hidePayProgress() {
        if (mPbPaying != null) {
            mPbPaying.setVisibility(View.GONE);
            mTvAlipay.setEnabled(true);
            mTvWechat.setEnabled(true);
            mTvBalance.setEnabled(true);
        }
    }

    public interface PayFeeListener {
        void onAlipaySelected();

        void onWechatSelected();

        void onCancelOrder(DialogPayFee dialog);

        /**
         * Balance chosen; payDirectly is true when there is a single agreement balance. Only
         * screens that pass balances can get this.
         */
        void onPayTypeSelected(boolean payDirectly);
    }
}
