/*
 * Passes Universal Image Loader's four load callbacks on to an app ImageLoadListener, each
 * unchanged except completion, which gains an isCache argument. ImageLoader makes one bridge per
 * load, and only when a listener was given. This class has no call to onLoadingStopped, so that
 * callback is not reached through it.
 */
package com.braratra.creater.smartoffice.tenant.common.image;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Passes Universal Image Loader's callbacks on to an ImageLoadListener.
 */
class LoadListenerBridge implements ImageLoadingListener {

    final ImageLoadListener listener;

    LoadListenerBridge(ImageLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        listener.onLoadingStarted(imageUri, view);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        listener.onLoadingFailed(imageUri, view, failReason);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The same Boolean.FALSE is passed whether the bitmap came from memory, disk or network.
        listener.onLoadingComplete(imageUri, view, loadedImage, Boolean.FALSE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        listener.onLoadingCancelled(imageUri, view);
    }
}
