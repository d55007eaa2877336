/*
 * Holds the tuning values for card detection: blur and exposure limits, retry counts, per-side
 * sharpness and stability thresholds, scan and alert periods, a data path and a free-form
 * configuration string. The constructor gives every field a default, and most setters return this
 * so calls can be chained; setDataPath returns nothing. Values are stored as given, and
 * FalconCommonCardVerifyImpl.checkParams later replaces out-of-range ones before init copies the
 * sharpness and stability thresholds into the native parameters.
 */
package com.alipay.android.phone.falcon.zdoc.algorithm;

/**
 * 证件检测参数
 *
 */
public class FalconAlgorithmParams {
    /**
     * Default 2; checkParams keeps 0 to 9 and resets anything else to 2.
     */
    private int mBlur;
    /**
     * Default 40; checkParams keeps 0 to 100 and resets anything else to 40.
     */
    private int mExpose;
    /**
     * Both try counts default to 4, but checkParams resets values outside 1 to 10 to 2, not 4; for
     * example 0 or 11 becomes 2.
     */
    private int mMaxTryVideoTimes;
    private int mMaxTryPhotoTimes;
    private String ocrfilePath;
    private boolean mUseZJBFlag;

    /**
     * Auto-scan periods default to 31 and the alert and manual periods to 30; checkParams does not
     * check any of them.
     */
    private int autoscanperiod1;
    private int autoscanperiod2;
    private int facesidealertperiod;
    private int facesidemanualperiod;
    private int versosidealertperiod;
    private int versosidemanualperiod;
    /**
     * Default 40; checkParams resets values at or above 50, or at or below 0, to 40, so 50 becomes
     * 40 while 49.9 is kept.
     */
    private float facesidesharpness;
    private float versosidesharpness;
    /**
     * Default 0.95, but checkParams resets values outside the open range 0 to 1 to 0.90; for
     * example 1.0 becomes 0.90.
     */
    private float facesidestability;
    private float versosidestability;
    
    /**
     * Read and written through the gettc and settc accessors; each defaults to 30.
     */
    private int tcautoscanperiod;
    private int tempcardalertperiod;
    private int tempcardmanualperiod;
    /**
     * Defaults to the empty string; stored and returned as given, with no parsing.
     */
    private String bizConfigParams;

    public FalconAlgorithmParams() {
        autoscanperiod1 = 31;
        autoscanperiod2 = 31;
        facesidealertperiod = 30;
        facesidemanualperiod = 30;
        versosidealertperiod = 30;
        versosidemanualperiod = 30;
        facesidesharpness = 40.0f;
        versosidesharpness = 40.0f;
        facesidestability = 0.95f;
        versosidestability = 0.95f;

        mBlur = 2;
        mExpose = 40;
        mMaxTryVideoTimes = 4;
        mMaxTryPhotoTimes = 4;
        ocrfilePath = "";
        // mUseZJBFlag starts false, and checkParams leaves it alone.
        mUseZJBFlag = false;
        
        tempcardalertperiod = 30;
        tempcardmanualperiod = 30;
        tcautoscanperiod = 30;
        bizConfigParams = "";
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

    public int getmMaxTryVideoTimes() {
        return mMaxTryVideoTimes;
    }

    public FalconAlgorithmParams setmMaxTryVideoTimes(int mMaxTryVideoTimes) {
        this.mMaxTryVideoTimes = mMaxTryVideoTimes;
        return this;
    }

    public int getmMaxTryPhotoTimes() {
        return mMaxTryPhotoTimes;
    }

    public FalconAlgorithmParams setmMaxTryPhotoTimes(int mMaxTryPhotoTimes) {
        this.mMaxTryPhotoTimes = mMaxTryPhotoTimes;
        return this;
    }

    /**
     * Unlike most setters this returns void, so it cannot sit in a setter chain.
     */
    public void setDataPath(String path) {
        this.ocrfilePath = path;
    }

    public String getDataPath() {
        return ocrfilePath;
    }
    
    public int getAutoScanPeriod1() {
		return autoscanperiod1;
	}
    
    public FalconAlgorithmParams setAutoScanPeriod1(int scanPeriod1) {
		this.autoscanperiod1 = scanPeriod1;
		return this;
	}
    
    public int getAutoScanPeriod2() {
		return autoscanperiod2;
	}
    
    public FalconAlgorithmParams setAutoScanPeriod2(int scanPeriod2) {
		this.autoscanperiod2 = scanPeriod2;
		return this;
	}

    public int getFacesidealertperiod() {
        return facesidealertperiod;
    }
    
    public FalconAlgorithmParams setFacesidealertperiod(int period) {
        this.facesidealertperiod = period;
        return this;
    }

    public int getFacesidemanualperiod() {
        return facesidemanualperiod;
    }
    
    public FalconAlgorithmParams setFacesidemanualperiod(int period) {
        this.facesidemanualperiod = period;
        return this;
    }

    public int getVersosidealertperiod() {
        return versosidealertperiod;
    }
    
    public FalconAlgorithmParams setVersosidealertperiod(int period) {
        this.versosidealertperiod = period;
        return this;
    }

    public int getVersosidemanualperiod() {
        return versosidemanualperiod;
    }
    
    public FalconAlgorithmParams setVersosidemanualperiod(int period) {
        this.versosidemanualperiod = period;
        return this;
    }

    public float getFacesidesharpness() {
        return facesidesharpness;
    }
    
    public FalconAlgorithmParams setFacesidesharpness(float sharpness) {
        this.facesidesharpness = sharpness;
        return this;
    }

    public float getVersosidesharpness() {
        return versosidesharpness;
    }
    
    public FalconAlgorithmParams setVersosidesharpness(float sharpness) {
        this.versosidesharpness = sharpness;
        return this;
    }

    public float getFacesidestability() {
        return facesidestability;
    }
    
    public FalconAlgorithmParams setFacesidestability(float stability) {
        this.facesidestability = stability;
        return this;
    }

    public float getVersosidestability() {
        return versosidestability;
    }
    
    public FalconAlgorithmParams setVersosidestability(float stability) {
        this.versosidestability = stability;
        return this;
    }

    public boolean ismUseZJBFlag() {
        return mUseZJBFlag;
    }

    public FalconAlgorithmParams setmUseZJBFlag(boolean mUseZJBFlag) {
        this.mUseZJBFlag = mUseZJBFlag;
        return this;
    } 
    
    public int gettcalertperiod() {
		return tempcardalertperiod;
	}
    
    public FalconAlgorithmParams settcalertperiod(int alertPeriod) {
		this.tempcardalertperiod = alertPeriod;
		return this;
	}
    
    public int gettcmanualperiod() {
		return tempcardmanualperiod;
	}
    
    public FalconAlgorithmParams settcmanualperiod(int manualPeriod) {
    	this.tempcardmanualperiod = manualPeriod;
		return this;
	}
    
    public int gettcAutoScanPeriod() {
		return tcautoscanperiod;
	}
    
    public FalconAlgorithmParams settcautoscanperiod(int scanPeriod) {
		this.tcautoscanperiod = scanPeriod;
		return this;
	}
    
    public FalconAlgorithmParams setBizConfigParams(String confparams) {
    	this.bizConfigParams = confparams;
		return this;
	}
    
    public String getBizConfigParams() {
		return bizConfigParams;
	}
}
