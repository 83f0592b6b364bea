/*
 * Robolectric tests that drive the tenant app's event, cooperation-resource and search screens
 * against the in-process Backend store, using helpers inherited from JobTest. Each test logs in by
 * phone number, opens an activity, clicks views and then waits on a labelled condition, because
 * loading and submitting finish asynchronously. It then checks view texts, toasts, the intents
 * that were started and the records in Backend. The private helpers at the end unwrap
 * pull-to-refresh lists, read row texts through the adapter, read TextView and LLEditText
 * contents, and read a single string field from a Backend record.
 */
package com.braratra.creater.smartoffice.tenant.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.activity.activities.ActivityActivitiesContact;
import com.braratra.creater.smartoffice.tenant.activity.activities.ActivityActivitiesDetail;
import com.braratra.creater.smartoffice.tenant.activity.activities.ActivityMyEvent;
import com.braratra.creater.smartoffice.tenant.activity.activities.ActivityMyEventDetail;
import com.braratra.creater.smartoffice.tenant.activity.activities.ActivityToApply;
import com.braratra.creater.smartoffice.tenant.activity.activities.FragmentAandC;
import com.braratra.creater.smartoffice.tenant.activity.activities.FragmentActivities;
import com.braratra.creater.smartoffice.tenant.activity.activities.FragmentEventHistroy;
import com.braratra.creater.smartoffice.tenant.activity.activities.FragmentEventJoining;
import com.braratra.creater.smartoffice.tenant.activity.community.ActivityPrivateMsg;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityCancelCooper;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityCoResources;
import com.braratra.creater.smartoffice.tenant.activity.me.FragmentResourcesAll;
import com.braratra.creater.smartoffice.tenant.activity.resources.ActivityApplyCooper;
import com.braratra.creater.smartoffice.tenant.activity.resources.ActivityResourceDetail;
import com.braratra.creater.smartoffice.tenant.activity.resources.ActivityResourceTypeDetail;
import com.braratra.creater.smartoffice.tenant.activity.resources.FragmentResources;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmYesOrNot;
import com.braratra.creater.smartoffice.tenant.base.DialogCooperApply;
import com.braratra.creater.smartoffice.tenant.data.vo.AvailableActivity;
import com.braratra.creater.smartoffice.tenant.data.vo.ResourceTags;
import com.braratra.creater.smartoffice.tenant.database.SearchActivityDao;
import com.braratra.creater.smartoffice.tenant.database.SearchHistorySpaceDao;
import com.braratra.creater.smartoffice.tenant.database.SearchResourceDao;
import com.braratra.creater.smartoffice.tenant.search.ActivitySearch;
import com.braratra.creater.smartoffice.tenant.search.ActivitySearchActivity;
import com.braratra.creater.smartoffice.tenant.search.ActivitySearchResource;
import com.braratra.creater.smartoffice.tenant.search.FragmentAll;
import com.braratra.creater.smartoffice.tenant.search.FragmentSearch;
import com.braratra.creater.smartoffice.tenant.search.FragmentSearchActivity;
import com.braratra.creater.smartoffice.tenant.search.FragmentSearchResource;
import com.braratra.creater.smartoffice.tenant.search.FragmentSearchResult;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshBase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Jobs of events, cooperation resources and search (J51..J56, J64). */
public class EventsResourcesSearchJobsTest extends JobTest {

