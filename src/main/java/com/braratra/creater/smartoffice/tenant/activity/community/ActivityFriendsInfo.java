/*
 * Shows another user's profile card with their latest topic, and lets the viewer praise that
 * topic, vote in it, open a private message or open the user's posts. onCreate reads the target id
 * and type from the intent, registers PraiseReceiver and sends profile request 1119.
 * onRequestSuccess routes the JSON by request id, and for the profile calls showUserDetail, which
 * fills the header and hands the topic to bindTopic. The current TopicContent is kept as the tag
 * of mTvPraiseCount. The praise and vote handlers change that object and broadcast it, and
 * PraiseReceiver rebinds it through bindTopic. Picture and vote blocks come from ViewStubs that
 * are inflated on first use and kept in private View fields.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityPersonalCircles;
import com.braratra.creater.smartoffice.tenant.base.DialogBottomTip;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoadListener;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.braratra.creater.smartoffice.tenant.common.image.ImageViewTarget;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.AgreementDesc;
import com.braratra.creater.smartoffice.tenant.data.vo.CommonIntegerResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.LLUserData;
import com.braratra.creater.smartoffice.tenant.data.vo.TopicContent;
import com.braratra.creater.smartoffice.tenant.data.vo.TopicUserEntity;
import com.braratra.creater.smartoffice.tenant.data.vo.TopicVote;
import com.braratra.creater.smartoffice.tenant.data.vo.UserDetail;
import com.braratra.creater.smartoffice.tenant.data.vo.UserDetailResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.VoteResultResponse;
import com.braratra.creater.smartoffice.tenant.emoji.EmojiHelper;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import com.braratra.creater.smartoffice.tenant.widget.ColorBarDrawable;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ActivityFriendsInfo extends LLActivityBase implements View.OnClickListener,DialogBottomTip.TipListener,ImageLoadListener{

    /**
     * These hold the views the stubs inflated into, because a ViewStub can be inflated only once.
     * Each show method inflates its stub on the first call and reuses the kept view after that. A
     * null field means that block has never been shown.
     */
    private View onePicView;
    private View multiPicView;
    private View voteItemsView;
    private View voteResultView;



    @Bind(R.id.ll_top_container)
    LinearLayout mLlTopContainer;
    @Bind(R.id.iv_biz_intro)
    ImageView mIvBizIntro;
    @Bind(R.id.tv_expand_or_collapse)
    TextView mTvExpandOrCollapse;
    @Bind(R.id.tv_biz_intro)
    TextView mTvBizIntro;
    @Bind(R.id.iv_user_avatar)
    CircleImageView mCivUserAvatar;
    @Bind(R.id.tv_user_name)
    TextView mTvUserName;
    @Bind(R.id.tv_company_top)
    TextView mTvCompany;
    @Bind(R.id.tv_position)
    TextView mTvPosition;
    @Bind(R.id.tv_industry)
    TextView mTvIndustry;
    @Bind(R.id.btn_private_msg)
    Button mBtnMsg;

    @Bind(R.id.iv_avatar)
    CircleImageView civAvatar;

    @Bind(R.id.tv_name)
    TextView tvName;

    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.tv_publish_time)
    TextView mTvTime;
    @Bind(R.id.expandable_text)
    TextView mTvContent;
    @Bind(R.id.tv_praise_count)
    TextView mTvPraiseCount;
    @Bind(R.id.tv_comment_count)
    TextView mTvCommemtCount;
    /**
     * Stubs for the topic's picture and vote blocks. One bindTopic call shows exactly one of them,
     * or none for a text-only topic.
     */
    @Bind(R.id.vs_one_pic)
    ViewStub mOnePicView;
    @Bind(R.id.vs_multi_pic)
    ViewStub mMultiPicView;
    @Bind(R.id.vs_vote_items)
    ViewStub mVoteItemView;
    @Bind(R.id.vs_vote_items_one_pic)
    ViewStub mVoteOnePicView;
    @Bind(R.id.vs_vote_items_multi_pic)
    ViewStub mVoteMutilPicView;
    @Bind(R.id.vs_vote_result)
    ViewStub mVoteResultView;
    @Bind(R.id.vs_vote_result_one_pic)
    ViewStub mVoteResultOnePicView;
    @Bind(R.id.vs_vote_result_multi_pic)
    ViewStub mVoteResultMutilPicView;
    /**
     * Kept inflated vote views. Each result variant hides the matching choice view before it shows
     * itself, so after a vote the result block replaces the options in place.
     */
    private View voteOnePicView;
    private View voteMultiPicView;
    private View voteResultOnePicView;
    private View voteResultMultiPicView;
    @Bind(R.id.ll_business_wrapper)
    LinearLayout mLlBusinessWrapper;
    /**
     * Created on the first onTitleRightClick and reused after that.
     */
    private DialogBottomTip bottomTip;
    /**
     * These identify the profile being viewed. They come from the "idToUser" and "userType"
     * extras, are sent with request 1119, and are passed on to the private message, circles and
     * ActivityInformTopic screens.
     */
    private String targetUserId;
    private String userType;
    /**
     * showUserDetail fills these, and the private message screen receives them. They stay null
     * until the profile request succeeds.
     */
    private String userName;
    private String userAvatar;
    @Bind(R.id.ll_publish_info_wrapper)
    LinearLayout mLlPublishInfoWrapper;
    private ImageLoader imageLoader;
    /**
     * Address of the business intro image, taken from the agreement description. When it is empty
     * or null, expanding the intro shows only more text, and the toggle may be hidden entirely.
     */
    private String bizIntroImage;
    /**
     * Registered in initViews and unregistered in onDestroy; the two must stay
     * paired.
     */
    private LocalBroadcastManager broadcastManager;
    /**
     * Rebinds the topic whenever a praise or vote result is broadcast; see PraiseReceiver.
     */
    private PraiseReceiver praiseReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_info);
        initViews();
        checkDevice();
    }

    /**
     * Reads the target user from the intent and sets up the image loader. It also registers
     * praiseReceiver for the praise-count action, and onDestroy removes it.
     */
    private void initViews() {
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        Intent intent = getIntent();
        targetUserId = intent.getStringExtra("idToUser");
        userType = intent.getStringExtra("userType");
        imageLoader = ImageLoader.getInstance(this);
        broadcastManager = LocalBroadcastManager.getInstance(this);
        praiseReceiver = new PraiseReceiver();
        // This action string is also used by both response handlers and checked again in
        // PraiseReceiver; all four places must keep the same value.
        IntentFilter intentFilter = new IntentFilter("com.braratra.creater.smartoffice.tenant.ACTION_PRAISE_COUNT");
        broadcastManager.registerReceiver(praiseReceiver, intentFilter);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage, Boolean isCache) {
        int screenWidth = LLUtils.getScreenWidth(this);
        // The multiplication runs before the integer division to keep precision. For example, a
        // 540x300 bitmap on a 1080 px wide screen gives 300*1080/540 = 600 px of height.
        int screenHeight = loadedImage.getHeight() * screenWidth / loadedImage.getWidth();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, screenHeight);
        // A new LayoutParams replaces the old one, so the top margin must be set again here.
        layoutParams.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.padding_28), 0, 0);
        mIvBizIntro.setLayoutParams(layoutParams);

    }

    /**
     * Loads the profile as request 1119; the outcome arrives in onRequestSuccess or
     * onRequestErrorMsg under the same id. Either parameter is null when its intent extra was
     * absent.
     */
    private void checkDevice() {
        showLoading();
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", targetUserId));
        params.add(new BasicNameValuePair("userType", userType));
        sendRequest(1119, "https://api.example:8443/consumer/user/selectUserDetail", params);
    }

    @Override
    protected void onReload() {
        checkDevice();
    }

    /**
     * Request ids are 1119 to load the profile, 1104 to toggle the praise and 1103 to submit a
     * vote. Failures for the same ids are handled in onRequestErrorMsg.
     */
    @Override
    protected void onRequestSuccess(ApiRequest request, String rawJson) {
        super.onRequestSuccess(request, rawJson);
        switch (request.getRequestId()) {
            case 1119:
                //绑定UI
                showUserDetail(rawJson);
            break;
            case 1104:
                handleCreateTopicPraiseResponse(rawJson);
            break;
            case 1103:
                handleCreateTopicVoteResponse(rawJson);

                break;
        }
    }

    /**
     * Stores the server's new vote tallies in the current topic and marks it voted. It then
     * broadcasts the topic so the receiver redraws it with the results.
     */
    private void handleCreateTopicVoteResponse(String rawJson) {
        dismissDialog();
        VoteResultResponse response = new Gson().fromJson(rawJson, VoteResultResponse.class);
        final ArrayList<TopicVote> topicVotes=response.getResult();
        // The tag is the TopicContent that bindPraiseCount stored. A vote click can only follow a
        // bind, so a tag is present by then.
        final TopicContent topicContent = (TopicContent) mTvPraiseCount.getTag();
        topicContent.setTopicVotes(topicVotes);
        // With isVote set to "1", bindTopic takes its hasVoted branch, which hides the option list
        // and shows the result block.
        topicContent.setIsVote("1");
        final Intent intent = new Intent("com.braratra.creater.smartoffice.tenant.ACTION_PRAISE_COUNT");
        intent.putExtra("topicContent", topicContent);
        android.support.v4.content.LocalBroadcastManager.getInstance(ActivityFriendsInfo.this).sendBroadcast(intent);
    }

    private void handleCreateTopicPraiseResponse(String result) {
        dismissDialog();
        // The integer result is the topic's praise count after the toggle, and it replaces the
        // count stored in the tag.
        CommonIntegerResponse response = new Gson().fromJson(result, CommonIntegerResponse.class);
        final int praiseNum = response.getResult();
        // The view still holds its old state here, so the new praise state is its opposite. This
        // matches togglePraise, which sent cancel when selected and create otherwise. The view itself
        // is reselected when PraiseReceiver rebinds the topic.
        boolean willPraise = !mTvPraiseCount.isSelected();
        final TopicContent topicContent = (TopicContent) mTvPraiseCount.getTag();
        topicContent.setIsPraise(willPraise ? "1" : "0");
        topicContent.setPraiseNum(praiseNum);
        final Intent intent = new Intent("com.braratra.creater.smartoffice.tenant.ACTION_PRAISE_COUNT");
        intent.putExtra("topicContent", topicContent);
        android.support.v4.content.LocalBroadcastManager.getInstance(ActivityFriendsInfo.this).sendBroadcast(intent);
    }

    private void showUserDetail(String rawJson) {

        showContent();
        final LLUserData llUserData = LLUserDataEngine.getInstance().getUser();
        final String userTypeEngine = llUserData.getUserType();
        final String idTouserEngine = llUserData.getUserId();
        // The message button is shown only when a user is logged in with a known type and the
        // profile belongs to someone else, that is, when the id or the type differs. Viewing your
        // own profile leaves the button in its layout default state.
        if (userTypeEngine != null && (!idTouserEngine.equals(targetUserId)
                || !userTypeEngine.equals(userType))) {
            mBtnMsg.setVisibility(View.VISIBLE);
            // The right title icon is added only for type "C" profiles; tapping it opens the
            // bottom tip dialog in onTitleRightClick.
            if("C".equals(userType)){
                setRightButtonIcon(getResources().getDrawable(R.drawable.other));
            }

        }
        UserDetailResponse response = new Gson().fromJson(rawJson, UserDetailResponse.class);
        UserDetail userDetail = response.getResult();
        userName = userDetail.getUserName();
        userAvatar = userDetail.getUserAvatar();
        setTitleText(userName);
        mTvUserName.setText(userName);
        imageLoader.displayImage(userAvatar, mCivUserAvatar, R.drawable.icon_userheader_view);
        mTvPosition.setText(userDetail.getPosition());
        // Type "E" profiles show the space name as the company and hide the whole business block.
        // Every other type shows the company, the industry and the intro text.
        if ("E".equals(userType)) {
            mTvCompany.setText(userDetail.getSpaceName());
            mLlBusinessWrapper.setVisibility(View.GONE);
        } else {
            mTvCompany.setText(userDetail.getCompanyName());
            AgreementDesc agreementDesc = userDetail.getAgreementDesc();
            mTvIndustry.setText(agreementDesc.getBusinessName());
            mTvBizIntro.setText(agreementDesc.getDesc());
            bizIntroImage = agreementDesc.getAvatar();

            // The expand toggle is hidden only when there is no intro image and the text fits
            // within three lines, since expanding would then show nothing more.
            if (TextUtils.isEmpty(bizIntroImage)&& mTvBizIntro.getLineCount() <= 3) {
                mTvExpandOrCollapse.setVisibility(View.GONE);
            }
        }
        // The topic may be null, in which case bindTopic hides the publish block.
        TopicContent topicContent = userDetail.getTopicItem();
        bindTopic(topicContent);
    }

    /**
     * Picks one layout from the topic type, the vote state and the number of shrink images. Vote
     * topics use results when voted or ended and options otherwise, each with one, several or no
     * pictures. Other topics show one picture, several pictures, or nothing when the list is null
     * or empty.
     */
    private void bindTopic(TopicContent topicContent) {
        if (topicContent != null) {

            bindAuthor(topicContent);
            showContentText(topicContent.getTopicContent());
            bindPraiseCount(topicContent);
            mTvCommemtCount.setText(String.valueOf(topicContent.getCommentNum()));
            ArrayList<String> shrinkImages = topicContent.getTopicShrinkImages();
            if ("VOTE".equals(topicContent.getTopicType()))
            {
                // A vote counts as finished for display when it has ended or this user has voted;
                // either way the user sees tallies instead of choices.
                boolean hasVoted = "1".equals(topicContent.getTopicVoteIsEnd()) || "1".equals(topicContent.getIsVote());
                if (hasVoted)
                {
                    if (shrinkImages != null && !shrinkImages.isEmpty())
                    {
                        if (shrinkImages.size() == 1)
                        {
                            showVoteResultOnePic(topicContent.getTopicVotes(), shrinkImages.get(0));
                        }
                        else
                        {
                            showVoteResultMultiPic(shrinkImages, topicContent.getTopicVotes());
                        }
                    }
                    else
                    {
                        showVoteResult(topicContent.getTopicVotes());
                    }
                }
                else
                {
                    if (shrinkImages != null && !shrinkImages.isEmpty())
                    {
                        if (shrinkImages.size() == 1)
                        {
                            showVoteOnePic(topicContent.getTopicVotes(), shrinkImages.get(0));
                        }
                        else
                        {
                            showVoteMultiPic(shrinkImages, topicContent.getTopicVotes());
                        }
                    }
                    else
                    {
                        showVoteItems(topicContent.getTopicVotes());
                    }
                }
            }
            else
            {
                // A non-vote topic with a null or empty image list inflates no picture stub, so
                // only the text shows.
                if (shrinkImages != null && shrinkImages.size() == 1)
                {
                    showOnePic(shrinkImages.get(0));
                }
                else if (shrinkImages != null && shrinkImages.size() > 1)
                {
                    showMultiPic(shrinkImages);
                }
            }
        }
        else
        {
            // A null topic can come from the profile or from the broadcast extra, and in both
            // cases the whole publish block is hidden.
            mLlPublishInfoWrapper.setVisibility(View.GONE);
        }
    }

    private void showContentText(String topicContent) {
        EmojiHelper.setTextWithEmoji(mTvContent, topicContent, this);
    }

    private void showVoteResultMultiPic(ArrayList<String> shrinkImages, ArrayList<TopicVote> topicVotes) {
        // The choice block with pictures is hidden, if it was ever inflated, so the results take
        // its place after voting.
        if (voteMultiPicView != null)
        {
            voteMultiPicView.setVisibility(View.GONE);
        }
        if (voteResultMultiPicView == null)
        {
            voteResultMultiPicView = mVoteResultMutilPicView.inflate();
        }
        bindMultiPic(shrinkImages, voteResultMultiPicView);
        bindVoteResult(voteResultMultiPicView, topicVotes);
    }

    private void togglePraise() {
        // The request is chosen from the view's selected state: a selected view sends cancel,
        // otherwise create. handleCreateTopicPraiseResponse inverts the same state to learn the
        // outcome.
        showLoadingDialog();
        String url;
        if (mTvPraiseCount.isSelected()) {//already praised
            url = "https://api.example:8443/consumer/topicPraise/cancelTopicPraise";
        } else {
            url = "https://api.example:8443/consumer/topicPraise/createTopicPraise";
        }
        final List<BasicNameValuePair> pairs = new ArrayList<>();
        // The topic id comes from the tag that bindPraiseCount set.
        TopicContent topicContent = (TopicContent) mTvPraiseCount.getTag();
        pairs.add(new BasicNameValuePair("topicId", topicContent.getTopicId()));
        // Request id 1104 routes the reply to handleCreateTopicPraiseResponse, or to
        // onRequestErrorMsg on failure.
        sendRequest(1104, url, pairs);
    }

    private void showVoteOnePic(ArrayList<TopicVote> topicVotes, String onePic) {
        if (voteOnePicView == null)
        {
            voteOnePicView = mVoteOnePicView.inflate();
        }
        bindOnePicImage(voteOnePicView, onePic);
        bindVoteItems(voteOnePicView, topicVotes);
    }

    private void showVoteMultiPic(ArrayList<String> shrinkImages, ArrayList<TopicVote> topicVotes) {
        if (voteMultiPicView == null)
        {
            voteMultiPicView = mVoteMutilPicView.inflate();
        }
        bindMultiPic(shrinkImages, voteMultiPicView);
        bindVoteItems(voteMultiPicView, topicVotes);
    }

    private void bindAuthor(TopicContent topicContent) {
        TopicUserEntity topicUserEntity = topicContent.getTopicUserEntity();
        if (topicUserEntity != null) {
            String imagePath = topicUserEntity.getUserAvatar();
            imageLoader.displayImage(imagePath, civAvatar, R.drawable.icon_userheader_view);
            tvName.setText(topicUserEntity.getUserName());
            tvCompany.setText(topicUserEntity.getCompanyName());
            mTvTime.setText(LLUtils.formatTimeAgo(this, topicContent.getCreateTime()));
        }
    }

    /**
     * The topic is stored as the praise view's tag here, and togglePraise and both response
     * handlers read it back, so this must run before any praise or vote action.
     */
    private void bindPraiseCount(TopicContent topicContent) {
        mTvPraiseCount.setText(String.valueOf(topicContent.getPraiseNum()));
        mTvPraiseCount.setSelected("1".equals(topicContent.getIsPraise()));
        mTvPraiseCount.setTag(topicContent);
    }

    private void showVoteResult(ArrayList<TopicVote> topicVotes) {
        // The plain option list is hidden, if it was ever inflated, before the result list is
        // shown.
        if (voteItemsView != null)
        {
            voteItemsView.setVisibility(View.GONE);
        }
        if (voteResultView == null)
            voteResultView = mVoteResultView.inflate();
        bindVoteResult(voteResultView, topicVotes);
    }

    /**
     * Fills up to six result rows, each with the option name and its vote count. The name's
     * background is a bar scaled to that option's share of the largest count.
     */
    private void bindVoteResult(View rootView, ArrayList<TopicVote> topicVotes) {
        TextView mTvResultView1 = (TextView) rootView.findViewById(R.id.tv_vote_result_1);
        TextView mTvVoteResultView1 = (TextView) rootView.findViewById(R.id.tv_vote_result_1_count);
        TextView mTvResultView2 = (TextView) rootView.findViewById(R.id.tv_vote_result_2);
        TextView mTvVoteResultView2 = (TextView) rootView.findViewById(R.id.tv_vote_result_2_count);
        TextView mTvResultView3 = (TextView) rootView.findViewById(R.id.tv_vote_result_3);
        TextView mTvVoteResultView3 = (TextView) rootView.findViewById(R.id.tv_vote_result_3_count);
        TextView mTvResultView4 = (TextView) rootView.findViewById(R.id.tv_vote_result_4);
        TextView mTvVoteResultView4 = (TextView) rootView.findViewById(R.id.tv_vote_result_4_count);
        TextView mTvResultView5 = (TextView) rootView.findViewById(R.id.tv_vote_result_5);
        TextView mTvVoteResultView5 = (TextView) rootView.findViewById(R.id.tv_vote_result_5_count);
        TextView mTvResultView6 = (TextView) rootView.findViewById(R.id.tv_vote_result_6);
        TextView mTvVoteResultView6 = (TextView) rootView.findViewById(R.id.tv_vote_result_6_count);
        RelativeLayout mRlVoteResult1 = (RelativeLayout) rootView.findViewById(R.id.rl_vote_result_1_wrapper);
        RelativeLayout mRlVoteResult2 = (RelativeLayout) rootView.findViewById(R.id.rl_vote_result_2_wrapper);
        RelativeLayout mRlVoteResult3 = (RelativeLayout) rootView.findViewById(R.id.rl_vote_result_3_wrapper);
        RelativeLayout mRlVoteResult4 = (RelativeLayout) rootView.findViewById(R.id.rl_vote_result_4_wrapper);
        RelativeLayout mRlVoteResult5 = (RelativeLayout) rootView.findViewById(R.id.rl_vote_result_5_wrapper);
        RelativeLayout mRlVoteResult6 = (RelativeLayout) rootView.findViewById(R.id.rl_vote_result_6_wrapper);
        ArrayList<RelativeLayout> mLayouts = new ArrayList<>();
        mLayouts.add(mRlVoteResult1);
        mLayouts.add(mRlVoteResult2);
        mLayouts.add(mRlVoteResult3);
        mLayouts.add(mRlVoteResult4);
        mLayouts.add(mRlVoteResult5);
        mLayouts.add(mRlVoteResult6);
        ArrayList<TextView> mVotes = new ArrayList<>();
        mVotes.add(mTvResultView1);
        mVotes.add(mTvResultView2);
        mVotes.add(mTvResultView3);
        mVotes.add(mTvResultView4);
        mVotes.add(mTvResultView5);
        mVotes.add(mTvResultView6);
        ArrayList<TextView> mResults = new ArrayList<>();
        mResults.add(mTvVoteResultView1);
        mResults.add(mTvVoteResultView2);
        mResults.add(mTvVoteResultView3);
        mResults.add(mTvVoteResultView4);
        mResults.add(mTvVoteResultView5);
        mResults.add(mTvVoteResultView6);
        //处理count最大的投票

        int maxCount = 0;
        if (topicVotes != null)
        {
            for (int i = 0; i < topicVotes.size(); i++)
            {
                final int voteNum = topicVotes.get(i).getVoteNum();
                if (maxCount < voteNum)
                {
                    maxCount = voteNum;
                }
            }

        }
        for (int i = 0; i < mLayouts.size(); i++)
        {
            // Row i is shown only when topicVotes has an item at i. For example, 3 options show
            // rows 0 to 2 and hide rows 3 to 5; options beyond the sixth are never shown.
            boolean isVisible = !(topicVotes == null || i > topicVotes.size() - 1);
            mLayouts.get(i).setVisibility(isVisible ? View.VISIBLE : View.GONE);
            if (isVisible)
            {
                TopicVote topicVote = topicVotes.get(i);
                mVotes.get(i).setText(topicVote.getName());
                final int voteNum = topicVote.getVoteNum();
                // The count is followed by the unit string, for example 5 plus that unit.
                mResults.get(i).setText(voteNum + getString(R.string.txt_vote_unit));
                if (maxCount != 0)
                {
                    // Every option equal to the maximum gets the highlight colour at 0.8, so tied
                    // leaders all share it.
                    if (maxCount == voteNum)
                    {
                        mVotes.get(i).setBackgroundDrawable(new ColorBarDrawable(0xFFFFE100, 0.8f));
                    }
                    else
                    {
                        // The fraction is scaled so the top count maps to 0.8. For example, with
                        // counts 10, 5 and 0, the second gets 0.8*5/10 = 0.4.
                        float percent = 0.8f * voteNum / maxCount;
                        // An option with zero votes gets a percent of 0 and keeps whatever
                        // background it had.
                        if (percent != 0)
                        {
                            mVotes.get(i).setBackgroundDrawable(new ColorBarDrawable(0xFFF3F3F3, percent));
                        }
                    }
                }
            }
        }
    }

    private void showVoteItems(ArrayList<TopicVote> topicVotes) {
        if (voteItemsView == null)
        {
            voteItemsView = mVoteItemView.inflate();
        }
        bindVoteItems(voteItemsView, topicVotes);
    }

    /**
     * Fills up to six option views in the same index order as bindVoteResult. Each shown view is
     * tagged with its vote item id, and a click sends that id.
     */
    private void bindVoteItems(View rootView, ArrayList<TopicVote> topicVotes) {
        TextView mTvVoteView1 = (TextView) rootView.findViewById(R.id.tv_vote_1);
        TextView mTvVoteView2 = (TextView) rootView.findViewById(R.id.tv_vote_2);
        TextView mTvVoteView3 = (TextView) rootView.findViewById(R.id.tv_vote_3);
        TextView mTvVoteView4 = (TextView) rootView.findViewById(R.id.tv_vote_4);
        TextView mTvVoteView5 = (TextView) rootView.findViewById(R.id.tv_vote_5);
        TextView mTvVoteView6 = (TextView) rootView.findViewById(R.id.tv_vote_6);
        // These options are the only views that register this activity as their
        // View.OnClickListener, so onClick always receives an option view.
        mTvVoteView1.setOnClickListener(this);
        mTvVoteView2.setOnClickListener(this);
        mTvVoteView3.setOnClickListener(this);
        mTvVoteView4.setOnClickListener(this);
        mTvVoteView5.setOnClickListener(this);
        mTvVoteView6.setOnClickListener(this);
        ArrayList<TextView> mVotes = new ArrayList<>(6);
        mVotes.add(mTvVoteView1);
        mVotes.add(mTvVoteView2);
        mVotes.add(mTvVoteView3);
        mVotes.add(mTvVoteView4);
        mVotes.add(mTvVoteView5);
        mVotes.add(mTvVoteView6);
        for (int i = 0; i < mVotes.size(); i++)
        {
            boolean isVisible = !(topicVotes == null || i > topicVotes.size() - 1);
            TextView voteView = mVotes.get(i);
            voteView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            if (isVisible)
            {
                TopicVote topicVote = topicVotes.get(i);
                // The id is stored as a String, because onClick casts the tag back to String.
                voteView.setTag(String.valueOf(topicVote.getVoteItemId()));
                showEmojiText(voteView, topicVote.getName());
            }
        }
    }

    private void showVoteResultOnePic(ArrayList<TopicVote> topicVotes, String onePic) {
        if (voteOnePicView != null)
        {
            voteOnePicView.setVisibility(View.GONE);
        }
        if (voteResultOnePicView == null)
        {
            voteResultOnePicView = mVoteResultOnePicView.inflate();
        }
        bindOnePicImage(voteResultOnePicView, onePic);
        bindVoteResult(voteResultOnePicView, topicVotes);
    }

    /**
     * The stub is inflated once, and later binds only reload the image.
     */
    private void showOnePic(String onePic) {
        if (onePicView == null)
        {
            onePicView = mOnePicView.inflate();
        }
        bindOnePicImage(onePicView, onePic);
    }

    /**
     * Every single-picture layout must contain iv_0_0. The same helper serves the plain,
     * vote-option and vote-result variants.
     */
    private void bindOnePicImage(View rootView, String onePic) {
        ImageView mIv = (ImageView) rootView.findViewById(R.id.iv_0_0);
        imageLoader.displayImage(onePic, mIv, R.drawable.ic_default_stub);
    }

    private void showEmojiText(TextView view, String text) {
        view.setVisibility(View.VISIBLE);
        EmojiHelper.setTextWithEmoji(view, text, this);
    }

    private void showMultiPic(ArrayList<String> shrinkImages) {
        if (multiPicView == null)
        {
            multiPicView = mMultiPicView.inflate();
        }
        bindMultiPic(shrinkImages, multiPicView);
    }

    /**
     * Lays out up to six pictures in two rows of three. Slots 0 and 1 are never hidden here, and
     * slots 2 to 5 start invisible, so an unused slot in row one keeps its space. The second row
     * is shown only for more than three images.
     */
    private void bindMultiPic(ArrayList<String> shrinkImages, View rootView) {
        LinearLayout mLlWrapper = (LinearLayout) rootView.findViewById(R.id.ll_imgs2_wrapper);
        ImageView mIv0_0 = (ImageView) rootView.findViewById(R.id.iv_0_0);
        ImageView mIv0_1 = (ImageView) rootView.findViewById(R.id.iv_0_1);
        ImageView mIv0_2 = (ImageView) rootView.findViewById(R.id.iv_0_2);
        ImageView mIv1_0 = (ImageView) rootView.findViewById(R.id.iv_1_0);
        ImageView mIv1_1 = (ImageView) rootView.findViewById(R.id.iv_1_1);
        ImageView mIv1_3 = (ImageView) rootView.findViewById(R.id.iv_1_2);
        ArrayList<ImageView> mImageViews = new ArrayList<>();
        mImageViews.add(mIv0_0);
        mImageViews.add(mIv0_1);
        mImageViews.add(mIv0_2);
        mImageViews.add(mIv1_0);
        mImageViews.add(mIv1_1);
        mImageViews.add(mIv1_3);

        // imageSize is read before the loop, so shrinkImages must be non-null here. bindTopic
        // calls this only with at least two images.
        int imageSize = shrinkImages.size();
        mIv0_2.setVisibility(View.INVISIBLE);

        mIv1_0.setVisibility(View.INVISIBLE);
        mIv1_1.setVisibility(View.INVISIBLE);
        mIv1_3.setVisibility(View.INVISIBLE);

        mLlWrapper.setVisibility(View.GONE);
        for (int i = 0; i < mImageViews.size(); i++)
        {
            boolean isVisible = !(shrinkImages == null || i > shrinkImages.size() - 1);
            // For example, 2 or 3 images keep the second row gone, while 4, 5 or 6 images show it.
            mLlWrapper.setVisibility(imageSize > 3 ? View.VISIBLE : View.GONE);
            // Four images are drawn as a 2x2 grid. Images 0 and 1 fill slots 0 and 1, and images 2
            // and 3 move to slots 3 and 4, which leaves slots 2 and 5 invisible.
            if (imageSize == 4)
            {
                if (i == 2)
                {
                    //第一个隐藏的imageView
                    mImageViews.get(3).setVisibility(View.VISIBLE);
                    imageLoader.displayImage(shrinkImages.get(i), mImageViews.get(3), R.drawable.ic_default_stub);
                }
                else if (i == 3)
                {
                    //第二个隐藏的imageView
                    mImageViews.get(4).setVisibility(View.VISIBLE);

                    imageLoader.displayImage(shrinkImages.get(i), mImageViews.get(4), R.drawable.ic_default_stub);
                }
                else if (isVisible)
                {
                    mImageViews.get(i).setVisibility(isVisible ? View.VISIBLE : View.GONE);

                    imageLoader.displayImage(shrinkImages.get(i), mImageViews.get(i), R.drawable.ic_default_stub);
                }
            }

            else
            {
                // Any other count fills slots in order. For example, 5 images use slots 0 to 4 and
                // leave slot 5 invisible, and a count above six shows only the first six.
                if (isVisible)
                {
                    mImageViews.get(i).setVisibility(isVisible ? View.VISIBLE : View.GONE);
                    imageLoader.displayImage(shrinkImages.get(i), mImageViews.get(i), R.drawable.ic_default_stub);
                }
            }
        }
    }

    /**
     * Every failure shows the server message. A profile failure also switches to the failed state
     * so onReload can retry, and praise and vote failures close the loading dialog opened before
     * the request.
     */
    @Override
    protected void onRequestErrorMsg(ApiRequest request, String rawJson,
                                   String errorMsg) {
        super.onRequestErrorMsg(request, rawJson, errorMsg);
        switch (request.getRequestId())
        {
            case 1119:
                showToast(errorMsg);
                showLoadFailed();
            break;
            case 1104:
                dismissDialog();
                showToast(errorMsg);
            break;
            case 1103:
                dismissDialog();

                showToast(errorMsg);
                break;
        }
    }

    @Override
    protected void onTitleRightClick() {
        if (bottomTip == null)
        {
            bottomTip = new DialogBottomTip(this, this);
        }
        bottomTip.show();
    }

    /**
     * The state of the intro is inferred from the toggle's current label, so the show-all and
     * collapse strings must differ.
     */
    @OnClick({R.id.tv_praise_count, R.id.tv_expand_or_collapse,
            R.id.btn_private_msg, R.id.ll_publish_info_wrapper})
    void onClicked(View view) {
        switch (view.getId())
        {
            case R.id.tv_praise_count:
                togglePraise();
                break;
            case R.id.tv_expand_or_collapse:
                if (getString(R.string.txt_show_all).equals(mTvExpandOrCollapse.getText().toString()))
                {
                    if (!TextUtils.isEmpty(bizIntroImage))
                    {
                        mIvBizIntro.setVisibility(View.VISIBLE);
                        imageLoader.loadImage(bizIntroImage, new ImageViewTarget(mIvBizIntro), null, R.drawable.ic_default_stub, null, null, this, null);
                    }
                    // A max of 1000 lines lets the intro show in full, while collapsing restores
                    // three lines.
                    mTvBizIntro.setMaxLines(1000);
                    mTvExpandOrCollapse.setText(getString(R.string.txt_collapse_text));

                }
                else
                {
                    mIvBizIntro.setVisibility(View.GONE);
                    mTvBizIntro.setMaxLines(3);

                    mTvExpandOrCollapse.setText(getString(R.string.txt_show_all));
                }
            break;
            case R.id.btn_private_msg:

                // When this screen was opened with "fromDialogue", the message button just
                // finishes it and returns to the conversation instead of opening a new one.
                boolean fromDialogue=getIntent().getBooleanExtra("fromDialogue",false);
                if(fromDialogue){
                    finish();
                }
                else {
                    String vipLevel=LLUserDataEngine.getInstance().getUser().getVipLevel();
                    // Users at the "NORMAL_MEMBER" level get a toast, and every other level opens
                    // the private message screen.
                    if("NORMAL_MEMBER".equals(vipLevel)){
                        showToast(getString(R.string.toast_normal_member));
                    }else {

                        Intent intent = new Intent(this, ActivityPrivateMsg.class);
                        intent.putExtra("idToUser", targetUserId);
                        intent.putExtra("userType", userType);
                        intent.putExtra("userName", userName);
                        intent.putExtra("userAvatar", userAvatar);
                        startActivity(intent);
                    }
                }
            break;
            case R.id.ll_publish_info_wrapper:
                Intent intent=new Intent(this,ActivityPersonalCircles.class);
                intent.putExtra("userId",targetUserId);
                intent.putExtra("userType",userType);
                // The circles screen is started for a result with request code 150.
                startActivityForResult(intent, 150);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bottomTip != null)
        {
            bottomTip = null;
        }
        broadcastManager.unregisterReceiver(praiseReceiver);
    }

    @Override
    public void onTopAction() {
        final Intent intent = new Intent(this, ActivityInformTopic.class);
        intent.putExtra("idToUser", targetUserId);
        startActivity(intent);
    }

    @Override
    public void onCancel() {
    }

    /**
     * The extra keys must match those read in initViews.
     */
    public static void start(Context context, String idToUser, String userType) {
        Intent intent = new Intent(context, ActivityFriendsInfo.class);
        intent.putExtra("idToUser", idToUser);
        intent.putExtra("userType", userType);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        showLoadingDialog();
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("topicVoteId", (String) v.getTag()));
        sendRequest(1103, "https://api.example:8443/consumer/topicVote/createTopicVote", params);
    }

    /**
     * Of the image listener callbacks, only onLoadingComplete does anything; the rest are left
     * empty.
     */
    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public void onLoadingStopped() {

    }

    /**
     * Receives the topic broadcast by the praise and vote handlers and rebinds it. That refreshes
     * the praise state and tag and, for votes, switches to the result view. The broadcast is sent
     * through LocalBroadcastManager, so it stays within this app's process.
     */
    private class PraiseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            final String action = intent.getAction();
            if ("com.braratra.creater.smartoffice.tenant.ACTION_PRAISE_COUNT".equals(action))
            {
                // The topic arrives as a Serializable extra, so the rebound object is a separate
                // instance from the one in the old tag, and bindPraiseCount stores the new one.
                TopicContent topicContent = (TopicContent) intent.getSerializableExtra("topicContent");
                bindTopic(topicContent);
            }
        }
    }
}
