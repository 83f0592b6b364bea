/*
 * Supplies the rows of a community feed list, turning each TopicContent into one of nine row
 * layouts chosen by topic type, vote state and picture count. getView picks the layout through
 * getItemViewType, reuses or inflates the row, and hands the topic to a view holder whose bind
 * methods fill the views and store the topic, or parts of it, as view tags. Tap handlers read
 * those tags back to open detail, profile, image and map screens, or pass praise and votes to the
 * TopicActionListener. Of the list-changing methods, only updateTopic refreshes the list view
 * itself.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.community.ActivityCircleDetail;
import com.braratra.creater.smartoffice.tenant.activity.community.ActivityFriendsInfo;
import com.braratra.creater.smartoffice.tenant.activity.community.ActivityHotCircles;
import com.braratra.creater.smartoffice.tenant.activity.community.ActivityImageScanner;
import com.braratra.creater.smartoffice.tenant.activity.community.FragmentCommunity;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.vo.TopicContent;
import com.braratra.creater.smartoffice.tenant.data.vo.TopicUserEntity;
import com.braratra.creater.smartoffice.tenant.data.vo.TopicVote;
import com.braratra.creater.smartoffice.tenant.emoji.EmojiHelper;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.Logger;
import de.hdodenhof.circleimageview.CircleImageView;
import com.braratra.creater.smartoffice.tenant.widget.ColorBarDrawable;
import com.braratra.creater.smartoffice.tenant.widget.ExpandableTextView;

import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 描述：朋友圈
 */
public class AdapterCircles extends BaseAdapter {
    /**
     * Log tag used when printing the web map link in openMap.
     */
    private static final String TAG = AdapterCircles.class.getSimpleName();
    /**
     * Used as an Activity in practice: the handlers cast it to Activity to start screens for a
     * result, check login and set transitions, and bindPublishTime and replaceTopic test it for
     * ActivityHotCircles.
     */
    final Context context;
    /**
     * Shared loader obtained from ImageLoader.getInstance, used for avatars and every picture
     * cell.
     */
    private ImageLoader imageLoader;
    /**
     * Receives praise and vote actions and may be null, in which case those taps do nothing after
     * the login check. When it is a FragmentCommunity, it also starts the detail screens, so their
     * results come back to that fragment.
     */
    private TopicActionListener listener;
    /**
     * 记录那些内容是展开的
     */
    private final SparseBooleanArray expandStates;
    private final SparseBooleanArray checkedStates;
    /**
     * Backing list for all rows; it stays null until the first appendTopics, and getCount treats
     * null as zero rows.
     */
    private ArrayList<TopicContent> topics;
    /**
     * One copy popup shared by every row, built once in initPopup; each long press moves it and
     * replaces its dismiss listener.
     */
    PopupWindow popupWindow;
    /**
     * Text of the content view that was last long-pressed; it is package-visible, so the popup's
     * copy handler, which is given this adapter, can reach it.
     */
    String copiedText;


    /**
     * Must match the nine values getItemViewType can return, 0 through 8, because the list
     * recycles row views per type and each create method casts the reused tag to its own holder
     * class.
     */
    @Override
    public int getViewTypeCount() {
        return 9;
    }

    /**
     * 0:纯文字
     * 1:图文_多图
     * 2:图文_单图
     * 3:图文_投票结果_纯文字
     * 4:图文_投票结果_单图
     * 5:图文_投票结果_多图
     * 6:图文_投票项_纯文字
     * 7:图文_投票项_单图
     * 8:图文_投票项_多图
     */
    @Override
    public int getItemViewType(int position) {
        TopicContent topicContent = topics.get(position);
        ArrayList<String> shrinkImgs = topicContent.getTopicShrinkImages();
        // Plain topics are split by picture count only: a null or empty list gives 0, one picture
        // gives 2, two or more give 1. Any other topic type string falls through to the vote
        // branches below.
        if ("TOPIC".equals(topicContent.getTopicType())) {
            if (shrinkImgs == null || shrinkImgs.isEmpty()) {
                return 0;
            } else if (shrinkImgs.size() == 1) {
                return 2;
            } else {
                return 1;
            }
        } else {
            // Either flag equal to the string 1 selects the result layouts 3, 4 and 5, otherwise
            // the choice layouts 6, 7 and 8. For example, isVote 1 with two pictures gives 5;
            // updateVotes sets isVote to 1, which moves a row from choices to results on the next
            // refresh.
            if ("1".equals(topicContent.getTopicVoteIsEnd()) || "1".equals(topicContent.getIsVote())) {
                if (shrinkImgs == null || shrinkImgs.isEmpty()) {
                    return 3;
                } else if (shrinkImgs.size() == 1) {
                    return 4;
                } else {
                    return 5;
                }
            } else {
                if (shrinkImgs == null || shrinkImgs.isEmpty()) {
                    return 6;
                } else if (shrinkImgs.size() == 1) {
                    return 7;
                } else {
                    return 8;
                }
            }
        }
    }

    @Override
    public int getCount() {
        // A null list means no rows, so the adapter can be attached before any data arrives.
        return topics == null ? 0 : topics.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // savedView starts as convertView and each case replaces it with the bound row; the nine
        // cases cover every value getItemViewType returns.
        View savedView = convertView;
        // The list only passes back a convertView made for the same view type, which is what lets
        // each create method cast the stored tag to its own holder class.
        switch (getItemViewType(position)) {
            case 0:
                savedView = createPureTextView(position, convertView);
                break;
            case 1:
                savedView = createMultiPicView(position, convertView);
                break;
            case 2:
                savedView = createOnePicView(position, convertView);
                break;
            case 3:
                savedView = createVoteResultView(position, convertView);
                break;
            case 4:
                savedView = createVoteResultOnePicView(position, convertView);
                break;
            case 5:
                savedView = createVoteResultMultiPicView(position, convertView);
                break;
            case 6:
                savedView = createVoteView(position, convertView);
                break;
            case 7:
                savedView = createVoteItemOnePicView(position, convertView);
                break;
            case 8:
                savedView = createVoteItemMultiPicView(position, convertView);
                break;
        }
        // The topic is also stored under item_tag on the row itself, apart from the holder kept in
        // the plain tag, so code holding only the row view can find its topic.
        savedView.setTag(R.id.item_tag, topics.get(position));
        return savedView;
    }

    /**
     * Inflates the result layout with pictures on first use and keeps its holder in the row's tag;
     * on reuse the holder is read back, so no view lookups are repeated. It then binds the shared
     * fields, the picture grid and the result bars, all from the same topic.
     */
    private View createVoteResultMultiPicView(int position, View convertView) {
        ViewHolderVoteResultWithMultiPic vh;
        if (convertView == null) {
            // Building the holder runs the binder chain, which throws if this layout lacks any
            // required id.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_circle_vote_result_with_multi_pic_layout, null);
            vh = new ViewHolderVoteResultWithMultiPic(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolderVoteResultWithMultiPic) convertView.getTag();
        }
        TopicContent topicContent = topics.get(position);
        vh.bind(topicContent, position);
        vh.bindImages(topicContent);
        vh.bindVoteResult(topicContent);
        return convertView;
    }

