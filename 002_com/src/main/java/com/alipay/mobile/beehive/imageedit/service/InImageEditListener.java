package com.alipay.mobile.beehive.imageedit.service;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * Told when an image edited in place ends: whether it finished, the file it was written to, the
 * edited bitmap and extra parameters.
 */
public interface InImageEditListener {
    void onResult(boolean isFinish, String outputFilePath, Bitmap bitmap, Map extParams);
}
