/*
 * Gives every ImageLoadListener callback an empty body, so a subclass overrides only the ones it
 * needs and the rest do nothing. onLoadingStopped is included as well, although LoadListenerBridge
 * never calls it.
 */
package com.braratra.creater.smartoffice.tenant.common.image;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * ImageLoadListener with empty bodies, for listeners that need only some of the callbacks.
 */
public class LoadingListenerAdapter implements ImageLoadListener {

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage, Boolean isCache) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public void onLoadingStopped() {
    }
}
