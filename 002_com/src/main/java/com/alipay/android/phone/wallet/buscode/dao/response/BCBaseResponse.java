package com.alipay.android.phone.wallet.buscode.dao.response;

import java.io.Serializable;

/**
 * Response counterpart to BCBaseRequest; subclasses add their payload beside baseRPCResponseInfo.
 */
public class BCBaseResponse implements Serializable {
    public BCBaseResponse$BaseRPCResponseInfo   baseRPCResponseInfo;
}
