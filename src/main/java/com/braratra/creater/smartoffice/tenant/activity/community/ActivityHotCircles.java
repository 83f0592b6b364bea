/*
 * Shows a paged list of hot topics in a pull-to-refresh list and lets the user praise, vote on and
 * open them. Every server call goes through sendRequest with a numeric request id, and
 * onRequestSuccess and onRequestError route on that id: 1120 loads a topic page, 1104 toggles a
 * praise and 1103 casts a vote. Paging is keyed on lastTopicId, where "0" means start over: the
 * page handler clears the adapter for it, then moves the cursor to the last topic received.
 * Pull-down resets the cursor, while reaching the list end or pulling up asks for the next page
 * unless the server reported the last one.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterCircles;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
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

/**
 * 热门话题列表
 */
public class ActivityHotCircles extends LLActivityBase implements AdapterView.OnItemClickListener, AdapterCircles.TopicActionListener, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener {

    /**
     * Filled in by the view binder from the layout set in onCreate; initViews then takes the inner
     * ListView from it.
     */
    @Bind(R.id.ptr_hot_circles)
    PullToRefreshListView mPtrLv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_circles_layout);

        initViews();

        // Loads the first page with the full-screen loading state; lastTopicId still holds its
        // initial "0".
        loadTopics(true);
    }

    @Override
    protected void onReload() {
        super.onReload();
        // Resets the cursor so the reload replaces the list instead of appending to it.
        lastTopicId = "0";
        loadTopics(true);
    }

    /**
     * Asks for 10 topics after lastTopicId. The flag both shows the loading view and is stored as
     * the request's data, so the error handler can tell whether to show the failed state.
     */
    void loadTopics(boolean showLoading) {
        if (showLoading) showLoading();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("pageSize", String.valueOf(10)));
        params.add(new BasicNameValuePair("lastTopicId", lastTopicId));
        sendRequest(new ApiRequest(1120, showLoading),
                "https://api.example:8443/consumer/topic/selectHotTopics",
                params);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String result) {
        super.onRequestSuccess(request, result);
        switch (request.getRequestId()){
            case 1120:
                handleTopicListResponse(result);
                break;
            case 1104:
                onPraiseResult(request, result);
                break;
            case 1103:
                onVoteResult(request, result);
                break;
            default:
                break;
        }
    }

    /**
     * Parses the page, records from the result whether it is the last, and merges it into the
     * adapter. Example: on a reload lastTopicId is "0", so the old rows are cleared and a scroll
     * task is posted; if the ten topics end with id 57, lastTopicId becomes "57" and the next
     * load-more asks for topics after it.
     */
    private void handleTopicListResponse(String result) {
        showContent();
        // Ends the pull animation whichever way the load was started.
        mPtrLv.onRefreshComplete();
        Gson gson = new Gson();
        TopicListResponse response = gson.fromJson(result, TopicListResponse.class);
        TopicListResult data = response.getResult();
        ArrayList<TopicContent> topics = data.getContent();
        isLast = data.isLast();
        // 滚动到列表顶部
        if ("0".equals(lastTopicId)) {
            adapter.clearTopics();
            listView.post(new HotCirclesScrollTask(this));
        }
        // The cursor moves only when the page has topics, so an empty page leaves it where it was.
        adapter.appendTopics(topics);
        adapter.notifyDataSetChanged();

        // 更新上一页数据的最后一条数据
        if (topics != null && !topics.isEmpty())
            lastTopicId = topics.get(topics.size() - 1).getTopicId();
    }

    /**
     * The server returns the topic's new praise count. The request data is the map built in
     * togglePraise, which gives back the tapped TextView and its topic. The view shows the count
     * and flips its selected state, and togglePraise reads that state to choose create or cancel
     * next time.
     */
    private void onPraiseResult(ApiRequest request, String result) {
        dismissDialog();
        Gson gson = new Gson();
        CommonIntegerResponse response = gson.fromJson(result, CommonIntegerResponse.class);
        int res = response.getResult();

        HashMap<String, Object> tag = (HashMap<String, Object>)request.getData();
        TextView tvPraise = (TextView)tag.get("tv");
        TopicContent topic = (TopicContent)tag.get("topic");

        tvPraise.setText(String.valueOf(res));
        tvPraise.setSelected(!tvPraise.isSelected());

        adapter.updatePraise(topic, res, tvPraise.isSelected());
    }

    /**
     * The request data is the voted topic, so the vote result is stored under its topic id and the
     * list is redrawn.
     */
    private void onVoteResult(ApiRequest request, String result) {
        dismissDialog();
        Gson gson = new Gson();
        VoteResultResponse response = gson.fromJson(result, VoteResultResponse.class);

        TopicContent topic = (TopicContent)request.getData();
        adapter.updateVotes(topic.getTopicId(), response.getResult());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRequestError(ApiRequest request, String errorCode, String errorMessage, String originalResult) {
        super.onRequestError(request, errorCode, errorMessage, originalResult);
        switch (request.getRequestId()){
            case 1120:
                // For 1120 the data is the Boolean passed to loadTopics. The failed state replaces
                // the page only when that load showed the full loading view, so a failed pull or
                // load-more keeps the rows visible.
                boolean showLoading = (Boolean)request.getData();
                mPtrLv.onRefreshComplete();
                if (showLoading) showLoadFailed();
                showToast(errorMessage);
                break;
            case 1104:
            // Praise and vote errors only close the dialog; the praise TextView keeps its old
            // count and state.
            case 1103:
                dismissDialog();
                showToast(errorMessage);
                break;
            default:break;
        }
    }

    /**
     * Wires the list so that this activity receives pull refreshes, item taps and the last-item
     * event. The adapter gets this activity as its listener for praise and vote.
     */
    private void initViews() {
        setTitleText(getString(R.string.title_recent_hot));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));

        mPtrLv.setOnRefreshListener(this);
        listView = mPtrLv.getRefreshableView();
        mPtrLv.setFooter(true);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.include_empty_view_layout, null);
        mPtrLv.setEmptyView(emptyView);
        listView.setOnItemClickListener(this);
        mPtrLv.setOnLastItemVisibleListener(this);
        listView.setAdapter(adapter = new AdapterCircles(this, this));
    }

    @Override
    public void onRefresh() {
        // The pull direction picks the branch: pull-down restarts from the first page, and
        // anything else loads more.
        int mode = mPtrLv.getCurrentMode();
        if (mode == PullToRefreshBase.MODE_PULL_DOWN_TO_REFRESH) {
            lastTopicId = "0";
            if (footerText != null && footerText != null) {
                footerText.setText("");
                footerProgress.setVisibility(View.GONE);
            }
            // Posts the reload task 900 ms later; lastTopicId is already "0", so the next page
            // handler clears the list.
            mPtrLv.postDelayed(new HotCirclesRefreshTask(this), 900);
        } else {
            // The footer is inflated and added to the list only once, the first time a load-more
            // is asked for; later calls reuse it.
            if (null == footerView) {
                footerView = LayoutInflater.from(this).inflate(R.layout.pull_to_refresh_footer, null);
                footerText = (TextView) footerView.findViewById(R.id.pull_to_refresh_text);
                footerProgress = (ProgressBar) footerView.findViewById(R.id.pull_to_refresh_progress);
                footerView.setOnClickListener(null);
                listView.addFooterView(footerView);
            }
            // isLast comes from the newest page; when it is set, no request is made and the footer
            // just says there is nothing more.
            if (!isLast) {
                footerProgress.setVisibility(View.VISIBLE);
                footerText.setText(getString(R.string.tip_loading));
                footerView.postDelayed(new HotCirclesRefreshTask2(this), 900);
            } else {
                footerText.setText(getString(R.string.txt_load_no_more));
                footerProgress.setVisibility(View.GONE);
                // Stops the refresh indicator here because no response will arrive to stop it.
                mPtrLv.onRefreshComplete();
            }
        }
    }


    @Override
    public void onVote(TopicVote vote, TopicContent topic) {
        createVote(vote, topic);
    }

    /**
     * Sends the vote item id with the topic as request data, so onVoteResult knows which row to
     * update.
     */
    private void createVote(TopicVote vote, TopicContent topic) {
        showLoadingDialog();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("topicVoteId", String.valueOf(vote.getVoteItemId())));
        sendRequest(new ApiRequest(1103, topic),
                "https://api.example:8443/consumer/topicVote/createTopicVote",
                params);
    }

    @Override
    public void onPraise(TextView tvPraise, TopicContent topic) {
        togglePraise(tvPraise, topic);
    }

    /**
     * The TextView's selected state means the user has praised the topic: selected calls
     * cancelTopicPraise, and not selected calls createTopicPraise. Both the view and the topic go
     * into the request data for onPraiseResult.
     */
    private void togglePraise(TextView tvPraise, TopicContent topic) {
        showLoadingDialog();
        String apiUrl = "https://api.example:8443/consumer/"
                + (tvPraise.isSelected() ? "topicPraise/cancelTopicPraise" : "topicPraise/createTopicPraise");

        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("topicId", String.valueOf(topic.getTopicId())));
        HashMap<String, Object> tag = new HashMap<>();
        tag.put("tv", tvPraise);
        tag.put("topic", topic);

        sendRequest(new ApiRequest(1104, tag),
                apiUrl,
                params);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions below the header count belong to list headers and are ignored; the topic for a
        // row is read from the row view's item_tag tag.
        if (position > (listView.getHeaderViewsCount() - 1)) {
            TopicContent circle = (TopicContent) view.getTag(R.id.item_tag);
            Intent intent = new Intent(this, ActivityCircleDetail.class);
            intent.putExtra("topicId", circle.getTopicId());
            // Request code 148 is matched in onActivityResult.
            startActivityForResult(intent, 148);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that is not OK, or that has no data, changes nothing.
        if (RESULT_OK != resultCode || null == data) return;
        if (148 == requestCode) {
            TopicContent topic = (TopicContent) data.getSerializableExtra("circleDetail");
            boolean topicDel = data.getBooleanExtra("topicDel", false);
            // The detail screen returns the topic under "circleDetail"; with topicDel true the row
            // is removed, otherwise it is replaced by the returned copy.
            if (topicDel) adapter.removeTopic(topic);
            else adapter.replaceTopic(topic);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLastItemVisible() {
        // Reaching the end goes through onRefresh; the branch taken depends on what
        // mPtrLv.getCurrentMode() reports.
        onRefresh();
    }

    /**
     * The list inside mPtrLv, set in initViews.
     */
    ListView listView;
    private TextView footerText;
    private ProgressBar footerProgress;
    /**
     * Footer views stay null until the first load-more.
     */
    private View footerView;
    private boolean isLast;
    private AdapterCircles adapter;
    /**
     * Id of the last topic loaded; "0" means the next response replaces the whole list.
     */
    private String lastTopicId = "0";
}
