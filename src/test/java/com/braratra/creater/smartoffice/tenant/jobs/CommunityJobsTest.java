/*
 * Drives the tenant app's community screens (feed, publishing, topic detail, reports, profiles,
 * news and chat) under Robolectric against the in-process Backend, checking both the screens and
 * the stored records. Screens used once are opened with the base class's open; screens that must
 * receive results are built with start, which keeps the ActivityController so comeBack can pause
 * the screen, deliver a result and resume it. Feed rows are found among the laid-out children by
 * the TopicContent tagged on each row, which is why the class runs on a tall screen. items counts
 * adapter entries without headers and footers, and many waits rely on it.
 */
package com.braratra.creater.smartoffice.tenant.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.activity.activities.FragmentAandC;
import com.braratra.creater.smartoffice.tenant.activity.community.ActivityCircleDetail;
import com.braratra.creater.smartoffice.tenant.activity.community.ActivityFriendsInfo;
import com.braratra.creater.smartoffice.tenant.activity.community.ActivityImageScanner;
import com.braratra.creater.smartoffice.tenant.activity.community.ActivityInformTopic;
import com.braratra.creater.smartoffice.tenant.activity.community.ActivityNewMsgs;
import com.braratra.creater.smartoffice.tenant.activity.community.ActivityPraisedRecords;
import com.braratra.creater.smartoffice.tenant.activity.community.ActivityPrivateMsg;
import com.braratra.creater.smartoffice.tenant.activity.community.ActivityRelease;
import com.braratra.creater.smartoffice.tenant.activity.community.ActivityReleaseActivity;
import com.braratra.creater.smartoffice.tenant.activity.community.ActivityReleaseVote;
import com.braratra.creater.smartoffice.tenant.activity.community.ActivitySelectCommunity;
import com.braratra.creater.smartoffice.tenant.activity.community.DialogDeadLine;
import com.braratra.creater.smartoffice.tenant.activity.community.FragmentCommunity;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityPersonalCircles;
import com.braratra.creater.smartoffice.tenant.base.MultiImageSelectorActivity;
import com.braratra.creater.smartoffice.tenant.data.vo.TopicContent;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Jobs of the community (J43..J50), on a tall screen so that feed rows are laid out. */
@Config(qualifiers = "h1400dp")
public class CommunityJobsTest extends JobTest {

    /** J43: the feed shows the user's community; liking and voting go to the stand-in and show on the row; another community can be picked. */
    @Test
    public void browseFeedLikeVoteAndSwitchCommunity() {
        loginAs("13800000001");
        FragmentCommunity community = feed();
        // The pull-to-refresh widget wraps the ListView the feed actually fills.
        ListView list = ((PullToRefreshListView) community.getView().findViewById(R.id.ptr_circles)).getRefreshableView();
        // Topic 2's row only exists once the feed has loaded and laid out.
        waitFor("the feed", () -> row(list, "2") != null);
        assertEquals(2, items(list));

        TextView praise = row(list, "2").findViewById(R.id.tv_praise_count);
        // After the like, the count reads 1 and the view is selected; the like is stored alongside
        // the praise already in Backend.
        click(praise);
        waitFor("the like", () -> "1".equals(praise.getText().toString()));
        assertTrue(praise.isSelected());
        assertEquals(2, Backend.list("praises").size());

        click(row(list, "1").findViewById(R.id.tv_vote_1));
        // The result count view appears only after a vote has been cast, so its presence marks the
        // vote's answer.
        waitFor("the vote result", () -> row(list, "1").findViewById(R.id.tv_vote_result_1_count) != null);
        assertTrue(((TextView) row(list, "1").findViewById(R.id.tv_vote_result_1_count)).getText().toString().startsWith("4"));
        assertEquals(1, Backend.list("voters").size());

        click(community.getView().findViewById(R.id.ll_switch_wrapper));
        // The community switcher is a PopupWindow, so it is reached through the application
        // shadow's latest popup.
        waitFor("the community picker", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lv_comm_switch);
        // Position 1 picks the second community, whose feed has only topic 3.
        picker.performItemClick(picker.getAdapter().getView(1, null, picker), 1, 0);
        waitFor("the other community's feed", () -> row(list, "3") != null);
        assertEquals(1, items(list));
        assertEquals("Jing'an community", ((TextView) community.getView().findViewById(R.id.tv_switch_space)).getText().toString());
    }

