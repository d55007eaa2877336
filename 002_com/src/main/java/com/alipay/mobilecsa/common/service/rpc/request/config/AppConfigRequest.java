/*
 * Serializable request data that adds a type string and a lastModified long to BaseRpcRequest.
 */
package com.alipay.mobilecsa.common.service.rpc.request.config;

import com.alipay.mobilecsa.common.service.rpc.request.BaseRpcRequest;

import java.io.Serializable;

public class AppConfigRequest extends BaseRpcRequest implements Serializable {
    /**
     * lastModified is primitive, so an unset value is 0, not null.
     */
    public long lastModified;
    public String type;
}
