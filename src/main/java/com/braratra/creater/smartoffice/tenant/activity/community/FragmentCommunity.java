/*
 * Shows the community feed in one of three forms: a list of recommended communities to pick from,
 * a pull-to-refresh list of topics for the user's community, or all topics when nobody is logged
 * in. Loading starts the first time the fragment becomes visible; initCommunityView picks the form
 * and sends a request tagged with one of the REQ_ ids, and onRequestSuccess and onRequestFailed
 * route each response by that id. Paging state (lastTopicId as a cursor, lastPage, pageIndex) is
 * shared by the response handlers and the refresh and load-more paths, and refreshData and
 * onBannerChanged reset it. Praise, vote and detail-screen results update single topics in the
 * adapter, and a local broadcast receiver shows new-message tips and praise updates.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.me.LLActivityVipIntroductionWebView;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterCircles;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterRecommendedCommunity;
import com.braratra.creater.smartoffice.tenant.base.CommunitySwitchPopup;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmYesOrNot;
import com.braratra.creater.smartoffice.tenant.base.LLFragmentBase;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.CommonIntegerResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.LLUserData;
import com.braratra.creater.smartoffice.tenant.data.vo.NewestTopicResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.NewestTopicResult;
import com.braratra.creater.smartoffice.tenant.data.vo.RecommendedCommunity;
import com.braratra.creater.smartoffice.tenant.data.vo.RecommendedCommunityResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.ResourceBanners;
import com.braratra.creater.smartoffice.tenant.data.vo.TopicContent;
import com.braratra.creater.smartoffice.tenant.data.vo.TopicListResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.TopicListResult;
import com.braratra.creater.smartoffice.tenant.data.vo.TopicVote;
import com.braratra.creater.smartoffice.tenant.data.vo.UserDynamic;
import com.braratra.creater.smartoffice.tenant.data.vo.VoteResultResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.LoginUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import com.melnykov.fab.FloatingActionButton;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshBase;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社区fragment
 */
