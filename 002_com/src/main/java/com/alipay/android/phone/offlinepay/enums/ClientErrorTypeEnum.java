package com.alipay.android.phone.offlinepay.enums;

/**
 * How the page shows a client-side error; PAGE is the code "PAGE".
 */
public enum ClientErrorTypeEnum {
    PAGE("PAGE");

    private final String code;

    ClientErrorTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
