/*
 * Binds the circle detail screen's views and its click, long-click and touch handlers onto an
 * ActivityCircleDetail, and clears those view fields again on unbind. Each view is looked up in
 * source by id and cast to the type of the target field. Each listener object gets this binder and
 * the target. The praise listener also gets the finder.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.ActivityCommentBase$$ViewBinder;

public class ActivityCircleDetail$$ViewBinder<T extends ActivityCircleDetail>
        extends ActivityCommentBase$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binding runs first, so the shared comment views are set on the target before
        // this screen's own fields are bound.
        super.bind(finder, target, source);
        // findRequiredView fails with the quoted description when the layout lacks the id, so
        // every id bound here must exist in the inflated layout.
        target.mLvDetail = finder.castView(finder.findRequiredView(source, R.id.lv_circle_detail, "field 'mLvDetail'"), R.id.lv_circle_detail, "field 'mLvDetail'");
        View view;
        // One view reference serves both the field cast and the listener registration, and the
        // description names both uses.
        view = finder.findRequiredView(source, R.id.sv_content, "field 'mScrollView' and method 'onScrollTouch'");
        target.mScrollView = finder.castView(view, R.id.sv_content, "field 'mScrollView'");
        view.setOnTouchListener(new DetailScrollTouchListener(this, target));
        target.civAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'civAvatar'"), R.id.iv_avatar, "field 'civAvatar'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvCompany = finder.castView(finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'"), R.id.tv_company, "field 'tvCompany'");
        target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_topic_create_time, "field 'tvTime'"), R.id.tv_topic_create_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.expandable_text, "field 'tvContent' and method 'toCopy'");
        target.tvContent = finder.castView(view, R.id.expandable_text, "field 'tvContent'");
        view.setOnLongClickListener(new DetailLongClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_to_praise, "field 'tvPraise' and method 'toPraise'");
        target.tvPraise = finder.castView(view, R.id.tv_to_praise, "field 'tvPraise'");
        view.setOnClickListener(new PraiseClickListener(this, target, finder));
        target.tvEmptyTips = finder.castView(finder.findRequiredView(source, R.id.tv_empty_comments_tips, "field 'tvEmptyTips'"), R.id.tv_empty_comments_tips, "field 'tvEmptyTips'");
        target.tvCommentsCount = finder.castView(finder.findRequiredView(source, R.id.tv_comments_count, "field 'tvCommentsCount'"), R.id.tv_comments_count, "field 'tvCommentsCount'");
        view = finder.findRequiredView(source, R.id.ll_praised_wrapper, "field 'llPraisedWrapper' and method 'toViewPraised'");
        target.llPraisedWrapper = finder.castView(view, R.id.ll_praised_wrapper, "field 'llPraisedWrapper'");
        view.setOnClickListener(new ViewPraisedClickListener(this, target));
        // The send button, the praised arrow and the publisher info row get only a listener and no
        // field.
        view = finder.findRequiredView(source, R.id.tv_send, "method 'toSendComment'");
        view.setOnClickListener(new SendCommentClickListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_praised_arrow, "method 'toViewPraised'");
        view.setOnClickListener(new ViewPraisedClickListener2(this, target));
        view = finder.findRequiredView(source, R.id.rl_publish_info_wrapper, "method 'toUserInfo'");
        view.setOnClickListener(new UserInfoClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Nulls each view field that bind set. Views that got only a listener have no field to
        // clear here.
        super.unbind(target);
        target.mLvDetail = null;
        target.mScrollView = null;
        target.civAvatar = null;
        target.tvName = null;
        target.tvCompany = null;
        target.tvTime = null;
        target.tvContent = null;
        target.tvPraise = null;
        target.tvEmptyTips = null;
        target.tvCommentsCount = null;
        target.llPraisedWrapper = null;
    }
}
