package com.braratra.creater.smartoffice.tenant.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityApptMeeting;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityApptMeetingRoom;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityOrderDetail;
import com.braratra.creater.smartoffice.tenant.activity.space.DialogPayFee;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Jobs of booking and paying for space (J17..J23). */
public class BookingJobsTest extends JobTest {

    /** J17: a meeting room booked from the home tab makes an order; Alipay leaves it unpaid, the agreement balance pays it. */
    @Test
    public void bookMeetingRoomAlipayUnpaidBalancePays() {
        loginAs("13800000001");
        ActivityTenant tenant = open(ActivityTenant.class);
        waitFor("the quick items", () -> tenant.findViewById(R.drawable.hyyd) != null);
        click(tenant.findViewById(R.drawable.hyyd));
        ActivityApptMeeting appt = open(ActivityApptMeeting.class, waitForStart(ActivityApptMeeting.class));
        waitFor("the conditions and address", () -> appt.findViewById(R.id.tv_meeting_addr).getTag() != null
                && ((android.widget.AdapterView<?>) appt.findViewById(R.id.hl_people_num)).getAdapter() != null);
        pick(appt, R.id.fl_begin_time);
        pick(appt, R.id.fl_meeting_time);
        click(appt.findViewById(R.id.btn_next));
        ActivityApptMeetingRoom room = open(ActivityApptMeetingRoom.class, waitForStart(ActivityApptMeetingRoom.class));
        click(room.findViewById(R.id.btn_submit));
        ActivityOrderDetail order = open(ActivityOrderDetail.class, waitForStart(ActivityOrderDetail.class));
        waitFor("the fee", () -> order.findViewById(R.id.btn_pay).getTag() != null);
        click(order.findViewById(R.id.btn_pay));
        Dialog pay = waitForDialog(DialogPayFee.class);

        click(pay.findViewById(R.id.tv_alipay));
        String failed = order.getString(R.string.toast_pay_fial);
        waitFor("the failed payment", () -> ShadowToast.showedToast(failed));
        JsonObject made = Backend.list("orders").get(0);
        assertEquals("meetingAppt", made.get("kind").getAsString());
        assertEquals("UNPAID", made.get("orderStatus").getAsString());

        click(pay.findViewById(R.id.tv_balance_pay));
        waitFor("the balance payment", () -> "PAYED".equals(Backend.find("orders", "chargeOrderId",
                made.get("chargeOrderId").getAsString()).get("orderStatus").getAsString()));
        assertEquals(470, Backend.find("agreements", "agreementId", "1").get("balance").getAsInt());
    }

    /** Clicks a field that opens a picker activity, confirms the picker's choice and hands it back. */
    private static void pick(Activity host, int viewId) {
        click(host.findViewById(viewId));
        ShadowActivity shadow = shadowOf(host);
        Intent asked = shadow.getNextStartedActivity();
        Activity picker;
        try {
            picker = open(Class.forName(asked.getComponent().getClassName()).asSubclass(Activity.class), asked);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        click(picker.findViewById(R.id.tv_confirm));
        shadow.receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static Dialog waitForDialog(Class<? extends Dialog> type) {
        waitFor(type.getSimpleName(), () -> type.isInstance(ShadowDialog.getLatestDialog())
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
