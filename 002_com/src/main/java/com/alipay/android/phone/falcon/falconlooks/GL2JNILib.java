package com.alipay.android.phone.falcon.falconlooks;

import android.graphics.Bitmap;

public class GL2JNILib {

    /**
     * 使用native方式获取图片Y数据
     *
     * @param argbBmp Bitmap
     * @return y byte[]
     */
    public static native byte[] getYData(Bitmap argbBmp);

    public static native byte[] getResizeYData(Bitmap bitmap);

    public static native float[] calculatePoint(float[] points, float[] mRyMatrix, int width, int height, int dir);

    /**
     * The beauty fragment shader's source, handed to GlProgram. PhotoBeautify asks for types 1 and 2.
     */
    public static native String getBeautyFragShader(int type);

    static {
        // Not wrapped in a try, so if the library fails to load, the first use of this class
        // throws.
        System.loadLibrary("falconlooks");
    }


}
