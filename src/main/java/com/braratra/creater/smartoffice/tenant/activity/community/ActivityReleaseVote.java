/*
 * Builds and submits a community vote post. The user writes content with optional emoji, fills at
 * least two of six choice fields, and may pick up to three photos, a deadline and a community; the
 * title's right button then validates the form and sends it. Photos, deadline and community come
 * back through onActivityResult under request codes 139, 140 and 106, and are kept in fields that
 * onTitleRightClick reads later. A send without photos goes out as request 1113; its success
 * returns to ActivityTenant and its error shows a toast. The touch, click and scroll handlers
 * switch the visibility of the emoji panel, the keyboard and the bottom bar.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterVoteGridPhoto;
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
import com.braratra.creater.smartoffice.tenant.widget.LLScrollView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 投票
 */
public class ActivityReleaseVote extends LLActivityBase implements TextWatcher, FaceFragment.EmojiPanelListener,
    LLScrollView.ScrollViewListener {

  @Bind(R.id.gv_add_photo) GridView mGvAddPhoto;
  @Bind(R.id.ll_bottom_wrapper) LinearLayout mLLBottomWrapper;
  @Bind(R.id.fl_emoji) FrameLayout mFlEmoji;
  @Bind(R.id.et_content) EditText mEtContent;
  @Bind(R.id.iv_emoji) ImageView mIvEmoji;
  @Bind(R.id.et_choose_one) EditText mEtChooseOne;
  @Bind(R.id.et_choose_two) EditText mEtChooseTwo;
  @Bind(R.id.et_choose_three) EditText mEtChooseThree;
  @Bind(R.id.et_choose_four) EditText mEtChooseFour;
  @Bind(R.id.et_choose_five) EditText mEtChooseFive;
  @Bind(R.id.et_choose_six) EditText mEtChooseSix;
  @Bind(R.id.tv_choose_add) TextView mTvChooseAdd;
  @Bind(R.id.tv_dead_line) TextView mTvDeadLine;
  @Bind(R.id.tv_community_name) TextView mTvCommunityName;

  /**
   * Holds the selected image paths. It is created in initViews, passed to the photo grid adapter,
   * and refilled in place when the picker returns.
   */
  ArrayList<String> photoPaths;
  private AdapterVoteGridPhoto photoAdapter;
  /**
   * The id of the community the vote is posted to. It starts as the user's own community and is
   * replaced by a pick from ActivitySelectCommunity.
   */
  private String communityId;
  /**
   * The deadline in epoch milliseconds, sent as endTime. Zero means the deadline dialog returned
   * no usable value.
   */
  private long deadlineMillis;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // initViews reads the bound views, so it has to run after setContentView.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_release_vote);
    initViews();
  }

  private void initViews() {
    setTitleText(getString(R.string.txt_release_vote));
    setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
    setRightButtonText(getString(R.string.txt_commit));
    setTranslucentStatusBar();

    // The emoji FaceFragment is placed into fl_emoji, and this activity receives its
    // EmojiPanelListener callbacks.
    FaceFragment faceFragment = FaceFragment.newInstance(false);
    getSupportFragmentManager().beginTransaction().add(R.id.fl_emoji, faceFragment).commit();
    mEtContent.addTextChangedListener(this);

    photoPaths = new ArrayList<>();
    mGvAddPhoto.setAdapter(photoAdapter = new AdapterVoteGridPhoto(this, photoPaths));

    // The current user's community becomes the default target and label.
    LLUserData user = LLUserDataEngine.getInstance().getUser();
    communityId = user.getCommunityId();
    mTvCommunityName.setText(user.getCommunityName());

    // The default deadline is seven days after the current moment. The pattern shows it as a
    // four-digit year, two-digit month and two-digit day separated by dots.
    Calendar calendar = Calendar.getInstance();
    calendar.add(Calendar.DATE, 7);
    deadlineMillis = calendar.getTimeInMillis();
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    mTvDeadLine.setText(simpleDateFormat.format(calendar.getTime()));

    // Each choice field gets its own watcher instance, built with this activity.
    mEtChooseOne.addTextChangedListener(new ChooseOneWatcher(this));
    mEtChooseTwo.addTextChangedListener(new ChooseTwoTextWatcher(this));
    mEtChooseThree.addTextChangedListener(new ChooseThreeTextWatcher(this));
    mEtChooseFour.addTextChangedListener(new ChooseFourTextWatcher(this));
    mEtChooseFive.addTextChangedListener(new ChooseFiveTextWatcher(this));
    mEtChooseSix.addTextChangedListener(new ChooseSixTextWatcher(this));
  }

  /**
   * Any touch on a choice field hides the bottom bar and shows the keyboard for that field after a
   * delay. Returning false leaves the touch unconsumed, so the EditText still takes focus and
   * places its cursor.
   */
  @OnTouch({ R.id.et_choose_one, R.id.et_choose_two, R.id.et_choose_three, R.id.et_choose_four, R.id.et_choose_five,
      R.id.et_choose_six })
  boolean onTouched(View vie) {
    int id = vie.getId();
    switch (id) {
      case R.id.et_choose_one:
      case R.id.et_choose_two:
      case R.id.et_choose_three:
      case R.id.et_choose_four:
      case R.id.et_choose_five:
      case R.id.et_choose_six:
        hideBottomAndFocus((EditText) vie);
        break;
      default:
        break;
    }
    return false;
  }

  /**
   * Touching the content field closes the emoji panel and brings back the bottom bar. The false
   * return lets the field handle the touch itself.
   */
  @OnTouch(R.id.et_content) boolean onHideEmoji() {
    hideEmojiPanel();
    return false;
  }

  /**
   * The checks run in order: content not empty, deadline set, deadline not past, at least two
   * filled choices. The first failure shows its toast and returns before the loading dialog
   * appears.
   */
  @Override protected void onTitleRightClick() {
    String content = mEtContent.getText().toString();
    if (TextUtils.isEmpty(content)) {
      showToast(getString(R.string.toast_vote_content));
      return;
    }

    if (deadlineMillis == 0) {
      showToast(getString(R.string.toast_dead_line));
      return;
    }

    if (deadlineMillis < System.currentTimeMillis()) {
      showToast(getString(R.string.toast_time_before));
      return;
    }

    Map<String, String> textParams = new HashMap<String, String>();
    textParams.put("communityId", communityId);
    textParams.put("content", content);
    textParams.put("endTime", String.valueOf(deadlineMillis));

    // Blank choice fields are skipped, so the list holds only the filled choices, in field order
    // and without gaps. For example, if only one and three are filled, the list has two items and
    // passes the check below.
    ArrayList<String> voteItems = new ArrayList<>();
    if (!TextUtils.isEmpty(mEtChooseOne.getText())) {
      voteItems.add(mEtChooseOne.getText().toString());
    }
    if (!TextUtils.isEmpty(mEtChooseTwo.getText())) {
      voteItems.add(mEtChooseTwo.getText().toString());
    }
    if (!TextUtils.isEmpty(mEtChooseThree.getText())) {
      voteItems.add(mEtChooseThree.getText().toString());
    }
    if (!TextUtils.isEmpty(mEtChooseFour.getText())) {
      voteItems.add(mEtChooseFour.getText().toString());
    }
    if (!TextUtils.isEmpty(mEtChooseFive.getText())) {
      voteItems.add(mEtChooseFive.getText().toString());
    }
    if (!TextUtils.isEmpty(mEtChooseSix.getText())) {
      voteItems.add(mEtChooseSix.getText().toString());
    }

    if (voteItems.size() < 2) {
      showToast(getString(R.string.toast_vote_choose_two));
      return;
    }
    showLoadingDialog();
    // The choices go out as a JSON array string under voteItemJson, serialized with the type that
    // StringListTypeToken supplies.
    String voteJson = new Gson().toJson(voteItems, new StringListTypeToken(ActivityReleaseVote.this).getType());
    textParams.put("voteItemJson", voteJson);

    // With photos, an ImageUploadTask receives the same text params. Without photos, a multipart
    // request with id 1113 is sent with no files and the part name avatars.
    if (!photoPaths.isEmpty()) {
      ImageUploadTask task = new ImageUploadTask(ActivityReleaseVote.this, textParams);
      task.execute();
    } else {
      ApiRequest apiRequest = new ApiRequest(1113);
      requestSender.sendMultipartRequest(apiRequest, "https://api.example:8443/consumer/topic/createTopicVote", null, "avatars",
          textParams);
    }
  }

  /**
   * Only request 1113 is handled here. The dialog closes and the server's message is shown.
   * ActivityTenant is then started with CLEAR_TOP and the community tab name, so activities above
   * it are cleared, and this screen finishes.
   */
  @Override protected void onRequestSuccess(ApiRequest apiRequest, String response) {
    super.onRequestSuccess(apiRequest, response);
    if (apiRequest.getRequestId() == 1113) {
      dismissDialog();
      LLDataResponseBase responseBase = new Gson().fromJson(response, LLDataResponseBase.class);
      showToast(responseBase.getMessage());

      Intent intent = new Intent(this, ActivityTenant.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.putExtra("targetTab", getString(R.string.txt_community));
      startActivity(intent);
      finish();
    }
  }

  /**
   * For request 1113, the loading dialog closes and the error message is shown. The form keeps its
   * input, so the user can try again.
   */
  @Override protected void onRequestError(ApiRequest apiRequest, String code, String message, String response) {
    super.onRequestError(apiRequest, code, message, response);
    if (apiRequest.getRequestId() == 1113) {
      dismissDialog();
      showToast(message);
    }
  }

  /**
   * Handles taps on the listed views. fl_release_wrapper opens the community chooser; it does not
   * send the post.
   */
  @OnClick({ R.id.et_content, R.id.iv_pic, R.id.iv_emoji, R.id.tv_choose_add, R.id.rl_dead_line, R.id.fl_release_wrapper })
  void onClicked(View vie) {
    int id = vie.getId();
    switch (id) {
      case R.id.fl_release_wrapper:
        chooseCommunity();
        break;
      case R.id.iv_emoji:
        // The panel's current visibility decides the toggle. When the panel is hidden, the
        // keyboard is hidden and set to stay hidden before the panel appears, and the icon
        // switches to keyboard. When it is shown, hideEmojiPanel reverses all of that.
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
        openImagePicker();
        break;
      case R.id.rl_dead_line:
        openDeadLinePicker();
        break;
      case R.id.tv_choose_add:
        showNextChoiceInput();
        break;
      default:
        break;
    }
  }

  /**
   * Passes the current community id under spaceObj so the chooser can mark it. The pick comes back
   * under code 106 as a RecommendedCommunity.
   */
  private void chooseCommunity() {
    Intent intent = new Intent(ActivityReleaseVote.this, ActivitySelectCommunity.class);
    intent.putExtra("spaceObj", communityId);
    startActivityForResult(intent, 106);
  }

  /**
   * Passes the current deadline so the dialog opens on it, and shows the dialog with no transition
   * animation.
   */
  private void openDeadLinePicker() {
    Intent intent = new Intent(this, DialogDeadLine.class);
    intent.putExtra("timeSelectedMillis", deadlineMillis);
    startActivityForResult(intent, 140);
    overridePendingTransition(0, 0);
  }

  /**
   * Reveals choice fields three to six one at a time, always the first hidden one in that order.
   * For example, with three and four visible, five is shown. Once six is shown, the add button is
   * hidden, which caps the form at six choices. Fields one and two are never changed here.
   */
  private void showNextChoiceInput() {
    if (mEtChooseThree.getVisibility() == View.VISIBLE) {
      if (mEtChooseFour.getVisibility() == View.VISIBLE) {
        if (mEtChooseFive.getVisibility() == View.VISIBLE) {
          mEtChooseSix.setVisibility(View.VISIBLE);
          mTvChooseAdd.setVisibility(View.GONE);
        } else {
          mEtChooseFive.setVisibility(View.VISIBLE);
        }
      } else {
        mEtChooseFour.setVisibility(View.VISIBLE);
      }
    } else {
      mEtChooseThree.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Clears the bottom bar out of the way before the delayed keyboard appears for the given field.
   */
  private void hideBottomAndFocus(EditText editText) {
    mLLBottomWrapper.setVisibility(View.GONE);
    showKeyboardDelayed(editText);
  }

  /**
   * The picker allows up to three images and offers the camera. It receives the current selection
   * as default_list, so earlier picks stay selected. The result returns under code 139.
   */
  private void openImagePicker() {
    Intent intent = new Intent(this, MultiImageSelectorActivity.class);
    intent.putExtra("show_camera", true);
    intent.putExtra("max_select_count", 3);
    intent.putExtra("select_count_mode", 1);
    if (photoPaths != null && photoPaths.size() > 0) {
      intent.putExtra("default_list", photoPaths);
    }
    startActivityForResult(intent, 139);
    overridePendingTransition(R.anim.bottom_in, R.anim.anim_still);
  }

  /**
   * Restores the bottom bar, closes the panel, brings the keyboard back to the content field after
   * a delay, and switches the icon back to the emoji face.
   */
  private void hideEmojiPanel() {
    mLLBottomWrapper.setVisibility(View.VISIBLE);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    mFlEmoji.setVisibility(View.GONE);
    showKeyboardDelayed(mEtContent);
    mIvEmoji.setImageResource(R.drawable.smail);
  }

  /**
   * Results are used only when the code is RESULT_OK and data is non-null, so cancelling any
   * picker keeps the old values.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK && data != null) {
      switch (requestCode) {
        case 140:
          mTvDeadLine.setText(data.getStringExtra("timeSelected"));
          // A missing millis extra yields 0, which onTitleRightClick then rejects as no deadline.
          deadlineMillis = data.getLongExtra("timeSelectedMillis", 0);
          break;
        case 139:
          // Clearing and refilling keeps the same list object that was handed to the adapter, and
          // notifyDataSetChanged redraws the grid.
          photoPaths.clear();
          photoPaths.addAll(data.getStringArrayListExtra("select_result"));
          photoAdapter.notifyDataSetChanged();
          break;
        case 106:
          // Here spaceObj holds a RecommendedCommunity, while the outgoing intent put a plain id
          // under the same key.
          RecommendedCommunity selected = (RecommendedCommunity) data.getSerializableExtra("spaceObj");
          communityId = selected.getCommunityId();
          mTvCommunityName.setText(selected.getName());
          break;
        default:
          break;
      }
    }
  }

  /**
   * Deletes from the end of the text, not at the cursor. A trailing bracketed run counts as one
   * emoji and is removed whole: "hi[abc]" has "[" at index 2, so deleting from 2 to 7 leaves "hi".
   * With no closing bracket at the end, or no "[" anywhere, a DEL key press is sent to the field
   * instead.
   */
  @Override public void onEmojiDelete() {
    String text = mEtContent.getText().toString();
    if (text.isEmpty()) {
      return;
    }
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
    int action = KeyEvent.ACTION_DOWN;
    int code = KeyEvent.KEYCODE_DEL;
    KeyEvent event = new KeyEvent(action, code);
    mEtContent.onKeyDown(KeyEvent.KEYCODE_DEL, event);
  }

  /**
   * Inserts the emoji text at the cursor. When getSelectionStart is negative because the field has
   * no selection, the text is appended instead. A null emoji is ignored.
   */
  @Override public void onEmojiSelected(EmojiItem emoji) {
    if (emoji != null) {
      int index = mEtContent.getSelectionStart();
      Editable editable = mEtContent.getEditableText();
      if (index < 0) {
        editable.append(emoji.getContent());
      } else {
        editable.insert(index, emoji.getContent());
      }
    }
  }

  @Override public void onEmojiPanelClosed() {
  }

  /**
   * When y minus dy exceeds 20, the bottom bar is hidden and the keyboard closed. For example, y
   * 50 with dy 10 gives 40 and hides them, while y 25 with dy 10 gives 15 and leaves them.
   */
  @Override public void onScrollChanged(LLScrollView scrollView, int x, int y, int dx, int dy) {
    if (y - dy > 20) {
      mLLBottomWrapper.setVisibility(View.GONE);
      hideKeyboard();
    }
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  Editable spareEditableK;
  Editable spareEditableL;
  Editable spareEditableM;
  Editable spareEditableN;
  Editable spareEditableO;
  Editable spareEditableP;
  private Editable lastEditable;

  /**
   * The copy kept in lastEditable means a call whose text equals the last handled text does
   * nothing. Empty content resets the field width to the screen width; otherwise EmojiHelper
   * renders emoji in the text at the current selection end. An IOException from these calls is
   * only printed.
   */
  @Override public void afterTextChanged(Editable s) {
    try {
      if (lastEditable == null || !lastEditable.toString().equals(s.toString())) {
        lastEditable = Editable.Factory.getInstance().newEditable(s);
        if (TextUtils.isEmpty(s)) {
          mEtContent.setWidth(LLUtils.getScreenWidth(this));
        } else {
          EmojiHelper.showEmojiInEditText(mEtContent, s.toString(), mEtContent.getSelectionEnd(), this);
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
