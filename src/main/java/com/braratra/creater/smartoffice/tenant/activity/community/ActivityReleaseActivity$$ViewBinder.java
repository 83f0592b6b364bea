/*
 * Connects ActivityReleaseActivity to its layout: bind looks up each view by id in the source,
 * stores five of them in the activity's fields and attaches listeners to four, and unbind clears
 * those fields again. Every listener holds only the activity and forwards the event to it. All
 * three click listeners end in the activity's onClicked, which tells the views apart by id.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityReleaseActivity$$ViewBinder<T extends ActivityReleaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so
    // every view looked up here must exist when bind runs.
    view = finder.findRequiredView(source, R.id.gv_add_photo, "field 'mGvAddPhoto'");
    target.mGvAddPhoto = finder.castView(view, R.id.gv_add_photo, "field 'mGvAddPhoto'");
    view = finder.findRequiredView(source, R.id.fl_emoji, "field 'mFlEmoji'");
    target.mFlEmoji = finder.castView(view, R.id.fl_emoji, "field 'mFlEmoji'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent' and method 'onHideEmoji'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    // The text field gets a touch listener whose return value decides whether the touch is
    // consumed.
    view.setOnTouchListener(new HideEmojiTouchListener2(target));
    view = finder.findRequiredView(source, R.id.iv_emoji, "field 'mIvEmoji' and method 'onClicked'");
    target.mIvEmoji = finder.castView(view, R.id.iv_emoji, "field 'mIvEmoji'");
    view.setOnClickListener(new EmojiToggleClickListener(target));
    view = finder.findRequiredView(source, R.id.tv_community_name, "field 'mTvCommunityName'");
    target.mTvCommunityName = finder.castView(view, R.id.tv_community_name, "field 'mTvCommunityName'");
    // The picture button and the community row have no field; they are looked up only to attach
    // click listeners.
    view = finder.findRequiredView(source, R.id.iv_pic, "method 'onClicked'");
    view.setOnClickListener(new PicClickListener(target));
    view = finder.findRequiredView(source, R.id.fl_release_wrapper, "method 'onClicked'");
    view.setOnClickListener(new WrapperClickListener(target));
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views, so any use of them after
    // unbind sees null.
    target.mGvAddPhoto = null;
    target.mFlEmoji = null;
    target.mEtContent = null;
    target.mIvEmoji = null;
    target.mTvCommunityName = null;
  }

  static public class EmojiToggleClickListener implements View.OnClickListener {
    private ActivityReleaseActivity target;
    EmojiToggleClickListener(ActivityReleaseActivity target) {
      this.target = target;
    }

    @Override
    public void onClick(View p0) {
      target.onClicked(p0);
    }

  }

  static public class HideEmojiTouchListener2 implements View.OnTouchListener {
    private ActivityReleaseActivity target;
    HideEmojiTouchListener2(ActivityReleaseActivity target) {
      this.target = target;
    }

    @Override
    public boolean onTouch(View p0, MotionEvent p1) {
      // Passing back onHideEmoji's result, which is false, leaves the touch unconsumed so the
      // EditText still handles it.
      return target.onHideEmoji();
    }

  }

  static public class PicClickListener implements View.OnClickListener {
    private ActivityReleaseActivity target;
    PicClickListener(ActivityReleaseActivity target) {
      this.target = target;
    }

    @Override
    public void onClick(View p0) {
      target.onClicked(p0);
    }

  }

  static public class WrapperClickListener implements View.OnClickListener {
    private ActivityReleaseActivity target;
    WrapperClickListener(ActivityReleaseActivity target) {
      this.target = target;
    }

    @Override
    public void onClick(View p0) {
      target.onClicked(p0);
    }

  }
}
