/*
 * Drives the tenant app's service, policy, butler, partner and quick-item screens end to end under
 * Robolectric. Each test logs in, opens a screen, taps through its pickers and form, then checks
 * the toast, the screen state and the record the in-process Backend holds. Screens pass control
 * through the helpers at the bottom: leave captures the intent a screen started and pauses that
 * screen, open or choose works the started screen, and comeBack delivers its result and resumes
 * the sender. Lists are tapped through row and rowTagged, which first wait until the adapter holds
 * the wanted item. The tests rely on records the Backend already holds, such as requests 1 and 2,
 * the user's two units and the policy areas.
 */
package com.braratra.creater.smartoffice.tenant.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityBizDetail;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityChooseSvcRequestSpace;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityChooseSvcType;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityChooseSvcUnit;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityChoseSvcTime;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityCompanyBizType;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityNewServiceRequest;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityServiceRequest;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityServiceRequestComment;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityServiceRequestDetail;
import com.braratra.creater.smartoffice.tenant.activity.me.LLActivityCommonWebView;
import com.braratra.creater.smartoffice.tenant.activity.me.LLActivityPhotoSwitch;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityApplyDetail;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityMessageHistory;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityMsgDetail;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityMyApply;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityPolicyHistory;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityPolicyTest;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityPolicyWebView;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityQuickSettings;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivitySrgjMessage;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityToBuiness;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityWisdomMore;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;
import com.braratra.creater.smartoffice.tenant.data.vo.SvcRequestDetail;
import com.braratra.creater.smartoffice.tenant.search.ActivitySearch;
import com.braratra.creater.smartoffice.tenant.search.FragmentSearchResult;
import com.braratra.creater.smartoffice.tenant.search.FragmentSearchWisdom;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshListView;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.function.Consumer;
import java.util.function.Predicate;

import backend.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/** Jobs of service requests, business services, policy, butler, partner pages and quick items (J24..J30). */
public class ServicesJobsTest extends JobTest {

