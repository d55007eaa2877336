/*
 * Mutable data holder: each setter stores its argument unchanged and the matching getter returns
 * it, with no validation, conversion or copying, so nulls pass through.
 */
package com.alipay.mobile.framework.service.ext.security.bean;

/**
 * Until a setter runs, every String field is null and the boolean is false; no method is
 * synchronized, so instances shared across threads need outside locking.
 */
public class ColorInfo {
    private String colorAppearMode;
    /**
     * Held as a String rather than a number, so callers must parse it themselves, and nothing
     * checks that it is numeric.
     */
    private String colorErrorNum;
    private String colorFingerprintAuthInfo;
    private String colorId;
    private String colorLoginId;
    private boolean colorOrbitHide;
    /**
     * Kept as a plain String for the object's lifetime; nothing here clears or masks it.
     */
    private String colorPwd;
    private String colorSkipStr;
    /**
     * Stored as text with no format enforced.
     */
    private String colorTime;

    public String getColorAppearMode() {
        return this.colorAppearMode;
    }

    public String getColorErrorNum() {
        return this.colorErrorNum;
    }

    public String getColorFingerprintAuthInfo() {
        return this.colorFingerprintAuthInfo;
    }

    public String getColorId() {
        return this.colorId;
    }

    public String getColorLoginId() {
        return this.colorLoginId;
    }

    /**
     * Uses the get prefix rather than is for this boolean property.
     */
    public boolean getColorOrbitHide() {
        return this.colorOrbitHide;
    }

    public String getColorPwd() {
        return this.colorPwd;
    }

    public String getColorSkipStr() {
        return this.colorSkipStr;
    }

    public String getColorTime() {
        return this.colorTime;
    }

    public void setColorAppearMode(String colorAppearMode) {
        this.colorAppearMode = colorAppearMode;
    }

    /**
     * Parameter names drop the color prefix, but each setter writes the field with the same
     * suffix.
     */
    public void setColorErrorNum(String errorNum) {
        this.colorErrorNum = errorNum;
    }

    public void setColorFingerprintAuthInfo(String fingerprintAuthInfo) {
        this.colorFingerprintAuthInfo = fingerprintAuthInfo;
    }

    public void setColorId(String id) {
        this.colorId = id;
    }

    public void setColorLoginId(String loginId) {
        this.colorLoginId = loginId;
    }

    public void setColorOrbitHide(boolean orbitHide) {
        this.colorOrbitHide = orbitHide;
    }

    public void setColorPwd(String pwd) {
        this.colorPwd = pwd;
    }

    public void setColorSkipStr(String skipStr) {
        this.colorSkipStr = skipStr;
    }

    public void setColorTime(String time) {
        this.colorTime = time;
    }
}
