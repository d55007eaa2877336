/*
 * Top-level Serializable class holding a response's success flag, error details, time and extInfo
 * string; BCBaseResponse refers to it.
 */
package com.alipay.android.phone.wallet.buscode.dao.response;

import java.io.Serializable;

public class BCBaseResponse$BaseRPCResponseInfo implements Serializable {
    public boolean               success;
    public BCBaseResponse.ErrorIndicator        errorIndicator;
    public long                  time;
    public String                extInfo;
}
