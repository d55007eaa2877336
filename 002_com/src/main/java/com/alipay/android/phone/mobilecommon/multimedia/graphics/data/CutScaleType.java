package com.alipay.android.phone.mobilecommon.multimedia.graphics.data;

/**
 * How an image is cut and scaled to the size asked for.
 */
public enum CutScaleType {
    NONE,
    KEEP_RATIO,
    CENTER_CROP,
    AUTO_CUT_EXACTLY,
    SMART_CROP,
    REGION_CROP_CENTER_TOP,
    REGION_CROP_CENTER_CENTER;

    /** True for the region crops: a region of the asked ratio, anchored by the type, scaled. */
    public boolean isRegionCrop() {
        return this == REGION_CROP_CENTER_TOP || this == REGION_CROP_CENTER_CENTER;
    }
}