    /** J51: the events page lists upcoming events, then past ones; a row opens the event's page. */
    @Test
    public void browseUpcomingAndPastEvents() {
        // This member account is used by most tests; its data pre-fills the contact and
        // cooperation forms checked later.
        loginAs("13800000001");
        ActivityTenant tenant = open(ActivityTenant.class);
        click(tenant.findViewById(R.id.tv_tab_activity));
        // The events list sits two fragments deep, FragmentActivities inside FragmentAandC inside
        // the tenant activity, and rows() unwraps its pull-to-refresh container.
        AbsListView list = rows(child(child(tenant, FragmentAandC.class), FragmentActivities.class).getView());
        // texts() skips adapter rows without a title view, so only the three event titles are
        // compared, in adapter order, even if other rows sit between them.
        waitFor("the events", () -> texts(list, R.id.tv_item_activity_title)
                .equals(Arrays.asList("Startup breakfast", "Design workshop", "Year-end party")));
        // Position 4 is fetched straight from the adapter rather than from laid-out children; a
        // past-event row is expected to carry Boolean.TRUE under the tag_view key.
        View past = list.getAdapter().getView(4, null, list);
        assertEquals(Boolean.TRUE, past.getTag(R.id.tag_view));

        list.performItemClick(past, 4, 0);
        Intent detail = waitForStart(ActivityActivitiesDetail.class);
        // In this flow the "activityObj" extra carries the event id as a string, here "3".
        assertEquals("3", detail.getStringExtra("activityObj"));
        // The default is false, so the assertion also fails when the extra is absent.
        assertTrue(detail.getBooleanExtra("activityNotAvailable", false));
    }

    /** J52: a free event is signed up for with the pre-filled contact form; a paid one stays unpaid and its order is cancelled. */
    @Test
    public void signUpForFreeAndPaidEvents() {
        loginAs("13800000001");
        // joinEvent taps join on event "1" and returns the intent it started, which is then opened
        // as a real activity so the form can be driven.
        ActivityActivitiesContact contact = open(ActivityActivitiesContact.class, joinEvent("1", ActivityActivitiesContact.class));
        waitFor("the pre-filled form", () -> "Alice Chen".equals(content(contact, R.id.et_name)));
        click(contact.findViewById(R.id.tv_commit));
        // The activity finishing is the signal that the sign-up request succeeded.
        waitFor("the sign-up", contact::isFinishing);
        assertEquals("You have signed up", lastToast());
        JsonObject joined = Backend.find("eventJoins", "eventId", "1");
        assertEquals("JOINED", joined.get("status").getAsString());
        assertEquals("Acme Studio", joined.get("companyName").getAsString());

        // Event "2" starts ActivityToApply instead of the contact form, which is the paid path.
        ActivityToApply apply = open(ActivityToApply.class, joinEvent("2", ActivityToApply.class));
        waitFor("the price", () -> text(apply, R.id.tv_pricce).contains("50.00"));
        click(apply.findViewById(R.id.tv_to_pay));
        // No payment completes, so the test waits for the eventAppt order to become CANCELLED;
        // field() returns null until the record exists, which keeps the condition false instead of
        // throwing.
        waitFor("the unpaid order cancelled", () -> "CANCELLED".equals(field("orders", "kind", "eventAppt", "orderStatus")));
        assertEquals(apply.getString(R.string.toast_pay_fial), lastToast());
        // The join record for the paid event ends up cancelled together with its order.
        assertEquals("CANCELLED", field("eventJoins", "eventId", "2", "status"));
    }

    /** J52, J55: signing up and applying are for members: the logged-out are offered the login, a fan the membership. */
    @Test
    public void signUpAndApplyAreForMembersOnly() {
        // No login has happened yet, so the first tap must hit the login gate.
        ActivityActivitiesDetail event = openEvent("1");
        click(event.findViewById(R.id.tv_join_activity));
        // assertGate dismisses the dialog, so the next tap's dialog is the latest one again.
        assertGate(event, R.string.txt_not_login_tip);
        // Logging in while the page stays open; the second tap is judged for this user, whom the
        // test's own comment calls a fan, so the membership gate is expected.
        loginAs("13800000003");
        click(event.findViewById(R.id.tv_join_activity));
        assertGate(event, R.string.txt_sorry_use_vip);

        ActivityResourceDetail resource = open(ActivityResourceDetail.class, new Intent().putExtra("cooperResourceId", "1"));
        waitFor("the resource", () -> "Ledger Accounting".equals(text(resource, R.id.text_title)));
        click(resource.findViewById(R.id.tv_apply_cooper));
        assertGate(resource, R.string.txt_sorry_use_vip);
        // Neither gated tap may have started another screen, the apply form included.
        assertNull(nextStarted());
    }

