/*
 * Shows the current user's membership card: its number, its expiry month and a background chosen
 * by card type. The user is read from LLUserDataEngine when the screen is created. After the
 * card-selection screen returns RESULT_OK, the user is read again and only the card style is
 * reapplied.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.ActivitySwipeBackBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.LLUserData;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

/**
 * 会员卡编号页
 */
public class ActivityCardNum extends ActivitySwipeBackBase {

    @Bind(R.id.tv_card_num)
    TextView mTvCardNum;

    @Bind(R.id.tv_expire_date)
    TextView mTvExpireDate;

    @Bind(R.id.fl_card_wrapper)
    FrameLayout mFlCardWrapper;

    @Bind(R.id.fl_root)
    FrameLayout mFlRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_num);
        // Binding must come after setContentView so the ids resolve; the unbind in onDestroy pairs
        // with it.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        applyStatusBarPadding(mFlRoot);

        LLUserData userInstance = LLUserDataEngine.getInstance().getUser();
        applyCardStyle(userInstance);

        mTvCardNum.setText(userInstance.getCardNo());

        // The expiry timestamp is formatted with the yyyy/MM pattern and then inserted into the
        // txt_expire_date_format string.
        mTvExpireDate.setText(getString(R.string.txt_expire_date_format, LLUtils.formatTime(userInstance.getVipExpireDate(), "yyyy/MM")));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_edit})
    void onBack(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_edit:
                Intent intent = new Intent(this, ActivitySelectMemberCard.class);
                // Request code 165 routes the selection result back to onActivityResult.
                startActivityForResult(intent, 165);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the background and the text selection state are refreshed here; the number and
        // expiry text keep the values initViews set.
        if (165 == requestCode && RESULT_OK == resultCode) {
            LLUserData user = LLUserDataEngine.getInstance().getUser();
            applyCardStyle(user);
        }
    }

    private void applyCardStyle(LLUserData user) {
        // Four known types map to backgrounds, and any other value, null included, falls through
        // to the enjoy card. NOT_JUST_WORK and ELEGANT set both text views to selected, while the
        // other two clear it. Each branch sets the state explicitly, so nothing is left over from
        // the previous card.
        String vipCardType = user.getVipCardType();
        if ("NOT_JUST_WORK".equals(vipCardType)) {
            mFlCardWrapper.setBackgroundResource(R.drawable.card_not_just_work);
            mTvCardNum.setSelected(true);
            mTvExpireDate.setSelected(true);
        } else if ("TOGETHER".equals(vipCardType)) {
            mFlCardWrapper.setBackgroundResource(R.drawable.card_together);
            mTvCardNum.setSelected(false);
            mTvExpireDate.setSelected(false);
        } else if ("ELEGANT".equals(vipCardType)) {
            mFlCardWrapper.setBackgroundResource(R.drawable.card_elegant);
            mTvCardNum.setSelected(true);
            mTvExpireDate.setSelected(true);
        } else {
            mFlCardWrapper.setBackgroundResource(R.drawable.card_enjoy);
            mTvCardNum.setSelected(false);
            mTvExpireDate.setSelected(false);
        }
    }
}
