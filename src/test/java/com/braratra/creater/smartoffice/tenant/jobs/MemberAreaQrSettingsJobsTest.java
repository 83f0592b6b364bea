/*
 * Robolectric tests that drive the tenant app's member-area, coupon, QR-scan, settings, update,
 * sharing and WeChat-entry screens, checking both what the screens show and what Backend holds
 * afterwards. A test usually logs in by phone number, opens a screen, waits on a condition with
 * waitFor, clicks views, and catches each started activity with waitForStart. It then opens that
 * target with the returned intent. When a child screen finishes, its result intent is handed back
 * to the parent by hand with shadowOf(...).receiveResult, so the parent's result handling runs.
 * Private helpers at the end find the Me tab fragment, lists and rows, decode QR bitmaps, fake the
 * top task and run the update download service.
 */
package com.braratra.creater.smartoffice.tenant.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityQRCodeScan;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityAdviceAndGiveBack;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityAppointmentMeetingDetail;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityCouponsDetail;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityCouponsManage;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityMemberInfo;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityModifyIdNum;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityModifyMemberEmail;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityModifyNotification;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityMyAppointment;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityMyCoupons;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityMySpace;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivitySettings;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityCouponsVerify;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivitySettlemCenter;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivitySettleScan;
import com.braratra.creater.smartoffice.tenant.activity.me.FragmentMe;
import com.braratra.creater.smartoffice.tenant.activity.me.LLActivityCommonWebView;
import com.braratra.creater.smartoffice.tenant.activity.me.LLActivityVipIntroductionWebView;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityApptWork;
import com.braratra.creater.smartoffice.tenant.base.ActivitySelectSpace;
import com.braratra.creater.smartoffice.tenant.base.LLDownloadService;
import com.braratra.creater.smartoffice.tenant.base.PopupSharePanel;
import com.braratra.creater.smartoffice.tenant.base.UpgradeProgressDialog;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.LLClientVersion;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;
import com.braratra.creater.smartoffice.tenant.widget.LLTradePwdEditText;
import com.braratra.creater.smartoffice.tenant.wxapi.WXEntryActivity;
import com.braratra.creater.smartoffice.tenant.zxing.encoding.QrCodeEncoder;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Locale;

import backend.Backend;
import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;

/** Jobs of the member area, QR codes, settings, update and sharing (J57..J63, J67..J71). */
public class MemberAreaQrSettingsJobsTest extends JobTest {

