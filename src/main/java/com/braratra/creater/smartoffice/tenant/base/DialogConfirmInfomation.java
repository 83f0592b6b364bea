/*
 * A centered single-button dialog four fifths of the screen wide. It has an optional title,
 * message, button label and icon; each is hidden, or left at the layout default, when not given.
 * The four constructors differ only in which of these values they take, and the ones without a
 * listener make the button simply dismiss. Views are bound on attach and unbound on detach, and
 * setMessage updates the text whether or not the views are bound at the time.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

public class DialogConfirmInfomation extends Dialog {
	private final Context context;
	private ConfirmInfomationListener listener;
	private String title;
	private String confirmText;
	private CharSequence message;
	private int iconRes;
	private boolean enabled;

	public DialogConfirmInfomation(Context context, String title, CharSequence message, String confirmText, ConfirmInfomationListener listener) {
		super(context, R.style.AnimationDialog);
		this.context = context;
		this.confirmText = confirmText;
		this.message = message;
		this.title = title;
		this.listener = listener;
	}

	public DialogConfirmInfomation(Context context, String title, CharSequence message, String confirmText, int iconRes, ConfirmInfomationListener listener) {
		super(context, R.style.AnimationDialog);
		this.context = context;
		this.confirmText = confirmText;
		this.message = message;
		this.title = title;
		this.listener = listener;
		this.iconRes = iconRes;
	}

	public DialogConfirmInfomation(Context context, String title, CharSequence message, String confirmText) {
		super(context, R.style.AnimationDialog);
		this.context = context;
		this.confirmText = confirmText;
		this.message = message;
		this.title = title;
	}
	
	public DialogConfirmInfomation(Context context, String title, CharSequence message) {
		super(context, R.style.AnimationDialog);
		this.context = context;
		this.message = message;
		this.title = title;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_confirm_information);
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		ButterKnife.bind(this);
		// With a listener, an outside tap does not close the dialog, since closing is left to that
		// listener.
		setCanceledOnTouchOutside(listener == null);
		WindowManager.LayoutParams params = getWindow().getAttributes();  
		
		DisplayMetrics metric = new DisplayMetrics(); 
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(metric);
		// The context is cast to Activity, so a non-Activity context throws here.
		params.width = LLUtils.getScreenWidth((Activity)context) * 4/5;  
		params.gravity = Gravity.CENTER;
		getWindow().setAttributes(params);
		// The title and message views are hidden when their text is empty, while the button label
		// replaces the layout text only when one is given.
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
		if (!TextUtils.isEmpty(confirmText)) {
			mBtnConfirm.setText(confirmText);
		}
		// An iconRes of 0 means no icon, and the icon view is then hidden.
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
	@Bind(R.id.dialog_confirm) Button mBtnConfirm;
	@Bind(R.id.tv_dialog_title) TextView mTvTitle;
	@Bind(R.id.iv_icon) ImageView mIvIcon;

	@OnClick(R.id.dialog_confirm)
	void onClicked() {
		// With a listener, the dialog is not dismissed here. The listener receives the dialog and
		// must call dismiss itself, which lets it keep the dialog open, for example after calling
		// setMessage.
		if (listener != null) {
			listener.onConfirm(this);
		} else {
			dismiss();
		}
		
	}

	public void setMessage(String msg) {
		// Stored first, so a message set before the window attaches is still shown when
		// onAttachedToWindow runs.
		this.message = msg;
		if (mTvContent != null) {
			mTvContent.setText(msg);
			// Unlike onAttachedToWindow, this can make a hidden message view visible again, and it
			// hides the view for an empty message.
			mTvContent.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
		}
	}

	public interface ConfirmInfomationListener {
		public void onConfirm(DialogConfirmInfomation dialog);
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public boolean isEnabled() {
		return enabled;
	}
}
