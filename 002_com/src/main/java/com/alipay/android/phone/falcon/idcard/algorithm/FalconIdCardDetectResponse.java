/*
 * Mutable result record filled in by detection code through its setters and read back field by
 * field through matching getters. Integer fields carry status codes whose meanings are set by the
 * writer, with -1 as the starting value for engineDataStatus, isPrintPic and isBlur and 0 for most
 * others. resetResponse lets one instance be reused across frames, but it clears only the
 * per-frame fields, so the values it skips carry over from the previous detection until
 * overwritten.
 */
package com.alipay.android.phone.falcon.idcard.algorithm;

import android.graphics.Bitmap;

public class FalconIdCardDetectResponse {
    private int     engineDataStatus = -1;
    private int     cardType         = 0;
    private int     isFaceSmall      = 0;
    private int     isPrintPic       = -1;
    private boolean findEdge         = false;
    private int     isBlur           = -1;
    private int     isLightReflect   = 0;
    private int     recSide          = 0;
    private int     recSuccess       = 0;
    private boolean isBreakOff       = false;
    /**
     * Starts as null but resetResponse sets it to an empty string, so readers must handle both
     * before a real value arrives.
     */
    private String  validPeriod;
    /**
     * Held by reference; resetResponse drops the reference without recycling the bitmap.
     */
    private Bitmap  bitmap           = null;
    /**
     * Defaults to 1, and resetResponse restores 1 rather than 0.
     */
    private int     inputCardSide    = 1;

    /**
     * Except detailResultsZJB, these fields are never touched by resetResponse and keep the values
     * from their last set call; rect stays null until setRect is called.
     */
    private boolean cardDetectedZJB;
    private int     errorCodeZJB;
    private String  detailResultsZJB = "";
    private double  stabilityZJB;
    private double  sharpnessZJB;
    private int[]   rect;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean getCardDetectZJB() {
        return cardDetectedZJB;
    }

    public int getCardType() {
        return cardType;
    }

    public String getDetailResultsZJB() {
        return detailResultsZJB;
    }

    public int getErrorCodeZJB() {
        return errorCodeZJB;
    }

    /**
     * Returns the stored array itself, so changes made by the caller are seen by later readers.
     */
    public int[] getRect() {
        return rect;
    }

    public double getSharpnessZJB() {
        return sharpnessZJB;
    }

    public double getStabilityZJB() {
        return stabilityZJB;
    }

    public String getValidPeriod() {
        return validPeriod;
    }

    public int getengineDataStatus() {
        return engineDataStatus;
    }

    public boolean getfindEdge() {
        return findEdge;
    }

    public int getinPutCardSide() {
        return inputCardSide;
    }

    public int getisBlur() {
        return isBlur;
    }

    public boolean getisBreakOff() {
        return isBreakOff;
    }

    public int getisFaceSmall() {
        return isFaceSmall;
    }

    public int getisLightReflect() {
        return isLightReflect;
    }

    public int getisPrintPic() {
        return isPrintPic;
    }

    public int getrecSide() {
        return recSide;
    }

    public int getrecSuccess() {
        return recSuccess;
    }

    /**
     * engineDataStatus and cardType are left as they are too, so a reset instance still reports
     * the previous engine status and card type.
     */
    public void resetResponse() {
        isFaceSmall = 0;
        isPrintPic = -1;
        findEdge = false;
        isBlur = -1;
        isLightReflect = 0;
        recSide = 0;
        recSuccess = 0;
        isBreakOff = false;
        bitmap = null;
        inputCardSide = 1;
        validPeriod = "";
        detailResultsZJB = "";
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setCardDetectZJB(boolean cardDetectedZJB) {
        this.cardDetectedZJB = cardDetectedZJB;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setDetailResultsZJB(String detailResultsZJB) {
        this.detailResultsZJB = detailResultsZJB;
    }

    public void setErrorCodeZJB(int errorCodeZJB) {
        this.errorCodeZJB = errorCodeZJB;
    }

    /**
     * Keeps the caller's array without copying it, so later changes to that array show up through
     * getRect.
     */
    public void setRect(int[] rect) {
        this.rect = rect;
    }

    public void setSharpnessZJB(double sharpnessZJB) {
        this.sharpnessZJB = sharpnessZJB;
    }

    public void setStabilityZJB(double stabilityZJB) {
        this.stabilityZJB = stabilityZJB;
    }

    public void setValidPeriod(String validPeriod) {
        this.validPeriod = validPeriod;
    }

    public void setengineDataStatus(int status) {
        this.engineDataStatus = status;
    }

    public void setfindEdge(boolean findEdge) {
        this.findEdge = findEdge;
    }

    public void setinputCardSide(int side) {
        this.inputCardSide = side;
    }

    public void setisBlur(int isBlur) {
        this.isBlur = isBlur;
    }

    public void setisBreakOff(boolean isBreakOff) {
        this.isBreakOff = isBreakOff;
    }

    public void setisFaceSmall(int isFaceSmall) {
        this.isFaceSmall = isFaceSmall;
    }

    public void setisLightReflect(int isLightReflect) {
        this.isLightReflect = isLightReflect;
    }

    public void setisPrintPic(int isPrintPic) {
        this.isPrintPic = isPrintPic;
    }

    public void setrecSide(int recSide) {
        this.recSide = recSide;
    }

    public void setrecSuccess(int recSuccess) {
        this.recSuccess = recSuccess;
    }

}