    /** J53: my events list those to attend and the past ones; a past event's page contacts its sponsor. */
    @Test
    public void myEventsAndContactingTheSponsor() {
        loginAs("13800000001");
        // The Backend record is turned into an AvailableActivity and passed whole under
        // "activityObj", unlike the id string that J51 sees under the same key.
        AvailableActivity breakfast = new Gson().fromJson(Backend.find("events", "eventId", "1"), AvailableActivity.class);
        ActivityActivitiesContact contact = open(ActivityActivitiesContact.class, new Intent().putExtra("activityObj", breakfast));
        // Only a non-empty name is required here; the exact pre-fill is already covered by J52.
        waitFor("the pre-filled form", () -> !content(contact, R.id.et_name).isEmpty());
        click(contact.findViewById(R.id.tv_commit));
        waitFor("the sign-up", contact::isFinishing);

        ActivityMyEvent mine = open(ActivityMyEvent.class);
        AbsListView toAttend = rows(child(mine, FragmentEventJoining.class).getView());
        waitFor("the events to attend", () -> texts(toAttend, R.id.tv_event_title).equals(Arrays.asList("Startup breakfast")));
        ((ViewPager) mine.findViewById(R.id.view_pager)).setCurrentItem(1);
        AbsListView history = rows(child(mine, FragmentEventHistroy.class).getView());
        waitFor("the past events", () -> texts(history, R.id.tv_event_title).equals(Arrays.asList("Year-end party")));

        // Row 0 is built from the adapter and clicked with position 0 and id 0.
        history.performItemClick(history.getAdapter().getView(0, null, history), 0, 0);
        ActivityMyEventDetail detail = open(ActivityMyEventDetail.class, waitForStart(ActivityMyEventDetail.class));
        click(detail.findViewById(R.id.tv_join_activity));
        // On a past event's page the join button opens a private message to the sponsor, whose
        // user id is expected to be "2".
        assertEquals("2", waitForStart(ActivityPrivateMsg.class).getStringExtra("idToUser"));
    }

    /** J54: the resources tab shows the grid, the banner and the filters; an industry narrows the grid; a type tag lists its resources. */
    @Test
    public void browseResourcesByIndustryBannerAndTag() {
        loginAs("13800000001");
        ActivityTenant tenant = open(ActivityTenant.class);
        View page = child(tenant, FragmentResources.class).getView();
        ViewGroup industries = page.findViewById(R.id.fl_industry_type);
        // Industry chips are added to the filter container while it is still hidden, before the
        // resources tab is even selected.
        waitFor("the filters laid out", () -> industries.getChildCount() > 0 && industries.getVisibility() == View.GONE);
        click(tenant.findViewById(R.id.tv_tab_resources));
        AbsListView grid = rows(page);
        waitFor("the resources", () -> texts(grid, R.id.tv_resource_name).size() == 3);
        // The condition uses at least four so it is met as soon as the chips arrive; after
        // waitForRequests the exact count of four shows that later responses added no duplicates.
        waitFor("the industries", () -> industries.getChildCount() >= 4);
        waitForRequests();
        assertEquals(4, industries.getChildCount());
        // Looks up the "Legal" chip by its text and stops at the first match; every child is cast
        // to TextView, and if no chip matches nothing is clicked and the following wait fails.
        for (int i = 0; i < industries.getChildCount(); i++) {
            if ("Legal".equals(((TextView) industries.getChildAt(i)).getText().toString())) {
                click(industries.getChildAt(i));
                break;
            }
        }
        waitFor("the legal resources", () -> texts(grid, R.id.tv_resource_name).equals(Arrays.asList("Brightmark IP")));
        assertEquals("Legal", text(page, R.id.tv_industry_choose));

        // With a single banner, the banner pager is expected to be hidden while the one image view
        // is clicked, which opens resource "1".
        waitFor("the one banner", () -> page.findViewById(R.id.view_banners).getVisibility() == View.GONE);
        click(page.findViewById(R.id.iv_banner));
        assertEquals("1", waitForStart(ActivityResourceDetail.class).getStringExtra("cooperResourceId"));

        // Gson's fromJson accepts this lenient JSON with unquoted names and single-quoted values.
        ResourceTags tag = new Gson().fromJson("{resourceTagId: '3', tagName: 'Advertising'}", ResourceTags.class);
        ActivityResourceTypeDetail tagged = open(ActivityResourceTypeDetail.class, new Intent().putExtra("resourceTag", tag));
        // On this screen the list is found directly by its id rather than through rows().
        AbsListView list = tagged.findViewById(R.id.view_content_container);
        waitFor("the tagged resources", () -> texts(list, R.id.tv_resource_name).equals(Arrays.asList("Loud Media")));
    }

