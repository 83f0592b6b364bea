package com.braratra.creater.smartoffice.tenant.common.image;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Progress of one load started by ImageLoader. isCache is always false: each completed load is
 * reported once, after its bitmap is shown.
 */
public interface ImageLoadListener {

    void onLoadingStarted(String imageUri, View view);

    void onLoadingFailed(String imageUri, View view, FailReason failReason);

    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage, Boolean isCache);

    void onLoadingCancelled(String imageUri, View view);

    void onLoadingStopped();
}
