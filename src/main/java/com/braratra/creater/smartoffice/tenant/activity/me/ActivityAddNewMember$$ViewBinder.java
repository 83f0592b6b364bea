/*
 * Binds the views of ActivityAddNewMember to its fields and attaches click listeners for six
 * views, in ButterKnife ViewBinder form. bind looks up each id in the source, requiring it to
 * exist, casts it to the field type and assigns it. The last six lookups only install listener
 * objects, each built with this binder and the target. unbind nulls the eight view fields and
 * leaves the listeners on their views.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityAddNewMember$$ViewBinder<T extends ActivityAddNewMember> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so every id here must
    // exist in the bound layout.
    view = finder.findRequiredView(source, R.id.et_user_mobile, "field 'mEtSearchMobile'");
    // castView checks that the view matches the field's declared type, for example EditText for
    // mEtSearchMobile.
    target.mEtSearchMobile = finder.castView(view, R.id.et_user_mobile, "field 'mEtSearchMobile'");
    view = finder.findRequiredView(source, R.id.tv_wrong_user_mobile, "field 'mTvWrongUserMobile'");
    target.mTvWrongUserMobile = finder.castView(view, R.id.tv_wrong_user_mobile, "field 'mTvWrongUserMobile'");
    view = finder.findRequiredView(source, R.id.ll_search_user_wrapper, "field 'mLlSearchUserWrapper'");
    target.mLlSearchUserWrapper = finder.castView(view, R.id.ll_search_user_wrapper, "field 'mLlSearchUserWrapper'");
    view = finder.findRequiredView(source, R.id.ll_wrong_user_wrapper, "field 'mLlWrongUserWrapper'");
    target.mLlWrongUserWrapper = finder.castView(view, R.id.ll_wrong_user_wrapper, "field 'mLlWrongUserWrapper'");
    view = finder.findRequiredView(source, R.id.ll_invite_user_wrapper, "field 'mLlRightUserWrapper'");
    target.mLlRightUserWrapper = finder.castView(view, R.id.ll_invite_user_wrapper, "field 'mLlRightUserWrapper'");
    view = finder.findRequiredView(source, R.id.iv_tv_current_user_avatar, "field 'mCivUserAvatar'");
    target.mCivUserAvatar = finder.castView(view, R.id.iv_tv_current_user_avatar, "field 'mCivUserAvatar'");
    view = finder.findRequiredView(source, R.id.tv_current_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_current_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_current_user_mobile, "field 'mTvUserMobile'");
    target.mTvUserMobile = finder.castView(view, R.id.tv_current_user_mobile, "field 'mTvUserMobile'");
    // From here on, views are looked up only to attach click handlers. The description names the
    // activity method that each one maps to.
    view = finder.findRequiredView(source, R.id.tv_import_others, "method 'importOthers'");
    view.setOnClickListener(new AddNewMemberImportClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_submit_mobile, "method 'toSearchMobile'");
    view.setOnClickListener(new AddNewMemberSearchListener(this, target));
    // tv_not_current_user maps to toIKnowWrongUser, which resets the screen to the search panel.
    view = finder.findRequiredView(source, R.id.tv_not_current_user, "method 'toIKnowWrongUser'");
    view.setOnClickListener(new AddNewMemberWrongUserListener(this, target));
    // Despite its id, btn_i_know_wrong_user maps to backToFront, which leaves the screen, not to
    // the reset in toIKnowWrongUser.
    view = finder.findRequiredView(source, R.id.btn_i_know_wrong_user, "method 'backToFront'");
    view.setOnClickListener(new AddMemberBackClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_try_others, "method 'toTryOtherUsers'");
    view.setOnClickListener(new AddMemberTryOtherUsersClick(this, target));
    view = finder.findRequiredView(source, R.id.btn_invite_current_user, "method 'toInvite'");
    view.setOnClickListener(new AddMemberInviteClick(this, target));
  }

  @Override public void unbind(T target) {
    target.mEtSearchMobile = null;
    target.mTvWrongUserMobile = null;
    target.mLlSearchUserWrapper = null;
    target.mLlWrongUserWrapper = null;
    target.mLlRightUserWrapper = null;
    target.mCivUserAvatar = null;
    target.mTvUserName = null;
    target.mTvUserMobile = null;
  }
}
