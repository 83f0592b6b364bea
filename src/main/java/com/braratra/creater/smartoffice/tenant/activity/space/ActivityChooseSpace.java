/*
 * Lets the user choose a meeting space and returns the choice to the caller. initViews sends
 * request 1017. The reply's user spaces and other spaces are each stamped with a type and section
 * title, then merged into one list with the user's spaces first and handed to AdapterChooseSpaces.
 * The list keeps a pinned header that onScroll reconfigures for the first visible row. Tapping a
 * row returns its Spaces under spaceObj with RESULT_OK.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterChooseSpaces;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptSpacesResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptSpacesResult;
import com.braratra.creater.smartoffice.tenant.data.vo.Spaces;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.LLPinnedHeaderListView;

import java.util.ArrayList;

public class ActivityChooseSpace extends LLActivityBase implements AbsListView.OnScrollListener{
	@Bind(R.id.view_content_container)LLPinnedHeaderListView mPinnedListView;
	private AdapterChooseSpaces spaceAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_space);
        initViews();
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_choose_meeting_addr));
        setTitleButtonText(getString(R.string.btn_cancel));
        // The adapter starts empty and is filled by setSpaces once the reply arrives.
        spaceAdapter = new AdapterChooseSpaces(this);
        mPinnedListView.setOnScrollListener(this);
		mPinnedListView.setAdapter(spaceAdapter);
        loadSpaces();
        
    }
    /**
     * The loading state is replaced by content, the empty view or the failed state when the reply
     * comes back.
     */
    private void loadSpaces() {
		showLoading();
		requestSpaces();
	}
    
    private void requestSpaces() {
		sendRequest(1017, "https://tenant-api.example:8443/consumer/meetingAppt/spaces/v1", new ArrayList());
	}

	@Override
	protected void onRequestSuccess(ApiRequest request, String data) {
		super.onRequestSuccess(request, data);
		if (request.getRequestId() == 1017)
			handleMeetingApptSpacesResponse(data);
	}

	private void handleMeetingApptSpacesResponse(String data) {
		showContent();
		MeetingApptSpacesResult beanResult=new Gson().fromJson(data, MeetingApptSpacesResponse.class).getResult();
		ArrayList<Spaces> userSpace = beanResult.getUserSpaces();
		ArrayList<Spaces> otherSpace = beanResult.getOtherSpaces();
		ArrayList<Spaces> spaces=new ArrayList<Spaces>();
		// The empty view appears only when both lists are null or empty; a single non-empty list
		// is enough to build the content.
		if(!(userSpace!=null&&!userSpace.isEmpty())&&!(otherSpace!=null&&!otherSpace.isEmpty())){
			showEmpty(getResources().getDrawable(R.drawable.icon_noinfo_view), getString(R.string.txt_null_warning));
		}else{
			if(userSpace!=null&&!userSpace.isEmpty()){
				for (Spaces spaceIns : userSpace) {
					// Each space is stamped with its type and section title before joining the
					// merged list. Adding user spaces first places them ahead of the other spaces.
					spaceIns.setSpaceType("user_spaces");
					spaceIns.setSpaceTypeName(getString(R.string.txt_now_space_));
					spaces.add(spaceIns);
				}
			}
			if(otherSpace!=null&&!otherSpace.isEmpty()){
				for (Spaces otherSpaceIns : otherSpace) {
					otherSpaceIns.setSpaceType("other_spaces");
					otherSpaceIns.setSpaceTypeName(getString(R.string.txt_other_space));
					spaces.add(otherSpaceIns);
				}
			}
			// The header is inflated against the list without attaching it, and a new header is
			// set on every reply that has spaces.
			View headerView = LayoutInflater.from(this).inflate(R.layout.head_custom_pinned, mPinnedListView, false);
			mPinnedListView.setPinnedHeaderView(headerView);
			showContent();
			spaceAdapter.setSpaces(spaces);
		}
    }
	
	@Override
	protected void onRequestError(ApiRequest request, String data, String errorCode, String errorMessage) {
		super.onRequestError(request, data, errorCode, errorMessage);
		if (request.getRequestId() == 1017){
			showLoadFailed();
			showToast(errorCode);
		}
	}
	
	@OnItemClick(R.id.view_content_container)
    void onItemClicked(View view) {
		// The cast relies on each row view carrying its Spaces under item_tag.
		Spaces addrObj = (Spaces) view.getTag(R.id.item_tag);
		Intent intent = new Intent();
		intent.putExtra("spaceObj", addrObj);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The type check guards the cast. On each scroll the header is reconfigured for the first
		// visible position.
		if (view instanceof LLPinnedHeaderListView) {
			((LLPinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}
}