    /** J43 rules: a guest sees every community's topics and is asked to log in to like; a normal member is sent to membership to publish. */
    @Test
    public void feedGatesForGuestsAndNormalMembers() {
        // The feed is opened before any login, so it runs as a guest with all communities.
        FragmentCommunity guestFeed = feed();
        ListView list = ((PullToRefreshListView) guestFeed.getView().findViewById(R.id.ptr_circles)).getRefreshableView();
        waitFor("all topics", () -> row(list, "3") != null);
        assertEquals("All communities", ((TextView) guestFeed.getView().findViewById(R.id.tv_switch_space)).getText().toString());
        click(row(list, "2").findViewById(R.id.tv_praise_count));
        // A guest's like only shows the login prompt; the praise count in Backend stays as it was.
        assertEquals(guestFeed.getString(R.string.txt_not_login_tip), dialogMessage());
        assertEquals(1, Backend.list("praises").size());

        // The user logged in next is a normal member: publishing shows the membership message and
        // starts no screen.
        loginAs("13800000003");
        FragmentCommunity normalFeed = feed();
        click(normalFeed.getView().findViewById(R.id.iv_release));
        assertEquals(normalFeed.getString(R.string.txt_sorry_use_vip), dialogMessage());
        assertEquals(null, nextStarted());
    }

    /** J44..J46 rules: an empty post, a vote without question or with one option, an empty or too long comment are refused before any request. */
    @Test
    public void publishingAndCommentingCheckTheInput() {
        loginAs("13800000001");
        ActivityReleaseActivity post = open(ActivityReleaseActivity.class);
        click(post.findViewById(R.id.btn_right));
        assertEquals(post.getString(R.string.hint_activity_content), lastToast());

        ActivityReleaseVote vote = open(ActivityReleaseVote.class);
        click(vote.findViewById(R.id.btn_right));
        assertEquals(vote.getString(R.string.toast_vote_content), lastToast());
        ((EditText) vote.findViewById(R.id.et_content)).setText("Team lunch?");
        ((EditText) vote.findViewById(R.id.et_choose_two)).setText("Noodles");
        click(vote.findViewById(R.id.btn_right));
        assertEquals(vote.getString(R.string.toast_vote_choose_two), lastToast());

        ActivityCircleDetail detail = open(ActivityCircleDetail.class, new Intent().putExtra("topicId", "2"));
        // The topic's first picture view appears only once the detail has loaded.
        waitFor("the detail", () -> detail.findViewById(R.id.iv_0_0) != null);
        click(detail.findViewById(R.id.tv_send));
        assertEquals(detail.getString(R.string.tips_empty_comments), lastToast());
        ((EditText) detail.findViewById(R.id.et_comment)).setText(new String(new char[201]).replace('\0', 'a'));
        click(detail.findViewById(R.id.tv_send));
        assertEquals(detail.getString(R.string.toast_content_too_long), lastToast());
        // The main looper is run for a second so that any request the refused taps had sent would
        // land before the counts are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, Backend.list("topics").size());
        assertEquals(1, Backend.list("topicComments").size());
    }

