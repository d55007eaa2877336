package com.alipay.android.phone.lottie;

/**
 * One image of a composition's "assets" list: its id, its file name and its size in pixels.
 */
public class LottieImageAsset {
    private final String id;
    private final String fileName;
    private final int width;
    private final int height;

    LottieImageAsset(int width, int height, String id, String fileName) {
        this.width = width;
        this.height = height;
        this.id = id;
        this.fileName = fileName;
    }

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
