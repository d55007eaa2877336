/*
 * Stand-in for the picture decoder of the scan SDK (its QR and bar code engine, native code of
 * its maker that the build cannot have). Only the members the project calls; the implementation
 * hands the picture on to the ZXing reader.
 */
package com.alipay.mobile.mascanengine;

import android.content.Context;
import android.graphics.Bitmap;

public interface MaPictureEngineService {

    MaScanResult process(Bitmap bitmap);

    MultiMaScanResult processMultiMa(String path, int maxCount, boolean fromAlbum);

    MultiMaScanResult processMultiMaByFd(String path, Context context, int maxCount, boolean fromAlbum);
}
