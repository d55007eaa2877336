/*
 * Runs a simple RPC off the calling thread: all arguments go into an RpcCallRunnable queued on the
 * URGENT executor, and the method returns at once. The caller receives nothing directly; the
 * listener travels with the task.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.callback.H5SimpleRpcListener;
import com.alipay.mobile.nebula.provider.H5SimpleRpcProvider;
import com.alipay.mobile.nebula.util.H5Utils;

public class H5SimpleRpcProviderImpl implements H5SimpleRpcProvider {
    private static final int H5_LIMIT_CODE = 100201;
    private static final int LIMIT_CODE = 1002;
    private static final String TAG = "H5SimpleRpcProviderImpl";

    @Override
    public void sendSimpleRpc(String h5pId, String methodName, String operationType, boolean post, JSONObject requestData, String resultKey, boolean noResponse, H5Page h5Page, H5SimpleRpcListener listener) {
        H5Utils.getExecutor("URGENT").execute(new RpcCallRunnable(this, h5pId, methodName, operationType, post, requestData, resultKey, noResponse, h5Page, listener));
    }
}
