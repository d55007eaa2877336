package com.alipay.android.phone.mobilecommon.multimediabiz.biz.video;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.AppUtils;

import java.io.File;

/**
 * Where the multimedia module keeps its videos.
 */
public class VideoFileManager {
    private static final String VIDEO_DIR = "video";

    /** The folder recorded videos are written to: video in the app's cache (made when missing). */
    public static String mBaseDir = baseDir();

    private static String baseDir() {
        Context context = AppUtils.getApplicationContext();
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), VIDEO_DIR);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
