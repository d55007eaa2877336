/*
 * Extends the base request with a userId string, and several requests build on it.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

public class H5BaseRequest extends BaseRpcRequest implements Serializable {
    /**
     * 用户id
     */
    public String userId;
}
