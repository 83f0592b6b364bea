/*
 * Base fragment that handles four kinds of common screen work for subclasses. First, it switches a
 * layout between loading, load-failed, content and empty states, using views looked up lazily from
 * fixed ids. Second, it shows a single loading dialog. Third, it sends API requests through an
 * ApiClient whose results arrive in overridable onRequest* hooks; a set of error codes logs the
 * user out and returns to ActivityTenant. Fourth, between onStart and onStop it listens for
 * message-badge broadcasts and stays registered with MainThreadHelper. It also routes
 * startActivityForResult from nested fragments up to the top-level one and routes the result back
 * down.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.io.ApiClient;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.io.ErrorMessages;
import com.braratra.creater.smartoffice.tenant.io.FileDownloadTask;
import com.braratra.creater.smartoffice.tenant.io.ResponseListener;
import com.braratra.creater.smartoffice.tenant.io.TaskHost;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.Logger;
import com.braratra.creater.smartoffice.tenant.utils.PrefsHelper;
import com.braratra.creater.smartoffice.tenant.widget.LLTextView;
import com.braratra.creater.smartoffice.tenant.widget.toast.ToastCompat;

import java.util.List;

import org.apache.http.NameValuePair;

public class LLFragmentBase extends Fragment implements TaskHost {
    private static final String TAG = LLFragmentBase.class.getSimpleName();
    private View contentContainer;
    private View loadingView;
    private View loadFailView;
    private View loadingContainer;
    private View reloadButton;
    private View emptyView;
    private LLTextView emptyText;
    private TextView emptySubText;
    private LLTextView loadingTip;
    private ImageView emptyImage;
    private ImageView loadingProgress;
    Dialog loadingDialog;

    /**
     * The client gets this fragment as its TaskHost; results come back through the listeners
     * returned by getResponseListener and getProgressListener.
     */
    protected final ApiClient requestHandler = new ApiClient(this);
    /**
     * Set in onActivityCreated and null before that. showLoading, startActivityForResult and
     * onRequestFailed all depend on it.
     */
    public Activity activity;


    /**
     * Registered in onStart and unregistered in onStop, so each visible period holds exactly one
     * registration.
     */
    private BroadcastReceiver msgBadgeReceiver = new BadgeReceiver(this);


    public LLFragmentBase() {
    }

    protected void onFirstShow() {
    }

    protected void onReload() {
    }

    /**
     * Registered and unregistered with MainThreadHelper in onStart and onStop, paired the same way
     * as the badge receiver.
     */
    private Object badgeListener = new FragmentHolder(this);

    protected void showLoading() {
        if (activity != null) {
            // The title argument is null; showLoadingDialog does not use it anyway.
            showLoadingDialog(null, activity.getString(R.string.txt_loading_tips));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Caches the host activity once it exists, for methods that run later in the lifecycle.
        activity = getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        MainThreadHelper.getInstance().register(badgeListener);
        registerMsgBadgeReceiver();
    }

    private void registerMsgBadgeReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.braratra.creater.smartoffice.tenant.ACTION_MSG_BADGE");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(msgBadgeReceiver,
                intentFilter);
    }

    void updateMsgBadge(Intent intent) {
        int newMsgCount = intent.getIntExtra("newMsgCount", 0);
        // The key is derived from the user id, so each user keeps a separate stored count. A
        // missing extra is stored as 0.
        String key = LLUtils.md5WithUserId("newMsgCountBadge");
        PrefsHelper.putInt(getActivity(), key, newMsgCount);
        // Subclasses override onBadgeCountChanged to refresh their own badge. The base version
        // only logs.
        onBadgeCountChanged(newMsgCount);
    }

    protected void onBadgeCountChanged(int newMsgCount) {
        Logger.verbose(TAG, "[" + getClass().getSimpleName() + "]");
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        Fragment parentFragment = getParentFragment();

        // For a nested fragment, the request is handed to the parent chain. The outermost
        // LLFragmentBase starts the activity, so the result is delivered to it and forwarded back
        // down through pendingFragment.
        if (parentFragment != null && parentFragment instanceof LLFragmentBase) {
            ((LLFragmentBase) parentFragment).startActivityFromChild(intent, requestCode, this);
        } else {
            // Clearing pendingFragment here stops a child left over from an earlier nested request
            // from receiving this fragment's own result.
            pendingFragment = null;
            super.startActivityForResult(intent, requestCode);
            // Depends on activity having been set in onActivityCreated.
            activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Puts the current user into the saved state under "userDataObj" before the framework
        // saves the rest.
        outState.putSerializable("userDataObj", LLUserDataEngine.getInstance().getUser());
        super.onSaveInstanceState(outState);
    }

    /**
     * The direct child whose startActivityForResult passed through this fragment. It is set in
     * startActivityFromChild and cleared once the result is forwarded.
     */
    private LLFragmentBase pendingFragment;

    private void startActivityFromChild(Intent intent, int requestCode, LLFragmentBase fragment) {
        // Example with A containing B, and B containing C: C's call reaches B, which records C and
        // calls A. A records B and starts the activity. The result then goes A to B to C, and each
        // level clears its pendingFragment.
        this.pendingFragment = fragment;
        Fragment parentFragment = getParentFragment();

        if (parentFragment != null && parentFragment instanceof LLFragmentBase) {
            ((LLFragmentBase) parentFragment).startActivityFromChild(intent, requestCode, this);
        } else {
            super.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards when a child started the activity. Otherwise the base does nothing, and
        // subclasses handle their own results by overriding.
        if (pendingFragment != null) {
            pendingFragment.onActivityResult(requestCode, resultCode, data);
            pendingFragment = null;
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        MainThreadHelper.getInstance().unregister(badgeListener);
        unregisterMsgBadgeReceiver();
    }

    private void unregisterMsgBadgeReceiver() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(msgBadgeReceiver);
    }

    protected void onRequestDialogCancel(int state) {
    }

    protected void onRequestDialogConfirm(int resultCode) {
    }

    protected void showLoadingDialog(CharSequence title, CharSequence message) {
        // Dismissing any current dialog first keeps at most one loading dialog on screen.
        dismissLoading();
        loadingDialog = new MessageDialog(getActivity(), message);
        loadingDialog.show();
    }

    protected void dismissLoading() {
        // The null check allows dismissLoading before any dialog has been created.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String message) {
        // An empty message shows no toast. The application context keeps the toast from holding
        // this fragment's activity.
        if (message.length() != 0) {
            ToastCompat.makeText(getActivity().getApplicationContext(),
                    message,
                    Toast.LENGTH_SHORT).show();
        }
    }


    protected void finishHost() {
        getActivity().finish();
    }

    protected void showLoadingState() {
        // Views are looked up on first use. If this runs before onCreateView has produced a view,
        // bindViews sets nothing and the calls below fail on null views.
        if (loadingView == null) {
            bindViews();
        }

        loadingContainer.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        loadFailView.setVisibility(View.GONE);
        contentContainer.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // The loading ImageView's drawable must be an AnimationDrawable, because it is cast
        // without a check.
        if (loadingProgress != null) {
            AnimationDrawable anim = (AnimationDrawable) loadingProgress.getDrawable();
            anim.start();
        }
    }

    protected void showLoadingWithoutText() {
        // Shows the failure view with null as the hint, so the reload button keeps its existing
        // text.
        showLoadFailed(null);
    }

    protected void showLoadFailed(CharSequence reloadHint) {
        if (loadingView == null) {
            bindViews();
        }

        // The hint replaces the button text only when the button is an LLTextView and the hint is
        // non-empty.
        if (reloadButton instanceof LLTextView && !TextUtils.isEmpty(reloadHint)) {
            ((LLTextView) reloadButton).setText(reloadHint);
        }

        loadingContainer.setVisibility(View.VISIBLE);
        loadFailView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        contentContainer.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        if (loadingProgress != null) {
            AnimationDrawable anim = (AnimationDrawable) loadingProgress.getDrawable();
            anim.stop();
        }
    }

    protected void showContent() {
        if (loadingView == null) {
            bindViews();
        }

        // INVISIBLE rather than GONE, so the hidden loading container still keeps its place in the
        // layout.
        loadingContainer.setVisibility(View.INVISIBLE);
        contentContainer.setVisibility(View.VISIBLE);
        loadFailView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        if (loadingProgress != null) {
            AnimationDrawable anim = (AnimationDrawable) loadingProgress.getDrawable();
            anim.stop();
        }
    }

    /**
     * create according request object from request handler.
     */
    protected void sendRequest(int requestId, String url) {
        // A plain GET whose ApiRequest carries only the id. Use postRequest when the request must
        // carry data.
        requestHandler.get(new ApiRequest(requestId), url);
    }

    protected void onRequestStart(ApiRequest request) {

    }

    protected void onRequestProgress(ApiRequest request, int progress) {

    }

    protected ResponseListener requestCallback = new FragmentRequestCallback(this);
    protected FileDownloadTask.ProgressListener requestListener = new FragmentProgressCallback(this);
    private MessageDialog.MessageDialogCallback loadingListener = new FragmentDialogConfirmListener(this);
    private MessageDialog.MessageDialogCallback dismissListener = new FragmentDialogRetryListener(this);

    @Deprecated
    protected void onRequestFailedDeprecated(ApiRequest request, String errorCode) {
        // Maps the code to a message through ErrorMessages and passes a null errorResult.
        onRequestFailed(request, errorCode, ErrorMessages.getErrorMessage(getActivity(),
                errorCode), null);
    }

    ApiRequest pendingRequest;
    int counter;

    protected void onRequestFailed(ApiRequest request, String errorCode, final String errorMessage, String errorResult) {
        // Any code outside these four goes to the onRequestErrorMsg hook and is logged. Any of the
        // four ends the session path below instead.
        if (!"000504".equals(errorCode)
                && !"000505".equals(errorCode)
                && !"000507".equals(errorCode)
                && !"500065".equals(errorCode)) {
            onRequestErrorMsg(request, errorCode, errorMessage);
            Logger.verbose("errorCode:" + errorCode + "  errorMsg:" + errorMessage + "  " +
                    "errorResult:" + errorResult);
        } else {

            // The dialog is dismissed even when the fragment is detached, so it does not stay on
            // screen.
            dismissLoading();
            if (activity != null && isAdded()) {
                // Clears the current user, then opens ActivityTenant with CLEAR_TOP and the error
                // message in "loginBack". The zero transition makes the switch without animation.
                LLUtils.clearCurrentUser(getActivity());
                Intent intent = new Intent(getActivity(), ActivityTenant.class);
                intent.putExtra("loginBack", errorMessage);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    protected void onRequestEnd(ApiRequest request) {

    }

    protected void showRequestError(String reason) {
        if (isAdded()) {
            showToast(reason);
            // When the loading container is visible, the page is using the state views, so it
            // switches to the failure view. Otherwise only the loading dialog needs closing. If
            // views were never bound, loadingContainer is null and the dialog path is taken.
            if (loadingContainer != null && loadingContainer.getVisibility() == View.VISIBLE) {
                showLoadingWithoutText();
            } else {
                dismissLoading();
            }
        }
    }

    protected void sendRequestWithParams(int requestId, String url, List<? extends NameValuePair>
            params) {
        final ApiRequest closureRequest = new ApiRequest(requestId);
        // Posts through postSigned using a fresh ApiRequest that carries only the id.
        requestHandler.postSigned(closureRequest, url, params);
    }

    protected void postRequest(ApiRequest asyncRequest, String url, List<? extends NameValuePair>
            params) {
        requestHandler.postSigned(asyncRequest, url, params);
    }

    protected void onRequestSuccess(ApiRequest request, String responseText) {
    }

    protected void onRequestErrorMsg(ApiRequest request, String errorCode, String errorMsg) {
        Logger.verbose("errorCode:" + errorCode + "  errorMsg:" + errorMsg);
    }

    protected void showEmptyState(Drawable imageDrawable, String text) {
        // Same lazy binding as the other state methods. emptyText and emptyImage must exist in the
        // layout.
        if (loadingView == null) {
            bindViews();
        }
        if (loadingProgress != null) {
            AnimationDrawable anim = (AnimationDrawable) loadingProgress.getDrawable();
            anim.stop();
        }
        loadingContainer.setVisibility(View.VISIBLE);
        loadFailView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        contentContainer.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyText.setText(text);
        emptyImage.setImageDrawable(imageDrawable);
    }

    private View.OnClickListener reloadClickListener = new FragmentNavClickListener(this);

    private void bindViews() {
        // Looks up each state view from fixed ids in the fragment's root view. The layout must
        // contain all of these ids, or later setVisibility calls fail on null.
        if (getView() != null) {
            loadingContainer = getView().findViewById(R.id.view_loading_container);
            loadingView = getView().findViewById(R.id.view_loading);
            loadFailView = getView().findViewById(R.id.view_loading_fail);
            contentContainer = getView().findViewById(R.id.view_content_container);
            loadingProgress = (ImageView) getView().findViewById(R.id.iv_loading_progress);
            reloadButton = getView().findViewById(R.id.btn_reload);
            // Tapping anywhere on the failure view triggers the refresh listener, not only the
            // reload button.
            loadFailView.setOnClickListener(new FragmentRefreshClickListener(this));

            emptyView = getView().findViewById(R.id.view_empty);
            emptyText = (LLTextView) getView().findViewById(R.id.text_empty);
            emptySubText = (TextView) getView().findViewById(R.id.text_empty_sub);
            emptyImage = (ImageView) getView().findViewById(R.id.img_empty);

            loadingTip = (LLTextView) getView().findViewById(R.id.tv_loading_tip);
        }
    }

    @Override
    public ResponseListener getResponseListener() {
        // Handing these fields to ApiClient through TaskHost lets subclasses replace
        // requestCallback or requestListener before requests are sent.
        return requestCallback;
    }

    @Override
    public FileDownloadTask.ProgressListener getProgressListener() {
        return requestListener;
    }

}