    /** J55: a member applies for cooperation through the form; the resource then shows as applied. */
    @Test
    public void applyForCooperation() {
        loginAs("13800000001");
        ActivityResourceDetail detail = open(ActivityResourceDetail.class, new Intent().putExtra("cooperResourceId", "1"));
        waitFor("the resource", () -> "Ledger Accounting".equals(text(detail, R.id.text_title)));
        click(detail.findViewById(R.id.tv_apply_cooper));
        // The apply tap shows a DialogCooperApply offering the ways to apply; the email option
        // starts the form.
        Dialog ways = ShadowDialog.getLatestDialog();
        assertTrue(ways instanceof DialogCooperApply);
        click(ways.findViewById(R.id.tv_apply_email));
        Intent form = waitForStart(ActivityApplyCooper.class);
        applyFor(form);
        // A fresh application is stored with status NEW.
        assertEquals("NEW", field("cooperTrans", "cooperResId", "1", "cooperStatus"));

        // The form was opened as a separate activity, so its OK result is delivered by hand to the
        // detail page's onActivityResult through the Robolectric shadow.
        shadowOf(detail).receiveResult(form, Activity.RESULT_OK, null);
        // The disabled button marks the applied state; its text is then compared with the string
        // resource.
        waitFor("the applied state", () -> !detail.findViewById(R.id.tv_apply_cooper).isEnabled());
        assertEquals(detail.getString(R.string.txt_applied_cooper), text(detail, R.id.tv_apply_cooper));
    }

    /** J56: my applications list a new one, which is cancelled with a reason and then shows as cancelled. */
    @Test
    public void myCooperationApplicationsAndCancelling() {
        loginAs("13800000001");
        // The application is sent straight from an intent for resource "2", without going through
        // the detail page.
        applyFor(new Intent().putExtra("cooperResourceId", "2"));
        ActivityCoResources mine = open(ActivityCoResources.class);
        AbsListView all = rows(child(mine, FragmentResourcesAll.class).getView());
        // Besides the adapter texts, laid-out children are also required, because the row below is
        // read with getChildAt.
        waitFor("the application", () -> texts(all, R.id.tv_company_name).equals(Arrays.asList("Brightmark IP"))
                && all.getChildCount() > 0);
        View row = all.getChildAt(0);
        assertEquals(mine.getString(R.string.txt_processing), text(row, R.id.tv_status));
        // Status texts are compared with string resources, so they do not depend on the wording.
        click(row.findViewById(R.id.tv_cancel_cooper));

        Intent cancelling = waitForStart(ActivityCancelCooper.class);
        ActivityCancelCooper cancel = open(ActivityCancelCooper.class, cancelling);
        // A first confirm with an empty reason must only show the empty-reason toast and leave the
        // screen open.
        click(cancel.findViewById(R.id.tv_confirm_cancel));
        assertEquals(cancel.getString(R.string.toast_empty_reason), lastToast());
        ((TextView) cancel.findViewById(R.id.et_reason)).setText("Found another firm");
        click(cancel.findViewById(R.id.tv_confirm_cancel));
        waitFor("the cancellation", cancel::isFinishing);
        assertEquals("CANCELLED", field("cooperTrans", "cooperResId", "2", "cooperStatus"));
        assertEquals("Found another firm", field("cooperTrans", "cooperResId", "2", "reason"));

        // The OK result is handed to the list screen, and the status is read from a freshly built
        // adapter row so that the refreshed data is seen.
        shadowOf(mine).receiveResult(cancelling, Activity.RESULT_OK, null);
        waitFor("the cancelled status", () -> mine.getString(R.string.txt_status_cancelled)
                .equals(text(all.getAdapter().getView(0, null, all), R.id.tv_status)));
    }

