/*
 * Shows the "WISDOM" quick entries for a search keyword in a grid and acts on taps. search stores
 * the keyword and sets pendingLoad. The 1189 request is sent only when setUserVisibleHint(true)
 * finds a load pending, or from onReload. applyWisdomResult maps each returned item through
 * FragmentSpace.quickSettingsMap and keeps the list in the grid's tag for refreshWisdomStatus. A
 * grid tap is chosen by the drawable id stored on the item view. Booking entries first check
 * arrears with request 1044, and the R.drawable.wb entry fetches a web URL with request 1201
 * before opening a web view.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityCafePaying;
import com.braratra.creater.smartoffice.tenant.activity.me.LLActivityCommonWebView;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityApptMeeting;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityApptWork;
import com.braratra.creater.smartoffice.tenant.activity.space.FragmentSpace;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterQuickStatus;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;
import com.braratra.creater.smartoffice.tenant.base.LLFragmentBase;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusArrearInfo;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusArrearInfoResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.HomeSettingsItem;
import com.braratra.creater.smartoffice.tenant.data.vo.LLCommonStringResultResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.QuickSettingsItem;
import com.braratra.creater.smartoffice.tenant.data.vo.SearchSettingResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.SearchSettingResult;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.widget.StationaryGridview;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FragmentSearchWisdom extends LLFragmentBase
        implements View.OnTouchListener, AdapterView.OnItemClickListener, DialogConfirmInfomation.ConfirmInfomationListener {

    @Bind(R.id.ll_wisdom_wrapper)
    LinearLayout mLlWisdom;
    @Bind(R.id.view_content_container)
    StationaryGridview mGvWisdom;
    @Bind(R.id.line_wisdom)
    View mLineWisdom;

    /**
     * Starts true so that the first time the fragment is visible it loads. It is cleared before
     * the request so that later visible hints do not resend, and search sets it again.
     */
    private boolean pendingLoad = true;
    /**
     * Holds the last value passed to search. requestWisdom sends it unchanged, including on
     * onReload.
     */
    private String keyword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_wisdom, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews needs the fields that ButterKnife bound in onCreateView.
        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (pendingLoad) {
                pendingLoad = false;
                requestWisdom();
            }
        }
    }

    private void requestWisdom() {
        // The loading state stays up until the 1189 reply. It is replaced by content or the empty
        // state on success, or by showLoadingWithoutText on error.
        showLoadingState();
        List<NameValuePair> data = new ArrayList<>();
        data.add(new BasicNameValuePair("keyword", keyword));
        sendRequestWithParams(1189, "https://api.example:8443/consumer/search/detail/wisdom", data);
    }

    @Override
    protected void onReload() {
        requestWisdom();
    }

    private void initViews() {
        mLlWisdom.setOnTouchListener(this);
    }

    @Override
    protected void onRequestSuccess(ApiRequest apiRequest, String content) {
        // The base handler runs first for every id. The switch then picks the follow-up: 1044
        // checks arrears, 1189 fills the grid, and 1201 opens the returned URL.
        super.onRequestSuccess(apiRequest, content);
        switch (apiRequest.getRequestId()) {
            case 1044:
                handleArrearInfo(content, apiRequest);
                break;
            case 1189:
                applyWisdomResult(content);
                break;
            case 1201:
                dismissLoading();
                Intent intent = new Intent(activity, LLActivityCommonWebView.class);
                // The response's result string is passed to the web view as "webUrl".
                intent.putExtra("webUrl", new Gson().fromJson(content, LLCommonStringResultResponse.class).getResult());
                startActivity(intent);
                break;
        }
    }

    /**
     * apiRequest.getData() carries the boolean that requestArrearInfo stored: true for meeting
     * booking, false for the work booking screen. Only an isArrear of exactly "1" opens the
     * unpaid-order dialog, whose confirm button leads to onConfirm.
     */
    private void handleArrearInfo(String content, ApiRequest apiRequest) {
        dismissLoading();
        CampusArrearInfo arrear = new Gson().fromJson(content,
                CampusArrearInfoResponse.class).getResult();
        String time = LLUtils.formatTime(arrear.getStartTime(),
                "yyyy.MM.dd HH:mm");
        String location = arrear.getSpaceName();
        String expence = LLUtils.formatDuration(
                arrear.getTotalTime(), activity);

        // 有未支付订单
        if ("1".equals(arrear.getIsArrear())) {
            DialogConfirmInfomation dialog = new DialogConfirmInfomation(activity,
                    getString(R.string.txt_u_have_unpaid_order),
                    getString(R.string.txt_campus_arrear_detail,
                            time, location, expence),
                    getString(R.string.txt_pay_immediately),
                    R.drawable.lost, this);
            dialog.show();
        } else {
            // 没有欠费
            if ((Boolean) apiRequest.getData()) {
                startActivity(new Intent(activity, ActivityApptMeeting.class));
            } else {
                startActivity(new Intent(activity, ActivityApptWork.class));
            }
        }
    }

    private void applyWisdomResult(String content) {
        // Content is shown before parsing. A null or empty result list then shows the empty
        // state.
        showContent();
        SearchSettingResponse response =
                new Gson().fromJson(content, SearchSettingResponse.class);
        ArrayList<SearchSettingResult> results = response.getResult();
        boolean wisdomShown = false;
        if (results != null && results.size() > 0) {
            for (SearchSettingResult result : results) {
                if ("WISDOM".equals(result.getHotitem())) {      // 智慧体验
                    ArrayList<HomeSettingsItem> items = result.getItemList();
                    if (items != null && items.size() > 0) {
                        // The divider becomes visible as soon as the WISDOM group has items, even
                        // if none of them map to a known entry.
                        mLineWisdom.setVisibility(View.VISIBLE);
                        ArrayList<QuickSettingsItem> data = new ArrayList<>();
                        for (HomeSettingsItem item : items) {
                            // Items are looked up by tag name, and unknown tags are dropped. The
                            // objects added to data are the map's own instances, so setStatus also
                            // changes the entries held in FragmentSpace.quickSettingsMap.
                            QuickSettingsItem settingsItem
                                    = FragmentSpace.quickSettingsMap.get(item.getTagName());
                            if (settingsItem != null) {
                                settingsItem.setStatus(item.getStatus());
                                data.add(settingsItem);
                            }
                        }
                        if (data.size() > 0) {
                            mGvWisdom.setAdapter(new AdapterQuickStatus(activity, data));
                            mGvWisdom.setOnItemClickListener(this);
                            // 保存列表，以便之后刷新状态
                            mGvWisdom.setTag(data);
                            wisdomShown = true;
                        } else {
                            // Example: three items whose tag names are all missing from the map
                            // leave data empty, so the empty state is shown instead of the grid.
                            showEmptyState(getResources().getDrawable(R.drawable.icon_noinfo_view),
                                    getString(R.string.txt_search_null_warning));
                        }
                    } else {
                        showEmptyState(getResources().getDrawable(R.drawable.icon_noinfo_view),
                                getString(R.string.txt_search_null_warning));
                    }
                } else if (!wisdomShown) {
                    // Any group that is not "WISDOM" also shows the empty state, unless the
                    // wisdom grid was already filled.
                    showEmptyState(getResources().getDrawable(R.drawable.icon_noinfo_view),
                            getString(R.string.txt_search_null_warning));
                }
            }
        } else {
            showEmptyState(getResources().getDrawable(R.drawable.icon_noinfo_view),
                    getString(R.string.txt_search_null_warning));
        }
    }

    @Override
    protected void onRequestErrorMsg(ApiRequest apiRequest, String content, String msg) {
        // The base handler runs for every id. A failed 1189 leaves a loading view without text
        // plus a toast, while 1044 and 1201 only dismiss the loading dialog.
        super.onRequestErrorMsg(apiRequest, content, msg);
        switch (apiRequest.getRequestId()) {
            case 1044:
            case 1201:
                dismissLoading();
                showToast(msg);
                break;

            case 1189:
                showLoadingWithoutText();
                showToast(msg);
                break;
        }
    }

    /**
     * Sends nothing here. It marks a load as pending so that the next visible hint sends the
     * request, and shows loading only while attached.
     */
    public void search(String keyword) {
        this.keyword = keyword;

        pendingLoad = true;
        if (activity != null) {
            showLoadingState();
        }
    }

    /**
     * Recomputes each stored item's status from quickSettingsMap, this time keyed by quickType
     * rather than tag name, then sets a fresh adapter. Every quickType must be a key in the map,
     * or settingsItem is null and setStatus throws.
     */
    public void refreshWisdomStatus() {
        if (activity != null && mGvWisdom != null) {
            // The tag is set only by applyWisdomResult, so it is null until a WISDOM list has been
            // shown and the loop is then skipped.
            ArrayList<QuickSettingsItem> data = (ArrayList<QuickSettingsItem>) mGvWisdom.getTag();
            if (data != null) {
                for (QuickSettingsItem item : data) {
                    QuickSettingsItem settingsItem
                            = FragmentSpace.quickSettingsMap.get(item.getQuickType());
                    item.setStatus(settingsItem.getStatus());
                }
                mGvWisdom.setAdapter(new AdapterQuickStatus(activity, data));
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ((ActivitySearch) activity).hideKeyboard();
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item view must hold an Integer under R.id.item_tag, or the unboxing fails. Values of
        // 0 or below do nothing, and each pair of drawables leads to the same action.
        int resId = (Integer) view.getTag(R.id.item_tag);
        if (resId > 0) {
            switch (resId) {
                case R.drawable.wkm:
                case R.drawable.km:
                    LLUtils.trackEvent(activity, "Event_Quick_Key");
                    ((ActivitySearch) activity).toggleKeyPanel();
                    break;
                case R.drawable.sys:
                case R.drawable.wsys:
                    LLUtils.trackEvent(activity, "Event_Quick_QRCode");
                    ((ActivitySearch) activity).toggleSpacesList();
                    break;
                case R.drawable.hyyd:
                case R.drawable.whyyd:
                    LLUtils.trackEvent(activity, "Event_MeetingBook_Enter");
                    // true selects meeting booking. The flag travels in the 1044 request's data to
                    // handleArrearInfo.
                    requestArrearInfo(true);
                    break;
                case R.drawable.ydbg:
                case R.drawable.wydbg:
                    LLUtils.trackEvent(activity, "Event_YDBG_Enter");
                    requestArrearInfo(false);
                    break;
                case R.drawable.wb:
                    showLoading();
                    // The 1201 reply is handled in onRequestSuccess, which opens the returned URL
                    // in LLActivityCommonWebView.
                    sendRequest(1201, "https://api.tenant.example:8443/consumer/config/cash/url/mobile");
                    break;
                default:
                    // Drawable ids not listed above are handled by LLUtils.onQuickEntryClick.
                    LLUtils.onQuickEntryClick(activity, resId);
                    break;
            }
        }
    }

    /**
     * Posts with an empty parameter list. isMeeting is stored as the ApiRequest data so that
     * handleArrearInfo can pick the booking screen.
     */
    private void requestArrearInfo(boolean isMeeting) {
        showLoading();
        ArrayList<NameValuePair> params = new ArrayList<>();
        postRequest(new ApiRequest(1044,
                        isMeeting), "https://api.example:8443/consumer/timekeeper/getArrearInfo",
                params);
    }

    @Override
    public void onConfirm(DialogConfirmInfomation dialogConfirmInfomation) {
        Intent intent = new Intent(activity, ActivityCafePaying.class);
        intent.putExtra("fromSpaceAppt", true);
        startActivity(intent);
    }
}
