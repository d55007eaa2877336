package com.alipay.android.phone.falcon.falconlooks;

import android.graphics.Bitmap;

/**
 * What the beauty renderer reports to its owner: a state code (Util.FalconErrorCodes) and the
 * processed bitmap of setPhoto.
 */
public interface FalconCallback {

    void onResult(int result);

    void onBitmapResult(Bitmap bitmap);
}
