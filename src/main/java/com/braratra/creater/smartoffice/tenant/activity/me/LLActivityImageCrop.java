/*
 * Decodes the image at the passed path at a reduced sample size and gives the bitmap to the clip
 * layout. Saving writes the clipped image to a new file from LLActivityPhotoSwitch.newPhotoFile
 * and returns that file as the result. The title's right button and the use-photo view both end in
 * onSave.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import butterknife.Bind;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.widget.LLClipImageLayout;

import java.io.File;

/**
 * Crops the picture at "imagePath" to the square of LLClipImageLayout; saving writes the crop to
 * a new file and hands its path back as "crop_img_uri".
 */
public class LLActivityImageCrop extends LLActivityBase {

    @Bind(R.id.clip_image_layout)
    LLClipImageLayout mClipLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        setRightButtonText(getString(R.string.txt_crop_save));
        Bitmap bitmap = decode(getIntent().getStringExtra("imagePath"));
        // A missing path or an image that cannot be decoded finishes the screen at once, with a
        // toast and no result.
        if (bitmap == null) {
            showToast(getString(R.string.toast_invalidate_img));
            finish();
            return;
        }
        mClipLayout.setBitMap(bitmap);
    }

    /**
     * Decoded at about screen size, so a camera photo does not fill the memory.
     */
    private Bitmap decode(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size and loads no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int sample = 1;
        // Doubles the sample while the halved image still covers the screen in both directions. A
        // 4160x3120 photo on a 720x1280 screen gives 2, since 2080x1560 still covers it. It stops
        // before 4, because 3120 / 4 = 780 is below 1280.
        while (options.outWidth / (sample * 2) >= metrics.widthPixels
                && options.outHeight / (sample * 2) >= metrics.heightPixels) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    protected void onTitleRightClick() {
        // onSave makes no use of its view argument, so null is passed.
        onSave(null);
    }

    void onSave(View view) {
        File out = LLActivityPhotoSwitch.newPhotoFile(this, "png");
        // A failed clip keeps the screen open and shows a toast.
        if (!mClipLayout.clip(out.getAbsolutePath())) {
            showToast(getString(R.string.toast_invalidate_img));
            return;
        }
        Intent result = new Intent();
        result.setData(Uri.fromFile(out));
        // The path goes back both as the data Uri and as the "crop_img_uri" extra.
        result.putExtra("crop_img_uri", out.getAbsolutePath());
        setResult(RESULT_OK, result);
        finish();
    }
}
