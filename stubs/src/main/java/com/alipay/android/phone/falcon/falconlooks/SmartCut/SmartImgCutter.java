// Stand-in for the falcon SDK's smart image cutter, whose face and saliency detection is native and
// not in this build: it places the cut of the asked ratio at the picture's centre.
package com.alipay.android.phone.falcon.falconlooks.SmartCut;

import android.graphics.Bitmap;

public class SmartImgCutter {

    /** A cut is needed when both sizes are known and the source's ratio is not the target's. */
    public boolean idNeedSmartCut(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
        return srcWidth > 0 && srcHeight > 0 && dstWidth > 0 && dstHeight > 0
                && (long) srcWidth * dstHeight != (long) srcHeight * dstWidth;
    }

    /** The cut of the bitmap; its bitmap is the one given, which the rect refers to. */
    public SmartCutInfo getCutRectFromBitmap(Bitmap bitmap, int dstWidth, int dstHeight, int rotation) {
        SmartCutInfo info = bitmap == null ? new SmartCutInfo() : centreCut(bitmap.getWidth(), bitmap.getHeight(), dstWidth, dstHeight);
        info.bitmap = bitmap;
        return info;
    }

    /** The cut of width x height NV21 bytes; its data are the ones given, which the rect refers to. */
    public SmartCutInfo getCutRectFromYuv(byte[] yuv, int width, int height, int dstWidth, int dstHeight, int rotation) {
        SmartCutInfo info = yuv == null ? new SmartCutInfo() : centreCut(width, height, dstWidth, dstHeight);
        info.data = yuv;
        return info;
    }

    private static SmartCutInfo centreCut(int width, int height, int dstWidth, int dstHeight) {
        SmartCutInfo info = new SmartCutInfo();
        if (width <= 0 || height <= 0 || dstWidth <= 0 || dstHeight <= 0) {
            return info;
        }
        int cw = width;
        int ch = height;
        if ((long) width * dstHeight > (long) height * dstWidth) {
            cw = Math.max(1, Math.round((float) height * dstWidth / dstHeight));
        } else {
            ch = Math.max(1, Math.round((float) width * dstHeight / dstWidth));
        }
        info.coordinate_x = (width - cw) / 2;
        info.coordinate_y = (height - ch) / 2;
        info.width = cw;
        info.height = ch;
        info.isUseSmartCut = true;
        return info;
    }
}
