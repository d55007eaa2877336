package com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.res.Configuration;
import android.hardware.Camera;

import tv.danmaku.ijk.media.encode.RealtimeBeautifyEncoder;

/**
 * Helpers of the video recorder: the crop of the camera preview to the beauty output, the GLES 3.0
 * check and the activity's orientation.
 */
public class VideoUtils {
    private static final String TAG = "VideoUtils";

    /**
     * The texture coordinates (s, t pairs) cropped around the preview's centre so that the preview
     * keeps the beauty output's aspect (RealtimeBeautifyEncoder.BEAUTY_OUTPUT_W by _H, set before
     * this is called). The coordinates given are left as they are.
     */
    public static float[] getCameraCropCoord(float[] coord, Camera.Size previewSize) {
        float[] crop = coord.clone();
        int outLong = Math.max(RealtimeBeautifyEncoder.BEAUTY_OUTPUT_W, RealtimeBeautifyEncoder.BEAUTY_OUTPUT_H);
        int outShort = Math.min(RealtimeBeautifyEncoder.BEAUTY_OUTPUT_W, RealtimeBeautifyEncoder.BEAUTY_OUTPUT_H);
        if (previewSize == null || previewSize.width <= 0 || previewSize.height <= 0 || outShort <= 0) {
            return crop;
        }
        float outAspect = (float) outLong / outShort;
        float previewAspect = (float) previewSize.width / previewSize.height;
        float left = 0f, top = 0f, right = 1f, bottom = 1f;
        if (previewAspect > outAspect) {
            float keep = outAspect / previewAspect;
            left = (1f - keep) / 2f;
            right = 1f - left;
        } else if (previewAspect < outAspect) {
            float keep = previewAspect / outAspect;
            top = (1f - keep) / 2f;
            bottom = 1f - top;
        }
        for (int i = 0; i + 1 < crop.length; i += 2) {
            crop[i] = left + coord[i] * (right - left);
            crop[i + 1] = top + coord[i + 1] * (bottom - top);
        }
        Logger.D(TAG, "getCameraCropCoord preview " + previewSize.width + "x" + previewSize.height
                + ", output " + outLong + "x" + outShort);
        return crop;
    }

    /** Swaps the contents of the two arrays, so two calls in a row leave both as they were. */
    public static void swapCameraTextureCoord(float[] a, float[] b) {
        int n = Math.min(a.length, b.length);
        for (int i = 0; i < n; i++) {
            float t = a[i];
            a[i] = b[i];
            b[i] = t;
        }
    }

    /** True when the device reports OpenGL ES 3.0 or later. */
    public static boolean supportGles30(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        // reqGlEsVersion keeps the major version in the upper 16 bits, so 0x30000 means 3.0.
        return info != null && info.reqGlEsVersion >= 0x30000;
    }

    /** True when the activity is shown in landscape. */
    public static boolean isActivityLandscape(Activity activity) {
        return activity != null
                && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
