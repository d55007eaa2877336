/*
 * Runs one RPC on the helper's executor thread and reports the outcome back on the main thread.
 * run sends the parameters through the helper's rpcService and deserializes the JSON reply with
 * fastjson into the requested class. It then posts one success or one error to the callback
 * through the helper's mainHandler.
 */
package com.alipay.android.phone.wallet.buscode.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;

/**
 * Rpc execute runnable.
 *
 */
final class RpcRunnable2 implements Runnable {

    final SimpleRpcHelper owner;
    final String operationType;
    final Object params;
    final Class resultClazz;
    final RpcCallback2 callback;

    RpcRunnable2(SimpleRpcHelper owner, String operationType, Object params, Class resultClazz,
                 RpcCallback2 callback) {
        this.owner = owner;
        this.operationType = operationType;
        this.params = params;
        this.resultClazz = resultClazz;
        this.callback = callback;
    }

    @Override
    public final void run() {
        SimpleRpcHelper h = this.owner;
        String operationType = this.operationType;
        Object params = this.params;
        Class clazz = this.resultClazz;
        RpcCallback2 callback = this.callback;
        // With a null callback nothing runs at all: the request is not even sent.
        if (callback == null) {
            // do nothing
        } else {
            try {
                // The single params object is wrapped in a one-element JSON array, and that
                // array's JSON text is the request body.
                JSONArray ja = new JSONArray(1);
                ja.add(params);
                String resJs = h.rpcService.executeRPC(operationType, ja.toJSONString(), null);
                if (TextUtils.isEmpty(resJs)) {
                    LoggerFactory.getTraceLogger().error("SimpleRpcHelper",
                        "Response is empty, operationType: " + operationType);
                    h.postError(callback, -2, "Empty response");
                } else {
                    // json object deserialize
                    LoggerFactory.getTraceLogger().info("SimpleRpcHelper",
                        "OperationType: " + operationType + ", response: " + resJs);
                    // fastjson maps the reply onto resultClazz; a null result counts as failure
                    // with code -2, the same code as an empty reply.
                    Object respRes = JSONObject.parseObject(resJs, clazz);
                    if (respRes != null) {
                        h.mainHandler.post(new SuccessCallbackRunnable(h, callback, respRes));
                    } else {
                        h.postError(callback, -2, "Json deserialization error");
                    }
                }

            } catch (RpcException e) {
                int rpcCode = e.getCode();
                LoggerFactory.getTraceLogger().error(
                    "SimpleRpcHelper",
                    "Rpc request error, operationType: " + operationType + ", code: " + rpcCode
                            + ", rawMessage: " + e.getMessage());
                // codes below 1000 get a generic network message
                if (rpcCode < 1000) {
                    // Example: an RpcException with code 2 reaches the callback as code 2 with the
                    // fixed text, while code 1001 keeps the exception's own message.
                    h.postError(callback, rpcCode, "网络繁忙或未连接");
                } else {
                    h.postError(callback, rpcCode, e.getMessage());
                }
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error(
                    "SimpleRpcHelper",
                    "Rpc request error, operationType: " + operationType, e);
                // Any other failure, including a fastjson parse exception, is reported with code
                // 10 and the throwable's message, which may be null.
                h.postError(callback, 10, e.getMessage());
            }
        }
    }

}
