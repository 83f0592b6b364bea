/*
 * Receives JPush broadcasts and turns each one into app actions chosen by its intent action and,
 * for message and notification events, by the "t" field of the JSON extra. Custom messages become
 * local broadcasts; for a private dialogue they become a system notification plus a signed
 * dialogue-detail request. Received notifications become local broadcasts and, when the app is in
 * front, an ActivityPushDialog. Opened notifications start a detail screen or the main screen. The
 * class holds no fields: as a TaskHost it hands ApiClient a new DialogueDetailCallback, which
 * stores the fetched dialogue using the Context passed with the request.
 */
package com.braratra.creater.smartoffice.tenant.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityMeeting;
import com.braratra.creater.smartoffice.tenant.activity.ActivityMeetingWebView;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.activity.community.ActivityPrivateMsg;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityNewMembers;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityProductSetNotVip;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityPublicMessageDetail;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityServiceRequestDetail;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivitySystemMessageDetail;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityApplyDetail;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityMsgDetail;
import com.braratra.creater.smartoffice.tenant.activity.space.DialogReApptMeeting;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.io.ApiClient;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.io.FileDownloadTask;
import com.braratra.creater.smartoffice.tenant.io.ResponseListener;
import com.braratra.creater.smartoffice.tenant.io.TaskHost;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.Logger;
import com.braratra.creater.smartoffice.tenant.utils.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class LLPushReceiver extends BroadcastReceiver implements TaskHost {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Logger.debug("JPush", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

        // Registration only logs the id; nothing is stored here.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Logger.debug("JPush", "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger.debug("JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            // A message whose extra lacks "t" is left unhandled, and any parse or lookup failure
            // is swallowed by the catch below.
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            try {
                JSONObject object = new JSONObject(extra);
                if (object.has("t")) {
                    String pushType = object.getString("t");
                    // New comments are only relayed: the raw extra is forwarded so listeners can
                    // read it themselves.
                    if ("topic:comment:news".equals(pushType)) {
                        Intent msgIntent = new Intent();
                        msgIntent.putExtra("cn.jpush.android.EXTRA", extra);
                        msgIntent.setAction("com.braratra.creater.smartoffice.tenant.ACTION_MSG_NEW_COMMENTS_OR_PRAISE");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);

                    } else if ("topic:hot:newest".equals(pushType)) {
                        // Unlike the comment case, the hottest-topic case also records
                        // keyTopicCommentNews as true before relaying the extra.
                        PrefsHelper.putBoolean(context, "keyTopicCommentNews", true);
                        Intent msgIntent = new Intent();
                        msgIntent.putExtra("cn.jpush.android.EXTRA", extra);
                        msgIntent.setAction("com.braratra.creater.smartoffice.tenant.ACTION_MSG_HOTTEST_HAS_NEW");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);

                    } else if ("dialogue".equals(pushType)) {
                        // A notification and server fetch happen only when ActivityPrivateMsg is
                        // not the top activity. Otherwise the else branch just tells the open
                        // conversation screen who sent the message.
                        if (!LLUtils.isTopActivity(context, context.getPackageName(), ActivityPrivateMsg.class.getName())) {
                            NotificationManager nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                            // Each getString in this branch throws when its key is missing. A
                            // missing title or sender key stops the branch before the notification
                            // is posted. A missing dialogueId leaves a notification posted but no
                            // detail request sent.
                            String title = object.getString("title");
                            builder.setDefaults(Notification.DEFAULT_SOUND);
                            builder.setAutoCancel(true);
                            builder.setContentTitle(context.getString(R.string.app_name));
                            builder.setTicker(title);
                            builder.setSmallIcon(R.drawable.ic_launcher);
                            builder.setContentText(title);

                            // These extras match what the private message screen is opened with:
                            // the sender's id, type and name.
                            Intent intentMsg = new Intent();
                            intentMsg.setClass(context, ActivityPrivateMsg.class);
                            intentMsg.putExtra("idToUser", object.getString("fromUserId"));
                            intentMsg.putExtra("userType", object.getString("fromUserType"));
                            intentMsg.putExtra("userName", object.getString("fromUserName"));

                            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for
                            // this component and replaces its extras with the newest sender's.
                            PendingIntent pi = PendingIntent.getActivity(context, 0, intentMsg, PendingIntent.FLAG_UPDATE_CURRENT);
                            builder.setContentIntent(pi);
                            // Notification id 0 is shared, so each new dialogue replaces the
                            // previous notification rather than stacking.
                            nManager.notify(0, builder.build());

                            // Only the dialogueId is sent; DialogueDetailCallback rebuilds the
                            // rest from the response.
                            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
                            pairs.add(new BasicNameValuePair("dialogueId", object.getString("dialogueId")));
                            // Id 1132 must match the id DialogueDetailCallback checks. The context
                            // travels as request data so the callback can store the message. The
                            // listener comes from getResponseListener on this receiver.
                            new ApiClient(this).postSigned(new ApiRequest(1132, context),
                                    "https://member.example:8443/consumer/dialogue/selectDialogueDetail", pairs);
                        } else {
                            Intent intentMsg = new Intent("com.braratra.creater.smartoffice.tenant.ACTION_MSG_DIALOGUE");
                            intentMsg.putExtra("idToUser", object.getString("fromUserId"));
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intentMsg);
                        }
                    }
                }
            } catch (Exception e) {
            }

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.debug("JPush", "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Logger.debug("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            String extra = bundle.getString("cn.jpush.android.EXTRA");
            // ACTION_MSG_RECEIVED goes out for every notification before the extra is parsed, so
            // it is sent even when the extra is missing or malformed.
            Intent msgIntent = new Intent();
            msgIntent.setAction("com.braratra.creater.smartoffice.tenant.ACTION_MSG_RECEIVED");
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);

            try {
                JSONObject object = new JSONObject(extra);
                if (object.has("t")) {
                    String pushType = object.getString("t");
                    // These eight types trigger a login-token sync broadcast and the dialog. None
                    // is among the four types ActivityPushDialog offers navigation for, so the
                    // dialog shows a single txt_i_know button; for example, "sys" gets that one
                    // button.
                    if ("user:join:agreement".equals(pushType) || "user:unjoin:agreement".equals(pushType) ||
                            "agreement:manager:alter:new".equals(pushType) || "agreement:manager:alter:old".equals(pushType) ||
                            "invit:code".equals(pushType) || "sys".equals(pushType) ||
                            "vip:expire:end".equals(pushType) || "agreement:user:checkin".equals(pushType)) {
                        Intent iss = new Intent("com.braratra.creater.smartoffice.tenant.ACTION_SYNC_USER_LOGIN_TOKEN");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(iss);
                        startPushDialog(context, bundle);

                    } else if ("campus:employee:end".equals(pushType)) {
                        Intent ac = new Intent("com.braratra.creater.smartoffice.tenant.ACTION_MSG_CAMPUS_EMPLOYEE_END");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(ac);

                    } else if ("feedback:reply:new".equals(pushType)) {
                        // Feedback replies, new investments and new enterprise registrations only
                        // get the dialog, whose confirm button opens the matching screen.
                        startPushDialog(context, bundle);

                    } else if ("investment:new".equals(pushType)) {
                        startPushDialog(context, bundle);

                    } else if ("user:ep:register".equals(pushType)) {
                        startPushDialog(context, bundle);

                    } else if ("meeting:appt:startnow".equals(pushType)) {
                        // Meeting start and end are only broadcast. The end broadcast also carries
                        // the meeting id under commonObj, and a missing "id" throws before it is
                        // sent.
                        Intent meetingIntent = new Intent("com.braratra.creater.smartoffice.tenant.ACTION_MEETING_START");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(meetingIntent);

                    } else if ("meeting:appt:endnow".equals(pushType)) {
                        Intent meetingIntent = new Intent("com.braratra.creater.smartoffice.tenant.ACTION_MEETING_END");
                        meetingIntent.putExtra("commonObj", object.getString("id"));
                        LocalBroadcastManager.getInstance(context).sendBroadcast(meetingIntent);
                    }
                }
            } catch (Exception e) {
            }

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Logger.debug("JPush", "[MyReceiver] 用户点击打开了通知");
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            try {
                JSONObject object = new JSONObject(extra);
                if (object.has("t")) {
                    String pushType = object.getString("t");
                    // Both "t" and "id" are read up front, so a missing "id" throws JSONException
                    // and no screen opens, even for types such as "sys" that do not use it.
                    String pushId = object.getString("id");

                    Intent i = new Intent();
                    // NEW_TASK is needed because a receiver starts activities from a non-activity
                    // Context. Every branch below reuses this intent and these flags.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Only the sys, public:message and svc:* comparisons ignore case; the rest are
                    // exact. So "SYS" opens the system message screen, while "INVESTMENT:NEW"
                    // opens nothing.
                    if ("sys".equalsIgnoreCase(pushType)) {
                        i.setClass(context, ActivitySystemMessageDetail.class);
                        context.startActivity(i);
                    } else if ("public:message".equalsIgnoreCase(pushType)) {
                        i.setClass(context, ActivityPublicMessageDetail.class);
                        context.startActivity(i);
                    } else if ("svc:req".equalsIgnoreCase(pushType) || "svc:req:resp".equalsIgnoreCase(pushType)
                            || "svc:cancelled".equalsIgnoreCase(pushType)) {
                        i.setClass(context, ActivityServiceRequestDetail.class);
                        i.putExtra("svcRequestId", pushId);
                        context.startActivity(i);
                    } else if ("meeting:appt:renew".equals(pushType)) {
                        i.setClass(context, DialogReApptMeeting.class);
                        // getInt throws if "renew" is absent or not numeric, so no dialog opens in
                        // that case.
                        i.putExtra("apptRenewId", object.getInt("renew"));
                        i.putExtra("meetingApptId", pushId);
                        i.putExtra("reapptAlert",bundle.getString("cn.jpush.android.ALERT"));
                        context.startActivity(i);

                    } else if ("meeting:appt:startnow".equals(pushType)) {
                        // An id of "-1" opens the meeting screen without an appointment. Any other
                        // id, such as "57", is appended to the pre-order detail address and opened
                        // in the web view with meetingApptId "57".
                        if ("-1".equals(pushId)) {
                            i.setClass(context, ActivityMeeting.class);
                        } else {
                            i.putExtra("webUrl", "https://member.example:8443/consumer/meetingAppt/getPreOrderDetailById?meetingApptId=" + pushId);
                            i.putExtra("meetingApptId", pushId);
                            i.setClass(context, ActivityMeetingWebView.class);
                        }
                        context.startActivity(i);

                    } else if ("meeting:appt:endnow".equals(pushType)) {
                        i.setClass(context, ActivitySystemMessageDetail.class);
                        context.startActivity(i);
                    } else if ("user:ep:register".equals(pushType)) {
                        i.setClass(context, ActivityNewMembers.class);
                        context.startActivity(i);
                    } else if ("user:join:agreement".equals(pushType)) {
                        // The product screen opens only when the current user's isComplete is "0";
                        // otherwise tapping this notification opens nothing.
                        if ("0".equals(LLUserDataEngine.getInstance().getUser().getIsComplete())) {
                            i.setClass(context, ActivityProductSetNotVip.class);
                            context.startActivity(i);
                        }
                    } else if ("feedback:reply:new".equals(pushType)) {
                        i.setClass(context, ActivityMsgDetail.class);
                        i.putExtra("commonObj", pushId);
                        context.startActivity(i);
                    } else if ("investment:new".equals(pushType)) {
                        i.setClass(context, ActivityApplyDetail.class);
                        i.putExtra("commonObj", pushId);
                        context.startActivity(i);

                    } else if ("user:unjoin:agreement".equals(pushType)
                            || "agreement:manager:alter:new".equals(pushType)
                            || "agreement:manager:alter:old".equals(pushType)
                            || "invit:code".equals(pushType)
                            || "campus:employee:end".equals(pushType)) {
                        // These types just bring up the main screen. Types matched by no branch,
                        // such as "topic:hot:newest", open nothing.
                        openMainScreen(context);
                    }
                } else {
                    // An extra without "t" falls back to the main screen.
                    openMainScreen(context);
                }
            } catch (JSONException e) {
            }

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Logger.debug("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Logger.warn("JPush", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Logger.debug("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    private void startPushDialog(Context context, Bundle bundle) {
        // The dialog appears only when LLUtils.isAppForeground reports true, so pushes that arrive
        // while it reports false never show it.
        if (LLUtils.isAppForeground(context)) {
            Intent intent = new Intent(context, ActivityPushDialog.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The whole push extras bundle travels under commonObj, and ActivityPushDialog reads
            // the alert and the extra back from it.
            intent.putExtra("commonObj", bundle);
            context.startActivity(intent);
        }
    }

    private void openMainScreen(Context context) {
        Intent i = new Intent(context, ActivityTenant.class);
        // RESET_TASK_IF_NEEDED lets the system reset an existing app task when bringing it
        // forward, instead of clearing above a matching activity as the detail launches do.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(i);
    }

    /**
     * The notification id and connection flag are read with typed getters, matching how the
     * receiver reads them as int and boolean. Every other key goes through getString, which yields
     * null for a value that is not a string.
     */
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    @Override
    public ResponseListener getResponseListener() {
        // Each call builds a new callback, so ApiClient gets a fresh listener for every request.
        return new DialogueDetailCallback(this);
    }

    @Override
    public FileDownloadTask.ProgressListener getProgressListener() {
        // No downloads start from this receiver, so no progress listener is supplied.
        return null;
    }
}
