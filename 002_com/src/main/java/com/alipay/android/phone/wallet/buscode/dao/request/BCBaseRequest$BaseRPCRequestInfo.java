package com.alipay.android.phone.wallet.buscode.dao.request;

import java.io.Serializable;

/**
 * RPC request 信息.
 */
public class BCBaseRequest$BaseRPCRequestInfo implements Serializable {
    /**
     * Client environment details sent with a request; time is a raw long, not a formatted string.
     */
    public String                   apdidToken;
    public boolean                  isRoot;
    public String                   systemType;
    public String                   clientVersion;
    public String                   packageVersion;
    public long                     time;
}
