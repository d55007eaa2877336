/*
 * Stand-in for the camera frame engine of the scan SDK (its QR and bar code reader, native code of
 * its maker that the build cannot have). Only the members the project calls. It hands the frame's
 * scan region to the ZXing reader, as the picture decoder beside it does; the codes found go to the
 * scan screen's callback, unless the screen takes their texts over itself.
 */
package com.alipay.mobile.mascanengine.impl;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;

import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.bqcscanservice.BQCScanResult;
import com.alipay.mobile.mascanengine.MaScanCallback;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MultiMaScanResult;
import com.google.zxing.PlanarYUVLuminanceSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MaScanEngineImpl extends BQCScanEngine {
    private MaScanCallback callback;

    @Override
    public void destroy() {
        callback = null;
    }

    @Override
    public boolean init(Context context, Map<String, Object> params) {
        return true;
    }

    /** True when the frame held codes and the screen heard them. */
    @Override
    public boolean onProcessFinish(BQCScanResult result) {
        MaScanCallback resultCallback = callback;
        if (!(result instanceof MultiMaScanResult) || resultCallback == null) {
            return false;
        }
        MultiMaScanResult codes = (MultiMaScanResult) result;
        List<String> texts = new ArrayList<String>();
        for (MaScanResult code : codes.maScanResults) {
            texts.add(code.text);
        }
        if (!resultCallback.onMaCodeInterceptor(texts)) {
            resultCallback.onResultMa(codes);
        }
        return true;
    }

    /** The codes in the frame's scan region (the whole frame without one), null when none is found. */
    @Override
    public BQCScanResult process(byte[] data, Camera camera, Rect rect, Camera.Size previewSize, int previewFormat) {
        if (data == null || previewSize == null
                || (previewFormat != ImageFormat.NV21 && previewFormat != ImageFormat.YV12)) {
            return null;
        }
        Rect region = new Rect(0, 0, previewSize.width, previewSize.height);
        if (rect != null && !region.intersect(rect)) {
            return null;
        }
        return MaPictureEngineServiceImpl.decode(new PlanarYUVLuminanceSource(data, previewSize.width,
                previewSize.height, region.left, region.top, region.width(), region.height(), false), 1);
    }

    @Override
    public void setResultCallback(BQCScanEngine.EngineCallback engineCallback) {
        callback = engineCallback instanceof MaScanCallback ? (MaScanCallback) engineCallback : null;
    }

    @Override
    public void start() {
    }
}
