/*
 * Shows an image fetched from a URL, with a disk cache, optional scaling and load callbacks.
 * setImageFromUrl first tries DiskCache according to the cache mode. On a miss or a stale entry it
 * shows a placeholder, records the URL in mUrl, clears isImageLoaded and starts an ImageLoadTask
 * on a shared pool. onPostExecute applies the bitmap only if mUrl still equals the URL that task
 * fetched. The image setters mark the image loaded and clear mUrl, so callers that need mUrl set
 * it again after them.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.braratra.creater.smartoffice.tenant.io.HttpClientUtil;
import com.braratra.creater.smartoffice.tenant.io.LLAsyncTask;
import com.braratra.creater.smartoffice.tenant.utils.DiskCache;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 展示URL内容的Image
 */
public class LLUrlImageView extends ImageView {
    public static final int CACHE_TYPE_NONE = 0;
    public static final int CACHE_TYPE_URL = 1;
    public static final int CACHE_TYPE_URL_AND_TIME = 2;
    /**
     * When either target size differs from this, bitmaps from setImageBitmap, the cache, the
     * download and the default all pass through LLUtils.scaleBitmap.
     */
    protected static final int SIZE_SRC = -1;
    private static final int THREAD_SIZE = 10;
    /**
     * One fixed pool of ten threads, shared by all instances, runs every ImageLoadTask.
     */
    private static ExecutorService sImageExecutor = Executors.newFixedThreadPool(THREAD_SIZE);

    private UPUrlImageViewCallback mCallback;
    private Drawable mDefaultDrawable;
    private int mImageWidth = SIZE_SRC;
    private int mImageHeight = SIZE_SRC;
    protected boolean isImageLoaded;
    private String mUrl;
    private int mCacheType = CACHE_TYPE_URL;

    public LLUrlImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        isImageLoaded = false;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setImageLoaded(boolean imageLoaded) {
        isImageLoaded = imageLoaded;
    }

    public LLUrlImageView(Context context) {
        this(context, null);
    }

    public LLUrlImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        isImageLoaded = true;
        // Clearing mUrl means a late download for the previous URL fails the URL check in
        // onPostExecute and is dropped.
        mUrl = "";
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        isImageLoaded = true;
        mUrl = "";
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        if (SIZE_SRC != mImageWidth || SIZE_SRC != mImageHeight) {
            bm = LLUtils.scaleBitmap(bm, mImageWidth, mImageHeight);
        }

