package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

public class StoreLorrezoUserRequest extends BaseRpcRequest implements Serializable {
    /**
     * Adds only lorrezoUserProtocol, which is null unless set.
     */
    public String lorrezoUserProtocol;
}
