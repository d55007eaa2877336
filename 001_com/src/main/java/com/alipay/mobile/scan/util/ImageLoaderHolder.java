/*
 * Holds one ImageLoader2, created eagerly at class initialisation and returned by every call.
 */
package com.alipay.mobile.scan.util;

public final class ImageLoaderHolder {

    private static ImageLoader2 instance = new ImageLoader2((byte) 0);

    public static ImageLoader2 getInstance() {
        return instance;
    }
}
