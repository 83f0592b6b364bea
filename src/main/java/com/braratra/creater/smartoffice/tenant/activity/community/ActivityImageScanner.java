/*
 * Full-screen viewer for a list of images passed in the intent, with one pager page per image and
 * a dot indicator under it. All pages are created up front, but each image is loaded only the
 * first time its page is shown, by posting a load task to the photo view. Tapping the photo or its
 * view, or pressing back, closes the viewer with a scale-out animation. saveBitmap writes a bitmap
 * to the system gallery and reports the outcome in a toast.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.ViewPagerAdapter;
import com.braratra.creater.smartoffice.tenant.base.DialogBottomTip;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.widget.CustomScrollView;
import com.braratra.creater.smartoffice.tenant.widget.LLCircleIndicator;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;
import com.braratra.creater.smartoffice.tenant.widget.photo.PhotoViewPager;

import java.util.ArrayList;

/**
 * 图片扫描
 */
public class ActivityImageScanner extends LLActivityBase implements ViewPager.OnPageChangeListener, View.OnClickListener, View.OnLongClickListener, PhotoViewAttacher.OnPhotoTapListener, PhotoViewAttacher.OnViewTapListener {

    @Bind(R.id.vp_img_scanner)
    PhotoViewPager mVpImageScanner;
    @Bind(R.id.ll_indicator_wrapper)
    LinearLayout mLlIndicatorWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_image_scanner_layout);

        readExtras();

        initPager();
    }

    private void readExtras() {
        // Unchecked cast; the value is null when the intent has no "originalImages" extra, which
        // initPager treats as nothing to show.
        originalImages = (ArrayList<String>) getIntent().getSerializableExtra("originalImages");
    }

    private void initPager() {
        int currentImagePosition = getIntent().getIntExtra("currentImagePosition", 0);
        // Without the list, no pager, indicator or flags are created.
        if (null == originalImages) return;

        pageViews = new ArrayList<>();
        fromFile = getIntent().getBooleanExtra("fromFile", false);
        loadedFlags = new ArrayList<>();

        for (int i = 0; i < originalImages.size(); i++) {
            // true here means the page still needs loading; loadPage sets it to false once the
            // load task is posted.
            loadedFlags.add(true);
            View v = LayoutInflater.from(this).inflate(R.layout.item_img_scanner_layout, null);
            pageViews.add(v);
        }
        mVpImageScanner.setAdapter(new ViewPagerAdapter(pageViews));
        mVpImageScanner.setOnPageChangeListener(this);

        int normal = getResources().getColor(R.color.white);
        int selected = getResources().getColor(R.color.txt_color_9b);
        indicator = new LLCircleIndicator(this, pageViews.size(), normal, selected);
        mLlIndicatorWrapper.addView(indicator);

        mVpImageScanner.setCurrentItem(currentImagePosition);
        // The limit equals the page count, so the pager keeps every page alive and a loaded image
        // is not dropped when swiped away.
        mVpImageScanner.setOffscreenPageLimit(pageViews.size());
        // ViewPager calls onPageSelected only when the page changes, and the pager already starts
        // on 0, so the first page is loaded here; any other start position is loaded through
        // onPageSelected.
        if (0 == currentImagePosition) {
            loadPage(0);
        }
    }

    @Override
    public void onBackPressed() {
        closeWithAnimation();
    }

    private void closeWithAnimation() {
        finish();
        overridePendingTransition(R.anim.anim_still, R.anim.scale_exit);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        loadPage(position);
    }

    /**
     * Moves the indicator, then on the first visit sizes the photo to the screen and posts a load
     * task. With "fromFile" the task gets the position; otherwise it gets the URL at that position
     * and the page's progress bar.
     */
    private void loadPage(int position) {
        indicator.setSelection(position);
        if (loadedFlags.get(position)) {
            // Cleared before posting, so a page selected again never starts a second load.
            loadedFlags.set(position, false);
            View page = pageViews.get(position);
            CustomScrollView csvWrapper = (CustomScrollView) page.findViewById(R.id.sv_wrapper);
            FrameLayout flPhoto = (FrameLayout) page.findViewById(R.id.fl_photo);
            PhotoView pvPhoto = (PhotoView) page.findViewById(R.id.pv_photo);

            int sWidth = LLUtils.getScreenWidth(this);
            int sHeight = LLUtils.getScreenHeight(this);
            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(sWidth, sHeight);
            pvPhoto.setLayoutParams(params);
            ImageLoader loader = ImageLoader.getInstance(this);

            if (fromFile) pvPhoto.post(new ImageLoadTask(this, loader, position, pvPhoto, sWidth, sHeight, flPhoto, params, csvWrapper));
            else {
                ProgressBar pwProgress = (ProgressBar) page.findViewById(R.id.pw_pic_progress);
                String url = originalImages.get(position);
                pvPhoto.post(new ScanPreviewLoadTask(this, loader, url, pvPhoto, pwProgress, sWidth, sHeight, flPhoto, params, csvWrapper));
            }

            // Listeners are attached only during this first load; each tap path closes the viewer.
            pvPhoto.setOnClickListener(this);
            pvPhoto.setOnPhotoTapListener(this);
            pvPhoto.setOnViewTapListener(this);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    void saveBitmap(Bitmap bitmap) {
        // The title is the current time in milliseconds. insertImage returns the new item's URI
        // string, or null when it fails, and that choice picks the toast.
        String imaUrl = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, System.currentTimeMillis() +"", null);
        if (!TextUtils.isEmpty(imaUrl)) LLUtils.showShortToast(this, getString(R.string.toast_photo_save_gallery));
        else LLUtils.showShortToast(this, getString(R.string.toast_photo_save_fail));
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        closeWithAnimation();
    }

    @Override
    public void onClick(View v) {
        closeWithAnimation();
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        closeWithAnimation();
    }

    @Override
    public boolean onLongClick(View v) {
        // Offers a single save button; SaveImageDialogListener gets the long-pressed view.
        new DialogBottomTip(this, getString(R.string.btn_save), new SaveImageDialogListener(this, v)).show();
        return false;
    }

    @Override
    protected boolean isSwipeEnabled() {
        // Overrides the base class hook with false.
        return false;
    }

    private LLCircleIndicator indicator;
    ArrayList<String> originalImages;
    private ArrayList<View> pageViews;
    /**
     * One flag per image, at the same indices as pageViews and originalImages.
     */
    private ArrayList<Boolean> loadedFlags;
    private boolean fromFile;
}
