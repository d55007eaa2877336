/*
 * Carries the outcome of analysing one camera frame for an ID card: integer and boolean quality
 * flags, a recognition status and side, a detected rectangle, an optional bitmap, a validity
 * string, and a separate group of fields suffixed ZJB that hold an error code, a card-detected
 * flag, sharpness, stability and a detail string. Callers fill it through the setters and read it
 * through the getters, and no method here computes anything. resetResponse lets one instance be
 * reused across frames, but it restores only part of the state, so values from an earlier frame
 * can remain in the rest.
 */
package com.alipay.android.phone.falcon.zdoc.algorithm;

import android.graphics.Bitmap;

public class FalconIdCardDetectResponse {
    private Bitmap bitmap;
    private boolean cardDetectedZJB;
    private int cardType;
    private String detailResultsZJB;
    /**
     * Set only by this initializer and setengineDataStatus; neither the constructor nor
     * resetResponse touches it, so it stays -1 until a caller sets it and keeps its last value
     * across resets.
     */
    private int engineDataStatus = -1;
    private int errorCodeZJB;
    private boolean findEdge;
    private int inputCardSide;
    private int isBlur;
    private boolean isBreakOff;
    private int isFaceSmall;
    private int isLightReflect;
    private int isPrintPic;
    private int recSide;
    private int recSuccess;
    /**
     * setRect stores the caller's array and getRect returns that same array, so a change made
     * through either reference shows through both; it starts null.
     */
    private int[] rect;
    private double sharpnessZJB;
    private double stabilityZJB;
    private String validPeriod;

    /**
     * isPrintPic and isBlur start at -1 while the other int flags start at 0, so a check against 0
     * on those two matches only after a setter runs; validPeriod is left null here, whereas
     * resetResponse sets it to an empty string.
     */
    public FalconIdCardDetectResponse() {
        this.cardType = 0;
        this.isFaceSmall = 0;
        this.isPrintPic = -1;
        this.findEdge = false;
        this.isBlur = -1;
        this.isLightReflect = 0;
        this.recSide = 0;
        this.recSuccess = 0;
        this.isBreakOff = false;
        this.bitmap = null;
        this.inputCardSide = 1;
        this.detailResultsZJB = "";
    }

    /**
     * Restores the per-frame flags, bitmap, input side and strings to their starting values but
     * leaves cardType, engineDataStatus, rect and the ZJB error code, detected flag, sharpness and
     * stability as they were, so a caller reusing the object must clear those itself if stale
     * values matter.
     */
    public void resetResponse() {
        this.isFaceSmall = 0;
        this.isPrintPic = -1;
        this.findEdge = false;
        this.isBlur = -1;
        this.isLightReflect = 0;
        this.recSide = 0;
        this.recSuccess = 0;
        this.isBreakOff = false;
        this.bitmap = null;
        this.inputCardSide = 1;
        this.validPeriod = "";
        this.detailResultsZJB = "";
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public void setinputCardSide(int inputCardSide) {
        this.inputCardSide = inputCardSide;
    }

    public int getinPutCardSide() {
        return this.inputCardSide;
    }

    public void setRect(int[] rect) {
        this.rect = rect;
    }

    public int[] getRect() {
        return this.rect;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getCardType() {
        return this.cardType;
    }

    public void setengineDataStatus(int engineDataStatus) {
        this.engineDataStatus = engineDataStatus;
    }

    public int getengineDataStatus() {
        return this.engineDataStatus;
    }

    public void setisFaceSmall(int isFaceSmall) {
        this.isFaceSmall = isFaceSmall;
    }

    public int getisFaceSmall() {
        return this.isFaceSmall;
    }

    public void setisPrintPic(int isPrintPic) {
        this.isPrintPic = isPrintPic;
    }

    public int getisPrintPic() {
        return this.isPrintPic;
    }

    public void setfindEdge(boolean findEdge) {
        this.findEdge = findEdge;
    }

    public boolean getfindEdge() {
        return this.findEdge;
    }

    public void setisBlur(int isBlur) {
        this.isBlur = isBlur;
    }

    public int getisBlur() {
        return this.isBlur;
    }

    public void setisLightReflect(int isLightReflect) {
        this.isLightReflect = isLightReflect;
    }

    public int getisLightReflect() {
        return this.isLightReflect;
    }

    public void setrecSide(int recSide) {
        this.recSide = recSide;
    }

    public int getrecSide() {
        return this.recSide;
    }

    public void setrecSuccess(int recSuccess) {
        this.recSuccess = recSuccess;
    }

    public int getrecSuccess() {
        return this.recSuccess;
    }

    public void setisBreakOff(boolean isBreakOff) {
        this.isBreakOff = isBreakOff;
    }

    public boolean getisBreakOff() {
        return this.isBreakOff;
    }

    public void setValidPeriod(String validPeriod) {
        this.validPeriod = validPeriod;
    }

    public String getValidPeriod() {
        return this.validPeriod;
    }

    public void setErrorCodeZJB(int errorCodeZJB) {
        this.errorCodeZJB = errorCodeZJB;
    }

    public int getErrorCodeZJB() {
        return this.errorCodeZJB;
    }

    public void setCardDetectZJB(boolean cardDetected) {
        this.cardDetectedZJB = cardDetected;
    }

    public boolean getCardDetectZJB() {
        return this.cardDetectedZJB;
    }

    public void setSharpnessZJB(double sharpnessZJB) {
        this.sharpnessZJB = sharpnessZJB;
    }

    public double getSharpnessZJB() {
        return this.sharpnessZJB;
    }

    public void setStabilityZJB(double stabilityZJB) {
        this.stabilityZJB = stabilityZJB;
    }

    public double getStabilityZJB() {
        return this.stabilityZJB;
    }

    public void setDetailResultsZJB(String detailResultsZJB) {
        this.detailResultsZJB = detailResultsZJB;
    }

    public String getDetailResultsZJB() {
        return this.detailResultsZJB;
    }
}
