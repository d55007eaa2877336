/*
 * Base result shape for RPC replies; each response class in this package extends it and adds its
 * own public fields.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.Map;

/**
 * @description: (This is the basic rpcResponse )
 */

public class BaseRpcResponse extends ToString implements Serializable {
    public boolean success;
    public String resultCode;
    public String desc;
    public Map<String, Object> data;
}
