package com.bellaza.inalipay.face;

import android.graphics.Bitmap;

/**
 * 图像测量
 * 
 */
public class InNativeImgProcess {

    /**
     * 图像测量
     * 
     * @param bmpIn 输入的位图
     * @param nFtXYR 测量参数数组
     */
    public static native int getMeasure(Bitmap bmpIn, int[] nFtXYR);

    static {
        // The native library loads once, when the class is first used, before getMeasure can run.
        System.loadLibrary("InNativeProcess");
    }
}
