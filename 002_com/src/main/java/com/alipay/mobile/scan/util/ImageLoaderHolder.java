/*
 * Creates one ImageLoaderHelper when the class loads and returns that instance from getInstance.
 */
package com.alipay.mobile.scan.util;

public final class ImageLoaderHolder {
    private static ImageLoaderHelper instance = new ImageLoaderHelper((byte) 0);
   
    public static ImageLoaderHelper getInstance() {
        return instance;
    }

}
