/*
 * Describes an error by a numeric type, a string code and a message. It provides shared constants
 * for the types and codes and a JSON-like toString.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.model;

import java.io.Serializable;

public class O2oError implements Serializable {
    public int errorType;
    public String errorCode;
    public String errorMessage;

    public static class ErrorCode {
        public static final String SHOP_NOT_FOUND = "SHOP_NOT_FOUND";
        public static final String DYNAMIC_CONTENT_EMPTY = "DYNAMIC_CONTENT_EMPTY";
    }


    /**
     * The five error type constants all have different values, so an errorType can be compared
     * against them with ==.
     */
    public static final int ERROR_TYPE_NETWORK = 63536;

    public static final int ERROR_TYPE_BUSINESS = 64536;

    public static final int ERROR_TYPE_OTHERS =  62536;

    public static final int ERROR_TYPE_CACHE_READ =  64531;

    public static final int ERROR_TYPE_LOCATION_TIMEOUT =  1002;


    /**
     * Leaves errorType at 0, which matches none of the type constants, and leaves both strings
     * null.
     */
    public O2oError() {

    }

    public O2oError(int errorType, String errorCode, String errorMessage) {
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes without escaping, for example {'errorType': 1002,
        // 'errorCode': 'X', 'errorMessage': 'Y'}.
        return "{" +
                "'errorType': " + errorType +
                ", 'errorCode': '" + errorCode + '\'' +
                ", 'errorMessage': '" + errorMessage + '\'' +
                '}';
    }
}