public class FragmentCommunity extends LLFragmentBase implements View.OnClickListener, AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener, AdapterCircles.TopicActionListener, DialogConfirmYesOrNot.YesOrNotListener,
        CommunitySwitchPopup.CommunitySelectListener,
        PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener{
    private static final String TAG = "FragmentCommunity";

    /**
     * Local broadcast actions the receiver listens for; registerMessageReceiver adds all three to
     * one filter.
     */
    private static final String ACTION_MSG_NEW_COMMENTS_OR_PRAISE =
            "com.braratra.creater.smartoffice.tenant.ACTION_MSG_NEW_COMMENTS_OR_PRAISE";
    private static final String ACTION_MSG_HOTTEST_HAS_NEW =
            "com.braratra.creater.smartoffice.tenant.ACTION_MSG_HOTTEST_HAS_NEW";
    private static final String ACTION_PRAISE_COUNT = "com.braratra.creater.smartoffice.tenant.ACTION_PRAISE_COUNT";

    /**
     * Request ids carried by each ApiRequest; onRequestSuccess and onRequestFailed switch on them,
     * so each must stay distinct. RES_SELECT_TOPICS_All is also used as a request id, for the
     * logged-out all-topics list.
     */
    private static final int REQ_RECOMMENDED_COMMUNITIES = 1101;
    private static final int REQ_NEWEST_TOPICS = 1102;
    private static final int REQ_VOTE = 1103;
    private static final int REQ_PRAISE = 1104;
    private static final int REQ_SELECT_TOPICS = 1106;
    private static final int RES_SELECT_TOPICS_All = 1183;

    /**
     * Page size sent with both the newest-topics request and the more-topics request.
     */
    private static final int PAGE_SIZE = 30;

    private static final String BASE_URL = "https://app.example:8443/consumer/";
    private static final String RECOMMENDED_COMMUNITIES = BASE_URL + "community/selectCommunitys/v1";
    private static final String NEWEST_TOPICS = BASE_URL + "topic/selectNewestTopics";
    private static final String SELECT_ALL_TOPICS = BASE_URL + "topic/selectTopics/v2";
    private static final String SELECET_TOPICS = BASE_URL + "topic/selectTopics";
    private static final String PRAISE_TOPIC = BASE_URL + "topicPraise/";
    private static final String VOTE_TOPIC = BASE_URL + "topicVote/createTopicVote";
    private static final String VIP_INTRODUCTION_URL = BASE_URL + "member/introduce";

    @Bind(R.id.lv_recommended_spaces)
    ListView mLvSpaces;
    @Bind(R.id.ptr_circles)
    PullToRefreshListView mPtrCircles;
    @Bind(R.id.iv_release)
    FloatingActionButton mIvRelease;
    @Bind(R.id.tv_switch_space)
    TextView mTvSwitchSpace;
    @Bind(R.id.ll_switch_wrapper)
    LinearLayout mLlSpaceWrapper;
    @Bind(R.id.line_space)
    View mLineSpace;
    /**
     * Inner list of mPtrCircles, set in onActivityCreated; headers, footers, the adapter and item
     * clicks all go on it.
     */
    ListView listView;
    private View headerView;
    /**
     * Read once per initCommunityView call; onReload uses the value from the last init rather than
     * checking login again.
     */
    boolean loggedIn;
    private LocalBroadcastManager localBroadcastManager;
    private MessageReceiver messageReceiver;
    private View footerView;
    private TextView footerText;
    private ProgressBar footerProgress;
    /**
     * User taken from the engine in onCreateView and again in refreshData; community changes are
     * written both here and on the engine's user.
     */
    private LLUserData user;
    /**
     * Created from the first switch-community response and reused afterwards, so later opens show
     * the list from that first fetch.
     */
    private CommunitySwitchPopup communityPopup;

    /**
     * Set from each topic page response; when true, the load-more path shows the no-more footer
     * instead of sending a request.
     */
    private boolean lastPage = false;
    /**
     * True until the fragment is first shown; setUserVisibleHint clears it, and refreshData,
     * onBannerChanged and isLoaded check it.
     */
    private boolean pendingInit = true;
    private AdapterCircles circlesAdapter;
    private AdapterRecommendedCommunity recommendedAdapter;
    /**
     * Id of the last topic on the latest page, sent as the cursor by requestMoreTopics; set back
     * to null whenever the community or the feed is reset.
     */
    private String lastTopicId;

    /**
     * Page number for the logged-out all-topics request; a failed request for a page above 1 steps
     * it back by one.
     */
    int pageIndex = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_layout, container, false);
        // Fields annotated with Bind are filled here from the inflated view and stay valid until
        // onDestroyView unbinds them.
        ButterKnife.bind(this, view);
        user = LLUserDataEngine.getInstance().getUser();
        return view;
    }

    private void registerMessageReceiver() {
        // Guards against registering twice, since initCommunityView can run again through
        // refreshData.
        if (messageReceiver != null) {
            return;
        }
        localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_MSG_NEW_COMMENTS_OR_PRAISE);
        filter.addAction(ACTION_MSG_HOTTEST_HAS_NEW);
        filter.addAction(ACTION_PRAISE_COUNT);
        localBroadcastManager.registerReceiver(messageReceiver, filter);
    }

    @Override
    protected void onReload() {
        super.onReload();

        // Uses the same branching as initCommunityView but leaves view visibility alone. A
        // logged-in user with no community (empty or "0") gets the recommended list, a user with a
        // community gets its newest topics, and a logged-out user gets the all-topics page.
        showLoadingState();
        if (loggedIn) {
            String communityId = user.getCommunityId();
            if (TextUtils.isEmpty(communityId) || "0".equals(communityId)) {
                requestCommunities(false);
            } else {
                loadUserCommunity();
            }

        } else {
            //未登录则请求所有数据
            requestFirstPageTopics();
        }
    }

    public void loadUserCommunity() {
        // Wraps the stored community in a RecommendedCommunity so it travels as the request data;
        // handleTopicListResult reads it back.
        RecommendedCommunity com = new RecommendedCommunity();
        com.setCommunityId(user.getCommunityId());
        com.setName(user.getCommunityName());
        requestNewestTopics(com);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // MODE_BOTH sends both pull directions to onRefresh, which tells them apart by the current
        // mode.
        listView = mPtrCircles.getRefreshableView();
        mPtrCircles.setMode(PullToRefreshBase.MODE_BOTH);
        mPtrCircles.setOnRefreshListener(this);
        mPtrCircles.setFooter(true);
        //添加顶部的header
        headerView = LayoutInflater.from(activity).inflate(R.layout.header_hot_circles_layout,
                null);
        headerView.findViewById(R.id.rl_new_msg_tips_wrapper).setOnClickListener(this);
        listView.addHeaderView(headerView);
        //没有数据时显示的emptyView
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.include_empty_view_layout, null);
        mPtrCircles.setEmptyView(emptyView);
        mPtrCircles.setOnLastItemVisibleListener(this);
        mLvSpaces.setAdapter(recommendedAdapter = new AdapterRecommendedCommunity(activity));
        listView.setAdapter(circlesAdapter = new AdapterCircles(activity, this));
        // This fragment is passed as the scroll listener, so onScroll and onScrollStateChanged
        // below forward each event to mPtrCircles.
        mIvRelease.attachToListView(listView, null, this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs the first load only once, the first time the fragment is shown; later reloads go
        // through refreshData.
        if (isVisibleToUser && pendingInit) {
            pendingInit = false;
            showLoadingState();
            initCommunityView();
        }
    }

    private void initCommunityView() {

        loggedIn = LoginUtils.isLoggedIn(activity);
        listView.setOnItemClickListener(this);
        if (loggedIn) {
            String communityId = user.getCommunityId();
            // A community id that is empty or "0" counts as no community.
            if (TextUtils.isEmpty(communityId) || "0".equals(communityId)) {
                //没有小区时显示推荐社区列表，不显示选择小区的View
                mLlSpaceWrapper.setVisibility(View.GONE);
                mLineSpace.setVisibility(View.GONE);
                mLvSpaces.setVisibility(View.VISIBLE);
                mPtrCircles.setVisibility(View.GONE);
                mIvRelease.setVisibility(View.GONE);
                requestCommunities(false);
                mLvSpaces.setOnItemClickListener(this);
            } else {
                //有小区则请求该小区下的topics
                mLlSpaceWrapper.setVisibility(View.VISIBLE);
                mLineSpace.setVisibility(View.VISIBLE);
                mTvSwitchSpace.setText(user.getCommunityName());
                mLvSpaces.setVisibility(View.GONE);
                mPtrCircles.setVisibility(View.VISIBLE);
                mIvRelease.setVisibility(View.VISIBLE);
                RecommendedCommunity com = new RecommendedCommunity();
                com.setCommunityId(communityId);
                com.setName(user.getCommunityName());
                requestNewestTopics(com);
            }
            // The receiver is registered only for logged-in users.
            registerMessageReceiver();
        } else {
            //没有登录则请求所有数据
            mLlSpaceWrapper.setVisibility(View.VISIBLE);
            mLineSpace.setVisibility(View.VISIBLE);
            mTvSwitchSpace.setText(activity.getString(R.string.txt_all_communities));
            mLvSpaces.setVisibility(View.GONE);
            // The new-message tips row stays hidden while logged out.
            headerView.findViewById(R.id.rl_new_msg_tips_wrapper).setVisibility(View.GONE);
            requestFirstPageTopics();
        }
    }

    /**
     * 请求推荐社区列表
     *
     * @param isBanner 是否是点击切换社区按钮
     */
    private void requestCommunities(boolean isBanner) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // isBanner is stored as the request data; handleRecommendedCommunities reads it back to
        // choose between the popup and the inline list.
        postRequest(new ApiRequest(REQ_RECOMMENDED_COMMUNITIES, isBanner), RECOMMENDED_COMMUNITIES, params);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String response) {
        super.onRequestSuccess(request, response);
        switch (request.getRequestId()) {
            case REQ_RECOMMENDED_COMMUNITIES:
                handleRecommendedCommunities(request, response);
                break;
            case REQ_NEWEST_TOPICS:
                handleTopicListResult(request, response);
                break;
            case REQ_VOTE:
                handleVoteResult(request, response);
                break;
            case REQ_PRAISE:
                handlePraiseResult(request, response);
                break;
            case REQ_SELECT_TOPICS:
                handleTopicListResult(request, response);
                break;
            case RES_SELECT_TOPICS_All:
                // Logged-out pages go to showTopicList, which pages by pageIndex instead of
                // lastTopicId.
                showTopicList(response);
                break;
			default:
                break;
        }
    }

    private void showTopicList(String response) {
        // Only page 1 clears the adapter and decides whether the empty view shows; later pages are
        // appended. For example, pageIndex 1 with an empty content list shows the empty view and
        // leaves the adapter empty.
        mPtrCircles.onRefreshComplete();
        TopicListResult result = new Gson().fromJson(response, TopicListResponse.class).getResult();
        ArrayList<TopicContent> tpoicList = result.getContent();
        lastPage = result.isLast();
        if (pageIndex == 1) {
            showContent();
            circlesAdapter.clearTopics();
            View emptyView = headerView.findViewById(R.id.ll_empty_view_wrapper);
            if (tpoicList == null || tpoicList.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
        circlesAdapter.appendTopics(tpoicList);
        circlesAdapter.notifyDataSetChanged();
    }

    private void handlePraiseResult(ApiRequest request, String response) {
        dismissLoading();
        CommonIntegerResponse intResponse = new Gson().fromJson(response, CommonIntegerResponse.class);
        int praiseNum = intResponse.getResult();
        @SuppressWarnings("unchecked")
        HashMap<String, Object> map = (HashMap<String, Object>) request.getData();
        TextView tv = (TextView) map.get("tv");
        TopicContent topicContent = (TopicContent) map.get("topic");
        tv.setText(String.valueOf(praiseNum));
        // The selected state flips only after the server answers. An unselected counter sent
        // createTopicPraise and becomes selected; a selected one sent cancelTopicPraise and is
        // cleared. The adapter receives the new state so its row matches.
        tv.setSelected(!tv.isSelected());
        circlesAdapter.updatePraise(topicContent, praiseNum, tv.isSelected());
    }

    private void handleVoteResult(ApiRequest request, String response) {
        dismissLoading();
        VoteResultResponse voteResponse = new Gson().fromJson(response, VoteResultResponse.class);
        // The request data is the topic that was voted on; the adapter finds it by topic id and
        // takes the new vote result.
        TopicContent topicContent = (TopicContent) request.getData();
        circlesAdapter.updateVotes(topicContent.getTopicId(), voteResponse.getResult());
        circlesAdapter.notifyDataSetChanged();
    }

    private void handleTopicListResult(ApiRequest request, String response) {
        mPtrCircles.onRefreshComplete();
        showContent();
        TopicListResult page;
        // The community the request was sent for; for the newest-topics request it is the
        // RecommendedCommunity passed to requestNewestTopics.
        RecommendedCommunity com = (RecommendedCommunity) request.getData();
        //用户还没有小区时，保存选中的小区
        String communityId = user.getCommunityId();
        // When the user has no community yet, the one just loaded becomes theirs. It is written to
        // both the local user and the engine's user, and the switch row is shown with its name.
        if (com != null && (TextUtils.isEmpty(communityId) || "0".equals(communityId))) {
            dismissLoading();
            String name = com.getName();
            user.setCommunityId(com.getCommunityId());
            user.setCommunityName(name);
            LLUserDataEngine.getInstance().getUser().setCommunityId(com.getCommunityId());
            LLUserDataEngine.getInstance().getUser().setCommunityName(com.getName());
            mLlSpaceWrapper.setVisibility(View.VISIBLE);
            mLineSpace.setVisibility(View.VISIBLE);
            mTvSwitchSpace.setText(name);
        }
        // The newest-topics response wraps the page together with a user dynamic, and a positive
        // total there shows the new-message tips; the more-topics response is a plain page.
        if (REQ_NEWEST_TOPICS == request.getRequestId()) {
            NewestTopicResult topicListResult = new Gson().fromJson(response, NewestTopicResponse.class).getResult();
            page = topicListResult.getPage();
            UserDynamic userDynamic = topicListResult.getUserDynamic();
            if (userDynamic.getTotalNum() > 0) {
                showNewMsgTips(String.valueOf(userDynamic.getTotalNum()), userDynamic.getAvatar());
            }
        } else {
            TopicListResponse listResponse = new Gson().fromJson(response, TopicListResponse.class);
            page = listResponse.getResult();
        }
        ArrayList<TopicContent> topicList = page.getContent();
        // An empty page keeps the previous cursor, so a later load-more asks for topics after the
        // same one.
        if (topicList != null && !topicList.isEmpty()) {
            TopicContent lastTopic = topicList.get(topicList.size() - 1);
            lastTopicId = lastTopic.getTopicId();
        }
        lastPage = page.isLast();
        // Only the newest-topics response starts a fresh list: it clears the adapter, scrolls to
        // the top and decides the empty view. More-topics pages are appended.
        if (REQ_NEWEST_TOPICS == request.getRequestId()) {
            circlesAdapter.clearTopics();
            listView.post(new CommunityScrollToTopTask(this));
            View emptyView = headerView.findViewById(R.id.ll_empty_view_wrapper);
            if (topicList == null || topicList.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
        circlesAdapter.appendTopics(topicList);
        circlesAdapter.notifyDataSetChanged();
        // Switches from the recommended list to the topic list, which matters after a community
        // was picked from the recommended list.
        mLvSpaces.setVisibility(View.GONE);
        mPtrCircles.setVisibility(View.VISIBLE);
        mIvRelease.setVisibility(View.VISIBLE);

    }

    private void handleRecommendedCommunities(ApiRequest request, String response) {
        showContent();
        // The Boolean passed by requestCommunities, true when the switch row asked for the list.
        boolean isBanner = (Boolean) request.getData();
        RecommendedCommunityResponse communityResponse = new Gson().fromJson(response,
                RecommendedCommunityResponse.class);
        ArrayList<RecommendedCommunity> spaces = communityResponse.getResult();
        if (isBanner) {
            if (communityPopup == null) {
                // Built from this response; toggleCommunityPopup requests the list again only
                // while the popup is still null.
                communityPopup = new CommunitySwitchPopup(this.activity, spaces, this);
            }
            showCommunityPopup();
        } else {
            recommendedAdapter.setCommunities(spaces);
            recommendedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示切换小区的PopupWindow
     */
    private void showCommunityPopup() {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // rect.top of the visible frame is the status bar height, and the popup sits below it by
        // twice the height_56 dimension. For example, a top of 72 px and a dimension of 168 px
        // give a y offset of 72 + 336 = 408 px.
        int statusBarHeight = rect.top;
        communityPopup.showAtLocation(mTvSwitchSpace, Gravity.TOP | Gravity.CENTER_HORIZONTAL,
               0, statusBarHeight + getResources().getDimensionPixelOffset(R.dimen.height_56) * 2);
    }

    @Override
    protected void onRequestFailed(ApiRequest request, String code, String message, String details) {
        super.onRequestFailed(request, code, message, details);
        switch (request.getRequestId()) {
            case REQ_RECOMMENDED_COMMUNITIES:
                showLoadingWithoutText();
                showToast(message);
                break;
            case REQ_NEWEST_TOPICS:
                mPtrCircles.onRefreshComplete();
                dismissLoading();
                showToast(message);
                break;
            case REQ_VOTE:
                dismissLoading();
                showToast(message);
                break;
            case REQ_PRAISE:
                dismissLoading();
                showToast(message);
                break;
            case REQ_SELECT_TOPICS:
                mPtrCircles.onRefreshComplete();
                showToast(message);
                break;
            // For the logged-out list, a failed first page calls showLoadingWithoutText without a
            // toast. A failed later page steps pageIndex back by one and shows the message; for
            // example, a failure at pageIndex 3 leaves it at 2.
            case RES_SELECT_TOPICS_All:
                mPtrCircles.onRefreshComplete();
                if (pageIndex == 1) {
                    showLoadingWithoutText();
                } else {
                    pageIndex--;
                    showToast(message);
                }
                break;
			default:
                break;
        }
    }

    /**
     * 请求慧圈内容
     * @param com RecommendedCommunity
     * */
    private void requestNewestTopics(RecommendedCommunity com) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Asks for the first PAGE_SIZE topics of the community, and the community object goes
        // along as the request data.
        params.add(new BasicNameValuePair("communityId", com.getCommunityId()));
        params.add(new BasicNameValuePair("pageSize", String.valueOf(PAGE_SIZE)));
        postRequest(new ApiRequest(REQ_NEWEST_TOPICS, com), NEWEST_TOPICS, params);
    }

    /**
     * 跳转到发布圈子界面
     */
    @OnClick(R.id.iv_release)
    void onClicked() {
        LLUtils.trackEvent(activity, "Event_SNS_Publish");
        // When checkLoginAndVip returns true, the method returns without opening the release
        // screen.
        boolean login = LLUtils.checkLoginAndVip(activity);
        if (login) return;
        Intent intent = new Intent(activity, ActivityRelease.class);
        // A blurred screenshot is saved before the release screen starts, and a bottom-in
        // transition is applied after it starts.
        LLUtils.saveBlurredScreenshot(activity);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.bottom_in, R.anim.anim_still);
    }

    /**
     * 弹出小区选择pop
     */
    @OnClick(R.id.ll_switch_wrapper)
    void onSwitchSpace() {
        LLUtils.trackEvent(activity, "Event_SNS_Switch");
        boolean login = LoginUtils.isLoggedIn(activity);
        // Taps while logged out are tracked but open nothing.
        if (login) {
            toggleCommunityPopup();
        }

    }
    /**
     *未登录状态，查询全部数据
     *
     */
    final void requestFirstPageTopics(){
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Sends the current pageIndex; logged-out paging relies on that field rather than on a
        // topic cursor.
        params.add(new BasicNameValuePair("pageIndex", String.valueOf(pageIndex)));
        sendRequestWithParams(RES_SELECT_TOPICS_All, SELECT_ALL_TOPICS, params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both lists use this fragment as their item listener, so the parent id tells them apart.
        // A recommended row carries its community as the item_tag, and tapping it loads that
        // community's topics.
        if (parent.getId() == R.id.lv_recommended_spaces) {
            showLoading();
            RecommendedCommunity com = (RecommendedCommunity) view.getTag(R.id.item_tag);
            requestNewestTopics(com);
        } else {
            // topics
            int headerViewsCount = listView.getHeaderViewsCount();
            // Positions count headers first, so rows outside the adapter's range are ignored. For
            // example, with 1 header and 30 topics, position 0 and positions 31 and above return,
            // while positions 1 to 30 open a topic.
            if (position <= headerViewsCount - 1 || position >= circlesAdapter.getCount() + headerViewsCount) {
                return;
            }
            LLUtils.trackEvent(activity, "Event_SNSDetail_Check");
            TopicContent content = (TopicContent) view.getTag(R.id.item_tag);
            Intent intent = new Intent(activity, ActivityCircleDetail.class);
            intent.putExtra("topicId", content.getTopicId());
            intent.putExtra("commonObj", content.getFromCommunityName());
            // The request code 148 is matched in onActivityResult to apply the changes made on the
            // detail screen.
            startActivityForResult(intent, 148);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens unless the detail screen returned OK with data.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 148) {
            TopicContent content = (TopicContent) data.getSerializableExtra("circleDetail");
            boolean topicDel = data.getBooleanExtra("topicDel",false);
            // The returned topic is removed when the detail screen reports a deletion; otherwise
            // it replaces the old copy in the adapter.
            if(topicDel){
                circlesAdapter.removeTopic(content);
            }else {
                circlesAdapter.replaceTopic(content);
            }
            circlesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_new_msg_tips_wrapper) {
            View rl = headerView.findViewById(R.id.rl_new_msg_tips_wrapper);
            // A task holding the tips row is posted to run 1000 ms later, while the new-messages
            // screen opens at once.
            rl.postDelayed(new HideViewTask(this, rl), 1000);
            Intent intent = new Intent(activity, ActivityNewMsgs.class);
            startActivity(intent);
        }
    }

    private void toggleCommunityPopup() {
        // The first tap fetches the communities, and the response opens the popup; later taps show
        // the existing popup without a new request.
        if (communityPopup == null) {
            requestCommunities(true);
        } else {
            showCommunityPopup();
        }
    }

    @Override
    public void onCommunitySelected(RecommendedCommunity space) {
        // Clears the cursor so paging restarts for the chosen community.
        lastTopicId = null;
        if (space != null) {
            String name = space.getName();
            user.setCommunityId( space.getCommunityId());
            user.setCommunityName(name);
            LLUserDataEngine.getInstance().getUser().setCommunityId(space.getCommunityId());
            LLUserDataEngine.getInstance().getUser().setCommunityName(space.getName());
            mTvSwitchSpace.setText(name);
        }
        // A null selection still starts a refresh of the current community.
        mPtrCircles.autoRefresh();
    }

    @Override
    public void onVote(TopicVote vote, TopicContent topicContent) {
        requestVote(vote, topicContent);
    }

    @Override
    public void onPraise(TextView tv, TopicContent topicContent) {
        requestPraise(tv, topicContent);
    }

    private void requestPraise(TextView tv, TopicContent topicContent) {
        showLoading();
        // The endpoint follows the counter's current state: selected means cancel, unselected
        // means create.
        String url = PRAISE_TOPIC + (tv.isSelected() ? "cancelTopicPraise" : "createTopicPraise");

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("topicId",
                String.valueOf(topicContent.getTopicId())));
        // The TextView and the topic go with the request so handlePraiseResult can update that
        // exact row.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("tv", tv);
        map.put("topic", topicContent);
        postRequest(new ApiRequest(REQ_PRAISE, map), url, params);
    }

    private void requestVote(TopicVote vote, TopicContent content) {
        showLoading();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("topicVoteId",
                String.valueOf(vote.getVoteItemId())));
        postRequest(new ApiRequest(REQ_VOTE, content), VOTE_TOPIC, params);
    }

    @Override
    public void onNegative() {
    }

    @Override
    public void onRefresh() {
        // A pull-down clears any footer text and posts CommunityRefreshTask after 900 ms; any
        // other mode counts as load-more.
        int currentMode = mPtrCircles.getCurrentMode();
        // 1: 下拉刷新，否则加载更多
        if (currentMode == PullToRefreshBase.MODE_PULL_DOWN_TO_REFRESH) {
            if (footerText != null && footerText != null) {
                footerText.setText("");
                footerProgress.setVisibility(View.GONE);
            }
            mPtrCircles.postDelayed(new CommunityRefreshTask(this), 900);
        } else {
            // The footer is inflated and added to the list only once, on the first load-more.
            if (footerView == null) {
                footerView = LayoutInflater.from(activity).inflate(R.layout.pull_to_refresh_footer, null);
                footerText = (TextView) footerView.findViewById(R.id.pull_to_refresh_text);
                footerProgress = (ProgressBar) footerView.findViewById(R.id.pull_to_refresh_progress);
                //点击底部不跳转，不走Item的点击事件
                footerView.setOnClickListener(null);
                listView.addFooterView(footerView);
            }
            // When more pages exist, it shows the loading footer and posts CommunityLoadMoreTask
            // after 900 ms. On the last page it shows the no-more text and ends the refresh at
            // once, so the list is not left in the refreshing state.
            if (!lastPage) {
                footerProgress.setVisibility(View.VISIBLE);
                footerText.setText(getString(R.string.txt_loading_tip));
                footerView.postDelayed(new CommunityLoadMoreTask(this), 900);
            } else {
                footerText.setText(getString(R.string.txt_load_no_more));
                footerProgress.setVisibility(View.GONE);
                mPtrCircles.onRefreshComplete();
            }
        }
    }

    final void requestMoreTopics() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Pages by cursor, sending the user's community, the last topic id seen and PAGE_SIZE.
        params.add(new BasicNameValuePair("communityId", user.getCommunityId()));
        params.add(new BasicNameValuePair("lastTopicId", lastTopicId));
        params.add(new BasicNameValuePair("pageSize", String.valueOf(PAGE_SIZE)));
        sendRequestWithParams(REQ_SELECT_TOPICS, SELECET_TOPICS, params);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String msgContent;
            if (ACTION_MSG_NEW_COMMENTS_OR_PRAISE.equals(action)) {
                // The extra is a JSON string with num and avatar; a missing key or bad JSON is
                // caught and only printed.
                msgContent = intent.getStringExtra("cn.jpush.android.EXTRA");
                JSONObject json;
                try {
                    json = new JSONObject(msgContent);
                    String num = json.getString("num");
                    String avatar = json.getString("avatar");
                    // A count of "0" or an empty count shows no tips.
                    if (!"0".equals(num) && !"".equals(num)) {
                        showNewMsgTips(num, avatar);
                    }
                } catch (JSONException e) {
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                }
            } else if (ACTION_MSG_HOTTEST_HAS_NEW.equals(action)) {
                // 不处理
            } else if (ACTION_PRAISE_COUNT.equals(action)) {
                TopicContent topicContent = (TopicContent) intent.getSerializableExtra(
                        "topicContent");
                // updateTopic gets the topic from the extra only while the adapter exists.
                if (circlesAdapter != null) {
                    circlesAdapter.updateTopic(topicContent);
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        // Unregisters only if registerMessageReceiver ran, which happens only after a logged-in
        // init.
        if (localBroadcastManager != null && messageReceiver != null) {
            localBroadcastManager.unregisterReceiver(messageReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onPositive() {
        // Opens the member introduction page in a web view.
        Intent intent = new Intent(activity, LLActivityVipIntroductionWebView.class);
        intent.putExtra("webUrl", VIP_INTRODUCTION_URL);
        intent.putExtra("webTitle", activity.getString(R.string.txt_vip_introduction));
        startActivity(intent);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Forwarded so the pull view still receives the scroll events that the button's list hook
        // passes here.
        mPtrCircles.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mPtrCircles.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    public void refreshData() {
        // Does nothing before the first load, since setUserVisibleHint runs that load. Otherwise
        // it re-reads the user, resets paging and the tips row, scrolls to the top and reruns
        // initCommunityView, which checks login again.
        if (!pendingInit) {
            user = LLUserDataEngine.getInstance().getUser();
            lastPage = false;
            pageIndex = 1;
            lastTopicId = null;
            headerView.findViewById(R.id.rl_new_msg_tips_wrapper).setVisibility(View.GONE);
            listView.smoothScrollToPosition(0);
            mPtrCircles.autoScroll();
            initCommunityView();
        }
    }

    public void refreshIfVisible() {

        if(mPtrCircles != null && mPtrCircles.getVisibility() == View.VISIBLE){
            mPtrCircles.autoRefresh();
        }
    }

    public void onBannerChanged(ResourceBanners banner) {
        // The banner's data and extra fields carry the community id and name; the engine's user is
        // updated even before the first load.
        String communityId = banner.getBannerData();
        String communityName = banner.getExtraData();
        LLUserData user0 = LLUserDataEngine.getInstance().getUser();
        user0.setCommunityId(communityId);
        user0.setCommunityName(communityName);
        if (!pendingInit) {
            // Falls back to the engine's user when no user has been read yet.
            if(user == null) {
                user = user0;
            }
            // Only a different community resets paging and triggers a refresh; the same id changes
            // nothing more.
            if (!communityId.equals(user.getCommunityId())) {
                lastPage = false;
                pageIndex = 1;
                lastTopicId = null;
                user.setCommunityId(communityId);
                user.setCommunityName(communityName);
                mPtrCircles.autoRefresh();
            }
        }
    }

    public boolean isLoaded() {
        return !pendingInit;
    }

    @Override
    public void onLastItemVisible() {
        // Reaching the last item runs the same path as a pull, and the current mode decides
        // between load-more and refresh.
        onRefresh();
    }

    private void showNewMsgTips(String num, String url) {
        // Shows the tips row with the avatar URL and icon_userheader_view both passed to the image
        // loader, and with the count formatted into the new-messages string.
        headerView.findViewById(R.id.rl_new_msg_tips_wrapper).setVisibility(View.VISIBLE);
        CircleImageView civAvata = (CircleImageView) headerView.findViewById(R.id.iv_new_msg_avatar);
        TextView tvNewMsg = (TextView) headerView.findViewById(R.id.tv_new_msg);
        ImageLoader.getInstance(activity).displayImage(url, civAvata, R.drawable.icon_userheader_view);
        tvNewMsg.setText(String.format(activity.getString(
                R.string.txt_number_new_msgs), num));
    }
}
