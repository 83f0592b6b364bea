/*
 * Drives the tenant app's booking and paying screens end to end under Robolectric against the
 * in-process Backend. Each test checks both what the screens show and what records Backend then
 * holds. Field choices go through pick: it clicks a field until an activity start is recorded,
 * runs that picker activity by hand while the host is paused, and hands the picker's result back
 * before resuming the host. Answers arrive asynchronously, so the tests wait on conditions such as
 * a button tag, a toast or the latest shown dialog before asserting. The payment tests share
 * alipayLeavesUnpaid, which checks that the newest order is still unpaid after the payment attempt
 * fails.
 */
package com.braratra.creater.smartoffice.tenant.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityCafePaying;
import com.braratra.creater.smartoffice.tenant.activity.ActivityCafeUsing;
import com.braratra.creater.smartoffice.tenant.activity.ActivityMeetingWebView;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityApptMeeting;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityApptMeetingRoom;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityApptVisit;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityApptWork;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityExpressServer;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityOrderDetail;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityReApptMeeting;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityVenueBooking;
import com.braratra.creater.smartoffice.tenant.activity.space.DialogMeetingBeginTime;
import com.braratra.creater.smartoffice.tenant.activity.space.DialogPayFee;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmYesOrNot;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptConditions;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Jobs of booking and paying for space (J17..J23). */
public class BookingJobsTest extends JobTest {

    /**
     * Accepts whatever the picker currently offers by clicking its confirm view; tests pass it
     * when the first or default choice is enough.
     */
    private static final Consumer<Activity> CONFIRM = p -> click(p.findViewById(R.id.tv_confirm));
    /**
     * Taps the first data row of the picker's list; tapRow shifts the index past any header rows.
     */
    private static final Consumer<Activity> FIRST_ROW = p -> tapRow(p, 0);

    /** J17: a meeting room booked from the home tab makes an order; Alipay leaves it unpaid, the agreement balance pays it. */
    @Test
    public void bookMeetingRoomAlipayUnpaidBalancePays() {
        // Everything the booking then shows (agreements, balance, fee) is read for this logged-in
        // user.
        loginAs("13800000001");
        ActivityTenant tenant = open(ActivityTenant.class);
        // The quick item is looked up with a drawable id used as its view id, so the lookup only
        // succeeds once the home tab has built its items.
        waitFor("the quick items", () -> tenant.findViewById(R.drawable.hyyd) != null);
        click(tenant.findViewById(R.drawable.hyyd));
        // The booking screen is opened with the intent the home item actually started, so it runs
        // as reached from home.
        ActivityOrderDetail order = meetingOrder(waitForStart(ActivityApptMeeting.class));
        // The pay button's tag holds the fee as a string; waiting for "30" ensures the fee answer
        // has arrived before the pay dialog is opened.
        waitFor("the fee", () -> "30".equals(order.findViewById(R.id.btn_pay).getTag()));
        click(order.findViewById(R.id.btn_pay));
        Dialog pay = waitForDialog(DialogPayFee.class);

        // The failed attempt still creates an order, and its chargeOrderId is kept so the balance
        // payment can be checked on that same order.
        JsonObject made = alipayLeavesUnpaid(pay, "meetingAppt");
        click(pay.findViewById(R.id.tv_balance_pay));
        // Looking the order up by the chargeOrderId from the failed attempt proves that the
        // balance paid that order, not some other one.
        waitFor("the balance payment", () -> "PAYED".equals(Backend.find("orders", "chargeOrderId",
                made.get("chargeOrderId").getAsString()).get("orderStatus").getAsString()));
        // Once paid, the appointment moves on to UNUSED, and agreement 1's balance is read back
        // after the fee has been taken.
        assertEquals("UNUSED", Backend.list("meetingAppts").get(0).get("meetingStatus").getAsString());
        assertEquals(470, Backend.find("agreements", "agreementId", "1").get("balance").getAsInt());
        // The success dialog must follow the balance payment.
        waitForDialog(DialogConfirmInfomation.class);
    }

