/*
 * Screen for writing and publishing a community topic with text, emoji and up to six photos.
 * initViews fills the title bar, embeds the emoji panel fragment in fl_emoji, binds the photo grid
 * to photoPaths and takes the current user's community. onActivityResult later updates the
 * community or the photos from the picker screens. The right title button checks the input and
 * either hands off to PublishTopicTask when photos exist or sends a multipart request with id
 * 1114, whose callbacks dismiss the loading dialog. The emoji panel and soft keyboard are swapped
 * so only one shows at a time.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterGridPhoto;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.base.MultiImageSelectorActivity;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.LLDataResponseBase;
import com.braratra.creater.smartoffice.tenant.data.vo.LLUserData;
import com.braratra.creater.smartoffice.tenant.data.vo.RecommendedCommunity;
import com.braratra.creater.smartoffice.tenant.emoji.EmojiHelper;
import com.braratra.creater.smartoffice.tenant.emoji.EmojiItem;
import com.braratra.creater.smartoffice.tenant.emoji.FaceFragment;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @文件描述
 * 活动主题发布
 */
public class ActivityReleaseActivity extends LLActivityBase implements TextWatcher,
        FaceFragment.EmojiPanelListener {


    @Bind(R.id.gv_add_photo)
    GridView mGvAddPhoto;
    @Bind(R.id.fl_emoji)
    FrameLayout mFlEmoji;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.iv_emoji)
    ImageView mIvEmoji;
    @Bind(R.id.tv_community_name)
    TextView mTvCommunityName;


    /**
     * Selected image paths; created in initViews, then refilled in place and never reassigned.
     */
    ArrayList<String> photoPaths;
    private String communityId;
    private AdapterGridPhoto photoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, which uses the bound views.
        setContentView(R.layout.activity_release_activity);
        initViews();
    }

    private void initViews(){
        setTitleText(getString(R.string.txt_release_activity));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        setRightButtonText(getString(R.string.txt_commit));
        setTranslucentStatusBar();
        FaceFragment faceFragment = FaceFragment.newInstance(false);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_emoji, faceFragment).commit();
        mEtContent.addTextChangedListener(this);
        photoPaths = new ArrayList<>();
        photoAdapter = new AdapterGridPhoto(this,photoPaths);
        mGvAddPhoto.setAdapter(photoAdapter);
        LLUserData userData = LLUserDataEngine.getInstance().getUser();
        communityId = userData.getCommunityId();
        mTvCommunityName.setText(userData.getCommunityName());
    }


    @Override
    protected void onTitleRightClick() {
        String content = mEtContent.getText().toString();
        // Publishing needs text or at least one photo; with neither, only a hint is shown and no
        // request is made.
        if (TextUtils.isEmpty(content) && photoPaths.isEmpty()) {
            showToast(getString(R.string.hint_activity_content));
            return;
        }
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("communityId", communityId);
        params.put("content", content);
        // With photos, PublishTopicTask gets the same params and the method returns before the
        // direct request.
        if(!photoPaths.isEmpty()){
            new PublishTopicTask(this,params).execute();
            return;
        }
        // The 1114 id is what onRequestSuccess and onRequestError match, so all three places must
        // keep the same number.
        ApiRequest apiRequest = new ApiRequest(1114);
        requestSender.sendMultipartRequest(apiRequest, "https://member.example:8443/consumer/topic/createTopic", null, "avatars", params);

    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String respondsJson) {
        super.onRequestSuccess(request, respondsJson);
        if (request.getRequestId() == 1114) {
            dismissDialog();
            LLDataResponseBase responseBase = new Gson().fromJson(respondsJson, LLDataResponseBase.class);
            showToast(responseBase.getMessage());
            Intent intent = new Intent(this, ActivityTenant.class);
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing ActivityTenant back to the top and closes
            // the screens above it, and targetTab carries the community tab's label.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("targetTab", getString(R.string.txt_community));
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onRequestError(ApiRequest request, String errorCode, String errorMessage, String respondsJson) {
        super.onRequestError(request, errorCode, errorMessage, respondsJson);
        if (request.getRequestId() == 1114) {
            dismissDialog();
            showToast(errorMessage);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity itself above this y position close the emoji panel;
        // returning false leaves the event unhandled.
        if(event.getY() < 1200){
            hideEmojiPanel();
        }
        return false;
    }

    @OnClick({R.id.fl_release_wrapper,R.id.iv_emoji,R.id.iv_pic})
    void onClicked(View view){
        // All three ids share this handler through the bound listeners, so a new clickable view
        // needs both a case here and a listener in the binder.
        switch (view.getId()){
            case R.id.fl_release_wrapper:
                chooseCommunity();
                break;
            case R.id.iv_emoji:
                // Opening the panel: the window keeps the soft keyboard hidden and it is closed,
                // so panel and keyboard are not shown together, and the icon becomes the keyboard
                // image as the way back.
                if (mFlEmoji.getVisibility() == View.GONE) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    hideKeyboard();
                    mFlEmoji.setVisibility(View.VISIBLE);
                    mIvEmoji.setImageResource(R.drawable.keyboard);
                } else {
                    hideEmojiPanel();
                }
                break;
            case R.id.iv_pic:
                openImageSelector();
                break;
        }
    }

    @OnTouch(R.id.et_content)
    boolean onHideEmoji(){
        hideEmojiPanel();
        return false;
    }

    private void chooseCommunity() {
        Intent selectIntent = new Intent(this, ActivitySelectCommunity.class);
        selectIntent.putExtra("spaceObj", communityId);
        startActivityForResult(selectIntent, 0X6A);
    }

    private void openImageSelector() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示相机
        intent.putExtra("show_camera", true);
        // 最大图片选择数量
        intent.putExtra("max_select_count", 6);
        // 设置选择模式
        intent.putExtra("select_count_mode", 1);
        // 默认选择
        if (photoPaths != null && photoPaths.size() > 0) {
            // Handing back the current selection makes the picker open with earlier photos already
            // chosen, and its result then replaces the whole list.
            intent.putExtra("default_list", photoPaths);
        }
        startActivityForResult(intent, 0x8b);
        overridePendingTransition(R.anim.bottom_in, R.anim.anim_still);
    }

    private void hideEmojiPanel() {
        // Reverses the emoji button's opening steps: panel gone, keyboard shown again after a
        // delay on the text field, smiley icon restored.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mFlEmoji.setVisibility(View.GONE);
        showKeyboardDelayed(mEtContent);
        mIvEmoji.setImageResource(R.drawable.smail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless the screen returned RESULT_OK with data, so a cancelled
        // picker leaves the community and photos unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 0x6a:
                    RecommendedCommunity space = (RecommendedCommunity) data.getSerializableExtra("spaceObj");
                    communityId = space.getCommunityId();
                    mTvCommunityName.setText(space.getName());
                    break;
                case 0x8b:
                    // 获取返回的图片列表
                    photoPaths.clear();
                    // Clearing first makes the picker's list replace rather than extend the old
                    // one; refilling the same list object keeps the one given to the adapter, and
                    // notifyDataSetChanged redraws the grid.
                    List<String> paths = data.getStringArrayListExtra("select_result");
                    photoPaths.addAll(paths);
                    photoAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onEmojiSelected(EmojiItem emojiItem) {
        if (emojiItem == null) {
            return;
        }
        // getSelectionStart is negative when the field has no cursor, so the emoji text is
        // appended; otherwise it goes in at the cursor, e.g. start 3 in "abcdef" gives "abc" +
        // emoji + "def".
        int editPosition = mEtContent.getSelectionStart();
        Editable editable = mEtContent.getEditableText();
        if (editPosition < 0) {
            editable.append(emojiItem.getContent());
        } else {
            editable.insert(editPosition, emojiItem.getContent());
        }
    }

    @Override
    public void onEmojiDelete() {
        String text = mEtContent.getText().toString();
        if (text.isEmpty()) {
            return;
        }
        // 以"]"结尾时整段删除表情标记
        if ("]".equals(text.substring(text.length() - 1, text.length()))) {
            int index = text.lastIndexOf("[");
            if (index == -1) {
                int action = KeyEvent.ACTION_DOWN;
                int code = KeyEvent.KEYCODE_DEL;
                KeyEvent event = new KeyEvent(action, code);
                mEtContent.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                return;
            }
            mEtContent.getText().delete(index, text.length());
            return;
        }
        // Any other last character is removed through a synthetic delete key event, so the
        // EditText deletes at its cursor as a key press would.
        int action = KeyEvent.ACTION_DOWN;
        int code = KeyEvent.KEYCODE_DEL;
        KeyEvent event = new KeyEvent(action, code);
        mEtContent.onKeyDown(KeyEvent.KEYCODE_DEL, event);
    }

    /**
     * Copy of the text last processed in afterTextChanged, used to skip callbacks whose text has
     * not changed.
     */
    private Editable lastText;

    @Override
    public void onEmojiPanelClosed() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // A callback with the same string as the last processed one does nothing, so repeated
            // notifications for unchanged text are not rendered again.
            if(lastText == null || !lastText.toString().equals(s.toString())) {
                lastText = Editable.Factory.getInstance().newEditable(s);
                if(TextUtils.isEmpty(s)){
                    // Empty text skips emoji rendering and only resets the field's width to the
                    // screen width.
                    mEtContent.setWidth(LLUtils.getScreenWidth(this));
                    return;
                }
                // Emoji tags in the text are rendered in the field, using the selection end as the
                // cursor position.
                EmojiHelper.showEmojiInEditText(mEtContent, s.toString(), mEtContent.getSelectionEnd(), this);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
