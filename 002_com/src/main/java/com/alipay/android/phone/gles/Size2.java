/*
 * Plain width and height pair, such as the picture size for drawTextures.
 */
package com.alipay.android.phone.gles;

public final class Size2 {
    int width;
    int height;

    public Size2(int width1, int height1) {
        width = width1;
        height = height1;
    }
}
