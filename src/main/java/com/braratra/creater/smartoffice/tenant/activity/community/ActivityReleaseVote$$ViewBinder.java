/*
 * Binds the views of ActivityReleaseVote's layout into its fields and attaches listeners to them,
 * then clears those fields again when unbinding. bind must run after the activity has set its
 * layout, because every lookup goes through findRequiredView, which throws when the id is not
 * found. Each listener is built with this binder and the target activity.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityReleaseVote$$ViewBinder<T extends ActivityReleaseVote> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up once into the shared local. Where the target has a field, the view is
   * cast into it. Listeners go onto that same view object before the local is reused for the next
   * id. The description strings only label the view in the failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_add_photo, "field 'mGvAddPhoto'");
    target.mGvAddPhoto = finder.castView(view, R.id.gv_add_photo, "field 'mGvAddPhoto'");
    view = finder.findRequiredView(source, R.id.ll_bottom_wrapper, "field 'mLLBottomWrapper'");
    target.mLLBottomWrapper = finder.castView(view, R.id.ll_bottom_wrapper, "field 'mLLBottomWrapper'");
    view = finder.findRequiredView(source, R.id.fl_emoji, "field 'mFlEmoji'");
    target.mFlEmoji = finder.castView(view, R.id.fl_emoji, "field 'mFlEmoji'");
    // et_content gets both a click listener and a touch listener on the same view, so a single tap
    // reaches both of them.
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent', method 'onClicked', and method 'onHideEmoji'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view.setOnClickListener(new ContentClickListener(this, target));
    view.setOnTouchListener(new ContentTouchListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_emoji, "field 'mIvEmoji' and method 'onClicked'");
    target.mIvEmoji = finder.castView(view, R.id.iv_emoji, "field 'mIvEmoji'");
    view.setOnClickListener(new EmojiButtonClickListener2(this, target));
    // Each of the six choice inputs gets its own touch listener instance and no click listener.
    view = finder.findRequiredView(source, R.id.et_choose_one, "field 'mEtChooseOne' and method 'onTouched'");
    target.mEtChooseOne = finder.castView(view, R.id.et_choose_one, "field 'mEtChooseOne'");
    view.setOnTouchListener(new ChooseOneTouchListener(this, target));
    view = finder.findRequiredView(source, R.id.et_choose_two, "field 'mEtChooseTwo' and method 'onTouched'");
    target.mEtChooseTwo = finder.castView(view, R.id.et_choose_two, "field 'mEtChooseTwo'");
    view.setOnTouchListener(new ChooseTwoTouchListener(this, target));
    view = finder.findRequiredView(source, R.id.et_choose_three, "field 'mEtChooseThree' and method 'onTouched'");
    target.mEtChooseThree = finder.castView(view, R.id.et_choose_three, "field 'mEtChooseThree'");
    view.setOnTouchListener(new ChooseThreeTouchListener(this, target));
    view = finder.findRequiredView(source, R.id.et_choose_four, "field 'mEtChooseFour' and method 'onTouched'");
    target.mEtChooseFour = finder.castView(view, R.id.et_choose_four, "field 'mEtChooseFour'");
    view.setOnTouchListener(new ChooseFourTouchListener(this, target));
    view = finder.findRequiredView(source, R.id.et_choose_five, "field 'mEtChooseFive' and method 'onTouched'");
    target.mEtChooseFive = finder.castView(view, R.id.et_choose_five, "field 'mEtChooseFive'");
    view.setOnTouchListener(new ChooseFiveTouchListener(this, target));
    view = finder.findRequiredView(source, R.id.et_choose_six, "field 'mEtChooseSix' and method 'onTouched'");
    target.mEtChooseSix = finder.castView(view, R.id.et_choose_six, "field 'mEtChooseSix'");
    view.setOnTouchListener(new ChooseSixTouchListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_choose_add, "field 'mTvChooseAdd' and method 'onClicked'");
    target.mTvChooseAdd = finder.castView(view, R.id.tv_choose_add, "field 'mTvChooseAdd'");
    view.setOnClickListener(new AddChoiceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_dead_line, "field 'mTvDeadLine'");
    target.mTvDeadLine = finder.castView(view, R.id.tv_dead_line, "field 'mTvDeadLine'");
    view = finder.findRequiredView(source, R.id.tv_community_name, "field 'mTvCommunityName'");
    target.mTvCommunityName = finder.castView(view, R.id.tv_community_name, "field 'mTvCommunityName'");
    // The last three views have no field on the target. They are looked up only to attach click
    // listeners, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_pic, "method 'onClicked'");
    view.setOnClickListener(new ImagePickClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_dead_line, "method 'onClicked'");
    view.setOnClickListener(new DeadLineClickListener(this, target));
    view = finder.findRequiredView(source, R.id.fl_release_wrapper, "method 'onClicked'");
    view.setOnClickListener(new ReleaseClickListener2(this, target));
  }

  /**
   * Nulls all fourteen fields set in bind. Listeners already attached to the views are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.mGvAddPhoto = null;
    target.mLLBottomWrapper = null;
    target.mFlEmoji = null;
    target.mEtContent = null;
    target.mIvEmoji = null;
    target.mEtChooseOne = null;
    target.mEtChooseTwo = null;
    target.mEtChooseThree = null;
    target.mEtChooseFour = null;
    target.mEtChooseFive = null;
    target.mEtChooseSix = null;
    target.mTvChooseAdd = null;
    target.mTvDeadLine = null;
    target.mTvCommunityName = null;
  }
}
