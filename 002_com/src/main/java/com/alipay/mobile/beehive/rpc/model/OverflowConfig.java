package com.alipay.mobile.beehive.rpc.model;

import com.alipay.mobile.common.rpc.RpcException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the gateway's flow-limit instruction (the JSON control of a 1002 answer, tag "overflow")
 * asks the client to show: its description, empty when the instruction has none.
 */
public class OverflowConfig {
    public String desc;

    public static OverflowConfig fromRpcException(RpcException e) {
        OverflowConfig config = new OverflowConfig();
        String control = e.getControl();
        if (control != null) {
            try {
                config.desc = new JSONObject(control).optString("desc");
            } catch (JSONException ex) {
            }
        }
        return config;
    }
}
