package com.alipay.android.app.logic.pb.data;

import android.text.TextUtils;

import com.alipay.android.app.trans.Transport;

import java.util.HashMap;
import java.util.Map;

/**
 * The data of one v2 RPC request to the cashier server: its params and the server zone's (LDC)
 * gateway url.
 */
public class RpcRequestDataV2 {
    public String ldcUrl;

    private final Map<String, String> params = new HashMap<String, String>();

    /** Sets a param; a null value is left out. */
    public void put(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
    }

    /** The request's fields: its params, and the zone's url when one is set. */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<String, String>(params);
        if (!TextUtils.isEmpty(ldcUrl)) {
            map.put(Transport.KEY_LDC_URL, ldcUrl);
        }
        return map;
    }
}
