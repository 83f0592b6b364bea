/*
 * Shows the signed-in user's QR code string both as an encoded image and as plain text, under a
 * white-on-dark title bar with no shadow. onCreate sets the layout and styles the title, then
 * reads the code from LLUserDataEngine and renders it.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.zxing.WriterException;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.zxing.encoding.QrCodeEncoder;

/**
 * 星邑卡二维码
 */
public class ActivityQRCode extends LLActivityBase {

    private static final String TAG5 = "ActivityQRCode";

    @Bind(R.id.iv_qrcode)
    ImageView mIvQrCode;
    @Bind(R.id.tv_qrcode)
    TextView mTvQrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_layout);
        initViews();
        initQrCode();
    }

    private void initViews ( ) {
        setTitleText("星邑卡");
        setTitleTextColor(getResources().getColor(android.R.color.white));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        setTitleBarColor(getResources().getColor(R.color.color_title_txt_deepgray));
        hideTitleShadow();
    }


    private void initQrCode() {
        // Assumes a current user exists; the text view is filled even when the code is empty and
        // no image is drawn.
        String qrcode = LLUserDataEngine.getInstance().getUser().getQrcode();
        showQrBitmap(qrcode);
        mTvQrCode.setText(qrcode);
    }

    private void showQrBitmap(String selectedContract) {
        try {
            if (!TextUtils.isEmpty(selectedContract)) {
                // Encodes the code at a size taken from the padding_480 dimension in pixels. An
                // empty or null code skips encoding and leaves the image view as the layout set
                // it.
                Bitmap bitmap = QrCodeEncoder.encodeAsBitmap(selectedContract, getResources().getDimensionPixelSize(R.dimen.padding_480));
                mIvQrCode.setImageBitmap(bitmap);
            }
        } catch (WriterException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }
}
