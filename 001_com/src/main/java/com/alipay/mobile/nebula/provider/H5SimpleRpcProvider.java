package com.alipay.mobile.nebula.provider;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.callback.H5SimpleRpcListener;

/**
 * Sends an RPC that an H5 page asks for by operation type and tells the listener the result.
 */
public interface H5SimpleRpcProvider {

    void sendSimpleRpc(String h5pId, String methodName, String operationType, boolean post, JSONObject requestData,
                       String resultKey, boolean noResponse, H5Page h5Page, H5SimpleRpcListener listener);
}
