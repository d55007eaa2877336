/*
 * Carries configuration values for ID-card scanning: alert and manual periods for the face side,
 * the verso side and temporary cards, two auto-scan periods, sharpness and stability thresholds,
 * blur and exposure values, retry limits, a data path and a free-form config string. Nothing in
 * this class reads these values; it only stores and returns them. The constructor fills in the
 * defaults. Most setters return this so calls can be chained, but setDataPath returns void and
 * ends a chain. No setter checks its argument.
 */
package com.alipay.android.phone.falcon.idcard.algorithm;

import com.alipay.android.hackbyte.ClassVerifier;

public class FalconAlgorithmParams {
    private int facesidealertperiod;
    private int facesidemanualperiod;
    private int versosidealertperiod;
    private int versosidemanualperiod;
    private int autoscanperiod1;
    private int autoscanperiod2;
    private float facesidesharpness;
    private float versosidesharpness;
    private float facesidestability;
    private float versosidestability;
    private String ocrfilePath;
    private int tempcardalertperiod;
    private int tempcardmanualperiod;
    private int tcautoscanperiod;

    /**
     * Blur, exposure and retry limits get their defaults at declaration rather than in the
     * constructor. A getter returns these values until the matching setter is called.
     */
    private int mBlur = 2;
    private int mExpose = 40;
    private int mMaxTryPhotoTimes = 4;
    private int mMaxTryVideoTimes = 4;
    /**
     * Initialised to an empty string both here and in the constructor, so getBizConfigParams
     * returns null only if a caller passes null to the setter.
     */
    private String bizConfigParams = "";
    private boolean mUseZJBFlag = false;

    public String getBizConfigParams() {
        return bizConfigParams;
    }

    public FalconAlgorithmParams setBizConfigParams(String bizConfigParams) {
        this.bizConfigParams = bizConfigParams;
        return this;
    }

    public int getmBlur() {
        return mBlur;
    }

    public FalconAlgorithmParams setmBlur(int mBlur) {
        this.mBlur = mBlur;
        return this;
    }

    public int getmExpose() {
        return mExpose;
    }

    public FalconAlgorithmParams setmExpose(int mExpose) {
        this.mExpose = mExpose;
        return this;
    }

    public int getmMaxTryPhotoTimes() {
        return mMaxTryPhotoTimes;
    }

    public FalconAlgorithmParams setmMaxTryPhotoTimes(int mMaxTryPhotoTimes) {
        this.mMaxTryPhotoTimes = mMaxTryPhotoTimes;
        return this;
    }

    public int getmMaxTryVideoTimes() {
        return mMaxTryVideoTimes;
    }

    public FalconAlgorithmParams setmMaxTryVideoTimes(int mMaxTryVideoTimes) {
        this.mMaxTryVideoTimes = mMaxTryVideoTimes;
        return this;
    }

    /**
     * getDataPath and setDataPath read and write ocrfilePath even though their names differ from
     * the field's. The path starts as an empty string from the constructor.
     */
    public String getDataPath() {
        return ocrfilePath;
    }

    /**
     * Unlike the other setters this one returns void, so it cannot sit inside a chain such as new
     * FalconAlgorithmParams().setmBlur(3).setDataPath(p).
     */
    public void setDataPath(String datapath) {
        this.ocrfilePath = datapath;
    }

    public boolean ismUseZJBFlag() {
        return mUseZJBFlag;
    }

    public FalconAlgorithmParams setmUseZJBFlag(boolean mUseZJBFlag) {
        this.mUseZJBFlag = mUseZJBFlag;
        return this;
    }

