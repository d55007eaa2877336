package com.alipay.mobile.beehive.imageedit.service;

import com.alipay.mobile.beehive.imageedit.modle.ImageInfo;

/**
 * Told when an image edit ends: whether it was cancelled, the path it started from and the result.
 */
public interface ImageEditListener {
    void onImageEdit(boolean cancel, String originalPath, ImageInfo result);
}
