/*
 * Runs one private conversation between the signed-in user and one other user. It fetches new
 * dialogues from the server into a local store, pages them into a list from that store, sends and
 * resends messages, and keeps a draft and an emoji panel. Opening the screen asks for dialogues
 * after the largest id already stored, saves the reply, and then shows the newest stored page. A
 * pull from the bottom, or a local broadcast for this contact, fetches newer rows and appends
 * them. A pull from the top prepends older rows from the store. On leaving, a message-center
 * summary and the draft are saved.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterPrivateMsg;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.Dialogues;
import com.braratra.creater.smartoffice.tenant.data.vo.LLUserData;
import com.braratra.creater.smartoffice.tenant.data.vo.PriMsgCenter;
import com.braratra.creater.smartoffice.tenant.data.vo.PrivateCreateMsgResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.PrivateMsg;
import com.braratra.creater.smartoffice.tenant.data.vo.PrivateMsgResponse;
import com.braratra.creater.smartoffice.tenant.database.PrivateDraftDao;
import com.braratra.creater.smartoffice.tenant.database.PrivateMsgCenterDao;
import com.braratra.creater.smartoffice.tenant.database.PrivateMsgStore;
import com.braratra.creater.smartoffice.tenant.emoji.EmojiHelper;
import com.braratra.creater.smartoffice.tenant.emoji.EmojiItem;
import com.braratra.creater.smartoffice.tenant.emoji.FaceFragment;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.LLKRelativeLayout;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshBase;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ActivityPrivateMsg extends LLActivityBase implements TextWatcher, View.OnTouchListener,
        FaceFragment.EmojiPanelListener, PullToRefreshBase.OnRefreshListener {

    /**
     * The shown messages, oldest first. The list is created once, handed to the adapter, changed
     * only in place, and each change is followed by notifyDataSetChanged.
     */
    private ArrayList<Dialogues> dialogues;
    private ListView mLvMsg;
    private String lastDialogueId;// 查询上次更新的最后一条dialogueid
    private String toUserId;
    private AdapterPrivateMsg adapter;
    /**
     * Index of the oldest store page shown. onRefresh raises it before reading older rows and
     * lowers it again when nothing older remains.
     */
    private int currentPage = 0;
    /**
     * pageCount is totalCount divided by 10, rounded up. For example, 23 stored rows give 2 with
     * remainder 3, so 3 pages.
     */
    private int totalCount, pageCount;
    private PrivateMsgStore messageStore;
    /**
     * The last text given to emoji rendering, so that text with the same content is not rendered
     * again.
     */
    private Editable lastText;
    private Handler handler;
    private String toUserType;
    private LocalBroadcastManager broadcastManager;
    private DialogueReceiver dialogueReceiver;
    private PrivateMsgCenterDao priMsgStore;
    private String userAvatar;
    private String toUserName;
    /**
     * Set once any dialogue is stored during this visit. onBackPressed then builds and returns a
     * message-center entry.
     */
    private boolean hasNewDialogue;
    private String selfUserType;
    private String selfUserId;
    /**
     * Unread count passed in by the caller. If nothing new was stored, a positive value makes
     * onBackPressed reset the stored count.
     */
    private int newPriMsgCount;// 私信通知的新消息数目
    private PrivateDraftDao draftStore;
    @Bind(R.id.et_msg)
    EditText mEtMsg;
    @Bind(R.id.tv_send)
    TextView mTvSend;
    @Bind(R.id.fl_emoji)
    FrameLayout mFlEmoji;
    @Bind(R.id.iv_emoji)
    ImageView mIvEmoji;
    @Bind(R.id.kll_listener)
    LLKRelativeLayout mKLlListener;
    @Bind(R.id.view_content_container)
    PullToRefreshListView mPtrMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_msg);
        // Must run before initStores, which hands the adapter to mLvMsg, assigned in initViews.
        initViews();
        initStores();
        showLoading();
        // False means the reply rebuilds the list from the store rather than appending to it.
        loadDialogues(false);
    }

    /**
     * Asks the server for this contact's dialogues after lastDialogueId, under request id 1115.
     * The flag travels as the request's data. When true, onDialoguesLoaded appends the fetched
     * rows. When false, it rebuilds the list from the store, and a failed request does the same.
     */
    private void loadDialogues(boolean shouldLoad4New) {
        List<BasicNameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("lastDialogueId", lastDialogueId));
        pairs.add(new BasicNameValuePair("toUserId", toUserId));
        pairs.add(new BasicNameValuePair("toUserType", toUserType));

        sendRequest(new ApiRequest(1115, shouldLoad4New),
                "https://api.example:8443/consumer/dialogue/selectDialogues", pairs);
    }

    /**
     * Reads the signed-in user from the cache and the contact from the intent extras. It then sets
     * lastDialogueId to the largest id stored for this pair, so the first load asks only for rows
     * the store lacks.
     */
    private void initStores() {
        messageStore = PrivateMsgStore.getInstance(this);
        priMsgStore = PrivateMsgCenterDao.getInstance(this);
        draftStore = PrivateDraftDao.getInstance(this);
        LLUserData cacheUser = LLUserDataEngine.getInstance().getUser();
        selfUserId = cacheUser.getUserId();
        selfUserType = cacheUser.getUserType();

        Intent intent = getIntent();
        toUserId = intent.getStringExtra("idToUser");
        toUserType = intent.getStringExtra("userType");
        userAvatar = intent.getStringExtra("userAvatar");
        newPriMsgCount = intent.getIntExtra("newPriMsg", 0);
        // The watcher is added before the draft is put in the box, so afterTextChanged runs for a
        // restored draft: a non-empty draft enables send and its emoji codes are rendered.
        mEtMsg.addTextChangedListener(this);
        dialogues = new ArrayList<>();
        adapter = new AdapterPrivateMsg(this, dialogues, userAvatar);
        mLvMsg.setAdapter(adapter);
        lastDialogueId = priMsgStore.getLargestDialogueId(selfUserId, toUserId, selfUserType,
                toUserType);
        mEtMsg.setText(draftStore.getDraft(selfUserId, toUserId, selfUserType, toUserType));
        mLvMsg.setOnTouchListener(this);
        registerDialogueReceiver();
    }

    /**
     * Each registration here is matched by unregisterReceiver in onDestroy. Local broadcasts are
     * delivered only within this app's process.
     */
    private void registerDialogueReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        dialogueReceiver = new DialogueReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.braratra.creater.smartoffice.tenant.ACTION_MSG_DIALOGUE");
        broadcastManager.registerReceiver(dialogueReceiver, intentFilter);
    }

    private class DialogueReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.braratra.creater.smartoffice.tenant.ACTION_MSG_DIALOGUE".equals(intent.getAction())) {
                // Broadcasts about other contacts are ignored. The id is compared with the contact
                // id taken from the launching intent.
                if (!toUserId.equals(intent.getStringExtra("idToUser"))) {
                    return;
                }
                // True makes the fetched rows be appended below the ones already shown.
                loadDialogues(true);
            }

        }
    }

    // 自动联动表情
    @Override
    public void afterTextChanged(Editable s) {
        // Send is enabled only for non-empty text. For example, deleting the last character
        // disables it.
        mTvSend.setEnabled(!TextUtils.isEmpty(s));
        try {
            // Rendering runs only when the content differs from the last rendered text. An
            // IOException is printed and the text is left as it is.
            if (lastText == null || !lastText.toString().equals(s.toString())) {
                lastText = s;
                EmojiHelper.showEmojiInEditText(mEtMsg, s.toString(), mEtMsg.getSelectionEnd(),
                        this);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * mLvMsg is the inner ListView of the pull-to-refresh wrapper. MODE_BOTH allows pulls from the
     * top and from the bottom, and onRefresh tells them apart by the current mode. The Handler is
     * created on the main thread and given to mKLlListener, so messages it posts reach
     * MessageCallback there.
     */
    private void initViews() {
        toUserName = getIntent().getStringExtra("userName");
        setTitleText(toUserName);
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        setTranslucentStatusBar();
        mLvMsg = mPtrMsg.getRefreshableView();
        mPtrMsg.setMode(PullToRefreshBase.MODE_BOTH);
        mPtrMsg.setOnRefreshListener(this);
        mPtrMsg.setPullLabel(getString(R.string.txt_pull_to_load_more));

        FaceFragment faceFragment = FaceFragment.newInstance(false);
        // The emoji panel fragment is placed inside mFlEmoji. This activity implements
        // FaceFragment.EmojiPanelListener for the panel's callbacks.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_emoji, faceFragment).commit();

        handler = new Handler(new MessageCallback());
        mKLlListener.setHandler(handler);
    }

    @Override
    protected void closeActivity() {
        // Closing goes through onBackPressed, so the draft and the summary are saved on this path
        // too.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // With no dialogues shown, no result is set for the caller, but the draft is still saved
        // below.
        int size = dialogues.size();
        if (size > 0) {
            // A new dialogue stored this visit turns the newest shown message into a
            // message-center entry with count 0. That entry is saved and returned under "priMsg".
            // Otherwise, if the caller reported unread messages, only the stored count is reset.
            if (hasNewDialogue) {
                // The list is oldest first, so the entry at size - 1 is the latest message.
                Dialogues last = dialogues.get(size - 1);
                PriMsgCenter priMsg = new PriMsgCenter();
                priMsg.setFromUserName(toUserName);
                priMsg.setFromUserType(toUserType);
                priMsg.setFromUserAvatar(userAvatar);
                priMsg.setMessage(last.getMessage());
                priMsg.setCreateTime(last.getCreateTime());
                priMsg.setFromUserId(toUserId);
                priMsg.setLargestDialogueId(lastDialogueId);
                priMsg.setMsgNum(0);
                priMsgStore.save(priMsg, selfUserId, selfUserType);
                Intent intent = new Intent();
                intent.putExtra("priMsg", priMsg);
                setResult(RESULT_OK, intent);
            } else if (newPriMsgCount > 0) {// 此处需要更新本地的newPriMsg数目
                priMsgStore.resetMsgNum(selfUserId, selfUserType, toUserId, toUserType);
                setResult(RESULT_OK, new Intent());
            }
        }
        // The draft is saved on every exit, including an empty box.
        draftStore.saveDraft(selfUserId, toUserId, selfUserType, toUserType, mEtMsg.getText()
                .toString());
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        broadcastManager.unregisterReceiver(dialogueReceiver);
    }

    /**
     * Acts as backspace for the emoji panel. If the text ends in "]" and contains "[", everything
     * from the last "[" to the end is removed as one emoji code, so "hi[smile]" becomes "hi".
     * Otherwise a DEL key press is sent to the box. It looks only at the end of the text, not at
     * the cursor. Empty text does nothing.
     */
    @Override
    public void onEmojiDelete() {
        String text = mEtMsg.getText().toString();
        if (text.isEmpty()) {
            return;
        }
        if ("]".equals(text.substring(text.length() - 1, text.length()))) {
            int index = text.lastIndexOf("[");
            // A trailing "]" with no "[" anywhere before it is deleted like a single character.
            if (index == -1) {
                int action = KeyEvent.ACTION_DOWN;
                int code = KeyEvent.KEYCODE_DEL;
                KeyEvent event = new KeyEvent(action, code);
                mEtMsg.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                return;
            }
            mEtMsg.getText().delete(index, text.length());
            return;
        }
        int action = KeyEvent.ACTION_DOWN;
        int code = KeyEvent.KEYCODE_DEL;
        KeyEvent event = new KeyEvent(action, code);
        mEtMsg.onKeyDown(KeyEvent.KEYCODE_DEL, event);
    }

    /**
     * Inserts the emoji code at the selection start, or appends it when there is no selection
     * (index below 0). The edit triggers afterTextChanged, which renders it. A null emoji is
     * ignored.
     */
    @Override
    public void onEmojiSelected(EmojiItem emoji) {
        if (emoji != null) {
            int index = mEtMsg.getSelectionStart();
            Editable editable = mEtMsg.getEditableText();
            if (index < 0) {
                editable.append(emoji.getContent());
            } else {
                editable.insert(index, emoji.getContent());
            }
        }
    }

    @Override
    public void onEmojiPanelClosed() {
    }

    @OnClick({
            R.id.iv_emoji, R.id.tv_send
    })
    void OnClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                sendMessage();
                break;
            case R.id.iv_emoji:
                if (mFlEmoji.getVisibility() == View.GONE) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    hideKeyboard();
                    mFlEmoji.setVisibility(View.VISIBLE);
                    mIvEmoji.setImageResource(R.drawable.keyboard);
                    handler.sendEmptyMessage(-994);
                } else {
                    hideEmojiPanel();
                }
                break;
        }
    }

    @OnTouch(R.id.et_msg)
    boolean onHideEmjoi() {
        hideEmojiPanel();
        return false;
    }

    /**
     * Hides the panel, asks for the keyboard on mEtMsg through showKeyboardDelayed, and restores
     * the smiley icon that OnClicked had swapped out.
     */
    private void hideEmojiPanel() {
        mFlEmoji.setVisibility(View.GONE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        showKeyboardDelayed(mEtMsg);
        mIvEmoji.setImageResource(R.drawable.smail);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        hideKeyboard();
        mFlEmoji.setVisibility(View.GONE);
        return false;
    }

    /**
     * Opens the profile of either the signed-in user or the contact, marked with fromDialogue.
     */
    public void openFriendsInfo(boolean self) {
        Intent intent = new Intent(this, ActivityFriendsInfo.class);
        intent.putExtra("idToUser", self ? selfUserId : toUserId);
        intent.putExtra("userType", self ? selfUserType : toUserType);
        intent.putExtra("fromDialogue", true);
        startActivity(intent);
    }

    private class MessageCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            // -994 is the message OnClicked posts after opening the panel. Returning false lets
            // the Handler's own handling run as well.
            if (msg.what == -994) {
                mLvMsg.setSelection(adapter.getCount());
            }
            return false;
        }

    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String response) {
        super.onRequestSuccess(request, response);
        // Routes replies by request id: 1115 loads dialogues, 1116 is a send from the box, and
        // 1117 is a resend of a listed entry.
        switch (request.getRequestId()) {
            case 1115:
                onDialoguesLoaded(response, request);
                break;
            case 1116:
                handleCreateDialogueResponse(response);
                break;
            case 1117:
                onDialogueCreated(response, request);
                break;
        }
    }

    /**
     * Handles a successful resend. The request data is the list position of the failed entry. That
     * entry is deleted from the store by its creation time, the server's copy is inserted, and the
     * entry is removed from the list while the copy is appended at the end. For example, resending
     * position 2 of 5 leaves 4 entries, and the server copy becomes index 4.
     */
    private void onDialogueCreated(String response, ApiRequest request) {
        PrivateCreateMsgResponse pResponse = new Gson().fromJson(response,
                PrivateCreateMsgResponse.class);
        Dialogues dialogue = pResponse.getResult();
        // 创建成功后，直接添加至数据库与adapter
        if (dialogue != null) {
            // 停止loading动画
            showContent();
            // The position must still point at the resent entry when the reply arrives.
            int position = (Integer) request.getData();
            messageStore
                    .deletePrivateMsg(selfUserId, selfUserType, dialogues.get(position)
                            .getCreateTime());
            messageStore.insertPrivateMsg(dialogue, selfUserId, toUserId, selfUserType, toUserType);
            hasNewDialogue = true;
            lastDialogueId = String.valueOf(dialogue.getDialogueId());
            // The cast to int selects remove(int index) instead of remove(Object).
            dialogues.remove((int) (Integer) request.getData());
            dialogues.add(dialogue);
            adapter.notifyDataSetChanged();
            mLvMsg.smoothScrollToPosition(adapter.getCount());
            // The box is cleared only while it still holds the resent text, as after a failed send.
            if (mEtMsg.getText().toString().equals(dialogue.getMessage())) {
                mEtMsg.setText("");
            }
        }
    }

    /**
     * On a result, the dialogue is stored and appended, lastDialogueId moves to its id so later
     * loads skip it, and the box is cleared. A null result only stops the loading view and keeps
     * the text.
     */
    private void handleCreateDialogueResponse(String response) {
        // 停止loading动画
        showContent();
        PrivateCreateMsgResponse pResponse = new Gson().fromJson(response,
                PrivateCreateMsgResponse.class);
        Dialogues dialogue = pResponse.getResult();
        // 创建成功后，直接添加至数据库与adapter
        if (dialogue != null) {
            messageStore.insertPrivateMsg(dialogue, selfUserId, toUserId, selfUserType, toUserType);
            lastDialogueId = String.valueOf(dialogue.getDialogueId());
            hasNewDialogue = true;
            dialogues.add(dialogue);
            adapter.notifyDataSetChanged();
            mLvMsg.smoothScrollToPosition(adapter.getCount());
            mEtMsg.setText("");
        }
    }

    private void onDialoguesLoaded(String result, ApiRequest request) {
        // Ends the pull animation before parsing, so it stops even when the reply holds no rows.
        mPtrMsg.onRefreshComplete();
        PrivateMsgResponse response = new Gson().fromJson(result, PrivateMsgResponse.class);
        PrivateMsg pMsg = response.getResult();
        // The contact's avatar is filled from the reply only when the intent gave none.
        if (TextUtils.isEmpty(userAvatar)) {
            userAvatar = pMsg.getReplyAvatar();
            adapter.setOtherAvatar(userAvatar);
        }
        // This local list holds only the fetched rows and hides the field, which is reached
        // through this.dialogues.
        ArrayList<Dialogues> dialogues = response.getResult().getDialogues();
        if (!dialogues.isEmpty()) {
            hasNewDialogue = true;
            messageStore.insertPrivateMsgs(dialogues, selfUserId, toUserId, selfUserType,
                    toUserType);
            // lastDialogueId becomes the id of the first row in the reply.
            lastDialogueId = String.valueOf(dialogues.get(0).getDialogueId());
        }
        totalCount = messageStore.countPrivateMsgs(selfUserId, toUserId, selfUserType, toUserType);
        pageCount = totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
        // The Boolean cast relies on the request data set in loadDialogues.
        boolean isLoadingNewMsg = (Boolean) request.getData();
        if (isLoadingNewMsg) {
            this.dialogues.addAll(dialogues);
            adapter.notifyDataSetChanged();
            mLvMsg.setSelection(adapter.getCount());
        } else {
            loadLocalDialogues();
        }
    }

    @Override
    protected void onRequestErrorMsg(ApiRequest request, String result, String info) {
        super.onRequestErrorMsg(request, result, info);
        // A failed 1115 shows the error and ends the pull. Only the first load falls back to the
        // store. A failed 1116 keeps the box text and records it as a local entry with hasSend 1,
        // which resendMessage can later send by position. A failed 1117 only shows the error.
        switch (request.getRequestId()) {
            case 1115:
                showToast(info);
                mPtrMsg.onRefreshComplete();
                boolean isLoadingNewMsg = (Boolean) request.getData();
                if (!isLoadingNewMsg) {
                    loadLocalDialogues();
                }
                break;
            case 1116:
                showToast(info);
                Dialogues dialogue = new Dialogues();
                dialogue.setMessage(mEtMsg.getText().toString());
                dialogue.setFromUserId(selfUserId);
                dialogue.setFromUserType(selfUserType);
                dialogue.setToUserId(toUserId);
                dialogue.setHasSend(1);
                // This creation time is the key onDialogueCreated uses to delete the entry after a
                // successful resend.
                dialogue.setCreateTime(System.currentTimeMillis());
                messageStore.insertPrivateMsg(dialogue, selfUserId, toUserId, selfUserType,
                        toUserType);
                hasNewDialogue = true;
                this.dialogues.add(dialogue);
                adapter.notifyDataSetChanged();
                mLvMsg.smoothScrollToPosition(adapter.getCount());
                break;

            case 1117:
                showToast(info);
                break;
        }
    }

    /**
     * Rebuilds the list from store page 0, which holds the newest rows, reversed so that the
     * oldest shows at the top and the view selects the last row. An empty result shows the
     * empty-conversation image instead.
     */
    private void loadLocalDialogues() {
        dialogues.clear();
        currentPage = 0;
        dialogues.addAll(queryLocalDialogues(currentPage));
        Collections.reverse(dialogues);
        if (!dialogues.isEmpty()) {
            showContent();
            adapter.notifyDataSetChanged();
            mLvMsg.setSelection(adapter.getCount());
        } else {
            showEmpty(getResources().getDrawable(R.drawable.notalk), "");
        }
    }

    private ArrayList<Dialogues> queryLocalDialogues(int page) {
        // Pages hold 10 rows each.
        return messageStore.getPrivateMsgs(selfUserId, toUserId, selfUserType, toUserType, page,
                10);
    }

    /**
     * Returns up to 10 rows that come right after the first shown rows in the store's newest-first
     * order, still newest first. For example, with 23 shown it reads pages 2 and 3 (rows 20 to
     * 39), skips 3, and returns rows 23 to 32. Short pages are clamped, so the result may be
     * smaller or empty.
     */
    private ArrayList<Dialogues> queryOlderDialogues(int shown) {
        // Store pages start at the newest row, so the next older rows begin after the shown ones.
        ArrayList<Dialogues> rows = queryLocalDialogues(shown / 10);
        rows.addAll(queryLocalDialogues(shown / 10 + 1));
        int from = Math.min(shown % 10, rows.size());
        return new ArrayList<>(rows.subList(from, Math.min(from + 10, rows.size())));
    }

    @Override
    public void onRefresh() {
        // A bottom pull fetches newer rows from the server. A top pull prepends older stored rows,
        // reversed to oldest first. Selecting olds.size() keeps the row that was at the top in
        // view.
        if (mPtrMsg.getCurrentMode() == PullToRefreshBase.MODE_PULL_UP_TO_REFRESH) {
            loadDialogues(true);
        } else {
            ++currentPage;
            totalCount = messageStore.countPrivateMsgs(selfUserId, toUserId, selfUserType, toUserType);
            if (dialogues.size() < totalCount) {
                ArrayList<Dialogues> olds = queryOlderDialogues(dialogues.size());
                Collections.reverse(olds);
                dialogues.addAll(0, olds);
                adapter.notifyDataSetChanged();
                mLvMsg.setSelection(olds.size());
            } else {
                // With every stored row already shown, the page step is undone and a last-page
                // notice is shown.
                currentPage--;
                showToast(getString(R.string.last_page_warning));
            }
            // Completed right away here; the server branch completes in onDialoguesLoaded or
            // onRequestErrorMsg.
            mPtrMsg.onRefreshComplete();
        }
    }

    /**
     * Sends the box text under id 1116. The box is cleared only when the reply carries a created
     * dialogue.
     */
    private void sendMessage() {
        List<BasicNameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("message", mEtMsg.getText().toString()));
        pairs.add(new BasicNameValuePair("toUserId", toUserId));
        pairs.add(new BasicNameValuePair("toUserType", toUserType));

        sendRequest(1116, "https://api.example:8443/consumer/dialogue/createDialogue", pairs);
    }

    /**
     * Sends the text of the entry at position under id 1117. The position travels as request data,
     * so onDialogueCreated can replace that entry.
     */
    public void resendMessage(int position) {
        List<BasicNameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("message", dialogues.get(position).getMessage()));
        pairs.add(new BasicNameValuePair("toUserId", toUserId));
        pairs.add(new BasicNameValuePair("toUserType", toUserType));

        sendRequest(new ApiRequest(1117, position),
                "https://api.example:8443/consumer/dialogue/createDialogue", pairs);
    }
}
