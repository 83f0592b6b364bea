/*
 * Runs the home screen: a pull-to-refresh list whose adapter carries a banner header and a
 * three-tab grid of quick-action tiles, filled by three startup requests whose replies come back
 * through onRequestSuccess, keyed by request id. Tiles are taken from the static quickSettingsMap,
 * which initQuickItems fills with local titles and icons. The settings reply then decides which
 * tiles go in which tab and sets each tile's status, and the status picks its icon, text colour
 * and view id. onClick switches on that view id, so a tile's icon resource id is also its action
 * key. Scrolling toggles a pinned title bar and a top copy of the cafe-using indicator, and more
 * than one banner turns on an endlessly scrolling, auto-advancing ViewFlow.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityCafePaying;
import com.braratra.creater.smartoffice.tenant.activity.ActivityCafeUsing;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.activity.activities.ActivityActivitiesDetail;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityNewServiceRequest;
import com.braratra.creater.smartoffice.tenant.activity.me.LLActivityCommonWebView;
import com.braratra.creater.smartoffice.tenant.activity.me.LLActivityVipIntroductionWebView;
import com.braratra.creater.smartoffice.tenant.activity.resources.ActivityResourceDetail;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterResourcesBanners;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterSpace;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmYesOrNot;
import com.braratra.creater.smartoffice.tenant.base.LLFragmentBase;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusArrearInfo;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusArrearInfoResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.HomeAllResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.HomeSettingsItem;
import com.braratra.creater.smartoffice.tenant.data.vo.HomeSettingsResultResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.HomeTagItem;
import com.braratra.creater.smartoffice.tenant.data.vo.LLCommonStringResultResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.QuickSettingsItem;
import com.braratra.creater.smartoffice.tenant.data.vo.ResourceBanners;
import com.braratra.creater.smartoffice.tenant.data.vo.ResourceBannersResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.search.ActivitySearch;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.LoginUtils;
import com.braratra.creater.smartoffice.tenant.utils.PrefsHelper;
import com.braratra.creater.smartoffice.tenant.widget.LLCircleIndicator;
import com.braratra.creater.smartoffice.tenant.widget.LLFlowLayout;
import com.braratra.creater.smartoffice.tenant.widget.ViewFlow;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshBase;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.NameValuePair;

/**
 * The fragment listens to its own tiles, tabs, list rows, scrolling, pull-refresh, banners and two
 * dialog types, so most callbacks below dispatch on a view id or a request id rather than using
 * separate listener objects.
 */
