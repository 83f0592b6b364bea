/*
 * Shows one member card or coupon passed in the commonObj extra. initViews fills in the name,
 * code, rule, issuing description and validity, then splits by card type. Type "1" is shown as a
 * cash coupon with its amount, an optional address and a QR code of its card code; any other type
 * shows the remaining uses and a use button. The card is stored as the button's tag, so onUse can
 * read it back and, once the start time has passed, open the booking screen with it.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityApptWork;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.MemberCard;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.zxing.encoding.QrCodeEncoder;

/**
 * @Description 卡券详情
 */
public class ActivityCouponsDetail extends LLActivityBase {

    @Bind(R.id.tv_amount)
    TextView mTvAmount;

    @Bind(R.id.tv_amount_label)
    TextView mTvLabel;

    @Bind(R.id.tv_status)
    TextView mTvStatus;

    @Bind(R.id.tv_name)
    TextView mTvName;

    @Bind(R.id.tv_number)
    TextView mTvNumber;

    @Bind(R.id.tv_expire)
    TextView mTvExpired;

    @Bind(R.id.iv_qrcode)
    ImageView mIvQrCode;

    @Bind(R.id.tv_rule)
    TextView mTvRule;

    @Bind(R.id.ll_qrcode)
    LinearLayout mLlQrCode;

    @Bind(R.id.btn_use)
    Button mBtnUse;

    @Bind(R.id.fl_use_time)
    FrameLayout mFlUseTime;

    @Bind(R.id.tv_use_time)
    TextView mTvUseTime;

    @Bind(R.id.rl_use_addr)
    RelativeLayout mRlUseAddr;

    @Bind(R.id.tv_use_addr)
    TextView mTvUseAddr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons_detail);
        initViews();
    }

    private void initViews() {
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        // When the extra is missing, nothing is filled in and the layout defaults stay.
        MemberCard card = (MemberCard) getIntent().getSerializableExtra("commonObj");
        if (card != null) {
            String cardCode = card.getCardCode();
            // onUse relies on this tag to get the card back.
            mBtnUse.setTag(card);
            // The name task is posted after setText, so it runs from the view's message queue once
            // this setup has returned.
            mTvName.setText(card.getName());

            // 卡券名称
            mTvName.post(new CouponsNameGravityTask(this));
            // 券码
            mTvNumber.setText(cardCode);
            // 使用规则
            mTvRule.setText(card.getRule());
            // 发券描述
            mTvStatus.setText(card.getTypeName());
            // 有效期
            mTvExpired.setText(LLUtils.formatTime(card.getStartTime(), "yyyy.MM.dd")
                    + " - "
                    + LLUtils.formatTime(card.getEndTime(), "yyyy.MM.dd"));
            // 卡类型，1-代金券
            String cardType = card.getCardType();
            // For a cash coupon the amount gets the yuan sign as a prefix, for example money 50
            // shows as ￥50.
            if ("1".equals(cardType)) {
                // 标题
                setTitleText(getString(R.string.txt_coupons_detail));
                // 二维码
                mLlQrCode.setVisibility(ViewGroup.VISIBLE);
                // 使用
                mBtnUse.setVisibility(ViewGroup.GONE);
                // 可抵扣金额
                mTvAmount.setText("￥" + card.getMoney());
                // 可使用地址
                String address = card.getAddress();
                // The address row is shown only for a non-empty address, with the area name and
                // the address joined by a space.
                if (!TextUtils.isEmpty(address)) {
                    mRlUseAddr.setVisibility(ViewGroup.VISIBLE);
                    mTvUseAddr.setText(card.getAreaName() + " " + address);
                    mTvUseAddr.post(new CouponsAddrGravityTask(this));
                }
                // 生成二维码
                showQrCode(cardCode);
            } else {
                setTitleText(getString(R.string.txt_card_detail));

                mLlQrCode.setVisibility(ViewGroup.GONE);
                mBtnUse.setVisibility(ViewGroup.VISIBLE);
                // 可使用次数
                mTvLabel.setText(getString(R.string.txt_use_count));
                // The remaining count is joined with the count suffix string, for example 3
                // remaining becomes "3" followed by txt_count.
                mTvAmount.setText(card.getRemainCount() + getString(R.string.txt_count));
            }
            // 使用时间
            long useTime = card.getUseTime();
            // A use time of zero or less counts as unused, so the row keeps its layout visibility.
            if (useTime > 0) {
                mFlUseTime.setVisibility(ViewGroup.VISIBLE);
                mTvUseTime.setText(LLUtils.formatTime(useTime, "yyyy-MM-dd HH:mm"));
            }
        }
    }

    /**
     * Encodes the text into a bitmap sized by the padding_240 dimension in pixels. Empty text
     * leaves the image untouched, and an encoding failure is only logged.
     */
    private void showQrCode(String qrContent) {
        Bitmap qrBitmap;
        try {
            if (!TextUtils.isEmpty(qrContent)) {
                qrBitmap = QrCodeEncoder.createQrCode(qrContent, getResources().getDimensionPixelSize(R.dimen.padding_240));
                mIvQrCode.setImageBitmap(qrBitmap);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * The start time is compared with System.currentTimeMillis, so it is treated as epoch
     * milliseconds, and before it a toast blocks use. With the userData extra true, the booking
     * screen starts with CLEAR_TOP, this screen finishes and the bottom_out exit animation runs.
     * Otherwise the booking screen opens on top, and back returns here.
     */
    @OnClick(R.id.btn_use)
    void onUse(View view) {
        MemberCard card = (MemberCard) view.getTag();
        long startTime = card.getStartTime();
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis < startTime) {
            showToast(getString(R.string.txt_card_unusable));
            return;
        }
        Intent intent = new Intent(this, ActivityApptWork.class);
        intent.putExtra("commonObj", card);
        if (getIntent().getBooleanExtra("userData", false)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.anim_still, R.anim.bottom_out);
        } else {
            startActivity(intent);
        }
    }
}
