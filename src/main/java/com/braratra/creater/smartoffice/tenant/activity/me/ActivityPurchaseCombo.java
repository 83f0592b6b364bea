/*
 * Lets the user buy a campus product: pick a space, decide on an invoice (personal or company
 * header, pickup or express delivery) and pay by Alipay or WeChat. Choices live as selected state
 * on option views, and detail text is edited in other screens and written back in
 * onActivityResult. Paying validates the form and creates an order (request 1048), then fetches
 * Alipay (1042) or WeChat (1043) parameters for the returned charge order id. Alipay answers
 * through the PayCallback methods and WeChat through onNewIntent; finishPurchase decides where to
 * go next.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityChooseCommunity;
import com.braratra.creater.smartoffice.tenant.base.ActivitySelectSpace;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusProduct;
import com.braratra.creater.smartoffice.tenant.data.vo.Community;
import com.braratra.creater.smartoffice.tenant.data.vo.CreateOrderResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.LLPayParams;
import com.braratra.creater.smartoffice.tenant.data.vo.LLRechargeResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.SpaceSelect;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.io.PayAsyncTask;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Implements PayAsyncTask.PayCallback so the Alipay task can report success, failure or pending
 * back to this activity.
 */
public class ActivityPurchaseCombo extends LLActivityBase implements PayAsyncTask.PayCallback {

	@Bind(R.id.cb_yes)
    TextView mCbYes;
	@Bind(R.id.cb_no)
	TextView mCbNo;
	@Bind(R.id.cb_personal)
	TextView mCbPersonal;
	@Bind(R.id.cb_unit)
	TextView mCbUnit;
	@Bind(R.id.cb_alipay)
	TextView mCbAlipay;
	@Bind(R.id.cb_wechat)
	TextView mCbWechat;
	@Bind(R.id.ll_invoice_wrapper)
	LinearLayout mLlInvoiceWrapper;
	@Bind(R.id.tv_unit_name)
	TextView mTvUnitName;
	@Bind(R.id.tv_mailing_addr)
	TextView mTvMailingAddr;
	@Bind(R.id.tv_invoice_phone)
	TextView mTvInvoicePhone;
	@Bind(R.id.tv_pay_fee)
	TextView mTvPayFee;
	@Bind(R.id.btn_pay)
	Button mBtnPay;
	@Bind(R.id.tv_invoice_name)
	TextView mTvInvoiceName;
	@Bind(R.id.rl_unit_name_wrapper)
	RelativeLayout mRlUnitNameWrapper;
	@Bind(R.id.tv_select_community)
	TextView mTvSelectCommunity;
	@Bind(R.id.rl_unit_tax_wrapper)
	RelativeLayout mRlUnitTaxWrapper;
	@Bind(R.id.tv_unit_tax)
	TextView mTvUnitTax;
	@Bind(R.id.rl_get_self_wrapper)
	RelativeLayout mRlGetSelfWrapper;
	@Bind(R.id.cb_get_self)
    TextView mCbSelf;
	@Bind(R.id.rl_mailing_addr_wrapper)
	RelativeLayout mRlMailAddrWrapper;
	@Bind(R.id.cb_express)
	TextView mCbExpress;
	@Bind(R.id.tv_get_self)
	TextView mTvCommunityName;
	
