/*
 * Upgrade dialog with a title, a message and up to two buttons, which can switch to a download
 * progress view. Button clicks and the double Back press are reported through
 * UpgradeDialogListener, while download progress arrives through a local broadcast receiver. The
 * constructor inflates the layout, sizes the window, registers the receiver and styles the
 * buttons. onStart and onStop keep the receiver registered only while the dialog is started.
 * Progress broadcasts update the bar and the percentage text, and a value of 100 dismisses the
 * dialog.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.utils.DoubleBackExitHelper;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.widget.LLTextView;

public class UpgradeProgressDialog extends Dialog
{
  /**
   * Set only by the overridden setCancelable, which does not pass the value on to Dialog.
   */
  private boolean cancelable;
  private Context context;
  private TextView infoView;
  /**
   * Package-visible so the button listeners can reach it. When it is null, no button click
   * listeners are attached.
   */
  UpgradeDialogListener listener;
  /**
   * Null after onStop. onStart checks for null to decide whether to register again.
   */
  private ProgressReceiver progressReceiver;
  /**
   * True unless both button texts are non-empty, so it is also true when neither button is shown.
   */
  private final boolean singleButton;
  /**
   * Counts Back presses for the two-press close in onKeyDown.
   */
  private DoubleBackExitHelper stopHint = new DoubleBackExitHelper(R.string.txt_twice_pressed_stop_downloading);

  public UpgradeProgressDialog(Context context, CharSequence title, CharSequence message, CharSequence okText, CharSequence cancelText, UpgradeDialogListener listener, int type)
  {
    super(context, R.style.LLDialog);
    this.cancelable = true;
    this.context = context;
    this.listener = listener;
    // The layout must be set before setupWindow, because setupWindow looks up the info view in it.
    setContentView(R.layout.view_dialog_upgrade);
    setupWindow(message);
    // The receiver is registered while the dialog is being built, and it is unregistered when the
    // dialog stops.
    registerProgressReceiver();
    LLTextView titleView = (LLTextView)findViewById(R.id.dialog_title);
    View titleContainer = findViewById(R.id.dialog_title_container);
    if (!TextUtils.isEmpty(title))
    {
      titleContainer.setVisibility(View.VISIBLE);
      titleView.setText(title);
    }
    else
    {
      titleContainer.setVisibility(View.GONE);
    }
    boolean hasOk = !TextUtils.isEmpty(okText);
    boolean hasCancel = !TextUtils.isEmpty(cancelText);
    // For example, okText "Install" with an empty cancelText gives a single button: the divider is
    // hidden and OK gets the background rounded on both bottom corners.
    this.singleButton = !(hasOk && hasCancel);
    View divider = findViewById(R.id.view_btn_divider);
    Button okButton = (Button)findViewById(R.id.btn_ok);
    if (hasOk)
    {
      okButton.setText(okText);
      okButton.setVisibility(View.VISIBLE);
      if (this.singleButton)
      {
        divider.setVisibility(View.GONE);
        okButton.setBackgroundResource(R.drawable.shape_white_round_btm_corner_bg);
      }
      else
      {
        divider.setVisibility(View.VISIBLE);
        okButton.setBackgroundResource(R.drawable.shape_white_round_btm_right_corner_bg);
      }
      if (this.listener != null)
        okButton.setOnClickListener(new UpgradeConfirmClickListener(this));
    }
    else
    {
      okButton.setVisibility(View.GONE);
    }
    Button cancelButton = (Button)findViewById(R.id.btn_cancel);
    if (hasCancel)
    {
      cancelButton.setText(cancelText);
      cancelButton.setVisibility(View.VISIBLE);
      if (this.singleButton)
      {
        divider.setVisibility(View.GONE);
        cancelButton.setBackgroundResource(R.drawable.shape_white_round_btm_corner_bg);
      }
      else
      {
        divider.setVisibility(View.VISIBLE);
        cancelButton.setBackgroundResource(R.drawable.shape_white_round_btm_left_corner_bg);
      }
      if (this.listener != null)
        cancelButton.setOnClickListener(new UpgradeCancelClickListener(this));
    }
    else
    {
      cancelButton.setVisibility(View.GONE);
    }
    setOnDismissListener(new UpgradeDismissListener(this));
    setOnCancelListener(new UpgradeCancelListener(this));
  }

  private void registerProgressReceiver()
  {
    this.progressReceiver = new ProgressReceiver();
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.braratra.creater.smartoffice.tenant.ACTION_UPGRADER_PROGRESS");
    LocalBroadcastManager.getInstance(getContext()).registerReceiver(this.progressReceiver, filter);
  }

  private void setupWindow(CharSequence message)
  {
    setCanceledOnTouchOutside(false);
    // This call reaches the override below, which only records the flag.
    setCancelable(false);
    this.infoView = ((LLTextView)findViewById(R.id.dialog_info));
    this.infoView.setText(message);
    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
    // context must be an Activity for this cast. The window is four fifths of the screen width,
    // for example 864 px on a 1080 px screen.
    layoutParams.width = (4 * LLUtils.getScreenWidth((Activity)this.context) / 5);
    layoutParams.gravity = 17;
    getWindow().setAttributes(layoutParams);
  }

  final void unregisterProgressReceiver()
  {
    LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(this.progressReceiver);
  }

  @Override
  protected void onStart()
  {
    super.onStart();
    // The constructor has already registered, so the first start skips this. After onStop clears
    // the field, the next start registers a new receiver.
    if (this.progressReceiver == null)
      registerProgressReceiver();
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    unregisterProgressReceiver();
    this.progressReceiver = null;
  }

  @Override
  public void setCancelable(boolean cancelable)
  {
    this.cancelable = cancelable;
  }

  /**
   * Switches to download mode. It shows the progress area, hides the cancel button and the
   * divider, and disables OK with the downloading text so OK cannot be tapped during the download.
   */
  public void showDownloading()
  {
    findViewById(R.id.rl_download_progress_wrapper).setVisibility(View.VISIBLE);
    findViewById(R.id.btn_cancel).setVisibility(View.GONE);
    findViewById(R.id.view_btn_divider).setVisibility(View.GONE);
    Button okButton = (Button)findViewById(R.id.btn_ok);
    okButton.setText(R.string.txt_downloading_pls_click_to_install);
    okButton.setEnabled(false);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Back is always consumed here, so a single-button dialog can never be closed with Back.
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      // Back only closes the dialog when both buttons are shown and it was pressed twice
      if ((!this.singleButton) && (this.stopHint.handleBackPress(getContext())))
      {
        // The dialog closes before onBackDismiss runs.
        dismiss();
        if (this.listener != null)
          this.listener.onBackDismiss();
      }
      return true;
    }
    // Keys other than Back keep the default Dialog handling.
    return super.onKeyDown(keyCode, event);
  }

  private final class ProgressReceiver extends BroadcastReceiver
  {
    private ProgressReceiver()
    {
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
      if ("com.braratra.creater.smartoffice.tenant.ACTION_UPGRADER_PROGRESS".equals(intent.getAction()))
      {
        ProgressBar progressBar = (ProgressBar)UpgradeProgressDialog.this.findViewById(R.id.pb_download_progress);
        // A missing extra reads as 0. For a value of 42, the bar shows 42 and the label shows 42%.
        int progress = intent.getIntExtra("downloadProgress", 0);
        progressBar.setProgress(progress);
        ((TextView)UpgradeProgressDialog.this.findViewById(R.id.tv_download_progress)).setText(progress + "%");
        // Only exactly 100 closes the dialog, and closing it runs onStop, which unregisters this
        // receiver.
        if (progress == 100)
          UpgradeProgressDialog.this.dismiss();
      }
    }
  }

  /**
   * Callbacks from the dialog: onPrimaryAction comes from OK, onSecondaryAction from cancel, and
   * onBackDismiss after a Back press closes a two-button dialog.
   */
  public static abstract interface UpgradeDialogListener
  {
    public abstract void onBackDismiss();

    public abstract void onPrimaryAction();

    public abstract void onSecondaryAction();
  }
}
