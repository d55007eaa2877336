package com.alipay.mobile.nebulabiz.rpc;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.SimpleRpcService;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.util.Map;

/**
 * Sends an RPC that a page asked for through the app's RPC service, as text, and returns the text
 * answer. Failures come back as RpcException.
 */
public class H5RpcUtil {
    private static final String TAG = "H5RpcUtil";

    /**
     * Calls operationType with requestData. A gateway, compression, extra request headers (extJson)
     * and a content type may be given; hasSign is
     * kept for the callers, as the RPC layer signs every request. retryCount counts earlier
     * attempts and is logged. Throws InterruptedException when the calling task was interrupted.
     */
    public static String rpcCall(String operationType, String requestData, String gateway, boolean compress,
                                 JSONObject extJson, String contentType, boolean hasSign, H5Page page, int retryCount)
            throws InterruptedException {
        if (Thread.interrupted()) {
            throw new InterruptedException("rpc " + operationType + " interrupted");
        }
        RpcService rpcService = H5Utils.findServiceByInterface(RpcService.class.getName());
        if (rpcService == null) {
            throw new IllegalStateException("RpcService not found");
        }
        SimpleRpcService simpleRpcService = rpcService.getRpcProxy(SimpleRpcService.class);
        RpcInvokeContext context = rpcService.getRpcInvokeContext(simpleRpcService);
        if (!TextUtils.isEmpty(gateway)) {
            context.setGwUrl(gateway);
        }
        context.setCompress(compress);
        if (extJson != null) {
            for (Map.Entry<String, Object> entry : extJson.entrySet()) {
                if (entry.getValue() != null) {
                    context.addRequestHeader(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        if (!TextUtils.isEmpty(contentType)) {
            context.addRequestHeader("Content-Type", contentType);
        }
        H5Log.d(TAG, "rpcCall " + operationType + " gateway " + gateway + " compress " + compress + " retry " + retryCount);
        return simpleRpcService.executeRPC(operationType, requestData, null);
    }
}