    /**
     * The defaults are 30 for every alert, manual and temporary-card period, 31 for both auto-scan
     * periods, 40.0 for both sharpness thresholds and 0.95 for both stability thresholds. For
     * example, new FalconAlgorithmParams().setAutoScanPeriod1(20) leaves getAutoScanPeriod2() at
     * 31.
     */
    public FalconAlgorithmParams() {
        ocrfilePath = "";
        facesidealertperiod = 30;
        facesidemanualperiod = 30;
        versosidealertperiod = 30;
        versosidemanualperiod = 30;
        autoscanperiod1 = 31;
        autoscanperiod2 = 31;
        facesidesharpness = 40.0f;
        versosidesharpness = 40.0f;
        facesidestability = 0.95f;
        versosidestability = 0.95f;
        tempcardalertperiod = 30;
        tempcardmanualperiod = 30;
        tcautoscanperiod = 30;
        bizConfigParams = "";
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }


    /**
     * Each period setter stores its argument as given. Zero or negative values pass through
     * unchanged to whatever reads them.
     */
    public FalconAlgorithmParams setFacesidealertperiod(int period) {
        facesidealertperiod = period;
        return this;
    }

    public int getFacesidealertperiod() {
        return facesidealertperiod;
    }

    public FalconAlgorithmParams setFacesidemanualperiod(int period) {
        facesidemanualperiod = period;
        return this;
    }

    public int getFacesidemanualperiod() {
        return facesidemanualperiod;
    }

    public FalconAlgorithmParams setVersosidealertperiod(int period) {
        versosidealertperiod = period;
        return this;
    }

    public int getVersosidealertperiod() {
        return versosidealertperiod;
    }

    public FalconAlgorithmParams setVersosidemanualperiod(int period) {
        versosidemanualperiod = period;
        return this;
    }

    public int getVersosidemanualperiod() {
        return versosidemanualperiod;
    }

    /**
     * The two auto-scan periods are independent fields, and setting one leaves the other at its
     * own value.
     */
    public FalconAlgorithmParams setAutoScanPeriod1(int period) {
        autoscanperiod1 = period;
        return this;
    }

    public int getAutoScanPeriod1() {
        return autoscanperiod1;
    }

    public FalconAlgorithmParams setAutoScanPeriod2(int period) {
        autoscanperiod2 = period;
        return this;
    }

    public int getAutoScanPeriod2() {
        return autoscanperiod2;
    }

    /**
     * Sharpness and stability are floats and have separate face-side and verso-side copies.
     * Changing the face side does not affect the verso side.
     */
    public FalconAlgorithmParams setFacesidesharpness(float sharpness) {
        facesidesharpness = sharpness;
        return this;
    }

    public float getFacesidesharpness() {
        return facesidesharpness;
    }

    public FalconAlgorithmParams setVersosidesharpness(float sharpness) {
        versosidesharpness = sharpness;
        return this;
    }

    public float getVersosidesharpness() {
        return versosidesharpness;
    }

    public FalconAlgorithmParams setFacesidestability(float stability) {
        facesidestability = stability;
        return this;
    }

    public float getFacesidestability() {
        return facesidestability;
    }

    public FalconAlgorithmParams setVersosidestability(float stability) {
        versosidestability = stability;
        return this;
    }

    public float getVersosidestability() {
        return versosidestability;
    }

    /**
     * The temporary-card accessors use a lowercase tc prefix. settcalertperiod writes
     * tempcardalertperiod, and gettcalertperiod reads it back.
     */
    public FalconAlgorithmParams settcalertperiod(int period) {
        tempcardalertperiod = period;
        return this;
    }

    public int gettcalertperiod() {
        return tempcardalertperiod;
    }


    public FalconAlgorithmParams settcmanualperiod(int period) {
        tempcardmanualperiod = period;
        return this;
    }

    public int gettcmanualperiod() {
        return tempcardmanualperiod;
    }


    public FalconAlgorithmParams settcautoscanperiod(int period) {
        tcautoscanperiod = period;
        return this;
    }

    /**
     * The getter is spelled gettcAutoScanPeriod while its setter is settcautoscanperiod. Both use
     * the same tcautoscanperiod field.
     */
    public int gettcAutoScanPeriod() {
        return tcautoscanperiod;
    }
}
