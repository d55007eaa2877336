// Stand-in for the falcon SDK's smart image cutter, whose face and saliency detection is native and
// not in this build: it finds no cut, so the caller's own secondary or default cut runs.
package com.alipay.android.phone.falcon.falconlooks.SmartCut;

import android.graphics.Bitmap;

public class SmartImgCutter {

    /** Without the detection no smart cut is ever needed. */
    public boolean idNeedSmartCut(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
        return false;
    }

    /** No cut (isUseSmartCut stays false); its bitmap is the one given. */
    public SmartCutInfo getCutRectFromBitmap(Bitmap bitmap, int dstWidth, int dstHeight, int rotation) {
        SmartCutInfo info = new SmartCutInfo();
        info.bitmap = bitmap;
        return info;
    }

    /** No cut (isUseSmartCut stays false); its data are the ones given. */
    public SmartCutInfo getCutRectFromYuv(byte[] yuv, int width, int height, int dstWidth, int dstHeight, int rotation) {
        SmartCutInfo info = new SmartCutInfo();
        info.data = yuv;
        return info;
    }
}