    /** J44: a topic with text, an emoji and a picture, sent to a picked community, is stored and leads back to the community tab. */
    @Test
    public void publishTopicWithEmojiAndPicture() throws Exception {
        loginAs("13800000002");
        ActivityRelease chooser = open(ActivityRelease.class);
        click(chooser.findViewById(R.id.tv_release_activity));
        // start keeps the controller so results from the community picker and the gallery can be
        // delivered to this screen.
        ActivityController<ActivityReleaseActivity> screen = start(ActivityReleaseActivity.class,
                waitForStart(ActivityReleaseActivity.class));
        ActivityReleaseActivity release = screen.get();
        EditText content = release.findViewById(R.id.et_content);
        content.setText("Lunch together? ");
        // The cursor is moved to the end so the face is inserted after the typed text.
        content.setSelection(content.length());
        click(release.findViewById(R.id.iv_emoji));
        // The face pager's first child holds the first page of faces, and its first face is
        // tapped.
        GridView faces = (GridView) ((ViewGroup) release.findViewById(R.id.vp_face)).getChildAt(0);
        faces.performItemClick(faces.getAdapter().getView(0, null, faces), 0, 0);

        click(release.findViewById(R.id.fl_release_wrapper));
        Intent pick = waitForStart(ActivitySelectCommunity.class);
        ActivitySelectCommunity select = open(ActivitySelectCommunity.class, pick);
        ListView communities = select.findViewById(R.id.view_content_container);
        waitFor("the communities", () -> communities.getAdapter() != null);
        // Position 1 picks the second community, which is stored as communityId 2.
        communities.performItemClick(communities.getAdapter().getView(1, null, communities), 1, 0);
        comeBack(screen, pick, shadowOf(select).getResultIntent());

        click(release.findViewById(R.id.iv_pic));
        Intent gallery = waitForStart(MultiImageSelectorActivity.class);
        // The gallery's result is a list of file paths under "select_result"; picture writes one
        // real PNG so the upload has a file to send.
        comeBack(screen, gallery, new Intent().putStringArrayListExtra("select_result", picture(release)));

        click(release.findViewById(R.id.btn_right));
        Intent back = waitForStart(ActivityTenant.class);
        // Publishing returns to the main screen and asks for the community tab by its label.
        assertEquals(release.getString(R.string.txt_community), back.getStringExtra("targetTab"));
        JsonObject topic = Backend.list("topics").get(0);
        // The stored content is the typed text followed by the face's characters.
        assertEquals("Lunch together? \uD83D\uDE04", topic.get("topicContent").getAsString());
        assertEquals(2, topic.get("communityId").getAsInt());
        assertEquals("TOPIC", topic.get("topicType").getAsString());
        assertEquals(1, topic.getAsJsonArray("topicImages").size());
    }

    /** J45: a vote with three options, a picked deadline and a picture is stored as a VOTE topic. */
    @Test
    public void launchVoteWithOptionsDeadlineAndPicture() throws Exception {
        loginAs("13800000001");
        ActivityRelease chooser = open(ActivityRelease.class);
        click(chooser.findViewById(R.id.tv_launch_vote));
        ActivityController<ActivityReleaseVote> screen = start(ActivityReleaseVote.class, waitForStart(ActivityReleaseVote.class));
        ActivityReleaseVote vote = screen.get();
        ((EditText) vote.findViewById(R.id.et_content)).setText("Team lunch?");
        ((EditText) vote.findViewById(R.id.et_choose_one)).setText("Noodles");
        ((EditText) vote.findViewById(R.id.et_choose_two)).setText("Dumplings");
        // The third option field is added only after the add control is tapped.
        click(vote.findViewById(R.id.tv_choose_add));
        ((EditText) vote.findViewById(R.id.et_choose_three)).setText("Salad");

        click(vote.findViewById(R.id.rl_dead_line));
        Intent pickDate = waitForStart(DialogDeadLine.class);
        DialogDeadLine deadLine = open(DialogDeadLine.class, pickDate);
        click(deadLine.findViewById(R.id.time_confirm));
        // The deadline dialog's result intent is kept so the shown label and the stored end time
        // can be compared with it.
        Intent date = shadowOf(deadLine).getResultIntent();
        comeBack(screen, pickDate, date);
        assertEquals(date.getStringExtra("timeSelected"), ((TextView) vote.findViewById(R.id.tv_dead_line)).getText().toString());

        click(vote.findViewById(R.id.iv_pic));
        Intent gallery = waitForStart(MultiImageSelectorActivity.class);
        comeBack(screen, gallery, new Intent().putStringArrayListExtra("select_result", picture(vote)));

        click(vote.findViewById(R.id.btn_right));
        waitForStart(ActivityTenant.class);
        JsonObject topic = Backend.list("topics").get(0);
        assertEquals("VOTE", topic.get("topicType").getAsString());
        assertEquals("Team lunch?", topic.get("topicContent").getAsString());
        // The topic's end time is exactly the milliseconds the deadline dialog returned.
        assertEquals(date.getLongExtra("timeSelectedMillis", 0), topic.get("endTime").getAsLong());
        assertEquals("[\"Noodles\",\"Dumplings\",\"Salad\"]", names(topic.getAsJsonArray("topicVotes")));
        assertEquals(1, topic.getAsJsonArray("topicImages").size());
    }

