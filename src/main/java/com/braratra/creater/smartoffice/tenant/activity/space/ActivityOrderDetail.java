/*
 * Shows a meeting-room booking taken from the launching intent, fetches agreements and fees, then
 * creates the order and drives its payment. Each server call goes through sendRequest with a
 * numeric id, and onRequestSuccess and onRequestError dispatch on that id. Each flow is therefore
 * a chain of request and handler: fee lookup, order creation, balance query, pay dialog, then
 * balance, Alipay or WeChat payment. Intermediate values live in view tags: the pay fee on
 * mBtnPay, the space group id on mTvSpaceName, the charge order id on mTvSpaceAddr, the balance
 * list on mTvPayFee and the open DialogPayFee on mFlMeetingGoodsWrapper.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterSendMeetingTime;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.CreateOrderResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.CreaterOrderResult;
import com.braratra.creater.smartoffice.tenant.data.vo.LLDataResponseBase;
import com.braratra.creater.smartoffice.tenant.data.vo.LLPayParams;
import com.braratra.creater.smartoffice.tenant.data.vo.LLRechargeResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptFee;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptFeeResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptRooms;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingProducts;
import com.braratra.creater.smartoffice.tenant.data.vo.SpaceAgreement;
import com.braratra.creater.smartoffice.tenant.data.vo.SpaceAgreementResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.Spaces;
import com.braratra.creater.smartoffice.tenant.data.vo.UserInvoice;
import com.braratra.creater.smartoffice.tenant.data.vo.UserInvoiceResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.UserSpaceBalance;
import com.braratra.creater.smartoffice.tenant.data.vo.UserSpaceBalanceResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.io.PayAsyncTask;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.widget.LLSwitchButton;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * The activity is its own listener for the pay dialog, the agreement list, the success dialog, the
 * Alipay task and the invoice switch, so all callbacks land on this instance and share its fields
 * and tags.
 */