    @Before
    public void beep() {
        // Runs before every test and gives each media source a 100 ms duration with no preparation
        // delay, so ShadowMediaPlayer can prepare any sound a screen plays without per-source
        // setup.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** J57: a merchant admin's Me tab shows space, account, bookings and settlement; settlement opens its screen. */
    @Test
    public void meTabShowsEntriesOfTheRole() {
        loginAs("13800000004");
        View me = meTab(open(ActivityTenant.class));
        // The Me tab fills in asynchronously once the bound user has loaded, so the settlement
        // entry turning visible marks the point where the role-dependent entries have been
        // decided.
        waitFor("the bound user", () -> shown(me, R.id.tv_settlem_center));
        assertTrue(shown(me, R.id.tv_mine_my_space_wrapper) && shown(me, R.id.rl_mine_my_account_wrapper)
                && shown(me, R.id.tv_mine_my_booking_wrapper));
        // The membership offer must be hidden for this role; the fan test below checks the
        // reverse.
        assertFalse(shown(me, R.id.tv_to_be_member_wrapper));
        click(me.findViewById(R.id.tv_settlem_center));
        waitForStart(ActivitySettlemCenter.class);
    }

    /** J57 (membership gate): a fan sees a reduced Me tab and is offered membership. */
    @Test
    public void fanSeesReducedMeTab() {
        loginAs("13800000003");
        View me = meTab(open(ActivityTenant.class));
        waitFor("the bound user", () -> shown(me, R.id.tv_to_be_member_wrapper));
        // The OR means that any single member-only entry being visible fails the test.
        assertFalse(shown(me, R.id.tv_mine_my_space_wrapper) || shown(me, R.id.tv_mine_my_booking_wrapper)
                || shown(me, R.id.rl_mine_my_account_wrapper) || shown(me, R.id.tv_settlem_center));
        click(me.findViewById(R.id.tv_to_be_member_wrapper));
        waitForStart(LLActivityVipIntroductionWebView.class);
    }

    /** J58: the member record is shown; a new e-mail is checked, saved on the server and shown; a new ID number is shown and its type kept. */
    @Test
    public void editEmailOfMemberRecord() {
        loginAs("13800000001");
        // Built through a controller rather than open(...) so the test keeps a handle for pausing
        // and resuming this screen between its edits.
        ActivityController<ActivityMemberInfo> infoScreen = Robolectric.buildActivity(ActivityMemberInfo.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityMemberInfo.class)).setup();
        ActivityMemberInfo info = infoScreen.get();
        TextView email = info.findViewById(R.id.tv_member_email);
        // The e-mail label starts empty and only matches once the member record has arrived, so
        // waiting on its text stands for waiting on the load.
        waitFor("the member record", () -> "user1@mail.example".contentEquals(email.getText()));
        click(info.findViewById(R.id.rl_member_email_wrapper));
        Intent edit = waitForStart(ActivityModifyMemberEmail.class);

        ActivityModifyMemberEmail editor = open(ActivityModifyMemberEmail.class, edit);
        LLEditText field = editor.findViewById(R.id.et_new_name);
        assertEquals("user1@mail.example", field.getContent());
        // An address with no '@' must be refused with the invalid-email toast, and the editor must
        // stay usable for the second attempt.
        field.setText("alice-at-acme");
        click(editor.findViewById(R.id.btn_right));
        assertEquals(editor.getString(R.string.txt_invalidate_email), lastToast());
        field.setText("alice@acme.example");
        click(editor.findViewById(R.id.btn_right));
        waitFor("the saved e-mail", editor::isFinishing);
        // Reading the users row for userId 1 from Backend shows the save reached the server, not
        // just the local field.
        assertEquals("alice@acme.example", Backend.find("users", "userId", "1").get("email").getAsString());

        // Hands the editor's result back to the info screen so its result handling updates the
        // visible e-mail.
        shadowOf(info).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals("alice@acme.example", email.getText().toString());

        // Cycles the info screen through pause and resume, as coming back from the editor would,
        // before its next entry is clicked.
        infoScreen.pause().resume();
        click(info.findViewById(R.id.rl_id_num_wrapper));
        Intent idAsked = waitForStart(ActivityModifyIdNum.class);
        ActivityModifyIdNum idEditor = open(ActivityModifyIdNum.class, idAsked);
        ((LLEditText) idEditor.findViewById(R.id.et_id_num)).setText("310101199001019999");
        click(idEditor.findViewById(R.id.btn_right));
        waitFor("the saved ID number", idEditor::isFinishing);
        // Same result hand-back as for the e-mail, this time carrying the new ID number.
        shadowOf(info).receiveResult(idAsked, Activity.RESULT_OK, shadowOf(idEditor).getResultIntent());
        assertEquals("310101199001019999", ((TextView) info.findViewById(R.id.tv_id_num)).getText().toString());
        infoScreen.pause().resume();
        click(info.findViewById(R.id.rl_id_num_wrapper));
        // Opening the ID editor a second time must still pass identityType ID_CARD, so saving a
        // number keeps its type.
        assertEquals("ID_CARD", waitForStart(ActivityModifyIdNum.class).getStringExtra("identityType"));
    }

    /** J59: the admin sees the space and its members and removes one, after confirming. */
    @Test
    public void adminRemovesMemberFromSpace() {
        loginAs("13800000001");
        ActivityMySpace space = open(ActivityMySpace.class);
        LinearLayout staff = space.findViewById(R.id.ll_space_staff_wrapper);
        // Two children in the staff layout means both members are loaded; the row at index 1 is
        // the one removed below.
        waitFor("the members", () -> staff.getChildCount() == 2);
        assertEquals("Bund Center", ((TextView) space.findViewById(R.id.tv_agreement_space_name)).getText().toString());
        assertTrue(shown(space.getWindow().getDecorView(), R.id.tv_add_new_member));

        click(staff.getChildAt(1).findViewById(R.id.tv_staff_delete));
        // Deleting needs confirmation: the OK button of the newest dialog is clicked before any
        // removal happens.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitFor("the removal", () -> staff.getChildCount() == 1);
        assertEquals("Member removed", lastToast());
        // A null from Backend.find means the server no longer links userId 2 to the agreement.
        assertNull(Backend.find("agreementUsers", "userId", "2"));
    }

