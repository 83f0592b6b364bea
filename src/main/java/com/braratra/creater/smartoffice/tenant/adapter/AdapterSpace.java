/*
 * Drives a home-screen list whose first three rows are fixed views and whose remaining rows show
 * resources. Row 0 is the given header, row 1 the given extra view, and row 2 an inflated block
 * holding a banner, a policy image, a "more" link and a single-row grid of spaces. bindData copies
 * spaces and resources from a HomeAllResult into lists held by this adapter and the grid adapter,
 * then resizes the grid and rebuilds the banner. The banner shows either an auto-flowing ViewFlow
 * with a circle indicator or one static image, depending on how many voices there are. Clicks open
 * a space list, a web page, the policy screen or another tab. The context is cast to Activity and,
 * for the "more" link, to ActivityTenant.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.activity.me.LLActivityCommonWebView;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityPolicyTest;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivitySpaceList;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.vo.HomeAllResult;
import com.braratra.creater.smartoffice.tenant.data.vo.HomeResource;
import com.braratra.creater.smartoffice.tenant.data.vo.HomeSpace;
import com.braratra.creater.smartoffice.tenant.data.vo.HomeVoice;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.widget.LLCircleIndicator;
import com.braratra.creater.smartoffice.tenant.widget.LLSingleLineFlowLayout;
import com.braratra.creater.smartoffice.tenant.widget.StationaryGridview;
import com.braratra.creater.smartoffice.tenant.widget.ViewFlow;

import java.util.ArrayList;

public class AdapterSpace extends BaseAdapter implements ViewFlow.ViewClickListener, ViewFlow.ViewSwitchListener,
        AdapterView.OnItemClickListener, View.OnClickListener {

    private final ImageLoader imageLoader;
    /**
     * Returned unchanged for row 0, as extraView is for row 1, so these views are never inflated
     * or recycled here.
     */
    private final View headerView;
    private final View extraView;
    /**
     * Row 2, inflated once in the constructor; the banner, policy and grid fields below all point
     * into it.
     */
    private final View spaceHeaderView;
    /**
     * The same list instance is handed to spaceAdapter, so bindData refills it in place instead of
     * replacing it.
     */
    private final ArrayList<HomeSpace> spaces;
    /**
     * The resource at index i is shown at list position i + 3.
     */
    private final ArrayList<HomeResource> resources;
    private final StationaryGridview gridView;
    private final AdapterHomeSpace spaceAdapter;
    private ImageView bannerImage;
    /**
     * Created only when there is more than one voice; onSwitched writes the current page into it.
     */
    private LLCircleIndicator indicator;
    private Context context;
    private ViewFlow bannerFlow;
    /**
     * Stays null until bindData receives a non-empty voice list; the banner callbacks take
     * positions modulo its size.
     */
    private ArrayList<HomeVoice> voices;
    private LinearLayout indicatorWrapper;

    public AdapterSpace(final Context context, final View headerView, final View extraView) {
        super();
        this.context = context;
        this.headerView = headerView;
        this.extraView = extraView;
        this.imageLoader = ImageLoader.getInstance(context);
        this.spaceHeaderView = LayoutInflater.from(context).inflate(R.layout.item_home_space, null);
        // Casts the context, so the adapter must be built with an Activity.
        final int screenWidth = LLUtils.getScreenWidth((Activity) this.context);
        this.initBanner(screenWidth - this.context.getResources().getDimensionPixelOffset(R.dimen.margin_32));
        // 政策咨询
        final ImageView ivPolicy = (ImageView) this.spaceHeaderView.findViewById(R.id.iv_policy);
        // The policy image spans the full screen width at two fifths of that in height, e.g. 1080
        // wide gives 432 high.
        ivPolicy.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth * 2 / 5));
        this.spaceHeaderView.findViewById(R.id.tv_show_more_resource).setOnClickListener(this); // 更多
        ivPolicy.setOnClickListener(this);
        // 空间列表
        this.gridView = (StationaryGridview) this.spaceHeaderView.findViewById(R.id.gv_home_space);
        this.spaces = new ArrayList<HomeSpace>();
        this.resources = new ArrayList<HomeResource>();
        this.spaceAdapter = new AdapterHomeSpace(this.context, this.spaces);
        this.gridView.setAdapter(this.spaceAdapter);
        this.gridView.setOnItemClickListener(this);
    }

    /**
     * The banner height is width * 164 / 343 with integer division, e.g. 1016 gives 485. The
     * ViewFlow and the single image share one LayoutParams, so both fill the same box and
     * setupBanner shows only one of them.
     */
    private void initBanner(final int width) {
        this.indicatorWrapper = (LinearLayout) this.spaceHeaderView.findViewById(R.id.ll_indicator_wrapper);
        this.bannerFlow = (ViewFlow) this.spaceHeaderView.findViewById(R.id.view_banners);
        this.bannerImage = (ImageView) this.spaceHeaderView.findViewById(R.id.iv_banner);
        final FrameLayout.LayoutParams flowparams = new FrameLayout.LayoutParams(width, width * 164 / 343);
        this.bannerFlow.setLayoutParams(flowparams);
        this.bannerImage.setLayoutParams(flowparams);
    }

    /**
     * Records a tracking event only for the SPACE and ART types, but opens the space list for any
     * type. The type goes in as "spaceObj" and the space name as "commonObj".
     */
    @SuppressWarnings("deprecation")
    private void openSpace(HomeSpace space) {
        final String spaceType = space.getSpaceType();
        if ("SPACE".equals(spaceType)) {
            LLUtils.trackEvent(this.context, "Event_Home_SPACE");
        } else if ("ART".equals(spaceType)) {
            LLUtils.trackEvent(this.context, "Event_Home_ART");
        }
        final Intent intent = new Intent(this.context, ActivitySpaceList.class);
        intent.putExtra("spaceObj", spaceType);
        intent.putExtra("commonObj", space.getHomeSpaceName());
        this.context.startActivity(intent);
    }

    /**
     * Makes the grid full screen width and splits the width minus padding_28 evenly across numCols
     * columns. With a 1080 px screen, a 56 px offset and 4 columns, each column is 256 px.
     * NO_STRETCH keeps the columns at exactly that width.
     */
    private void setupGridLayout(StationaryGridview gv, int numCols) {
        int screenWidth = LLUtils.getScreenWidth((Activity) this.context);
        gv.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        int columnWidth = (screenWidth - this.context.getResources().getDimensionPixelOffset(R.dimen.padding_28))
                / numCols;
        gv.setColumnWidth(columnWidth);
        gv.setStretchMode(GridView.NO_STRETCH);
        gv.setNumColumns(numCols);
    }

    /**
     * Three fixed rows plus one per resource, so the count is 3 even before any data arrives.
     */
    @Override
    public int getCount() {
        return this.resources.size() + 3;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Positions 0 to 2 each get their own type and every later position is type 3. This must agree
     * with getViewTypeCount returning 4 so the list only recycles resource rows among themselves.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else if (position == 2) {
            return 2;
        }
        return 3;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    /**
     * The fixed rows ignore convertView and always return the same view object.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (this.getItemViewType(position)) {
            case 0:
                return this.headerView;
            case 1:
                return extraView;
            case 2:
                return spaceHeaderView;
            case 3:
                return this.getResourceView(position, convertView);
        }
        return this.spaceHeaderView;
    }

    /**
     * Reuses the holder stored in the tag of a recycled row, or inflates item_home_resource and
     * creates a holder when there is none.
     */
    private View getResourceView(int position, View convertView) {
        View view = convertView;
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_home_resource, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        HomeResource resource = this.resources.get(position - 3);
        // The cooper resource id goes under item_tag, a separate key from the holder tag.
        view.setTag(R.id.item_tag, resource.getCooperResId());
        holder.tvActivityTitle.setText(resource.getName());
        ArrayList<String> list = resource.getTagNameArr();
        // A recycled row still holds the previous resource's tag views, so they are removed before
        // new ones are added.
        holder.flTags.removeAllViews();
        // A null or empty tag list becomes a single empty string, so the tag row always holds one
        // TextView.
        if (list == null) {
            list = new ArrayList<String>();
            list.add("");
        } else if (list.size() == 0) {
            list.add("");
        }
        // padding_4 becomes the right margin after each tag. One LayoutParams object is shared by
        // every tag TextView.
        int pad = LLUtils.getAppResources().getDimensionPixelOffset(R.dimen.padding_4);
        LinearLayout.LayoutParams tagparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tagparam.setMargins(0, 0, pad, 0);
        for (String str : list) {
            TextView tv = new TextView(this.context);
            tv.setLayoutParams(tagparam);
            tv.setText(str);
            tv.setTextColor(LLUtils.getAppResources().getColor(R.color.custom_txt_color_gray));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
            tv.setSingleLine();
            holder.flTags.addView(tv);
        }
        // The creator icon is shown only when the resource type is the string "2", and it is
        // hidden otherwise.
        holder.ivCreater.setVisibility("2".equals(resource.getResType()) ? View.VISIBLE : View.GONE);
        this.imageLoader.display(resource.getThumb(), holder.ivLiveIcon, R.drawable.defaultbg_4);
        return view;
    }

    /**
     * The flow reports a position far from zero, so it is reduced modulo the voice count before
     * selecting an indicator dot. This is only reached when there are two or more voices, the only
     * case in which the indicator exists.
     */
    @Override
    public void onSwitched(View view, int position) {
        final int size = this.voices.size();
        position %= size;
        this.indicator.setSelection(position);
    }

    /**
     * Maps the flow position back to a voice the same way as onSwitched and opens that voice's
     * URL.
     */
    @Override
    public void onClicked(int position) {
        final int size = this.voices.size();
        position %= size;
        final HomeVoice voice = this.voices.get(position);
        this.openWebUrl(voice.getVoiceUrl());
    }

    /** 打开网页 */
    @SuppressWarnings("deprecation")
    private void openWebUrl(String webUrl) {
        // A null or empty URL does nothing; otherwise the in-app web view is started with it under
        // "webUrl".
        if (!TextUtils.isEmpty(webUrl)) {
            final Intent intent = new Intent(this.context, LLActivityCommonWebView.class);
            intent.putExtra("webUrl", webUrl);
            this.context.startActivity(intent);
        }
    }

    /**
     * A null space or resource list leaves the previous content in place. A null or empty voice
     * list also leaves the previous voices in place.
     */
    public void bindData(HomeAllResult result) {
        // A null or empty voice list keeps the voices already stored.
        final ArrayList<HomeVoice> home_voices = result.getHomeVoiceList();
        if (home_voices != null && !home_voices.isEmpty()) {
            this.voices = home_voices;
        }
        ArrayList<HomeSpace> home_spaces = result.getHomeSpaceList();
        ArrayList<HomeResource> home_resources = result.getHomeResourceList();
        if (home_spaces != null) {
            this.spaces.clear();
            this.spaces.addAll(home_spaces);
        }
        if (home_resources != null) {
            this.resources.clear();
            this.resources.addAll(home_resources);
        }
        // The grid gets one column per space, so every space sits in one row. With no spaces the
        // previous grid layout is kept.
        final int spaceCount = this.spaces.size();
        if (spaceCount > 0) {
            this.setupGridLayout(this.gridView, spaceCount);
            this.spaceAdapter.setColumnCount(spaceCount);
        }
        // The banner is rebuilt on every call, including its indicator and flow adapter, even when
        // the voices did not change.
        this.setupBanner();
        // The grid adapter is notified as well, because its data lives inside row 2 rather than in
        // this adapter's rows.
        this.spaceAdapter.notifyDataSetChanged();
        this.notifyDataSetChanged();
    }

    /**
     * With no voices the banner views keep whatever state they had.
     */
    private void setupBanner() {
        if (this.voices == null || this.voices.isEmpty()) {
            return;
        }
        final int size = this.voices.size();
        // Clears the previous indicator so repeated binds do not stack dots.
        this.indicatorWrapper.removeAllViews();
        if (size > 1) {
            this.bannerFlow.setVisibility(View.VISIBLE);
            this.bannerImage.setVisibility(View.GONE);
            final int color = this.context.getResources().getColor(R.color.white);
            final int unselectColor = this.context.getResources().getColor(R.color.txt_color_9b);
            this.indicator = new LLCircleIndicator(this.context, size, color, unselectColor);
            this.indicatorWrapper.addView(this.indicator);
            this.bannerFlow.setmSideBuffer(size);
            // Starts at the largest multiple of size not above 1073741823, so the first page maps
            // to voice 0. For size 4, 1073741823 % 4 is 3, giving 1073741820, and 1073741820 % 4
            // is 0.
            this.bannerFlow.setSelection(1073741823 - 1073741823 % size);
            this.bannerFlow.setOnViewSwitchListener(this);
            this.bannerFlow.setOnViewClickListener(this);
            // Sets a 5000 ms time span on the flow before its auto-flow timer is started with the
            // screen width.
            this.bannerFlow.setTimeSpan(5000L);
            int screenWidth = LLUtils.getScreenWidth((Activity) this.context);
            this.bannerFlow.startAutoFlowTimer(screenWidth);
        } else {// 单个banner
            this.bannerFlow.setVisibility(View.GONE);
            this.bannerImage.setVisibility(View.VISIBLE);
            this.bannerFlow.setOnViewSwitchListener(null);
            this.bannerImage.setOnClickListener(this);
            ImageLoader.getInstance(this.context).display(this.voices.get(0).getVoiceImg(), this.bannerImage,
                    R.drawable.fgb_banner_index);
        }
        // The flow adapter is replaced in both branches, even when the flow is hidden.
        final AdapterVoice adapter = new AdapterVoice(this.context, this.voices);
        this.bannerFlow.setAdapter(adapter);
    }

    /**
     * Registered only on the space grid, so position indexes spaces directly.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.openSpaceAt(position);
    }

    private void openSpaceAt(int position) {
        HomeSpace space = this.spaces.get(position);
        this.openSpace(space);
    }

    /**
     * Dispatches the three clicks registered on views inside row 2.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_policy:
                // The policy screen opens only when checkLoginAndVip returns false.
                if (!LLUtils.checkLoginAndVip((Activity) this.context)) {
                    final Intent i = new Intent(this.context, ActivityPolicyTest.class);
                    this.context.startActivity(i);
                }
                break;
            // Casts the context to ActivityTenant and switches it to tab index 1.
            case R.id.tv_show_more_resource:// 更多资源
                ((ActivityTenant) this.context).setCurrentTab(1);
                break;
            // The single-banner case always uses the first voice.
            case R.id.iv_banner:// 单个banner
                this.openWebUrl(this.voices.get(0).getVoiceUrl());
                break;
        }
    }

    /**
     * Holds the four views of a resource row; ButterKnife.bind fills them from the ids in the
     * annotations.
     */
    static class ViewHolder {
        public @Bind(R.id.tv_item_activity_title) TextView tvActivityTitle;
        public @Bind(R.id.iv_item_activity_live_icon) ImageView ivLiveIcon;
        public @Bind(R.id.fl_resource_tags) LLSingleLineFlowLayout flTags;
        public @Bind(R.id.iv_creater) ImageView ivCreater;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
