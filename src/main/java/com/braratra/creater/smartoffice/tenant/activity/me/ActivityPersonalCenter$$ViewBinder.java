/*
 * Binder for ActivityPersonalCenter. bind fetches each required view by id and fills the avatar,
 * name and gender fields. It gives the avatar and the name, password, gender and gesture rows
 * their own click listener classes, each built with this binder and the target. The avatar view is
 * both a field and a click source, so one lookup serves both.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityPersonalCenter$$ViewBinder<T extends ActivityPersonalCenter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'mCivAvatar' and method 'toModifyAvatar'");
    target.mCivAvatar = finder.<CircleImageView>castView(view, R.id.civ_avatar, "field 'mCivAvatar'");
    view.setOnClickListener(new PersonalCenterAvatarListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_pc_name, "field 'mTvUserName'");
    target.mTvUserName = finder.<TextView>castView(view, R.id.tv_pc_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_pc_gender, "field 'mTvUserGender'");
    target.mTvUserGender = finder.<TextView>castView(view, R.id.tv_pc_gender, "field 'mTvUserGender'");
    // The row views are looked up only to attach listeners. None is kept in a field, so unbind
    // clears none of them and their listeners stay attached.
    view = finder.findRequiredView(source, R.id.rl_personal_name_wrapper, "method 'toModifyName'");
    view.setOnClickListener(new PersonalCenterNameListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_personal_pwd_wrapper, "method 'toModifyPwd'");
    view.setOnClickListener(new PersonalCenterPwdListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_personal_gender_wrapper, "method 'toModifyGender'");
    view.setOnClickListener(new PersonalCenterGenderListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_personal_gesture_pwd_wrapper, "method 'toSetGesture'");
    view.setOnClickListener(new PersonalCenterGestureListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mCivAvatar = null;
    target.mTvUserName = null;
    target.mTvUserGender = null;
  }
}
