/*
 * Runs a simple RPC off the calling thread: sendSimpleRpc packs every argument, the provider
 * itself and the listener into a SimpleRpcTask and submits it to the URGENT executor. The method
 * returns before the task runs, so any result can only arrive through the listener.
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

    public void sendSimpleRpc(String operationType, String requestData, String gateway, boolean compress, JSONObject extJson, String contentType, boolean hasSign, H5Page page, H5SimpleRpcListener listener) {
        SimpleRpcTask localSimpleRpcTask = new SimpleRpcTask(this, operationType, requestData, gateway, compress, extJson, contentType, hasSign, page, listener);
        H5Utils.getExecutor("URGENT").execute(localSimpleRpcTask);
    }
}
