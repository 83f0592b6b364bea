/*
 * Drives the tenant app's main screen, and the screens reached from it, under Robolectric, one
 * test per job. Each test starts from the reset backend and the log-in helpers of JobTest. home()
 * keeps the main screen's controller in the main field so backToMain can pause and resume it,
 * while tab, homeList and row reach into the pager's fragments and build list rows on demand.
 * Requests run on worker threads, so each check of loaded data goes through waitFor or
 * waitForStart rather than asserting at once. push sends the broadcasts a push service would
 * deliver and then lets the looper run.
 */
package com.braratra.creater.smartoffice.tenant.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityMeetingWebView;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.activity.LLActivityLogin;
import com.braratra.creater.smartoffice.tenant.activity.activities.FragmentAandC;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityMessageCenter;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityPublicMessageDetail;
import com.braratra.creater.smartoffice.tenant.activity.me.FragmentMe;
import com.braratra.creater.smartoffice.tenant.activity.me.LLActivityCommonWebView;
import com.braratra.creater.smartoffice.tenant.activity.resources.FragmentResources;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivitySpaceDetail;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivitySpaceList;
import com.braratra.creater.smartoffice.tenant.activity.space.FragmentSpace;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmYesOrNot;
import com.braratra.creater.smartoffice.tenant.base.PopupSharePanel;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.ShareContent;
import com.braratra.creater.smartoffice.tenant.database.PrivateMsgCenterDao;
import com.braratra.creater.smartoffice.tenant.receiver.ActivityPushDialog;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.PrefsHelper;
import com.braratra.creater.smartoffice.tenant.widget.ViewFlow;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshListView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Jobs of the main screen, home tab, spaces, keys, meetings, messages and pushes (J12..J16, J65, J66). */
public class HomeAndMessagesJobsTest extends JobTest {

    /**
     * Accounts handed to loginAs, which looks each one up in the backend's users table to pick
     * password or SMS-code log-in; the tests expect CAROL to be outside any agreement.
     */
    private static final String ALICE = "13800000001";
    private static final String BOB = "13800000002";
    private static final String CAROL = "13800000003";

    /** J12: the main screen pages its four tabs, the tab buttons switch them, start-up fills the service phones. */
    @Test
    public void mainScreenSwitchesBetweenFourTabs() {
        // Clearing the service phone first means the later wait can only pass once this screen's
        // start-up has set it again, not through a value left by an earlier test.
        LLUserDataEngine.getInstance().setMyServicePhone(null);
        ActivityTenant tenant = home(ALICE);
        ViewPager pager = tenant.findViewById(R.id.view_content_container);
        List<Class<?>> tabs = new ArrayList<>();
        // The list follows the pager order, so index 3 is the page the Me tab button must select
        // below.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            tabs.add(((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass());
        }
        assertEquals(List.of(FragmentSpace.class, FragmentResources.class, FragmentAandC.class, FragmentMe.class), tabs);

        // click also idles the main looper, so the page change and the selected state can be
        // checked right after each click.
        click(tenant.findViewById(R.id.tv_tab_me));
        assertEquals(3, pager.getCurrentItem());
        assertTrue(tenant.findViewById(R.id.tv_tab_me).isSelected());
        click(tenant.findViewById(R.id.tv_tab_activity));
        assertEquals(2, pager.getCurrentItem());
        assertFalse(tenant.findViewById(R.id.tv_tab_me).isSelected());
        click(tenant.findViewById(R.id.tv_tab_space));
        assertEquals(0, pager.getCurrentItem());

        waitFor("the service phones", () -> "4008000001".equals(LLUserDataEngine.getInstance().getMyServicePhone()));
        assertEquals("4008000002", LLUserDataEngine.getInstance().getCustomerServicePhone());

