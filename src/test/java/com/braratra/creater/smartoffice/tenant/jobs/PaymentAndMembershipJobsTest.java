/*
 * Drives the tenant app's payment, membership, purchase and member card screens under Robolectric,
 * logging in by phone number, working views and dialogs as a user would, and then checking both
 * what the screen shows and the records that Backend holds. Data moves between steps by reading
 * orders, agreements and users from Backend, by handing one activity's result to another with
 * receiveResult, and by waiting on toasts, dialogs and started intents. The answer given by
 * PayTask is static state shared across tests, so a test that sets it relies on unpaidAgain to
 * clear it afterwards. Private helpers open the order screen, the pay sheet, a package purchase,
 * list pickers and the Me tab, so the tests can reach these screens in the same way each time.
 */
package com.braratra.creater.smartoffice.tenant.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityChooseSource;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.activity.activities.ActivityQRCode;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityBeMember;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityCardNum;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityCommonModify;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityModifyGender;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityModifyIdNum;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityMyAccount;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityProductSet;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityProductSetDetail;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityProductSetList;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityProductSetNotVip;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityPurchaseCombo;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityRechargeBalance;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityRentPaying;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivitySelectMemberCard;
import com.braratra.creater.smartoffice.tenant.activity.me.LLActivityVipIntroductionWebView;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityChooseBalance;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityInvoiceInfo;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityMeetingDetail;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityOrderDetail;
import com.braratra.creater.smartoffice.tenant.activity.space.DialogPayFee;
import com.braratra.creater.smartoffice.tenant.activity.space.FragmentMeetingDetailFirst;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmYesOrNot;
import com.braratra.creater.smartoffice.tenant.base.PopupSharePanel;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptConditions;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptRooms;
import com.braratra.creater.smartoffice.tenant.data.vo.ShareContent;
import com.braratra.creater.smartoffice.tenant.data.vo.Spaces;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshListView;
import com.braratra.creater.smartoffice.tenant.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;

/** Jobs of payments, membership, purchases and cards (J31..J42). */
public class PaymentAndMembershipJobsTest extends JobTest {

    /**
     * Runs after every test, so a PayTask answer set by one test cannot leak into the next one.
     */
    @After
    public void unpaidAgain() {
        // Clearing the answer brings back the default, which the tests expect to end in the
        // pay-failed toast and an order that stays UNPAID.
        PayTask.setAnswerForTest(null);
    }

    /** J31: Alipay's unpaid answer is told to the user; a paid answer is confirmed to the server, which finds no payment; WeChat's return is reported the same way. */
    @Test
    public void payOrderByAlipayOrWechatAndConfirm() {
        // Logs in before the order screen is built, so the order and the backend lookups below
        // belong to this account.
        loginAs("13800000001");
        // The controller is kept, not just the activity, because the WeChat return further down
        // has to be delivered to this same activity instance through newIntent.
        ActivityController<ActivityOrderDetail> controller = orderDetail(1);
        ActivityOrderDetail order = controller.get();
        DialogPayFee pay = payDialog(order);
        // The order made by payDialog is taken from index 0 of the orders list, so the test relies
        // on the newest order coming first.
        String orderId = Backend.list("orders").get(0).get("chargeOrderId").getAsString();
        String notReceived = "The payment has not been received";

        click(pay.findViewById(R.id.tv_alipay));
        // With no answer set for PayTask, the Alipay attempt reports failure to the user before
        // the server check also reports that no payment arrived.
        waitForToast(order.getString(R.string.toast_pay_fial));
        waitForToast(notReceived);
        assertEquals("UNPAID", status(orderId));

        // Resets the recorded toasts, because waitForToast matches any toast shown since the last
        // reset, and the earlier "not received" toast would otherwise satisfy the next wait at
        // once.
        ShadowToast.reset();
        click(pay.findViewById(R.id.tv_wechat_pay));
        // The WeChat pay parameters are saved on the order by the server, so the test waits for
        // prepayid before it fakes the return from WeChat.
        waitFor("the WeChat pay parameters", () -> Backend.find("orders", "chargeOrderId", orderId).has("prepayid"));
        WXPayEntryActivity entry = open(WXPayEntryActivity.class);
        PayResp resp = new PayResp();
        // The value -2 only has to reach the order screen unchanged, which the assertion on
        // wechatPaymentErrorCode checks; it has no other meaning in this test.
        resp.errCode = -2;
        // prepayId carries the order id here, so the entry activity can link the WeChat answer
        // back to this order.
        resp.prepayId = orderId;
        resp.extData = "fromOrderDetail";
        entry.onResp(resp);
        Intent back = waitForStart(ActivityOrderDetail.class);
        // The default 0 makes the assertion fail when the extra is missing, because it then could
        // not equal -2.
        assertEquals(-2, back.getIntExtra("wechatPaymentErrorCode", 0));
        // Hands the return intent to the existing activity through onNewIntent, which is what
        // triggers the server check that leads to the second "not received" toast.
        controller.newIntent(back);
        waitForToast(notReceived);
        assertEquals("UNPAID", status(orderId));

        ShadowToast.reset();
        // With this answer set, the Alipay step shows the pay-success toast asserted below, but
        // the server still holds no payment, so the order stays UNPAID.
        PayTask.setAnswerForTest("resultStatus={9000};memo={};result={}");
        // The earlier attempts may leave the Alipay option not clickable for a while, so the test
        // waits rather than letting a click fall on a disabled view.
        waitFor("the Alipay option again", () -> pay.findViewById(R.id.tv_alipay).isClickable());
        click(pay.findViewById(R.id.tv_alipay));
        waitForToast(order.getString(R.string.toast_pay_success));
        waitForToast(notReceived);
        assertEquals("UNPAID", status(orderId));
        // After a success answer the pay sheet has to be closed, even though the server has not
        // recorded any payment.
        assertFalse(pay.isShowing());
    }