public class FragmentSpace extends LLFragmentBase implements View.OnClickListener, AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener, DialogConfirmInfomation.ConfirmInfomationListener,
        DialogConfirmYesOrNot.YesOrNotListener, ViewFlow.ViewClickListener, ViewFlow.ViewSwitchListener,
        PullToRefreshBase.OnRefreshListener {

    /**
     * These five fields are set by the view binder during onCreateView and nulled again by
     * ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.view_content_container)
    PullToRefreshListView mPullToRefreshLv;
    @Bind(R.id.view_title_container)
    View mTopTitleBar;
    @Bind(R.id.rl_cafe_using_indicator_wrapper)
    RelativeLayout mRlTopCafeUsingIndicator;
    @Bind(R.id.tv_using_campus_space_name)
    TextView mTvUsingCampusSpaceName;
    @Bind(R.id.ll_qrcode_wrapper)
    LinearLayout mLLQrcodeWrapper;

    /**
     * This map is static and so shared by every instance. addQuickItem replaces each entry on
     * every initQuickItems run. applySettings and updateLoginQuickItem change the status of these
     * same objects, and one object can sit in the map and in one of the settings lists at the same
     * time.
     */
    public static Map<String, QuickSettingsItem> quickSettingsMap = new HashMap<>();

    private AdapterSpace spaceAdapter;
    private LLCircleIndicator circleIndicator;
    private ViewFlow bannerFlow;
    private ImageView bannerImage;
    private ListView listView;

    private ArrayList<ResourceBanners> banners;
    private LinearLayout.LayoutParams itemLayoutParams;
    private LinearLayout.LayoutParams marginLayoutParams;
    /**
     * This is the first visible list position seen by the previous onScroll call, compared with
     * the new one to tell the scroll direction.
     */
    private int lastFirstVisibleItem;

    LLFlowLayout commonFunctionLayout;
    private LLFlowLayout wisdomManageLayout;
    private LLFlowLayout serverRequestLayout;

    private ArrayList<QuickSettingsItem> commonSettings;
    private ArrayList<QuickSettingsItem> wisdomSettings;
    private ArrayList<QuickSettingsItem> requestSettings;

    private View tabCursor;
    private int tabWidth;
    private TextView commonTab;
    private TextView wisdomTab;
    private TextView serverRequestTab;
    private RelativeLayout cafeUsingWrapper;
    /**
     * Index, 0 to 2, of the tab the cursor is under. animateTab starts its slide from here.
     */
    private int currentTab = 0;
    private LinearLayout indicatorWrapper;

    /**
     * Keeps a visibility request from setCafeUsingVisible that arrives before the header exists;
     * onActivityCreated applies it.
     */
    private boolean cafeUsingVisible;
    Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contextView = inflater.inflate(R.layout.fragment_space, container, false);
        // Binding right after inflation means the @Bind fields are set before onActivityCreated
        // uses them.
        ButterKnife.bind(this, contextView);
        return contextView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        // On KitKat and later, the title bar gets top padding equal to the status bar height, and
        // the floating cafe indicator's top margin becomes that height plus padding_100. Below
        // KitKat, both keep their inflated layout values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            FrameLayout.LayoutParams cafeUsingParams =
                    (FrameLayout.LayoutParams) mRlTopCafeUsingIndicator.getLayoutParams();
            int sharedHeight = LLUtils.getStatusBarHeight(activity);
            cafeUsingParams.topMargin = sharedHeight +
                    getResources().getDimensionPixelOffset(R.dimen.padding_100);
            mTopTitleBar.setPadding(0, sharedHeight, 0, 0);
        }

        // listView has to be assigned here, before initHeaderViews sets its adapter.
        listView = mPullToRefreshLv.getRefreshableView();
        mPullToRefreshLv.setFooter(true);
        mPullToRefreshLv.setMode(PullToRefreshBase.MODE_BOTH);
        mPullToRefreshLv.setOnRefreshListener(this);
        View bottomLayout = LayoutInflater.from(activity)
                .inflate(R.layout.item_bottom_layout, null);
        listView.addFooterView(bottomLayout);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);

        // Order matters. initHeaderViews creates the tab layouts and cafeUsingWrapper.
        // initQuickItems then sets itemLayoutParams and sends the settings request, and that reply
        // adds tiles into those layouts.
        initHeaderViews();

        initQuickItems();

        // Applies a visibility that setCafeUsingVisible asked for before the header view existed.
        if (cafeUsingVisible) {
            cafeUsingWrapper.setVisibility(View.VISIBLE);
        }
        // The loading state is cleared by showContent in either onBannersLoaded or
        // onHomeAllLoaded, whichever reply arrives first.
        showLoadingState();
        loadHomeData(false);
    }

    /**
     * Registers every tile in quickSettingsMap, including the settings tile under QUICKSETTINGS
     * and the CHECKMORE tile, then sends the settings request. A drawable argument of 0 means no
     * icon of that kind is given.
     */
    private void initQuickItems() {
        commonSettings = new ArrayList<>();
        wisdomSettings = new ArrayList<>();
        requestSettings = new ArrayList<>();

        // These codes are the map keys that applySettings matches against each tag's gettName()
        // from the settings reply.
        String trdCode = "TRD";
        String trCode = "MEETINGAPPT";
        String campusAppCode = "CAMPUSAPPT";
        String kjcxCode = "SPACELIST";
        String yjkdCode = "EXPRESS";
        String cdydCode = "VENUE";
        String sysCode = "SCAN";
        String kmCode = "OPENDOOR";
        String bjfwCode = "CLEANSV";
        String wxfwCode = "REPAIRSV";
        String regCode = "GSREGISTER";
        String zcsqCode = "ZCSQ";
        String zfdCode = "ZFD";
        String wbCode = "WBYY";
        String xyCode = "XYKWS";
        String checkKey = "QUICKSETTINGS";

        addQuickItem(trdCode, getString(R.string.txt_quick_borrow), R.drawable.ttrd, R.drawable.httrd, R.drawable.sttrd, 0);
        addQuickItem(trCode, getString(R.string.txt_quick_meeting), R.drawable.hyyd, R.drawable.hhyyd, R.drawable.shyyd, R.drawable.whyyd);
        addQuickItem(campusAppCode, getString(R.string.txt_campus_appt), R.drawable.ydbg, R.drawable.hydbg, R.drawable.sydbg, R.drawable.wydbg);
        addQuickItem(kjcxCode, getString(R.string.txt_space_look), R.drawable.kjyl, R.drawable.hkjyl, R.drawable.skjyl, R.drawable.wkjyl);
        addQuickItem(yjkdCode, getString(R.string.txt_express_server_quick), R.drawable.yjkd, R.drawable.hyjkd, R.drawable.syjkd, R.drawable.wyjkd);
        addQuickItem(cdydCode, getString(R.string.txt_venue_booking_quick), R.drawable.cdyd, R.drawable.hcdyd, R.drawable.scdyd, R.drawable.wcdyd);
        addQuickItem(sysCode, getString(R.string.txt_scan_scan), R.drawable.sys, R.drawable.hsys, R.drawable.ssys, R.drawable.wsys);
        addQuickItem(kmCode, getString(R.string.txt_open_door), R.drawable.km, R.drawable.hkm, R.drawable.skm, R.drawable.wkm);
        addQuickItem(bjfwCode, getString(R.string.txt_quick_clean), R.drawable.bjfw, R.drawable.hbjfw, R.drawable.sbjfw, R.drawable.wbjfw);
        addQuickItem(wxfwCode, getString(R.string.txt_repair_server), R.drawable.wxfw, R.drawable.hwxfw, R.drawable.swxfw, R.drawable.wwxfw);
        addQuickItem(regCode, getString(R.string.txt_quick_reg), R.drawable.regi, R.drawable.hregi, R.drawable.sregi, 0);
        addQuickItem(zcsqCode, getString(R.string.txt_quick_zcsq), R.drawable.zcsq, R.drawable.hzcsq, R.drawable.szcsq, 0);
        addQuickItem(zfdCode, getString(R.string.txt_quick_zfd), R.drawable.zfd, R.drawable.hzfd, R.drawable.szfd, 0);
        addQuickItem(wbCode, getString(R.string.txt_quick_wbyy), R.drawable.wb, R.drawable.hwb, R.drawable.swb, 0);
        addQuickItem(xyCode, getString(R.string.txt_quick_xykws), R.drawable.xy, R.drawable.hxy, R.drawable.sxy, 0);
        // The settings tile's status is not set here; updateLoginQuickItem sets it from the login
        // state each time settings load.
        addQuickItem(checkKey, getString(R.string.txt_quick_settings), R.drawable.kjsz, R.drawable.hkjsz, 0, 0);

        // CHECKMORE uses the same icon for both states, so its view id is ckgd whatever its
        // status.
        addQuickItem("CHECKMORE", getString(R.string.txt_check_more), R.drawable.ckgd, R.drawable.ckgd, 0, 0);
        // Each tile is a quarter of the screen width, for example 270 px on a 1080 px wide screen,
        // and padding_130 tall.
        itemLayoutParams = new LinearLayout.LayoutParams(LLUtils.getScreenWidth(activity) / 4,
                getResources().getDimensionPixelOffset(R.dimen.padding_130));
        marginLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                getResources().getDimensionPixelOffset(R.dimen.height_56));
        int padding = getResources().getDimensionPixelOffset(R.dimen.padding_15);
        marginLayoutParams.setMargins(padding, 0, padding, 0);
        // The request goes last, after itemLayoutParams exists, because its reply handler builds
        // tile views with those params.
        loadSettings();
    }

    /**
     * Builds one tile description and stores it under its code, replacing any earlier item with
     * the same code.
     */
    private void addQuickItem(String code, String title, int drawable, int hDrawable, int sDrawable, int wDrawable) {
        QuickSettingsItem quickItem = new QuickSettingsItem();
        quickItem.setTitle(title);
        quickItem.setDrawable(drawable);
        quickItem.sethDrawable(hDrawable);
        quickItem.setsDrawable(sDrawable);
        quickItem.setwDrawable(wDrawable);
        quickItem.setQuickType(code);
        quickSettingsMap.put(code, quickItem);
    }

    /**
     * Inflates the banner header, sizes the banner views and hands the header and the tab block to
     * a new AdapterSpace, which the list uses as its adapter.
     */
    private void initHeaderViews() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View topView = inflater.inflate(R.layout.head_home_banners, null);
        cafeUsingWrapper = (RelativeLayout) topView.findViewById(R.id.rl_cafe_using_indicator_wrapper);
        indicatorWrapper = (LinearLayout) topView.findViewById(R.id.ll_indicator_wrapper);
        bannerFlow = (ViewFlow) topView.findViewById(R.id.view_banners);
        bannerImage = (ImageView) topView.findViewById(R.id.iv_banner);
        int width = LLUtils.getScreenWidth(activity);
        // Banner height is width * 16 / 25, so a 1080 px wide screen gives 1080 x 691. The
        // ViewFlow and the single image share this params object.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, width * 16 / 25);
        bannerFlow.setLayoutParams(layoutParams);
        bannerImage.setLayoutParams(layoutParams);
        // Has to run after cafeUsingWrapper is found above, because setQuickSettings sets that
        // view's click listener.
        View settingsView = setQuickSettings(inflater);

        listView.setAdapter(spaceAdapter = new AdapterSpace(activity, topView, settingsView));
        initTabCursor();
    }

    /**
     * Inflates the three-tab block and keeps its flow layouts, cursor and tab labels. The three
     * tabs and both cafe indicators send their clicks to onClick.
     */
    private View setQuickSettings(LayoutInflater inflater) {
        View settingsView = inflater.inflate(R.layout.include_home_settings, null);
        commonFunctionLayout = (LLFlowLayout) settingsView.findViewById(R.id.fl_common_function);
        wisdomManageLayout = (LLFlowLayout) settingsView.findViewById(R.id.fl_wisdom_manage);
        serverRequestLayout = (LLFlowLayout) settingsView.findViewById(R.id.fl_server_request);
        tabCursor = settingsView.findViewById(R.id.line_cursor);
        commonTab = (TextView) settingsView.findViewById(R.id.tv_common_function);
        wisdomTab = (TextView) settingsView.findViewById(R.id.tv_wisdom_manage);
        serverRequestTab = (TextView) settingsView.findViewById(R.id.tv_server_request);

        commonTab.setOnClickListener(this);
        wisdomTab.setOnClickListener(this);
        serverRequestTab.setOnClickListener(this);
        cafeUsingWrapper.setOnClickListener(this);
        mRlTopCafeUsingIndicator.setOnClickListener(this);
        return settingsView;
    }

    /**
     * The cursor is half a tab wide and centred under the first tab. On a 1080 px screen, tabWidth
     * is 360, the cursor is 180 wide and its leftMargin is 90. animateTab later moves it in steps
     * of tabWidth.
     */
    private void initTabCursor() {
        tabWidth = LLUtils.getScreenWidth(activity) / 3;
        int width = tabWidth / 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
                getResources().getDimensionPixelSize(R.dimen.padding_3));
        params.leftMargin = width / 2;
        tabCursor.setLayoutParams(params);
        commonTab.setSelected(true);
    }


    /**
     * Shows at most one guide per call, and the quick-add guide comes first. While its preference
     * reads true (the default given here), that guide is posted 500 ms later on
     * commonFunctionLayout; otherwise the QR guide is posted if its own flag is true. This runs
     * after every settings load.
     */
    private void showNewUserGuides() {
        if (PrefsHelper.getBoolean(activity, "firstQuickaDDGuide", true, true)) {
            commonFunctionLayout.postDelayed(new FragmentSpaceQuickGuideRunnable(this), 500);
        } else if (PrefsHelper.getBoolean(activity, "firstQrcodeGuide", true, true)) {
            commonFunctionLayout.postDelayed(new FragmentSpaceQrcodeGuideRunnable(this), 500);
        }
    }

    /**
     * Sends the banners request (1153) and the home-content request (1010) separately. Only the
     * 1010 request carries autoRefresh. Its success and failure handlers read the flag back to
     * choose between ending the pull-refresh and leaving the loading state.
     */
    void loadHomeData(boolean autoRefresh) {
        sendRequestWithParams(1153, "https://api.tenant.example:8443/consumer/homeBanner/selectHomeBanners", new ArrayList<NameValuePair>());
        String url = "https://api.tenant.example:8443/consumer/home/selectHomeAll/v3";
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        ApiRequest apiRequest = new ApiRequest(1010, autoRefresh);
        postRequest(apiRequest, url, nameValuePairs);
    }

    /**
     * Request 1150 is handled by onSettingsLoaded, which only appends tiles. loadDefaultSettings
     * sends the same call as 1182, whose handler clears the tiles first.
     */
    private void loadSettings() {
        String url = "https://api.tenant.example:8443/consumer/homeItem/selectUserDefaultHomeItems/v4";
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        sendRequestWithParams(1150, url, nameValuePairs);
    }

    /**
     * Tiles and lists are cleared first because onSettingsLoaded only appends; without this, every
     * reload would duplicate the tiles.
     */
    @Override
    protected void onReload() {
        showLoadingState();
        commonFunctionLayout.removeAllViews();
        wisdomManageLayout.removeAllViews();
        serverRequestLayout.removeAllViews();
        commonSettings.clear();
        wisdomSettings.clear();
        requestSettings.clear();
        loadHomeData(false);
        loadSettings();
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String response) {
        super.onRequestSuccess(request, response);

        // Each request id goes to its own reply handler. Ids not listed here are ignored.
        switch (request.getRequestId()) {
            case 1010:
                onHomeAllLoaded(response, request);
                break;
            case 1153:
                onBannersLoaded(response);
                break;
            case 1150:
                onSettingsLoaded(response);
                break;
            case 1182:
                onSettingsRefreshed(response);
                break;
            case 1044:
                onCampusArrearLoaded(response, request);
                break;
            case 1201:
                openWebPage(response);
                break;
            default:
                break;
        }
    }

    /**
     * Reply to request 1201 from openConsumerPage. It dismisses that method's loading dialog and
     * opens the returned result string as the web view URL.
     */
    private void openWebPage(String response) {
        dismissLoading();
        Gson gson = new Gson();
        LLCommonStringResultResponse responseResult = gson.fromJson(response, LLCommonStringResultResponse.class);
        String url = responseResult.getResult();
        Intent intent = new Intent(activity, LLActivityCommonWebView.class);
        intent.putExtra("webUrl", url);
        startActivity(intent);
    }

    /**
     * Reply to reloadSettings (1182). It dismisses the loading dialog and clears the tiles and
     * lists before onSettingsLoaded appends the new set.
     */
    private void onSettingsRefreshed(String response) {
        dismissLoading();
        commonFunctionLayout.removeAllViews();
        wisdomManageLayout.removeAllViews();
        serverRequestLayout.removeAllViews();
        commonSettings.clear();
        wisdomSettings.clear();
        requestSettings.clear();
        onSettingsLoaded(response);
    }

    /**
     * Calls showContent as well, so the screen leaves the loading state even if the home-content
     * reply has not yet arrived.
     */
    private void onBannersLoaded(String response) {
        showContent();
        Gson gson = new Gson();
        ResourceBannersResponse responseResult = gson.fromJson(response, ResourceBannersResponse.class);
        banners = responseResult.getResult();
        showBanners();
    }

    /**
     * An empty list leaves the current banner views as they are. More than one banner gives a
     * ViewFlow with a circle indicator and 5-second auto-advance. Exactly one gives a static image
     * whose click reaches onClick through R.id.iv_banner. The adapter is set in both cases.
     */
    private void showBanners() {
        if (!banners.isEmpty()) {
            int bannerSize = banners.size();
            // Old indicator dots are removed before the branch, so changing from several banners
            // to one leaves no stale indicator.
            indicatorWrapper.removeAllViews();
            if (bannerSize > 1) {
                bannerFlow.setVisibility(View.VISIBLE);
                bannerImage.setVisibility(View.GONE);
                int color = getResources().getColor(R.color.white);
                int grey = getResources().getColor(R.color.txt_color_9b);
                circleIndicator = new LLCircleIndicator(activity, bannerSize, color, grey);
                indicatorWrapper.addView(circleIndicator);
                // The starting selection below is Integer.MAX_VALUE / 2 rounded down to a multiple
                // of the banner count. With 4 banners, 1073741823 % 4 is 3, so the selection is
                // 1073741820, which onSwitched maps to index 0.
                bannerFlow.setmSideBuffer(bannerSize);
                // start in the middle of the endless range, aligned to the first banner
                bannerFlow.setSelection(Integer.MAX_VALUE / 2 - ((Integer.MAX_VALUE / 2) % bannerSize));
                bannerFlow.setOnViewSwitchListener(this);
                bannerFlow.setOnViewClickListener(this);
                // 5000 ms between automatic switches.
                bannerFlow.setTimeSpan(5000);
                bannerFlow.startAutoFlowTimer(LLUtils.getScreenWidth(activity));
            } else {
                bannerFlow.setVisibility(View.GONE);
                bannerImage.setVisibility(View.VISIBLE);
                bannerFlow.setOnViewSwitchListener(null);
                bannerImage.setOnClickListener(this);
                String url = banners.get(0).getThumb();
                // Loads the single banner's thumbnail, showing fgb_banner_index until it is ready.
                ImageLoader.getInstance(activity).displayImage(url, bannerImage, R.drawable.fgb_banner_index);
            }
            AdapterResourcesBanners bannerAdapter = new AdapterResourcesBanners(activity, banners);
            bannerFlow.setAdapter(bannerAdapter);
        }
    }

    /**
     * If the result is null or empty, applySettings is skipped, but updateLoginQuickItem still
     * runs. So the common tab always ends with the settings tile, even when nothing else loaded.
     */
    private void onSettingsLoaded(String response) {
        ArrayList<HomeSettingsItem> settingsItems;
        Gson gson = new Gson();
        HomeSettingsResultResponse responseResult = gson.fromJson(response, HomeSettingsResultResponse.class);
        settingsItems = responseResult.getResult();
        if (null != settingsItems && settingsItems.size() > 0) {
            applySettings(settingsItems);
        }
        updateLoginQuickItem();
    }

    /**
     * Status "0" when logged in gives the tile the kjsz icon and id, which opens quick settings.
     * Otherwise it gets hkjsz, which leads to login. The tile is appended after whatever is
     * already in the common tab.
     */
    private void updateLoginQuickItem() {
        QuickSettingsItem quickSettingsItem = quickSettingsMap.get("QUICKSETTINGS");
        if (LoginUtils.isLoggedIn(activity)) {
            quickSettingsItem.setStatus("0");
        } else {
            quickSettingsItem.setStatus("1");
        }
        addItemView(quickSettingsItem, commonFunctionLayout);
        showNewUserGuides();
    }

    /**
     * Each module's id picks the tab: 1 is common, 2 is wisdom, 3 is server request. Other ids add
     * no views, though their items still get a new status. Tags whose name is not in
     * quickSettingsMap are skipped, but i still counts them.
     */
    private void applySettings(ArrayList<HomeSettingsItem> settingsItems) {
        for (HomeSettingsItem settingsItem : settingsItems) {
            ArrayList<HomeTagItem> tagItems = settingsItem.getTagList();
            if (tagItems == null || tagItems.size() == 0) {
                continue;
            }
            int moduleType = settingsItem.getId();
            int size = tagItems.size();
            for (int i = 0; i < size; i++) {
                HomeTagItem tagItem = tagItems.get(i);
                QuickSettingsItem item = quickSettingsMap.get(tagItem.gettName());
                if (item == null) {
                    continue;
                }
                // The status goes onto the shared map object. It later decides the icon, text
                // colour and view id in styleItemView.
                item.setStatus(tagItem.getStatus());
                switch (moduleType) {
                    case 1:
                        addCommonItem(item);
                        break;
                    case 2:
                        wisdomSettings.add(item);
                        // The wisdom tab shows tags 0 to 6. At index 7, the item itself is shown
                        // only when there are exactly 8 tags; otherwise CHECKMORE takes that slot.
                        // Items past index 7 are added to wisdomSettings with no view. For
                        // example, 10 tags give 7 tiles plus check-more, and 10 list entries.
                        if (i < 7) {
                            addItemView(item, wisdomManageLayout);
                        } else if (i == 7) {
                            if (size == 8) {
                                addItemView(item, wisdomManageLayout);
                            } else {
                                QuickSettingsItem checkMoreItem = quickSettingsMap.get("CHECKMORE");
                                // Status "0" gives the check-more tile grey text; its icon is the
                                // same in both states.
                                checkMoreItem.setStatus("0");
                                addItemView(checkMoreItem, wisdomManageLayout);
                            }
                        }
                        break;
                    case 3:
                        requestSettings.add(item);
                        addItemView(item, serverRequestLayout);
                        break;
                }
            }
        }
    }

    private void addCommonItem(QuickSettingsItem item) {
        commonSettings.add(item);
        addItemView(item, commonFunctionLayout);
    }

    /**
     * Builds one single-line, centred tile with its icon above the label and adds it to the given
     * tab. It uses the shared itemLayoutParams, so initQuickItems must have run first.
     */
    private void addItemView(QuickSettingsItem item, LLFlowLayout targetLl) {
        TextView itemView = new TextView(activity);
        itemView.setLayoutParams(itemLayoutParams);
        itemView.setText(item.getTitle());
        itemView.setGravity(Gravity.CENTER);
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        itemView.setSingleLine();
        itemView.setEllipsize(TextUtils.TruncateAt.END);
        itemView.setBackgroundResource(R.drawable.selector_common_item_bg);
        styleItemView(item, itemView);
        int padding = activity.getResources().getDimensionPixelOffset(R.dimen.padding_18);
        itemView.setPadding(0, padding, 0, padding);
        targetLl.addView(itemView);
    }

    /**
     * Status "0" gives grey text and the item's main drawable. Any other status, null included,
     * gives txt_color_e2 and the hDrawable. For example, the meeting tile gets id hyyd with status
     * "0", which onClick routes to the arrear check, and hhyyd otherwise, which leads to login.
     */
    private void styleItemView(QuickSettingsItem item, TextView itemView) {
        int drawableId;
        if ("0".equals(item.getStatus())) {
            itemView.setTextColor(getResources().getColor(R.color.custom_txt_color_gray));
            drawableId = item.getDrawable();
        } else {
            itemView.setTextColor(getResources().getColor(R.color.txt_color_e2));
            drawableId = item.gethDrawable();
        }
        // getDrawable(int) on Resources here is given the id chosen just above.
        itemView.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(drawableId), null, null);
        // the icon's drawable id doubles as the view id, so onClick can tell the items apart
        itemView.setId(drawableId);
        itemView.setOnClickListener(this);
    }

    /**
     * A true request flag means this was a pull-refresh, so only the refresh indicator is closed;
     * otherwise the loading state is replaced by content. The parsed result goes to the adapter
     * for the list rows.
     */
    private void onHomeAllLoaded(String response, ApiRequest request) {
        if ((boolean) request.getData()) {
            mPullToRefreshLv.onRefreshComplete();
        } else {
            showContent();
        }
        Gson gson = new Gson();
        HomeAllResponse responseResult = gson.fromJson(response, HomeAllResponse.class);
        spaceAdapter.bindData(responseResult.getResult());
    }


    @Override
    protected void onRequestFailed(ApiRequest request, String response, String message, String resultCode) {
        super.onRequestFailed(request, response, message, resultCode);

        switch (request.getRequestId()) {
            case 1010:
                if ((boolean) request.getData()) {
                    mPullToRefreshLv.onRefreshComplete();
                } else {
                    showLoadingWithoutText();
                }
                showToast(message);
                break;
            case 1150:
                showToast(message);
                break;
            case 1182:
                dismissLoading();
                showToast(message);
                break;
            case 1044:
                dismissLoading();
                showToast(message);
                break;
            case 1201:
                dismissLoading();
                showToast(message);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound fields, and setCampusSpaceName checks for that null.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        mPullToRefreshLv.postDelayed(new FragmentSpaceDelayedRefresh(this), 900);
    }


    @OnClick({R.id.img_qrcode, R.id.img_key})
    void onTopClick(View view) {
        switch (view.getId()) {
            case R.id.img_qrcode:
                LLUtils.trackEvent(activity, "Event_QRCode_Home");
                ((ActivityTenant) activity).openScanner();
                break;
            case R.id.img_key:
                LLUtils.trackEvent(activity, "Event_Key_Home");
                ((ActivityTenant) activity).toggleKeyPanel();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.drawable.httrd:
            case R.drawable.ttrd:
                openUrl("https://www.tenant.example/vedio/shoukuanfuwu.html");
                break;
            case R.drawable.hyyd:
            case R.drawable.whyyd:
                LLUtils.trackEvent(activity, "Event_MeetingBook_Enter");
                // true chooses the meeting appointment screen and false the work appointment
                // screen once the arrear check passes.
                loadCampusArrear(true);
                break;
            case R.drawable.ydbg:
            case R.drawable.wydbg:
                LLUtils.trackEvent(activity, "Event_YDBG_Enter");
                loadCampusArrear(false);
                break;
            case R.drawable.hkjsz:
                LLUtils.toLogin(activity);
                break;
            case R.drawable.kjsz:
                LLUtils.trackEvent(activity, "Event_Quick_Setting");
                // Login is checked again at click time. A guest gets a confirm dialog with its own
                // callback object. A logged-in user gets the three current lists, and the result
                // comes back to onActivityResult under request code 154.
                if (LoginUtils.isLoggedIn(activity)) {
                    Intent intent = new Intent(activity, ActivityQuickSettings.class);
                    intent.putExtra("quickSettingsCommon", commonSettings);
                    intent.putExtra("quickSettingsWisdom", wisdomSettings);
                    intent.putExtra("quickSettingsRequest", requestSettings);
                    startActivityForResult(intent, 154);
                } else {
                    new DialogConfirmYesOrNot(activity, getString(R.string.txt_sweet_remind),
                            getString(R.string.txt_not_login_tip), getString(R.string.btn_ok),
                            getString(R.string.btn_cancel), 0, new FragmentSpaceLoginDialogCallback(this)).show();
                }
                break;
            case R.drawable.hyjkd:
                LLUtils.trackEvent(activity, "Event_Quick_Express");
                LLUtils.toLogin(activity);
                break;
            case R.drawable.yjkd:
            case R.drawable.wyjkd:
                LLUtils.trackEvent(activity, "Event_Quick_Express");
                startActivity(new Intent(activity, ActivityExpressServer.class));
                break;
            case R.drawable.hkjyl:
                LLUtils.trackEvent(activity, "Event_Quick_SpaceView");
                LLUtils.toLogin(activity);
                break;
            case R.drawable.kjyl:
            case R.drawable.wkjyl:
                LLUtils.trackEvent(activity, "Event_Quick_SpaceView");
                startActivity(new Intent(activity, ActivitySpaceList.class));
                break;
            case R.drawable.hcdyd:
                LLUtils.trackEvent(activity, "Event_AreaBook_Enter");
                LLUtils.toLogin(activity);
                break;
            case R.drawable.cdyd:
            case R.drawable.wcdyd:
                LLUtils.trackEvent(activity, "Event_AreaBook_Enter");
                startActivity(new Intent(activity, ActivityVenueBooking.class));
                break;
            case R.drawable.hsys:
                LLUtils.trackEvent(activity, "Event_Quick_QRCode");
                LLUtils.toLogin(activity);
                break;
            case R.drawable.sys:
            case R.drawable.wsys:
                LLUtils.trackEvent(activity, "Event_Quick_QRCode");
                ((ActivityTenant) activity).openScanner();
                break;
            case R.drawable.hkm:
                LLUtils.trackEvent(activity, "Event_Quick_Key");
                LLUtils.toLogin(activity);
                break;
            case R.drawable.km:
            case R.drawable.wkm:
                LLUtils.trackEvent(activity, "Event_Quick_Key");
                ((ActivityTenant) activity).toggleKeyPanel();
                break;
            case R.drawable.hbjfw:
                LLUtils.trackEvent(activity, "Event_CleanServ_Enter");
                LLUtils.toLogin(activity);
                break;
            case R.drawable.bjfw:
            case R.drawable.wbjfw:
                LLUtils.trackEvent(activity, "Event_CleanServ_Enter");
                openServiceRequest("CLEAN");
                break;
            case R.drawable.hwxfw:
                LLUtils.trackEvent(activity, "Event_RepairServ_Enter");
                LLUtils.toLogin(activity);
                break;
            case R.drawable.wxfw:
            case R.drawable.wwxfw:
                LLUtils.trackEvent(activity, "Event_RepairServ_Enter");
                openServiceRequest("REPAIR");
                break;
            case R.drawable.hhyyd:
                LLUtils.trackEvent(activity, "Event_MeetingBook_Enter");
                LLUtils.toLogin(activity);
                break;
            case R.drawable.hydbg:
                LLUtils.toLogin(activity);
                break;
            case R.drawable.hregi:
                LLUtils.trackEvent(activity, "Event_GSZC_Enter");
                LLUtils.toLogin(activity);
                break;
            case R.drawable.regi:
                LLUtils.trackEvent(activity, "Event_GSZC_Enter");
                openBusinessType("GS");
                break;
            case R.drawable.ckgd:
                Intent intent = new Intent(activity, ActivityWisdomMore.class);
                intent.putExtra("quickSettingsWisdom", wisdomSettings);
                startActivity(intent);
                break;
            case R.drawable.hzcsq:
                LLUtils.trackEvent(activity, "Evnet_Policy_application");
                LLUtils.toLogin(activity);
                break;
            case R.drawable.zcsq:
                LLUtils.trackEvent(activity, "Evnet_Policy_application");
                startActivity(new Intent(activity, ActivityPolicyTest.class));
                break;
            case R.drawable.zfd:
                openUrl("https://www.tenant.example/vedio/xiaoweijingyingdai.html");
                break;
            case R.drawable.hzfd:
                openUrl("https://www.tenant.example/vedio/xiaoweijingyingdai.html");
                break;
            case R.drawable.hwb:
                LLUtils.trackEvent(activity, "Event_GSZC_Enter");
                LLUtils.toLogin(activity);
                break;
            case R.drawable.wb:
                openConsumerPage("config/cash/url/mobile");
                break;
            case R.drawable.hxy:
                openUrl("https://www.tenant.example/vedio/lianmingxinyongka.html");
                break;
            case R.drawable.xy:
                openUrl("https://www.tenant.example/vedio/lianmingxinyongka.html");
                break;
            case R.drawable.topgd:
                listView.smoothScrollToPosition(1);
                break;
            // The header copy and the floating top copy of the cafe indicator share this id, so
            // either one opens the cafe-using screen.
            case R.id.rl_cafe_using_indicator_wrapper:
                openCafeUsing();
                break;
            // The single-banner image always uses the first banner and handles only the URL and
            // RESOURCE types, unlike onClicked.
            case R.id.iv_banner:
                LLUtils.trackEvent(activity, "Event_Banner_Home");
                ResourceBanners resourceBanners = banners.get(0);
                String bannerType = resourceBanners.getBannerType();
                if ("URL".equalsIgnoreCase(bannerType)) {
                    openUrl(resourceBanners.getBannerData());
                } else if ("RESOURCE".equalsIgnoreCase(bannerType)) {
                    openResourceDetail(resourceBanners.getBannerData());
                }
                break;
            case R.id.tv_common_function:
                LLUtils.trackEvent(activity, "Event_QuickTab_Normal");
                // Each tab case slides the cursor from currentTab and shows only its own flow
                // layout and its own selected state.
                animateTab(0);
                commonFunctionLayout.setVisibility(View.VISIBLE);
                wisdomManageLayout.setVisibility(View.GONE);
                serverRequestLayout.setVisibility(View.GONE);
                commonTab.setSelected(true);
                wisdomTab.setSelected(false);
                serverRequestTab.setSelected(false);
                break;
            case R.id.tv_wisdom_manage:
                LLUtils.trackEvent(activity, "Event_QuickTab_AIManager");
                animateTab(1);
                wisdomManageLayout.setVisibility(View.VISIBLE);
                commonFunctionLayout.setVisibility(View.GONE);
                serverRequestLayout.setVisibility(View.GONE);
                commonTab.setSelected(false);
                wisdomTab.setSelected(true);
                serverRequestTab.setSelected(false);
                break;
            case R.id.tv_server_request:
                LLUtils.trackEvent(activity, "Event_QuickTab_ServReq");
                animateTab(2);
                serverRequestLayout.setVisibility(View.VISIBLE);
                wisdomManageLayout.setVisibility(View.GONE);
                commonFunctionLayout.setVisibility(View.GONE);
                commonTab.setSelected(false);
                wisdomTab.setSelected(false);
                serverRequestTab.setSelected(true);
                break;
        }
    }

    /**
     * Sends request 1201. The loading dialog it shows is dismissed in openWebPage or in the
     * failure handler.
     */
    private void openConsumerPage(String pageUrl) {
        showLoading();
        String webUrl = "https://api.tenant.example:8443/consumer/" + pageUrl;
        sendRequest(1201, webUrl);
    }

    private void openBusinessType(String businessType) {
        Intent intent = new Intent(activity, ActivityToBuiness.class);
        intent.putExtra("businessType", businessType);
        startActivity(intent);
    }

    private void openServiceRequest(String requestType) {
        Intent intent = new Intent(activity, ActivityNewServiceRequest.class);
        intent.putExtra("serviceRequestType", requestType);
        startActivity(intent);
    }

    /**
     * Translates the cursor on x from tabWidth * currentTab to tabWidth * whichTab. setFillAfter
     * keeps it at the end point, because its layout position never changes. With 360 px tabs,
     * going from tab 0 to tab 2 slides from 0 to 720 px. currentTab is updated so the next slide
     * starts there.
     */
    private void animateTab(int whichTab) {
        TranslateAnimation animation = new TranslateAnimation(tabWidth * currentTab, tabWidth * whichTab, 0, 0);
        animation.setFillAfter(true);
        animation.setDuration(300);
        tabCursor.startAnimation(animation);
        currentTab = whichTab;
    }

    /**
     * The flag is stored in request 1044 and read back in onCampusArrearLoaded to choose the
     * screen to open.
     */
    private void loadCampusArrear(boolean isSpaceAppt) {
        showLoading();
        String url = "https://api.tenant.example:8443/consumer/timekeeper/getArrearInfo";
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        ApiRequest apiRequest = new ApiRequest(1044, isSpaceAppt);
        postRequest(apiRequest, url, nameValuePairs);
    }

    private void onCampusArrearLoaded(String response, ApiRequest request) {
        dismissLoading();
        Gson gson = new Gson();
        CampusArrearInfoResponse responseResult = gson.fromJson(response, CampusArrearInfoResponse.class);
        CampusArrearInfo campusArrearInfo = responseResult.getResult();
        String apptTime = LLUtils.formatTime(campusArrearInfo.getStartTime(), "yyyy.MM.dd HH:mm");
        String spaceName = campusArrearInfo.getSpaceName();
        String totalTime = LLUtils.formatDuration(campusArrearInfo.getTotalTime(), activity);
        String isArrear = campusArrearInfo.getIsArrear();
        // Only "1" shows the unpaid-order dialog, filled with the start time, space name and
        // duration; its confirm leads to onConfirm. Any other value, null included, opens the
        // appointment screen chosen by the request flag.
        if ("1".equals(isArrear)) {
            DialogConfirmInfomation dialogConfirmInfomation = new DialogConfirmInfomation(activity,
                    getString(R.string.txt_u_have_unpaid_order),
                    getString(R.string.txt_campus_arrear_detail, apptTime, spaceName, totalTime),
                    getString(R.string.txt_pay_immediately), R.drawable.lost, this);
            dialogConfirmInfomation.show();
        } else {
            if ((boolean) request.getData()) {
                startActivity(new Intent(activity, ActivityApptMeeting.class));
            } else {
                startActivity(new Intent(activity, ActivityApptWork.class));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, or that carry no data, are ignored. 154 is the
        // quick-settings screen started from onClick.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 154:
                updateMsgBadge(data);
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the common tab with the list returned by the quick-settings screen and rebuilds its
     * views. It then appends the settings tile again, which may also post a guide.
     */
    private void updateMsgBadge(Intent data) {
        ArrayList<QuickSettingsItem> newSettings = (ArrayList<QuickSettingsItem>) data.getSerializableExtra("quickSettingsCommon");
        commonFunctionLayout.removeAllViews();
        commonSettings.clear();
        commonSettings.addAll(newSettings);
        for (QuickSettingsItem item : commonSettings) {
            addItemView(item, commonFunctionLayout);
        }
        updateLoginQuickItem();
    }

    @Override
    public void onSwitched(View view, int position) {
        // Maps the position in the endless range onto the banner list. With 4 banners, position
        // 1073741821 selects dot 1.
        int index = position % banners.size();
        circleIndicator.setSelection(index);
    }

    /**
     * Uses the same modulo mapping and compares banner types ignoring case. COMMUNITY passes no
     * banner, FIX_COMMUNITY needs login and passes the banner, and a type with no match does
     * nothing.
     */
    @Override
    public void onClicked(int position) {
        LLUtils.trackEvent(activity, "Event_Banner_Home");
        ResourceBanners resourceBanners = banners.get(position % banners.size());
        String bannerType = resourceBanners.getBannerType();
        if ("URL".equalsIgnoreCase(bannerType)) {
            openUrl(resourceBanners.getBannerData());
        } else if ("RESOURCE".equalsIgnoreCase(bannerType)) {
            openResourceDetail(resourceBanners.getBannerData());
        } else if ("COMMUNITY".equalsIgnoreCase(bannerType)) {
            openFixCommunity(null);
        } else if ("FIX_COMMUNITY".equalsIgnoreCase(bannerType)) {
            if (LoginUtils.isLoggedIn(activity)) {
                openFixCommunity(resourceBanners);
            } else {
                LLUtils.toLogin(activity);
            }
        } else if ("EVENT".equalsIgnoreCase(bannerType)) {
            openActivityDetail(resourceBanners.getBannerData());
        } else if ("CAMPUS_PROD".equalsIgnoreCase(bannerType)) {
            openVipIntroduction();
        }
    }


    /**
     * NORMAL_MEMBER gets the txt_to_be_vip title and every other level gets txt_member_reappt. No
     * webUrl extra is passed, unlike onPositive.
     */
    private void openVipIntroduction() {
        Intent intent = new Intent(activity, LLActivityVipIntroductionWebView.class);
        String title = getString("NORMAL_MEMBER".equals(LLUserDataEngine.getInstance().getUser().getVipLevel()) ?
                R.string.txt_to_be_vip : R.string.txt_member_reappt);
        intent.putExtra("webTitle", title);
        startActivity(intent);
    }

    private void openActivityDetail(String activityJson) {
        Intent intent = new Intent(activity, ActivityActivitiesDetail.class);
        intent.putExtra("activityObj", activityJson);
        startActivity(intent);
    }

    /**
     * The cast needs the host activity to be an ActivityTenant.
     */
    private void openFixCommunity(ResourceBanners resourceBanners) {
        ((ActivityTenant) activity).openBanner(resourceBanners);
    }

    private void openUrl(String url) {
        Intent intent = new Intent(activity, LLActivityCommonWebView.class);
        intent.putExtra("webUrl", url);
        startActivity(intent);
    }

    private void openResourceDetail(String cooperResourceId) {
        Intent intent = new Intent(activity, ActivityResourceDetail.class);
        intent.putExtra("cooperResourceId", cooperResourceId);
        startActivity(intent);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        // i is the first visible position. Scrolling down to any position past 1 selects the title
        // bar, and shows the top cafe indicator only while the header copy is visible. Scrolling
        // up to exactly 1 clears both. For example, 1 to 2 selects and 3 to 1 clears, but a jump
        // from 3 to 0 in one callback changes nothing.
        if (i > lastFirstVisibleItem && i > 1) {
            mTopTitleBar.setSelected(true);
            if (cafeUsingWrapper != null && cafeUsingWrapper.getVisibility() == View.VISIBLE) {
                mRlTopCafeUsingIndicator.setVisibility(View.VISIBLE);
            }
        } else if (i < lastFirstVisibleItem && i == 1) {
            mTopTitleBar.setSelected(false);
            mRlTopCafeUsingIndicator.setVisibility(View.GONE);
        }
        lastFirstVisibleItem = i;
    }

    @Override
    public void onPositive() {
        Intent intent = new Intent(activity, LLActivityVipIntroductionWebView.class);
        intent.putExtra("webUrl", "https://api.tenant.example:8443/consumer/member/introduce");
        intent.putExtra("webTitle", getString(R.string.txt_to_be_vip));
        startActivity(intent);
    }

    @Override
    public void onConfirm(DialogConfirmInfomation dialogInfo) {
        Intent intent = new Intent(activity, ActivityCafePaying.class);
        intent.putExtra("fromSpaceAppt", true);
        startActivity(intent);
    }

    @Override
    public void onNegative() {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Positions 0 to 2 open nothing. Later rows give their resource id through the tag stored
        // under R.id.item_tag.
        if (i > 2) {
            LLUtils.trackEvent(activity, "Event_Home_Resource");
            Intent intent = new Intent(activity, ActivityResourceDetail.class);
            String cooperResourceId = (String) view.getTag(R.id.item_tag);
            intent.putExtra("cooperResourceId", cooperResourceId);
            startActivity(intent);
        }

    }

    /**
     * Shows a loading dialog and sends 1182, whose reply clears and rebuilds every tab.
     */
    public void reloadSettings() {
        showLoading();
        loadDefaultSettings();
    }

    final void loadDefaultSettings() {
        String url = "https://api.tenant.example:8443/consumer/homeItem/selectUserDefaultHomeItems/v4";
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        sendRequestWithParams(1182, url, nameValuePairs);
    }

    /**
     * Can be called before the header exists. The flag is kept and applied in onActivityCreated.
     */
    public void setCafeUsingVisible(boolean visible) {
        cafeUsingVisible = visible;
        if (cafeUsingWrapper != null) {
            cafeUsingWrapper.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setCampusSpaceName(String campusSpaceName) {
        // Nothing is set while the bound field is null, before binding or after onDestroyView.
        if (mTvUsingCampusSpaceName != null) {
            mTvUsingCampusSpaceName.setText(campusSpaceName);
        }
    }

    private void openCafeUsing() {
        startActivity(new Intent(activity, ActivityCafeUsing.class));
    }

    @OnClick(R.id.iv_space_search)
    void onSpaceSearch() {
        openSpaceSearch();
    }

    private void openSpaceSearch() {
        startActivity(new Intent(activity, ActivitySearch.class));
        // Zero animation resources turn off the enter and exit transition for the search screen.
        activity.overridePendingTransition(0,0);
    }
}