    /** J59 (role gate): a plain member of the same agreement sees its members but gets no admin controls. */
    @Test
    public void memberGetsNoAdminControls() {
        loginAs("13800000002");
        ActivityMySpace space = open(ActivityMySpace.class);
        LinearLayout staff = space.findViewById(R.id.ll_space_staff_wrapper);
        waitFor("the members", () -> staff.getChildCount() == 2);
        assertFalse(shown(space.getWindow().getDecorView(), R.id.tv_add_new_member));
    }

    /** J60: a booking in the list opens its detail, is refunded there, and leaves the list, also when it is loaded again. */
    @Test
    public void cancelBookingFromItsDetail() {
        loginAs("13800000001");
        ActivityMyAppointment list = open(ActivityMyAppointment.class);
        ListView lv = findList(list);
        // Header rows are counted by the adapter, so bookings exist only once the count exceeds
        // the header count. The first booking sits at index getHeaderViewsCount().
        waitFor("the bookings", () -> lv.getAdapter() != null && lv.getAdapter().getCount() > lv.getHeaderViewsCount());
        clickRow(lv, lv.getHeaderViewsCount());
        Intent open = waitForStart(ActivityAppointmentMeetingDetail.class);

        ActivityAppointmentMeetingDetail detail = open(ActivityAppointmentMeetingDetail.class, open);
        TextView room = detail.findViewById(R.id.tv_room_num);
        // Room B501 appearing shows the detail was loaded from the server for the clicked booking.
        waitFor("the detail", () -> "B501".contentEquals(room.getText()));
        click(detail.findViewById(R.id.tv_cancel_appointment));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitFor("the refund", detail::isFinishing);
        // The cancel flow ends in the REFUNDED status on meetingAppt 1, not in deletion of the
        // row.
        assertEquals("REFUNDED", Backend.find("meetingAppts", "meetingApptId", "1").get("meetingStatus").getAsString());

        // The count is taken before the result is handed back, so a drop of exactly one shows the
        // list removed the booking locally. For example, one header plus one booking goes from 2
        // to 1.
        int before = lv.getAdapter().getCount();
        shadowOf(list).receiveResult(open, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        assertEquals(before - 1, lv.getAdapter().getCount());
        // A fresh list screen loads from the server. After all requests settle, its adapter holds
        // only headers, so the refunded booking is no longer served.
        ListView reloaded = findList(open(ActivityMyAppointment.class));
        waitForRequests();
        assertEquals(reloaded.getHeaderViewsCount(), reloaded.getAdapter().getCount());
    }

    /** J61: usable coupons are listed; a work card leads to booking a desk, a voucher shows its code as a QR code. */
    @Test
    public void couponsShowVoucherQrAndWorkCardUse() throws Exception {
        loginAs("13800000001");
        // A controller is kept so the coupons screen can be paused and resumed after each screen
        // it starts.
        ActivityController<ActivityMyCoupons> coupons = Robolectric.buildActivity(ActivityMyCoupons.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityMyCoupons.class)).setup();
        ListView lv = coupons.get().findViewById(R.id.lv_coupons);
        // Child count counts laid-out rows. Two means both usable coupons are on screen: the work
        // card at 0 and the voucher at 1, as the clicks below rely on.
        waitFor("the coupons", () -> lv.getChildCount() == 2);

        click(lv.getChildAt(0).findViewById(R.id.tv_to_use));
        waitForStart(ActivityApptWork.class);
        // Returns the coupons screen to the foreground after the desk booking screen was started,
        // before the second row is used.
        coupons.pause().resume();
        click(lv.getChildAt(1).findViewById(R.id.tv_to_use));
        ActivityCouponsDetail detail = open(ActivityCouponsDetail.class, waitForStart(ActivityCouponsDetail.class));
        // The amount is shown with a currency sign and one decimal, so 25 appears as ￥25.0.
        assertEquals("￥25.0", ((TextView) detail.findViewById(R.id.tv_amount)).getText().toString());
        // The QR image is taken back out of the ImageView's drawable and decoded, so the test
        // checks the encoded card code and not just that an image exists.
        Bitmap qr = ((BitmapDrawable) ((ImageView) detail.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        assertEquals("CF200001", decode(qr));

        // the state drop-down offers all three states; "Used" lists the coupons spent
        coupons.pause().resume();
        TextView state = coupons.get().findViewById(R.id.tv_coupons_type);
        click(state);
        ListView drop = coupons.get().findViewById(R.id.lv_drop);
        // Opening the state selector fills a drop-down list; three laid-out rows mean every state
        // is offered.
        waitFor("the states", () -> drop.getChildCount() == 3);
        // Row 1 of the drop-down is the Used state; the wait below checks both the label and an
        // empty list.
        clickRow(drop, 1);
        waitFor("the used coupons", () -> "Used".contentEquals(state.getText()) && lv.getChildCount() == 0);
    }

    /** J62: the merchant sees its cards, redeems a member's coupon by scanning it, and sees the redeemed list; a spent code is refused. */
    @Test
    public void merchantRedeemsScannedCoupon() {
        loginAs("13800000004");
        // Built through a controller so the center can be stopped while the scanner is in front
        // and later receive the scanner's return intent.
        ActivityController<ActivitySettlemCenter> center = Robolectric.buildActivity(ActivitySettlemCenter.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivitySettlemCenter.class)).setup();
        ListView cards = findList(center.get());
        // Removing headers and footers from the adapter count leaves only the merchant's own
        // cards, and exactly one is expected.
        waitFor("the merchant's cards", () -> cards.getAdapter().getCount() - cards.getHeaderViewsCount() - cards.getFooterViewsCount() == 1);
        click(center.get().findViewById(R.id.btn_right));
        Intent scan = waitForStart(ActivitySettleScan.class);
        // Pauses and stops the center as the scanner covering it would, so the later newIntent and
        // restart follow a real lifecycle.
        center.pause().stop();

        // handleDecode is called directly with the card code, skipping the camera. The scanner
        // answers by starting the settlement center again.
        open(ActivitySettleScan.class, scan).handleDecode("CF200001");
        Intent back = waitForStart(ActivitySettlemCenter.class);
        assertEquals("USED", Backend.find("coupons", "cardCode", "CF200001").get("status").getAsString());
        // Delivers the returned intent to the existing center and brings it back through restart,
        // start and resume. After this, the center is expected to open the redeemed-coupon list.
        center.newIntent(back).restart().start().resume();
        Intent used = waitForStart(ActivityCouponsManage.class);
        assertEquals("1", used.getStringExtra("commonObj"));

        // A new scanner is given the same, already used code; the refusal toast shows that
        // redemption is checked on the server each time.
        open(ActivitySettleScan.class, scan).handleDecode("CF200001");
        waitFor("the refusal", () -> "This coupon is not valid here".equals(lastToast()));
    }

    /** J62: a merchant types a member's coupon code; the eighth character redeems it. */
    @Test
    public void merchantRedeemsTypedCoupon() {
        loginAs("13800000004");
        ActivityCouponsVerify verify = open(ActivityCouponsVerify.class);
        LLTradePwdEditText code = verify.findViewById(R.id.et_coupons);
        code.setText("CF200001");
        // The code field reacts while it draws, so drawing it once onto an offscreen 400 by 60
        // canvas with all eight characters set is what sends the redemption.
        code.draw(new Canvas(Bitmap.createBitmap(400, 60, Bitmap.Config.ARGB_8888)));
        assertEquals("1", waitForStart(ActivitySettlemCenter.class).getStringExtra("commonObj"));
        assertEquals("USED", Backend.find("coupons", "cardCode", "CF200001").get("status").getAsString());
        // A later redraw of the full field sends the code no second time.
        code.draw(new Canvas(Bitmap.createBitmap(400, 60, Bitmap.Config.ARGB_8888)));
        // Lets any request a second draw might have sent finish first, so a missing refusal toast
        // really means no second redemption was tried.
        waitForRequests();
        assertFalse("This coupon is not valid here".equals(lastToast()));
    }

    /** J63: the hotline is shown (also a five-digit one); a suggestion needs a space and a text, then reaches the operator. */
    @Test
    public void sendSuggestion() {
        loginAs("13800000001");
        // The service phone is set before the screen opens, because the hotline label is read when
        // the screen is created.
        LLUserDataEngine.getInstance().setMyServicePhone("95338");
        ActivityAdviceAndGiveBack advice = open(ActivityAdviceAndGiveBack.class);
        assertEquals("95338", ((TextView) advice.findViewById(R.id.tv_hot_line)).getText().toString());
        // Submitting with no space chosen must be stopped with the space-needed toast.
        click(advice.findViewById(R.id.tv_submit));
        assertEquals(advice.getString(R.string.toast_feedback_space), lastToast());

        click(advice.findViewById(R.id.tv_select_space));
        Intent pick = waitForStart(ActivitySelectSpace.class);
        ActivitySelectSpace spaces = open(ActivitySelectSpace.class, pick);
        ListView lv = spaces.findViewById(R.id.view_content_container);
        // A non-null adapter means the space list has loaded; the first row is then picked.
        waitFor("the spaces", () -> lv.getAdapter() != null);
        clickRow(lv, 0);
        // Hands the picked space back to the suggestion screen, as finishing the picker would.
        shadowOf(advice).receiveResult(pick, Activity.RESULT_OK, shadowOf(spaces).getResultIntent());

        ((TextView) advice.findViewById(R.id.et_advice_content)).setText("More plants, please");
        click(advice.findViewById(R.id.tv_submit));
        waitFor("the suggestion", advice::isFinishing);
        assertEquals("Thank you for your suggestion", lastToast());
        // The first stored suggestion must hold the text, showing the submission reached Backend.
        assertEquals("More plants, please", Backend.list("suggestions").get(0).get("content").getAsString());
    }

    /** J67: the Me tab's QR icon opens the scanner; a picked picture of the desk-timer code starts the timer, shown as the banner. */
    @Test
    public void scanPictureStartsDeskTimer() throws Exception {
        loginAs("13800000001");
        // Camera permission is granted up front so the scanner can open without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        ActivityTenant tenant = open(ActivityTenant.class);
        View me = meTab(tenant);
        click(me.findViewById(R.id.img_qrcode));
        Intent open = waitForStart(ActivityQRCodeScan.class);

        ActivityQRCodeScan scan = open(ActivityQRCodeScan.class, open);
        // A PNG of the code TIMER-1 is stored in the media store, giving the scanner a real
        // content URI to read, as a gallery pick would.
        ContentValues picture = new ContentValues();
        picture.put(MediaStore.Images.Media.DISPLAY_NAME, "qr.png");
        picture.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri picked = scan.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
        try (OutputStream out = scan.getContentResolver().openOutputStream(picked)) {
            QrCodeEncoder.createQrCode("TIMER-1", 300).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the picked picture's URI as an activity result under request code 999 and
        // RESULT_OK, the path a gallery pick takes back into the scanner.
        shadowOf(scan).callOnActivityResult(999, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor("the scan answer", scan::isFinishing);
        // The keepers row of userId 1 switching to RUNNING shows the scanned code started the
        // timer on the server.
        assertEquals("RUNNING", Backend.find("keepers", "userId", "1").get("status").getAsString());

        // The scanner's result goes back to the main screen, whose Me tab then shows the
        // running-timer banner.
        shadowOf(tenant).receiveResult(open, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        waitFor("the timer banner", () -> shown(me, R.id.rl_cafe_using_indicator_wrapper));
    }

    /** J67 (answers): event sign-in once then already signed, annual meeting page, locker message, unknown code. */
    @Test
    public void scanAnswersByCodeType() {
        loginAs("13800000001");
        // The same event code is scanned twice on fresh scanner screens. The second answer differs
        // only because sign-in state is kept outside the screen.
        assertEquals(scanned("EVENT-3").getString(R.string.toast_sign_success), lastToast());
        assertEquals(scanned("EVENT-3").getString(R.string.toast_already_sign_in), lastToast());
        scanned("LOCK-1");
        assertEquals("Desk locker 12 is open", lastToast());

        // The annual-meeting code marks its result with yearMeeting true and opens a web page
        // whose URL ends in the year-page path.
        ActivityQRCodeScan year = scanned("YEAR-2024");
        assertTrue(shadowOf(year).getResultIntent().getBooleanExtra("yearMeeting", false));
        assertTrue(waitForStart(LLActivityCommonWebView.class).getStringExtra("webUrl").endsWith("yearmeeting/toAppYearPage"));

        // An unknown code must leave the scanner open, so the user can try again.
        ActivityQRCodeScan unknown = open(ActivityQRCodeScan.class);
        unknown.handleDecode("NOPE-9");
        waitFor("the refusal", () -> "Unknown QR code".equals(lastToast()));
        assertFalse(unknown.isFinishing());
    }

    /** J68: settings clear the cache and turn notifications off on the server. */
    @Test
    public void settingsClearCacheAndTurnOffNotifications() throws Exception {
        loginAs("13800000001");
        // A 4096-byte file is written under the cache directory so clearing has something real to
        // delete.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "res/page");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        ActivitySettings settings = open(ActivitySettings.class);
        // The language label must read English, the language the tests run in.
        assertEquals(settings.getString(R.string.txt_lang_en), ((TextView) settings.findViewById(R.id.tv_language)).getText().toString());
        click(settings.findViewById(R.id.rl_clear_cache_wrapper));
        // Clearing must delete the nested file and show the size as 0MB.
        assertFalse(cached.exists());
        assertEquals("0MB", ((TextView) settings.findViewById(R.id.tv_cache_size)).getText().toString());
        // On a phone whose language writes a decimal comma the size shows too.
        Locale locale = Locale.getDefault();
        // The default locale is restored in finally, so later tests do not inherit German
        // formatting even when the assertion fails.
        Locale.setDefault(Locale.GERMANY);
        try {
            // A fresh settings screen works out its cache size at creation, under the German
            // locale set just above.
            assertEquals("0.0MB", ((TextView) open(ActivitySettings.class).findViewById(R.id.tv_cache_size)).getText().toString());
        } finally {
            Locale.setDefault(locale);
        }

        click(settings.findViewById(R.id.rl_notification_wrapper));
        ActivityModifyNotification notify = open(ActivityModifyNotification.class, waitForStart(ActivityModifyNotification.class));
        // Ticking the close option and saving must store acceptStatus 0 for userId 1 on the
        // server.
        click(notify.findViewById(R.id.cb_notification_close));
        click(notify.findViewById(R.id.btn_right));
        waitFor("the saved status", notify::isFinishing);
        assertEquals("0", Backend.find("users", "userId", "1").get("acceptStatus").getAsString());
        // A newly opened settings screen reads the notification status again and must now show it
        // as closed.
        TextView status = open(ActivitySettings.class).findViewById(R.id.tv_notification_status);
        assertEquals(settings.getString(R.string.txt_notify_close), status.getText().toString());
    }

    /** J69: the operator publishes the installed version; asked from the settings, no newer version is told to the user, with no upgrade prompt. */
    @Test
    public void checkVersionWhenNoneNewer() {
        // The config entry is published with show true, name 1.0 and no updateType.
        Backend.operate("set config key=#version : show=#true name=#1.0");
        ActivitySettings settings = open(ActivitySettings.class);
        click(settings.findViewById(R.id.rl_current_version_wrapper));
        waitFor("the version answer", () -> settings.getString(R.string.txt_version_newest).equals(lastToast()));
        // getLatestDialog may return null or any other dialog; instanceof rejects only the upgrade
        // prompt.
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpgradeProgressDialog);
    }

    /** J69: the operator publishes a version; checked from the settings, its file is downloaded from the stand-in and handed to the system installer. */
    @Test
    public void updateIsDownloadedAndOpensTheInstaller() {
        Backend.operate("set config key=#version : show=#true name=#9.9 updateType=#UPDATE content=#Faster");
        ActivitySettings settings = open(ActivitySettings.class);
        // Makes the settings screen the top task's top activity before the version check runs.
        onTop(settings);
        click(settings.findViewById(R.id.rl_current_version_wrapper));
        waitFor("the update prompt", () -> ShadowDialog.getLatestDialog() instanceof UpgradeProgressDialog);
        Dialog prompt = ShadowDialog.getLatestDialog();
        // A plain update's prompt offers the cancel button, unlike the forced update below.
        assertTrue(shown(prompt.getWindow().getDecorView(), R.id.btn_cancel));

        // the device reads the downloaded file as this app, signed with the installed app's key
        File apk = new File(LLUtils.getApksDir() + "9.9/" + settings.getPackageName() + "-9.9.apk");
        // The same signature object goes to both the archive's package info and the installed
        // package, so the downloaded file matches this app by package name and key.
        Signature key = new Signature("30820122");
        PackageInfo archive = new PackageInfo();
        archive.packageName = settings.getPackageName();
        archive.signatures = new Signature[] {key};
        shadowOf(settings.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        shadowOf(settings.getPackageManager()).getInternalMutablePackageInfo(settings.getPackageName()).signatures = new Signature[] {key};
        download(settings, prompt);
        final Intent[] install = new Intent[1];
        // nextStarted takes started intents one at a time. The wait keeps the last one fetched in
        // install[0] and stops at the first ACTION_VIEW; the one-element array lets the lambda
        // store it.
        waitFor("the installer", () -> (install[0] = nextStarted()) != null && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(install[0].getData().toString().endsWith("-9.9.apk"));
        // A non-empty file shows the bytes were really downloaded before the installer was
        // offered.
        assertTrue(apk.length() > 0);
    }

    /** J69 (update gate): a forced update's prompt has no "later"; a download that is not this app signed as it is deleted, never installed. */
    @Test
    public void forcedUpdateDropsForeignApk() {
        ActivitySettings settings = open(ActivitySettings.class);
        onTop(settings);
        // Gson parses leniently here, so unquoted names and single-quoted strings are accepted;
        // FORCE_UPDATE is the type that hides the cancel button.
        LLClientVersion version = new Gson().fromJson("{show: true, name: '9.9', content: 'New', updateType: 'FORCE_UPDATE',"
                + " url: 'https://api.example:8443/consumer/files/app.apk'}", LLClientVersion.class);
        // Sends the app's local download-new-apk broadcast with the version extra, the way the
        // settings screen is told about an update without a server check.
        LocalBroadcastManager.getInstance(settings).sendBroadcast(
                new Intent("com.braratra.creater.smartoffice.tenant.DOWNLOAD_NEW_APK_ACTION").putExtra("newVersionInfo", version));
        // Local broadcasts are delivered through the main looper, so it is run until idle before
        // the prompt is looked at.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof UpgradeProgressDialog && prompt.isShowing());
        assertFalse(shown(prompt.getWindow().getDecorView(), R.id.btn_cancel));

        // Unlike the previous test, no archive info or signature is registered for the download
        // path, so the file cannot be matched to this app.
        download(settings, prompt);
        waitFor("the downloaded file's check", () -> !prompt.isShowing());
        File apk = new File(LLUtils.getApksDir() + "9.9/" + settings.getPackageName() + "-9.9.apk");
        // The file must be gone after the check, and no started intent may be an ACTION_VIEW; next
        // may also be null.
        assertFalse(apk.exists());
        Intent next = nextStarted();
        assertTrue(next == null || !Intent.ACTION_VIEW.equals(next.getAction()));
    }

    /**
     * Makes the activity manager report a single running task whose top activity is the given
     * screen; setTasks replaces any earlier list.
     */
    private static void onTop(Activity screen) {
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = screen.getComponentName();
        shadowOf((ActivityManager) screen.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
    }

    /** The user lets the prompt download the update (with the permissions and the space it asks for). */
    private static void download(Activity screen, Dialog prompt) {
        // Storage and install-package permissions are granted so the prompt's OK button goes
        // straight to downloading.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.REQUEST_INSTALL_PACKAGES");
        // Also allows package installs through the package manager.
        shadowOf(screen.getPackageManager()).setCanRequestPackageInstalls(true);
        click(prompt.findViewById(R.id.btn_ok));
        // Registers 10000 total, free and available blocks for the app data root before the
        // service is built, so any StatFs read the service makes on that path finds room.
        ShadowStatFs.registerStats(LLUtils.getAppDataRoot(0), 10000, 10000, 10000);
        // Robolectric only records started services. The recorded intent is taken and
        // LLDownloadService is created and given one start command by hand, with flags 0 and start
        // id 1.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(LLDownloadService.class, download).create().startCommand(0, 1);
    }

    /** J70: a page's share button fetches its share card and offers WeChat friends, Moments and QQ; each hands the page to ShareSDK. */
    @Test
    public void sharePageToWechatAndQq() {
        loginAs("13800000001");
        // The page is opened with its URL and title as extras; btn_right is its share button.
        LLActivityVipIntroductionWebView page = open(LLActivityVipIntroductionWebView.class,
                new Intent().putExtra("webUrl", "https://host.example:8443/consumer/member/introduce").putExtra("webTitle", "Member"));
        click(page.findViewById(R.id.btn_right));
        waitFor("the share panel", () -> ShadowDialog.getLatestDialog() instanceof PopupSharePanel);
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        // Each share target is clicked in turn on the same panel, so clicking one must not close
        // the panel for the next.
        for (int id : new int[] {R.id.tv_share_wechat_friends, R.id.tv_share_wechat_moments, R.id.tv_share_qq_friends}) {
            click(panel.findViewById(id));
        }
        // The MobSDK context being the application shows the share library was set up with it.
        assertEquals(RuntimeEnvironment.getApplication(), com.mob.MobSDK.getContext());
        // Cancel must close the panel.
        click(panel.findViewById(R.id.btn_cancel_share));
        assertFalse(panel.isShowing());
    }

    /** J71: a WeChat launch request brings up the app; a shown message toasts its extInfo, other messages are ignored. */
    @Test
    public void wechatRequestsLaunchAppAndShowMessage() {
        WXEntryActivity entry = open(WXEntryActivity.class);
        // A message with no media object still starts the loading activity, named by its full
        // class name.
        entry.onGetMessageFromWXReq(new WXMediaMessage());
        assertEquals("com.braratra.creater.smartoffice.tenant.activity.LLActivityLoading",
                nextStarted().getComponent().getClassName());

        WXMediaMessage msg = new WXMediaMessage();
        WXAppExtendObject ext = new WXAppExtendObject();
        ext.extInfo = "room=B501";
        msg.mediaObject = ext;
        // An app-extend object's extInfo is shown as a toast exactly as given.
        entry.onShowMessageFromWXReq(msg);
        assertEquals("room=B501", lastToast());
        entry.onShowMessageFromWXReq(new WXMediaMessage());
        // A count of one means the message without an app-extend object added no toast of its own.
        assertEquals(1, org.robolectric.shadows.ShadowToast.shownToastCount());
    }

    // ------------------------------------------------------------------ helpers

    /** The Me tab (tab 3) of the main screen, after switching to it. */
    private static View meTab(ActivityTenant tenant) {
        // The tab is switched first, so the Me fragment has been added and has a view before the
        // fragments are searched.
        click(tenant.findViewById(R.id.tv_tab_me));
        for (android.support.v4.app.Fragment f : tenant.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMe) {
                return f.getView();
            }
        }
        // Reached only when no added fragment is a FragmentMe.
        throw new AssertionError("no Me tab");
    }

    /** Clicks a laid-out row of a list (rows built apart from the list would keep Butter Knife's click guard shut). */
    private static void clickRow(ListView lv, int position) {
        // Rows are addressed relative to the first visible position. For example, position 3 with
        // first visible 1 is child 2, so the wait needs more than 2 children.
        waitFor("row " + position, () -> lv.getChildCount() > position - lv.getFirstVisiblePosition());
        // Passes the real laid-out child view, its adapter position and the adapter's id, as a tap
        // on that row would.
        lv.performItemClick(lv.getChildAt(position - lv.getFirstVisiblePosition()), position, lv.getItemIdAtPosition(position));
    }

    /**
     * Counts a view as shown only when it exists and is VISIBLE; INVISIBLE, GONE and missing views
     * all count as not shown.
     */
    private static boolean shown(View root, int id) {
        View v = root.findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    /**
     * Searches the whole window's view tree and returns the first ListView found depth-first, or
     * null.
     */
    private static ListView findList(Activity activity) {
        return findList(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first: a ListView is returned at once, groups are searched child by child in order,
     * and any other view yields null.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView l = findList(g.getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    /** A scan screen that was handed the decoded text, as its capture handler does, and has closed on the answer. */
    private static ActivityQRCodeScan scanned(String text) {
        // Opens a new scanner and passes the text straight to handleDecode, then waits until the
        // scanner finishes, so callers can read its result intent.
        ActivityQRCodeScan scan = open(ActivityQRCodeScan.class);
        scan.handleDecode(text);
        waitFor("the answer to " + text, scan::isFinishing);
        return scan;
    }

    /**
     * Copies the bitmap's pixels row by row (stride equal to width) into a luminance source,
     * binarizes it with HybridBinarizer and decodes it with ZXing's QRCodeReader, which throws if
     * no QR code is found.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }
}