    /** J32: with several agreements the user picks a balance, which pays the order; a balance short of the fee can't be picked and is refused by the server. */
    @Test
    public void payMeetingOrderFromAgreementBalance() {
        // This account's only agreement has a balance of 50, which is below the order fee, as the
        // assertion further down confirms.
        loginAs("13800000004");
        ActivityOrderDetail low = orderDetail(1).get();
        DialogPayFee lowPay = payDialog(low);
        String lowOrder = Backend.list("orders").get(0).get("chargeOrderId").getAsString();
        // Paying from the balance directly is refused by the server, so the order stays UNPAID and
        // the balance stays at 50.
        click(lowPay.findViewById(R.id.tv_balance_pay));
        waitForToast("The balance is not enough");
        assertEquals("UNPAID", status(lowOrder));
        assertEquals(50, Backend.find("agreements", "agreementId", "2").get("balance").getAsInt());
        // The sheet asks for the chooser when the user has several agreements (one each in the seed).
        low.onPayTypeSelected(false);
        ActivityChooseBalance shortList = open(ActivityChooseBalance.class, waitForStart(ActivityChooseBalance.class));
        ListView shortRows = shortList.findViewById(R.id.lv_balances);
        View shortRow = shortRows.getAdapter().getView(0, null, shortRows);
        // A row whose balance does not cover the fee hides its selection mark, so the user cannot
        // pick it.
        assertEquals(View.GONE, shortRow.findViewById(R.id.iv_selected).getVisibility());
        // Confirming with no row chosen gives the null-balance toast and starts no payment.
        click(shortList.findViewById(R.id.btn_right));
        assertEquals(shortList.getString(R.string.toast_null_balance), lastToast());

        // Switches to the account whose agreement "1" holds 500, so the same flow can now succeed.
        loginAs("13800000001");
        ActivityOrderDetail order = orderDetail(1).get();
        payDialog(order);
        JsonObject made = Backend.list("orders").get(0);
        int fee = made.get("payAmt").getAsInt();
        // Passing false asks for the chooser screen, the same as in the short-balance case above.
        order.onPayTypeSelected(false);
        Intent choose = waitForStart(ActivityChooseBalance.class);
        // The chooser receives the server's chargeOrderId, so the balance it debits belongs to the
        // order just made.
        assertEquals(made.get("chargeOrderId").getAsString(), choose.getStringExtra("orderId"));
        ActivityChooseBalance chooser = open(ActivityChooseBalance.class, choose);
        ListView rows = chooser.findViewById(R.id.lv_balances);
        // Tapping the selection mark on the first row picks that agreement; the row comes from the
        // adapter's getView, so its own listener handles the tap.
        click(rows.getAdapter().getView(0, null, rows).findViewById(R.id.iv_selected));
        click(chooser.findViewById(R.id.btn_right));
        // A paid order sends the user back to the main tenant screen, which is why the test waits
        // for that start before it checks the toast.
        waitForStart(ActivityTenant.class);
        assertEquals("Paid from the balance", lastToast());
        assertEquals("PAYED", status(made.get("chargeOrderId").getAsString()));
        // The agreement loses exactly the order fee: with a fee of 100, the 500 balance would end
        // at 400.
        assertEquals(500 - fee, Backend.find("agreements", "agreementId", "1").get("balance").getAsInt());
    }

