/*
 * Serializable base for the bus-code RPC requests: subclasses inherit bizId, sceneCode and one
 * nested BaseRPCRequestInfo holding client details.
 */
package com.alipay.android.phone.wallet.buscode.dao.request;

import java.io.Serializable;

public class BCBaseRequest implements Serializable {
    public String                               bizId;
    public String                               sceneCode;
    public BCBaseRequest.BaseRPCRequestInfo     baseRPCRequestInfo;

    /**
     * RPC request 信息.
     */
    public static class BaseRPCRequestInfo implements Serializable {
        public String                   apdidToken;
        public boolean                  isRoot;
        public String                   systemType;
        public String                   clientVersion;
        public String                   packageVersion;
        public long                     time;
    }
}
