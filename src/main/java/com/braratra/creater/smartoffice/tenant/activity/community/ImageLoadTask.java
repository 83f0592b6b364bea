/*
 * Runnable that shows one image of an ActivityImageScanner in a PhotoView, loaded from the local
 * path stored at position in originalImages. It holds the sizes, frame layout, layout params and
 * scroll view so they reach ScanPreviewLoadListener, which is built with this task.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.widget.FrameLayout;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.widget.CustomScrollView;
import uk.co.senab.photoview.PhotoView;

class ImageLoadTask implements Runnable {
    final ActivityImageScanner scanner;
    final ImageLoader loader;
    final int position;
    final PhotoView photoView;
    final int width;
    final int height;
    final FrameLayout layout;
    final FrameLayout.LayoutParams params;
    final CustomScrollView scrollView;

    ImageLoadTask(ActivityImageScanner activityImageScanner, ImageLoader imageLoader, int p, PhotoView photo, int x, int y, FrameLayout frameLayout, FrameLayout.LayoutParams params, CustomScrollView scrollView){
        this.scanner = activityImageScanner;
        this.loader = imageLoader;
        this.position = p;
        this.photoView = photo;
        this.width = x;
        this.height = y;
        this.layout = frameLayout;
        this.params = params;
        this.scrollView = scrollView;
    }

	@Override
	public void run() {
		loader.displayImage("file://" + scanner.originalImages.get(position), photoView, R.color.black, null, new ScanPreviewLoadListener(this), null);
	}
}
