/*
 * Stand-in for the pay engine's data of one RPC request (the engine and the cashier server are
 * not rebuilt): its params and the mspParam set on it.
 */
package com.alipay.android.app.data;

import java.util.HashMap;
import java.util.Map;

public class RpcRequestData {
    private final Map<String, Object> params = new HashMap<String, Object>();
    private String mspParam;

    public Map<String, Object> getParams() {
        return params;
    }

    public void setMspParam(String mspParam) {
        this.mspParam = mspParam;
    }
}
