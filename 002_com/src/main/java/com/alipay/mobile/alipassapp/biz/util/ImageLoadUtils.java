package com.alipay.mobile.alipassapp.biz.util;

import android.widget.ImageView;

import com.alipay.mobile.alipassapp.biz.core.PassUtils;

/**
 * Image loading for card pass views, with the target size given as dimension resources.
 */
public final class ImageLoadUtils {

    /**
     * Loads url into imageView through the multimedia image service, showing placeholderId while
     * it loads. The two dimension resources give the requested width and height in pixels.
     * Nothing happens when the image service is unavailable.
     */
    public static void loadImage(ImageView imageView, String url, int placeholderId, int widthDimenId, int heightDimenId) {
        int width = imageView.getResources().getDimensionPixelSize(widthDimenId);
        int height = imageView.getResources().getDimensionPixelSize(heightDimenId);
        PassUtils.loadImageSized(imageView.getContext(), imageView, url, placeholderId, width, height);
    }
}
