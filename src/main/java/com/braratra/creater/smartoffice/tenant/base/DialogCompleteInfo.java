/*
 * A centered dialog four fifths of the screen wide that an outside tap does not close. Its confirm
 * button dismisses it and then either calls a CompleteListener or, when there is none, opens
 * ActivityProductSetNotVip. Views are bound when the window attaches and unbound on detach. When
 * message is non-empty, the dialog shows the icon, hides the title, fills in the content and
 * button text, and builds an agreement line with two tappable spans.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityProductSetNotVip;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

public class DialogCompleteInfo extends Dialog {
	private CompleteListener listener;
	Context context;
	private CharSequence message;
	private String buttonText;
	private int iconRes;

	/**
	 * Protected, so only this package or a subclass can build it.
	 */
	protected DialogCompleteInfo(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_complete_info);
	}

	public interface CompleteListener {
		void onConfirm();
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		
		ButterKnife.bind(this);
		setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams params = getWindow().getAttributes();  
		
		DisplayMetrics metric = new DisplayMetrics(); 
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(metric);
		// The multiplication happens before the division in integer arithmetic: a 1080 px screen
		// gives 1080 * 4 / 5 = 864 px.
		params.width = LLUtils.getScreenWidth((Activity)context) * 4/5;  
		params.gravity = Gravity.CENTER;
		getWindow().setAttributes(params);
		if (!TextUtils.isEmpty(message)) {
			mIvIcon.setVisibility(View.VISIBLE);
			mIvIcon.setImageResource(iconRes);
			mTvTitle.setVisibility(View.GONE);
			mTvContent.setText(message);
			mBtnConfirm.setText(buttonText);
			mTvServerAgreement.setVisibility(View.VISIBLE);
			String agree = context.getString(R.string.txt_agree);
			String serverAgreement = context.getString(R.string.txt_server_agreement);
			String and = context.getString(R.string.txt_and);
			String memberHand = context.getString(R.string.txt_member_hand);
			// The four strings are joined with no separators, so each link's range comes straight
			// from the string lengths.
			SpannableString spannableString = new SpannableString(agree + serverAgreement + and + memberHand);
			// Worked example: with lengths of 2 for agree, 4 for the service agreement, 1 for and
			// and 4 for the member text, the first link covers [2, 6) and the second covers [7,
			// 11).
			int start = agree.length() + serverAgreement.length();
			int distance = and.length();
			spannableString.setSpan(createLink("serviceDeal", serverAgreement), agree.length(),start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(createLink("member/introduce", memberHand), start + distance,start + distance + memberHand.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// Without LinkMovementMethod, the ClickableSpans would not receive taps.
			mTvServerAgreement.setMovementMethod(LinkMovementMethod.getInstance());
			mTvServerAgreement.setText(spannableString);
		}

	}

	private ClickableSpan createLink(String para1, String para2) {
		// Each span gets this dialog, a path string and its visible label.
		return new InfoLinkSpan(this, para1, para2);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		
		ButterKnife.unbind(this);
	}
	
	@Bind(R.id.tv_service_agreement)
	TextView mTvServerAgreement;
	
	@Bind(R.id.iv_icon)
	ImageView mIvIcon;
	
	@Bind(R.id.tv_title)
	TextView mTvTitle;
	
	@Bind(R.id.tv_content)
	TextView mTvContent;
	
	@Bind(R.id.btn_confirm)
	Button mBtnConfirm;
	
	@OnClick(R.id.btn_confirm)
	void onComplete() {
		dismiss();
		// With no listener, the confirm button opens ActivityProductSetNotVip through the dialog's
		// context.
		if (listener == null) {
			context.startActivity(new Intent(context,ActivityProductSetNotVip.class));
		} else {
			listener.onConfirm();
		}
		
	}
}