    /** J33: the admin sees the agreement balance and its transactions; a top-up by Alipay is unpaid and leaves the balance; WeChat is refused without a client. */
    @Test
    public void topUpBalanceAndSeeTransactions() {
        // The my-account row is shown only to this account; J37 checks that it is hidden for the
        // fan.
        View accountRow = meTab("13800000001").findViewById(R.id.rl_mine_my_account_wrapper);
        assertEquals(View.VISIBLE, accountRow.getVisibility());
        click(accountRow);
        ActivityMyAccount account = open(ActivityMyAccount.class, waitForStart(ActivityMyAccount.class));
        TextView balance = account.findViewById(R.id.tv_account_balance);
        // The balance of 500 from agreement "1" is shown with a currency sign and two decimals, as
        // ￥500.00.
        waitFor("the balance", () -> "￥500.00".equals(balance.getText().toString()));
        ListView trans = ((PullToRefreshListView) account.findViewById(R.id.ptr_my_account)).getRefreshableView();
        // Header and footer views are counted by the list's adapter, so they are subtracted to get
        // the two transaction rows.
        assertEquals(2, trans.getAdapter().getCount() - trans.getHeaderViewsCount() - trans.getFooterViewsCount());

        click(account.findViewById(R.id.tv_recharge));
        Intent rechargeIntent = waitForStart(ActivityRechargeBalance.class);
        // The recharge screen is handed the agreement whose balance it tops up, here "1".
        assertEquals("1", rechargeIntent.getStringExtra("agreementId"));
        ActivityRechargeBalance recharge = open(ActivityRechargeBalance.class, rechargeIntent);
        ((LLEditText) recharge.findViewById(R.id.et_recharge_amt)).setText("300");
        click(recharge.findViewById(R.id.cb_recharge_wechat));
        click(recharge.findViewById(R.id.btn_recharge));
        // No WeChat client is present under the test, so picking WeChat gives the not-supported
        // toast instead of a payment.
        assertEquals(recharge.getString(R.string.txt_not_support_wechat_pay_tips), lastToast());
        // The order count stays at 2, which shows that the refused WeChat top-up made no order on
        // the server.
        assertTrue(Backend.list("orders").size() == 2);

        click(recharge.findViewById(R.id.cb_recharge_alipay));
        click(recharge.findViewById(R.id.btn_recharge));
        waitForToast(recharge.getString(R.string.toast_pay_fial));
        // The deposit order is the newest, so it sits at index 0 of the orders list.
        JsonObject deposit = Backend.list("orders").get(0);
        assertEquals("balanceDeposit", deposit.get("kind").getAsString());
        assertEquals(300, deposit.get("payAmt").getAsInt());
        assertEquals("UNPAID", deposit.get("orderStatus").getAsString());
        // An unpaid deposit leaves the balance at 500; it would only grow once the server records
        // a payment.
        assertEquals(500, Backend.find("agreements", "agreementId", "1").get("balance").getAsInt());
    }

