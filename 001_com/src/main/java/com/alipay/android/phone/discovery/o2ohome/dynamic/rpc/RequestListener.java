/*
 * Callback that the RPC models call with a response before returning it.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.rpc;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

public interface RequestListener {
    void afterRequest(BaseRpcResponse response);
}