        super.setImageBitmap(bm);
        isImageLoaded = true;
        mUrl = "";
    }

    /**
     * 设置缓存的模式：0-不缓存；1-缓存URL，不缓存上次更新时间；2-缓存URL和上次更新时间
     */
    public void setCacheType(int type) {
        mCacheType = type;
    }

    /**
     * 获得当前设置的缓存机制类型
     */
    public int getCacheType() {
        return mCacheType;
    }

    /**
     * 设置回调函数，默认为空
     */
    public void setCallback(UPUrlImageViewCallback callback) {
        mCallback = callback;
    }

    /**
     * 获得回调函数，默认为空
     */
    public UPUrlImageViewCallback getCallback() {
        return mCallback;
    }

    /**
     * 以GET方法获取url对应的图片并显示
     */
    public void setImageFromUrl(String url) {
        setImageFromUrl(url, "GET");
    }

    public void setImageFromUrl(String url, String method) {
        String trimmedUrl = url.trim();
        // Skips the reload when the same URL, ignoring case, is already shown and loaded with
        // caching on; with CACHE_TYPE_NONE every call reloads.
        if (url.equalsIgnoreCase(mUrl) && isImageLoaded && CACHE_TYPE_NONE != mCacheType) {
            return;
        }

        Drawable drawable = mDefaultDrawable;
        if (CACHE_TYPE_NONE != mCacheType) {
            Bitmap bitmap = DiskCache.readCachedBitmap(trimmedUrl);
            if (SIZE_SRC != mImageWidth || SIZE_SRC != mImageHeight) {
                bitmap = LLUtils.scaleBitmap(bitmap, mImageWidth, mImageHeight);
            }
            if (bitmap != null) {
                drawable = new BitmapDrawable(getResources(), bitmap);
                if (CACHE_TYPE_URL == mCacheType) {
                    // setImageDrawable clears mUrl, so mUrl is assigned after it.
                    setImageDrawable(drawable);
                    mUrl = trimmedUrl;
                    if (null != mCallback) {
                        mCallback.onLoadSuccess(drawable);
                    }
                    return;
                } else {
                    // In URL-and-time mode the cached bitmap is used directly only while less than
                    // the fixed limit in milliseconds has passed since DiskCache's timestamp.
                    // Otherwise it stays as the placeholder while the URL is fetched again.
                    long t = DiskCache.getTimestamp(trimmedUrl);
                    long c = System.currentTimeMillis();
                    // cached image is still fresh enough
                    if (c - t < 1471228928L) {
                        setImageDrawable(drawable);
                        mUrl = trimmedUrl;
                        if (null != mCallback) {
                            mCallback.onLoadSuccess(drawable);
                        }
                        return;
                    }
                }
            }
        }
        // The drawable is the default or a stale cached bitmap; isImageLoaded is cleared after
        // setImageDrawable sets it, so the early return stays off until the download lands.
        setImageDrawable(drawable);
        mUrl = trimmedUrl;
        isImageLoaded = false;

        // onLoadStart is called on the caller's thread before the task starts, and also for an
        // empty URL.
        if (null != mCallback) {
            mCallback.onLoadStart();
        }

        try {
            // If starting the task throws, onLoadFail is reported and the placeholder stays.
            new ImageLoadTask(trimmedUrl, method).executeOnExecutor(sImageExecutor, new String[0]);
        } catch (Exception e) {
            if (null != mCallback) {
                mCallback.onLoadFail();
            }
        }
    }

    /**
     * 设置图片目标宽度
     *
     * @param width 宽度值，-1为原始尺寸
     */
    public void setImageWidth(int width) {
        mImageWidth = width;
    }

    /**
     * 获得设置的图片宽度
     */
    public int getImageWidth() {
        return mImageWidth;
    }

    /**
     * 设置图片目标高度
     *
     * @param height 高度值，-1为原始尺寸
     */
    public void setImageHeight(int height) {
        mImageHeight = height;
    }

    /**
     * 获得设置的图片高度
     */
    public int getImageHeight() {
        return mImageHeight;
    }

    /**
     * 设置默认图片
     */
    public void setDefaultDrawable(Bitmap defaultBitmap) {
        if (SIZE_SRC != mImageWidth || SIZE_SRC != mImageHeight) {
            defaultBitmap = LLUtils.scaleBitmap(defaultBitmap, mImageWidth, mImageHeight);
        }
        mDefaultDrawable = new BitmapDrawable(getResources(), defaultBitmap);

        // While no real image is loaded, the new default replaces the placeholder. mUrl and
        // isImageLoaded are saved and put back because setImageDrawable changes them, which would
        // make a pending download be dropped.
        if (!isImageLoaded) {
            String pendingUrl = mUrl;
            setImageDrawable(mDefaultDrawable);
            mUrl = pendingUrl;
            isImageLoaded = false;
        }
    }

    private class ImageLoadTask extends LLAsyncTask<String, Integer, Bitmap> {
        private String mLoadingUrl;
        private String mMethod;

        public ImageLoadTask(String url, String method) {
            mLoadingUrl = url;
            mMethod = method;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // An empty URL returns null at once, which onPostExecute reports as a failure.
            if (TextUtils.isEmpty(mLoadingUrl)) {
                return null;
            }
            Bitmap bitmap = null;
            try {
                // The boolean arguments follow the cache mode: the first is true only in
                // URL-and-time mode, and the last is true in any mode but CACHE_TYPE_NONE. Any
                // exception leaves the result null.
                bitmap = (Bitmap) HttpClientUtil.sendRequest(mLoadingUrl, "", mMethod, null, CACHE_TYPE_URL_AND_TIME == mCacheType, false, CACHE_TYPE_NONE != mCacheType);
                if (SIZE_SRC != mImageWidth || SIZE_SRC != mImageHeight) {
                    bitmap = LLUtils.scaleBitmap(bitmap, mImageWidth, mImageHeight);
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                bitmap = null;
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A null result reports onLoadFail whether or not this task's URL is still the current
            // one.
            if (null == bitmap && null != mCallback) {
                mCallback.onLoadFail();
            }

            // The URL check drops results from tasks overtaken by a newer setImageFromUrl call or
            // by a direct image setter.
            if (null != bitmap && mLoadingUrl.equalsIgnoreCase(mUrl)) {
                isImageLoaded = true;
                setImageBitmap(bitmap);
                if (null != mCallback) {
                    // Network loads report both onLoadSuccess and onLoadSuccessFromNework, while
                    // cache hits in setImageFromUrl report only onLoadSuccess.
                    mCallback.onLoadSuccess(new BitmapDrawable(bitmap));
                    mCallback.onLoadSuccessFromNework(new BitmapDrawable(bitmap));
                }
            }
        }
    }

    public interface UPUrlImageViewCallback {
        public void onLoadStart();
        public void onLoadFail();
        public void onLoadSuccess(Drawable drawable);
        public void onLoadSuccessFromNework(Drawable drawable);
    }
}
