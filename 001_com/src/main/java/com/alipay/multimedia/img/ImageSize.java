package com.alipay.multimedia.img;

/**
 * A width and a height in pixels, as the image library's options take them.
 */
public class ImageSize {
    public int width;
    public int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public String toString() {
        return "ImageSize{width=" + width + ", height=" + height + '}';
    }
}
