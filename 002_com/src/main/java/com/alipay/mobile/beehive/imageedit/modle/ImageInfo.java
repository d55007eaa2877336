package com.alipay.mobile.beehive.imageedit.modle;

/**
 * The picture an image edit produced: its file path, size and rotation.
 */
public class ImageInfo {
    public String path;
    public int width;
    public int height;
    public int rotation;
}