    /** J46: in a topic's detail one comments, replies to another's comment, deletes one's own, likes, votes and sees who liked. */
    @Test
    public void commentReplyDeleteLikeVoteAndSeeLikers() {
        loginAs("13800000002");
        ActivityCircleDetail detail = open(ActivityCircleDetail.class, new Intent().putExtra("topicId", "1"));
        ListView comments = detail.findViewById(R.id.lv_circle_detail);
        // The detail shows one comment before the user adds another.
        waitFor("the detail", () -> comments.getAdapter().getCount() == 1);
        EditText input = detail.findViewById(R.id.et_comment);
        input.setText("Me too");
        click(detail.findViewById(R.id.tv_send));
        waitFor("the comment", () -> comments.getAdapter().getCount() == 2);

        // Tapping someone else's comment turns the input into a reply to that author, which the
        // hint then names.
        clickItem(comments, 0);
        assertTrue(input.getHint().toString().contains("Alice Chen"));
        input.setText("See you there");
        click(detail.findViewById(R.id.tv_send));
        waitFor("the reply", () -> comments.getAdapter().getCount() == 3);
        JsonObject reply = Backend.find("topicComments", "commentContent", "See you there");
        assertEquals("REPLY", reply.get("commentType").getAsString());
        assertEquals("Alice Chen", reply.get("replyerName").getAsString());
        // The reply also creates a news entry of item type COMMENT for the person replied to.
        assertEquals("COMMENT", Backend.find("news", "comment", "See you there").get("itemType").getAsString());

        // Position 1 is the user's own comment, so the dialog's top action deletes it.
        clickItem(comments, 1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_top));
        waitFor("the deletion", () -> comments.getAdapter().getCount() == 2);
        assertEquals(null, Backend.find("topicComments", "commentContent", "Me too"));

        TextView praise = detail.findViewById(R.id.tv_to_praise);
        click(praise);
        waitFor("the like", () -> "2".equals(praise.getText().toString()));
        click(detail.findViewById(R.id.tv_vote_2));
        waitFor("the vote result", () -> detail.findViewById(R.id.tv_vote_result_2_count) != null);
        // The second option's result count must start with 2 after this vote.
        assertTrue(((TextView) detail.findViewById(R.id.tv_vote_result_2_count)).getText().toString().startsWith("2"));

