package com.alipay.android.phone.home.ads;

/**
 * The advertisement spaces of the home page. A space's code is the name the ad service knows it
 * by; code and spaceCode hold the same value.
 */
public enum AdSpaceCodeEnum {
    APPICON,
    BANNER,
    SEARCHBAR_HOMEPAGE,
    HOMEPAGE_TOPTIPS,
    APPCENTER_RECOMMEN,
    ALIPAY_HOME_NOTICE,
    ALIPAY_HOME_DECORATION,
    ALIPAY_HOME_ROTATION;

    public final String code;
    public final String spaceCode;

    AdSpaceCodeEnum() {
        this.code = name();
        this.spaceCode = name();
    }

    public String getCode() {
        return code;
    }
}
