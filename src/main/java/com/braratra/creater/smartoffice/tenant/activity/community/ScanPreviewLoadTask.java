/*
 * Bundles everything needed to load one preview image, and starts the load when run. It passes
 * itself to a new ScanPreviewLoadAndTagListener, which reads these fields in its callbacks to size
 * the container, show or hide the progress bar, and tag and wire the photo view.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.widget.CustomScrollView;
import uk.co.senab.photoview.PhotoView;

class ScanPreviewLoadTask implements Runnable {

    final ActivityImageScanner scanner;
    final ImageLoader loader;
    final String imageUrl;
    final PhotoView photoView;
    final ProgressBar progressBar;
    final int viewWidth;
    /**
     * Threshold for the listener: images that scale below it are centred, and taller ones set
     * containerParams.height.
     */
    final int maxHeight;
    final FrameLayout container;
    /**
     * The listener writes its height when the scaled image reaches maxHeight.
     */
    final FrameLayout.LayoutParams containerParams;
    final CustomScrollView scrollView;

    ScanPreviewLoadTask(ActivityImageScanner scanner, ImageLoader imageLoader, String imageUrl, PhotoView image, ProgressBar pb,
                        int viewWidth, int maxHeight, FrameLayout container, FrameLayout.LayoutParams containerParams, CustomScrollView sv) {
        this.scanner = scanner;
        this.loader = imageLoader;
        this.imageUrl = imageUrl;
        this.photoView = image;
        this.progressBar = pb;
        this.viewWidth = viewWidth;
        this.maxHeight = maxHeight;
        this.container = container;
        this.containerParams = containerParams;
        this.scrollView = sv;
    }

    /**
     * The URL must have at least 8 characters or substring throws. For example, a 20-character URL
     * first loads its first 12 characters.
     */
    @Override
    public void run() {
        // the URL without its last 8 characters is loaded first, the full URL is passed along with it
        loader.loadImage(imageUrl.substring(0, imageUrl.length() - 8), photoView, R.color.black, imageUrl, new ScanPreviewLoadAndTagListener(this), null);
    }
}
