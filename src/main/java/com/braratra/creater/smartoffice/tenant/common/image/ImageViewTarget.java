package com.braratra.creater.smartoffice.tenant.common.image;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * The ImageView an image is loaded into.
 */
public class ImageViewTarget extends ImageViewAware {

    public ImageViewTarget(ImageView imageView) {
        super(imageView);
    }
}