    /** J34: the occupancy schedule lists the rooms of the space for the chosen day and for the next day's tab. */
    @Test
    public void checkRoomOccupancySchedule() {
        loginAs("13800000001");
        Gson gson = new Gson();
        Intent intent = new Intent();
        // The backend records are JSON, so Gson turns them into the model types that the schedule
        // screen reads from its extras.
        intent.putExtra("spaceObj", gson.fromJson(Backend.find("spaces", "spaceId", "1"), Spaces.class));
        intent.putExtra("meetingTime", gson.fromJson(Backend.find("config", "key", "meetingProps"), MeetingApptConditions.class));
        // A meetingTimeMill of zero lets the screen choose its own starting day, which the checks
        // below compare with the current date.
        intent.putExtra("meetingTimeMill", 0L);
        ActivityMeetingDetail detail = open(ActivityMeetingDetail.class, intent);
        assertEquals("Bund Center", ((TextView) detail.findViewById(R.id.tv_office_name)).getText().toString());
        ViewPager pager = detail.findViewById(R.id.vp_meeting_detail);
        // The pager shows one page per day, fourteen in total.
        assertEquals(14, pager.getAdapter().getCount());
        // The first fragment is taken from the adapter at the current item, so rooms() reads the
        // page that is actually on screen.
        Fragment first = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertTrue(first instanceof FragmentMeetingDetailFirst);
        assertEquals(Arrays.asList("B501", "B502"), rooms(first));

        TextView week = detail.findViewById(R.id.tv_week_date);
        Calendar firstDay = Calendar.getInstance();
        if (firstDay.get(Calendar.HOUR_OF_DAY) >= 22) { // the meeting hours end at 22:00
            firstDay.add(Calendar.DATE, 1);
        }
        Calendar shown = Calendar.getInstance();
        // The week label holds the Date of its page in its tag, which makes it possible to compare
        // days without parsing the label text.
        shown.setTime((Date) week.getTag());
        // At 22:30, for example, firstDay moves to tomorrow, so the screen must also start on
        // tomorrow's day of the year.
        assertEquals(firstDay.get(Calendar.DAY_OF_YEAR), shown.get(Calendar.DAY_OF_YEAR));
        String day = week.getText().toString();
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        // Runs the pending main-thread work, so the page-change callback updates the week label
        // before the assertion reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // The label has to change when the next day's tab is selected, and that page lists the
        // same two rooms.
        assertFalse(day.equals(week.getText().toString()));
        assertEquals(Arrays.asList("B501", "B502"), rooms(((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())));
    }

    /** J35: invoice details opened from the order are checked, edited and saved; the order shows the new kind. */
    @Test
    public void maintainInvoiceDetails() {
        loginAs("13800000001");
        ActivityOrderDetail order = orderDetail(1).get();
        // Turning the invoice switch on loads this account's saved invoice, which starts out as a
        // company invoice.
        click(order.findViewById(R.id.btn_switch));
        TextView invoiceKind = order.findViewById(R.id.tv_invoice_info);
        waitFor("the company invoice", () -> order.getString(R.string.txt_unit).equals(invoiceKind.getText().toString()));
        // The test keeps the intent it starts, so the invoice screen's result can later be
        // delivered back against that same request.
        click(order.findViewById(R.id.fl_invoice_info));
        Intent asked = waitForStart(ActivityInvoiceInfo.class);
        ActivityInvoiceInfo info = open(ActivityInvoiceInfo.class, asked);
        assertEquals("Acme Studio", ((TextView) info.findViewById(R.id.tv_unit_name)).getText().toString());

        click(info.findViewById(R.id.cb_personal));
        // Express delivery needs a mailing address, so saving without one is refused with a toast.
        click(info.findViewById(R.id.cb_express));
        click(info.findViewById(R.id.btn_right));
        assertEquals(info.getString(R.string.toast_empty_mailing_addr), lastToast());
        click(info.findViewById(R.id.rl_mailing_addr_wrapper));
        Intent modify = waitForStart(ActivityCommonModify.class);
        ActivityCommonModify editor = open(ActivityCommonModify.class, modify);
        ((LLEditText) editor.findViewById(R.id.et_input)).setText("1 Nanjing Road");
        click(editor.findViewById(R.id.btn_right));
        // Passes the editor's result code and data back to the invoice screen, as the platform
        // does when a started activity finishes.
        shadowOf(info).receiveResult(modify, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        click(info.findViewById(R.id.btn_right));
        // The invoice screen closes only after the server has saved the invoice, so waiting on
        // isFinishing orders the backend checks after the save.
        waitFor("the saved invoice", info::isFinishing);
        JsonObject saved = Backend.find("invoices", "userId", "1");
        assertEquals("PERSONAL", saved.get("headType").getAsString());
        // The express choice is stored as communityPick "0".
        assertEquals("0", saved.get("communityPick").getAsString());
        assertEquals("1 Nanjing Road", saved.get("address").getAsString());

        // Feeding the invoice screen's result to the order screen is what makes it show the
        // personal invoice kind.
        shadowOf(order).receiveResult(asked, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        waitFor("the personal invoice", () -> order.getString(R.string.txt_foreign).equals(invoiceKind.getText().toString()));
    }

    /** J36: this period's rent makes an order; Alipay leaves it unpaid and the user cancels it. */
    @Test
    public void payRent() {
        loginAs("13800000001");
        Intent intent = new Intent();
        intent.putExtra("agreementId", "1");
        // The rent screen reads agreement "1" from its extras and loads that agreement's space,
        // units and rent records.
        ActivityRentPaying rent = open(ActivityRentPaying.class, intent);
        TextView space = rent.findViewById(R.id.tv_current_space);
        waitFor("the agreement", () -> "Bund Center".equals(space.getText().toString()));
        // One rent record row is expected for this agreement.
        assertEquals(1, ((ViewGroup) rent.findViewById(R.id.ll_rent_record_wrapper)).getChildCount());
        assertTrue(((TextView) rent.findViewById(R.id.tv_current_units)).getText().toString().contains("501 502"));

        click(rent.findViewById(R.id.tv_rent_pay));
        waitFor("the pay sheet", () -> ShadowDialog.getLatestDialog() instanceof DialogPayFee
                && ShadowDialog.getLatestDialog().isShowing());
        DialogPayFee pay = (DialogPayFee) ShadowDialog.getLatestDialog();
        JsonObject made = Backend.list("orders").get(0);
        assertEquals("rentroomRecord", made.get("kind").getAsString());
        // The rent order is made for the period amount of 12000 before any pay method is chosen.
        assertEquals(12000, made.get("payAmt").getAsInt());
        click(pay.findViewById(R.id.tv_alipay));
        waitForToast(rent.getString(R.string.toast_pay_fial));
        String id = made.get("chargeOrderId").getAsString();
        assertEquals("UNPAID", status(id));

        // Cancelling from the sheet cancels the order on the server and closes the sheet, and the
        // two waits check each of these.
        click(pay.findViewById(R.id.tv_pay_cancel));
        waitFor("the cancelled order", () -> "CANCELLED".equals(status(id)));
        waitFor("the closed sheet", () -> !pay.isShowing());
    }

    /** J37: a fan opens the membership page from Me, shares it, and buys the combo: a community is required, Alipay leaves the order unpaid and the user a fan. */
    @Test
    public void learnShareAndBuyMembershipCombo() {
        // Account 3 is a fan, that is a NORMAL_MEMBER, and the checks below depend on that.
        ActivityTenant tenant = meTab("13800000003");
        assertEquals(View.GONE, tenant.findViewById(R.id.rl_mine_my_account_wrapper).getVisibility());
        click(tenant.findViewById(R.id.tv_to_be_member_wrapper));
        LLActivityVipIntroductionWebView intro = open(LLActivityVipIntroductionWebView.class,
                waitForStart(LLActivityVipIntroductionWebView.class));
        View purchase = intro.findViewById(R.id.tv_purchase_product_set);
        // The purchase button gets its tag once the combo has loaded, and tapping it earlier would
        // have no combo to buy.
        waitFor("the combo", () -> purchase.getTag() != null);
        click(intro.findViewById(R.id.img_right));
        waitFor("the share panel", () -> ShadowDialog.getLatestDialog() instanceof PopupSharePanel
                && ShadowDialog.getLatestDialog().isShowing());
        // Dismisses the share panel so that later checks of the latest dialog cannot pick it up.
        ShadowDialog.getLatestDialog().dismiss();

        click(purchase);
        ActivityPurchaseCombo combo = open(ActivityPurchaseCombo.class, waitForStart(ActivityPurchaseCombo.class));
        // Paying before a community is chosen gives a toast and makes no order.
        click(combo.findViewById(R.id.btn_pay));
        assertEquals(combo.getString(R.string.toast_empty_purchase_community), lastToast());
        // Chooses the first community from the picker and hands the choice back to the combo
        // screen.
        pickFromList(combo, R.id.tv_select_community);
        assertEquals("Bund Center", ((TextView) combo.findViewById(R.id.tv_select_community)).getText().toString());
        click(combo.findViewById(R.id.btn_pay));
        waitForToast(combo.getString(R.string.toast_pay_fial));
        // The combo purchase makes a campusbuy order for product "1", which the test reads at
        // index 0 of the orders list.
        JsonObject made = Backend.list("orders").get(0);
        assertEquals("campusbuy", made.get("kind").getAsString());
        assertEquals("1", made.get("campusProductId").getAsString());
        assertEquals("UNPAID", made.get("orderStatus").getAsString());
        // An unpaid combo leaves the purchase screen open, and the user stays a NORMAL_MEMBER.
        assertFalse(combo.isFinishing());
        assertEquals("NORMAL_MEMBER", Backend.find("users", "userId", "3").get("vipLevel").getAsString());
    }

    /** J38: my package shows its usage and records; buying another package makes an order that Alipay leaves unpaid and the user cancels; a package's page shares its share card, and from it a payment still being confirmed returns to my package. */
    @Test
    public void buyProductPackageAndViewUsage() {
        loginAs("13800000001");
        ActivityProductSet mine = open(ActivityProductSet.class);
        TextView hours = mine.findViewById(R.id.tv_product_set_left_time_hour);
        // The remaining package time is shown as separate hour and minute fields, here 10 and 00.
        waitFor("the usage", () -> "10".equals(hours.getText().toString()));
        assertEquals("00", ((TextView) mine.findViewById(R.id.tv_product_set_left_time_minute)).getText().toString());
        ListView records = ((PullToRefreshListView) mine.findViewById(R.id.ptr_product_set)).getRefreshableView();
        // One usage record is expected once header and footer views are left out of the count.
        waitFor("the records", () -> records.getAdapter().getCount() - records.getHeaderViewsCount()
                - records.getFooterViewsCount() == 1);

        click(mine.findViewById(R.id.tv_purchase_product_set));
        ActivityProductSetList list = open(ActivityProductSetList.class, waitForStart(ActivityProductSetList.class));
        // Account 1 has a complete profile, so tapping buy on row 1 goes straight to the pay sheet
        // with no certification step.
        DialogPayFee pay = buyPackage(list, 1);
        JsonObject made = Backend.list("orders").get(0);
        assertEquals("campusbuy", made.get("kind").getAsString());
        assertEquals(299, made.get("payAmt").getAsInt());
        // Paying from a balance is hidden for package purchases, so only external payment can be
        // used.
        assertEquals(View.GONE, pay.findViewById(R.id.tv_balance_pay).getVisibility());
        click(pay.findViewById(R.id.tv_alipay));
        waitForToast(list.getString(R.string.toast_pay_fial));
        String id = made.get("chargeOrderId").getAsString();
        assertEquals("UNPAID", status(id));
        // The unpaid order adds nothing, so campusLeftTime stays at 600.
        assertEquals(600, Backend.find("users", "userId", "1").get("campusLeftTime").getAsInt());

        click(pay.findViewById(R.id.tv_pay_cancel));
        waitFor("the cancelled order", () -> "CANCELLED".equals(status(id)));

        ListView rows = list.findViewById(R.id.view_content_container);
        // Calls the list's item handler directly for row 1, which opens that package's detail
        // screen.
        list.onItemClick(rows, rows.getAdapter().getView(1, null, rows), 1, 1);
        ActivityProductSetDetail detail = open(ActivityProductSetDetail.class, waitForStart(ActivityProductSetDetail.class));
        click(detail.findViewById(R.id.btn_right));
        waitFor("the share panel", () -> ShadowDialog.getLatestDialog() instanceof PopupSharePanel);
        // The panel keeps its content in a private field, so ReflectionHelpers reads it to check
        // the share title.
        assertEquals("Shared offices", ReflectionHelpers.<ShareContent>getField(ShadowDialog.getLatestDialog(), "shareContent").getTitle());
        ShadowDialog.getLatestDialog().dismiss();
        click(detail.findViewById(R.id.tv_purchase_product_set));
        waitFor("the detail's pay sheet", () -> ShadowDialog.getLatestDialog() instanceof DialogPayFee
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog() != pay);
        // This answer leads to the pay-confirming toast, after which the detail screen closes and
        // opens my package.
        PayTask.setAnswerForTest("resultStatus={8000};memo={};result={}");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_alipay));
        waitForToast(detail.getString(R.string.toast_pay_confirming));
        assertTrue(detail.isFinishing());
        // nextStarted returns the next start request, and here it has to be the my-package screen.
        assertEquals(ActivityProductSet.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** J39: a buyer with an incomplete profile completes the certification (gender required) before the order is made. */
    @Test
    public void completeCertificationBeforePurchase() {
        loginAs("13800000003");
        ActivityProductSetList list = open(ActivityProductSetList.class);
        ListView rows = list.findViewById(R.id.view_content_container);
        // Waits for all three packages so that row 1 exists before its buy button is tapped.
        waitFor("the packages", () -> rows.getAdapter().getCount() == 3);
        click(rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_purchase_product_set));
        // Account 3 has an incomplete profile, so tapping buy opens the certification screen
        // instead of making an order.
        Intent asked = waitForStart(ActivityProductSetNotVip.class);
        // The order count stays at 2 here, so no order exists until the profile has been
        // completed.
        assertTrue(Backend.list("orders").size() == 2);
        ActivityProductSetNotVip cert = open(ActivityProductSetNotVip.class, asked);
        TextView name = cert.findViewById(R.id.tv_name);
        waitFor("the profile", () -> "Carol Wang".equals(name.getText().toString()));
        click(cert.findViewById(R.id.tv_commit));
        // Committing without a gender gives the choose-gender toast and saves nothing.
        assertEquals(cert.getString(R.string.txt_choose_gender), lastToast());

        click(cert.findViewById(R.id.rl_sex_wrapper));
        Intent genderAsked = waitForStart(ActivityModifyGender.class);
        ActivityModifyGender gender = open(ActivityModifyGender.class, genderAsked);
        ((CompoundButton) gender.findViewById(R.id.cb_gender_female)).setChecked(true);
        click(gender.findViewById(R.id.btn_right));
        // The gender result is delivered between onPause and onResume, as it would be when the
        // user comes back to the certification screen.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(cert);
        shadowOf(cert).receiveResult(genderAsked, shadowOf(gender).getResultCode(), shadowOf(gender).getResultIntent());
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(cert);
        click(cert.findViewById(R.id.rl_id_num_wrapper));
        Intent idAsked = waitForStart(ActivityModifyIdNum.class);
        ActivityModifyIdNum idEditor = open(ActivityModifyIdNum.class, idAsked);
        ((LLEditText) idEditor.findViewById(R.id.et_id_num)).setText("310101199001010033");
        click(idEditor.findViewById(R.id.btn_right));
        // The ID number result is passed back in the same way, after which both required fields
        // are filled in.
        shadowOf(cert).receiveResult(idAsked, shadowOf(idEditor).getResultCode(), shadowOf(idEditor).getResultIntent());
        click(cert.findViewById(R.id.tv_commit));
        // The certification screen closes once the server has saved the profile, so the user
        // checks run after the save.
        waitFor("the saved profile", cert::isFinishing);
        JsonObject carol = Backend.find("users", "userId", "3");
        assertEquals("1", carol.get("isComplete").getAsString());
        assertEquals("woman", carol.get("sex").getAsString());
        assertEquals("310101199001010033", carol.get("identityId").getAsString());
        // Saving the profile marks it complete, stores the female choice as "woman", and records
        // the ID number with type ID_CARD.
        assertEquals("ID_CARD", carol.get("identityType").getAsString());

        // Handing the certification result to the package list lets it go on with the purchase,
        // which makes the order and shows the pay sheet.
        shadowOf(list).receiveResult(asked, shadowOf(cert).getResultCode(), shadowOf(cert).getResultIntent());
        waitFor("the pay sheet", () -> ShadowDialog.getLatestDialog() instanceof DialogPayFee);
        assertEquals("3", Backend.list("orders").get(0).get("userId").getAsString());
    }

    /** J40: the channel is required, the choice is kept, and a buyer with an incomplete profile goes on to complete it; Back is blocked. */
    @Test
    public void sayWhereYouHeardAboutUs() {
        loginAs("13800000003");
        Intent intent = new Intent();
        // The fromCombo flag opens the channel screen as part of a combo purchase; after
        // submitting it goes on to certification for this incomplete profile.
        intent.putExtra("fromCombo", true);
        ActivityChooseSource source = open(ActivityChooseSource.class, intent);
        ListView rows = source.findViewById(R.id.view_content_container);
        waitFor("the channels", () -> rows.getAdapter() != null);
        ListAdapter adapter = rows.getAdapter();
        // Four rows are expected, written as 1 + 3, once the footer views are left out of the
        // count.
        assertEquals(1 + 3, adapter.getCount() - rows.getFooterViewsCount());
        source.onBackPressed();
        // Back is ignored on this screen, so the user must submit a channel before leaving it.
        assertFalse(source.isFinishing());
        // The submit button is found in the adapter's last view.
        View submit = adapter.getView(adapter.getCount() - 1, null, rows).findViewById(R.id.tv_sumbit);
        click(submit);
        assertEquals(source.getString(R.string.toast_channel_null), lastToast());

        // Selects the row at position 2; the id argument of 0 is not what the assertions depend
        // on.
        rows.performItemClick(adapter.getView(2, null, rows), 2, 0);
        // The picked row shows its selection mark, and the choice is kept for the submit.
        assertTrue(adapter.getView(2, null, rows).findViewById(R.id.tv_selected).isSelected());
        click(submit);
        waitForStart(ActivityProductSetNotVip.class);
        // After submitting a channel, the screen closes and starts certification because account 3
        // is incomplete.
        assertTrue(source.isFinishing());
        JsonObject trans = Backend.list("channelTrans").get(0);
        // The stored record links account 3 to channel "2", the row picked at position 2.
        assertEquals("2", trans.get("campusChannelId").getAsString());
        assertEquals("3", trans.get("userId").getAsString());
    }

    /** J41: an invitation code is required and checked; a valid one makes the user a member. */
    @Test
    public void joinWithInvitationCode() {
        loginAs("13800000003");
        ActivityBeMember join = open(ActivityBeMember.class);
        click(join.findViewById(R.id.btn_submit));
        // An empty code is refused at once with a toast, before any server call.
        assertEquals(join.getString(R.string.toast_invite_code_null), lastToast());
        EditText code = join.findViewById(R.id.et_invite_code);
        code.setText("NOPE");
        click(join.findViewById(R.id.btn_submit));
        // The server rejects this code, and the user stays a NORMAL_MEMBER.
        waitForToast("This invitation code is not valid");
        assertEquals("NORMAL_MEMBER", Backend.find("users", "userId", "3").get("vipLevel").getAsString());

        code.setText("INVITE2024");
        click(join.findViewById(R.id.btn_submit));
        // A valid code makes the server upgrade the user, after which the screen closes.
        waitFor("the membership", join::isFinishing);
        assertEquals("VIP", Backend.find("users", "userId", "3").get("vipLevel").getAsString());
        // The invitation is marked as used, so the same code is tied to this account.
        assertEquals("1", Backend.find("invitations", "code", "INVITE2024").get("used").getAsString());
    }

    /** J42: a member's badge opens the card, whose design can be changed; the card QR shows the member code; a fan gets a tip instead. */
    @Test
    public void showMemberCardChangeDesignAndQr() {
        // Account 1 is a member, so tapping the badge opens the card screen instead of showing a
        // tip.
        click(meTab("13800000001").findViewById(R.id.iv_vip));
        ActivityCardNum card = open(ActivityCardNum.class, waitForStart(ActivityCardNum.class));
        TextView number = card.findViewById(R.id.tv_card_num);
        assertEquals("VIP00001", number.getText().toString());
        // The card number starts not selected; after the design change it has to be selected.
        assertFalse(number.isSelected());

        click(card.findViewById(R.id.iv_edit));
        Intent asked = waitForStart(ActivitySelectMemberCard.class);
        ActivitySelectMemberCard select = open(ActivitySelectMemberCard.class, asked);
        ((ViewPager) select.findViewById(R.id.vp_card)).setCurrentItem(3);
        click(select.findViewById(R.id.btn_select));
        waitFor("the new design", select::isFinishing);
        // The server stores the chosen design before the screen closes.
        assertEquals("ELEGANT", Backend.find("users", "userId", "1").get("vipCardType").getAsString());
        // Handing the select screen's result back to the card screen is what marks the card number
        // as selected.
        shadowOf(card).receiveResult(asked, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertTrue(number.isSelected());

        ActivityQRCode qr = open(ActivityQRCode.class);
        // The QR screen shows the member code MEMBER-1 as text and draws an image for it.
        assertEquals("MEMBER-1", ((TextView) qr.findViewById(R.id.tv_qrcode)).getText().toString());
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable());

        // Logs in as the fan and shows that account's Me tab; this can start activities of its
        // own.
        View fanVip = meTab("13800000003").findViewById(R.id.iv_vip);
        // Empties the queue of started activities, so that the check at the end only sees starts
        // caused by the fan's badge tap.
        while (nextStarted() != null) {
            // drops the starts asked for so far
        }
        click(fanVip);
        // A fan gets a confirm dialog instead of the card screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogConfirmYesOrNot);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Nothing is started, so the fan cannot reach the card screen.
        assertNull(nextStarted());
    }

    /** Logs in and shows the Me tab once it shows the user. */
    private static ActivityTenant meTab(String account) {
        // Logs in first and keeps the user name, which is what tells the test that the Me tab has
        // loaded this account.
        String name = loginAs(account).getUserName();
        ActivityTenant tenant = open(ActivityTenant.class);
        click(tenant.findViewById(R.id.tv_tab_me));
        TextView shown = tenant.findViewById(R.id.tv_mine_name);
        // The tab counts as ready only when it shows the logged-in name, so stale content from
        // another account cannot pass.
        waitFor("the Me tab", () -> name.equals(shown.getText().toString()));
        return tenant;
    }

    /** Taps buy on a package row: with a complete profile the order is made and the pay sheet shows. */
    private static DialogPayFee buyPackage(ActivityProductSetList list, int row) {
        ListView rows = list.findViewById(R.id.view_content_container);
        // Waits for the three packages so that the row index exists before its button is tapped.
        waitFor("the packages", () -> rows.getAdapter().getCount() == 3);
        click(rows.getAdapter().getView(row, null, rows).findViewById(R.id.tv_purchase_product_set));
        // Waits until the pay sheet is both the latest dialog and showing, which means the order
        // has been made.
        waitFor("the pay sheet", () -> ShadowDialog.getLatestDialog() instanceof DialogPayFee
                && ShadowDialog.getLatestDialog().isShowing());
        return (DialogPayFee) ShadowDialog.getLatestDialog();
    }

    /** Clicks a field that opens a list picker, picks the first row and hands the choice back. */
    private static void pickFromList(Activity host, int viewId) {
        click(host.findViewById(viewId));
        // Takes the picker's intent from the host's queue, so a later nextStarted will not return
        // it again.
        Intent asked = shadowOf(host).getNextStartedActivity();
        Activity picker;
        try {
            // The picker class is taken from the intent, so one helper can open whichever list
            // screen the field starts.
            picker = open(Class.forName(asked.getComponent().getClassName()).asSubclass(Activity.class), asked);
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded fails the test instead of being ignored.
            throw new AssertionError(e);
        }
        ListView rows = picker.findViewById(R.id.view_content_container);
        // Waits for at least one loaded choice, because clicking row 0 of an empty list would
        // fail.
        waitFor("the choices", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        // Clicks the first row, which sets the picker's result.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        // Delivers the picker's result to the host as the reply to its own request.
        shadowOf(host).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The room names of a day page of the schedule, once loaded. */
    private static List<String> rooms(Fragment page) {
        // The day page has to be attached and have a view, because the rooms are read from the
        // views it shows.
        ViewGroup content = page.getView().findViewById(R.id.view_content_container);
        // The rows load after the page is shown, so the helper waits until there is at least one
        // before reading names.
        waitFor("the rooms", () -> content.getChildCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            names.add(((TextView) content.getChildAt(i).findViewById(R.id.tv_meeting_room)).getText().toString());
        }
        return names;
    }

    /** Opens the order screen as the room list opens it: room of Bund Center, tomorrow, one hour. */
    private static ActivityController<ActivityOrderDetail> orderDetail(int roomId) {
        Gson gson = new Gson();
        // The intent names ActivityOrderDetail explicitly, as the room list's own intent does.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityOrderDetail.class);
        intent.putExtra("spaceObj", gson.fromJson(Backend.find("spaces", "spaceId", "1"), Spaces.class));
        // The room is looked up by its id as a string, because Backend compares the id field
        // against text.
        intent.putExtra("apptRooms", gson.fromJson(Backend.find("meetingRooms", "meetingRoomId", "" + roomId),
                MeetingApptRooms.class));
        intent.putExtra("meetingTime", "10:00");
        intent.putExtra("meetingPeriod", "1h");
        // The start time is one day ahead, since 86400000 milliseconds make 24 hours; it is passed
        // as a string, not a long.
        intent.putExtra("meetingTimeMill", String.valueOf(System.currentTimeMillis() + 86400000L));
        // Sixty minutes matches the "1h" period text above.
        intent.putExtra("meetingPeriodMinute", 60);
        // setup takes the activity through create, start and resume, so its views are live and its
        // fee request has been sent.
        ActivityController<ActivityOrderDetail> controller = Robolectric.buildActivity(ActivityOrderDetail.class, intent).setup();
        ActivityOrderDetail order = controller.get();
        // The pay button gets its tag once the fee is known, and tapping it earlier would have no
        // fee to charge.
        waitFor("the fee", () -> order.findViewById(R.id.btn_pay).getTag() != null);
        return controller;
    }

    /** Taps pay on the order screen: the order is made and the pay sheet shows. */
    private static DialogPayFee payDialog(ActivityOrderDetail order) {
        // Tapping pay makes the order on the server and then shows the pay sheet.
        click(order.findViewById(R.id.btn_pay));
        waitFor("the pay sheet", () -> ShadowDialog.getLatestDialog() instanceof DialogPayFee
                && ShadowDialog.getLatestDialog().isShowing());
        return (DialogPayFee) ShadowDialog.getLatestDialog();
    }

    /**
     * Looks up the order by chargeOrderId each time, so it always gives the current server status,
     * not a value saved earlier.
     */
    private static String status(String orderId) {
        return Backend.find("orders", "chargeOrderId", orderId).get("orderStatus").getAsString();
    }

    /**
     * ShadowToast.showedToast matches any toast with this text shown since the last reset, which
     * is why J31 resets between its steps.
     */
    private static void waitForToast(String text) {
        waitFor("the toast " + text, () -> ShadowToast.showedToast(text));
    }
}
