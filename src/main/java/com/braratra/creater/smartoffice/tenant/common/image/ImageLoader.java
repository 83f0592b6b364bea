package com.braratra.creater.smartoffice.tenant.common.image;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * The app's image loader: shows an image URI (http, file://, drawable://...) in an ImageView with
 * one resource as the loading, empty-URI and failure placeholder. The work is done by Universal
 * Image Loader, which LLApplication initialises; images are cached in memory and on disk, so
 * getDiskCache().get(uri) finds the file of an image loaded before.
 */
public class ImageLoader {

    private static ImageLoader instance;

    private final com.nostra13.universalimageloader.core.ImageLoader loader =
            com.nostra13.universalimageloader.core.ImageLoader.getInstance();

    private ImageLoader() {
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void displayImage(String uri, ImageView imageView, int placeholderRes) {
        displayImage(uri, imageView, placeholderRes, null, null, null);
    }

    public void display(String uri, ImageView imageView, int placeholderRes) {
        displayImage(uri, imageView, placeholderRes, null, null, null);
    }

    public void load(String uri, ImageView imageView, int placeholderRes) {
        displayImage(uri, imageView, placeholderRes, null, null, null);
    }

    public void loadImage(String uri, ImageView imageView, int placeholderRes) {
        displayImage(uri, imageView, placeholderRes, null, null, null);
    }

    public void displayImageWithOptions(String uri, ImageView imageView, int placeholderRes, DisplayImageOptions options,
                                        ImageLoadListener listener, ImageLoadingProgressListener progressListener) {
        displayImage(uri, imageView, placeholderRes, options, listener, progressListener);
    }

    /**
     * options, when given, replaces the options built from placeholderRes.
     */
    public void displayImage(String uri, ImageView imageView, int placeholderRes, DisplayImageOptions options,
                             ImageLoadListener listener, ImageLoadingProgressListener progressListener) {
        loadImage(uri, new ImageViewTarget(imageView), null, placeholderRes, options, null, listener, progressListener);
    }

    /**
     * The image shown is the one at uri; tag (the scanner passes the full image URL) only names
     * the load and does not change it.
     */
    public void loadImage(String uri, ImageView imageView, int placeholderRes, String tag,
                          ImageLoadListener listener, ImageLoadingProgressListener progressListener) {
        loadImage(uri, new ImageViewTarget(imageView), null, placeholderRes, null, tag, listener, progressListener);
    }

    /**
     * targetSize null means the size of the target view.
     */
    public void loadImage(String uri, ImageViewTarget target, ImageSize targetSize, int placeholderRes,
                          DisplayImageOptions options, String tag, ImageLoadListener listener,
                          ImageLoadingProgressListener progressListener) {
        if (options == null) {
            options = buildOptions(placeholderRes);
        }
        loader.displayImage(uri, target, options, targetSize,
                listener == null ? null : new LoadListenerBridge(listener), progressListener);
    }

    public DiskCache getDiskCache() {
        return loader.getDiskCache();
    }

    private static DisplayImageOptions buildOptions(int placeholderRes) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholderRes)
                .showImageForEmptyUri(placeholderRes)
                .showImageOnFail(placeholderRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }
}
