/*
 * Result of a native call: an error code, whether a card was detected, sharpness, stability and a
 * detail string; algorithmInit treats an error code of 0 as success.
 */
package com.alipay.android.phone.falcon.zdoc.detector.algorithm;

public class ZDocAlgorithmResult {
    public int errorCode;
    public boolean cardDetected;
    public double sharpness;
    public double stability;
    public String detailResult;

    public int getErrorCode() {
        return this.errorCode;
    }
    public boolean getCardDeteced() {
        return this.cardDetected;
    }
    public double getStability() {
        return this.stability;
    }
    public double getsharpness() {
        return this.sharpness;
    }
    public String getDetailResult() {
        return this.detailResult;
    }

    /**
     * Sets errorCode to -1, so a reset result does not read as success; a freshly constructed one
     * instead has errorCode 0 and a null detail string by Java defaults.
     */
    public void resetPara() {
        this.errorCode = -1;
        this.sharpness = 0;
        this.stability = 0;
        this.cardDetected = false;
        this.detailResult = "";
    }
}
