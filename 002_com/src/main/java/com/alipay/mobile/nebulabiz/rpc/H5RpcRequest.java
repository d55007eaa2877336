package com.alipay.mobile.nebulabiz.rpc;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.provider.H5PreRpcProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

/**
 * Sends one RPC that a page asked for and answers the bridge call with the server's JSON answer,
 * or with "error" and "errorMessage" when the call fails. Runs on an executor thread.
 */
public class H5RpcRequest implements Runnable {
    private static final String TAG = "H5RpcRequest";
    private final H5Event event;
    private final H5BridgeContext bridgeContext;
    private final H5PreRpcProvider preRpcProvider;
    private final boolean openRpc;

    public H5RpcRequest(H5Event event, H5BridgeContext bridgeContext, H5PreRpcProvider preRpcProvider, boolean openRpc) {
        this.event = event;
        this.bridgeContext = bridgeContext;
        this.preRpcProvider = preRpcProvider;
        this.openRpc = openRpc;
    }

    @Override
    public void run() {
        JSONObject param = event.getParam();
        String operationType = H5Utils.getString(param, "operationType");
        Object requestData = param == null ? null : param.get("requestData");
        String requestText = requestData == null ? "[]" : (requestData instanceof String ? (String) requestData : JSON.toJSONString(requestData));
        String gateway = H5Utils.getString(param, "gateway");
        boolean compress = H5Utils.getBoolean(param, "compress", true);
        JSONObject headers = param == null ? null : param.getJSONObject("headers");
        String contentType = H5Utils.getString(param, "contentType");
        H5Page page = event.getH5page();
        H5Log.d(TAG, "rpc " + operationType + " openRpc " + openRpc);
        JSONObject result;
        try {
            String response = H5RpcUtil.rpcCall(operationType, requestText, gateway, compress, headers, contentType, true, page, 0);
            result = H5Utils.parseObject(response);
            if (result == null) {
                result = new JSONObject();
                result.put("resData", response);
            }
        } catch (RpcException e) {
            H5Log.e(TAG, "rpc exception " + operationType, e);
            result = new JSONObject();
            result.put("error", e.getCode());
            result.put("errorMessage", e.getMsg());
            if (!TextUtils.isEmpty(e.getMsg()) && H5Utils.getBoolean(param, "showToast", false)) {
                H5Utils.runOnMain(new ShowToastRunnable(this, e.getMsg(), page));
            }
        } catch (Exception e) {
            H5Log.e(TAG, "rpc failed " + operationType, e);
            result = new JSONObject();
            result.put("error", H5Event.Error.UNKNOWN_ERROR.ordinal());
            result.put("errorMessage", String.valueOf(e.getMessage()));
        }
        bridgeContext.sendBridgeResult(result);
    }
}
