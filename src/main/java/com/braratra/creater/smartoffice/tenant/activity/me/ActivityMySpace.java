/*
 * Screen that shows the user's current rented space: name, rooms, payment terms, rent period,
 * business intro, share code and the staff list. onCreate and onReload fire two requests, the
 * unaccepted-member count (1127) and the agreement relationship (1062), and onRequestSuccess and
 * onRequestError route each reply by request id. A successful 1062 reply stores spaceGroupId,
 * agreementId and isAdmin, which the later click handlers and requests reuse. Deleting staff runs
 * through a confirm dialog (id 99) and then a 1065 request that carries the item to remove.
 * Screens opened with request codes 119 and 143 trigger a reload through onActivityResult.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.DialogShareEpCode;
import com.braratra.creater.smartoffice.tenant.base.DialogWithViewPager;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.LLDeviceInfo;
import com.braratra.creater.smartoffice.tenant.data.vo.AgreementInfo;
import com.braratra.creater.smartoffice.tenant.data.vo.AgreementRelationship;
import com.braratra.creater.smartoffice.tenant.data.vo.AgreementRelationshipResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.AgreementUser;
import com.braratra.creater.smartoffice.tenant.data.vo.CommonIntegerResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.LLCommonStringResultResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.LLDataResponseBase;
import com.braratra.creater.smartoffice.tenant.data.vo.ShareContent;
import com.braratra.creater.smartoffice.tenant.data.vo.ShareContentResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.SpaceAgreementDesc;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.PrefsHelper;
import com.braratra.creater.smartoffice.tenant.widget.SpaceStaffItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ActivityMySpace extends LLActivityBase implements SpaceStaffItem.DeleteInterface {

    @Bind(R.id.ll_space_staff_wrapper)
    LinearLayout mLlSpaceStaffWrapper;//员工列表
    @Bind(R.id.ll_empty_relationship_wrapper)
    LinearLayout mLlEmptyRelationshipWrapper;//没有员工时显示的空视图
    @Bind(R.id.tv_agreement_space_name)
    TextView mTvSpaceName;//空间名称
    @Bind(R.id.tv_agreement_space_rooms)
    TextView mTvSpaceRooms;//房间号码
    @Bind(R.id.tv_agreement_rent_desc)
    TextView mTvRentDesc;//租用描述
    @Bind(R.id.tv_agreement_rent_time_period)
    TextView mTvAgreementRentPeriod;//租期
    /**
     * Shown only when the loaded agreement's role type is "ADMIN".
     */
    @Bind(R.id.rl_admin_wrapper)
    RelativeLayout mRlAdminWrapper;
    @Bind(R.id.tv_add_new_member)
    TextView mTvAddNewMember;//添加联系人按钮
    @Bind(R.id.iv_biz_intro)
    ImageView mIvBizIntro;//业务简介图片
    @Bind(R.id.tv_expand_or_collapse)
    TextView mTvExpandOrCollapse;//展开或收起按钮
    @Bind(R.id.tv_company_type_edit)
    TextView mTvBizIntroEdit;//修改业务简介按钮
    @Bind(R.id.tv_biz_intro)
    TextView mTvBizIntro;//业务简介
    /**
     * Its tag holds the share code string, set in showAgreementInfo and read by showShareEpCode.
     */
    @Bind(R.id.fl_ep_code)
    FrameLayout mFlEpCode;
    @Bind(R.id.tv_ep_code)
    TextView mTvEpCode;//分享码
    @Bind(R.id.rl_member_apply_wrapper)
    RelativeLayout mRlMemberApplyWrapper;//有新的员工请求红色的小点点

    /**
     * Stays 0 until a 1062 reply with agreement info arrives; passed to the service request
     * screen.
     */
    private long spaceGroupId;
    /**
     * Stays 0 until loaded; sent with renew, share, delete, add member, switch and reload
     * requests, so calls made before loading send "0".
     */
    private long agreementId;
    /**
     * Set from the role type on each load; it gates toEditCompanyInfo and the admin-only views.
     */
    private boolean isAdmin;//是否是管理员
    /**
     * Replaced with a new dialog on every successful share request.
     */
    private DialogShareEpCode shareEpCodeDialog;
    /**
     * Built lazily once by showEpCodePages and reused for every later show.
     */
    private DialogWithViewPager epCodeDialog;

    /**
     * The layout must be set before initViews and before any reply handler touches the bound
     * fields; a null id makes the first load use the full-page loading state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_space_layout);
        initViews();
        requestUnAcceptNum();
        requestAgreementRelationship((String) null);
    }

    /**
     * Sends an empty parameter list; the reply comes back through onRequestSuccess under id 1127.
     */
    private void requestUnAcceptNum() {
        this.sendRequest(1127, "https://api.example:8443/consumer/agreement/selectUnAcceptNum", new ArrayList<BasicNameValuePair>());
    }

    /**
     * Repeats the same pair of requests as onCreate, again without an agreement id.
     */
    @Override
    protected void onReload() {
        super.onReload();
        requestUnAcceptNum();
        requestAgreementRelationship((String) null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //当有新请求消息时申请员工的红点提示
        requestUnAcceptNum();
        // Reloads the agreement already shown; String.valueOf gives "0" if none was loaded, which
        // still counts as non-empty and so uses the dialog path.
        requestAgreementRelationship(String.valueOf(agreementId));
    }

    /**
     * 选择一个agreement
     *
     * @param agreementId
     */
    private void requestAgreementRelationship(String agreementId) {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // A non-empty id means a switch or refresh: a loading dialog is shown and agreementId is
        // sent; a null or empty id sends no parameter and shows full-page loading instead.
        if (!TextUtils.isEmpty(agreementId)) {
            showLoadingDialog();
            params.add(new BasicNameValuePair("agreementId", agreementId));
        } else {
            showLoading();
        }
        // The id string travels as the request data, so onRequestError can tell which loading
        // style to undo.
        sendRequest(new ApiRequest(1062, agreementId), "https://api.example:8443/consumer/agreement/selectAgreementRelationship", params);
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_my_space));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
    }

    /**
     * Wraps the tapped item in an ApiRequest with id 99, so onRequestDialogConfirm gets the same
     * item back when the user confirms.
     */
    @Override
    public void onDelete(SpaceStaffItem spaceStaffItem) {
        showRequestDialog(new ApiRequest(99, spaceStaffItem), getString(R.string.txt_del_staff_tips_title), getString(R.string.txt_del_staff_tips_content),
                getString(R.string.btn_delete), getString(R.string.txt_next_time));
    }

    /**
     * Casts the data to SpaceStaffItem; in this class only onDelete opens this dialog, and it
     * always passes a staff item.
     */
    @Override
    protected void onRequestDialogConfirm(ApiRequest apiRequest) {
        super.onRequestDialogConfirm(apiRequest);
        SpaceStaffItem itemToDel = (SpaceStaffItem) apiRequest.getData();
        deleteStaff(itemToDel);
    }

    /**
     * Expects the item to carry its AgreementUser under R.id.tag_view; the query is built by hand,
     * e.g. agreementId 12 and userId 34 give "?agreementId=12&userId=34".
     */
    private void deleteStaff(SpaceStaffItem staff) {
        showLoadingDialog();
        AgreementUser agreementUser = (AgreementUser) staff.getTag(R.id.tag_view);
        String postfix = "?agreementId=" + agreementId + "&userId=" + agreementUser.getUserId();
        // The staff view is the request data, so onDeleteStaffSuccess removes exactly this item.
        this.cancelRequest(new ApiRequest(1065, staff), "https://api.example:8443/consumer/agreement/deleteUser" + postfix);
    }

    @OnClick(R.id.tv_add_new_member)
    public void toAddNewMember() {
        Intent intent = new Intent(this, ActivityAddNewMember.class);
        intent.putExtra("agreementId", String.valueOf(agreementId));
        startActivity(intent);
    }

    @OnClick(R.id.btn_service_request)
    public void toServiceRequest(View view) {//点击进入报修页面
        Intent intent = new Intent(this, ActivityServiceRequest.class);
        intent.putExtra("spaceId", String.valueOf(spaceGroupId));
        startActivity(intent);
    }

    /**
     * Handles both the share frame and the question-mark label, told apart by view id.
     */
    @OnClick({R.id.fl_ep_code, R.id.tv_ep_code_label})
    void onEpCode(View view) {
        switch (view.getId()) {
            case R.id.fl_ep_code://点击分享按钮
                // The flag is keyed per user and defaults to true, so the first tap shows the
                // guide pages and clears the flag; every later tap requests the share content
                // instead.
                if (PrefsHelper.getBoolean(this, LLUtils.md5WithUserId("epCodeTip"), true, true)) {
                    PrefsHelper.putBoolean(this, LLUtils.md5WithUserId("epCodeTip"), false);
                    if (null == epCodeDialog) {
                        showEpCodePages();
                    }
                    epCodeDialog.show();
                } else {
                    requestEpCodeShare();
                }
                break;
            case R.id.tv_ep_code_label://点击问号图片，显示说明dialog
                // When the dialog is first created here, enableKnowButton is not called; it is
                // only called on an existing dialog.
                if (null == epCodeDialog) {
                    showEpCodePages();
                } else {
                    epCodeDialog.enableKnowButton();
                }
                epCodeDialog.show();
                break;
        }
    }

    /**
     * The reply arrives under id 1152 and opens the share dialog.
     */
    private void requestEpCodeShare() {
        showLoadingDialog();
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("agreementId", String.valueOf(agreementId)));
        sendRequest(1152, "https://api.example:8443/consumer/agreement/epCodeShare", params);
    }

    /**
     * Builds four guide pages, each a square image four fifths of the screen width; e.g. a width
     * of 1080 gives 1080*4/5 = 864, with the multiply done first so integer division doesn't
     * truncate early.
     */
    private void showEpCodePages() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        ArrayList<View> views = new ArrayList<>();

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LLUtils.getScreenWidth(this) *4/ 5,
                LLUtils.getScreenWidth(this) *4/ 5);
        params.gravity = Gravity.CENTER;
        View item1 = layoutInflater.inflate(R.layout.item_img_layout, null);
        View item2 = layoutInflater.inflate(R.layout.item_img_layout, null);
        View item3 = layoutInflater.inflate(R.layout.item_img_layout, null);
        View item4 = layoutInflater.inflate(R.layout.item_img_layout, null);

        ImageView img1 = (ImageView) item1.findViewById(R.id.iv_img);
        ImageView img2 = (ImageView) item2.findViewById(R.id.iv_img);
        ImageView img3 = (ImageView) item3.findViewById(R.id.iv_img);
        ImageView img4 = (ImageView) item4.findViewById(R.id.iv_img);
        // A locale equal to "zh-cn" picks the myspace_ep set; any other locale picks the
        // emyspace_ep set.
        if ("zh-cn".equals(LLDeviceInfo.getLocale())) {
            img1.setImageResource(R.drawable.myspace_ep_1);
            img2.setImageResource(R.drawable.myspace_ep_2);
            img3.setImageResource(R.drawable.myspace_ep_3);
            img4.setImageResource(R.drawable.myspace_ep_4);
        } else {
            img1.setImageResource(R.drawable.emyspace_ep_1);
            img2.setImageResource(R.drawable.emyspace_ep_2);
            img3.setImageResource(R.drawable.emyspace_ep_3);
            img4.setImageResource(R.drawable.emyspace_ep_4);
        }

        img1.setLayoutParams(params);
        img2.setLayoutParams(params);
        img3.setLayoutParams(params);
        img4.setLayoutParams(params);
        views.add(item1);
        views.add(item2);
        views.add(item3);
        views.add(item4);

        // Only builds the dialog; the callers show it.
        epCodeDialog = new DialogWithViewPager(this, views);
    }

    /**
     * Request code 119 returns the chosen agreement; unlike the other screens, this one gets
     * agreementId as a long, not a String.
     */
    @OnClick(R.id.rl_current_agreement_wrapper)
    public void toSwitchAgreement(View view) {
        Intent intent = new Intent(this, ActivityChooseAgreement.class);
        intent.putExtra("bAdminAgreement", false);
        intent.putExtra("agreementId", agreementId);
        startActivityForResult(intent, 119);
    }

    @OnClick(R.id.rl_member_apply_wrapper)
    void toMemberApply() {
        startActivity(new Intent(this, ActivityNewMembers.class));
    }

    /**
     * Dispatches on request id; ids not listed, such as 99, fall through after the base handling.
     */
    @Override
    protected void onRequestSuccess(ApiRequest request, String jsonString) {
        super.onRequestSuccess(request, jsonString);
        switch (request.getRequestId()) {
            case 1127:
                handleUnAcceptNumResponse(jsonString);
                break;
            case 1062:
                showAgreementInfo(jsonString);
                break;
            case 1065:
                onDeleteStaffSuccess(request, jsonString);
                break;
            case 1099://租约续租
                dismissDialog();
                // Renewal replies only show the server message; the screen is not reloaded.
                showToast((new Gson()).fromJson(jsonString, LLDataResponseBase.class).getMessage());
                break;
            case 1152://分享码分享
                dismissDialog();
                showShareEpCode((new Gson()).fromJson(jsonString, ShareContentResponse.class).getResult());
                break;
        }
    }

    /**
     * The code comes from the share frame's tag, which is set only when the loaded code is
     * non-empty, the same case that makes the frame visible.
     */
    private void showShareEpCode(ShareContent shareContent) {
        shareEpCodeDialog = new DialogShareEpCode(this, shareContent, (String) mFlEpCode.getTag());
        shareEpCodeDialog.show();
    }

    /**
     * Only ids 1062, 1065, 1099 and 1152 get handling beyond the base class; a failed 1127 leaves
     * the red dot as it was.
     */
    @Override
    protected void onRequestError(ApiRequest request, String errorCode, String msg, String jsonString) {
        super.onRequestError(request, errorCode, msg, jsonString);
        switch (request.getRequestId()) {
            case 1062:
                // Empty data marks a first load or reload, so the whole page shows the failed
                // state; a load with an id only closes its dialog.
                if (TextUtils.isEmpty((String) request.getData())) {
                    showLoadFailed();
                } else {
                    dismissDialog();
                }
                dismissDialog();
                showToast(msg);
                break;
            case 1065:
                dismissDialog();
                showToast(msg);
                break;
            case 1099:
                dismissDialog();
                showToast(msg);
                break;
            case 1152://分享分享码
                dismissDialog();
                showToast(msg);
                break;
        }
    }

    /**
     * A count above zero shows the new-member dot, e.g. 3 shows it and 0 hides it.
     */
    private void handleUnAcceptNumResponse(String jsonString) {
        CommonIntegerResponse response = (new Gson()).fromJson(jsonString, CommonIntegerResponse.class);
        if (response.getResult() > 0) {
            mRlMemberApplyWrapper.setVisibility(View.VISIBLE);
        } else {
            mRlMemberApplyWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Clears both loading states first, since this reply can answer either the full-page or the
     * dialog variant.
     */
    private void showAgreementInfo(String jsonString) {
        showContent();
        dismissDialog();
        AgreementRelationship relationship = (new Gson()).fromJson(jsonString, AgreementRelationshipResponse.class).getResult();
        // A null result means no rented space, so the empty page replaces the content.
        if (null == relationship) {//没有租用的空间
            showEmptyWithSub(getResources().getDrawable(R.drawable.icon_bad_pop), getString(R.string.txt_no_rent_space), getString(R.string.txt_book_one_rightnow));
        } else {
            AgreementInfo agreementInfo = relationship.getAgreementInfo();
            // With no agreement info, nothing past showContent is updated.
            if (null != agreementInfo) {
                spaceGroupId = agreementInfo.getSpaceGroupId();
                agreementId = agreementInfo.getAgreementId();
                mTvSpaceName.setText(agreementInfo.getSpaceGroupName());
                ArrayList<String> rentRooms = agreementInfo.getRentRooms();
                StringBuilder roomsBuilder = new StringBuilder();
                // Rooms are joined with a trailing space, e.g. ["A101","A102"] gives "A101 A102 ".
                if (null != rentRooms && !rentRooms.isEmpty()) {
                    for (String r : rentRooms) {
                        roomsBuilder.append(r).append(" ");
                    }
                }
                // Only shows the frame and stores the code; when the code is empty the frame keeps
                // whatever visibility it had.
                if (!TextUtils.isEmpty(agreementInfo.getEpCode())) {
                    mFlEpCode.setVisibility(View.VISIBLE);
                    String epCode = agreementInfo.getEpCode();
                    mFlEpCode.setTag(epCode);
                    mTvEpCode.setText(epCode);
                }
                mTvSpaceRooms.setText(getString(R.string.txt_rent_units) + roomsBuilder.toString());
                // The format string takes the period count first, then the pledge count.
                String rentTimeText = String.format(getString(R.string.txt_yafufangshi), String.valueOf(agreementInfo.getPeriodNum()),
                        String.valueOf(agreementInfo.getPledgeNum()));
                String periodType = getString("MONTH".equals(agreementInfo.getPeriodType())
                        ? R.string.txt_period_type_month : R.string.txt_period_type_week);
                mTvRentDesc.setText(getString(R.string.txt_yafufangshi_label) + rentTimeText);
                // Shows start and end as "yyyy.MM.dd~yyyy.MM.dd".
                mTvAgreementRentPeriod.setText(getString(R.string.txt_rent_time_label) + LLUtils.formatTime(agreementInfo.getRentStartTime(), "yyyy.MM.dd")
                        + "~" + LLUtils.formatTime(agreementInfo.getRentEndTime(), "yyyy.MM.dd"));

                SpaceAgreementDesc agreementDesc = relationship.getAgreementDesc();
                // Starts expanded with up to 1000 lines, matching the expanded branch of
                // toExpandOrCollapse.
                mTvBizIntro.setMaxLines(1000);
                mTvBizIntro.setText(agreementDesc.getDesc());
                String avatar = agreementDesc.getAvatar();
                // The avatar URL is stored under img_key so toExpandOrCollapse can decide whether
                // to show the image.
                mIvBizIntro.setTag(R.id.img_key, avatar);
                // toEditCompanyInfo reads this tag to pass the description to the edit screen.
                mTvBizIntroEdit.setTag(agreementDesc);
                ImageLoader.getInstance(this).displayImage(avatar,
                        mIvBizIntro, R.drawable.ic_default_stub);
                isAdmin = "ADMIN".equals(agreementInfo.getAgreementRoleType());
                if (!isAdmin) {
                    // For non-admins the edit button's text becomes the business name.
                    mTvBizIntroEdit.setText(agreementDesc.getBusinessName());
                }
                // View.post runs the task later on the UI thread, after this method returns.
                mTvBizIntro.post(new MySpaceBizIntroUpdateTask(this, avatar));
                ArrayList<AgreementUser> relationships = relationship.getUsers();
                if (null != relationships && !relationships.isEmpty()) {
                    mLlEmptyRelationshipWrapper.setVisibility(View.GONE);
                    // Existing items are cleared first, so a reload doesn't append a second copy
                    // of the list.
                    mLlSpaceStaffWrapper.removeAllViews();
                    for (AgreementUser rel : relationships) {
                        SpaceStaffItem staffItem = new SpaceStaffItem(this, rel, this);
                        mLlSpaceStaffWrapper.addView(staffItem);
                    }
                } else {//没有员工，显示空视图
                    mLlSpaceStaffWrapper.removeAllViews();
                    mLlEmptyRelationshipWrapper.setVisibility(View.VISIBLE);
                }
                if (isAdmin) {//管理员，才能编辑商户简介和添加成员
                    mTvAddNewMember.setVisibility(View.VISIBLE);
                    mRlAdminWrapper.setVisibility(View.VISIBLE);
                } else {
                    mTvAddNewMember.setVisibility(View.GONE);
                    mRlAdminWrapper.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Removes the item carried by the request, then shows the empty view once no child is left.
     */
    private void onDeleteStaffSuccess(ApiRequest apiRequest, String jsonString) {
        dismissDialog();
        LLCommonStringResultResponse response = (new Gson()).fromJson(jsonString, LLCommonStringResultResponse.class);
        showToast(response.getMessage());
        SpaceStaffItem staff = (SpaceStaffItem) apiRequest.getData();
        mLlSpaceStaffWrapper.removeView(staff);
        mLlEmptyRelationshipWrapper.setVisibility(mLlSpaceStaffWrapper.getChildCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK and an Intent are acted on; a cancel keeps the current data.
        if (Activity.RESULT_OK == resultCode && null != data) {
            switch (requestCode) {
                case 119:
                    // Loads the agreement the chooser returned, read back as a String extra.
                    requestAgreementRelationship(data.getStringExtra("agreementId"));
                    break;
                case 143:
                    // After editing the business intro, the current agreement is reloaded.
                    requestAgreementRelationship(String.valueOf(agreementId));
                    break;
            }
        }
    }

    @OnClick(R.id.tv_continue_renting)
    public void toContinueRenting() {
        requestRenewAgreement();
    }

    /**
     * The reply arrives under id 1099 and only shows a toast.
     */
    private void requestRenewAgreement() {
        showLoadingDialog();
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("agreementId", String.valueOf(agreementId)));
        sendRequest(1099, "https://api.example:8443/consumer/rentroom/renewAgreement", params);
    }

    /**
     * Non-admin taps do nothing; the tag holds the description stored by showAgreementInfo.
     */
    @OnClick(R.id.tv_company_type_edit)
    public void toEditCompanyInfo(View v) {
        if (isAdmin) {
            Intent intent = new Intent(this, ActivityBizIntro.class);
            SpaceAgreementDesc item = (SpaceAgreementDesc) v.getTag();
            intent.putExtra("agreementDesc", item);
            intent.putExtra("agreementId", agreementId);
            startActivityForResult(intent, 143);
        }
    }

    /**
     * The button text is the only toggle state: if it reads "show all", the text expands to 1000
     * lines and the image shows only when the avatar tag is non-empty; otherwise the text
     * collapses to 3 lines and the image is hidden.
     */
    @OnClick(R.id.tv_expand_or_collapse)
    public void toExpandOrCollapse() {
        String currText = mTvExpandOrCollapse.getText().toString();
        if (getString(R.string.txt_show_all).equals(currText)) {
            if (!TextUtils.isEmpty((String) mIvBizIntro.getTag(R.id.img_key))) {
                mIvBizIntro.setVisibility(View.VISIBLE);
            } else {
                mIvBizIntro.setVisibility(View.GONE);
            }
            mTvBizIntro.setMaxLines(1000);
            mTvExpandOrCollapse.setText(R.string.txt_collapse_text);
        } else {
            mIvBizIntro.setVisibility(View.GONE);
            mTvBizIntro.setMaxLines(3);
            mTvExpandOrCollapse.setText(R.string.txt_show_all);
        }
    }
}