        // The first back press must leave the screen open and only a second press finishes it.
        tenant.onBackPressed();
        assertFalse(tenant.isFinishing());
        tenant.onBackPressed();
        assertTrue(tenant.isFinishing());
    }

    /** J13: the home tab shows the banners, the home feed and the quick items; a banner and a quick item open their screens. */
    @Test
    public void homeTabShowsBannersFeedAndQuickItems() {
        ActivityTenant tenant = home(ALICE);
        ListView list = homeList(tenant);
        // Rows 0 to 2 are the header rows, each built with a null convertView; the waits below
        // poll these same view objects, so the test relies on the adapter updating those header
        // views in place when the data arrives.
        ViewFlow banners = row(list, 0).findViewById(R.id.view_banners);
        View quick = row(list, 1);
        GridView spaces = row(list, 2).findViewById(R.id.gv_home_space);
        waitFor("the banners", () -> banners.getAdapter() != null && banners.getAdapter().getCount() > 0);
        waitFor("the home feed", () -> spaces.getAdapter().getCount() == 2);
        waitFor("the quick items", () -> ((ViewGroup) quick.findViewById(R.id.fl_wisdom_manage)).getChildCount() > 0);

        // The banner row must hold exactly one page indicator.
        assertEquals(1, ((ViewGroup) row(list, 0).findViewById(R.id.ll_indicator_wrapper)).getChildCount());
        // resources marked for the home page: 2, after the 3 header rows
        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount() - 3);
        ViewGroup common = quick.findViewById(R.id.fl_common_function);
        assertEquals(5, common.getChildCount()); // MEETINGAPPT, CAMPUSAPPT, SCAN, OPENDOOR + quick settings
        // 9 wisdom items: the first 7 and a "check more" item
        assertEquals(8, ((ViewGroup) quick.findViewById(R.id.fl_wisdom_manage)).getChildCount());
        assertEquals(3 + 3, ((ViewGroup) quick.findViewById(R.id.fl_server_request)).getChildCount());

        // The banner is driven with touch events rather than performClick, through the tap helper
        // below.
        tap(banners);
        Intent web = waitForStart(LLActivityCommonWebView.class);
        assertEquals("https://www.tenant.example/vedio/shoukuanfuwu.html", web.getStringExtra("webUrl"));

        // Pausing and resuming the main screen returns to it, so it can start the next screen; see
        // backToMain.
        backToMain();
        // The quick item is found by a drawable resource id, so the app must use that drawable id
        // as the item's view id.
        click(quick.findViewById(R.drawable.kjyl));
        waitForStart(ActivitySpaceList.class);
    }

    /** J13: logged out, the quick-settings item is greyed and leads to the login screen; a home feed without spaces shows. */
    @Test
    public void homeQuickSettingsAskLoggedOutUserToLogIn() {
        // Deletes the home-feed spaces in the backend so the home feed is built without them.
        Backend.operate("del homeSpaces homeSpaceId>#0");
        // With a null account home skips log-in, and freshState has cleared the current user, so
        // the screen opens logged out.
        ActivityTenant tenant = home(null);
        ListView list = homeList(tenant);
        View quick = row(list, 1);
        // The rows after the three header rows, less the footers, are the home resources: two are
        // expected, e.g. 7 items with 2 footers gives 7 - 2 - 3 = 2.
        waitFor("the home feed", () -> list.getAdapter().getCount() - list.getFooterViewsCount() - 3 == 2);
        // Logged out, the quick-settings item carries a different drawable id from the logged-in
        // one, and the logged-in id must be absent.
        waitFor("the quick items", () -> quick.findViewById(R.drawable.hkjsz) != null);
        assertNull(quick.findViewById(R.drawable.kjsz));
        click(quick.findViewById(R.drawable.hkjsz));
        waitForStart(LLActivityLogin.class);
    }

    /** J14: the space list opens a space page; its comments load, a new comment is posted and listed, the share panel opens with the space's share. */
    @Test
    public void browseSpacesCommentAndShare() {
        loginAs(ALICE);
        // The "spaceObj" extra selects which spaces the list shows; two are expected for "OFFICE".
        ActivitySpaceList spaceList = open(ActivitySpaceList.class, new Intent().putExtra("spaceObj", "OFFICE"));
        ListView list = spaceList.findViewById(R.id.view_content_container);
        waitFor("the spaces", () -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // Acts as a tap on the first row, passing a freshly built row view, position 0 and id 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent detailIntent = waitForStart(ActivitySpaceDetail.class);

        // waitForStart only returns the recorded intent, because Robolectric records started
        // activities without launching them, so the test opens the detail screen itself.
        ActivitySpaceDetail detail = open(ActivitySpaceDetail.class, detailIntent);
        WebView web = detail.findViewById(R.id.wb_common);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://api.example:8443/consumer/space/page/1"));
        // The Robolectric WebView loads nothing, so the test calls the client's onPageFinished
        // itself to reach the state after the page has loaded.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        TextView count = detail.findViewById(R.id.tv_comment_num);
        // The expected text comes from the same format string with a count of 1, so a change to
        // the resource text does not break the check.
        waitFor("the comments", () -> detail.getString(R.string.txt_comment_num_format, 1).equals(count.getText().toString()));

        click(detail.findViewById(R.id.tv_comment));
        ((EditText) detail.findViewById(R.id.et_comment)).setText("Nice lobby");
        click(detail.findViewById(R.id.tv_send));
        waitFor("the new comment", () -> detail.getString(R.string.txt_comment_num_format, 2).equals(count.getText().toString()));
        assertEquals("Comment posted", lastToast());
        // The backend must hold the typed comment under user id 1.
        assertEquals("Nice lobby", Backend.find("spaceComments", "userId", "1").get("content").getAsString());

        // A tel: link passed to the web client must turn into a dial intent.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:021-5555-0101");
        assertEquals(Intent.ACTION_DIAL, nextStarted().getAction());

        click(detail.findViewById(R.id.iv_share));
        waitFor("the share panel", () -> ShadowDialog.getLatestDialog() instanceof PopupSharePanel
                && ShadowDialog.getLatestDialog().isShowing());
        // Reads the dialog's private shareContent field by reflection, so renaming that field
        // breaks this test.
        assertEquals("Bund Center", ReflectionHelpers.<ShareContent>getField(ShadowDialog.getLatestDialog(), "shareContent").getTitle());
    }

    /** J15: the key icon opens the keys panel with the user's room and the space's doors; a key opens its door. */
    @Test
    public void keysPanelOpensADoor() {
        ActivityTenant tenant = home(ALICE);
        View panel = tenant.findViewById(R.id.ll_right_container);
        // The key icon lives in the space tab's view.
        click(tab(tenant, FragmentSpace.class).getView().findViewById(R.id.img_key));
        waitFor("the keys panel", () -> panel.getVisibility() == View.VISIBLE);
        assertEquals("Bund Center", ((TextView) tenant.findViewById(R.id.tv_keys_current_space)).getText().toString());
        ViewGroup rooms = tenant.findViewById(R.id.ll_spaces_rooms_wrapper);
        assertEquals(1, rooms.getChildCount());
        assertEquals(2, ((ViewGroup) tenant.findViewById(R.id.ll_spaces_devices_wrapper)).getChildCount());
        assertEquals("Room 501", ((TextView) rooms.getChildAt(0).findViewById(R.id.tv_room_key)).getText().toString());

        // Tapping the room key sends a door command, which the backend stores in doorCommands.
        click(rooms.getChildAt(0).findViewById(R.id.tv_room_key));
        waitFor("the door", () -> "The door is open".equals(lastToast()));
        JsonObject command = Backend.list("doorCommands").get(0);
        // The check joins door, deviceId and userId, so "room 1 by user 1" needs door "room",
        // deviceId "1" and userId "1".
        assertEquals("room 1 by user 1", command.get("door").getAsString() + " " + command.get("deviceId").getAsString()
                + " by user " + command.get("userId").getAsString());

        // another space group: its own doors
        TextView current = tenant.findViewById(R.id.tv_keys_current_space);
        // Tapping the current space name lists the space groups; three are expected before the
        // second is chosen.
        click(current);
        ViewGroup groups = tenant.findViewById(R.id.ll_spaces_wrapper);
        waitFor("the space groups", () -> groups.getChildCount() == 3);
        click(groups.getChildAt(1));
        waitFor("the other group's doors", () -> "Jing'an Hub".equals(current.getText().toString()));
        assertEquals(0, rooms.getChildCount());
        assertEquals(1, ((ViewGroup) tenant.findViewById(R.id.ll_spaces_devices_wrapper)).getChildCount());

        // a group without keys says so
        click(current);
        waitFor("the space groups", () -> groups.getChildCount() == 3);
        // The third group has no rooms or devices, so the empty-devices tip must show the no-keys
        // text.
        click(groups.getChildAt(2));
        waitFor("the group without keys", () -> "Zhangjiang Lab".equals(current.getText().toString()));
        assertEquals(tenant.getString(R.string.txt_no_keys_in_space), ((TextView) tenant.findViewById(R.id.tv_empty_devices_tips)).getText().toString());
    }

    /** J14, J15: a member outside any agreement gets the membership offer instead of the keys or the comment box. */
    @Test
    public void memberOnlyActionsOfferTheMembership() {
        // CAROL is outside any agreement: the key icon must raise the offer dialog and leave the
        // keys panel hidden.
        ActivityTenant tenant = home(CAROL);
        click(tab(tenant, FragmentSpace.class).getView().findViewById(R.id.img_key));
        assertMembershipOffer(tenant);
        assertEquals(View.GONE, tenant.findViewById(R.id.ll_right_container).getVisibility());

        // No "spaceObj" extra here, and the first listed space is opened.
        ActivitySpaceList spaceList = open(ActivitySpaceList.class, new Intent());
        ListView list = spaceList.findViewById(R.id.view_content_container);
        waitFor("the spaces", () -> list.getAdapter() != null);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ActivitySpaceDetail detail = open(ActivitySpaceDetail.class, waitForStart(ActivitySpaceDetail.class));
        click(detail.findViewById(R.id.tv_comment));
        assertMembershipOffer(detail);
        assertEquals(View.GONE, detail.findViewById(R.id.rl_input_block).getVisibility());
    }

    /**
     * The latest dialog must be the yes/no dialog, showing and carrying the membership text; type
     * and visibility share one assertion, so a failure does not say which one broke.
     */
    private static void assertMembershipOffer(Activity screen) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogConfirmYesOrNot && dialog.isShowing());
        assertEquals(screen.getString(R.string.txt_sorry_use_vip),
                ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
    }

    /** J16: with a meeting under way the meeting button shows; a tap opens that meeting's page. */
    @Test
    public void meetingButtonOpensTheRunningMeeting() {
        ActivityTenant tenant = home(ALICE);
        View button = tenant.findViewById(R.id.iv_meeting);
        waitFor("the meeting button", () -> button.getVisibility() == View.VISIBLE);
        click(button);
        Intent meeting = waitForStart(ActivityMeetingWebView.class);
        // The intent must carry the running meeting's id, and its URL must end with the detail
        // query for that same id.
        assertEquals("1", meeting.getStringExtra("meetingApptId"));
        assertTrue(meeting.getStringExtra("webUrl").endsWith("meetingAppt/getPreOrderDetailById?meetingApptId=1"));

        ActivityMeetingWebView page = open(ActivityMeetingWebView.class, meeting);
        WebView web = page.findViewById(R.id.wb_common);
        assertEquals(meeting.getStringExtra("webUrl"), shadowOf(web).getLastLoadedUrl());
        // The meeting page must send the current login token in the "myapp_token" header.
        assertEquals(LLUserDataEngine.getInstance().getLoginToken(), shadowOf(web).getLastAdditionalHttpHeaders().get("myapp_token"));
    }

    /** J65: unread counts light the badge on the Me tab and in the message centre; the public messages are read and cached. */
    @Test
    public void messageCentreShowsUnreadBadges() {
        ActivityTenant tenant = home(ALICE);
        View meBadge = tab(tenant, FragmentMe.class).getView().findViewById(R.id.iv_msg_center_badge);
        waitFor("the Me badge", () -> meBadge.getVisibility() == View.VISIBLE);
        click(tab(tenant, FragmentMe.class).getView().findViewById(R.id.rl_mine_msg_wrapper));
        Intent centreIntent = waitForStart(ActivityMessageCenter.class);

        ActivityMessageCenter centre = open(ActivityMessageCenter.class, centreIntent);
        ListView rows = centre.findViewById(R.id.view_content_container);
        View header = rows.getAdapter().getView(0, null, rows);
        assertEquals(View.VISIBLE, header.findViewById(R.id.iv_msg_center_mine_badge).getVisibility());
        assertEquals(View.VISIBLE, header.findViewById(R.id.iv_msg_center_sys_badge).getVisibility());
        click(header.findViewById(R.id.rl_public_msg_center_wrapper));
        Intent publicIntent = waitForStart(ActivityPublicMessageDetail.class);

        ActivityPublicMessageDetail notices = open(ActivityPublicMessageDetail.class, publicIntent);
        ListView noticeList = ((PullToRefreshListView) notices.findViewById(R.id.view_content_container)).getRefreshableView();
        waitFor("the public messages", () -> noticeList.getAdapter() != null && noticeList.getAdapter().getCount() == 2);
        // The keys are hashed together with the user id by md5WithUserId, so each user has their
        // own entries; after reading, the badge must be 0 and the largest loaded id "2", while the
        // defaults -1 and "0" make a missing key fail.
        assertEquals(0, PrefsHelper.getInt(notices, LLUtils.md5WithUserId("publicMsgBadge"), -1));
        assertEquals("2", PrefsHelper.getString(notices, LLUtils.md5WithUserId("loadedlargestPublicId"), "0"));
    }

    /** J66: JPush broadcasts reach the app: a meeting start shows the meeting button, a chat message is stored, an opened notice opens its screen. */
    @Test
    public void jpushBroadcastsReachTheApp() {
        ActivityTenant tenant = home(BOB);
        View button = tenant.findViewById(R.id.iv_meeting);
        // Waits for the start-up requests first, so GONE reflects the loaded state and not a
        // request still under way.
        waitForRequests();
        assertEquals(View.GONE, button.getVisibility());
        // the main screen is on top: a notification also refreshes the unread counts
        RunningTaskInfo top = new RunningTaskInfo();
        top.topActivity = tenant.getComponentName();
        // Makes the activity manager report the main screen as the top activity of the only task.
        shadowOf((ActivityManager) tenant.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(top));
        String publicBadge = LLUtils.md5WithUserId("publicMsgBadge");
        // Presetting the badge to 0 means the later wait for 2 can only pass once the push has
        // refreshed the counts.
        PrefsHelper.putInt(tenant, publicBadge, 0);
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"t\":\"meeting:appt:startnow\",\"id\":\"-1\"}");
        // The meeting button must already show when push returns, which idles the looper once.
        assertEquals(View.VISIBLE, button.getVisibility());
        waitFor("the unread counts", () -> PrefsHelper.getInt(tenant, publicBadge, 0) == 2);

        // A chat message push for dialogue "2" from a user of type "C"; the stored message
        // asserted below is a full text, not the push title.
        push("cn.jpush.android.intent.MESSAGE_RECEIVED",
                "{\"t\":\"dialogue\",\"title\":\"Alice: Sure\",\"dialogueId\":\"2\",\"fromUserId\":\"1\",\"fromUserType\":\"C\",\"fromUserName\":\"Alice Chen\"}");
        PrivateMsgCenterDao chats = PrivateMsgCenterDao.getInstance(RuntimeEnvironment.getApplication());
        waitFor("the stored chat", () -> !chats.getMsgCenters("2", "C").isEmpty());
        assertEquals("Sure, see you at 3pm.", chats.getMsgCenters("2", "C").get(0).getMessage());

        // After the meeting notification and the chat message, exactly one notification must be
        // posted.
        assertEquals(1, shadowOf((NotificationManager) tenant.getSystemService(Context.NOTIFICATION_SERVICE)).size());

        // A membership-expiry notification must open the push dialog screen.
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"t\":\"vip:expire:end\",\"id\":\"1\"}");
        waitForStart(ActivityPushDialog.class);

        // Opening a public-message notification must start the public message screen.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"t\":\"public:message\",\"id\":\"2\"}");
        waitForStart(ActivityPublicMessageDetail.class);
    }

    /**
     * Controller of the main screen last opened by home; it stays null until home runs, and
     * backToMain needs it.
     */
    private ActivityController<ActivityTenant> main;

    /** Logs in (if an account is given) and opens the main screen. */
    private ActivityTenant home(String account) {
        if (account != null) {
            loginAs(account);
        }
        // setup runs create, start, resume and visible before the screen is returned.
        main = Robolectric.buildActivity(ActivityTenant.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityTenant.class)).setup();
        return main.get();
    }

    /** The user comes back to the main screen from the screen it started (it starts one screen per resume). */
    private void backToMain() {
        // Pause then resume mirrors leaving a started screen and coming back, which is what lets
        // the main screen start another one.
        main.pause().resume();
    }

    /** Waits (letting delayed posts run) until no request is under way and every answer has been handled. */

    private static <T extends Fragment> T tab(ActivityTenant tenant, Class<T> type) {
        // Matches with isInstance, so a subclass also counts, unlike JobTest.child, which needs
        // the exact class; a missing tab throws rather than returning null.
        for (Fragment f : tenant.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    private static ListView homeList(ActivityTenant tenant) {
        View root = tab(tenant, FragmentSpace.class).getView();
        // The list sits inside a pull-to-refresh wrapper, so its inner ListView is returned.
        return ((PullToRefreshListView) root.findViewById(R.id.view_content_container)).getRefreshableView();
    }

    private static View row(ListView list, int position) {
        // Each call builds a new row view with a null convertView.
        return list.getAdapter().getView(position, null, list);
    }

    private static void tap(View view) {
        // Down and up share one down time, the up coming 50 ms later at the same point (5, 5), so
        // the view sees a short tap.
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** Sends a broadcast the way JPush hands a push to the app. */
    private static void push(String action, String extra) {
        // setPackage limits delivery to the app's own receivers, and the category carries the
        // app's package name as well.
        Intent intent = new Intent(action).addCategory(RuntimeEnvironment.getApplication().getPackageName());
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra("cn.jpush.android.EXTRA", extra);
        // Every push uses notification id 1.
        intent.putExtra("cn.jpush.android.NOTIFICATION_ID", 1);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // The condition is already true, so waitFor idles the main looper for one 50 ms step and
        // returns, letting the receiver handle the broadcast.
        waitFor("the push", () -> true);
    }
}
