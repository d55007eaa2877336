/*
 * Serializable base for the bus-code RPC responses: subclasses add their payload, while the shared
 * baseRPCResponseInfo carries success and, through ErrorIndicator, the error details.
 */
package com.alipay.android.phone.wallet.buscode.dao.response;

import java.io.Serializable;

public class BCBaseResponse implements Serializable {
    /**
     * Null until filled, so readers must check it before reading success or errorIndicator.
     */
    public BCBaseResponse$BaseRPCResponseInfo   baseRPCResponseInfo;

    /**
     * 错误码信息.
     */
    public static class ErrorIndicator implements Serializable {
        public String                type;
        public String                errorCode;
        public boolean               isClientError;
        public String                tips;
        public String                alipayInsideTips;
        public boolean               cleanCard;
        public String                defaultButton;
        public String                actionButton;
        public String                defaultUrl;
        public String                actionUrl;
    }
}
