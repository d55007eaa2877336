package com.alipay.android.app.logic.decorator;

import android.text.TextUtils;

import com.alipay.android.app.data.RpcRequestData;
import com.alipay.android.app.json.JSONException;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.logic.request.RequestConfig;

/**
 * Packs a request into the RPC data of the cashier's dispatch: its namespace, api name and version
 * (those of the cashier's other dispatch requests, see WearDeviceRequestTask) and its params, the
 * request's data with the user, session and uac of the config.
 */
public class RpcRequestDecorator {
    static final String NAMESPACE = "com.alipay.mobilecashier";
    static final String API_NAME = "com.alipay.quickpay";
    static final String API_VERSION = "5.4.0";

    public static RpcRequestData createRequestData(RequestConfig config, String data, int what) {
        JSONObject params;
        try {
            params = new JSONObject(data);
        } catch (JSONException e) {
            // not JSON: the order's external info, which a first request carries
            params = new JSONObject();
            if (!TextUtils.isEmpty(data)) {
                params.put("external_info", data);
            }
        }
        if (config != null) {
            if (!TextUtils.isEmpty(config.getUserId())) {
                params.put("user_id", config.getUserId());
            }
            // a first request (1001, 1023, 2001) opens a trade: the server has handed out no session yet
            boolean first = 1001 == what || 1023 == what || 2001 == what;
            if (!first && !TextUtils.isEmpty(config.getSession())) {
                params.put("session", config.getSession());
            }
            params.put("uac", config.getUac());
        }
        RpcRequestData requestData = new RpcRequestData();
        requestData.getParams().put("namespace", NAMESPACE);
        requestData.getParams().put("api_name", API_NAME);
        requestData.getParams().put("api_version", API_VERSION);
        requestData.getParams().put("params", params.toString());
        return requestData;
    }

    /** Packs the data for the config as a later request; for callers that only ready the packing (nothing is kept). */
    public static void decorate(RequestConfig config, String data) {
        createRequestData(config, data, 0);
    }
}
