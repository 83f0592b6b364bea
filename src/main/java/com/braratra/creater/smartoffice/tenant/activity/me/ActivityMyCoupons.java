/*
 * Lists the signed-in user's member cards, filtered by a state picked from a drop-down. onCreate
 * fires two requests together: 1217 fills types for the drop-down and the header, and 1218 fills
 * cards for the state index held in mode, which starts at 0. Choosing a row stores its position in
 * mode, builds a new card adapter and sends 1218 again. The drop-down and the dimmed background
 * open and close through height animations. types and cards are the list objects the two adapters
 * were built on, so responses refill them in place and then notify the adapters.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterCoupons;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterCouponsText;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.CouponsType;
import com.braratra.creater.smartoffice.tenant.data.vo.CouponsTypeResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.MemberCard;
import com.braratra.creater.smartoffice.tenant.data.vo.MemberCardsResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;

/**
 * My coupons and member cards. The header opens a drop-down of the card states the server names
 * (usable, used, expired, in that order, which is AdapterCoupons' mode); the list shows the cards
 * of the chosen state.
 */
public class ActivityMyCoupons extends LLActivityBase implements AdapterView.OnItemClickListener {

    @Bind(R.id.tv_coupons_type)
    TextView mTvType;
    @Bind(R.id.lv_coupons)
    ListView mLvCoupons;
    @Bind(R.id.lv_drop)
    ListView mLvDrop;
    @Bind(R.id.view_bg)
    View mVewBg;

    /**
     * Both lists are final and shared with the adapters, so responses clear and refill them rather
     * than replace them.
     */
    private final ArrayList<CouponsType> types = new ArrayList<>();
    private final ArrayList<MemberCard> cards = new ArrayList<>();
    /**
     * Index of the chosen state: it is both the drop-down row position and the last path segment
     * of the card request. For example, the second row gives mode 1 and a request ending in
     * "/<userId>/1".
     */
    private int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupons);
        setTitleText(getString(R.string.txt_my_coupons));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        mLvDrop.setAdapter(new AdapterCouponsText(this, types));
        mLvDrop.setOnItemClickListener(this);
        mLvCoupons.setAdapter(new AdapterCoupons(this, cards, mode));
        // One loading view covers both requests; only the 1218 response or error ends it.
        showLoading();
        sendRequest(1217, "https://member.office-app.example:8443/consumer/member/card/types");
        requestCards();
    }

    @Override
    protected void onReload() {
        showLoading();
        requestCards();
    }

    private void requestCards() {
        sendRequest(1218, "https://member.office-app.example:8443/consumer/member/card/listOfUser/"
                + LLUserDataEngine.getInstance().getUser().getUserId() + "/" + mode);
    }

    /**
     * The header toggles the drop-down; the dimmed background closes it.
     */
    @OnClick({R.id.tv_coupons_type, R.id.view_bg})
    void onCoupons(View view) {
        // Only a header tap while the list is hidden opens it; a header tap while it is open, or
        // any tap on the background, closes it.
        if (view.getId() == R.id.tv_coupons_type && mLvDrop.getVisibility() != View.VISIBLE) {
            showDrop();
        } else {
            hideDrop();
        }
    }

    private void showDrop() {
        mLvDrop.setVisibility(View.VISIBLE);
        mVewBg.setVisibility(View.VISIBLE);
        View parent = (View) mLvDrop.getParent();
        // Measured with the parent's exact width and at most its height, so the measured height is
        // the list's content height, capped by the parent.
        mLvDrop.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.AT_MOST));
        // Grows from 0 to the measured height over 200 ms; the end value is at least 1 even when
        // the measured height is 0.
        ValueAnimator animator = ValueAnimator.ofInt(0, Math.max(mLvDrop.getMeasuredHeight(), 1));
        animator.addUpdateListener(new MyCouponsHeightUpdateListener(this, mLvDrop));
        animator.setDuration(200);
        animator.start();
    }

    private void hideDrop() {
        // When the list is already hidden there is nothing to close, so no animation starts.
        if (mLvDrop.getVisibility() != View.VISIBLE) {
            return;
        }
        // Shrinks from the current laid-out height to 0.
        ValueAnimator animator = ValueAnimator.ofInt(mLvDrop.getHeight(), 0);
        animator.addUpdateListener(new MyCouponsHeightUpdateListener(this, mLvDrop));
        animator.addListener(new MyCouponsHideAnimatorListener(this));
        animator.setDuration(200);
        animator.start();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mode = position;
        // position indexes types, the same list the drop-down adapter shows, so the header gets
        // the name of the tapped row.
        mTvType.setText(types.get(position).getTypeName());
        hideDrop();
        // The row look depends on the mode, so the list gets a new adapter.
        mLvCoupons.setAdapter(new AdapterCoupons(this, cards, mode));
        showLoading();
        requestCards();
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String response) {
        super.onRequestSuccess(request, response);
        switch (request.getRequestId()) {
            case 1217:
                ArrayList<CouponsType> result = new Gson().fromJson(response, CouponsTypeResponse.class).getResult();
                types.clear();
                if (result != null) {
                    types.addAll(result);
                }
                // Keeps the header unchanged when no types came back or when the chosen index lies
                // past the end of the new list.
                if (!types.isEmpty() && mode < types.size()) {
                    mTvType.setText(types.get(mode).getTypeName());
                }
                ((AdapterCouponsText) mLvDrop.getAdapter()).notifyDataSetChanged();
                break;
            case 1218:
                // Ends the loading view before parsing; a null result leaves the card list empty.
                showContent();
                ArrayList<MemberCard> list = new Gson().fromJson(response, MemberCardsResponse.class).getResult();
                cards.clear();
                if (list != null) {
                    cards.addAll(list);
                }
                ((AdapterCoupons) mLvCoupons.getAdapter()).notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onRequestError(ApiRequest request, String errorCode, String errorMessage, String full) {
        super.onRequestError(request, errorCode, errorMessage, full);
        // A failed 1217 gets only the base handling, which leaves the drop-down as it was; a
        // failed 1218 also shows the load-failed view and a toast.
        if (request.getRequestId() == 1218) {
            showLoadFailed();
            showToast(errorMessage);
        }
    }
}