	/**
	 * Created in onCreate without an app id; handleWechatPayParams registers the server-supplied
	 * app id on it before each sendReq.
	 */
	private IWXAPI mWxApi;
	private ComboHandler mHandler = new ComboHandler(this);//消息处理
	/**
	 * Space chosen through ActivitySelectSpace (request 106). Ordering is refused while it is
	 * empty.
	 */
	private String mSpaceId;
	/**
	 * Space id of the pickup community chosen through ActivityChooseCommunity (request 170). It is
	 * needed only when an invoice is wanted with self-pickup.
	 */
	private String mCommunitySpaceId;
	/**
	 * Read from the "isFromLoading" extra. When non-empty it prefills the invoice phone, selects
	 * the v2 create-order endpoint with an account parameter, and makes finishPurchase open
	 * ActivityTenant.
	 */
	private String mAccount;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mWxApi = WXAPIFactory.createWXAPI(this, null);
		setContentView(R.layout.activity_purchase_combo);
		initViews();
	}
	
	private void initViews(){
		setTitleText(getString(R.string.txt_buy_combo));
		setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
		mAccount = this.getIntent().getStringExtra("isFromLoading");
		// Starting choices are no invoice, personal header, Alipay and self-pickup.
		// requestCreateCampusProductOrder reads these selected states, so one view of each pair
		// starts selected and the invoice section starts hidden.
		mCbNo.setSelected(true);
		mCbPersonal.setSelected(true);
		mCbAlipay.setSelected(true);
		mCbSelf.setSelected(true);
		mLlInvoiceWrapper.setVisibility(View.GONE);
		
		CampusProduct product = (CampusProduct) this.getIntent().getSerializableExtra("purchaseProduct");
		if(product != null){
			// The product id rides on the pay button's tag and is read back in onComboInfo.
			// Without the extra the tag stays null and the fee text keeps its layout value.
			mBtnPay.setTag(product.getCampusProductId());
			mTvPayFee.setText(getString(R.string.txt_pay_fee_format, product.getPrice()));
		}
		if(!TextUtils.isEmpty(mAccount)){
			mTvInvoicePhone.setText(mAccount);
		}
	}

	@OnClick({R.id.cb_no, R.id.cb_personal, R.id.cb_unit, R.id.cb_wechat, R.id.cb_alipay, R.id.cb_yes})
	void timeClicked(View v){
		switch (v.getId()) 
		{
		case R.id.cb_yes:
			mCbYes.setSelected(true);
			mCbNo.setSelected(false);
			mLlInvoiceWrapper.setVisibility(View.VISIBLE);
			break;
		case R.id.cb_no:
			mCbYes.setSelected(false);
			mCbNo.setSelected(true);
			mLlInvoiceWrapper.setVisibility(View.GONE);
			break;
		case R.id.cb_personal:
			mCbPersonal.setSelected(true);
			mCbUnit.setSelected(false);
			mRlUnitNameWrapper.setVisibility(View.GONE);
			mRlUnitTaxWrapper.setVisibility(View.GONE);
			break;
		case R.id.cb_unit:
			mCbUnit.setSelected(true);
			mCbPersonal.setSelected(false);
			mRlUnitNameWrapper.setVisibility(View.VISIBLE);
			mRlUnitTaxWrapper.setVisibility(View.VISIBLE);
			break;
		case R.id.cb_alipay:
			mCbAlipay.setSelected(true);
			mCbWechat.setSelected(false);
			break;
		case R.id.cb_wechat:
			mCbWechat.setSelected(true);
			mCbAlipay.setSelected(false);
			break;
		default:
			break;
		}
	}

	@OnClick({R.id.btn_pay, R.id.rl_invoice_name_wrapper, R.id.rl_invoice_phone_wrapper, R.id.rl_unit_name_wrapper, 
		R.id.tv_select_community, R.id.rl_unit_tax_wrapper, R.id.rl_get_self_wrapper, R.id.cb_get_self, 
		R.id.rl_mailing_addr_wrapper, R.id.cb_express})
	void onComboInfo(View v){
		switch (v.getId()) 
		{
		case R.id.rl_invoice_name_wrapper:
			openModifyActivity(getString(R.string.txt_name), mTvInvoiceName.getText().toString(), null, getString(R.string.txt_input_name), 103);
			break;
		case R.id.rl_invoice_phone_wrapper:
			openModifyActivity(getString(R.string.txt_invoice_phone), mTvInvoicePhone.getText().toString(), "phone", getString(R.string.hint_input_mobile), 161);
			break;
		case R.id.rl_mailing_addr_wrapper:
			openModifyActivity(getString(R.string.txt_mailing_addr), mTvMailingAddr.getText().toString(), null, getString(R.string.hint_mailing_addr), 160);
			break;
		case R.id.rl_unit_name_wrapper:
			openModifyActivity(getString(R.string.txt_unit_name), mTvUnitName.getText().toString(), null, getString(R.string.hint_unit_name), 159);
			break;
		case R.id.tv_select_community:
			Intent intent1 = new Intent(this,ActivitySelectSpace.class);
			startActivityForResult(intent1, 106);
			break;
		case R.id.rl_unit_tax_wrapper:
			openModifyActivity(getString(R.string.txt_company_tax), mTvUnitTax.getText().toString(), null, getString(R.string.hint_company_tax), 169);
			break;
		case R.id.rl_get_self_wrapper:
			Intent intent = new Intent(this,ActivityChooseCommunity.class);
			startActivityForResult(intent, 170);
			break;
		// Pickup and express are exclusive. Each shows its own row (community picker or mailing
		// address) and hides the other, and that choice decides which field validation checks.
		case R.id.cb_get_self:
			mCbSelf.setSelected(true);
			mCbExpress.setSelected(false);
			mRlGetSelfWrapper.setVisibility(View.VISIBLE);
			mRlMailAddrWrapper.setVisibility(View.GONE);
			break;
		case R.id.cb_express:
			mCbSelf.setSelected(false);
			mCbExpress.setSelected(true);
			mRlGetSelfWrapper.setVisibility(View.GONE);
			mRlMailAddrWrapper.setVisibility(View.VISIBLE);
			break;
		case R.id.btn_pay:
			requestCreateCampusProductOrder((String) v.getTag());
			break;
		default:
			break;
		}
	}
	
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if(intent != null){
			int errorCode= intent.getIntExtra("wechatPaymentErrorCode", -1);
			if(errorCode == 0){
				showToast(getString(R.string.toast_pay_success));
				// Runs ComboRefreshTask on the UI thread by posting it to a view's message queue.
				mTvMailingAddr.post(new ComboRefreshTask(this));
			}else{
				String prepayId = intent.getStringExtra("prepayId");
				if (prepayId != null) {
					showToast(prepayId);
				}
			}
		}
	}

	/**
	 * Validation stops at the first problem with a toast and sends nothing. The space is always
	 * required. Name, phone and delivery details are required only when an invoice is wanted, and
	 * company name and tax number only for a company header. For example, invoice yes with a
	 * company header and an empty tax number gives the company-tax toast even if the name is
	 * filled.
	 */
	private void requestCreateCampusProductOrder(String productId){
		String unitName = mTvUnitName.getText().toString();
		String mailingAddr = mTvMailingAddr.getText().toString();
		String phone = mTvInvoicePhone.getText().toString();
		String name = mTvInvoiceName.getText().toString();
		String tax = mTvUnitTax.getText().toString();
		if(TextUtils.isEmpty(mSpaceId)){
			showToast(getString(R.string.toast_empty_purchase_community));
			return;
		}
		if(mCbYes.isSelected()){
			if(mCbUnit.isSelected()){
				if (TextUtils.isEmpty(unitName)) {
					showToast(getString(R.string.toast_empty_uint_name));
					return;
				}
				if (TextUtils.isEmpty(tax)) {
					showToast(getString(R.string.toast_empty_company_tax));
					return;
				}
			}
			if (TextUtils.isEmpty(name)) {
				showToast(getString(R.string.txt_empty_name_tips));
				return;
			}
			if (TextUtils.isEmpty(phone)) {
				showToast(getString(R.string.toast_empty_invoice_phone));
				return;
			}
			if(mCbSelf.isSelected() && TextUtils.isEmpty(mCommunitySpaceId)){
				showToast(getString(R.string.toast_empty_community));
				return;
			}
			if(mCbExpress.isSelected() && TextUtils.isEmpty(mailingAddr)){
				showToast(getString(R.string.toast_empty_mailing_addr));
				return;
			}
		}
		// The loading dialog appears only after validation passes; the 1048 success or error
		// handler dismisses it.
		showLoadingDialog();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("campusProductId", productId));
		params.add(new BasicNameValuePair("spaceId", mSpaceId));
		// Invoice fields are sent only with needInvoice "1". communityPick "1" sends the pickup
		// community id, and "0" sends the mailing address instead.
		if(mCbYes.isSelected()){
			if(mCbUnit.isSelected()){
				params.add(new BasicNameValuePair("headType", "COMPANY"));
				params.add(new BasicNameValuePair("companyName", unitName));
				params.add(new BasicNameValuePair("companyDutyno", tax));
			}else{
				params.add(new BasicNameValuePair("headType", "PERSONAL"));
			}
			if(mCbSelf.isSelected()){
				params.add(new BasicNameValuePair("communityPick", "1"));	
				params.add(new BasicNameValuePair("communitySpaceId", mCommunitySpaceId));
			}else{
				params.add(new BasicNameValuePair("communityPick", "0"));
				params.add(new BasicNameValuePair("address", mailingAddr));
			}
			params.add(new BasicNameValuePair("userName", name));
			params.add(new BasicNameValuePair("mobile", phone));
			params.add(new BasicNameValuePair("needInvoice", "1"));
		}else{
			params.add(new BasicNameValuePair("needInvoice", "0"));
		}
		String createUrl;
		if(TextUtils.isEmpty(mAccount)){
			createUrl = "https://api.example:8443/consumer/campusprod/createCampusProductOrder/v1";
		}else{
			createUrl = "https://api.example:8443/consumer/campusprod/createCampusProductOrder/v2";
			params.add(new BasicNameValuePair("account", mAccount));
		}
		// Request id 1048 is the value onRequestSuccess and onRequestError switch on to route the
		// reply.
		sendRequest(1048, createUrl, params);
	}

	@Override
	protected void onRequestSuccess(ApiRequest request, String result) {
		super.onRequestSuccess(request, result);
		switch (request.getRequestId()) 
		{
		case 1015:
			dismissDialog();
			Boolean isRelation = (Boolean) request.getData();
			if(isRelation){
				finishPurchase();
			}
			break;
		case 1035:
			dismissDialog();
			finishPurchase();
			break;
		case 1048:
			handleOrderCreated(result);
			break;
		case 1043:
			handleWechatPayParams(result);
			break;
		case 1042:
			launchAlipayPay(result);
			break;
		default:
			break;
		}
	}

	/**
	 * Parses the pay parameters and rejects a missing result or a timeout of "CANCELLED", then
	 * fills a WeChat PayReq field by field. The extData "fromCombo" comes back with the SDK's pay
	 * response.
	 */
	private void handleWechatPayParams(String result) {
		dismissDialog();
		Gson gson = new Gson();
		LLRechargeResponse rechargeResponse = gson.fromJson(result, LLRechargeResponse.class);
		LLPayParams returnPayParams = rechargeResponse.getResult();
		if(returnPayParams == null){//请求信息有误
			showToast(getString(R.string.txt_pay_params_error));
			return;
		}
		if("CANCELLED".equals(returnPayParams.getTimeout())){//订单已过期
			showToast(getString(R.string.txt_order_expired_tips));
			return;
		}
		mTvMailingAddr.setTag(returnPayParams.getOrderNo());
		PayReq request = new PayReq();
		request.appId = returnPayParams.getAppid();
		request.partnerId = returnPayParams.getPartnerid();
		request.prepayId = returnPayParams.getPrepayid();
		request.packageValue = returnPayParams.getPackageName();
		request.nonceStr = returnPayParams.getNoncestr();
		request.timeStamp = returnPayParams.getTimestamp();
		request.extData = "fromCombo";
		request.sign = returnPayParams.getSign();
		// registerApp comes before sendReq so the request goes out under the app id returned by
		// the server.
		mWxApi.registerApp(returnPayParams.getAppid());
		mWxApi.sendReq(request);		
	}

	/**
	 * Runs the same checks as the WeChat path. It then passes the order info to PayAsyncTask,
	 * which reports back through this activity's onSuccess, onFailure or onPending.
	 */
	private void launchAlipayPay(String result) {
		dismissDialog();
		Gson gson = new Gson();
		LLRechargeResponse rechargeResponse = gson.fromJson(result, LLRechargeResponse.class);
		LLPayParams returnPayParams = rechargeResponse.getResult();
		if(returnPayParams == null){//请求信息有误
			showToast(getString(R.string.txt_pay_params_error));
			return;
		}
		if("CANCELLED".equals(returnPayParams.getTimeout())){//订单已过期
			showToast(getString(R.string.txt_order_expired_tips));
			return;
		}
		String orderInfo = returnPayParams.getOrderInfo();
		PayAsyncTask alipayTask = new PayAsyncTask(this, returnPayParams, this);
		alipayTask.execute(orderInfo);
	}

	/**
	 * The charge order id from the create response feeds the second request. With Alipay selected
	 * it goes to 1042. Otherwise it goes to WeChat 1043, but only when the installed WeChat API
	 * level passes the check; if not, a toast is shown and nothing more is sent.
	 */
	private void handleOrderCreated(String result) {
		dismissDialog();
		Gson gson = new Gson();
		CreateOrderResponse createResponse = gson.fromJson(result, CreateOrderResponse.class);
		String chargeOrderId = createResponse.getResult().getChargeOrderId();//返回的充值订单ID
		if(mCbAlipay.isSelected()){
			requestAlipayParams(chargeOrderId);
		}else{
			// minimum WeChat API level that supports payment
			boolean isPaySupported = mWxApi.getWXAppSupportAPI() >= 570425345;
			if(!isPaySupported){
				showToast(getString(R.string.txt_not_support_wechat_pay_tips));
				return;
			}
			requestWechatParams(chargeOrderId);
		}
	}

	@Override
	protected void onRequestError(ApiRequest request, String error, String errorMessage, String errorCode) {
		super.onRequestError(request, error, errorMessage, errorCode);
		switch (request.getRequestId()) {
		case 1015:
			dismissDialog();
			showToast(errorMessage);
			break;
		case 1035:
			dismissDialog();
			showToast(errorMessage);
			break;
		case 1048:
			dismissDialog();
			showToast(errorMessage);
			break;
		case 1043:
			dismissDialog();
			showToast(errorMessage);
			break;
		case 1042:
			dismissDialog();
			showToast(errorMessage);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Second Alipay step: exchanges the charge order id for pay parameters, answered under id
	 * 1042.
	 */
	private void requestAlipayParams(String chargeOrderId) {
		showLoadingDialog();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("chargeOrderId", chargeOrderId));
		sendRequest(1042, "https://api.example:8443/consumer/alipay/campusbuy/payparams", params);
	}

	/**
	 * Second WeChat step, answered under id 1043.
	 */
	private void requestWechatParams(String chargeOrderId) {
		showLoadingDialog();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("chargeOrderId", chargeOrderId));
		sendRequest(1043, "https://api.example:8443/consumer/wechat/campusbuy/payparams", params);
	}
	
	/**
	 * 打开修改信息页面
	 */
	private void openModifyActivity(String title, String content, String type, String hint, int requestCode){
		Intent intent = new Intent(this, ActivityCommonModify.class);
		intent.putExtra("modifyTitle", title);
		intent.putExtra("modifyContent", content);
		intent.putExtra("modifyType", type);
		intent.putExtra("modifyHint", hint);
		
		this.startActivityForResult(intent, requestCode);
	}
	
	@Override 
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode!=RESULT_OK||data==null){
			return;
		}
		String modifyText = data.getStringExtra("modifyContent");
		switch (requestCode) {
		case 103:
			mTvInvoiceName.setText(modifyText);
			break;
		case 161:
			mTvInvoicePhone.setText(modifyText);	
			break;
		case 159:
			mTvUnitName.setText(modifyText);
			break;
		case 160:
			mTvMailingAddr.setText(modifyText);
			break;
		case 106:
			SpaceSelect select = (SpaceSelect) data.getSerializableExtra("clickItem");
			// Stores the chosen space id for the create-order request and shows the space's name.
			mSpaceId = select.getSpaceId();
			mTvSelectCommunity.setText(select.getName());
			break;
		case 169:
			mTvUnitTax.setText(modifyText);
			break;
		case 170:
			onCommunityPicked(data);
			break;
		default:
			break;
		}
	}

	/**
	 * 保存选中的自提社区
	 */
	private void onCommunityPicked(Intent data) {
		Community info = (Community) data.getSerializableExtra("clickItem");
		mCommunitySpaceId = info.getSpaceId();
		mTvCommunityName.setText(info.getName());
	}

	@Override
	public void onSuccess(LLPayParams params, String result) {
		showToast(getString(R.string.toast_pay_success));
		finishPurchase();
	}

	@Override
	public void onFailure(LLPayParams params, String result) {
		LLUtils.showShortToast(this, getString(R.string.toast_pay_fial));
	}
	
	@Override
	public void onPending(LLPayParams params, String result) {
		showToast(getString(R.string.toast_pay_confirming));
	}
	
	/**
	 * Has three exits. With an account, it returns to ActivityTenant and clears the activities
	 * above it. When opened with "fromCombo", it broadcasts a user-status change locally and
	 * brings ActivityMyCoupons to the top. Otherwise it returns RESULT_OK to the caller and
	 * finishes. The bottom-out transition applies in every case.
	 */
	final void finishPurchase() {
		if(!TextUtils.isEmpty(mAccount)){
			Intent loginComplete = new Intent(this, ActivityTenant.class);
			loginComplete.putExtra("fromCombo", true);
			loginComplete.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(loginComplete);
		}else if(this.getIntent().getBooleanExtra("fromCombo", false)){
			Intent intent = new Intent("com.braratra.creater.smartoffice.tenant.USER_STATUS_CHANGE_ACTION");
			intent.putExtra("fromCombo",true);
			LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
			Intent loginComplete = new Intent(this, ActivityMyCoupons.class);
			loginComplete.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(loginComplete);
		}else{
			this.setResult(RESULT_OK, new Intent());
			this.finish();
		}
		overridePendingTransition(R.anim.anim_still, R.anim.bottom_out);
	}
	
	/**
	 * Holds the activity through a SoftReference, so pending messages do not keep it strongly
	 * reachable. handleMessage may get null once the activity has been collected.
	 */
	static class ComboHandler extends Handler {

		private SoftReference<ActivityPurchaseCombo> mActivity;

		public ComboHandler(ActivityPurchaseCombo activity) {
			mActivity = new SoftReference<ActivityPurchaseCombo>(activity);
		}

		@Override
		public void handleMessage(Message msg) 
		{
			super.handleMessage(msg);
			ActivityPurchaseCombo activity = mActivity.get();
		}

	}
}
