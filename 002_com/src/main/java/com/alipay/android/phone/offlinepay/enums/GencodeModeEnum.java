package com.alipay.android.phone.offlinepay.enums;

/**
 * How a generated code is shown: directly, or by redirecting to the third party's page.
 */
public enum GencodeModeEnum {
    DIRECT_SHOW("DIRECT_SHOW"),
    REDIRECT_SHOW("REDIRECT_SHOW");

    private final String code;

    GencodeModeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
