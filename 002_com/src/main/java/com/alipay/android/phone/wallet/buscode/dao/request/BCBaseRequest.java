package com.alipay.android.phone.wallet.buscode.dao.request;

import java.io.Serializable;

/**
 * Common fields shared by the bus-code requests that extend this class.
 */
public class BCBaseRequest implements Serializable {
    public String                               bizId;
    public String                               sceneCode;
    public BCBaseRequest$BaseRPCRequestInfo     baseRPCRequestInfo;
}
