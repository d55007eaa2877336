/*
 * Implements the scan service. Text goes through a.a and a bitmap through
 * MaDecode.codeDecodePictureWithQr, and both paths turn their c value into a MaScanResult through
 * MaScanResultUtils.fromMaResult2. AR decoding returns nothing, and getEngineClazz gives callers
 * MaScanEngineImpl as the engine class.
 */
package com.alipay.mobile.mascanengine.impl;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.mascanengine.MaScanEngineService;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.taobao.ma.analyze.a.a;
import com.taobao.ma.common.b.c;
import com.taobao.ma.common.b.e;
import com.taobao.ma.decode.DecodeResult;
import com.taobao.ma.decode.MaDecode;

public class MaScanEngineServiceImpl extends MaScanEngineService {

    @Override
    public MaScanResult process(String content) {
        // Null text and a null parse result both yield null, so callers must handle a missing
        // result.
        if (content != null) {
            c result = a.a(content);
            if (result != null) {
                return MaScanResultUtils.fromMaResult2(result);
            }
        }
        return null;
    }

    @Override
    public MaScanResult process(Bitmap bmp) {
        // A null or recycled bitmap cannot be read, so null is returned before any decoding.
        if(bmp==null || bmp.isRecycled()) {
            return null;
        }
        DecodeResult result = MaDecode.codeDecodePictureWithQr(bmp, 33280);
        if (result != null) {
            // Only the decoded string is kept, wrapped with the fixed type e.QR, so this path
            // reports one type for every picture.
            c qrResult = new c(e.QR, result.strCode);
            return MaScanResultUtils.fromMaResult2(qrResult);
        }
        return null;
    }

    /**
     * This version reads no AR code: no code is found.
     */
    @Override
    public MaScanResult processARCode(byte[] yuv, int width, int height, int direction) {
        return null;
    }

    @Override
    public Class<? extends BQCScanEngine> getEngineClazz() {
        return MaScanEngineImpl.class;
    }

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }
}
