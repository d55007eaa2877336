/*
 * Per-request settings for ImageBeautyFilter.beautyImage: a target longest side, a mode that
 * decides how that side is derived, and a beauty progress value. The defaults are 1280,
 * SCALE_TYPE_LIMIT_FLOOR and 100.
 */
package com.alipay.android.multimediaext.filter;

import com.alipay.android.hackbyte.ClassVerifier;

public class ImageBeautyFilter$APBeautyOptions {

    public static final int DEFAULT_BEAUTY_PROGRESS = 100;
    public static final int DEFAULT_OUT_MAX_SIDE = 1280;
    /**
     * Never assigned, so it holds 0, the mode computeMaxSide treats as keeping the source size.
     */
    public static int SCALE_TYPE_NONE;
    public static final int SCALE_TYPE_LIMIT_FLOOR = 1;
    public static final int SCALE_TYPE_LIMIT_CEIL = 2;
    public int outMaxSide;
    public int scaleType;
    public int beautyProgress;

    public ImageBeautyFilter$APBeautyOptions()
    {
        outMaxSide = 1280;
        scaleType = 1;
        beautyProgress = 100;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public String toString() {
    	return "APBeautyOptions{" +
				"outMaxSide=" + outMaxSide +
				", scaleType=" + scaleType +
				", beautyProgress=" + beautyProgress +
				'}';
    }
}
