/*
 * Wires the comment activity's views to its fields and listeners through ButterKnife. bind looks
 * up each required view by resource id from the given source, casts it into the target's field,
 * and attaches the touch and click callbacks; unbind clears the same six fields so the activity no
 * longer holds its views.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.LLKRelativeLayout;

public class ActivityCommentBase$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.base.ActivityCommentBase> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id used
    // here must exist in the layout the target inflates.
    view = finder.findRequiredView(source, R.id.et_comment, "field 'mEtComment' and method 'onHideEmoji'");
    target.mEtComment = finder.castView(view, R.id.et_comment, "field 'mEtComment'");
    // The listener passes on whatever onHideEmoji returns; that method returns false, so the touch
    // is not consumed and the EditText still handles it (focus, cursor placement).
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onHideEmoji(event);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_emoji, "field 'mFlEmoji'");
    target.mFlEmoji = finder.castView(view, R.id.fl_emoji, "field 'mFlEmoji'");
    view = finder.findRequiredView(source, R.id.iv_switcher, "field 'mIvSwitcher' and method 'emoji'");
    target.mIvSwitcher = finder.castView(view, R.id.iv_switcher, "field 'mIvSwitcher'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap on the switcher calls emoji once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.emoji();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send, "field 'mTvSend'");
    target.mTvSend = finder.castView(view, R.id.tv_send, "field 'mTvSend'");
    // The field name differs from the id; the lookup goes by id and the field just receives the
    // view.
    view = finder.findRequiredView(source, R.id.rl_root_wrapper, "field 'mRlContentContainer'");
    target.mRlContentContainer = finder.castView(view, R.id.rl_root_wrapper, "field 'mRlContentContainer'");
    view = finder.findRequiredView(source, R.id.rl_input_block, "field 'mRlInputBlock'");
    target.mRlInputBlock = finder.castView(view, R.id.rl_input_block, "field 'mRlInputBlock'");
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mEtComment = null;
    target.mFlEmoji = null;
    target.mIvSwitcher = null;
    target.mTvSend = null;
    target.mRlContentContainer = null;
    target.mRlInputBlock = null;
  }
}
