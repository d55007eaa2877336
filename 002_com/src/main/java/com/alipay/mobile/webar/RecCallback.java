/*
 * Handles the server recognition reply for the request ARTargetCallback started. An error pauses
 * detection and sets REGONIZE_ERROR, a reply matching the request's bizId is reported as
 * recognized, and any other reply resumes detection. Every path clears the pending request, so a
 * new upload can start.
 */
package com.alipay.mobile.webar;

import com.alipay.android.phone.falcon.aiinterface.FalconRecCallback;

final class RecCallback implements FalconRecCallback {
    final MarkerDetectorImpl detector;

    RecCallback(MarkerDetectorImpl markerdetectorimpl) {
        this.detector = markerdetectorimpl;
    }

    @Override // com.alipay.android.phone.falcon.aiinterface.FalconRecCallback
    public final void onERR(int errorCode) {
        this.detector.pause();
        this.detector.setState(MarkerDetectorImpl.STATE_TYPE.REGONIZE_ERROR, true);
        if (this.detector.mFalconRequestRecInfo != null) {
            this.detector.mFalconRequestRecInfo.bitmap = null;
            this.detector.mFalconRequestRecInfo = null;
        }
    }

    @Override // com.alipay.android.phone.falcon.aiinterface.FalconRecCallback
    public final void onRecCallback(String resultStr) {
        // A reply counts only if it equals the bizId sent, which is the server marker path after
        // its prefix.
        if (this.detector.mFalconRequestRecInfo != null && this.detector.mFalconRequestRecInfo.bizId.equals(resultStr)) {
            MarkerDetectorImpl.callSendToJSResult(this.detector, MarkerDetectorImpl.JS_RESULE_TYPE_VALUES[MarkerDetectorImpl.JS_RESULT_TYPE.recognized.ordinal()], resultStr);
        } else {
            this.detector.resumeInternal(false, false);
        }
        // Dropping the request and its bitmap reference lets the next unnamed frame trigger
        // another upload.
        if (this.detector.mFalconRequestRecInfo != null) {
            this.detector.mFalconRequestRecInfo.bitmap = null;
            this.detector.mFalconRequestRecInfo = null;
        }
    }
}
