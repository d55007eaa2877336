/*
 * Holds, in a shared static field, the time of the latest popup click.
 */
package com.alipay.mobile.commonui.widget;

public class APPopClickTimeRecoder {
    public static long lastClickTime = 0;

    public static void recoder() {
        lastClickTime = System.currentTimeMillis();
    }
}
