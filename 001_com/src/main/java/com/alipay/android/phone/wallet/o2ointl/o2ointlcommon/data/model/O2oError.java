/*
 * Serializable error value with a numeric category, a code string and a message, printable through
 * toString.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import java.io.Serializable;

public class O2oError implements Serializable
{

    private static final long  serialVersionUID        = -3940023028071788783L;

    /**
     * Category codes: business, network, other and cache-read are negative, while location timeout
     * is positive; errorType accepts any int and is not checked against them.
     */
    public static final int    ERROR_TYPE_BUSINESS     = -1000;

    public static final int    ERROR_TYPE_NETWORK      = -2000;

    public static final int    ERROR_TYPE_OTHERS       = -3000;

    public static final int    ERROR_TYPE_CACHE_READ   = -1005;
    
    public static final int    ERROR_TYPE_LOCATION_TIMEOUT   = 1002;

    public int                 errorType;

    public String              errorCode;

    public String              errorMessage;

    public O2oError()
    {

    }

    public O2oError(int errorType, String errorCode, String errorMessage)
    {
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * Builds a JSON-like string; a null code or message prints as null inside the quotes, e.g.
     * {'errorType': -2000, 'errorCode': 'null', ...}.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("{'errorType': ").append(errorType).append(", 'errorCode': '").append(errorCode).append("', 'errorMessage': '")
                .append(errorMessage).append("'}");
        return sb.toString();
    }

}