    /** J17: a meeting the agreement's free hours cover is booked at once, without an order to pay; the agreement tapped last counts. */
    @Test
    public void meetingInFreeHoursNeedsNoPayment() {
        Backend.operate("push agreements agreementId=#2 : memberIds #1"); // a second agreement, without free hours
        loginAs("13800000001");
        // An empty intent starts the booking screen directly, without the extras the home item
        // would set.
        ActivityOrderDetail order = meetingOrder(new Intent());
        waitForRequests(); // the first fee (no agreement) is answered before the agreement's is asked
        ListView agreements = order.findViewById(R.id.lv_send_meeting_time);
        // Agreement rows are tapped through their laid-out row views (see shownRow); with row 0
        // the fee falls to 0 because that agreement's free hours cover the booking.
        click(shownRow(agreements, 0).findViewById(R.id.iv_selected));
        waitFor("the fee after the free hours", () -> "0".equals(order.findViewById(R.id.btn_pay).getTag()));
        // Switching to the second agreement raises the fee to 30, and switching back drops it to
        // 0, so the fee follows the agreement tapped last.
        click(shownRow(agreements, 1).findViewById(R.id.iv_selected));
        waitFor("the fee of the second agreement", () -> "30".equals(order.findViewById(R.id.btn_pay).getTag()));
        click(shownRow(agreements, 0).findViewById(R.id.iv_selected));
        waitFor("the fee after the free hours again", () -> "0".equals(order.findViewById(R.id.btn_pay).getTag()));
        click(order.findViewById(R.id.btn_pay));

        waitForDialog(DialogConfirmInfomation.class);
        assertEquals("UNUSED", Backend.list("meetingAppts").get(0).get("meetingStatus").getAsString());
        // Agreement 1's remaining meeting time is read back after the free hours were used.
        assertEquals(210, Backend.find("agreements", "agreementId", "1").get("meetingLeftTime").getAsInt());
        assertEquals(2, Backend.list("orders").size());
    }

    /** J17: a duration under the minimum is refused, and the duration chosen before it is the one asked for. */
    @Test
    public void meetingShorterThanMinimumIsRefused() {
        // The configured minimum of 60 is the same number the refusal toast is formatted with
        // below.
        Backend.operate("set config key=#meetingProps : timeDur=#60");
        loginAs("13800000001");
        ActivityApptMeeting appt = open(ActivityApptMeeting.class);
        // The people-count list gets its adapter only when the booking conditions have loaded, so
        // picking before that would find no conditions.
        waitFor("the conditions", () -> ((AdapterView<?>) appt.findViewById(R.id.hl_people_num)).getAdapter() != null);
        pick(appt, R.id.fl_begin_time, p -> {
            NumberPicker day = p.findViewById(R.id.np_first);
            // NumberPicker.setValue does not notify the value-change listener, so the dialog's
            // onValueChange is called by hand to let it rebuild the times for the chosen day.
            day.setValue(1); // tomorrow, from opening
            ((DialogMeetingBeginTime) p).onValueChange(day, 0, 1);
            CONFIRM.accept(p);
        });
        pick(appt, R.id.fl_meeting_time, p -> {
            ((NumberPicker) p.findViewById(R.id.np_first)).setValue(1); // an hour
            CONFIRM.accept(p);
        });
        // Confirming the picker's default of half an hour falls below the 60-minute minimum, so it
        // is refused and the earlier hour stays in force.
        pick(appt, R.id.fl_meeting_time, CONFIRM); // half an hour
        assertTrue(ShadowToast.showedToast(appt.getString(R.string.txt_min_meeting_duration, 60)));

        click(appt.findViewById(R.id.btn_next));
        // The room screen receives 60 minutes, the duration accepted before the refused one.
        assertEquals(60, waitForStart(ActivityApptMeetingRoom.class).getIntExtra("meetingPeriodMinute", 0));
    }

