/*
 * Receives WeChat payment results through the OpenSDK and sends each one back to the app screen
 * that the result is tagged for. onCreate inflates the result layout and gives the starting intent
 * to an IWXAPI, which calls back onReq or onResp. onNewIntent repeats this for intents delivered
 * to an instance that already exists. onResp picks the target screen from the response's extData
 * tag and passes it the prepay id and the error code as extras; an unknown tag just closes this
 * screen. A second path, the base class's request callbacks with id 1035, closes the screen on a
 * non-zero error code.
 */
package com.braratra.creater.smartoffice.tenant.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityCafePaying;
import com.braratra.creater.smartoffice.tenant.activity.activities.ActivityToApply;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityProductSetDetail;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityProductSetList;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityPurchaseCombo;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityRechargeBalance;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityRentPaying;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityApptWork;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityOrderDetail;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityReApptMeeting;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityVenueBooking;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;

public class WXPayEntryActivity extends LLActivityBase implements IWXAPIEventHandler {

    /**
     * Created in onCreate; onNewIntent calls it directly, so initWxApi must have run before any
     * later intent arrives.
     */
    private IWXAPI wxApi;
    /**
     * Bound by initViews to the result label in the pay_result layout.
     */
    private TextView resultText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initViews because findViewById only finds views once it is
        // inflated, and views are bound before handleIntent dispatches any callback.
        setContentView(R.layout.pay_result);
        initViews();
        initWxApi();
    }


    private void initWxApi() {
        // Created with a null app id; handleIntent then parses the intent that started this
        // activity and routes it to this class's onReq or onResp.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.handleIntent(getIntent(), this);
    }

    private void initViews() {
        resultText = (TextView) findViewById(R.id.tv_wechat_payment_result);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent() calls see this delivery and not the
        // one from creation.
        setIntent(intent);
        // A reused instance does not run onCreate again, so the new intent must be dispatched
        // here.
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests are only logged; they never navigate or finish.
        Logger.verbose("WXPayEntryActivity", req.toString());
    }

    @Override
    public void onResp(BaseResp resp) {
        // Logged for every response type, before the type filter below.
        Log.d("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);

        // 5: pay response
        if (resp.getType() == 5) {
            // The tag is matched exactly against fixed strings; a null value, or the empty string
            // returned when the reflective read fails, matches none and reaches the final
            // finish().
            String extData = getExtData(resp);

            if ("fromCampus".equals(extData)) {
                Intent intent = new Intent(WXPayEntryActivity.this, ActivityCafePaying.class);
                // With CLEAR_TOP, if the target screen is already in the task, the activities
                // above it (this one included) are removed and it receives this intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The target reads these two extras; the error code is passed on unchanged, so
                // each target screen decides what counts as success.
                intent.putExtra("prepayId", getPrepayId(resp));
                intent.putExtra("wechatPaymentErrorCode", resp.errCode);
                startActivity(intent);
            } else if ("fromCampusProduct".equals(extData)) {
                Intent intent = new Intent(WXPayEntryActivity.this, ActivityProductSetList.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("prepayId", getPrepayId(resp));
                intent.putExtra("wechatPaymentErrorCode", resp.errCode);
                startActivity(intent);
            } else if ("fromCampusProductDetail".equals(extData)) {
                Intent intent = new Intent(WXPayEntryActivity.this, ActivityProductSetDetail.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("prepayId", getPrepayId(resp));
                intent.putExtra("wechatPaymentErrorCode", resp.errCode);
                startActivity(intent);
            } else if ("fromRentPaying".equals(extData)) {
                Intent intent = new Intent(WXPayEntryActivity.this, ActivityRentPaying.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("prepayId", getPrepayId(resp));
                intent.putExtra("wechatPaymentErrorCode", resp.errCode);
                startActivity(intent);
            } else if ("fromRechargeBalance".equals(extData)) {
                Intent intent = new Intent(WXPayEntryActivity.this, ActivityRechargeBalance.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("prepayId", getPrepayId(resp));
                intent.putExtra("wechatPaymentErrorCode", resp.errCode);
                startActivity(intent);
            } else if ("fromOrderDetail".equals(extData)) {
                Intent intent = new Intent(WXPayEntryActivity.this, ActivityOrderDetail.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("prepayId", getPrepayId(resp));
                intent.putExtra("wechatPaymentErrorCode", resp.errCode);
                startActivity(intent);
            } else if ("fromApptWork".equals(extData)) {
                Intent intent = new Intent(WXPayEntryActivity.this, ActivityApptWork.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Here and in the fromCombo branch, the prepayId extra holds resp.errStr rather
                // than the reflected prepayId field.
                intent.putExtra("prepayId", resp.errStr);
                intent.putExtra("wechatPaymentErrorCode", resp.errCode);
                startActivity(intent);
            } else if ("fromApptVenue".equals(extData)) {
                Intent intent = new Intent(WXPayEntryActivity.this, ActivityVenueBooking.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("prepayId", getPrepayId(resp));
                intent.putExtra("wechatPaymentErrorCode", resp.errCode);
                startActivity(intent);
            } else if ("fromReApptMeeting".equals(extData)) {
                Intent intent = new Intent(WXPayEntryActivity.this, ActivityReApptMeeting.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("prepayId", getPrepayId(resp));
                intent.putExtra("wechatPaymentErrorCode", resp.errCode);
                startActivity(intent);
            } else if ("fromEventAppt".equals(extData)) {
                Intent intent = new Intent(WXPayEntryActivity.this, ActivityToApply.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("prepayId", getPrepayId(resp));
                intent.putExtra("wechatPaymentErrorCode", resp.errCode);
                startActivity(intent);
            } else if ("fromCombo".equals(extData)) {
                Intent intent = new Intent(WXPayEntryActivity.this, ActivityPurchaseCombo.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("prepayId", resp.errStr);
                intent.putExtra("wechatPaymentErrorCode", resp.errCode);
                startActivity(intent);
            }else {
                // An unrecognised tag closes this screen without forwarding the result anywhere.
                finish();
            }
        }
    }

    @Override
    protected boolean isSwipeEnabled() {
        // Returns false, so the base class's swipe handling is turned off for this screen.
        return false;
    }

    /**
     * Reads the public "prepayId" field of the response by reflection; empty if unavailable.
     */
    private String getPrepayId(BaseResp resp) {
        try {
            Class<?> c = resp.getClass();
            // getField only finds public fields, including inherited ones, on the runtime class,
            // so this works for whichever BaseResp subclass arrives; a class without the field
            // throws NoSuchFieldException and the method falls through to the empty string.
            Field f = c.getField("prepayId");
            f.setAccessible(true);
            return (String) f.get(resp);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // For example, a response class with no prepayId field yields "", and the target screen
        // receives an empty id.
        return "";
    }

    /**
     * Reads the public "extData" field of the response by reflection; empty if unavailable.
     */
    private String getExtData(BaseResp resp) {
        try {
            Class<?> c = resp.getClass();
            // Same lookup as getPrepayId; a missing field yields "", which sends onResp to its
            // final finish().
            Field f = c.getField("extData");
            f.setAccessible(true);
            return (String) f.get(resp);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String result) {
        super.onRequestSuccess(request, result);

        // Only request id 1035 is handled; every other id gets just the base class behaviour.
        switch (request.getRequestId()) {
            case 1035:
                handlePayResponse(request);
                break;
            default:
                break;
        }
    }

    private void handlePayResponse(ApiRequest request) {
        // The request must carry a BaseResp as its data; any other object makes this cast throw.
        BaseResp resp = (BaseResp) request.getData();

        // Only an error code of exactly 0 counts as success; every other value, negative ones
        // included, closes the screen.
        if (resp.errCode == 0) {
            onPayHandled();
        } else {
            finish();
        }
    }

    @Override
    protected void onRequestError(ApiRequest request, String error, String code, String errDialog) {
        super.onRequestError(request, error, code, errDialog);
        switch (request.getRequestId()) {
            case 1035:
                // The error path uses the same handler, so the outcome depends on the response's
                // error code and not on the request having failed.
                handlePayResponse(request);
                break;
            default:
                break;
        }
    }

    /**
     * Has no body, so a zero error code leaves this activity open with no further action.
     */
    private void onPayHandled() {

    }
}
