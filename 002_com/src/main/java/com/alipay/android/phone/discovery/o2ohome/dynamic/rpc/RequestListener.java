/*
 * Callback receiving a response once a model's request has returned one.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.rpc;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

public interface RequestListener {
    public void afterRequest(BaseRpcResponse response);
}