    /** J17, J19, J20: once today's last begin time has passed, the time picker starts at tomorrow's opening. */
    @Test
    public void afterLastBeginTimeBookingStartsTomorrow() {
        Calendar now = Calendar.getInstance();
        MeetingApptConditions hours = new MeetingApptConditions();
        hours.setStartHour("00:00");
        // The end hour is set one minute ahead of now; for example, at 14:30 it becomes "14:31",
        // which leaves no usable begin time today with a one-minute gap.
        now.add(Calendar.MINUTE, 1);
        hours.setEndHour(new SimpleDateFormat("HH:mm", Locale.US).format(now.getTime()));
        hours.setTimeGap(1);
        hours.setDatePeriod(7);
        // The conditions travel to the picker as the "meetingTime" extra, as the booking screen
        // would pass them.
        DialogMeetingBeginTime picker = open(DialogMeetingBeginTime.class, new Intent().putExtra("meetingTime", hours));
        CONFIRM.accept(picker);

        // The picker finishes itself, so its result code and intent are read from its shadow.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Calendar begin = Calendar.getInstance();
        begin.setTimeInMillis(shadowOf(picker).getResultIntent().getLongExtra("meetingTimeMill", 0));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), begin.get(Calendar.DAY_OF_YEAR));
        // Zero minutes past midnight is the configured start hour "00:00", so the first offer is
        // tomorrow's opening.
        assertEquals(0, begin.get(Calendar.HOUR_OF_DAY) * 60 + begin.get(Calendar.MINUTE));
    }

    /** J18: a running meeting is extended from its detail page; the renewal's order stays unpaid under Alipay. */
    @Test
    public void extendRunningMeetingAlipayUnpaid() {
        loginAs("13800000001");
        // The detail page is opened with the appointment id and page address as extras.
        ActivityMeetingWebView page = open(ActivityMeetingWebView.class, new Intent().putExtra("meetingApptId", "1")
                .putExtra("webUrl", "https://tenant-portal.example:8443/consumer/meetingAppt/getPreOrderDetailById?meetingApptId=1"));
        click(page.findViewById(R.id.tv_apply_cooper));
        // The renewal screen is opened with the intent the detail page started, so it carries that
        // page's appointment.
        ActivityReApptMeeting renew = open(ActivityReApptMeeting.class, waitForStart(ActivityReApptMeeting.class));
        TextView payFee = renew.findViewById(R.id.tv_pay_fee);
        // The room number shows only after the renewal terms have loaded.
        waitFor("the renewal terms", () -> "B501".equals(((TextView) renew.findViewById(R.id.tv_room_num)).getText().toString()));
        pick(renew, R.id.fl_add_time_wrapper, CONFIRM);
        // The fee label must end in 30 after the default half hour is confirmed.
        waitFor("the fee of half an hour", () -> payFee.getText().toString().equals("\uFFE530"));
        renew.findViewById(R.id.btn_switch).performClick(); // renew tapped before the invoice has loaded
        click(renew.findViewById(R.id.btn_reappt));
        // Renewing before the invoice has loaded is refused with a toast.
        assertEquals(renew.getString(R.string.toast_invoice_not_enough), lastToast());
        waitFor("the invoice", () -> ((TextView) renew.findViewById(R.id.tv_invoice_info)).length() > 0);
        // Once the invoice text is present, the switch is tapped again before renewing.
        click(renew.findViewById(R.id.btn_switch));
        click(renew.findViewById(R.id.btn_reappt));

        alipayLeavesUnpaid(waitForDialog(DialogPayFee.class), "meetingAppt");
        JsonObject added = Backend.list("meetingAppts").get(0);
        // The stored appointment is flagged as a renewal and stays UNPAID after the failed
        // payment.
        assertEquals("1", added.get("isRenew").getAsString());
        assertEquals("UNPAID", added.get("meetingStatus").getAsString());
    }

    /** J19: a hot desk booked for an hour makes an order of the desk price; Alipay leaves it unpaid. */
    @Test
    public void bookHotDeskAlipayUnpaid() {
        loginAs("13800000001");
        ActivityApptWork work = open(ActivityApptWork.class);
        // The desk is booked for an hour from the first address, day and time offered; see
        // chooseDeskHour.
        chooseDeskHour(work);
        waitFor("the fee", () -> ((TextView) work.findViewById(R.id.tv_fee)).getText().toString().equals("\uFFE520"));
        click(work.findViewById(R.id.btn_pay));

        alipayLeavesUnpaid(waitForDialog(DialogPayFee.class), "campusAppt");
        assertEquals("UNPAID", Backend.list("campusAppts").get(0).get("status").getAsString());
    }

    /** J19: a work card chosen once the fee is shown covers the booking: the fee drops to 0, no payment is asked and one use is taken off the card. */
    @Test
    public void hotDeskWithWorkCardNeedsNoPayment() {
        loginAs("13800000001");
        ActivityApptWork work = open(ActivityApptWork.class);
        chooseDeskHour(work);
        waitFor("the fee", () -> ((TextView) work.findViewById(R.id.tv_fee)).getText().toString().equals("\uFFE520"));
        pick(work, R.id.fl_coupons_wrapper, p -> {
            ListView list = listIn(p);
            // The first card row comes right after the list's headers, and its "use" view is
            // tapped on the row the list laid out.
            click(shownRow(list, list.getHeaderViewsCount()).findViewById(R.id.tv_to_use));
        });
        // The coupon indicator being selected shows that the screen took the card before the fee
        // is re-asked.
        assertTrue(work.findViewById(R.id.iv_coupons).isSelected());
        waitFor("the free fee", () -> ((TextView) work.findViewById(R.id.tv_fee)).getText().toString().equals("\uFFE50"));
        click(work.findViewById(R.id.btn_pay));

        waitForDialog(DialogConfirmInfomation.class);
        assertEquals("UNUSED", Backend.list("campusAppts").get(0).get("status").getAsString());
        // The card's remaining count is read back after one use.
        assertEquals(4, Backend.find("coupons", "cardCode", "WK100001").get("remainCount").getAsInt());
    }

    /** J20: an event venue booked for an hour makes an order of the hall's price; Alipay leaves it unpaid. */
    @Test
    public void bookVenueAlipayUnpaid() {
        loginAs("13800000001");
        ActivityVenueBooking venue = open(ActivityVenueBooking.class);
        // Address, day and time are picked in that order, each taking the first offer.
        pick(venue, R.id.tv_office_addr, FIRST_ROW);
        pick(venue, R.id.fl_appt_day, CONFIRM);
        pick(venue, R.id.fl_work_time_wrapper, CONFIRM);
        waitFor("the fee", () -> ((TextView) venue.findViewById(R.id.tv_fee)).getText().toString().equals("\uFFE5300"));
        click(venue.findViewById(R.id.btn_pay));

        alipayLeavesUnpaid(waitForDialog(DialogPayFee.class), "activityAppt");
        // The stored appointment names the hall that was booked.
        assertEquals("Hall A", Backend.list("activityAppts").get(0).get("meetingNo").getAsString());
    }

    /** J21: a logged-out visitor is asked to log in; logged in, the visit application reaches the stand-in. */
    @Test
    public void applyForOfficeVisit() {
        // No login has happened yet, so this screen runs as a guest.
        ActivityApptVisit guest = open(ActivityApptVisit.class);
        click(guest.findViewById(R.id.btn_submit));
        assertEquals(guest.getString(R.string.txt_not_login_tip), text(waitForDialog(DialogConfirmYesOrNot.class), R.id.dialog_message));
        // The guest's submit only shows the login prompt, and nothing is stored.
        assertTrue(Backend.list("rentApplies").isEmpty());

        loginAs("13800000001");
        ActivityApptVisit visit = open(ActivityApptVisit.class);
        // Row 1 picks the second office; the stored spaceGroupId of "2" below reflects that
        // choice.
        pick(visit, R.id.tv_office_addr, p -> tapRow(p, 1));
        pick(visit, R.id.fl_begin_time, CONFIRM);
        pick(visit, R.id.fl_check_cycle, CONFIRM);
        ((TextView) visit.findViewById(R.id.et_req_info)).setText("Ten desks");
        click(visit.findViewById(R.id.btn_submit));

        waitForDialog(DialogConfirmInfomation.class);
        JsonObject apply = Backend.list("rentApplies").get(0);
        assertEquals("2", apply.get("spaceGroupId").getAsString());
        assertEquals("Alice Chen", apply.get("name").getAsString());
        assertEquals("Ten desks", apply.get("reqInfo").getAsString());
        // The picked begin time and check cycle must give an end later than the start.
        assertTrue(apply.get("endTime").getAsLong() > apply.get("startTime").getAsLong());
    }

    /** J22: the running desk timer shows its time and stops; the arrears it leaves go unpaid under Alipay and block booking. */
    @Test
    public void deskTimerStopThenArrearsUnpaid() {
        loginAs("13800000005");
        ActivityCafeUsing using = open(ActivityCafeUsing.class);
        // The space name shows only once the running timer has loaded.
        waitFor("the running timer", () -> "Bund Center".equals(((TextView) using.findViewById(R.id.tv_campus_space_name)).getText().toString()));
        assertEquals("01", ((TextView) using.findViewById(R.id.tv_campus_time_hour)).getText().toString());
        click(using.findViewById(R.id.btn_end_using));
        // Ending the session needs this confirmation; after it the screen finishes.
        click(waitForDialog(DialogConfirmInfomation.class).findViewById(R.id.dialog_confirm));
        assertTrue(using.isFinishing());
        // Stopping the timer leaves a single arrears order of kind campustimeoutpay, and its
        // amount is kept for the paying screen check.
        JsonObject due = Backend.list("orders").get(0);
        assertEquals("campustimeoutpay", due.get("kind").getAsString());
        double fee = due.get("payAmt").getAsDouble();
        assertTrue(fee >= 20);

        ActivityTenant tenant = open(ActivityTenant.class);
        waitFor("the quick items", () -> tenant.findViewById(R.drawable.hyyd) != null);
        click(tenant.findViewById(R.drawable.hyyd));
        Dialog unpaid = waitForDialog(DialogConfirmInfomation.class);
        assertEquals(tenant.getString(R.string.txt_u_have_unpaid_order), text(unpaid, R.id.tv_dialog_title));
        // Every pending started intent is drained, and none may be the meeting booking, because
        // the unpaid order blocks it.
        for (Intent started; (started = nextStarted()) != null; ) {
            assertNotEquals(ActivityApptMeeting.class.getName(), started.getComponent().getClassName());
        }
        // Confirming the unpaid-order dialog leads to the paying screen.
        click(unpaid.findViewById(R.id.dialog_confirm));
        ActivityCafePaying paying = open(ActivityCafePaying.class, waitForStart(ActivityCafePaying.class));
        // The expected label uses two decimals in the US locale; for example, a fee of 20.5 shows
        // as "20.50" after the same leading character the screen uses.
        String shown = String.format(Locale.US, "\uFFE5%.2f", fee);
        waitFor("the arrears", () -> ((TextView) paying.findViewById(R.id.tv_campus_pay_fee)).getText().toString().equals(shown));
        click(paying.findViewById(R.id.tv_pay_cafe));
        alipayLeavesUnpaid(waitForDialog(DialogPayFee.class), "campustimeoutpay");
        // The user stays flagged as in arrears because the payment failed.
        assertEquals("1", Backend.find("users", "userId", "5").get("isArrear").getAsString());

        loginAs("13800000005"); // back later, the main screen tells what is owed at once
        open(ActivityTenant.class);
        Dialog arrears = waitForDialog(DialogConfirmInfomation.class);
        // The dialog appears before its detail, so the test waits for the message to become
        // visible before reading it.
        waitFor("the arrears detail", () -> arrears.findViewById(R.id.dialog_message).getVisibility() == View.VISIBLE);
        assertTrue(text(arrears, R.id.dialog_message).contains("Bund Center"));
    }

    /** J23: the parcels waiting at the user's office are listed; another office has none. */
    @Test
    public void seeParcelsAtReception() {
        loginAs("13800000001");
        ActivityExpressServer express = open(ActivityExpressServer.class);
        ListView list = express.findViewById(R.id.view_content_container);
        // The list counts its header rows, so parcels are present only when the count exceeds
        // them.
        waitFor("the parcels", () -> list.getAdapter().getCount() > list.getHeaderViewsCount());
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount());
        // The row is built through the adapter, which needs no layout to read its text.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("SF Express", ((TextView) row.findViewById(R.id.tv_express_name)).getText().toString());

        pick(express, R.id.rl_current_space_wrapper, p -> tapRow(p, 1));
        // A count equal to the header count means the other office has no parcels.
        waitFor("the other office", () -> list.getAdapter().getCount() == list.getHeaderViewsCount());
        assertEquals("Jing'an Hub", ((TextView) express.findViewById(R.id.tv_current_space)).getText().toString());
        assertEquals(View.VISIBLE, express.findViewById(R.id.ll_empty_view_wrapper).getVisibility());
    }

    /** Books the first room for the first half hour offered in the user's space, up to the order. */
    private static ActivityOrderDetail meetingOrder(Intent start) {
        // The booking runs through three screens (conditions, room, order detail), each opened
        // with the intent the previous one started.
        ActivityApptMeeting appt = open(ActivityApptMeeting.class, start);
        // Both the address tag and the people-count adapter must be set; the begin-time picker
        // needs the loaded conditions.
        waitFor("the conditions and address", () -> appt.findViewById(R.id.tv_meeting_addr).getTag() != null
                && ((AdapterView<?>) appt.findViewById(R.id.hl_people_num)).getAdapter() != null);
        pick(appt, R.id.fl_begin_time, CONFIRM);
        pick(appt, R.id.fl_meeting_time, CONFIRM);
        click(appt.findViewById(R.id.btn_next));
        ActivityApptMeetingRoom room = open(ActivityApptMeetingRoom.class, waitForStart(ActivityApptMeetingRoom.class));
        click(room.findViewById(R.id.btn_submit));
        return open(ActivityOrderDetail.class, waitForStart(ActivityOrderDetail.class));
    }

    /** Bund Center, the first begin time offered, one hour. */
    private static void chooseDeskHour(ActivityApptWork work) {
        // A filled contact phone shows that the screen has loaded before the pickers are used.
        waitFor("the contact", () -> ((TextView) work.findViewById(R.id.tv_contact_phone)).length() > 0);
        pick(work, R.id.tv_office_addr, FIRST_ROW);
        pick(work, R.id.fl_appt_day, CONFIRM);
        pick(work, R.id.fl_work_time_wrapper, CONFIRM);
    }

    /** Pays by Alipay in the pay dialog: the user is told it failed and the newest order is still unpaid. */
    private static JsonObject alipayLeavesUnpaid(Dialog pay, String kind) {
        // Tapping the Alipay option fails here, and that failure is signalled by the toast waited
        // for below.
        click(pay.findViewById(R.id.tv_alipay));
        // The toast text comes from the application's resources because a dialog is not an
        // Activity.
        String failed = RuntimeEnvironment.getApplication().getString(R.string.toast_pay_fial);
        waitFor("the failed payment", () -> ShadowToast.showedToast(failed));
        JsonObject made = Backend.list("orders").get(0);
        // The order kind is checked so the order found is the one this flow made, not an older
        // one.
        assertEquals(kind, made.get("kind").getAsString());
        assertEquals("UNPAID", made.get("orderStatus").getAsString());
        return made;
    }

    /**
     * Clicks a field that opens a picker activity (again, while the screen is not ready for it),
     * makes the choice in the picker and hands its result back; the host is paused meanwhile, as
     * under a real picker.
     */
    private static void pick(Activity host, int viewId, Consumer<Activity> choose) {
        View field = host.findViewById(viewId);
        // A click is repeated only while no start is pending, so a screen not yet ready gets more
        // taps, but no second picker is started once one is recorded.
        waitFor("a picker from " + host.getResources().getResourceEntryName(viewId), () -> {
            if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
                click(field);
            }
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        // The recorded intent is taken off the queue, which keeps later waits for a start from
        // seeing it again.
        Intent asked = nextStarted();
        Instrumentation life = ShadowInstrumentation.getInstrumentation();
        // The host is paused before the picker runs, matching the lifecycle order the host would
        // see under a real picker.
        life.callActivityOnPause(host);
        Activity picker;
        try {
            // The picker class comes from the intent's component, so any picker type works; a
            // missing class fails the test.
            picker = open(Class.forName(asked.getComponent().getClassName()).asSubclass(Activity.class), asked);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        choose.accept(picker);
        // The picker must have finished itself, meaning the choice was accepted rather than
        // refused.
        assertTrue(picker.isFinishing());
        // The result goes back under the same intent that started the picker, so the host matches
        // it to its request.
        shadowOf(host).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        life.callActivityOnResume(host);
    }

    /**
     * Waits until the list has the requested data row past its headers, then clicks it by adapter
     * position; for example, row 1 with one header clicks position 2 and needs a count above 2.
     */
    private static void tapRow(Activity picker, int row) {
        ListView list = listIn(picker);
        waitFor("the rows", () -> list.getAdapter() != null && list.getAdapter().getCount() > row + list.getHeaderViewsCount());
        int at = row + list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(at, null, list), at, list.getItemIdAtPosition(at));
    }

    /** The row as the list shows it (a row made apart from the list would leave Butter Knife's click guard shut). */
    private static View shownRow(ListView list, int at) {
        // Adapter positions become child indexes by subtracting the first visible position; for
        // example, position 3 with first visible 1 is child 2.
        waitFor("the rows", () -> list.getAdapter() != null && list.getChildCount() > at - list.getFirstVisiblePosition());
        return list.getChildAt(at - list.getFirstVisiblePosition());
    }

    /**
     * Returns the first ListView found in the window's view tree, or null if there is none.
     */
    private static ListView listIn(Activity activity) {
        return findList(activity.getWindow().getDecorView());
    }

    /**
     * The search is depth-first in child order and stops at the first ListView, so a list nested
     * inside another list is never returned.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads a TextView's text from a dialog by view id.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Only the latest dialog counts, and it must be of the given type and showing, so an earlier
     * dialog hidden or replaced by another does not match.
     */
    private static Dialog waitForDialog(Class<? extends Dialog> type) {
        waitFor(type.getSimpleName(), () -> type.isInstance(ShadowDialog.getLatestDialog())
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
