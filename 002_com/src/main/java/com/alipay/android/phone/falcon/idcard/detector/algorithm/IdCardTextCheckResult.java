/*
 * Result of a native call, read through getters; resetPara puts it back to a failed, empty state.
 */
package com.alipay.android.phone.falcon.idcard.detector.algorithm;

public class IdCardTextCheckResult {
    public int errorCode;
    public double sharpness;
    public double stability;
    public boolean cardDetected;
    public String detailResult;
    
    public int getErrorCode() {
        return errorCode;
    }
    public double getsharpness() {
        return sharpness;
    }
    public double getStability() {
        return stability;
    }
    public boolean getCardDeteced() {
        return cardDetected;
    }
    public String getDetailResult() {
        return detailResult;
    }
    public void resetPara() {
        // -1 is non-zero, so algorithmInit treats a reset result that was never filled in as
        // failure.
        errorCode = -1;
        sharpness = 0.0f;
        stability = 0.0f;
        cardDetected = false;
        detailResult = "";
    }
}
