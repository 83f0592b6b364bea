/*
 * Handles the server's answer to the dialogue-detail request that LLPushReceiver posts with id
 * 1132 when a private message arrives and its screen is not in front. The response becomes a
 * conversation summary saved through PrivateMsgCenterDao and is copied into a single message row
 * for PrivateMsgStore. A per-user new-message flag is then set and a local ACTION_MSG_DIALOGUE
 * broadcast is sent. All of this uses the Context that the receiver stored as the request's data.
 */
package com.braratra.creater.smartoffice.tenant.receiver;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.database.PrivateMsgCenterDao;
import com.braratra.creater.smartoffice.tenant.database.PrivateMsgStore;
import com.braratra.creater.smartoffice.tenant.data.vo.DialogueDetailResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.Dialogues;
import com.braratra.creater.smartoffice.tenant.data.vo.PriMsgCenter;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.io.ResponseListener;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.PrefsHelper;

class DialogueDetailCallback implements ResponseListener {

    final LLPushReceiver receiver;

    DialogueDetailCallback(LLPushReceiver pushReceiver) {
        this.receiver = pushReceiver;
    }

    @Override
    public void onSuccess(ApiRequest request, String result) {
        // Other request ids are ignored, so this listener only reacts to the dialogue-detail call.
        if (request.getRequestId() == 1132) {
            Gson gson = new Gson();
            DialogueDetailResponse dialogueDetailResponse = gson.fromJson(result, DialogueDetailResponse.class);
            PriMsgCenter pridialogues = dialogueDetailResponse.getResult();
            // A freshly fetched summary holds exactly one message, so its largest dialogue id is
            // its own id and its message count is 1.
            pridialogues.setLargestDialogueId(String.valueOf(pridialogues.getDialogueId()));
            pridialogues.setMsgNum(1);

            Context contxt = (Context) request.getData();
            String toUserId = pridialogues.getToUserId();
            String toUserType = pridialogues.getToUserType();
            String fromUserId = pridialogues.getFromUserId();
            String fromUserType = pridialogues.getFromUserType();
            PrivateMsgCenterDao.getInstance(contxt).save(pridialogues, toUserId, toUserType);

            Dialogues d = new Dialogues();
            d.setDialogueId(pridialogues.getDialogueId());
            d.setMessage(pridialogues.getMessage());
            d.setFromUserId(fromUserId);
            d.setFromUserType(fromUserType);
            d.setToUserId(toUserId);
            // The creation time is the device clock when the response arrives, not a value taken
            // from the response.
            d.setCreateTime(System.currentTimeMillis());
            PrivateMsgStore.getInstance(contxt).insertPrivateMsg(d, toUserId, fromUserId, toUserType, fromUserType);

            // The preference key is the md5 of "newPriMsg" plus the receiving user's id, so each
            // recipient has a separate flag.
            PrefsHelper.putBoolean(contxt, LLUtils.md5("newPriMsg" + toUserId), true);

            Intent intentMsg = new Intent("com.braratra.creater.smartoffice.tenant.ACTION_MSG_DIALOGUE");
            // idToUser carries the sender, matching the extra the receiver sends when the private
            // message screen is already on top.
            intentMsg.putExtra("idToUser", fromUserId);
            LocalBroadcastManager.getInstance(contxt).sendBroadcast(intentMsg);
        }
    }

    /**
     * On failure nothing is stored and no broadcast goes out.
     */
    @Override
    public void onFailure(ApiRequest request, String errno, String msg) {
    }
}