    /** J24: the home REPAIRSV item leads to a repair request with space, one of the user's units, time and a photo, filed with its image. */
    @Test
    public void repairRequestWithPhotoIsFiled() throws Exception {
        loginAs("13800000001");
        // The service tab must be shown before its grid items exist; grid items are looked up by
        // their icon's drawable id, so each item view carries that id as its view id.
        ActivityTenant home = home();
        click(home.findViewById(R.id.tv_server_request));
        click(home.findViewById(R.drawable.wxfw));
        // The intent the home screen started is checked for the request type before the form is
        // opened with it.
        Intent start = waitForStart(ActivityNewServiceRequest.class);
        assertEquals("REPAIR", start.getStringExtra("serviceRequestType"));
        ActivityNewServiceRequest form = open(ActivityNewServiceRequest.class, start);

        click(form.findViewById(R.id.tv_choose_space));
        // Row 0 of the space picker is the space whose id, 1, later appears as spaceGroupId in the
        // filed record.
        choose(form, ActivityChooseSvcRequestSpace.class, p -> row(p.findViewById(R.id.lv_svc_type), 0));
        click(form.findViewById(R.id.tv_choose_svc_unit));
        // Row 1 of two units is chosen; that unit is what ends up as rentRoomIds "[502]", and
        // btn_right confirms the choice so the picker finishes.
        choose(form, ActivityChooseSvcUnit.class, p -> {
            row(p.findViewById(R.id.view_content_container), 1);
            assertEquals(2, ((ListView) p.findViewById(R.id.view_content_container)).getAdapter().getCount());
            click(p.findViewById(R.id.btn_right));
        });
        click(form.findViewById(R.id.rl_choose_svc_time_wrapper));
        choose(form, ActivityChoseSvcTime.class, p -> click(p.findViewById(R.id.time_confirm)));

        // the photo as the photo screen hands it back
        click(form.findViewById(R.id.tv_upload_img));
        // The photo screen is never opened; the test plays its part by writing a file and
        // returning its Uri as the result.
        Intent photoRequest = leave(form, LLActivityPhotoSwitch.class);
        // A 40 by 30 bitmap is written as PNG into the app's own files dir under a photos folder,
        // created first because FileOutputStream needs the parent directory to exist.
        File photo = new File(form.getFilesDir(), "photos/leak.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RESULT_OK with data makes comeBack deliver the result before resuming the form, so the
        // form receives the photo Uri.
        comeBack(form, photoRequest, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ((EditText) form.findViewById(R.id.et_problem_desc)).setText("Tap drips");
        click(form.findViewById(R.id.tv_submit_new_sr));

        // Submission goes through the backend, so the test waits for the form to finish before
        // reading the toast.
        waitFor("the request filed", form::isFinishing);
        assertEquals("Your repair request has been sent", lastToast());
        // The record is found by its problem text; rentRoomIds is stored as a string such as
        // "[502]", and repairImages holds one entry for the single photo.
        JsonObject filed = Backend.find("svcReqs", "problem", "Tap drips");
        assertEquals("REPAIR", filed.get("svcType").getAsString());
        assertEquals("1", filed.get("spaceGroupId").getAsString());
        assertEquals("[502]", filed.get("rentRoomIds").getAsString());
        assertEquals(1, filed.getAsJsonArray("repairImages").size());
    }

    /** J24: a cleaning request is refused, field by field, until space, unit, type and time are chosen. */
    @Test
    public void cleaningRequestNeedsSpaceUnitTypeAndTime() {
        loginAs("13800000001");
        // Opened straight with the CLEAN type, without going through the home grid.
        ActivityNewServiceRequest form = open(ActivityNewServiceRequest.class,
                new Intent().putExtra("serviceRequestType", "CLEAN"));
        View submit = form.findViewById(R.id.tv_submit_new_sr);
        // Each submit before a choice shows the toast for the first missing field, in the order
        // space, unit, type, time; every later step fills exactly the field the previous toast
        // named.
        click(submit);
        assertEquals(form.getString(R.string.toast_space_first), lastToast());
        click(form.findViewById(R.id.tv_choose_space));
        choose(form, ActivityChooseSvcRequestSpace.class, p -> row(p.findViewById(R.id.lv_svc_type), 0));
        click(submit);
        assertEquals(form.getString(R.string.txt_choose_svc_units), lastToast());
        click(form.findViewById(R.id.tv_choose_svc_unit));
        choose(form, ActivityChooseSvcUnit.class, p -> {
            // Unit row 0 is the unit later matched as rentRoomIds "[501]".
            row(p.findViewById(R.id.view_content_container), 0);
            click(p.findViewById(R.id.btn_right));
        });
        click(submit);
        assertEquals(form.getString(R.string.txt_choose_svc_type), lastToast());
        click(form.findViewById(R.id.rl_choose_svc_type_wrapper));
        // Row 1 of the type picker is the type the form shows as "Deep cleaning" and stores as
        // svcName.
        choose(form, ActivityChooseSvcType.class, p -> row(p.findViewById(R.id.lv_svc_type), 1));
        assertEquals("Deep cleaning", ((TextView) form.findViewById(R.id.tv_sr_type)).getText().toString());
        click(submit);
        assertEquals(form.getString(R.string.txt_choose_svc_time), lastToast());
        click(form.findViewById(R.id.rl_choose_svc_time_wrapper));
        choose(form, ActivityChoseSvcTime.class, p -> click(p.findViewById(R.id.time_confirm)));
        click(submit);

        waitFor("the request filed", form::isFinishing);
        assertEquals("Your cleaning request has been sent", lastToast());
        assertEquals("Deep cleaning", Backend.find("svcReqs", "rentRoomIds", "[501]").get("svcName").getAsString());
    }

    /** J25: a new request is cancelled from its detail; a finished one is rated and its rate button goes. */
    @Test
    public void cancelAndRateServiceRequests() {
        loginAs("13800000001");
        // The list is scoped to space 1 by the spaceId extra.
        ActivityServiceRequest list = open(ActivityServiceRequest.class, new Intent().putExtra("spaceId", "1"));
        // Request 2 is picked by its tag, a SvcRequestDetail, rather than by position, so list
        // order does not matter.
        rowTagged(ptrList(list), t -> t instanceof SvcRequestDetail && ((SvcRequestDetail) t).getSvcReqId() == 2);
        ActivityServiceRequestDetail detail = open(ActivityServiceRequestDetail.class, waitForStart(ActivityServiceRequestDetail.class));
        // The detail loads asynchronously; its status text must read as new before the cancel
        // button is checked.
        waitFor("the detail", () -> detail.getString(R.string.txt_status_new).contentEquals(((TextView) detail.findViewById(R.id.tv_svc_status)).getText()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_to_cancel_sr).getVisibility());
        click(detail.findViewById(R.id.tv_to_cancel_sr));
        // Both the backend status and the hidden bottom bar must change, so the wait covers the
        // server call and the screen update.
        waitFor("the cancel", () -> "CANCELLED".equals(Backend.find("svcReqs", "svcReqId", "2").get("reqStatus").getAsString())
                && detail.findViewById(R.id.rl_btm_op_wrapper).getVisibility() == View.GONE);

        // Request 1 is opened directly with its id as a string extra, without going through the
        // list.
        ActivityServiceRequestDetail finished = open(ActivityServiceRequestDetail.class,
                new Intent().putExtra("svcRequestId", "1"));
        // The rate button is looked up once so the same view can be checked again after the rating
        // result comes back.
        View rate = finished.findViewById(R.id.tv_to_comment);
        waitFor("the detail", () -> finished.getString(R.string.txt_status_done).contentEquals(((TextView) finished.findViewById(R.id.tv_svc_status)).getText()));
        assertEquals(View.VISIBLE, rate.getVisibility());
        click(rate);
        // The comment screen is opened with the copied intent and its result is later passed back
        // by hand.
        Intent rateRequest = leave(finished, ActivityServiceRequestComment.class);
        ActivityServiceRequestComment comment = open(ActivityServiceRequestComment.class, rateRequest);
        ((RatingBar) comment.findViewById(R.id.rb_comment_rating)).setRating(4);
        ((EditText) comment.findViewById(R.id.et_advice_content)).setText("Quick and tidy");
        click(comment.findViewById(R.id.btn_right));
        waitFor("the rating", comment::isFinishing);
        JsonObject rated = Backend.find("svcReqs", "svcReqId", "1");
        // The Backend stores the comment flag and the rating point as strings, so a rating of 4 is
        // read back as "4".
        assertEquals("1", rated.get("isComment").getAsString());
        assertEquals("Quick and tidy", rated.get("comment").getAsString());
        assertEquals("4", rated.get("point").getAsString());
        // The comment screen's own result code and intent are delivered to the detail, which then
        // hides its rate button.
        comeBack(finished, rateRequest, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
        assertEquals(View.GONE, rate.getVisibility());
    }

    /** J26: the registration form with a business type chosen in two steps is submitted, then found in the history and its detail. */
    @Test
    public void applyForCompanyRegistrationAndFollowIt() {
        loginAs("13800000001");
        ActivityTenant home = home();
        click(home.findViewById(R.id.tv_server_request));
        click(home.findViewById(R.drawable.regi));
        Intent start = waitForStart(ActivityToBuiness.class);
        ActivityToBuiness form = open(ActivityToBuiness.class, start);
        text(form, R.id.et_title, "Open a branch");
        text(form, R.id.et_company_name, "Acme Ltd");
        // Title and company alone are refused with the business-type toast, before the contact
        // fields are even filled.
        click(form.findViewById(R.id.tv_sumbit));
        assertEquals(form.getString(R.string.toast_biz_null), lastToast());

        click(form.findViewById(R.id.ll_biz_wrapper));
        // The business type is chosen in two pickers: the first starts the second, the inner
        // choose hands row 1's result back to the first picker, which then finishes, and only then
        // does the outer choose deliver the result to the form.
        choose(form, ActivityCompanyBizType.class, first -> {
            row(first.findViewById(R.id.lv_company_biz_type), 0);
            choose(first, ActivityBizDetail.class, second -> row(second.findViewById(R.id.lv_company_biz_type), 1));
        });
        assertEquals("E-commerce", ((TextView) form.findViewById(R.id.tv_biz_type)).getText().toString());
        text(form, R.id.et_contact_name, "Alice");
        text(form, R.id.et_contact_position, "CEO");
        text(form, R.id.et_contact_phone, "13800000001");
        text(form, R.id.et_email, "alice@acme.example");
        click(form.findViewById(R.id.tv_sumbit));
        // Success is shown in a confirm dialog; confirming it finishes the form.
        waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof DialogConfirmInfomation);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        assertTrue(form.isFinishing());
        // The first stored investment is taken as the one just filed, with type GS and business id
        // 13 from the chosen second-level row.
        JsonObject saved = Backend.list("investments").get(0);
        assertEquals("GS", saved.get("type").getAsString());
        assertEquals("13", saved.get("businessId").getAsString());

        // A fresh form for type GS loads the user's history count into its right button, formatted
        // here with a count of 1.
        ActivityToBuiness again = open(ActivityToBuiness.class, new Intent().putExtra("businessType", "GS"));
        waitFor("the history link", () -> rightText(again).equals(again.getString(R.string.txt_investment_history, 1)));
        click(again.findViewById(R.id.btn_right));
        ActivityMyApply applies = open(ActivityMyApply.class, waitForStart(ActivityMyApply.class));
        // the registration tab lists it; its row opens the detail
        View tab = applies.getSupportFragmentManager().getFragments().get(0).getView();
        // Row tags are compared with the investment id as a string, taken from the saved record.
        rowTagged(ptrList(tab), t -> saved.get("investmentId").getAsString().equals(t));
        ActivityApplyDetail detail = open(ActivityApplyDetail.class, waitForStart(ActivityApplyDetail.class));
        TextView company = detail.findViewById(R.id.tv_company_name);
        waitFor("the detail", () -> "Acme Ltd".contentEquals(company.getText()));
        assertEquals("E-commerce", ((TextView) detail.findViewById(R.id.tv_belong_industry)).getText().toString());
    }

    /** J27: the policy test of the first area opens the company test page for the user; the history lists the records. */
    @Test
    public void policyTestAndHistory() {
        loginAs("13800000001");
        ActivityPolicyTest policy = open(ActivityPolicyTest.class);
        // The page counts as loaded when its content is visible and the warning view has received
        // a tag.
        waitFor("the area count", () -> policy.findViewById(R.id.view_content_container).getVisibility() == View.VISIBLE
                && policy.findViewById(R.id.tv_worning).getTag() != null);
        click(policy.findViewById(R.id.tv_company_test));
        Intent page = leave(policy, ActivityPolicyWebView.class);
        // The URL is passed as the assertion message so a failed ending check shows the whole URL.
        assertTrue(page.getStringExtra("webUrl"), page.getStringExtra("webUrl").endsWith("/consumer/policy/condition/2/1/1"));
        ActivityPolicyWebView web = open(ActivityPolicyWebView.class, page);
        WebView view = web.findViewById(R.id.wb_common);
        assertEquals(page.getStringExtra("webUrl"), shadowOf(view).getLastLoadedUrl());
        // The web view must load the page with a myapp_token header, not only the bare URL.
        assertNotNull(shadowOf(view).getLastAdditionalHttpHeaders().get("myapp_token"));
        // A cancelled result with no data makes comeBack skip delivery and only resume the policy
        // screen.
        comeBack(policy, page, Activity.RESULT_CANCELED, null);

        // an area without policies shows the empty state
        click(policy.findViewById(R.id.btn_right));
        row(policy.findViewById(R.id.lv_areas), 2);
        waitFor("the empty area", () -> policy.findViewById(R.id.ll_area_empty).getVisibility() == View.VISIBLE);

        TextView link = policy.findViewById(R.id.tv_null_apply);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        ActivityPolicyHistory history = open(ActivityPolicyHistory.class, waitForStart(ActivityPolicyHistory.class));
        ListView records = ptrList(history);
        // Header and footer views count in getCount, so with one header, one footer and a count of
        // 3 there is exactly 1 record row.
        waitFor("the record", () -> records.getCount() - records.getHeaderViewsCount() - records.getFooterViewsCount() == 1);
    }

    /** J28: a message to the butler is sent, then the history shows the earlier one whose detail carries the reply. */
    @Test
    public void messageTheButlerAndReadTheReply() {
        loginAs("13800000001");
        ActivitySrgjMessage message = open(ActivitySrgjMessage.class);
        // The contact number is prefilled from the logged-in account.
        assertEquals("13800000001", ((TextView) message.findViewById(R.id.tv_contact_mobile)).getText().toString());
        // An empty message is refused with a toast before anything is sent.
        click(message.findViewById(R.id.tv_sumbit));
        assertEquals(message.getString(R.string.toast_msg_content_empty), lastToast());
        ((EditText) message.findViewById(R.id.et_content)).setText("Please fix the coffee machine");
        click(message.findViewById(R.id.tv_sumbit));
        waitFor("the message sent", message::isFinishing);
        assertEquals("Your message has been sent to your butler", lastToast());
        assertNotNull(Backend.find("feedbacks", "messageContent", "Please fix the coffee machine"));

        ActivitySrgjMessage again = open(ActivitySrgjMessage.class);
        // A fresh message screen shows the history link in its right button once loaded.
        waitFor("the history link", () -> rightText(again).equals(again.getString(R.string.txt_msg_history)));
        click(again.findViewById(R.id.btn_right));
        ActivityMessageHistory history = open(ActivityMessageHistory.class, waitForStart(ActivityMessageHistory.class));
        // The earlier message's row is found by its tag, the string "1".
        rowTagged(ptrList(history), "1"::equals);
        ActivityMsgDetail detail = open(ActivityMsgDetail.class, waitForStart(ActivityMsgDetail.class));
        TextView reply = detail.findViewById(R.id.tv_msg_reply);
        waitFor("the reply", () -> "Yes, from next Monday.".contentEquals(reply.getText()));
    }

    /** J29: the fixed partner item opens its page; the WBYY item (in Dave's common items) asks the server for its page first. */
    @Test
    public void openPartnerPages() {
        // A different account is used because this item is among that user's common items.
        loginAs("13800000004");
        ActivityTenant home = home();
        click(home.findViewById(R.id.tv_server_request));
        // The fixed partner item starts the web page at once, with its URL already in the intent.
        click(home.findViewById(R.drawable.xy));
        Intent card = leave(home, LLActivityCommonWebView.class);
        assertEquals("https://www.tenant.example/vedio/lianmingxinyongka.html", card.getStringExtra("webUrl"));
        comeBack(home, card, Activity.RESULT_CANCELED, null);
        click(home.findViewById(R.id.tv_common_function));
        click(home.findViewById(R.drawable.wb));
        // This item's URL comes from the server, so the test waits for the start rather than
        // reading it straight after the tap.
        Intent page = waitForStart(LLActivityCommonWebView.class);
        assertEquals("https://www.tenant.example/vedio/shoukuanfuwu.html", page.getStringExtra("webUrl"));
        LLActivityCommonWebView web = open(LLActivityCommonWebView.class, page);
        assertEquals(page.getStringExtra("webUrl"), shadowOf((WebView) web.findViewById(R.id.wb_common)).getLastLoadedUrl());

        comeBack(home, page, Activity.RESULT_CANCELED, null);
        click(home.findViewById(R.id.tv_wisdom_manage));
        click(home.findViewById(R.drawable.ckgd));
        ActivityWisdomMore more = open(ActivityWisdomMore.class, leave(home, ActivityWisdomMore.class));
        // Row tags are boxed Integers, so the drawable id is boxed to compare with equals.
        rowTagged(more.findViewById(R.id.view_content_container), Integer.valueOf(R.drawable.wb)::equals);
        String fromMore = waitForStart(LLActivityCommonWebView.class).getStringExtra("webUrl");
        ActivitySearch search = open(ActivitySearch.class);
        ((LLEditText) search.findViewById(R.id.et_search)).setText("WBYY");
        ((LLEditText) search.findViewById(R.id.et_search)).getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        FragmentSearchResult result = child(search, FragmentSearchResult.class);
        // The smart-management tab's fragment exists only after results arrive, so the test waits
        // for it before selecting tab 1.
        waitFor("the smart-management tab", () -> child(result, FragmentSearchWisdom.class) != null);
        result.selectTab(1);
        rowTagged(child(result, FragmentSearchWisdom.class).getView().findViewById(R.id.view_content_container), Integer.valueOf(R.drawable.wb)::equals);
        String fromSearch = waitForStart(LLActivityCommonWebView.class).getStringExtra("webUrl");
        // Opening the item from the more page and from search must both give the same URL as from
        // the home grid.
        assertEquals(Arrays.asList(page.getStringExtra("webUrl"), page.getStringExtra("webUrl")), Arrays.asList(fromMore, fromSearch));
    }

    /** J30: quick items edited (one removed, one added) are saved for the user and handed back to the home tab. */
    @Test
    public void customiseQuickItems() {
        loginAs("13800000001");
        ActivityTenant home = home();
        // The quick settings item sits on the home tab among the quick items.
        click(home.findViewById(R.drawable.kjsz));
        Intent start = leave(home, ActivityQuickSettings.class);
        ActivityQuickSettings settings = open(ActivityQuickSettings.class, start);
        // The first tap on the edit text enters edit mode; the second tap below saves.
        click(settings.findViewById(R.id.tv_setting_edit));
        AdapterView<?> common = settings.findViewById(R.id.view_dsgv);
        AdapterView<?> wisdom = settings.findViewById(R.id.gv_settings_wisdom);
        // Edit mode fills the common grid with 4 items and the other grid with more than 3, so
        // index 3 exists there.
        waitFor("the edit grids", () -> common.getChildCount() == 4 && wisdom.getChildCount() > 3);
        click(common.getChildAt(0).findViewById(R.id.click_remove)); // MEETINGAPPT
        click(wisdom.getChildAt(3).findViewById(R.id.iv_setting_add)); // EXPRESS
        click(settings.findViewById(R.id.tv_setting_edit));
        // The save is confirmed by its toast, then the stored group is read back for user 1.
        waitFor("the save", () -> "Saved".equals(lastToast()));
        JsonObject saved = Backend.find("homeGroups", "userId", "1");
        // The first common item has been removed and the added item appended last.
        assertEquals("[CAMPUSAPPT, SCAN, OPENDOOR, EXPRESS]", names(saved));

        click(settings.findViewById(R.id.btn_left));
        assertTrue(settings.isFinishing());
        // The settings screen's result is handed to home, which rebuilds its common items from it.
        comeBack(home, start, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        View commonItems = home.findViewById(R.id.fl_common_function);
        // The added item's icon now shows in the home grid, and the removed one's does not.
        assertNotNull(commonItems.findViewById(R.drawable.yjkd));
        assertNull(commonItems.findViewById(R.drawable.hyyd));
    }

    // ------------------------------------------------------------------ helpers

    /** The main screen with the home tab's quick items loaded. */
    private static ActivityTenant home() {
        ActivityTenant home = open(ActivityTenant.class);
        // The quick settings item appears with one of two icons, so either counts as loaded.
        waitFor("the quick items", () -> home.findViewById(R.drawable.kjsz) != null || home.findViewById(R.drawable.hkjsz) != null);
        return home;
    }

    /** Waits for the picker the screen started, works it, and hands its result back to the screen. */
    private static <T extends Activity> void choose(Activity screen, Class<T> type, Consumer<T> work) {
        // The picker's intent is captured and the screen paused before the picker opens, as in a
        // real hand-over; work must end by finishing the picker, which the wait requires before
        // the result is delivered.
        Intent request = leave(screen, type);
        T picker = open(type, request);
        work.accept(picker);
        waitFor(type.getSimpleName() + " result", picker::isFinishing);
        comeBack(screen, request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The screen the given one starts; the given one pauses meanwhile (a screen starts one other per resume). */
    private static Intent leave(Activity screen, Class<? extends Activity> type) {
        // The started intent is copied through a parcel so the opened screen does not share extras
        // with the sender.
        Intent request = parcelled(waitForStart(type));
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(screen);
        return request;
    }

    /** The intent as the system hands it over: its extras copied, not shared with the sender. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        // Writing then reading the same parcel makes a deep copy of the intent, as crossing
        // processes would.
        intent.writeToParcel(parcel, 0);
        // The position must go back to 0 after writing, or the read would start past the written
        // data.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The parcel is returned to the pool once the copy has been built from it.
        parcel.recycle();
        return copy;
    }

    /** Back on the screen: the result of the screen it started, then its resume. */
    private static void comeBack(Activity screen, Intent request, int code, Intent data) {
        // A cancelled result with null data is not delivered at all; RESULT_OK with null data, or
        // a cancelled result with data, is delivered, with the data copied through a parcel.
        if (data != null || code != Activity.RESULT_CANCELED) {
            shadowOf(screen).receiveResult(request, code, data == null ? null : parcelled(data));
        }
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(screen);
        // Idling the main looper runs work posted by the result and resume handlers before the
        // test checks the screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The list of the pull-to-refresh view in the given screen part. */
    private static ListView ptrList(View part) {
        // The part must hold a PullToRefreshListView under view_content_container; its refreshable
        // view is the inner ListView.
        return ((PullToRefreshListView) part.findViewById(R.id.view_content_container)).getRefreshableView();
    }

    private static ListView ptrList(Activity screen) {
        // Searching from the content root finds the list in the activity's own layout.
        return ptrList(screen.findViewById(android.R.id.content));
    }

    /** Taps the first row whose item tag matches, once the list shows it. */
    private static void rowTagged(AdapterView<?> list, Predicate<Object> tag) {
        // A one-slot array holds the match because the lambda cannot assign a local variable.
        final int[] found = {-1};
        waitFor("a matching row", () -> {
            // Each pass builds every row afresh and reads its tag at item_tag; the first row whose
            // tag passes the test wins, and a list without an adapter yet just fails the pass.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                if (tag.test(list.getAdapter().getView(i, null, list).getTag(R.id.item_tag))) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        row(list, found[0]);
    }

    /** Taps a list row once the list holds it. */
    private static void row(AdapterView<?> list, int position) {
        // Position 2, for example, needs a count of at least 3 before the row can be built.
        waitFor("row " + position, () -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        View view = list.getAdapter().getView(position, null, list);
        // The click goes through the list's item click listener with the adapter's item id, as a
        // real tap on the row would.
        list.performItemClick(view, position, list.getAdapter().getItemId(position));
        // Idling runs what the click listener posted, such as starting another screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The text of the title bar's right button. */
    private static String rightText(Activity screen) {
        // The right button is a ViewGroup whose first child is the TextView that holds its label.
        return ((TextView) ((android.view.ViewGroup) screen.findViewById(R.id.btn_right)).getChildAt(0)).getText().toString();
    }

    /**
     * LLEditText wraps an EditText, so text is set on the inner editor.
     */
    private static void text(Activity screen, int id, String value) {
        ((LLEditText) screen.findViewById(id)).getEditText().setText(value);
    }

    /**
     * Collects the tName of each tagList entry in order; List.toString gives the "[A, B]" form
     * compared in the quick-items test.
     */
    private static String names(JsonObject group) {
        java.util.List<String> names = new java.util.ArrayList<>();
        group.getAsJsonArray("tagList").forEach(e -> names.add(e.getAsJsonObject().get("tName").getAsString()));
        return names.toString();
    }
}

