/*
 * Looks up every view that all feed row layouts share, stores each in the holder's fields, and
 * attaches click and long-click listeners to the location, praise, comment, avatar and content
 * views. Every other row binder in this package extends this one and calls its bind and unbind
 * first, so a shared view missing from any row layout fails here before the subclass binder runs.
 * unbind only nulls the fields; it does not remove the listeners from the views.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterCircles$ViewHolderPureText$$ViewBinder<T extends AdapterCircles.ViewHolderPureText>
            implements ButterKnife.ViewBinder<T> {
        @Override
        public void bind(final ButterKnife.Finder finder, final T target, Object source) {

            // Each lookup pairs findRequiredView, which throws with the given description when the
            // id is absent, with castView, which fails when the view does not fit the field's
            // declared type.
            target.mTvMsgDetail = finder.castView(finder.findRequiredView(source, R.id.expand_text_view, "field 'mTvMsgDetail'"), R.id.expand_text_view, "field 'mTvMsgDetail'");
            target.mTvUserName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvUserName'"), R.id.tv_name, "field 'mTvUserName'");
            target.mTvTimeStandby = finder.castView(finder.findRequiredView(source, R.id.tv_time_standby, "field 'mTvTimeStandby'"), R.id.tv_time_standby, "field 'mTvTimeStandby'");
            target.mTvCompany = finder.castView(finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'"), R.id.tv_company, "field 'mTvCompany'");
            target.mIvAnnouncement = finder.castView(finder.findRequiredView(source, R.id.iv_announcement, "field 'mIvAnnouncement'"), R.id.iv_announcement, "field 'mIvAnnouncement'");
            // The view is kept in a local so the listener can be attached after the field is set;
            // the description names toCircleLocation as its handler.
            View view = finder.findRequiredView(source, R.id.tv_publish_time, "field 'mTvPublishTime' and method 'toCircleLocation'");
            target.mTvPublishTime = finder.castView(view, R.id.tv_publish_time, "field 'mTvPublishTime'");
            view.setOnClickListener(
                new PureTextLocationClickListener(this, target));
            view = finder.findRequiredView(source, R.id.tv_praise_count, "field 'mTvPraisedCount' and method 'toPraise'");
            target.mTvPraisedCount = finder.castView(view, R.id.tv_praise_count, "field 'mTvPraisedCount'");
            // Of the listeners attached here, only the praise listener is also given the finder,
            // next to the binder and the holder.
            view.setOnClickListener(
              new PureTextPraiseClickListener(this, target, finder));
            view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'mTvCommentCount' and method 'toComment'");
            target.mTvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'mTvCommentCount'");
            view.setOnClickListener(
              new PureTextCommentClickListener(this, target));
            view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mCivAvatar' and method 'toUserInfo'");
            target.mCivAvatar = finder.castView(view, R.id.iv_avatar, "field 'mCivAvatar'");
            view.setOnClickListener(
              new PureTextUserInfoClickListener(this, target));
            // This view carries two handlers, toDetail for a tap and toCopy for a long press, so
            // it receives both a click and a long-click listener below.
            view = finder.findRequiredView(source, R.id.expandable_text, "field 'mTvExpandableContent', method 'toDetail', and method 'toCopy'");
            target.mTvExpandableContent = finder.castView(view, R.id.expandable_text, "field 'mTvExpandableContent'");
            view.setOnClickListener(
                new PureTextDetailClickListener(this, target));
            view.setOnLongClickListener(
                new PureTextCopyLongClickListener(this, target));
            // The space address view is bound last and gets no listener; the holder shows or hides
            // it from the topic's community name.
            target.mTvSpaceAddr = finder.castView(finder.findRequiredView(source, R.id.tv_space_addr, "field 'mTvSpaceAddr'"), R.id.tv_space_addr, "field 'mTvSpaceAddr'");
        }

        @Override
        public void unbind(T target) {

            target.mTvMsgDetail = null;
            target.mTvUserName = null;
            target.mTvTimeStandby = null;
            target.mTvCompany = null;
            target.mIvAnnouncement = null;
            target.mTvPublishTime = null;
            target.mTvPraisedCount = null;
            target.mTvCommentCount = null;
            target.mCivAvatar = null;
            target.mTvExpandableContent = null;
            target.mTvSpaceAddr = null;
        }
    }
