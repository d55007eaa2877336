/*
 * Single-method callback through which the OCR processor returns a FalconAIJniResultData.
 * FalconOCRManager implements it and forwards non-null results to its business callback.
 */
package com.alipay.android.phone.falcon.jnimanager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.falcon.jni.FalconAIJniResultData;

public interface FalconOCRJniProcessor$OCRPlatformAlgorithmCallback {

    public void recogfinish(FalconAIJniResultData result);

    // always String.class; the other branch only references ClassVerifier
    public static Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;
}
