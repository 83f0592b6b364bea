/*
 * Shows a paged, pull-to-refresh list of topics, either for the signed-in user or for another user
 * named by the userId and userType extras, and lets rows be praised, voted on or opened in a
 * detail screen. Every server call goes through sendRequest with a numeric request id, and
 * onRequestSuccess and onRequestError route each result by that id. lastTopicId is the paging
 * cursor: "0" asks for the first page and makes the response replace the adapter's contents, and
 * each non-empty page moves the cursor to that page's last topic id. A praise result reaches the
 * adapter through a local broadcast that this activity's own receiver handles.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.community.ActivityCircleDetail;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterCircles;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.CommonIntegerResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.TopicContent;
import com.braratra.creater.smartoffice.tenant.data.vo.TopicListResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.TopicListResult;
import com.braratra.creater.smartoffice.tenant.data.vo.TopicVote;
import com.braratra.creater.smartoffice.tenant.data.vo.VoteResultResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshBase;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityPersonalCircles extends LLActivityBase implements
        AdapterView.OnItemClickListener, AdapterCircles.TopicActionListener, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener {


    /**
     * onActivityResult acts only on results returned under this request code, which onItemClick
     * uses to open the detail screen.
     */
    private static final int REQUEST_CODE_DETAIL = 148;
    private AdapterCircles adapter;
    /**
     * footerText and footerProgress stay null until the first footer refresh inflates them, so
     * onRefresh checks footerText for null before using them.
     */
    private TextView footerText;
    private ProgressBar footerProgress;

    private LocalBroadcastManager broadcastManager;
    private PraiseReceiver praiseReceiver;

    /**
     * Copied from each topic page's isLast flag. When it is true, footer paging shows the no-more
     * text instead of sending a request.
     */
    private boolean isLastPage;
    ListView listView;

    /**
     * "0" means first page. handleTopicListResponse treats a response to a "0" request as a full
     * replacement of the list.
     */
    private String lastTopicId = "0";
    private View footerView;

    @Bind(R.id.view_content_container)
    PullToRefreshListView mPtrLv;

    /**
     * If either userId or userType is empty, the screen lists the signed-in user's own topics.
     * Otherwise both values are sent to fetch that user's topics.
     */
    private String userId;
    private String userType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_circles_layout);

        // initViews must run first because the adapter and listView must exist before any response
        // arrives. initTitle must run before loadTopics because it sets userId and userType, which
        // loadTopics uses to pick the endpoint.
        initViews();

        initTitle();

        loadTopics(true);
    }

    private void initTitle() {

        userId = getIntent().getStringExtra("userId");
        userType = getIntent().getStringExtra("userType");

        // Any missing extra, or a userId equal to the signed-in user's id, gives the "my topics"
        // title. Any other user gets the "his topics" title.
        if ( TextUtils.isEmpty( userId ) || TextUtils.isEmpty( userType ) ) {

            setTitleText(getString(R.string.title_my_topics));

        } else {

            if ( userId.equals(LLUserDataEngine.getInstance().getUser().getUserId()) ) {

                setTitleText(getString(R.string.title_my_topics));

            } else {

                setTitleText(getString(R.string.title_his_topics));
            }
        }

        // The receiver registered here is unregistered in onDestroy.
        broadcastManager = LocalBroadcastManager.getInstance(this);

        praiseReceiver = new PraiseReceiver();

        IntentFilter filter = new IntentFilter("com.braratra.creater.smartoffice.tenant.ACTION_PRAISE_COUNT");

        broadcastManager.registerReceiver(praiseReceiver, filter);
    }

    @Override
    public void onLastItemVisible() {
        // Defers to onRefresh, which uses mPtrLv's current mode to choose between a top reload and
        // footer paging.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        broadcastManager.unregisterReceiver(praiseReceiver);
    }

    @Override
    protected void onReload() {
        super.onReload();
        // Resetting the cursor makes the next response clear and refill the list.
        lastTopicId = "0";
        loadTopics(true);
    }

    void loadTopics(boolean cleanFlush) {

        // Only full loads show the loading page. Paging requests leave the current list visible.
        if (cleanFlush) {
            showLoading();
        }

        String url;
        String baseUrl = "https://server.example:8443/consumer/";

        List<NameValuePair> params = new ArrayList<>();

        // The same emptiness rule as initTitle decides the endpoint. Only the other-user endpoint
        // receives the user parameters.
        if ( TextUtils.isEmpty( userId ) || TextUtils.isEmpty( userType ) ) {

            url = baseUrl + "topic/selectMyTopics";

        } else {

            url = baseUrl + "topic/selectOtherTopics";

            params.add(new BasicNameValuePair("userId", userId));
            params.add(new BasicNameValuePair("userType", userType));
        }

        // Each page holds up to 10 topics and starts after lastTopicId.
        params.add(new BasicNameValuePair("pageSize", String.valueOf(10)));
        params.add(new BasicNameValuePair("lastTopicId", lastTopicId));

        // Storing cleanFlush as the request data lets onRequestError decide whether a failure
        // should replace the screen.
        sendRequest(new ApiRequest(1124, cleanFlush), url,
                params);
    }


    @Override
    protected void onRequestSuccess(ApiRequest request, String data) {
        super.onRequestSuccess(request, data);

        switch (request.getRequestId()) {
            case 1124:
                handleTopicListResponse(data);
                break;
            case 1104:
                onPraiseResponse(request, data);
                break;
            case 1103:
                onVoteResponse(request, data);
                break;
        }
    }


    private void handleTopicListResponse(String data) {

        // The loading page and the pull spinner are stopped before parsing, so they end on every
        // successful response.
        showContent();

        mPtrLv.onRefreshComplete();

        Gson gson = new Gson();
        TopicListResponse response = gson.fromJson(data, TopicListResponse.class);
        TopicListResult result = response.getResult();
        ArrayList<TopicContent> topics = result.getContent();

        isLastPage = result.isLast();

        // The cursor is still "0" only for a first-page request, so the old rows are cleared and
        // the list selection is reset.
        if ("0".equals(lastTopicId)) {

            adapter.clearTopics();

            listView.post(new PersonalCirclesSelectionReset(this));

            // An empty first page shows an empty state instead of the list. The button text and
            // the flag passed to the click handler depend on whether these are the user's own
            // topics.
            if (topics == null || topics.isEmpty()) {

                boolean inPersonal = TextUtils.isEmpty( userId ) || TextUtils.isEmpty( userType );

                String btnText;

                if( inPersonal ) {

                    btnText = getString(R.string.btn_to_release_topics);
                } else {

                    btnText = getString(R.string.btn_to_community_topics);
                }

                showEmptyWithAction(
                        getResources().getDrawable(R.drawable.icon_bad_pop),
                        getString(R.string.tips_empty_topics_and_to_communicate),
                        btnText,
                        new PersonalCirclesPublishClick(this, inPersonal));
            }
        }

        // Appending after the possible clear means a first page replaces the list and later pages
        // extend it.
        adapter.appendTopics(topics);
        adapter.notifyDataSetChanged();

        // The cursor advances only on a non-empty page. For example, a page ending with topic id
        // "57" makes the next request send lastTopicId=57, while an empty page leaves the cursor
        // unchanged.
        if (topics != null && !topics.isEmpty()) {

            TopicContent last = topics.get(topics.size() - 1);
            lastTopicId = last.getTopicId();
        }
    }

    private void onPraiseResponse(ApiRequest request, String data) {

        dismissDialog();

        Gson gson = new Gson();
        CommonIntegerResponse response = gson.fromJson(data, CommonIntegerResponse.class);

        int result = response.getResult();

        // Reads back the map built in togglePraise, with the TextView under "tv" and the topic
        // under "topic".
        HashMap<String, Object> requestData = (HashMap<String, Object>) request.getData();

        TextView likeTv = (TextView) requestData.get("tv");

        TopicContent topicItem = (TopicContent) requestData.get("topic");

        // A selected TextView means the cancel endpoint was called, so the topic is marked not
        // praised. The count always comes from the server result.
        topicItem.setIsPraise(likeTv.isSelected() ? "0" : "1");
        topicItem.setPraiseNum(result);

        Intent data0 = new Intent("com.braratra.creater.smartoffice.tenant.ACTION_PRAISE_COUNT");
        data0.putExtra("topicContent", topicItem);

        // PraiseReceiver receives this broadcast and applies the updated topic to the adapter.
        LocalBroadcastManager.getInstance(this).sendBroadcast(data0);
    }

    private void onVoteResponse(ApiRequest request, String data) {

        dismissDialog();

        Gson gson = new Gson();
        VoteResultResponse voteResultReponse = gson.fromJson(data, VoteResultResponse.class);

        // The request data is the topic passed to createVote, and the adapter updates votes by
        // that topic's id.
        TopicContent topic = (TopicContent) request.getData();

        adapter.updateVotes(topic.getTopicId(), voteResultReponse.getResult());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRequestError(ApiRequest request, String code, String message, String detail) {
        super.onRequestError(request, code, message, detail);

        switch (request.getRequestId()) {
            case 1124:

                // cleanFlush was set by loadTopics. A failed full load shows the load-failed page,
                // while a failed paging request only shows a toast.
                boolean cleanFlush = (Boolean) request.getData();

                mPtrLv.onRefreshComplete();

                if (cleanFlush) {
                    showLoadFailed();
                }

                showToast(message);

                break;
            case 1103:
            case 1104:
                dismissDialog();
                showToast(message);
                break;
        }
    }


    private void initViews() {

        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));

        mPtrLv.setOnRefreshListener(this);

        mPtrLv.setFooter(true);

        mPtrLv.setOnLastItemVisibleListener(this);

        // listView is the inner list that receives the footer, the adapter and the item clicks.
        listView = mPtrLv.getRefreshableView();

        listView.setOnItemClickListener(this);

        adapter = new AdapterCircles(this, this);

        listView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {

        int currentMode = mPtrLv.getCurrentMode();

        // mode 1: pulled from the top, reload from the first page
        if (currentMode == PullToRefreshBase.MODE_PULL_DOWN_TO_REFRESH) {

            // A pull from the top resets the cursor, clears any footer state, and posts a task on
            // mPtrLv to run after 900 ms.
            lastTopicId = "0";

            if (footerText != null) {
                footerText.setText("");
                footerProgress.setVisibility(View.GONE);
            }

            mPtrLv.postDelayed(new PersonalCirclesRefreshTaskTwo(this), 900);

        } else {

            // 尾部刷新
            if( footerView == null ) {

                // The footer is inflated and added to the list only once. Later footer refreshes
                // reuse it.
                footerView = LayoutInflater.from(this).inflate(R.layout.pull_to_refresh_footer, null);
                footerText = (TextView) footerView.findViewById(R.id.pull_to_refresh_text);
                footerProgress = (ProgressBar) footerView.findViewById(R.id.pull_to_refresh_progress);
                footerView.setOnClickListener(null);

                listView.addFooterView(footerView);
            }

            // On the last page no request is made, and onRefreshComplete stops the refresh
            // indicator.
            if (isLastPage) {

                footerText.setText(getString(R.string.txt_load_no_more));
                footerProgress.setVisibility(View.GONE);
                mPtrLv.onRefreshComplete();
            } else {

                footerProgress.setVisibility(View.VISIBLE);
                footerText.setText(getString(R.string.tip_loading));

                // Otherwise the footer shows the loading text and posts a task on the footer view
                // to run after 900 ms.
                footerView.postDelayed(new PersonalCirclesRefreshTask(this), 900);
            }
        }
    }

    @Override
    public void onVote(TopicVote voteItem, TopicContent topicItem) {
        createVote(voteItem, topicItem);
    }

    private void createVote(TopicVote voteItem, TopicContent topicItem) {

        showLoadingDialog();

        String url = "https://server.example:8443/consumer/topicVote/createTopicVote";

        List<NameValuePair> params = new ArrayList<>();

        // The server receives only the chosen vote item's id. The topic travels as the request
        // data so onVoteResponse can find the row.
        params.add(new BasicNameValuePair("topicVoteId", String.valueOf(voteItem.getVoteItemId())));

        sendRequest(new ApiRequest(1103, topicItem), url, params);
    }

    @Override
    public void onPraise(TextView likeTv, TopicContent topicItem) {
        togglePraise(likeTv, topicItem);
    }

    private void togglePraise(TextView likeTv, TopicContent topicItem) {

        showLoadingDialog();

        String server = "https://server.example:8443/consumer/";

        // A selected like view means the topic is already praised, so the cancel endpoint is
        // called. Otherwise the create endpoint is called.
        String url = server + (likeTv.isSelected() ? "topicPraise/cancelTopicPraise" : "topicPraise/createTopicPraise");

        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("topicId", String.valueOf(topicItem.getTopicId())));

        // The TextView and topic ride along as request data, because onPraiseResponse needs both
        // to set the new state.
        HashMap<String, Object> data = new HashMap<>();
        data.put("tv", likeTv);
        data.put("topic", topicItem);

        sendRequest(new ApiRequest(1104, data), url, params);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // This skips header rows. With one header, position 0 is ignored and position 1 opens the
        // first topic, read from the row's tag under R.id.item_tag.
        if (position > listView.getHeaderViewsCount() - 1) {

            TopicContent item = (TopicContent) view.getTag(R.id.item_tag);

            Intent data = new Intent(this, ActivityCircleDetail.class);
            data.putExtra("topicId", item.getTopicId());

            startActivityForResult(data, REQUEST_CODE_DETAIL);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results without an Intent are ignored.
        if (Activity.RESULT_OK != resultCode || data == null) {
            return;
        }

        if (requestCode == REQUEST_CODE_DETAIL) {

            TopicContent item = (TopicContent) data.getSerializableExtra("circleDetail");
            boolean isDel = data.getBooleanExtra("topicDel", false);

            // The detail screen reports deletion through topicDel. Otherwise the returned topic
            // replaces the matching row.
            if (isDel) {
                adapter.removeTopic(item);
            } else {
                adapter.replaceTopic(item);
            }

            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Receives the praise broadcast sent by onPraiseResponse and applies the updated topic to the
     * adapter.
     */
    private class PraiseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if ("com.braratra.creater.smartoffice.tenant.ACTION_PRAISE_COUNT".equals(action)) {

                TopicContent topicItem = (TopicContent) intent.getSerializableExtra("topicContent");

                // Guards against a broadcast that arrives while the adapter is still null.
                if (adapter != null) {
                    adapter.updateTopic(topicItem);
                }
            }
        }
    }
}
