/*
 * Plain data holder for one user's color-password and lock settings, with a getter and setter per
 * field.
 */
package com.alipay.mobile.framework.service.ext.security.bean;

/**
 * 
 * 色彩
 * 
 */
public class ColorInfo {

    // 自动登录标示
    private String  colorId;
    // 色彩密码
    private String  colorPwd;
    // 隐藏按钮显示性
    private boolean colorOrbitHide;

    /**
     * Kept as text; nothing here parses it.
     */
    private String  colorSkipStr;
    // 密码输错安全锁显示等
    private String  colorErrorNum;
    // 安全锁显示的时间
    private String  colorTime;
    // 安全锁显示的模式
    private String  colorAppearMode;
    /**
     * Login id tied to these settings, kept apart from colorId.
     */
    private String  colorLoginId;
    /**
     * Fingerprint auth data, stored as an opaque string.
     */
    private String  colorFingerprintAuthInfo;

    /**
     * 色彩滑动跳过
     */
    public String getColorSkipStr() {
        return colorSkipStr;
    }

    public void setColorSkipStr(String skipStr) {
        this.colorSkipStr = skipStr;
    }

    public String getColorErrorNum() {
        return colorErrorNum;
    }

    public void setColorErrorNum(String errorNum) {
        this.colorErrorNum = errorNum;
    }

    public String getColorTime() {
        return colorTime;
    }

    public void setColorTime(String time) {
        this.colorTime = time;
    }

    public String getColorAppearMode() {
        return colorAppearMode;
    }

    public void setColorAppearMode(String appearMode) {
        this.colorAppearMode = appearMode;
    }

    public String getColorId() {
        return colorId;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }

    public String getColorPwd() {
        return colorPwd;
    }

    public void setColorPwd(String colorPwd) {
        this.colorPwd = colorPwd;
    }

    /**
     * Returns false until set, since a boolean field starts as false.
     */
    public boolean getColorOrbitHide() {
        return colorOrbitHide;
    }

    public void setColorOrbitHide(boolean isOrbitHide) {
        this.colorOrbitHide = isOrbitHide;
    }

    public String getColorLoginId() {
        return colorLoginId;
    }

    public void setColorLoginId(String loginId) {
        this.colorLoginId = loginId;
    }

    public String getColorFingerprintAuthInfo() {
        return colorFingerprintAuthInfo;
    }

    public void setColorFingerprintAuthInfo(String fingerprintAuthInfo) {
        this.colorFingerprintAuthInfo = fingerprintAuthInfo;
    }

}
