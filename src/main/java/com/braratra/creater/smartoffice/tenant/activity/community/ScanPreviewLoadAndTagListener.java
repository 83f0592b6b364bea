/*
 * Reacts to the loading events of one preview image by updating the views and sizes held in a
 * ScanPreviewLoadTask. The progress bar is shown when loading starts and hidden on failure. On
 * completion the container is centred or stretched to the scaled image height. When the
 * isFullyLoaded flag is false, the progress bar is hidden, the bitmap is stored as the view's tag,
 * GIFs are redrawn from the disk cache, and the scanner becomes the long-click listener.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.braratra.creater.smartoffice.tenant.common.image.LoadingListenerAdapter;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Image scanner load listener that also tags the view with the loaded bitmap
 */
class ScanPreviewLoadAndTagListener extends LoadingListenerAdapter {

	final ScanPreviewLoadTask task;

	ScanPreviewLoadAndTagListener(ScanPreviewLoadTask task) {
		this.task = task;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

		task.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

		task.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage, Boolean isFullyLoaded) 
	{

		// Scales the bitmap height to the view width with integer arithmetic, keeping the aspect
		// ratio. For example, a 1000x2000 bitmap at viewWidth 500 gives 1000.
		int imageHeight = task.viewWidth * loadedImage.getHeight() / loadedImage.getWidth();
		if (imageHeight < task.maxHeight) {
			//若图片高度小于ScrollView的最大高度，重新设置容器布局方式
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) task.container.getLayoutParams();
			lp.gravity = Gravity.CENTER;
		} else {
			//若图片的高度超过ScrollView的最大高度，重置PhotoView的高度字段
			task.containerParams.height = imageHeight;

			if (!isFullyLoaded) {
				task.scrollView.setScrollable(true);
			}
			// Puts the progress bar at half the screen height, because the container is now at
			// least maxHeight tall.
			task.progressBar.setY(LLUtils.getScreenHeight(task.scanner) / 2);
		}

		if (!isFullyLoaded) {
			task.progressBar.setVisibility(View.GONE);

			// SaveImageDialogListener casts this tag back to a Bitmap when saving.
			view.setTag(loadedImage);

			// For GIF URLs the cached file is re-read as an animated GifDrawable. If reading
			// throws IOException, the static bitmap already shown stays.
			if (imageUri.endsWith(".gif")) {
				GifDrawable gifDrawable = null;
				try {
					gifDrawable = new GifDrawable(task.loader.getDiskCache().get(imageUri));
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (gifDrawable != null)
					task.photoView.setImageDrawable(gifDrawable);
			}

			task.photoView.setOnLongClickListener(task.scanner);
		}

	}
}
