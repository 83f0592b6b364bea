/*
 * Shows one image full screen with PhotoView zooming. The image comes from the imageUrl extra or,
 * if that is empty, is decoded from the file at bitmapPath. Both the back key and a tap on the
 * image close the screen with the scale_exit animation.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ActivityLargeImage extends LLActivityBase implements PhotoViewAttacher.OnViewTapListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_large_image_layout);
        initViews();
    }

    /**
     * 显示网络图片或本地图片
     */
    private void initViews() {
        PhotoView iv = (PhotoView) findViewById(R.id.iv_scale);
        Intent it = getIntent();
        String url = it.getStringExtra("imageUrl");
        // Any non-empty imageUrl takes precedence, so bitmapPath is read only when no URL was
        // passed.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.getInstance(this).displayImage(url, iv, R.drawable.icon_userheader_view);
        } else {
            String bitmapPath = it.getStringExtra("bitmapPath");
            // decodeFile returns null when the file cannot be decoded, which leaves the view
            // blank.
            iv.setImageBitmap(BitmapFactory.decodeFile(bitmapPath));
        }
        iv.setOnViewTapListener(this);
    }

    /**
     * 返回方法
     */
    @Override
    public void onBackPressed() {
        // super is not called; closeWithAnimation finishes the activity itself so that the custom
        // exit animation is used.
        closeWithAnimation();
    }

    private void closeWithAnimation() {
        finish();
        overridePendingTransition(R.anim.anim_still, R.anim.scale_exit);
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        closeWithAnimation();
    }

}