    /** J64a: global search shows hot spaces, events and resources, finds a resource under "all" and keeps the word in the space history. */
    @Test
    public void searchEverythingWithHotWordsAndHistory() {
        loginAs("13800000001");
        ActivitySearch search = open(ActivitySearch.class);
        View hot = child(search, FragmentSearch.class).getView();
        // The wait covers only the hot resources; the spaces and events counts are checked right
        // afterwards on the assumption that they have loaded too.
        waitFor("the hot items", () -> ((ViewGroup) hot.findViewById(R.id.ll_hot_resource)).getChildCount() == 3);
        assertEquals(3, ((ViewGroup) hot.findViewById(R.id.ll_hot_space)).getChildCount());
        assertEquals(3, ((ViewGroup) hot.findViewById(R.id.ll_hot_activity)).getChildCount());

        search(search, "Ledger");
        FragmentSearchResult result = child(search, FragmentSearchResult.class);
        // FragmentAll exists only once the results are shown, so the condition checks it for null
        // before reading it.
        waitFor("the results", () -> child(result, FragmentAll.class) != null && "Ledger Accounting".equals(
                text(child(result, FragmentAll.class).getView().findViewById(R.id.item_resource_first), R.id.tv_item_activity_title)));
        View all = child(result, FragmentAll.class).getView();
        // A keyword that matches only a resource shows the resource section alone and hides the
        // empty view.
        assertEquals(View.VISIBLE, all.findViewById(R.id.ll_resource_wrapper).getVisibility());
        assertEquals(View.GONE, all.findViewById(R.id.ll_activity_wrapper).getVisibility());
        assertEquals(View.GONE, all.findViewById(R.id.ll_space_wrapper).getVisibility());
        assertEquals(View.GONE, all.findViewById(R.id.view_empty).getVisibility());
        // The global search saves the keyword in the space history DAO, and entry 0 is expected to
        // be this word.
        assertEquals("Ledger", SearchHistorySpaceDao.getInstance(search).getTypeNames("1").get(0));
    }

    /** J64b, J64c: the events-only and resources-only searches find by keyword and keep their own histories. */
    @Test
    public void searchEventsOnlyAndResourcesOnly() {
        loginAs("13800000001");
        ActivitySearchActivity events = open(ActivitySearchActivity.class);
        search(events, "breakfast");
        AbsListView found = rows(child(events, FragmentSearchActivity.class).getView());
        waitFor("the events found", () -> texts(found, R.id.tv_item_activity_title).equals(Arrays.asList("Startup breakfast")));
        // The events-only search keeps its keyword in its own DAO, separate from the space and
        // resource histories.
        assertEquals("breakfast", SearchActivityDao.getInstance(events).getTypeNames("1").get(0));

        ActivitySearchResource resources = open(ActivitySearchResource.class);
        search(resources, "Media");
        AbsListView foundResources = rows(child(resources, FragmentSearchResource.class).getView());
        waitFor("the resources found", () -> texts(foundResources, R.id.tv_item_activity_title).equals(Arrays.asList("Loud Media")));
        // Likewise, the resource search writes to SearchResourceDao.
        assertEquals("Media", SearchResourceDao.getInstance(resources).getTypeNames("1").get(0));
    }

