/*
 * Stand-in for the picture decoder of the scan SDK (its QR and bar code engine, native code of
 * its maker that the build cannot have). Only the members the project calls. The decoder is not
 * there: every picture comes back with no code found (null), which callers already report as an
 * empty or failed scan.
 */
package com.alipay.mobile.mascanengine.impl;

import android.content.Context;
import android.graphics.Bitmap;

import com.alipay.mobile.mascanengine.MaPictureEngineService;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MultiMaScanResult;

public class MaPictureEngineServiceImpl implements MaPictureEngineService {

    public MaScanResult process(Bitmap bitmap) {
        return null;
    }

    public MultiMaScanResult processMultiMa(String path, int maxCount, boolean fromAlbum) {
        return null;
    }

    public MultiMaScanResult processMultiMaByFd(String path, Context context, int maxCount, boolean fromAlbum) {
        return null;
    }
}
