/*
 * Stand-in for the pay engine's preloader (the engine, its templates and code are not rebuilt):
 * there is nothing of the engine to load ahead, so preload loads nothing.
 */
package com.alipay.android.app.preload;

import android.content.Context;

public class PreloadManager {

    public static void preload(Context context) {
    }
}