        click(detail.findViewById(R.id.ll_praised_wrapper));
        ActivityPraisedRecords likers = open(ActivityPraisedRecords.class, waitForStart(ActivityPraisedRecords.class));
        ListView likerList = ((PullToRefreshListView) likers.findViewById(R.id.view_content_container)).getRefreshableView();
        // The likers list shows two people, the earlier liker and this user.
        waitFor("the likers", () -> items(likerList) == 2);
    }

    /** J46: the author copies the text, opens the picture full screen, saves it, and deletes the topic. */
    @Test
    public void copyViewSaveAndDeleteOwnTopic() {
        loginAs("13800000001");
        ActivityController<ActivityCircleDetail> screen = start(ActivityCircleDetail.class, new Intent().putExtra("topicId", "2"));
        ActivityCircleDetail detail = screen.get();
        waitFor("the detail", () -> detail.findViewById(R.id.iv_0_0) != null);
        // A long press on the text opens a popup whose copy action puts the text on the clipboard.
        detail.findViewById(R.id.expandable_text).performLongClick();
        click(shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_copy));
        assertEquals("The coffee machine on floor 5 has been fixed.",
                ((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        click(detail.findViewById(R.id.iv_0_0));
        ActivityImageScanner scanner = open(ActivityImageScanner.class, waitForStart(ActivityImageScanner.class));
        View photo = scanner.findViewById(R.id.pv_photo);
        // The photo view gets a tag only once the picture has loaded.
        waitFor("the picture", () -> photo.getTag() != null);
        long now = SystemClock.uptimeMillis();
        // A DOWN event with no UP, followed by a second of idle, holds the press past the
        // long-press timeout, and this opens the dialog whose top action saves the picture.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_top));
        assertEquals(scanner.getString(R.string.toast_photo_save_gallery), lastToast());

        // The detail is paused and resumed as when the scanner closes, before its own menu is
        // used.
        screen.pause().resume();
        click(detail.findViewById(R.id.btn_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_top));
        waitFor("the deletion", () -> detail.isFinishing());
        // The finished detail reports the deletion through the topicDel extra to whatever screen
        // opened it.
        assertTrue(shadowOf(detail).getResultIntent().getBooleanExtra("topicDel", false));
        assertEquals(null, Backend.find("topics", "topicId", "2"));
    }

    /** J47: a topic is reported from its detail with chosen reasons, a user from the profile with "other" and a text; a vote there that has ended meanwhile is refused (J46). */
    @Test
    public void reportTopicAndUser() {
        loginAs("13800000001");
        ActivityCircleDetail detail = open(ActivityCircleDetail.class, new Intent().putExtra("topicId", "1"));
        waitFor("the detail", () -> detail.findViewById(R.id.tv_vote_1) != null);
        // The topic's end time is moved into the past after the detail has loaded, so the screen
        // still offers the vote that Backend will then refuse.
        Backend.operate("set topics topicId=#1 : endTime=#1");
        click(detail.findViewById(R.id.tv_vote_1));
        waitForRequests();
        assertEquals("This vote has ended", lastToast());
        // After the refusal, no dialog is left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(detail.findViewById(R.id.btn_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_top));
        ActivityInformTopic report = open(ActivityInformTopic.class, waitForStart(ActivityInformTopic.class));
        ViewGroup reasons = report.findViewById(R.id.ll_inform_item_wrapper);
        // The report screen lists three reasons once they have loaded.
        waitFor("the reasons", () -> reasons.getChildCount() == 3);
        click(report.findViewById(R.id.tv_inform));
        // Reporting with no reason chosen is refused with a toast.
        assertEquals(report.getString(R.string.toast_info_reason_null), lastToast());
        click(reasons.getChildAt(0));
        click(reasons.getChildAt(2));
        click(report.findViewById(R.id.tv_inform));
        waitFor("the topic report", () -> report.isFinishing());
        JsonObject inform = Backend.list("informs").get(0);
        assertEquals("topic", inform.get("referType").getAsString());
        assertEquals("1", inform.get("referId").getAsString());
        // Picking reasons at positions 0 and 2 stores their ids "1" and "3" as a JSON array
        // string.
        assertEquals("[\"1\",\"3\"]", inform.get("informItemIdJson").getAsString());

        ActivityFriendsInfo profile = open(ActivityFriendsInfo.class, new Intent().putExtra("idToUser", "2").putExtra("userType", "C"));
        waitFor("the profile", () -> "Bob Li".equals(((TextView) profile.findViewById(R.id.tv_user_name)).getText().toString()));
        click(profile.findViewById(R.id.btn_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_top));
        ActivityInformTopic userReport = open(ActivityInformTopic.class, waitForStart(ActivityInformTopic.class));
        waitFor("the reasons", () -> ((ViewGroup) userReport.findViewById(R.id.ll_inform_item_wrapper)).getChildCount() == 3);
        click(userReport.findViewById(R.id.iv_select_indicator_other));
        click(userReport.findViewById(R.id.tv_inform));
        // Choosing "other" without a description is refused with the hint text as a toast.
        assertEquals(userReport.getString(R.string.hint_inform_content), lastToast());
        ((EditText) userReport.findViewById(R.id.et_info_desc)).setText("Sends spam");
        click(userReport.findViewById(R.id.tv_inform));
        waitFor("the user report", () -> userReport.isFinishing());
        inform = Backend.list("informs").get(0);
        assertEquals("2", inform.get("reportedUserId").getAsString());
        assertEquals("Sends spam", inform.get("desc").getAsString());
    }

    /** J48: a member's profile shows the latest topic and leads to all the member's topics and to a chat; one's own topics list apart; a normal member may not chat. */
    @Test
    public void memberProfileTopicsAndMessage() {
        loginAs("13800000001");
        ActivityController<ActivityFriendsInfo> screen = start(ActivityFriendsInfo.class,
                new Intent().putExtra("idToUser", "2").putExtra("userType", "C"));
        ActivityFriendsInfo profile = screen.get();
        waitFor("the profile", () -> "Bob Li".equals(((TextView) profile.findViewById(R.id.tv_user_name)).getText().toString()));
        // The profile shows the member's latest topic text.
        assertEquals("Who wants to join the Friday football game?", ((TextView) profile.findViewById(R.id.expandable_text)).getText().toString());

        click(profile.findViewById(R.id.ll_publish_info_wrapper));
        ActivityPersonalCircles his = open(ActivityPersonalCircles.class, waitForStart(ActivityPersonalCircles.class));
        assertEquals(his.getString(R.string.title_his_topics), ((TextView) his.findViewById(R.id.text_title)).getText().toString());
        // The member's topics list holds only topic 1.
        assertEquals("[1]", topicIds(his));
        // The profile is paused and resumed as when the topics list closes, so its buttons work
        // again.
        screen.pause().resume();

        click(profile.findViewById(R.id.btn_private_msg));
        Intent chat = waitForStart(ActivityPrivateMsg.class);
        assertEquals("2", chat.getStringExtra("idToUser"));
        assertEquals("Bob Li", chat.getStringExtra("userName"));

        // Opening the topics list without extras lists the logged-in user's own topics, here only
        // topic 2.
        assertEquals("[2]", topicIds(open(ActivityPersonalCircles.class)));

        loginAs("13800000003");
        ActivityFriendsInfo asNormal = open(ActivityFriendsInfo.class, new Intent().putExtra("idToUser", "2").putExtra("userType", "C"));
        // The chat button becomes visible only after the profile has loaded.
        waitFor("the profile", () -> asNormal.findViewById(R.id.btn_private_msg).getVisibility() == View.VISIBLE);
        click(asNormal.findViewById(R.id.btn_private_msg));
        assertEquals(asNormal.getString(R.string.toast_normal_member), lastToast());
    }

    /** J49: the feed's badge tells of news on one's topics; it lists them, marks them seen and leads to the topic. */
    @Test
    public void newCommentsAndLikesOnMyTopics() {
        loginAs("13800000002");
        FragmentCommunity community = feed();
        View badge = community.getView().findViewById(R.id.rl_new_msg_tips_wrapper);
        waitFor("the badge", () -> badge.getVisibility() == View.VISIBLE);
        // The badge text carries the count of news, here 1.
        assertTrue(((TextView) community.getView().findViewById(R.id.tv_new_msg)).getText().toString().contains("1"));
        click(badge);
        ActivityNewMsgs news = open(ActivityNewMsgs.class, waitForStart(ActivityNewMsgs.class));
        ListView list = news.findViewById(R.id.view_content_container);
        waitFor("the news", () -> list.getAdapter() != null);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Alice Chen", ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("Count me in!", ((TextView) row.findViewById(R.id.tv_msg_comment)).getText().toString());
        // Listing the news marks it as viewed in Backend.
        assertEquals("1", Backend.find("news", "newsId", "1").get("viewed").getAsString());
        clickItem(list, 0);
        assertEquals("1", waitForStart(ActivityCircleDetail.class).getStringExtra("topicId"));
    }

    /** J50: a chat loads the history, sends, resends a failed message, keeps the unsent text as a draft and the history locally, and fetches a message the other side sent. */
    @Test
    public void chatWithDraftAndLocalHistory() throws Exception {
        loginAs("13800000001");
        Intent toBob = new Intent().putExtra("idToUser", "2").putExtra("userType", "C").putExtra("userName", "Bob Li");
        // Each opening gets its own copy of the extras intent, so toBob stays as built for the
        // second opening.
        ActivityPrivateMsg chat = open(ActivityPrivateMsg.class, new Intent(toBob));
        ListView list = ((PullToRefreshListView) chat.findViewById(R.id.view_content_container)).getRefreshableView();
        waitFor("the history", () -> items(list) == 2);
        EditText input = chat.findViewById(R.id.et_msg);
        input.setText("Lunch?");
        click(chat.findViewById(R.id.tv_send));
        waitFor("the sent message", () -> items(list) == 3);
        assertEquals("Lunch?", Backend.list("dialogues").get(0).get("message").getAsString());
        Backend.operate("set users userId=#2 : userId=#22"); // Bob is out of reach, so the send fails
        input.setText("Still there?");
        click(chat.findViewById(R.id.tv_send));
        waitFor("the failed message", () -> items(list) == 4);
        Backend.operate("set users userId=#22 : userId=#2");
        input.setText("See you");
        // The fourth item, after the headers, is the failed message, and its failure icon is
        // tapped to offer a resend.
        click(list.getAdapter().getView(list.getHeaderViewsCount() + 3, null, list).findViewById(R.id.iv_send_fail));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_top));
        waitFor("the resent message", () -> "Still there?".equals(Backend.list("dialogues").get(0).get("message").getAsString()));
        // Resending leaves the text typed since then in the input.
        assertEquals("See you", input.getText().toString());
        chat.onBackPressed();
        assertTrue(chat.isFinishing());

        ActivityPrivateMsg again = open(ActivityPrivateMsg.class, new Intent(toBob));
        ListView history = ((PullToRefreshListView) again.findViewById(R.id.view_content_container)).getRefreshableView();
        // The reopened chat shows all four messages from the local history, and the unsent text
        // comes back as a draft.
        waitFor("the local history", () -> items(history) == 4);
        assertEquals("See you", ((EditText) again.findViewById(R.id.et_msg)).getText().toString());

        // The other user sends a message directly over HTTP with their own login token, as their
        // app would.
        HttpURLConnection bob = (HttpURLConnection) new URL("https://api.example:8443/consumer/dialogue/createDialogue").openConnection();
        bob.setRequestProperty("myapp_token", Backend.login("13800000002").get("loginToken").getAsString());
        bob.setDoOutput(true);
        bob.getOutputStream().write("toUserId=1&toUserType=USER&message=Hi+Alice".getBytes("UTF-8"));
        assertEquals(200, bob.getResponseCode());
        // The broadcast names the other user, which prompts the open chat to fetch the new
        // message.
        LocalBroadcastManager.getInstance(again).sendBroadcast(
                new Intent("com.braratra.creater.smartoffice.tenant.ACTION_MSG_DIALOGUE").putExtra("idToUser", "2"));
        waitFor("the incoming message", () -> items(history) == 5);
    }

    /** The ids of the topics a list of topics shows, once loaded. */
    private static String topicIds(Activity screen) {
        // Reads the TopicContent tagged on each row the adapter builds, between headers and
        // footers, and returns the ids as a list string such as "[1]".
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.view_content_container)).getRefreshableView();
        waitFor("the topics", () -> items(list) > 0);
        List<String> ids = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            ids.add(((TopicContent) list.getAdapter().getView(i, null, list).getTag(R.id.item_tag)).getTopicId());
        }
        return ids.toString();
    }

    private static void clickItem(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        // The main looper is idled so the work the click handler posts runs before the test
        // continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects each vote's "name" into a JsonArray, whose toString gives JSON such as
     * ["Noodles","Dumplings"].
     */
    private static String names(JsonArray votes) {
        JsonArray names = new JsonArray();
        for (int i = 0; i < votes.size(); i++) {
            names.add(votes.get(i).getAsJsonObject().get("name"));
        }
        return names.toString();
    }

    /** Starts an activity through its whole start-up and keeps its controller. */
    private static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // The given intent is changed to target the class, then setup takes the activity through
        // create, start, post-create and resume until it is visible.
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The screen gets the result of the activity it started and is resumed, as when that activity finishes. */
    private static void comeBack(ActivityController<?> screen, Intent started, Intent result) {
        // Pausing before the result and resuming after it matches the order an activity sees when
        // a screen it started finishes.
        screen.pause();
        shadowOf(screen.get()).receiveResult(started, Activity.RESULT_OK, result);
        screen.resume();
    }

    /** A small PNG in the app's cache, as the gallery picker returns it. */
    private static ArrayList<String> picture(Activity activity) throws Exception {
        // Every call writes the same file name in the cache, so a later call overwrites the
        // earlier picture.
        File file = new File(activity.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        return paths;
    }

    /**
     * Reads the message of whichever dialog was shown last.
     */
    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString();
    }

    /** The number of items a list shows, once it has its adapter. */
    private static int items(ListView list) {
        // For example, 5 adapter entries with one header and one footer give 3; a list with no
        // adapter counts as 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The community page of the main screen, as the user reaches it: the events tab, then its community tab. */
    private static FragmentCommunity feed() {
        // The community page is reached as a user would reach it: first the events tab, then its
        // community tab, each found as a child fragment.
        ActivityTenant tenant = open(ActivityTenant.class);
        click(tenant.findViewById(R.id.tv_tab_activity));
        FragmentAandC aandc = child(tenant, FragmentAandC.class);
        click(aandc.getView().findViewById(R.id.tv_community));
        return child(aandc, FragmentCommunity.class);
    }

    /** The laid-out row of a feed that shows the topic with that id, or null. */
    private static View row(ListView list, String id) {
        // Only laid-out children are searched, so a topic scrolled out of view gives null; the
        // tall screen keeps the feed rows laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            Object tag = list.getChildAt(i).getTag(R.id.item_tag);
            if (tag instanceof TopicContent && id.equals(((TopicContent) tag).getTopicId())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

}
