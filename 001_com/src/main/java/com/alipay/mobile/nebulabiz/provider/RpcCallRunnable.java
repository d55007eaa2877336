/*
 * Runs one simple RPC call on whichever thread executes it and reports the outcome to an
 * H5SimpleRpcListener. run passes the stored operation, method, parameters and flags to
 * H5RpcUtil.rpcCall, unwraps a quoted plain-string result, and calls onSuccess. Each exception is
 * caught and turned into an onFailed call carrying a numeric code and a message.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.callback.H5SimpleRpcListener;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.R;
import com.alipay.mobile.nebulabiz.rpc.H5RpcUtil;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class RpcCallRunnable implements Runnable {
    final String appId;
    final boolean needSession;
    final JSONObject jsonParams;
    final H5SimpleRpcListener listener;
    final H5Page page;
    final String rpcMethod;
    final String rpcOperation;
    final String rpcParams;
    final H5SimpleRpcProviderImpl provider;
    final boolean secure;

    RpcCallRunnable(H5SimpleRpcProviderImpl h5SimpleRpcProviderImpl, String str, String str2, String str3, boolean z, JSONObject jSONObject, String str4, boolean z2, H5Page h5Page, H5SimpleRpcListener h5SimpleRpcListener) {
        this.provider = h5SimpleRpcProviderImpl;
        this.rpcOperation = str;
        this.rpcMethod = str2;
        this.rpcParams = str3;
        this.needSession = z;
        this.jsonParams = jSONObject;
        this.appId = str4;
        this.secure = z2;
        this.page = h5Page;
        this.listener = h5SimpleRpcListener;
    }

    @Override
    public final void run() {
        try {
            String rpcCall = H5RpcUtil.rpcCall(this.rpcOperation, this.rpcMethod, this.rpcParams, this.needSession, this.jsonParams, this.appId, this.secure, this.page, 0);
            // A non-JSON result wrapped in quotes is unwrapped and unescaped
            if (H5Utils.parseObject(rpcCall) == null && !TextUtils.isEmpty(rpcCall) && rpcCall.startsWith("\"") && rpcCall.endsWith("\"")) {
                // This applies only when the result does not parse as a JSON object. For example,
                // a result of "a\"b", including its outer quotes, becomes a"b, because the regex
                // strips every backslash and not only those before quotes.
                rpcCall = rpcCall.substring(1, rpcCall.length() - 1).replaceAll("\\\\", "");
            }
            this.listener.onSuccess(rpcCall);
        } catch (RpcException e) {
            int code = e.getCode();
            String valueOf = String.valueOf(code);
            // Code 2 is logged as 10, but the listener below still receives the original code 2.
            if ("2".equals(valueOf)) {
                valueOf = "10";
            }
            H5Log.d("H5SimpleRpcProviderImpl", "error code:" + valueOf);
            H5Log.e("H5SimpleRpcProviderImpl", "exception detail", e);
            String message = e.getMessage();
            // Codes below 1000 get the localized generic error text instead of the exception
            // message. For example, code 500 is reported as 500 with that text, while code 1002
            // keeps its own message and is reported as 100201.
            if (code < 1000) {
                message = NebulaBiz.getResources().getString(R.string.h5_error_message);
            }
            if (code == 1002) {
                this.listener.onFailed(100201, message);
            } else {
                this.listener.onFailed(code, message);
            }
        } catch (InterruptedException e2) {
            // Interruption is reported as code 11, and any other throwable as code 10, each with
            // the exception's toString as the message.
            H5Log.e("H5SimpleRpcProviderImpl", "exception detail", e2);
            this.listener.onFailed(11, e2.toString());
        } catch (Throwable th) {
            H5Log.e("H5SimpleRpcProviderImpl", "exception detail", th);
            this.listener.onFailed(10, th.toString());
        }
    }
}
