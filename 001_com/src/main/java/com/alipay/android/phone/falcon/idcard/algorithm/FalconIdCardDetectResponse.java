/*
 * A mutable result holder for card detection. It holds per-frame flags (blur, light reflection,
 * small face, printed picture, edge found, break-off), the recognition outcome (success, side,
 * card type, valid period), a Bitmap with an int[] rect, and a set of ZJB-suffixed sharpness,
 * stability, error and detail values. The setters store values with no checks. resetResponse
 * restores most fields to their starting values so one instance can be reused. It leaves cardType,
 * engineDataStatus, rect and the numeric and boolean ZJB fields untouched.
 */
package com.alipay.android.phone.falcon.idcard.algorithm;

import android.graphics.Bitmap;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 输入cardside
 * 输出对应cardtype
 *
 */
public class FalconIdCardDetectResponse {
    /**
     * These ZJB fields start at the Java defaults of 0, false or null, except detailResultsZJB,
     * which starts as an empty string. resetResponse clears only detailResultsZJB, so the other
     * ZJB values from an earlier result survive a reset.
     */
    private double sharpnessZJB;
    private double stabilityZJB;
    private String detailResultsZJB = "";
    private int errorCodeZJB;
    private boolean cardDetectedZJB;
    /**
     * rect starts as null and is stored by reference. getRect returns that same array, so a caller
     * that edits it changes this object. resetResponse does not clear it.
     */
    private int[] rect;

    public FalconIdCardDetectResponse() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public int getinPutCardSide() {
        return inputCardSide;
    }

    public void setinputCardSide(int inPutCardSide) {
        this.inputCardSide = inPutCardSide;
    }

    public int getisLightReflect() {
        return isLightReflect;
    }

    public void setisLightReflect(int isLightReflect) {
        this.isLightReflect = isLightReflect;
    }

    /**
     * inputCardSide starts at 1, and resetResponse also sets it back to 1, not 0.
     */
    private int inputCardSide = 1;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    private Bitmap bitmap = null;//返回时若set了图，请在使用后用bitmap.recycle dispose

    public int getrecSuccess() {
        return recSuccess;
    }

    public void setrecSuccess(int recSuccess) {
        this.recSuccess = recSuccess;
    }

    private int recSuccess = 0;

    public int getrecSide() {
        return recSide;
    }

    public void setrecSide(int recSide) {
        this.recSide = recSide;
    }

    private int recSide = 0;

    public int getengineDataStatus() {
        return engineDataStatus;
    }

    public void setengineDataStatus(int engineDataStatus) {
        this.engineDataStatus = engineDataStatus;
    }

    /**
     * engineDataStatus starts at -1, and resetResponse does not touch it.
     */
    private int engineDataStatus = -1;

    public double getSharpnessZJB() {
        return sharpnessZJB;
    }

    public void setSharpnessZJB(double sharpness) {
        this.sharpnessZJB = sharpness;
    }


    public double getStabilityZJB() {
        return stabilityZJB;
    }

    public void setStabilityZJB(double stability) {
        this.stabilityZJB = stability;
    }


    public String getDetailResultsZJB() {
        return detailResultsZJB;
    }

    public void setDetailResultsZJB(String detailResultsZJB) {
        this.detailResultsZJB = detailResultsZJB;
    }

    public int getisBlur() {
        return isBlur;
    }

    public void setisBlur(int isBlur) {
        this.isBlur = isBlur;
    }

    public boolean getisBreakOff() {
        return isBreakOff;
    }

    public void setisBreakOff(boolean isBreakOff) {
        this.isBreakOff = isBreakOff;
    }

    public int getisPrintPic() {
        return isPrintPic;
    }

    public void setisPrintPic(int isPrintPic) {
        this.isPrintPic = isPrintPic;
    }

    public boolean getfindEdge() {
        return findEdge;
    }

    public void setfindEdge(boolean findEdge) {
        this.findEdge = findEdge;
    }


    public int getisFaceSmall() {
        return isFaceSmall;
    }

    public void setisFaceSmall(int isFaceSmall) {
        this.isFaceSmall = isFaceSmall;
    }

    public boolean getCardDetectZJB() {
        return cardDetectedZJB;
    }

    public void setCardDetectZJB(boolean cardDetectZJB) {
        this.cardDetectedZJB = cardDetectZJB;
    }

    public int getErrorCodeZJB() {
        return errorCodeZJB;
    }

    public void setErrorCodeZJB(int errorCodeZJB) {
        this.errorCodeZJB = errorCodeZJB;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int type) {
        cardType = type;
    }

    /**
     * cardType starts at 0 and keeps its last value across resetResponse.
     */
    private int cardType = 0;

    public String getValidPeriod() {
        return validPeriod;
    }

    public void setValidPeriod(String period) {
        validPeriod = period;
    }

    /**
     * validPeriod starts as null, but resetResponse sets it to an empty string. getValidPeriod
     * therefore returns null only before the first reset or after an explicit null is set.
     */
    private String validPeriod;


    private int isFaceSmall = 0;
    /**
     * isPrintPic and isBlur start at -1, unlike the other int flags, which start at 0.
     * resetResponse restores those same values.
     */
    private int isPrintPic = -1;
    private boolean findEdge = false;
    private int isBlur = -1;
    private int isLightReflect = 0;
    private boolean isBreakOff = false;

    public void setRect(int[] rectval) {
        rect = rectval;
    }

    public int[] getRect() {
        return rect;
    }

    public void resetResponse() {
        isFaceSmall = 0;
        isPrintPic = -1;
        findEdge = false;
        isBlur = -1;
        isLightReflect = 0;
        recSide = 0;
        recSuccess = 0;
        isBreakOff = false;
        // Only the reference is cleared here. This method does not recycle the Bitmap it held.
        bitmap = null;
        inputCardSide = 1;
        validPeriod = "";
        detailResultsZJB = "";
    }

}
