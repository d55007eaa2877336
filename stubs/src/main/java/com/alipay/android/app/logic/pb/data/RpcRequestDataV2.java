/*
 * Stand-in for the pay engine's data of one v2 RPC request (the engine and the cashier server are
 * not rebuilt): the LDC url set on it; the packing is not rebuilt, so it holds no params.
 */
package com.alipay.android.app.logic.pb.data;

import java.util.HashMap;
import java.util.Map;

public class RpcRequestDataV2 {
    public String ldcUrl;

    public Map<String, String> toMap() {
        return new HashMap<String, String>();
    }
}
