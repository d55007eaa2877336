/*
 * Mutable set of tuning values handed to the id-card algorithm: each field starts with a default,
 * and callers override it through setters that return this, so calls can be chained, for example
 * new FalconAlgorithmParams().setmBlur(3).setmExpose(50). No setter checks its range and no getter
 * derives anything; values come back exactly as stored. setDataPath is the one setter that returns
 * void, so it has to be its own statement rather than a link in a chain.
 */
package com.alipay.android.phone.falcon.idcard.algorithm;

public class FalconAlgorithmParams {
    /**
     * Integer thresholds with defaults 2 and 40, kept until setmBlur or setmExpose replaces them.
     */
    private int                 mBlur                  = 2;
    private int                 mExpose                = 40;
    /**
     * Both retry limits default to 4; nothing here rejects zero or negative values, so any limit a
     * caller passes is stored as is.
     */
    private int                 mMaxTryVideoTimes      = 4;
    private int                 mMaxTryPhotoTimes      = 4;
    /**
     * Empty by default; getDataPath returns it unchanged, so callers see an empty string until
     * setDataPath is called, and null if null is passed.
     */
    private String              ocrfilePath            = "";
    private boolean             mUseZJBFlag            = false;

    /**
     * Four per-side periods, all defaulting to 30, read through the getFaceside and getVersoside
     * getters; each side is set independently of the other.
     */
    private int                 facesidealertperiod    = 30;
    private int                 facesidemanualperiod   = 30;
    private int                 versosidealertperiod   = 30;
    private int                 versosidemanualperiod  = 30;

    /**
     * Both scan periods default to 31 and are set separately through setAutoScanPeriod1 and
     * setAutoScanPeriod2.
     */
    private int                 autoscanperiod1        = 31;
    private int                 autoscanperiod2        = 31;

    /**
     * Each side has its own sharpness, default 40, and stability, default 0.95; the floats are
     * stored without clamping.
     */
    private float               facesidesharpness      = 40f;
    private float               versosidesharpness     = 40f;
    private float               facesidestability      = 0.95f;
    private float               versosidestability     = 0.95f;

    /**
     * Exposed through the gettc and settc methods, whose names differ from the field names:
     * settcalertperiod writes tempcardalertperiod, settcmanualperiod writes tempcardmanualperiod
     * and settcautoscanperiod writes tcautoscanperiod.
     */
    private int                 tempcardalertperiod    = 30;
    private int                 tempcardmanualperiod   = 30;
    private int                 tcautoscanperiod       = 30;

    /**
     * Configuration string, empty by default and passed through unchanged by its getter and
     * setter.
     */
    private String              bizConfigParams        = "";


    public int getAutoScanPeriod1() {
        return autoscanperiod1;
    }

    public int getAutoScanPeriod2() {
        return autoscanperiod2;
    }

    public String getBizConfigParams() {
        return bizConfigParams;
    }

    public String getDataPath() {
        return ocrfilePath;
    }

    public int getFacesidealertperiod() {
        return facesidealertperiod;
    }

    public int getFacesidemanualperiod() {
        return facesidemanualperiod;
    }

    public float getFacesidesharpness() {
        return facesidesharpness;
    }

    public float getFacesidestability() {
        return facesidestability;
    }

    public int getVersosidealertperiod() {
        return versosidealertperiod;
    }

    public int getVersosidemanualperiod() {
        return versosidemanualperiod;
    }

    public float getVersosidesharpness() {
        return versosidesharpness;
    }

    public float getVersosidestability() {
        return versosidestability;
    }

    public int getmBlur() {
        return mBlur;
    }

    public int getmExpose() {
        return mExpose;
    }

    public int getmMaxTryPhotoTimes() {
        return mMaxTryPhotoTimes;
    }

    public int getmMaxTryVideoTimes() {
        return mMaxTryVideoTimes;
    }

    public int gettcAutoScanPeriod() {
        return tcautoscanperiod;
    }

    public int gettcalertperiod() {
        return tempcardalertperiod;
    }

    public int gettcmanualperiod() {
        return tempcardmanualperiod;
    }

    /**
     * Defaults to false until setmUseZJBFlag changes it.
     */
    public boolean ismUseZJBFlag() {
        return mUseZJBFlag;
    }

    public FalconAlgorithmParams setAutoScanPeriod1(int autoscanperiod1) {
        this.autoscanperiod1 = autoscanperiod1;
        return this;
    }

    public FalconAlgorithmParams setAutoScanPeriod2(int autoscanperiod2) {
        this.autoscanperiod2 = autoscanperiod2;
        return this;
    }

    public FalconAlgorithmParams setBizConfigParams(String configParams) {
        this.bizConfigParams = configParams;
        return this;
    }

    public void setDataPath(String dataPath) {
        this.ocrfilePath = dataPath;
    }

    public FalconAlgorithmParams setFacesidealertperiod(int facesidealertperiod) {
        this.facesidealertperiod = facesidealertperiod;
        return this;
    }

    public FalconAlgorithmParams setFacesidemanualperiod(int facesidemanualperiod) {
        this.facesidemanualperiod = facesidemanualperiod;
        return this;
    }

    public FalconAlgorithmParams setFacesidesharpness(float facesidesharpness) {
        this.facesidesharpness = facesidesharpness;
        return this;
    }

    public FalconAlgorithmParams setFacesidestability(float facesidestability) {
        this.facesidestability = facesidestability;
        return this;
    }

    public FalconAlgorithmParams setVersosidealertperiod(int versosidealertperiod) {
        this.versosidealertperiod = versosidealertperiod;
        return this;
    }

    public FalconAlgorithmParams setVersosidemanualperiod(int versosidemanualperiod) {
        this.versosidemanualperiod = versosidemanualperiod;
        return this;
    }

    public FalconAlgorithmParams setVersosidesharpness(float versosidesharpness) {
        this.versosidesharpness = versosidesharpness;
        return this;
    }

    public FalconAlgorithmParams setVersosidestability(float versosidestability) {
        this.versosidestability = versosidestability;
        return this;
    }

    public FalconAlgorithmParams setmBlur(int mBlur) {
        this.mBlur = mBlur;
        return this;
    }

    public FalconAlgorithmParams setmExpose(int mExpose) {
        this.mExpose = mExpose;
        return this;
    }

    public FalconAlgorithmParams setmMaxTryPhotoTimes(int mMaxTryPhotoTimes) {
        this.mMaxTryPhotoTimes = mMaxTryPhotoTimes;
        return this;
    }

    public FalconAlgorithmParams setmMaxTryVideoTimes(int mMaxTryVideoTimes) {
        this.mMaxTryVideoTimes = mMaxTryVideoTimes;
        return this;
    }

    public FalconAlgorithmParams setmUseZJBFlag(boolean mUseZJBFlag) {
        this.mUseZJBFlag = mUseZJBFlag;
        return this;
    }

    /**
     * Each of these takes a generic time argument and stores it in the temp-card field named in
     * the method, returning this for chaining.
     */
    public FalconAlgorithmParams settcalertperiod(int time) {
        this.tempcardalertperiod = time;
        return this;
    }

    public FalconAlgorithmParams settcautoscanperiod(int time) {
        this.tcautoscanperiod = time;
        return this;
    }

    public FalconAlgorithmParams settcmanualperiod(int time) {
        this.tempcardmanualperiod = time;
        return this;
    }

}
