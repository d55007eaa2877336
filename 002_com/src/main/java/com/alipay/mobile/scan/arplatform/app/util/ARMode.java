package com.alipay.mobile.scan.arplatform.app.util;

/**
 * Bits of the AR running mode: 1 preview (scene id given), 2 render (arcode or factor id given),
 * 4 auto test (recorded camera data).
 */
public class ARMode {
    public static final int PREVIEW = 1;
    public static final int RENDER = 2;
    public static final int AUTO_TEST = 4;

    public static boolean isPreviewMode(int mode) {
        return (mode & PREVIEW) != 0;
    }

    public static boolean isRenderMode(int mode) {
        return (mode & RENDER) != 0;
    }

    public static boolean isAutoTestMode(int mode) {
        return (mode & AUTO_TEST) != 0;
    }
}