    /**
     * Opens an event's page with the id as a string extra and waits until its title matches the
     * Backend record's title, which is read once before the wait so that the condition compares
     * against a fixed string.
     */
    private static ActivityActivitiesDetail openEvent(String eventId) {
        ActivityActivitiesDetail detail = open(ActivityActivitiesDetail.class, new Intent().putExtra("activityObj", eventId));
        String title = Backend.find("events", "eventId", eventId).get("title").getAsString();
        waitFor("the event", () -> title.equals(text(detail, R.id.text_title)));
        return detail;
    }

    /** Opens the event's page, taps "join" and returns the form it starts. */
    private static Intent joinEvent(String eventId, Class<? extends Activity> form) {
        // openEvent has already waited for the page to load, so the join tap acts on a filled
        // page.
        click(openEvent(eventId).findViewById(R.id.tv_join_activity));
        return waitForStart(form);
    }

    /** Sends the cooperation form as pre-filled with the user's certification. */
    private static void applyFor(Intent form) {
        // The form counts as ready once the company name from the user's certification has been
        // filled in.
        ActivityApplyCooper apply = open(ActivityApplyCooper.class, form);
        waitFor("the pre-filled form", () -> "Acme Studio".equals(content(apply, R.id.et_company_name)));
        click(apply.findViewById(R.id.tv_sumbit));
        // The resource id comes from the form intent; the wait polls Backend until a cooperTrans
        // record for it exists, without checking its status.
        String id = form.getStringExtra("cooperResourceId");
        waitFor("the application", () -> Backend.find("cooperTrans", "cooperResId", id) != null);
    }

    /**
     * Checks that the latest dialog is a visible DialogConfirmYesOrNot showing the given message
     * string, then dismisses it.
     */
    private static void assertGate(Activity screen, int message) {
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate instanceof DialogConfirmYesOrNot && gate.isShowing());
        // View.findViewById returns the view itself when its id matches, so text() can read the
        // message view directly.
        assertEquals(screen.getString(message), text(gate.findViewById(R.id.dialog_message), R.id.dialog_message));
        gate.dismiss();
    }

    /** Types the keyword into the search field and presses the keyboard's search key. */
    private static void search(Activity screen, String keyword) {
        // LLEditText wraps an EditText: the text is set on the wrapper, and the editor action is
        // fired on the inner field as the keyboard's search key would fire it.
        LLEditText field = screen.findViewById(R.id.et_search);
        field.setText(keyword);
        field.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static AbsListView rows(View page) {
        // Throws ClassCastException if the container is not a PullToRefreshBase.
        return ((PullToRefreshBase<?>) page.findViewById(R.id.view_content_container)).getRefreshableView();
    }

    /** The texts of the rows' views of that id (rows without one, as headers and footers, are left out). */
    private static List<String> texts(AbsListView list, int id) {
        // A missing adapter yields an empty list rather than an exception.
        List<String> texts = new ArrayList<>();
        Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Passing a null convertView makes the adapter build a fresh view for every position,
            // so rows that are off screen or not yet laid out are included.
            View row = adapter.getView(i, null, list);
            if (row != null && row.findViewById(id) != null) {
                texts.add(text(row, id));
            }
        }
        return texts;
    }

    private static String text(Object within, int id) {
        // Activities and views are both accepted; any other object, or a view that is not a
        // TextView, throws ClassCastException.
        View view = within instanceof Activity ? ((Activity) within).findViewById(id) : ((View) within).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static String content(Activity screen, int id) {
        // Reads the wrapper's content instead of a TextView's text.
        return ((LLEditText) screen.findViewById(id)).getContent();
    }

    private static String field(String collection, String key, String value, String field) {
        JsonObject item = Backend.find(collection, key, value);
        // Returns null when the record is missing or lacks the field, so waitFor conditions stay
        // false until the data appears.
        return item == null || !item.has(field) ? null : item.get(field).getAsString();
    }

    /** The fragment of exactly that class among the host's (activity's or fragment's) fragments, or null. */
}
