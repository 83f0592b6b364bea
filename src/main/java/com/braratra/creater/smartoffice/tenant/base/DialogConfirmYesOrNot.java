/*
 * A centered two-choice dialog four fifths of the screen wide that stays open on outside taps
 * until one of its two action texts is tapped. onCreate lays out the window; on attach the views
 * are bound and filled from the constructor values, and they are unbound on detach. Either action
 * dismisses the dialog and then calls the matching YesOrNotListener method.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

public class DialogConfirmYesOrNot extends Dialog {

	private final Context context;
	private YesOrNotListener listener;
	private String positiveText;
	private String negativeText;
	private CharSequence message;
	private String title;
	private int iconRes;

	/**
	 * Pass 0 for iconRes to hide the icon and null or empty texts to keep the layout defaults;
	 * listener may be null.
	 */
	public DialogConfirmYesOrNot(Context context, String title, CharSequence message, String positiveText, String negativeText, int iconRes, YesOrNotListener listener) {
		super(context, R.style.AnimationDialog);
		this.context = context;
		this.positiveText = positiveText;
		this.negativeText = negativeText;
		this.message = message;
		this.title = title;
		this.listener = listener;
		this.iconRes = iconRes;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_confirm_yes_or_not);
		setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// The cast needs an Activity context; for example, a 720 px wide screen gives a 576 px
		// dialog.
		params.width = LLUtils.getScreenWidth((Activity)context) * 4/5;
		params.gravity = Gravity.CENTER;
		getWindow().setAttributes(params);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		ButterKnife.bind(this);
		// The title and message views are hidden when empty, so a dialog with only a message shows
		// no blank title line.
		if (!TextUtils.isEmpty(title)) {
			mTvTitle.setText(title);
		} else {
			mTvTitle.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(message)) {
			mTvContent.setText(message);
		} else {
			mTvContent.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(positiveText)) {
			mTvPositiveOp.setText(positiveText);
		}
		if (!TextUtils.isEmpty(negativeText)) {
			mTvNegative.setText(negativeText);
		}
		if (iconRes != 0) {
			mIvIcon.setImageResource(iconRes);
		} else {
			mIvIcon.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		ButterKnife.unbind(this);
	}

	@Bind(R.id.dialog_message) TextView mTvContent;
	@Bind(R.id.tv_negative_op) TextView mTvNegative;
	@Bind(R.id.tv_dialog_title) TextView mTvTitle;
	@Bind(R.id.tv_positive_op) TextView mTvPositiveOp;
	@Bind(R.id.iv_icon)
	ImageView mIvIcon;

	@OnClick({R.id.tv_negative_op, R.id.tv_positive_op})
	void onClicked(View v) {
		// Both branches dismiss before calling the listener, so the callback runs with the dialog
		// already closing; with a null listener the tap only closes the dialog.
		switch (v.getId()) {
			case R.id.tv_negative_op:
				dismiss();
				if (listener != null) {
					listener.onNegative();
				}
				break;
			case R.id.tv_positive_op:
				dismiss();
				if (listener != null) {
					listener.onPositive();
				}
				break;
		}
	}

	public interface YesOrNotListener {
		void onPositive();
		void onNegative();
	}
}
