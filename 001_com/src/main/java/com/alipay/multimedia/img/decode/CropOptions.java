package com.alipay.multimedia.img.decode;

import android.graphics.Point;

import com.alipay.multimedia.img.ImageSize;

/**
 * Which part of a picture ImageDecoder.processBitmap keeps: a cutSize region, centred
 * (CROP_MODE_CENTER) or from startPoint (CROP_MODE_SPECIFIC). With systemCropNew the region is
 * copied by Bitmap.createBitmap; otherwise it is drawn on a new bitmap.
 */
public class CropOptions {
    public static final int CROP_MODE_CENTER = 0;
    public static final int CROP_MODE_SPECIFIC = 5;

    public Point startPoint;
    public ImageSize cutSize;
    public int cropMode = CROP_MODE_CENTER;
    public boolean systemCropNew;
}
