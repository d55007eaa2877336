package com.alipay.android.phone.falcon.jnimanager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.falcon.jni.FalconAIJniResultData;

public interface FalconOCRManager$OCRManagerBizCallback {

    /**
     * This is called under the manager's lock with each non-null result from the processor.
     */
    public void recogfinish(FalconAIJniResultData frame);

    // always String.class; the other branch only references ClassVerifier
    public static Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;
}
