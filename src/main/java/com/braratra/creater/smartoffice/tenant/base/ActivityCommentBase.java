/*
 * Adds a comment input bar with an emoji panel to a list-based activity. A subclass calls
 * setupComment with its list and the container shown while input is hidden. From then on, the
 * EditText reports edits to afterTextChanged, which enables the send button and renders emoji
 * codes. The emoji fragment in fl_emoji reports picks and deletions back through the panel
 * listener methods. showCommentInput and hideCommentInput swap that container with the input
 * block, and showSoftKeyboard and emoji keep the keyboard and emoji panel from showing together,
 * the switcher icon marking which one a tap brings up.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.emoji.EmojiHelper;
import com.braratra.creater.smartoffice.tenant.emoji.EmojiItem;
import com.braratra.creater.smartoffice.tenant.emoji.FaceFragment;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.widget.LLKRelativeLayout;

import java.io.IOException;

public class ActivityCommentBase extends LLActivityBase implements TextWatcher, FaceFragment.EmojiPanelListener {
    @Bind(R.id.et_comment)
    protected EditText mEtComment;
    @Bind(R.id.fl_emoji)
    protected FrameLayout mFlEmoji;
    @Bind(R.id.iv_switcher)
    protected ImageView mIvSwitcher;
    @Bind(R.id.tv_send)
    TextView mTvSend;
    @Bind(R.id.rl_root_wrapper)
    LLKRelativeLayout mRlContentContainer;
    @Bind(R.id.rl_input_block)
    LinearLayout mRlInputBlock;

    /**
     * Row to scroll to once the emoji panel opens; -1 means none, hideCommentInput resets it, and
     * emoji only scrolls when it is 0 or more.
     */
    protected int pendingPosition = -1;
    /**
     * Set in afterTextChanged; emoji rendering is skipped when the new text reads the same as
     * this.
     */
    private Editable lastText;
    private LinearLayout commentContainer;
    protected boolean enabled;
    /**
     * Handed to mRlContentContainer in setupComment and also used to post the delayed scrolls.
     */
    private Handler handler = new CommentBaseHandler(ActivityCommentBase.this);
    /**
     * Read from the "activityNotAvailable" intent extra; when true the input block is shown at
     * setup and hideCommentInput leaves it shown.
     */
    private boolean activityNotAvailable;
    ListView listView;

    /**
     * Needs the bound views (mRlInputBlock, mEtComment, mRlContentContainer) to be set first;
     * calling it twice would add a second FaceFragment and a second text watcher.
     */
    protected void setupComment(ListView listView, LinearLayout commentContainer) {
        this.listView = listView;
        this.commentContainer = commentContainer;
        Intent data = getIntent();
        activityNotAvailable = data.getBooleanExtra("activityNotAvailable", false);
        if (activityNotAvailable) {
            commentContainer.setVisibility(View.GONE);
            mRlInputBlock.setVisibility(View.VISIBLE);
        }

        // The fragment goes into fl_emoji, the panel that emoji() and showSoftKeyboard show and
        // hide.
        FaceFragment faceFragment = FaceFragment.newInstance(false);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_emoji, faceFragment).commit();
        mEtComment.addTextChangedListener(ActivityCommentBase.this);
        mRlContentContainer.setHandler(handler);

        // With the "topicFromComment" extra, a CommentFocusRunnable is posted on the EditText to
        // run 500 ms later.
        if (data.getBooleanExtra("topicFromComment", false)) {
            mEtComment.postDelayed(new CommentFocusRunnable(this), 500);
        }
    }

    protected void onCommentScrolled(int visibleCount) {

    }

    /**
     * Posts a CommentScrollRunnable through the shared handler with a 500 ms delay.
     */
    protected void scrollToPosition(int position) {
        handler.postDelayed(new CommentScrollRunnable(this, position), 500);
    }

    /**
     * Returns the row view for an adapter position. With first visible position 10 and 6 children,
     * y = 6 + 10 - 1 = 15, so 10..15 are on screen: position 12 returns child 2, while position 20
     * gets a fresh view from the adapter with no convertView, not attached to the list.
     */
    View getViewAt(int position, ListView listView) {
        int expandChildIndex = position;
        int top = listView.getFirstVisiblePosition();
        final int y = listView.getChildCount() + top - 1;

        if (expandChildIndex < top || expandChildIndex > y) {
            return listView.getAdapter().getView(expandChildIndex, null, listView);
        } else {
            return listView.getChildAt(expandChildIndex - top);
        }
    }

    protected void showCommentInput() {
        commentContainer.setVisibility(View.GONE);
        mRlInputBlock.setVisibility(View.VISIBLE);
        showSoftKeyboard();
    }

    /**
     * With activityNotAvailable the input block stays visible; the panel, keyboard, icon, hint and
     * pending row are reset in both cases.
     */
    protected void hideCommentInput() {
        if (!activityNotAvailable) {
            commentContainer.setVisibility(View.VISIBLE);
            mRlInputBlock.setVisibility(View.GONE);
        }
        pendingPosition = -1;
        mFlEmoji.setVisibility(View.GONE);
        hideKeyboard();
        mIvSwitcher.setImageResource(R.drawable.smail);
        mEtComment.setHint(getString(R.string.hint_input_new_comment));
    }

    @OnTouch(R.id.et_comment)
    boolean onHideEmoji(MotionEvent event) {
        // Acts only when the finger lifts, and only when checkLoginAndVip returns false, the same
        // test that guards emoji().
        if (MotionEvent.ACTION_UP == event.getAction() && !LLUtils.checkLoginAndVip(ActivityCommentBase.this)) {
            showSoftKeyboard();
        }

        // Returning false leaves the touch unconsumed so the EditText handles it normally.
        return false;
    }

    /**
     * Hides the emoji panel before raising the keyboard so the two never show together; focus and
     * the keyboard request happen only when the input method service is available, but the icon is
     * reset either way.
     */
    private void showSoftKeyboard() {
        mFlEmoji.setVisibility(View.GONE);
        InputMethodManager systemService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (systemService != null) {
            mEtComment.setVisibility(View.VISIBLE);
            mEtComment.requestFocus();
            systemService.showSoftInput(mEtComment, 0);
        }
        mIvSwitcher.setImageResource(R.drawable.smail);
    }

    @OnClick(R.id.iv_switcher)
    public void emoji() {
        if (!LLUtils.checkLoginAndVip(ActivityCommentBase.this)) {
            // Panel hidden: show it, switch the icon to the keyboard, drop the keyboard, and
            // scroll to the pending row if one is set. Panel visible: showSoftKeyboard hides it
            // and raises the keyboard.
            if (mFlEmoji.getVisibility() == View.GONE) {
                mIvSwitcher.setImageResource(R.drawable.keyboard);
                mFlEmoji.setVisibility(View.VISIBLE);
                hideKeyboard();
                if (pendingPosition >= 0) {
                    scrollToPosition(pendingPosition);
                }
            } else {
                showSoftKeyboard();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Send is enabled only while the field holds text; empty text disables it.
        boolean content_empty = TextUtils.isEmpty(s);
        mTvSend.setEnabled(!content_empty);

        // An IOException from emoji rendering is printed and dropped; the send button state is
        // already updated above.
        try {
            if (lastText == null || !lastText.toString().equals(s.toString())) {
                lastText = s;
                EmojiHelper.showEmojiInEditText(mEtComment, s.toString(), mEtComment.getSelectionEnd(), this);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEmojiPanelClosed() {
    }

    @Override
    public void onEmojiDelete() {
        // Removes from the end of the text, not at the cursor: a trailing "]" removes everything
        // from the last "[" onward, so "hi[ab]" becomes "hi". Any other last character is removed
        // with a simulated delete key.
        String text = mEtComment.getText().toString();
        if (text.isEmpty()) {
            return;
        }
        String sub = text.substring(text.length() - 1, text.length());
        if ("]".equals(sub)) {
            int start = text.lastIndexOf("[");
            // A "]" with no "[" before it is treated as an ordinary character.
            if (start == -1) {
                KeyEvent deleteKey = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                mEtComment.onKeyDown(KeyEvent.KEYCODE_DEL, deleteKey);
                return;
            }
            mEtComment.getText().delete(start, text.length());
            return;
        }
        // The simulated DEL key deletes at the cursor, which may not be the end of the text.
        KeyEvent deleteKey = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        mEtComment.onKeyDown(KeyEvent.KEYCODE_DEL, deleteKey);
    }

    @Override
    public void onEmojiSelected(EmojiItem emoji) {
        if (emoji != null) {
            // getSelectionStart is -1 when the field has no selection, so the code is appended.
            // Otherwise it is inserted at the cursor, and either edit triggers afterTextChanged.
            int index = mEtComment.getSelectionStart();
            Editable editable = mEtComment.getEditableText();
            if (index < 0) {
                editable.append(emoji.getContent());
            } else {
                editable.insert(index, emoji.getContent());
            }
        }
    }
}
