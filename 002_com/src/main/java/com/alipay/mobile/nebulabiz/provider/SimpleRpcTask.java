/*
 * Performs one RPC call through H5RpcUtil.rpcCall with the stored service, method, operation type
 * and options, and reports the result to the listener. On success, the listener gets the response
 * string. On failure, it gets a code and a message. RpcException codes pass through with one
 * remap, interruption becomes 11, and any other throwable becomes 10.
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

final class SimpleRpcTask implements Runnable {
    final H5SimpleRpcProviderImpl provider;
    final String methodName;
    final String operationType;
    final String serviceName;
    final String extraParam;
    final H5SimpleRpcListener listener;
    final JSONObject params;
    final boolean isAutoHandleUserTimeOut;
    final H5Page page;
    final boolean setWiredMode;

    SimpleRpcTask(H5SimpleRpcProviderImpl h5SimpleRpcProviderImpl, String serviceName, String methodName, String operationType, boolean setWiredMode, JSONObject jsonObject, String extraParam, boolean isAutoHandleUserTimeOut, H5Page h5Page, H5SimpleRpcListener h5SimpleRpcListener) {
        super();
        this.provider = h5SimpleRpcProviderImpl;
        this.serviceName = serviceName;
        this.methodName = methodName;
        this.operationType = operationType;
        this.setWiredMode = setWiredMode;
        this.params = jsonObject;
        this.extraParam = extraParam;
        this.isAutoHandleUserTimeOut = isAutoHandleUserTimeOut;
        this.page = h5Page;
        this.listener = h5SimpleRpcListener;
    }

    public final void run() {
        String response;
        try {
            response = H5RpcUtil.rpcCall(this.serviceName, this.methodName, this.operationType, this.setWiredMode, this.params, this.extraParam, this.isAutoHandleUserTimeOut, this.page, 0);
            // a quoted plain string result is unwrapped and unescaped
            if (H5Utils.parseObject(response) == null && !TextUtils.isEmpty(response) && response.startsWith("\"") && response.endsWith("\"")) {
                response = response.substring(1, response.length() - 1).replaceAll("\\\\", "");
            }
            this.listener.onSuccess(response);
        } catch (RpcException localRpcException) {
            int code = localRpcException.getCode();
            String errCode = String.valueOf(code);
            // The remap to 10 only changes the logged error code; the listener still receives the
            // raw code.
            if ("2".equals(errCode)) {
                errCode = "10";
            }
            H5Log.d("H5SimpleRpcProviderImpl", "error code:" + errCode);
            H5Log.e("H5SimpleRpcProviderImpl", "exception detail", localRpcException);
            String errorMessage = localRpcException.getMsg();
            // Codes below 1000 get the generic localized error text instead of the exception's
            // message, while 1000 and above keep it.
            if (code < 1000) {
                errorMessage = NebulaBiz.getResources().getString(R.string.h5_error_message);
            }
            // Code 1002 reaches the listener as 100201 and keeps the exception's own message,
            // since it is not below 1000.
            if (code == 1002) {
                this.listener.onFailed(100201, errorMessage);
            } else {
                this.listener.onFailed(code, errorMessage);
            }
        } catch (InterruptedException IntEx) {
            // Interruption is reported as 11, with the exception's toString as the message.
            H5Log.e("H5SimpleRpcProviderImpl", "exception detail", IntEx);
            this.listener.onFailed(11, IntEx.toString());
        } catch (Throwable e) {
            // Any other failure, including one thrown from onSuccess, is reported as 10 with the
            // throwable's toString.
            H5Log.e("H5SimpleRpcProviderImpl", "exception detail", e);
            this.listener.onFailed(10, e.toString());
        }
    }
}
