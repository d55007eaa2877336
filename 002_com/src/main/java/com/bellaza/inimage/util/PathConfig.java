package com.bellaza.inimage.util;

import android.content.Context;

import java.io.File;

/**
 * Where downloaded pasters are kept: PasterAdapter saves them to SAVE_DIR, and PasterUtil looks
 * for them in cacheDir, the same folder.
 */
public class PathConfig {
    public static String cacheDir = "";
    public static String SAVE_DIR = "";

    public static void init(Context context) {
        cacheDir = new File(context.getCacheDir(), "inimage_paster").getAbsolutePath();
        SAVE_DIR = cacheDir;
    }
}
