/*
 * Loads an image file into an ARGB pixel array together with its width and height. InitImage
 * decodes the file with BitmapFactory and copies all pixels row by row into imageData, which the
 * getters then expose.
 */
package com.alipay.android.phone.falcon.img;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 表示一幅图片
 *
 */
public class ImageProperty {

    private int height;

    private int width;

    private int[] imageData;

    /**
     * 构造函数
     */
    public ImageProperty() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 根据图片文件，初始化像素数据
     */
    public void InitImage(File file) {
        if (file == null) {
            return;
        }

        InputStream inStream = null;

        try {
            inStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            inStream = null;
        }

        Bitmap bmp = BitmapFactory.decodeStream(inStream);

        if (inStream != null) {
            try {
                inStream.close();
            } catch (IOException e) {
                // 关闭失败不影响已解码的图片
            }
        }

        // A failed open or decode returns here without touching the fields, so values from an
        // earlier call remain.
        if (bmp == null) {
            return;
        }

        width = bmp.getWidth();
        height = bmp.getHeight();
        // One int per pixel, for example 640×480 gives 307200 entries. The stride equals the
        // width, so the rows sit back to back without gaps.
        imageData = new int[width * height];
        bmp.getPixels(imageData, 0, width, 0, 0, width, height);

    }

    public int getHeight() {
        return height;
    }

    public int[] getImageData() {
        return imageData;
    }

    public int getWidth() {
        return width;
    }
}
