/*
 * Shows the current user's conversation list and keeps it and its unread badges current. onCreate
 * loads the conversations from PrivateMsgCenterDao into msgList, which the adapter shares. It then
 * registers a local broadcast receiver that reloads that same list whenever a dialogue action
 * arrives. onResume passes the stored public and system badge counts to the adapter, and a result
 * for request 147 hands one updated conversation to it. On leaving, the stored new-private-message
 * flag is cleared only when no conversation has unread messages.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ListView;

import butterknife.Bind;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterMsgCenter;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.LLUserData;
import com.braratra.creater.smartoffice.tenant.data.vo.PriMsgCenter;
import com.braratra.creater.smartoffice.tenant.database.PrivateMsgCenterDao;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.PrefsHelper;

import java.util.ArrayList;

public class ActivityMessageCenter extends LLActivityBase {

    @Bind(R.id.view_content_container)
    ListView mListView;

    private AdapterMsgCenter adapter;
    private LocalBroadcastManager broadcastManager;
    private MsgDialogueReceiver dialogueReceiver;
    private PrivateMsgCenterDao msgCenterRepository;
    /**
     * Backing list handed to the adapter; the receiver refills this same instance, and the adapter
     * shows the change after notifyDataSetChanged.
     */
    private ArrayList<PriMsgCenter> msgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center_layout);
        // initViews has to run before the receiver is registered, because a broadcast uses
        // msgList, msgCenterRepository and adapter, which initViews creates.
        initViews();
        registerDialogueReceiver();
    }

    @Override
    public void onResume(){
        super.onResume();

        // Badge keys go through LLUtils.md5WithUserId before lookup; a key with no stored value
        // reads as 0.
        int publicMsgBadge = PrefsHelper.getInt(this, LLUtils.md5WithUserId("publicMsgBadge"), 0);
        int privateMsgBadge = PrefsHelper.getInt(this, LLUtils.md5WithUserId("systemMsgBadge"), 0);
        adapter.setBadgeCounts(publicMsgBadge, privateMsgBadge);
    }

    private void registerDialogueReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        dialogueReceiver = new MsgDialogueReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.braratra.creater.smartoffice.tenant.ACTION_MSG_DIALOGUE");
        broadcastManager.registerReceiver(dialogueReceiver, intentFilter);
    }

    private void initViews() {
        setTitleText(getString(R.string.title_msg_center));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        msgCenterRepository = PrivateMsgCenterDao.getInstance(this);
        LLUserData userData = LLUserDataEngine.getInstance().getUser();
        msgList = new ArrayList<>();
        msgList.addAll(msgCenterRepository.getMsgCenters(userData.getUserId(), userData.getUserType()));
        adapter = new AdapterMsgCenter(this, msgList);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the local broadcast manager would
        // keep a reference to this finished activity's receiver.
        broadcastManager.unregisterReceiver(dialogueReceiver);
        adapter = null;
        msgList = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        // Only request code 147 carries a PriMsgCenter under the "priMsg" extra, and it goes to
        // the adapter through onNewPrivateMsg instead of a reload from the database.
        if (requestCode == 147) {
            PriMsgCenter msg = (PriMsgCenter) data.getSerializableExtra("priMsg");
            adapter.onNewPrivateMsg(msg);
        }
    }

    private class MsgDialogueReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.braratra.creater.smartoffice.tenant.ACTION_MSG_DIALOGUE".equals(intent.getAction())) {
                LLUserData userData = LLUserDataEngine.getInstance().getUser();
                // Clearing and refilling the existing list, rather than assigning a new one, keeps
                // the adapter pointing at the data it displays.
                msgList.clear();
                msgList.addAll(msgCenterRepository.getMsgCenters(userData.getUserId(), userData.getUserType()));
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void closeActivity() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // adapter is null once onDestroy has run, so the flag check is skipped in that state;
        // finish still runs either way.
        if(adapter != null) {
            String newPriMsgKey = LLUtils.md5WithUserId("newPriMsg");
            // Example: with the flag true and every conversation at msgNum 0, the flag is cleared;
            // one conversation with 2 unread leaves it set.
            if (PrefsHelper.getBoolean(this, newPriMsgKey) && isAllRead()) {
                PrefsHelper.putBoolean(this, newPriMsgKey, false);
            }
        }

        finish();
    }

    // true when no conversation has unread messages left
    private boolean isAllRead() {
        for(PriMsgCenter msgCenter : msgList){
            if (msgCenter.getMsgNum() > 0) {
                return false;
            }
        }
        return true;
    }
}
