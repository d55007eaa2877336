/*
 * Serializable request data adding a raw blockMd5s map and a templateParams string. DynamicRequest
 * extends it and inherits both.
 */
package com.alipay.mobilecsa.common.service.rpc.request.dynamic;

import com.alipay.mobilecsa.common.service.rpc.request.BaseRpcRequest;

import java.io.Serializable;
import java.util.Map;

public class DynamicBaseRequest extends BaseRpcRequest implements Serializable {
    public Map blockMd5s;
    public String templateParams;
}