public class ActivityOrderDetail extends LLActivityBase implements DialogPayFee.PayFeeListener,
        AdapterSendMeetingTime.OnAgreementSelectedListener,
        DialogConfirmInfomation.ConfirmInfomationListener, PayAsyncTask.PayCallback,LLSwitchButton.OnCheckListener{
    @Bind(R.id.tv_room_num)
    TextView mTvRoomNum;
    @Bind(R.id.tv_space_addr)
    TextView mTvSpaceAddr;
    @Bind(R.id.tv_space_name)
    TextView mTvSpaceName;
    @Bind(R.id.tv_space_use_num)
    TextView mTvSpaceUseNum;
    @Bind(R.id.tv_space_price)
    TextView mTvSpacePrice;
    @Bind(R.id.tv_begin_time)
    TextView mTvBeginTime;
    @Bind(R.id.tv_meeting_time)
    TextView mTvMeetingTime;
    @Bind(R.id.tv_meeting_price)
    TextView mTvMeetingPrice;
    @Bind(R.id.tv_meeting_goods)
    TextView mTvMeetingGoods;
    @Bind(R.id.ll_meeting_goods_wrapper)
    LinearLayout mLLMeetingGoodsWrapper;
    @Bind(R.id.line_goods_top)
    View mLineGoodsTop;
    @Bind(R.id.line_goods_bottom)
    View mLineGoodsBottom;
    @Bind(R.id.ll_send_time_wrapper)
    LinearLayout mLLSendTimeWrapper;
    @Bind(R.id.line_send_time_top)
    View mLineSendTimeTop;
    @Bind(R.id.line_send_time_bottom)
    View mLineSendTimeBottom;
    @Bind(R.id.lv_send_meeting_time)
    ListView mListView;
    @Bind(R.id.tv_total)
    TextView mTvTotal;
    @Bind(R.id.fl_meeting_goods_wrapper)
    FrameLayout mFlMeetingGoodsWrapper;
    @Bind(R.id.tv_meeting_goods_price)
    TextView mTvMeetingGoodsPrice;
    @Bind(R.id.rl_deduction_wrapper)
    RelativeLayout mRlDeductionWrapper;
    @Bind(R.id.tv_deduction_fee)
    TextView mTvDeductionFee;
    @Bind(R.id.tv_deduction_price)
    TextView mTvDeductionPrice;
    @Bind(R.id.tv_pay_fee)
    TextView mTvPayFee;
    /**
     * Besides holding the button, its tag carries the pay fee string from the latest fee response;
     * a null tag means no fee has arrived yet.
     */
    @Bind(R.id.btn_pay)
    Button mBtnPay;
    /**
     * Set only by onAgreementSelected. It stays null when the user never picks an agreement, and
     * then the fee request and submitOrder omit mtAgreementId.
     */
    private String agreementId;
    /**
     * Meeting length in minutes, read from the intent with default 0. It is used for the shown
     * meeting price and sent as apptTime.
     */
    private int meetingPeriodMinute;
    private String meetingRoomId;
    /**
     * JSON list of productId/num maps built in g, or empty when no products were chosen. It is
     * sent as productjson by the fee and order requests.
     */
    private String productJson;
    /**
     * Created in onCreate; each WeChat pay response registers its app id on it before the request
     * is sent.
     */
    IWXAPI wxApi;
    @Bind(R.id.btn_switch) LLSwitchButton mBtnSwitch;
    @Bind(R.id.fl_invoice_info) FrameLayout mFlInvoiceInfo;
    @Bind(R.id.tv_invoice_info) TextView mTvInvoiceInfo;
    /**
     * Latest invoice from the server. It stays null until queryInvoice succeeds, and while the
     * switch is on, submitOrder refuses to proceed if it is null or has an empty user id.
     */
    private UserInvoice invoice;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, null);
        // The layout is set before e runs, because e and g write to the layout's views, which must
        // exist first.
        setContentView(R.layout.activity_order_detail);
        e();

    }
    /**
     * Sets up the title bar and the invoice switch, then fills the page through g.
     */
    private void e(){
        setTitleText(getString(R.string.txt_order_detail));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));

        // The switch starts off, so no invoice is fetched until the user turns it on.
        mBtnSwitch.setChecked(false);
        mBtnSwitch.setOnCheckListener(this);

        g();
    }

    /**
     * Reads the space, room and product extras, fills the static fields and builds productJson. It
     * then fires the agreement request (1027) and the first fee request (1028); their handlers
     * touch different views, so either may finish first.
     */
    private void g(){
        Intent intent = getIntent();
        // All three extras are cast without checks. spaceObj and meetingApptRoom are dereferenced
        // below, so the launching screen must supply them, while meetingProducts may be null.
        Spaces spaceObj = (Spaces) intent.getSerializableExtra("spaceObj");
        MeetingApptRooms meetingApptRoom = (MeetingApptRooms) intent.getSerializableExtra("apptRooms");
        ArrayList<MeetingProducts> meetingProducts = (ArrayList<MeetingProducts>) intent.getSerializableExtra("meetingProducts");

        mTvSpaceName.setText(spaceObj.getSpaceGroupName());
        mTvSpaceAddr.setText(spaceObj.getAddress());

        mTvRoomNum.setText(meetingApptRoom.getMeetingNo());
        mTvSpaceUseNum.setText(getString(R.string.txt_space_use_num,meetingApptRoom.getLimitNum()));

        double unitPrice = meetingApptRoom.getPrice();
        String unitPriceStr = LLUtils.formatTwoDecimals(unitPrice);
        mTvSpacePrice.setText(getString(R.string.txt_price,unitPriceStr));

        mTvBeginTime.setText(getIntent().getStringExtra("meetingTime"));
        mTvMeetingTime.setText(getIntent().getStringExtra("meetingPeriod"));

        meetingPeriodMinute = getIntent().getIntExtra("meetingPeriodMinute",0);
        // The unit price is per hour. For example, a price of 120 with 90 minutes gives 120 × 90 /
        // 60.0 = 180 before formatting; dividing by 60.0 keeps any fraction.
        mTvMeetingPrice.setText("￥" + LLUtils.formatTwoDecimals(unitPrice * meetingPeriodMinute /60.0));

        //如果没有选择货品，则隐藏掉此条目
        if (meetingProducts == null || meetingProducts.isEmpty()){
            mTvMeetingGoods.setVisibility(View.GONE);
            mLineGoodsTop.setVisibility(View.GONE);
            mLineGoodsBottom.setVisibility(View.GONE);
            mLLMeetingGoodsWrapper.setVisibility(View.GONE);
            // An empty productJson is still sent as the productjson parameter by the fee and order
            // requests.
            productJson = "";
        }else{
            LayoutInflater inflater = LayoutInflater.from(this);
            List<Map<String,String>> list = new ArrayList<>();
            // Each product adds one map for the JSON and one inflated row to the goods list, so
            // the list and the rows stay in the same order.
            for (MeetingProducts product : meetingProducts){
                Map<String,String> map = new HashMap<>();
                map.put("productId",product.getProductId());
                // The count is turned into a string, because the map holds only strings.
                map.put("num",product.getProductNum() + "");
                list.add(map);

                // With no parent given, the row is attached only by the addView call below.
                View itemView = inflater.inflate(R.layout.item_meeting_goods_layout,null);
                TextView tvName = (TextView) itemView.findViewById(R.id.tv_goods_name);
                TextView tvPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
                tvName.setText(product.getName());
                // The row shows unit price and quantity side by side; no line total is computed
                // here.
                tvPrice.setText("￥" + product.getPrice() + "x" + product.getProductNum());
                mLLMeetingGoodsWrapper.addView(itemView);
            }
            Gson gson = new Gson();
            // The type from OrderDetailTypeToken tells Gson the element types; the output looks
            // like [{"productId":"p1","num":"2"}].
            productJson = gson.toJson(list,new OrderDetailTypeToken(this).getType());
        }


        meetingRoomId = meetingApptRoom.getMeetingRoomId();

        String spaceGoupId = spaceObj.getSpaceGroupId();
        // The group id is kept on the name view's tag, so queryBalances can read it later.
        mTvSpaceName.setTag(spaceGoupId);

        List<BasicNameValuePair> paramList = new ArrayList<>();
        paramList.add(new BasicNameValuePair("spaceGroupId", spaceGoupId));
        sendRequest(1027,
                "https://api.example:8443/consumer/user/selectUserSpaceAgreement/v1",paramList);

        // The first fee request carries no agreement; onAgreementSelected repeats it with the
        // chosen id.
        requestMeetingApptFee(null);

    }

    /**
     * The parameter, not the agreementId field, decides whether mtAgreementId is sent, so the fee
     * can be requested before any agreement is stored.
     */
    private void requestMeetingApptFee(String agreementId){
        List<BasicNameValuePair> paramsList = new ArrayList<>();
        paramsList.add(new BasicNameValuePair("startTime",getIntent().getStringExtra("meetingTimeMill")));
        paramsList.add(new BasicNameValuePair("apptTime",meetingPeriodMinute + ""));
        paramsList.add(new BasicNameValuePair("meetingRoomId",meetingRoomId));
        paramsList.add(new BasicNameValuePair("productjson",productJson));

        if (!TextUtils.isEmpty(agreementId)){
            paramsList.add(new BasicNameValuePair("mtAgreementId", agreementId));
        }

        sendRequest(1028,
                "https://api.example:8443/consumer/meetingAppt/selectMeetingApptFee",paramsList);
    }

    @OnClick({R.id.btn_pay,R.id.fl_invoice_info})
    void onClicked(View v){
        switch (v.getId()){
            case R.id.fl_invoice_info:
                // The current invoice, possibly null, goes to the invoice screen. Request code 168
                // is matched in onActivityResult.
                Intent intent = new Intent(this,ActivityInvoiceInfo.class);
                intent.putExtra("commonObj",invoice);
                startActivityForResult(intent,168);
                break;
            case R.id.btn_pay:
                // showFeeDetails stored this fee string as the tag. While it is null, no fee has
                // arrived and a tap does nothing.
                String payFee = (String) mBtnPay.getTag();
                String invoice = (String) v.getTag(R.id.item_tag);
                if (payFee != null){
                    // A positive fee such as "12.50" creates a paid order through submitOrder; "0"
                    // or a negative value books directly through requestCreateMeetingApptOnline.
                    if (Float.valueOf(payFee) > 0){
                        submitOrder();
                    }else{
                        requestCreateMeetingApptOnline();
                    }
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the invoice screen refetches the invoice, so a cancelled
        // edit keeps the old invoice object.
        if (168 == requestCode){
            if (RESULT_OK == resultCode){
                queryInvoice();
            }
        }
    }

    private void submitOrder(){
        // With the invoice switch on, an order needs an invoice that has a user id; otherwise a
        // toast is shown and no request is sent.
        if (mBtnSwitch.isChecked() && (invoice == null || TextUtils.isEmpty(invoice.getUserId()))){
            showToast(getString(R.string.toast_invoice_not_enough));
            return;
        }

        showLoadingDialog();

        List<BasicNameValuePair> paramsList = new ArrayList<>();
        paramsList.add(new BasicNameValuePair("startTime",getIntent().getStringExtra("meetingTimeMill")));
        paramsList.add(new BasicNameValuePair("apptTime",meetingPeriodMinute + ""));
        paramsList.add(new BasicNameValuePair("meetingRoomId",meetingRoomId));
        paramsList.add(new BasicNameValuePair("productjson",productJson));
        if (!TextUtils.isEmpty(agreementId)){
            paramsList.add(new BasicNameValuePair("mtAgreementId", agreementId));
        }
        // needInvoice is "1" or "0" according to the switch. showFeeDetails forces the switch off
        // when the fee is not positive.
        paramsList.add(new BasicNameValuePair("needInvoice", mBtnSwitch.isChecked() ? "1" : "0"));

        sendRequest(1029,
                "https://api.example:8443/consumer/meetingAppt/createMeetingApptOnline/v1",paramsList);
    }

    /**
     * Used when the fee is not positive. It sends only start time, length, room and agreement,
     * with no products or invoice flag.
     */
    private void requestCreateMeetingApptOnline(){
        showLoadingDialog();

        List<BasicNameValuePair> paramsList = new ArrayList<>();
        paramsList.add(new BasicNameValuePair("startTime",getIntent().getStringExtra("meetingTimeMill")));
        paramsList.add(new BasicNameValuePair("apptTime",meetingPeriodMinute + ""));
        paramsList.add(new BasicNameValuePair("meetingRoomId",meetingRoomId));
        paramsList.add(new BasicNameValuePair("mtAgreementId", agreementId));
        sendRequest(1030,
                "https://api.example:8443/consumer/meetingTime/createMeetingApptOnline",paramsList);
    }

    /**
     * Dispatches each success by the request id given to sendRequest; ids without a case are
     * ignored.
     */
    @Override
    protected void onRequestSuccess(ApiRequest request, String response) {
        super.onRequestSuccess(request, response);

        int requestId = request.getRequestId();
        switch (requestId){
            case 1027:
                showAgreements(response);
                break;
            case 1028:
                showFeeDetails(response);
                break;
            case 1056:
                handleCancelResponse(response);
                break;
            case 1029:
                handleOrderCreated(response);
                break;
            case 1030:
                handleFreeOrderResponse(response);
                break;
            case 1031:
                showBalancePayDialog(response,request);
                break;
            case 1032:
                handleBalancePayResponse(response);
                break;
            case 1033:
                handleAlipayParams(response);
                break;
            case 1034:
                handleWechatParams(response);
                break;
            case 1166:
                handleInvoiceResponse(response);
                break;
            case 1015:
            case 1035:
                // The payment-result reports from reportPayResult (1015) and reportWechatResult
                // (1035) only show the server's message.
                showToast(new Gson().fromJson(response,LLDataResponseBase.class).getMessage());
                break;
            default:break;
        }
    }

    /**
     * The invoice frame becomes visible even when the result is null. The label is set only for a
     * non-null invoice: one string for head type PERSONAL, another for any other value.
     */
    private void handleInvoiceResponse(String response){
        dismissDialog();
        UserInvoiceResponse invoiceResponse = new Gson().fromJson(response,UserInvoiceResponse.class);

        invoice = invoiceResponse.getResult();
        mFlInvoiceInfo.setVisibility(View.VISIBLE);
        if (invoice != null) {
            mTvInvoiceInfo.setText(getString("PERSONAL".equals(invoice.getHeadType()) ?
                    R.string.txt_foreign : R.string.txt_unit));
        }
    }

    /**
     * The server's message is shown, and the success dialog opens whatever that message says.
     */
    private void handleBalancePayResponse(String reponse){
        dismissDialog();
        LLDataResponseBase dataResponseBase = new Gson().fromJson(reponse,LLDataResponseBase.class);
        showToast(dataResponseBase.getMessage());

        showBookingSuccess();
    }
    private void handleCancelResponse(String response){
        dismissDialog();
        LLDataResponseBase dataResponseBase = new Gson().fromJson(response,LLDataResponseBase.class);
        showToast(dataResponseBase.getMessage());
    }

    private void showBookingSuccess(){
        DialogConfirmInfomation dialogConfirmInfomation = new DialogConfirmInfomation(this,
                getString(R.string.txt_appt_success),
                Html.fromHtml(getString(R.string.txt_appt_success_msg,
                        mTvSpaceName.getText().toString(),
                        mTvRoomNum.getText().toString())),
                getString(R.string.txt_i_know),
                R.drawable.win,this);
        dialogConfirmInfomation.show();
    }
    /**
     * Stores the balance list on mTvPayFee's tag for onPayTypeSelected and reads the fee back from
     * mBtnPay's tag. It then opens DialogPayFee and keeps the dialog on mFlMeetingGoodsWrapper's
     * tag, so later payment steps can update or close it.
     */
    private void showBalancePayDialog(String response,ApiRequest request){
        dismissDialog();
        UserSpaceBalanceResponse userSpaceBalanceResponse = new Gson().fromJson(response,
                UserSpaceBalanceResponse.class);
        ArrayList<UserSpaceBalance> balances = userSpaceBalanceResponse.getResult();
        mTvPayFee.setTag(balances);
        Double fee = Double.valueOf((String) mBtnPay.getTag());

        // The String passed here is the value queryBalances attached to this request, taken from
        // the created order.
        DialogPayFee dialogPayFee = new DialogPayFee(this,fee,(String) request.getData(),
                balances,this);
        dialogPayFee.show();
        mFlMeetingGoodsWrapper.setTag(dialogPayFee);
    }

    private void handleFreeOrderResponse(String response){
        dismissDialog();
        LLDataResponseBase dataResponseBase = new Gson().fromJson(response,LLDataResponseBase.class);
        showToast(dataResponseBase.getMessage());

        showBookingSuccess();
    }

    /**
     * The charge order id goes onto mTvSpaceAddr's tag, where the later pay, cancel and
     * choose-balance steps read it. The order's timeout value then travels with the balance query.
     */
    private void handleOrderCreated(String response){
        dismissDialog();
        CreateOrderResponse orderResponse =
                new Gson().fromJson(response,CreateOrderResponse.class);
        CreaterOrderResult orderResult = orderResponse.getResult();

        mTvSpaceAddr.setTag(orderResult.getChargeOrderId());

        queryBalances(orderResult.getTimeout());
    }

    /**
     * The parameter is not sent to the server; it rides on the ApiRequest with id 1031 so that
     * showBalancePayDialog can hand it to DialogPayFee. The space group id comes from the tag set
     * in g.
     */
    private void queryBalances(String response){
        showLoadingDialog();
        List<BasicNameValuePair> paramList = new ArrayList<>();
        paramList.add(new BasicNameValuePair("spaceGroupId", (String) mTvSpaceName.getTag()));

        ApiRequest apiRequest = new ApiRequest(1031,
                response);

        sendRequest(apiRequest,"https://api.example:8443/consumer/user/selectUserSpaceBalance/v1",
                paramList);
    }

    /**
     * Fills the fee block with meeting fee, product fee, free-time deduction and amount to pay. It
     * also enables or disables invoicing according to whether any payment is due.
     */
    private void showFeeDetails(String response){
        MeetingApptFeeResponse result =
                new Gson().fromJson(response,MeetingApptFeeResponse.class);
        MeetingApptFee fee = result.getResult();

        mTvTotal.setText("￥" + fee.getMeetingFee());

        String productFee = fee.getProductFee();
        // productFee is parsed as a number to decide whether the goods row shows; it is displayed
        // as the raw string.
        Double productFeeD = Double.valueOf(productFee);

        if (productFeeD > 0){
            mFlMeetingGoodsWrapper.setVisibility(View.VISIBLE);
            mTvMeetingGoodsPrice.setText("￥" + productFee);
        }else{
            mFlMeetingGoodsWrapper.setVisibility(View.GONE);
        }

        double unitPrice = fee.getMeetingPrice();
        String unitPriceStr = LLUtils.formatTwoDecimals(unitPrice);

        // Free time arrives in minutes, and dividing by 60.0 gives hours: 30 minutes gives 0.5,
        // where integer division would give 0.
        String meetingFreeTime = LLUtils.formatTwoDecimals(fee.getMeetingFreeTime()/60.0);
        int freeTime =  fee.getMeetingFreeTime();
        if (freeTime > 0){
            mRlDeductionWrapper.setVisibility(View.VISIBLE);
            mTvDeductionPrice.setText(getString(R.string.txt_hour_format,"￥" + unitPriceStr +
                    "x" + meetingFreeTime));
            // The deduction is unit price times free hours. A price of 120 with 30 free minutes
            // gives 120 × 30 / 60.0 = 60, shown as a negative amount.
            mTvDeductionFee.setText("-￥" + LLUtils.formatTwoDecimals(unitPrice * freeTime /60.0));
        }else{
            mRlDeductionWrapper.setVisibility(View.GONE);
        }

        String payFee = fee.getPayFee();
        mTvPayFee.setText("￥" + payFee);
        // The pay fee string becomes the tag that onClicked, showBalancePayDialog and
        // onPayTypeSelected read.
        mBtnPay.setTag(payFee);

        if (Double.valueOf(payFee) > 0){
            mBtnSwitch.setEnabled(true);
        }else{
            // With nothing to pay, invoicing is switched off, locked and its frame hidden. A later
            // positive fee, for example after picking another agreement, re-enables the switch but
            // leaves it off.
            mBtnSwitch.setChecked(false);
            mBtnSwitch.setEnabled(false);
            mFlInvoiceInfo.setVisibility(View.GONE);
        }
    }

    /**
     * With no agreements, the section wrapper and its divider lines are hidden. Otherwise the list
     * gets an adapter with this activity as its selection listener, and its height is set from its
     * children.
     */
    private void showAgreements(String response){
        SpaceAgreementResponse suggestMeetingTimeResponse = new Gson().fromJson(response,
                SpaceAgreementResponse.class);
        ArrayList<SpaceAgreement> result = suggestMeetingTimeResponse.getResult();
        if (result == null || result.isEmpty()){
            mLineSendTimeTop.setVisibility(View.GONE);
            mLineSendTimeBottom.setVisibility(View.GONE);
            mLLSendTimeWrapper.setVisibility(View.GONE);
        }else{
            mListView.setAdapter(new AdapterSendMeetingTime(this,result,this));
            LLUtils.setListViewHeightByChildren(mListView);
        }
    }

    /**
     * Only requests that showed a loading dialog have a case that dismisses it; the agreement
     * (1027), fee (1028) and report lookups show none. Every error, whatever its id, ends with a
     * toast of the message.
     */
    @Override
    protected void onRequestError(ApiRequest request, String response, String message, String errorCode) {
        super.onRequestError(request, response, message, errorCode);

        switch (request.getRequestId()){
            case 1056:
                dismissDialog();
                break;
            case 1166:
                dismissDialog();
                break;
            case 1029:
                dismissDialog();
                break;
            case 1030:
                dismissDialog();
                break;
            case 1031:
                dismissDialog();
                break;
            case 1032:
                dismissDialog();
                break;
            case 1033:
                dismissDialog();
                break;
            case 1034:
                dismissDialog();
                break;
        }

        showToast(message);
    }
    /**
     * A timeout value of CANCELLED is treated as expired: the pay dialog closes and a tip is
     * shown. Otherwise the dialog shows progress and a PayAsyncTask runs with the order info, with
     * this activity as its PayCallback.
     */
    private void handleAlipayParams(String response){
        dismissDialog();
        LLRechargeResponse alipayParams = new Gson().fromJson(response,LLRechargeResponse.class);
        LLPayParams openParams = alipayParams.getResult();
        if (openParams != null) {
            if ("CANCELLED".equals(openParams.getTimeout())){
                dismissPayDialog();
                showToast(getString(R.string.txt_order_expired_tips));
            }else{
                notifyPayProcessing();
                String orderInfo = openParams.getOrderInfo();
                PayAsyncTask payAsyncTask = new PayAsyncTask(this, openParams, this);

                payAsyncTask.execute(orderInfo);
            }
        } else {
            // Missing params leave the pay dialog open and only show an error toast.
            showToast(getString(R.string.txt_pay_params_error));
        }

    }

    /**
     * 拿到了微信支付的参数
     *
     * @param response
     */
    private void handleWechatParams(String response) {
        // Uses the same CANCELLED check as the Alipay path. Otherwise the fields are copied into a
        // PayReq and sent through the WeChat API; the outcome is read later in onNewIntent from a
        // wechatPaymentErrorCode extra.
        dismissDialog();
        LLRechargeResponse wechatParam = new Gson().fromJson(response, LLRechargeResponse.class);
        final LLPayParams paramsBean = wechatParam.getResult();
        if (paramsBean == null) {
            showToast(getString(R.string.txt_pay_params_error));
            return;
        }

        if ("CANCELLED".equals(paramsBean.getTimeout())){
            dismissPayDialog();
            showToast(getString(R.string.txt_order_expired_tips));
        }else{
            notifyPayProcessing();
            PayReq req = new PayReq();
            req.appId = paramsBean.getAppid();
            req.partnerId = paramsBean.getPartnerid();
            req.prepayId = paramsBean.getPrepayid();
            req.packageValue = paramsBean.getPackageName();
            req.nonceStr = paramsBean.getNoncestr();
            req.timeStamp = paramsBean.getTimestamp();
            // extData tags the request with a fixed marker that travels with the payment request.
            req.extData = "fromOrderDetail";

            req.sign = paramsBean.getSign();

            // The app is registered with the app id from this response before each send.
            wxApi.registerApp(paramsBean.getAppid());
            wxApi.sendReq(req);
        }
    }
    /**
     * The pay dialog lives on mFlMeetingGoodsWrapper's tag. Until showBalancePayDialog runs it is
     * null, and this helper and the two below do nothing.
     */
    private void dismissPayDialog(){
        DialogPayFee dialogPayFee = (DialogPayFee) mFlMeetingGoodsWrapper.getTag();
        if (dialogPayFee != null){
            dialogPayFee.dismiss();
        }
    }
    private void notifyPayProcessing(){
        DialogPayFee dialogPayFee = (DialogPayFee) mFlMeetingGoodsWrapper.getTag();
        if (dialogPayFee != null){
            dialogPayFee.showPayProgress();
        }
    }

    private void notifyPayFinished(){
        DialogPayFee dialogPayFee = (DialogPayFee) mFlMeetingGoodsWrapper.getTag();
        if (dialogPayFee != null){
            dialogPayFee.hidePayProgress();
        }
    }
    /**
     * Receives the WeChat result. A missing error code defaults to -1 and counts as failure. Only
     * 0 shows success and the booking dialog, but every result is reported to the server.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null){
            notifyPayFinished();
            String prepayId = intent.getStringExtra("prepayId");
            int errCode = intent.getIntExtra("wechatPaymentErrorCode",
                    -1);
            if ( errCode == 0) {
                showToast(getString(R.string.toast_pay_success));
                dismissPayDialog();
                showBookingSuccess();
            }

            reportWechatResult(prepayId,errCode);
        }
    }

    private void reportWechatResult(String prepayId, int errCode) {
        List<BasicNameValuePair> paramsList = new ArrayList<>();
        paramsList.add(new BasicNameValuePair("prepayId", prepayId));
        // Error code 0 is reported as "9000" and any other, including the default -1, as "4000".
        // These are the same status strings reportPayResult uses for success and failure.
        paramsList.add(new BasicNameValuePair("errCode", (errCode == 0 ? "9000" : "4000")));
        paramsList.add(new BasicNameValuePair("thirdPayType", "MEETINGAPPT"));
        sendRequest(1035,
                "https://api.example:8443/consumer/wechat/appCallback",paramsList);
    }

    @Override
    public void onAgreementSelected(String id) {
        this.agreementId = id;
        requestMeetingApptFee(id);
    }

    @Override
    public void onPayTypeSelected(boolean balancePay) {
        ArrayList<UserSpaceBalance> balances = (ArrayList<UserSpaceBalance>) mTvPayFee.getTag();

        if (balancePay){
            showLoadingDialog();
            List<BasicNameValuePair> paramsList = new ArrayList<>();
            paramsList.add(new BasicNameValuePair("chargeOrderId", (String) mTvSpaceAddr.getTag()));
            paramsList.add(new BasicNameValuePair("agreementId", balances.get(0).getAgreementId()));

            sendRequest(1032,
                    "https://api.example:8443/consumer/balance/payMeetingApptOrder",paramsList);
        }else{
            Intent intent = new Intent(this, ActivityChooseBalance.class);
            intent.putExtra("balancesObj",balances);
            intent.putExtra("orderId", (String) mTvSpaceAddr.getTag());
            intent.putExtra("orderPayFee", (String) mBtnPay.getTag());
            startActivity(intent);
        }
    }

    @Override
    public void onAlipaySelected() {
        showLoadingDialog();
        List<BasicNameValuePair> paramsList = new ArrayList<>();
        paramsList.add(new BasicNameValuePair("chargeOrderId", (String) mTvSpaceAddr.getTag()));

        sendRequest(1033,
                "https://api.example:8443/consumer/alipay/meetingAppt/payparams",paramsList);
    }

    @Override
    public void onWechatSelected() {
        showLoadingDialog();
        List<BasicNameValuePair> paramsList = new ArrayList<>();
        paramsList.add(new BasicNameValuePair("chargeOrderId", (String) mTvSpaceAddr.getTag()));

        sendRequest(1034,
                "https://api.example:8443/consumer/wechat/meetingAppt/payparams",paramsList);
    }

    @Override
    public void onCancelOrder(DialogPayFee dialog) {
        // The dialog closes before the cancel request, so a failed cancel only shows a toast.
        dialog.dismiss();

        showLoadingDialog();
        List<BasicNameValuePair> paramsList = new ArrayList<>();
        paramsList.add(new BasicNameValuePair("chargeOrderId", (String) mTvSpaceAddr.getTag()));
        sendRequest(1056,
                "https://api.example:8443/consumer/meetingAppt/cancelNewMeetingAppt",paramsList);
    }

    @Override
    public void onSuccess(LLPayParams params, String response) {
        notifyPayFinished();
        showToast(getString(R.string.toast_pay_success));
        dismissPayDialog();

        showBookingSuccess();

        reportPayResult(params,"9000");
    }

    @Override
    public void onFailure(LLPayParams params, String response) {
        notifyPayFinished();
        LLUtils.showShortToast(this,getString(R.string.toast_pay_fial));

        reportPayResult(params, "4000");
    }

    @Override
    public void onPending(LLPayParams params, String response) {
        notifyPayFinished();
        showToast(getString(R.string.toast_pay_confirming));

        reportPayResult(params, "8000");
    }

    /**
     * Sends the order number from the pay params with the given status; the reply (1015) only
     * shows its message.
     */
    private void reportPayResult(LLPayParams params,String tradeStatus){
        List<BasicNameValuePair> paramsList = new ArrayList<>();
        paramsList.add(new BasicNameValuePair("orderNo", params.getOrderNo()));
        paramsList.add(new BasicNameValuePair("orderStatus", tradeStatus));
        paramsList.add(new BasicNameValuePair("thirdPayType", "MEETINGAPPT"));

        sendRequest(1015,
                "https://api.example:8443/consumer/alipay/appCallback",paramsList);
    }

    @Override
    public void onConfirm(DialogConfirmInfomation dialog) {
        dialog.dismiss();
        Intent intent = new Intent(this,ActivityTenant.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onCheck(LLSwitchButton button, boolean checked) {
        if (checked){
            if (invoice != null){
                mFlInvoiceInfo.setVisibility(View.VISIBLE);
            }else{
                queryInvoice();
            }
        }else{
            mFlInvoiceInfo.setVisibility(View.GONE);
        }
    }
    /**
     * Sends an empty parameter list; handleInvoiceResponse stores the result and shows the invoice
     * frame.
     */
    private void queryInvoice(){
        showLoadingDialog();
        sendRequest(1166,
                "https://api.example:8443/consumer/invoice/selectUserInvoice",
                new ArrayList());
    }
}
