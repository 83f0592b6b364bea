/*
 * Fits a loaded preview image into the views held by an ImageLoadTask. Images that scale shorter
 * than holder.height are centred, and taller ones stretch the layout to the scaled height and make
 * the scroll view scrollable. GIF URLs are redrawn from the disk cache. The start and failure
 * events do nothing, and unlike ScanPreviewLoadAndTagListener no tag or progress bar is touched.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.braratra.creater.smartoffice.tenant.common.image.LoadingListenerAdapter;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Image scanner load listener
 */
class ScanPreviewLoadListener extends LoadingListenerAdapter {

    final ImageLoadTask holder;

    ScanPreviewLoadListener(ImageLoadTask holder) {
        this.holder = holder;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage, Boolean isFullyLoaded) {
        // Integer aspect-ratio scaling: width 720 with a 400x800 bitmap gives 720*800/400 = 1440.
        int imageHeight = holder.width * loadedImage.getHeight() / loadedImage.getWidth();
        if (imageHeight < holder.height) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder.layout.getLayoutParams();
            lp.gravity = Gravity.CENTER;
        } else {
            holder.params.height = imageHeight;
            holder.scrollView.setScrollable(true);
        }

        // If the cache lookup throws IOException, the gifDrawable stays null and the already
        // displayed bitmap remains.
        if (imageUri.endsWith(".gif")) {
            GifDrawable gifDrawable = null;
            try {
                gifDrawable = new GifDrawable(holder.loader.getDiskCache().get(imageUri));
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (gifDrawable != null)
                holder.photoView.setImageDrawable(gifDrawable);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason reason) {
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }
}