    /**
     * The same pattern for a result row with one picture; bindImage reads the first picture, which
     * view type 4 guarantees exists.
     */
    private View createVoteResultOnePicView(int position, View convertView) {
        ViewHolderVoteResultWithOnePic vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_circle_vote_result_with_one_pic_layout, null);
            vh = new ViewHolderVoteResultWithOnePic(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolderVoteResultWithOnePic) convertView.getTag();
        }
        TopicContent topicContent = topics.get(position);
        vh.bind(topicContent, position);
        vh.bindImage(topicContent);
        vh.bindVoteResult(topicContent);
        return convertView;
    }

    /**
     * A vote choice row with several pictures: the shared fields, then up to six option texts,
     * then the picture grid.
     */
    private View createVoteItemMultiPicView(int position, View convertView) {
        ViewHolderVoteItemMultiPic vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_circle_vote_item_with_multi_pic_layout, null);
            vh = new ViewHolderVoteItemMultiPic(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolderVoteItemMultiPic) convertView.getTag();
        }
        TopicContent topicContent = topics.get(position);
        vh.bind(topicContent, position);
        vh.bindVotes(topicContent);
        vh.bindImages(topicContent);
        return convertView;
    }

    /**
     * A vote choice row with exactly one picture, as view type 7 guarantees, so bindImage can read
     * index 0.
     */
    private View createVoteItemOnePicView(int position, View convertView) {
        ViewHolderVoteItemWithOnePic vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_circle_vote_item_with_one_pic_layout, null);
            vh = new ViewHolderVoteItemWithOnePic(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolderVoteItemWithOnePic) convertView.getTag();
        }
        TopicContent topicContent = topics.get(position);
        vh.bind(topicContent, position);
        vh.bindVotes(topicContent);
        vh.bindImage(topicContent);
        return convertView;
    }

    /**
     * A result row without pictures; bindVoteResult hides the wrappers of options the topic lacks.
     */
    @NonNull
    private View createVoteResultView(int position, View convertView) {
        ViewHolderVoteResult vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_circle_text_with_vote_result_layout, null);
            vh = new ViewHolderVoteResult(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolderVoteResult) convertView.getTag();
        }
        TopicContent topicContent = topics.get(position);
        vh.bind(topicContent, position);
        vh.bindVoteResult(topicContent);
        return convertView;
    }

    /**
     * A vote choice row without pictures; bindVotes shows one view per option and hides the rest.
     */
    @NonNull
    private View createVoteView(int position, View convertView) {
        ViewHolderVote vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_circle_text_with_vote_layout, null);
            vh = new ViewHolderVote(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolderVote) convertView.getTag();
        }
        TopicContent topicContent = topics.get(position);
        vh.bind(topicContent, position);
        vh.bindVotes(topicContent);
        return convertView;
    }

    /**
     * A plain topic with exactly one picture, which view type 2 guarantees.
     */
    @NonNull
    private View createOnePicView(int position, View convertView) {
        ViewHolderOnePic vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_circle_text_with_one_pic_layout, null);
            vh = new ViewHolderOnePic(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolderOnePic) convertView.getTag();
        }
        TopicContent topicContent = topics.get(position);
        vh.bind(topicContent, position);
        vh.bindImage(topicContent);
        return convertView;
    }

    /**
     * A plain topic with two or more pictures, which view type 1 guarantees;
     * ViewHolderMultiPic.bindImages relies on that.
     */
    @NonNull
    private View createMultiPicView(int position, View convertView) {
        ViewHolderMultiPic vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_circle_text_with_multi_pic_layout, null);
            vh = new ViewHolderMultiPic(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolderMultiPic) convertView.getTag();
        }
        TopicContent topicContent = topics.get(position);
        vh.bind(topicContent, position);
        vh.bindImages(topicContent);
        return convertView;
    }

    /**
     * Plain text row; only the shared bind runs, which every other create method also calls before
     * its own binding.
     */
    @NonNull
    private View createPureTextView(int position, View convertView) {
        ViewHolderPureText vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_circle_pure_text_layout, null);
            vh = new ViewHolderPureText(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolderPureText) convertView.getTag();
        }
        vh.bind(topics.get(position), position);
        return convertView;
    }

    /**
     * Both state arrays and the shared copy popup are created here once, so every row reuses the
     * same popup for the adapter's whole life.
     */
    public AdapterCircles(Context context, TopicActionListener listener) {
        this.listener = listener;
        expandStates = new SparseBooleanArray();
        checkedStates = new SparseBooleanArray();
        this.context = context;
        imageLoader = ImageLoader.getInstance(context);
        initPopup();
    }

    //初始化复露出PopupWindow

    private void initPopup() {
        // The content view's touch listener and the copy button's click listener are both given
        // this adapter, which gives them access to its popupWindow and copiedText fields.
        popupWindow = new PopupWindow(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_copy_layout, null);
        popupWindow.setContentView(contentView);
        TextView tv_copy = (TextView) contentView.findViewById(R.id.tv_copy);
        contentView.setOnTouchListener(
                new CirclesTouchListener(this));
        tv_copy.setOnClickListener(
                new CirclesCopyClickListener(this));
        // Width comes from a fixed dimension and height wraps the content; the background is set
        // to null, so only the inflated layout is drawn.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(context.getResources().getDimensionPixelOffset(R.dimen.padding_145));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(null);
    }

    /**
     * Holds the views that every row layout shares and fills them from a topic; every other holder
     * extends it, and each create method calls its bind before any type-specific step.
     */
    class ViewHolderPureText {
        @Bind(R.id.iv_avatar)
        CircleImageView mCivAvatar;
        //朋友圈话题内容
        @Bind(R.id.expand_text_view)
        ExpandableTextView mTvMsgDetail;
        @Bind(R.id.tv_name)
        TextView mTvUserName;
        /**
         * Shows the time only in ActivityHotCircles, where the publish-time view shows the group
         * name instead.
         */
        @Bind(R.id.tv_time_standby)
        TextView mTvTimeStandby;
        //公司信息
        @Bind(R.id.tv_company)
        TextView mTvCompany;
        /**
         * Shown in place of the company text for NOTICE topics.
         */
        @Bind(R.id.iv_announcement)
        ImageView mIvAnnouncement;
        //发布时间
        @Bind(R.id.tv_publish_time)
        TextView mTvPublishTime;
        /**
         * Its tag holds the TopicContent, set in bindPraise and read by toPraise.
         */
        @Bind(R.id.tv_praise_count)
        TextView mTvPraisedCount;
        /**
         * Its plain tag holds the topic id string, not the topic, which is what toComment reads.
         */
        @Bind(R.id.tv_comment_count)
        TextView mTvCommentCount;
        //扩展内容
        @Bind(R.id.expandable_text)
        TextView mTvExpandableContent;
        /**
         * Hidden when the topic has no community name.
         */
        @Bind(R.id.tv_space_addr)
        TextView mTvSpaceAddr;

        /**
         * ButterKnife.bind picks the binder for the runtime class, so a subclass holder has all
         * its fields, including these, filled before its own constructor body runs.
         */
        public ViewHolderPureText(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Reads the topic that bindContent stored on this view. Request code 148 is shared by the
         * detail screens started here; when the listener is a FragmentCommunity the fragment
         * starts the screen, so the result goes to that fragment rather than to the activity.
         */
        @OnClick(R.id.expandable_text)
        public void toDetail(View view) {
            TopicContent topicContent = (TopicContent) view.getTag();
            Intent intent = new Intent(context, ActivityCircleDetail.class);
            intent.putExtra("topicId", topicContent.getTopicId());
            intent.putExtra("commonObj", topicContent.getFromCommunityName());
            if (listener instanceof FragmentCommunity) {
                ((FragmentCommunity) listener).startActivityForResult(intent, 148);
            } else {
                ((Activity) context).startActivityForResult(intent, 148);
            }
        }

        /**
         * Highlights the pressed view, places the shared popup above the message view and
         * remembers the text for copying. Returning true consumes the long press, so toDetail does
         * not also fire for the same touch.
         */
        @OnLongClick(R.id.expandable_text)
        boolean toCopy(View view) {
            view.setBackgroundResource(R.color.half_trans);
            int point[] = new int[2];
            mTvMsgDetail.getLocationOnScreen(point);
            // x is half the screen width minus the height_82 dimension, and y is the message
            // view's top on screen minus the padding_100 dimension, which places the popup above
            // the text. For example, on a 1080 px wide screen with height_82 resolving to 200 px,
            // x is 540 − 200 = 340.
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, LLUtils.getScreenWidth(((Activity) context)) / 2 - context.getResources().getDimensionPixelOffset(R.dimen.height_82), point[1] - context.getResources().getDimensionPixelOffset(R.dimen.padding_100));
            // The copied text comes from the inner content view, even though the popup's position
            // was taken from the outer expandable view.
            copiedText = mTvExpandableContent.getText().toString();

            // The dismiss listener is replaced on every long press and is given this pressed view,
            // since the one popup is shared by all rows.
            popupWindow.setOnDismissListener(
                    new PureTextPopupDismissListener(this,view));

            return true;
        }

        /**
         * Acts only when LLUtils.checkLoginAndVip returns false; it passes the praise view itself
         * and the topic read from its tag.
         */
        @OnClick(R.id.tv_praise_count)
        public void toPraise(TextView view) {
            TopicContent topicContent = (TopicContent) view.getTag();
            if (!LLUtils.checkLoginAndVip((Activity) context)) {
                if (listener != null) {
                    listener.onPraise(view, topicContent);
                }
            }
        }

        /**
         * Also gated on checkLoginAndVip returning false; it opens the detail screen with
         * topicFromComment set and the topic id from this view's tag, using the same
         * fragment-or-activity choice and request code as toDetail.
         */
        @OnClick(R.id.tv_comment_count)
        public void toComment(View view) {
            if (!LLUtils.checkLoginAndVip((Activity) context)) {
                String topicId = (String) view.getTag();
                Intent intent = new Intent(context, ActivityCircleDetail.class);
                intent.putExtra("topicFromComment", true);
                intent.putExtra("topicId", topicId);
                if (listener instanceof FragmentCommunity) {
                    ((FragmentCommunity) listener).startActivityForResult(intent, 148);
                } else {
                    ((Activity) context).startActivityForResult(intent, 148);
                }
            }
        }

        /**
         * Reads the topic that bindUser stored under img_key and opens the profile with the user
         * id converted to a string, plus the user type.
         */
        @OnClick(R.id.iv_avatar)
        public void toUserInfo(View view) {
            if (!LLUtils.checkLoginAndVip((Activity) context)) {
                TopicContent topicContent = (TopicContent) view.getTag(R.id.img_key);
                TopicUserEntity topicUserEntity = topicContent.getTopicUserEntity();
                ActivityFriendsInfo.start(context, String.valueOf(topicUserEntity.getUserId()), topicUserEntity.getUserType());
            }
        }

        /**
         * The selected state follows getIsPraise being the string 1, the value updatePraise writes
         * for true.
         */
        public void bindPraise(TopicContent topicContent) {
            mTvPraisedCount.setSelected("1".equals(topicContent.getIsPraise()));
            mTvPraisedCount.setText(String.valueOf(topicContent.getPraiseNum()));
            mTvPraisedCount.setTag(topicContent);
        }

        /**
         * The shared expandStates array is passed together with the row position, not the topic,
         * so the remembered state is tied to list positions. The topic is stored on the inner
         * content view for toDetail.
         */
        public void bindContent(TopicContent topicContent, int position) {
            mTvExpandableContent.setTag(topicContent);
            mTvMsgDetail.setText(topicContent.getTopicContent(), expandStates, position);
            String communityName = topicContent.getFromCommunityName();
            // Both branches set visibility because a recycled row may still carry the previous
            // topic's state.
            if (TextUtils.isEmpty(communityName)) {
                mTvSpaceAddr.setVisibility(View.GONE);
            } else {
                mTvSpaceAddr.setVisibility(View.VISIBLE);
                mTvSpaceAddr.setText(communityName);
            }
        }

        /**
         * In ActivityHotCircles the publish-time view shows the group name with a map icon, and
         * the time moves to the standby view; elsewhere it shows the time with no icon, and the
         * standby view is hidden. The topic goes under tag_view for toCircleLocation.
         */
        public void bindPublishTime(TopicContent topicContent) {
            String formattedTime = LLUtils.formatTimeAgo(context, topicContent.getCreateTime());
            mTvPublishTime.setTag(R.id.tag_view, topicContent);
            if (context instanceof ActivityHotCircles) {
                String groupName = topicContent.getSpaceGroupName();
                // An empty group name hides the view, and a non-empty one shows it again, so a
                // recycled row never keeps the old state.
                if (TextUtils.isEmpty(groupName)) {
                    mTvPublishTime.setVisibility(View.GONE);
                } else {
                    mTvPublishTime.setVisibility(View.VISIBLE);
                    mTvPublishTime.setText(groupName);
                    mTvPublishTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_map, 0, 0, 0);
                }
                mTvTimeStandby.setText(formattedTime);
                mTvTimeStandby.setVisibility(View.VISIBLE);
            } else {
                mTvPublishTime.setText(formattedTime);
                mTvPublishTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mTvTimeStandby.setVisibility(View.GONE);
            }

        }

        /**
         * Opens the map only in ActivityHotCircles, the one context in which this view shows a
         * place instead of a time.
         */
        @OnClick(R.id.tv_publish_time)
        public void toCircleLocation(View view) {
            TopicContent topicContent = (TopicContent) view.getTag(R.id.tag_view);
            if (context instanceof ActivityHotCircles) {
                openMap(topicContent);
            }
        }

        /**
         * The comment view is tagged with the id string rather than the topic, matching what
         * toComment reads.
         */
        public void bindComment(TopicContent topicContent) {
            mTvCommentCount.setTag(topicContent.getTopicId());
            mTvCommentCount.setText(String.valueOf(topicContent.getCommentNum()));
        }

        /**
         * The avatar's topic goes under img_key, because that is the key toUserInfo reads.
         */
        private void bindUser(TopicContent topicContent) {
            TopicUserEntity topicUserEntity = topicContent.getTopicUserEntity();
            mCivAvatar.setTag(R.id.img_key, topicContent);
            imageLoader.displayImage(topicUserEntity.getUserAvatar(), mCivAvatar, R.drawable.icon_userheader_view);
            mTvUserName.setText(topicUserEntity.getUserName());
            // NOTICE topics swap the company text for the announcement icon; both views are set in
            // each branch for recycled rows.
            if ("NOTICE".equals(topicContent.getTopicType())) {
                mTvCompany.setVisibility(View.GONE);
                mIvAnnouncement.setVisibility(View.VISIBLE);
            } else {
                mTvCompany.setVisibility(View.VISIBLE);
                mIvAnnouncement.setVisibility(View.GONE);
                mTvCompany.setText(topicUserEntity.getCompanyName());
            }
        }

        /**
         * Runs the five shared steps in turn; each step writes only its own views, so they do not
         * depend on each other's results.
         */
        public void bind(TopicContent topicContent, int position) {
            bindUser(topicContent);
            bindPraise(topicContent);
            bindContent(topicContent, position);
            bindPublishTime(topicContent);
            bindComment(topicContent);
        }
    }

    /**
     * Adds one picture cell; this holder is only used for rows with exactly one picture, so index
     * 0 always exists.
     */
    class ViewHolderOnePic extends ViewHolderPureText {
        @Bind(R.id.iv_0_0)
        ImageView iv00;

        public ViewHolderOnePic(View view) {
            super(view);
        }

        /**
         * The whole picture list is stored on the cell for toViewLargeImage, and only the first
         * entry is loaded, with ic_default_stub passed to the loader as well.
         */
        public void bindImage(TopicContent topicContent) {
            ArrayList<String> shrinkImages = topicContent.getTopicShrinkImages();
            iv00.setTag(R.id.img_key, shrinkImages);
            imageLoader.displayImage(shrinkImages.get(0), iv00, R.drawable.ic_default_stub);
        }

        /**
         * Sends the list read from the tag under the originalImages key, starting at position 0,
         * and enters the scanner with the scale animation.
         */
        @OnClick(R.id.iv_0_0)
        public void toViewLargeImage(View view) {
            ArrayList<String> images = (ArrayList<String>) view.getTag(R.id.img_key);
            Intent intent = new Intent(context, ActivityImageScanner.class);
            intent.putExtra("originalImages", images);
            intent.putExtra("currentImagePosition", 0);
            context.startActivity(intent);
            ((Activity)context).overridePendingTransition(R.anim.scale_enter, R.anim.anim_still);
        }
    }

    /**
     * Lays up to six pictures over two rows of three cells, with a two by two arrangement when
     * there are exactly four.
     */
    class ViewHolderMultiPic extends ViewHolderPureText {
        @Bind(R.id.iv_0_0)
        ImageView iv00;
        @Bind(R.id.iv_0_1)
        ImageView iv01;
        @Bind(R.id.iv_0_2)
        ImageView iv02;
        @Bind(R.id.iv_1_0)
        ImageView iv10;
        @Bind(R.id.iv_1_1)
        ImageView iv11;
        @Bind(R.id.iv_1_2)
        ImageView iv12;
        @Bind(R.id.ll_imgs2_wrapper)
        LinearLayout llImage2Wrapper;

        /**
         * Cells in row-major order, iv00 to iv12; bindImages and toViewLargeImage both index by
         * position in this list.
         */
        ArrayList<ImageView> imageViews = new ArrayList<>();

        public ViewHolderMultiPic(View view) {
            super(view);
            // The list's initializer runs after super(view) returns, and the cell fields are
            // already set by then, so the list holds the real views.
            imageViews.add(iv00);
            imageViews.add(iv01);
            imageViews.add(iv02);
            imageViews.add(iv10);
            imageViews.add(iv11);
            imageViews.add(iv12);
        }

        /**
         * Maps the tapped cell back to a picture index. With four pictures, bindImages puts
         * pictures 2 and 3 at list positions 3 and 4, so positions above 2 move down by one:
         * tapping iv11 gives position 4 and picture 3. For any other count, the cell position is
         * the picture index.
         */
        @OnClick({R.id.iv_0_0, R.id.iv_0_1, R.id.iv_0_2, R.id.iv_1_0, R.id.iv_1_1, R.id.iv_1_2})
        public void toViewLargeImage(View view) {
            ArrayList<String> images = (ArrayList<String>) view.getTag(R.id.img_key);
            int size = images.size();
            int index = imageViews.indexOf(view);
            Intent intent = new Intent(context, ActivityImageScanner.class);
            intent.putExtra("originalImages", images);
            intent.putExtra("currentImagePosition", size == 4 ? (index > 2 ? index - 1 : index) : index);
            context.startActivity(intent);
            ((Activity)context).overridePendingTransition(R.anim.scale_enter, R.anim.anim_still);
        }


        /**
         * Places up to six thumbnails into the cells after hiding the cells a recycled row may
         * have used before, and tags each cell with the full list.
         */
        public void bindImages(TopicContent topicContent) {
            ArrayList<String> shrinkImages = topicContent.getTopicShrinkImages();
            ArrayList<String> originalImages = topicContent.getTopicImages();
            int imageSize = shrinkImages.size();
            // Resetting the later cells to INVISIBLE clears a recycled row's old pictures, and
            // INVISIBLE, unlike GONE, keeps their space. iv00 and iv01 are not reset, because this
            // holder only serves rows with two or more pictures.
            iv02.setVisibility(View.INVISIBLE);
            iv10.setVisibility(View.INVISIBLE);
            iv11.setVisibility(View.INVISIBLE);
            iv12.setVisibility(View.INVISIBLE);
            llImage2Wrapper.setVisibility(View.GONE);
            for (int i = 0; i < imageViews.size(); i++) {
                // True for list positions that have a picture at the same index, for example
                // positions 0 to 4 when there are five pictures.
                boolean includeToVisible = shrinkImages != null && i <= shrinkImages.size() - 1;

                // The second row is shown only for four or more pictures; every pass of the loop
                // sets it to the same value.
                llImage2Wrapper.setVisibility(imageSize > 3 ? View.VISIBLE : View.GONE);

                // Every cell, shown or not, holds the full list, which toViewLargeImage reads.
                imageViews.get(i).setTag(R.id.img_key, shrinkImages);
                // Four pictures are drawn two by two: pictures 0 and 1 stay in the first row,
                // picture 2 goes to iv10 and picture 3 to iv11, which leaves iv02 and iv12 hidden.
                // Passes 4 and 5 do nothing, because no picture exists at those indexes.
                if (imageSize == 4) {
                    if (i == 2) {
                        imageViews.get(3).setVisibility(View.VISIBLE);
                        imageLoader.displayImage(shrinkImages.get(i), imageViews.get(3), R.drawable.ic_default_stub);
                    } else if (i == 3) {
                        imageViews.get(4).setVisibility(View.VISIBLE);
                        imageLoader.displayImage(shrinkImages.get(i), imageViews.get(4), R.drawable.ic_default_stub);
                    } else {
                        if (includeToVisible) {
                            imageViews.get(i).setVisibility(includeToVisible ? View.VISIBLE : View.GONE);
                            imageLoader.displayImage(shrinkImages.get(i), imageViews.get(i), R.drawable.ic_default_stub);
                        }
                    }
                } else {
                    // Otherwise picture i goes to cell i; with more than six pictures only the
                    // first six are shown, since the loop stops at the cell count.
                    if (includeToVisible) {
                        imageViews.get(i).setVisibility(includeToVisible ? View.VISIBLE : View.GONE);
                        imageLoader.displayImage(shrinkImages.get(i), imageViews.get(i), R.drawable.ic_default_stub);
                    }
                }
            }
        }
    }

    /**
     * One-picture version of the result row; its picture handling matches ViewHolderOnePic, and
     * view type 4 guarantees exactly one picture.
     */
    class ViewHolderVoteResultWithOnePic extends ViewHolderVoteResult {

        @Bind(R.id.iv_0_0)
        ImageView iv00;

        public ViewHolderVoteResultWithOnePic(View view) {
            super(view);
        }

        @OnClick(R.id.iv_0_0)
        public void toViewLargeImage(View view) {
            ArrayList<String> images = (ArrayList<String>) view.getTag(R.id.img_key);
            Intent intent = new Intent(context, ActivityImageScanner.class);
            intent.putExtra("originalImages", images);
            intent.putExtra("currentImagePosition", 0);
            context.startActivity(intent);
            ((Activity)context).overridePendingTransition(R.anim.scale_enter, R.anim.anim_still);
        }

        /**
         * Stores the full list for toViewLargeImage and loads only index 0.
         */
        public void bindImage(TopicContent topicContent) {
            ArrayList<String> shrinkImages = topicContent.getTopicShrinkImages();
            iv00.setTag(R.id.img_key, shrinkImages);
            imageLoader.displayImage(shrinkImages.get(0), iv00, R.drawable.ic_default_stub);
        }
    }

    /**
     * Multi-picture version of the result row; its grid and index mapping follow the same rules as
     * ViewHolderMultiPic.
     */
    class ViewHolderVoteResultWithMultiPic extends ViewHolderVoteResult {
        @Bind(R.id.iv_0_0)
        ImageView iv00;
        @Bind(R.id.iv_0_1)
        ImageView iv01;
        @Bind(R.id.iv_0_2)
        ImageView iv02;
        @Bind(R.id.iv_1_0)
        ImageView iv10;
        @Bind(R.id.iv_1_1)
        ImageView iv11;
        @Bind(R.id.iv_1_2)
        ImageView iv12;
        @Bind(R.id.ll_imgs2_wrapper)
        LinearLayout llImage2Wrapper;

        ArrayList<ImageView> imageViews = new ArrayList<>();

        /**
         * The cell fields are already set by the binder chain when this runs, so the list holds
         * the real views in row-major order.
         */
        public ViewHolderVoteResultWithMultiPic(View view) {
            super(view);
            imageViews.add(iv00);
            imageViews.add(iv01);
            imageViews.add(iv02);
            imageViews.add(iv10);
            imageViews.add(iv11);
            imageViews.add(iv12);
        }

        /**
         * As in ViewHolderMultiPic, with four pictures the list positions 3 and 4 map to pictures
         * 2 and 3.
         */
        @OnClick({R.id.iv_0_0, R.id.iv_0_1, R.id.iv_0_2, R.id.iv_1_0, R.id.iv_1_1, R.id.iv_1_2})
        public void toViewLargeImage(View view) {
            ArrayList<String> images = (ArrayList<String>) view.getTag(R.id.img_key);
            int size = images.size();
            int index = imageViews.indexOf(view);
            Intent intent = new Intent(context, ActivityImageScanner.class);
            intent.putExtra("originalImages", images);
            intent.putExtra("currentImagePosition", size == 4 ? (index > 2 ? index - 1 : index) : index);
            context.startActivity(intent);
            ((Activity)context).overridePendingTransition(R.anim.scale_enter, R.anim.anim_still);
        }

        /**
         * The same placement as ViewHolderMultiPic.bindImages, including the two by two
         * arrangement for four pictures and the limit of six.
         */
        public void bindImages(TopicContent topicContent) {
            ArrayList<String> shrinkImages = topicContent.getTopicShrinkImages();
            ArrayList<String> originalImages = topicContent.getTopicImages();
            int imageSize = shrinkImages.size();
            iv02.setVisibility(View.INVISIBLE);
            iv10.setVisibility(View.INVISIBLE);
            iv11.setVisibility(View.INVISIBLE);
            iv12.setVisibility(View.INVISIBLE);
            llImage2Wrapper.setVisibility(View.GONE);
            for (int i = 0; i < imageViews.size(); i++) {
                boolean includeToVisible = shrinkImages != null && i <= shrinkImages.size() - 1;

                llImage2Wrapper.setVisibility(imageSize > 3 ? View.VISIBLE : View.GONE);

                imageViews.get(i).setTag(R.id.img_key, shrinkImages);
                if (imageSize == 4) {
                    if (i == 2) {
                        imageViews.get(3).setVisibility(View.VISIBLE);
                        imageLoader.displayImage(shrinkImages.get(i), imageViews.get(3), R.drawable.ic_default_stub);
                    } else if (i == 3) {
                        imageViews.get(4).setVisibility(View.VISIBLE);
                        imageLoader.displayImage(shrinkImages.get(i), imageViews.get(4), R.drawable.ic_default_stub);
                    } else {
                        if (includeToVisible) {
                            imageViews.get(i).setVisibility(includeToVisible ? View.VISIBLE : View.GONE);
                            imageLoader.displayImage(shrinkImages.get(i), imageViews.get(i), R.drawable.ic_default_stub);
                        }
                    }
                } else {
                    if (includeToVisible) {
                        imageViews.get(i).setVisibility(includeToVisible ? View.VISIBLE : View.GONE);
                        imageLoader.displayImage(shrinkImages.get(i), imageViews.get(i), R.drawable.ic_default_stub);
                    }
                }
            }
        }

    }

    /**
     * One-picture version of the vote choice row; view type 7 guarantees the picture at index 0.
     */
    class ViewHolderVoteItemWithOnePic extends ViewHolderVote {
        @Bind(R.id.iv_0_0)
        ImageView iv00;

        public ViewHolderVoteItemWithOnePic(View view) {
            super(view);
        }

        @OnClick(R.id.iv_0_0)
        public void toViewLargeImage(View view) {
            ArrayList<String> images = (ArrayList<String>) view.getTag(R.id.img_key);
            Intent intent = new Intent(context, ActivityImageScanner.class);
            intent.putExtra("originalImages", images);
            intent.putExtra("currentImagePosition", 0);
            context.startActivity(intent);
            ((Activity)context).overridePendingTransition(R.anim.scale_enter, R.anim.anim_still);
        }

        /**
         * Stores the full list for toViewLargeImage and loads only index 0.
         */
        public void bindImage(TopicContent topicContent) {
            ArrayList<String> shrinkImages = topicContent.getTopicShrinkImages();
            iv00.setTag(R.id.img_key, shrinkImages);
            imageLoader.displayImage(shrinkImages.get(0), iv00, R.drawable.ic_default_stub);
        }
    }

    /**
     * Multi-picture version of the vote choice row; its grid and index mapping follow
     * ViewHolderMultiPic.
     */
    class ViewHolderVoteItemMultiPic extends ViewHolderVote {
        @Bind(R.id.iv_0_0)
        ImageView iv00;
        @Bind(R.id.iv_0_1)
        ImageView iv01;
        @Bind(R.id.iv_0_2)
        ImageView iv02;
        @Bind(R.id.iv_1_0)
        ImageView iv10;
        @Bind(R.id.iv_1_1)
        ImageView iv11;
        @Bind(R.id.iv_1_2)
        ImageView iv12;
        @Bind(R.id.ll_imgs2_wrapper)
        LinearLayout llImage2Wrapper;

        ArrayList<ImageView> imageViews = new ArrayList<>();

        /**
         * Filled after super(view), by which time the binder chain has set the cells, in the
         * row-major order that the index mapping relies on.
         */
        public ViewHolderVoteItemMultiPic(View view) {
            super(view);
            imageViews.add(iv00);
            imageViews.add(iv01);
            imageViews.add(iv02);
            imageViews.add(iv10);
            imageViews.add(iv11);
            imageViews.add(iv12);
        }

        /**
         * With four pictures, list positions above 2 move down by one, the same as in
         * ViewHolderMultiPic.
         */
        @OnClick({R.id.iv_0_0, R.id.iv_0_1, R.id.iv_0_2, R.id.iv_1_0, R.id.iv_1_1, R.id.iv_1_2})
        public void toViewLargeImage(View view) {
            ArrayList<String> images = (ArrayList<String>) view.getTag(R.id.img_key);
            int size = images.size();
            int index = imageViews.indexOf(view);
            Intent intent = new Intent(context, ActivityImageScanner.class);
            intent.putExtra("originalImages", images);
            intent.putExtra("currentImagePosition", size == 4 ? (index > 2 ? index - 1 : index) : index);
            context.startActivity(intent);
            ((Activity)context).overridePendingTransition(R.anim.scale_enter, R.anim.anim_still);
        }

        /**
         * The same placement as ViewHolderMultiPic.bindImages: earlier cells are reset, then there
         * is a two by two layout for four pictures and at most six cells.
         */
        public void bindImages(TopicContent topicContent) {
            ArrayList<String> shrinkImages = topicContent.getTopicShrinkImages();
            ArrayList<String> originalImages = topicContent.getTopicImages();
            int imageSize = shrinkImages.size();
            iv02.setVisibility(View.INVISIBLE);
            iv10.setVisibility(View.INVISIBLE);
            iv11.setVisibility(View.INVISIBLE);
            iv12.setVisibility(View.INVISIBLE);
            llImage2Wrapper.setVisibility(View.GONE);
            for (int i = 0; i < imageViews.size(); i++) {
                boolean includeToVisible = shrinkImages != null && i <= shrinkImages.size() - 1;

                llImage2Wrapper.setVisibility(imageSize > 3 ? View.VISIBLE : View.GONE);

                imageViews.get(i).setTag(R.id.img_key, shrinkImages);
                if (imageSize == 4) {
                    if (i == 2) {
                        imageViews.get(3).setVisibility(View.VISIBLE);
                        imageLoader.displayImage(shrinkImages.get(i), imageViews.get(3), R.drawable.ic_default_stub);
                    } else if (i == 3) {
                        imageViews.get(4).setVisibility(View.VISIBLE);
                        imageLoader.displayImage(shrinkImages.get(i), imageViews.get(4), R.drawable.ic_default_stub);
                    } else {
                        if (includeToVisible) {
                            imageViews.get(i).setVisibility(includeToVisible ? View.VISIBLE : View.GONE);
                            imageLoader.displayImage(shrinkImages.get(i), imageViews.get(i), R.drawable.ic_default_stub);
                        }
                    }
                } else {
                    if (includeToVisible) {
                        imageViews.get(i).setVisibility(includeToVisible ? View.VISIBLE : View.GONE);
                        imageLoader.displayImage(shrinkImages.get(i), imageViews.get(i), R.drawable.ic_default_stub);
                    }
                }
            }
        }
    }

    /**
     * Adds up to six tappable vote options for rows in the choice layouts, that is, votes that
     * have not ended and whose isVote flag is not 1.
     */
    class ViewHolderVote extends ViewHolderPureText {
        @Bind(R.id.tv_vote_1)
        TextView tvVote1;
        @Bind(R.id.tv_vote_2)
        TextView tvVote2;
        @Bind(R.id.tv_vote_3)
        TextView tvVote3;
        @Bind(R.id.tv_vote_4)
        TextView tvVote4;
        @Bind(R.id.tv_vote_5)
        TextView tvVote5;
        @Bind(R.id.tv_vote_6)
        TextView tvVote6;
        /**
         * The six option views in order; the view at index i shows option i of the topic.
         */
        private ArrayList<TextView> voteTexts = new ArrayList<>();

        public ViewHolderVote(View view) {
            super(view);
            voteTexts.add(tvVote1);
            voteTexts.add(tvVote2);
            voteTexts.add(tvVote3);
            voteTexts.add(tvVote4);
            voteTexts.add(tvVote5);
            voteTexts.add(tvVote6);
        }

        /**
         * Reads the option from the plain tag and the topic from tag_list_position, both set in
         * bindVoteItem, and passes them on only when the login check returns false and a listener
         * exists.
         */
        @OnClick({R.id.tv_vote_1, R.id.tv_vote_2, R.id.tv_vote_3, R.id.tv_vote_4, R.id.tv_vote_5, R.id.tv_vote_6})
        public void toVote(View view) {
            if (!LLUtils.checkLoginAndVip((Activity) context)) {
                TopicVote topicVote = (TopicVote) view.getTag();
                TopicContent topicContent = (TopicContent) view.getTag(R.id.tag_list_position);
                if (listener != null) {
                    listener.onVote(topicVote, topicContent);
                }
            }
        }

        /**
         * Shows one view per option up to six and hides the rest; with a null option list, every
         * view is hidden. Options after the sixth are not shown.
         */
        public void bindVotes(TopicContent topicContent) {
            ArrayList<TopicVote> topicVotes = topicContent.getTopicVotes();
            for (int i = 0; i < voteTexts.size(); i++) {
                boolean toVisible = topicVotes != null && i <= topicVotes.size() - 1;
                voteTexts.get(i).setVisibility(toVisible ? View.VISIBLE : View.GONE);
                if (toVisible) {
                    bindVoteItem(voteTexts.get(i), topicContent, topicVotes, i);
                }
            }
        }


        /**
         * The name is set through EmojiHelper.setTextWithEmoji; the two tags let toVote get both
         * the option and its topic from the tapped view alone.
         */
        private void bindVoteItem(TextView tv, TopicContent topicContent, ArrayList<TopicVote> topicVotes, int i) {
            tv.setVisibility(View.VISIBLE);
            EmojiHelper.setTextWithEmoji(tv, topicVotes.get(i).getName(), context);
            tv.setTag(topicVotes.get(i));
            tv.setTag(R.id.tag_list_position, topicContent);
        }

    }

    /**
     * Shows each option's name and count, with a background bar scaled against the highest count.
     */
    class ViewHolderVoteResult extends ViewHolderPureText {
        @Bind(R.id.tv_vote_result_1)
        TextView tvResult1;
        @Bind(R.id.tv_vote_result_1_count)
        TextView tvResult1Count;
        @Bind(R.id.rl_vote_result_1_wrapper)
        RelativeLayout rlResult1;
        @Bind(R.id.tv_vote_result_2)
        TextView tvResult2;
        @Bind(R.id.tv_vote_result_2_count)
        TextView tvResult2Count;
        @Bind(R.id.rl_vote_result_2_wrapper)
        RelativeLayout rlResult2;
        @Bind(R.id.tv_vote_result_3)
        TextView tvResult3;
        @Bind(R.id.tv_vote_result_3_count)
        TextView tvResult3Count;
        @Bind(R.id.rl_vote_result_3_wrapper)
        RelativeLayout rlResult3;
        @Bind(R.id.tv_vote_result_4)
        TextView tvResult4;
        @Bind(R.id.tv_vote_result_4_count)
        TextView tvResult4Count;
        @Bind(R.id.rl_vote_result_4_wrapper)
        RelativeLayout rlResult4;
        @Bind(R.id.tv_vote_result_5)
        TextView tvResult5;
        @Bind(R.id.tv_vote_result_5_count)
        TextView tvResult5Count;
        @Bind(R.id.rl_vote_result_5_wrapper)
        RelativeLayout rlResult5;
        @Bind(R.id.tv_vote_result_6)
        TextView tvResult6;
        @Bind(R.id.tv_vote_result_6_count)
        TextView tvResult6Count;
        @Bind(R.id.rl_vote_result_6_wrapper)
        RelativeLayout rlResult6;
        /**
         * Three parallel lists, where index i holds option i's wrapper, name and count views.
         */
        ArrayList<RelativeLayout> resultWrappers = new ArrayList<>();
        ArrayList<TextView> resultTexts = new ArrayList<>();
        ArrayList<TextView> resultCounts = new ArrayList<>();

        public ViewHolderVoteResult(View view) {
            super(view);
            resultWrappers.add(rlResult1);
            resultWrappers.add(rlResult2);
            resultWrappers.add(rlResult3);
            resultWrappers.add(rlResult4);
            resultWrappers.add(rlResult5);
            resultWrappers.add(rlResult6);
            resultTexts.add(tvResult1);
            resultTexts.add(tvResult2);
            resultTexts.add(tvResult3);
            resultTexts.add(tvResult4);
            resultTexts.add(tvResult5);
            resultTexts.add(tvResult6);
            resultCounts.add(tvResult1Count);
            resultCounts.add(tvResult2Count);
            resultCounts.add(tvResult3Count);
            resultCounts.add(tvResult4Count);
            resultCounts.add(tvResult5Count);
            resultCounts.add(tvResult6Count);
        }

        /**
         * Finds the highest count, then for each of the six slots either hides the wrapper or
         * fills the name, count and bar.
         */
        public void bindVoteResult(TopicContent topicContent) {
            ArrayList<TopicVote> topicVotes = topicContent.getTopicVotes();
            // Despite its name, total ends as the highest single count, not the sum; it stays 0
            // for a null or empty option list.
            int total = 0;
            if (topicVotes != null) {
                for (int i = 0; i < topicVotes.size(); i++) {
                    int numForOneItem = topicVotes.get(i).getVoteNum();
                    if (total < numForOneItem) {
                        total = numForOneItem;
                    }
                }
            }
            // A slot is shown only when the topic has an option at that index; slots after the
            // sixth option's index do not exist.
            for (int i = 0; i < resultWrappers.size(); i++) {
                final boolean toVisible = topicVotes != null && i <= topicVotes.size() - 1;

                resultWrappers.get(i).setVisibility(toVisible ? View.VISIBLE : View.GONE);
                if (toVisible) {
                    TopicVote topicVote = topicVotes.get(i);
                    EmojiHelper.setTextWithEmoji(resultTexts.get(i), topicVote.getName(), context);
                    int num = topicVote.getVoteNum();
                    // The count text is the number followed by the txt_vote_unit string.
                    resultCounts.get(i).setText(num + context.getString(R.string.txt_vote_unit));
                    // When no option has any votes, no option gets a bar.
                    if (total == 0) {
                        resultTexts.get(i).setBackgroundDrawable(null);
                    } else {
                        // Every option tied with the highest count gets the full 0.8 bar in the
                        // first color, so tied options share it.
                        if (total == num) {
                            ColorBarDrawable colorBarDrawable = new ColorBarDrawable(0xffffe100, 0.8f);
                            resultTexts.get(i).setBackgroundDrawable(colorBarDrawable);
                        } else {
                            // Example: counts 10, 5 and 0 give a highest count of 10, so option 2
                            // gets 0.8 × 5 / 10 = 0.4 in the second color, and option 3 gets 0 and
                            // so no bar. The float factor comes first, so the division is not
                            // truncated to an integer.
                            float proportion = 0.8f * num / total; // 比例 再修改比例的时候 如果把这个0.8改掉,那么后面的总数也要改掉,因为是根据80%为背景大小的基础计算出来的.
                            if (proportion != 0) {
                                ColorBarDrawable colorBarDrawable = new ColorBarDrawable(0xfff3f3f3, proportion);
                                resultTexts.get(i).setBackgroundDrawable(colorBarDrawable);
                            } else {
                                resultTexts.get(i).setBackgroundDrawable(null);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds to the end and creates the list on first use; it does not call notifyDataSetChanged.
     */
    public void appendTopics(ArrayList<TopicContent> list) {
        if (topics == null) {
            topics = new ArrayList<>();
        }
        topics.addAll(list);
    }

    /**
     * Keeps the list object, so a later append reuses it; no refresh is triggered.
     */
    public void clearTopics() {
        if (topics != null)
            topics.clear();
    }

    /**
     * Marks the first topic with this id as voted and swaps in the new option list. Because
     * getItemViewType reads isVote, the row moves from the choice layout to the result layout on
     * the next refresh. Nothing happens for a null or empty list or an empty id.
     */
    public void updateVotes(String topicId, ArrayList<TopicVote> list) {
        if (topics == null || topics.isEmpty() || TextUtils.isEmpty(topicId)) {
            return;
        }
        for (TopicContent topicContent : topics) {
            if (topicId.equals(topicContent.getTopicId())) {
                topicContent.setIsVote("1");
                topicContent.setTopicVotes(list);
                break;
            }
        }
    }

    /**
     * Matches by topic id, not by object, and writes the 1 or 0 string that bindPraise reads; only
     * the first match changes.
     */
    public void updatePraise(TopicContent topicContent, int count, boolean isPraise) {
        if (topics == null) {
            return;
        }
        for (TopicContent content : topics) {
            if (content.getTopicId().equals(topicContent.getTopicId())) {
                content.setPraiseNum(count);
                content.setIsPraise(isPraise ? "1" : "0");
                break;
            }
        }
    }

    /**
     * Puts a new topic object at the same position. In ActivityHotCircles, the old entry's group
     * name is first copied onto the incoming topic, which changes the object passed in, so the
     * name bindPublishTime shows survives the swap.
     */
    public void replaceTopic(TopicContent topicContent) {
        if (topics != null) {
            int pos = -1;
            for (int i = 0; i < topics.size(); i++) {
                TopicContent content = topics.get(i);
                if (content.getTopicId().equals(topicContent.getTopicId())) {
                    pos = i;
                    if (context instanceof ActivityHotCircles) {
                        topicContent.setSpaceGroupName(content.getSpaceGroupName());
                    }
                    break;
                }
            }
            // Nothing changes when no topic has that id.
            if (pos >= 0) {
                topics.remove(pos);
                topics.add(pos, topicContent);
            }
        }
    }

    /**
     * Removing through the iterator allows deletion during the loop without a
     * ConcurrentModificationException; only the first topic with a matching id is removed.
     */
    public void removeTopic(TopicContent topicContent) {
        if (topics != null) {
            Iterator<TopicContent> contents = topics.iterator();
            while (contents.hasNext()) {
                TopicContent content = contents.next();
                if (topicContent.getTopicId().equals(content.getTopicId())) {
                    contents.remove();
                    break;
                }
            }
        }
    }

    /**
     * Like replaceTopic, but it refreshes the list itself and does not carry over the group name.
     * topics must already exist, since isEmpty is called on it directly.
     */
    public void updateTopic(TopicContent topicContent) {
        if (topics.isEmpty()) {
            return;
        }
        String id = topicContent.getTopicId();
        // The remove and add at the same index leave the size unchanged, and the method returns
        // right after, so reading the size once is enough.
        int l = topics.size();
        for (int i = 0; i < l; i++) {
            if (topics.get(i).getTopicId().equals(id)) {
                topics.remove(i);
                topics.add(i, topicContent);
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Callbacks for actions the adapter does not carry out itself; the holders call them only
     * after the login check returns false.
     */
    public interface TopicActionListener {
        void onPraise(final TextView tvPraise, final TopicContent topicContent);

        void onVote(final TopicVote topic, final TopicContent topicContent);
    }

    /**
     * Opens the topic's space location: through the installed Baidu Map app with an intent URI
     * when its package is present, otherwise through the web marker page. Both use latitude,
     * longitude and the URL-encoded group name as title and content, with an empty string when
     * there is no group name.
     */
    private void openMap(final TopicContent topicContent) {
        String srcAddr = topicContent.getSpaceGroupName();
        if (isAppInstalled("com.baidu.BaiduMap")) {
            Intent intent = null;
            try {
                // Intent.getIntent parses the intent URI, including the scheme and target package
                // in its fragment; a malformed URI is only printed, and no screen opens.
                intent = Intent.getIntent("intent://map/marker?" + "location="
                        + topicContent.getSpaceLat() + "," + topicContent.getSpaceLon()
                        + "&title=" + URLEncoder.encode(TextUtils.isEmpty(srcAddr) ? "" : srcAddr)
                        + "&content=" + URLEncoder.encode(TextUtils.isEmpty(srcAddr) ? "" : srcAddr)
                        + "&src=yourCompanyName|yourAppName"
                        + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

        } else {
            // The web link carries the same fields plus output=html, and it is logged before it is
            // opened with ACTION_VIEW.
            String url = "http://api.map.baidu.com/marker?location="
                    + topicContent.getSpaceLat() + "," + topicContent.getSpaceLon()
                    + "&title=" + URLEncoder.encode(TextUtils.isEmpty(srcAddr) ? "" : srcAddr)
                    + "&content=" + URLEncoder.encode(TextUtils.isEmpty(srcAddr) ? "" : srcAddr) + "&output=html" +
                    "&src=yourCompanyName|yourAppName";
            Logger.debug(TAG, url);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        }
    }

    /**
     * Lists all installed packages and checks for an exact name match; the uri parameter is a
     * package name. It returns false when the package manager returns null.
     */
    private boolean isAppInstalled(String uri) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pkgAppsList = packageManager.getInstalledPackages(0);

        List<String> packs = new ArrayList<String>();
        if (pkgAppsList != null) {
            for (int i = 0; i < pkgAppsList.size(); i++) {
                packs.add(pkgAppsList.get(i).packageName);
            }
        }
        if (packs.contains(uri)) {
            return true;
        }

        return false;
    }
}
