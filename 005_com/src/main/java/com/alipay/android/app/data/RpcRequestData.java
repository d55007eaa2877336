package com.alipay.android.app.data;

import java.util.HashMap;
import java.util.Map;

/**
 * The data of one RPC request to the cashier server: its params, the mspParam among them.
 */
public class RpcRequestData {
    private final Map<String, Object> params = new HashMap<String, Object>();

    public Map<String, Object> getParams() {
        return params;
    }

    public void setMspParam(String mspParam) {
        if (mspParam == null) {
            params.remove("mspParam");
        } else {
            params.put("mspParam", mspParam);
        }
    }
}
