package com.alipay.multimedia.img.decode;

import android.graphics.Bitmap;

import com.alipay.multimedia.img.ImageInfo;

/**
 * What ImageDecoder gives back: code (CODE_SUCCESS or CODE_FAIL), and either the bitmap or, for a
 * YUV decode, the NV21 bytes (yuvData) with their size (yuvInfo).
 */
public class DecodeResult {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAIL = 1;

    public int code = CODE_FAIL;
    public Bitmap bitmap;
    public byte[] yuvData;
    public ImageInfo yuvInfo;

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public String toString() {
        return "DecodeResult{code=" + code + ", bitmap=" + bitmap + ", yuvInfo=" + yuvInfo + '}';
    }
}
