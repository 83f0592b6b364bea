/*
 * Connects the views of the space detail screen to the fields of an ActivitySpaceDetail and routes
 * its touch and click events to the activity's handlers. bind first lets the ActivityCommentBase
 * binder fill its own fields, then looks up each view by id, casts it into the matching field and
 * attaches listeners. unbind reverses only the field assignments, again after the parent binder.
 * The text passed with each lookup names the field or method the view serves.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.ActivityCommentBase$$ViewBinder;
import com.braratra.creater.smartoffice.tenant.widget.ContextWebView;
import com.braratra.creater.smartoffice.tenant.widget.LLScrollView;
import com.braratra.creater.smartoffice.tenant.widget.MeasureHeightListView;

public class ActivitySpaceDetail$$ViewBinder<T extends ActivitySpaceDetail> extends ActivityCommentBase$$ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so the layout must contain all these ids or binding fails
   * at the first missing one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the comment input views declared in ActivityCommentBase are bound before
    // anything here can use them.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.wb_common, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wb_common, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
    target.mPbLoading = finder.castView(view, R.id.pb_loading, "field 'mPbLoading'");
    view = finder.findRequiredView(source, R.id.fl_title_wrapper, "field 'mFlTitleWrapper'");
    target.mFlTitleWrapper = finder.castView(view, R.id.fl_title_wrapper, "field 'mFlTitleWrapper'");
    view = finder.findRequiredView(source, R.id.lv_comments, "field 'mLvComments'");
    target.mLvComments = finder.castView(view, R.id.lv_comments, "field 'mLvComments'");
    // sv_content serves both as the mScrollView field and as the touch source for onScrollTouch,
    // so one lookup feeds both the cast and the listener.
    view = finder.findRequiredView(source, R.id.sv_content, "field 'mScrollView' and method 'onScrollTouch'");
    target.mScrollView = finder.castView(view, R.id.sv_content, "field 'mScrollView'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The listener returns whatever onScrollTouch returns; since that is false the touch is
        // not consumed and the scroll view still scrolls.
        return target.onScrollTouch();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_comment_block, "field 'mLlCommentBlock'");
    target.mLlCommentBlock = finder.castView(view, R.id.ll_comment_block, "field 'mLlCommentBlock'");
    view = finder.findRequiredView(source, R.id.tv_comment_empty_label, "field 'mTvCommentEmpty'");
    target.mTvCommentEmpty = finder.castView(view, R.id.tv_comment_empty_label, "field 'mTvCommentEmpty'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'mTvCommentNum'");
    target.mTvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'mTvCommentNum'");
    // tv_send and tv_comment share toSendComment, which tells them apart by view id; the
    // debouncing listener drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.tv_send, "method 'toSendComment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.toSendComment(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_comment, "method 'toSendComment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.toSendComment(p0);
        }
      });
    // iv_back, iv_share and btn_visit all go to onClicked, which switches on the view id.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_visit, "method 'onClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    // The parent binder clears the base class fields; only the fields bound in this class are
    // nulled here, and the listeners stay on the views.
    super.unbind(target);

    target.mWebView = null;
    target.mPbLoading = null;
    target.mFlTitleWrapper = null;
    target.mLvComments = null;
    target.mScrollView = null;
    target.mLlCommentBlock = null;
    target.mTvCommentEmpty = null;
    target.mTvCommentNum = null;
  }
}
