/*
 * Declares a frame detector's lifecycle: init, checkParams, recogFrame producing a response from a
 * YUVFrameRequest, verifyFrame updating a given response, and release; because these abstract
 * methods are package-private, only classes in this package can implement them.
 */
package com.alipay.android.phone.falcon.zdoc.algorithm;

public abstract class IFalconDetection {
    abstract boolean checkParams();

    abstract FalconIdCardDetectResponse recogFrame(YUVFrameRequest request);

    abstract void verifyFrame(YUVFrameRequest request, FalconIdCardDetectResponse response);

    abstract boolean init();

    abstract boolean release();
}
