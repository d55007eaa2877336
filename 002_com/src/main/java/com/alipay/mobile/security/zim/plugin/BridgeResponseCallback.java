/*
 * Converts a ZIM verification response into a JSON object and sends it back to the H5 page through
 * the bridge context captured at construction.
 */
package com.alipay.mobile.security.zim.plugin;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.security.zim.api.ZIMCallback;
import com.alipay.mobile.security.zim.api.ZIMResponse;

final class BridgeResponseCallback implements ZIMCallback {
    final ZIMH5Plugin plugin;
    final H5BridgeContext bridgeContext;

    BridgeResponseCallback(ZIMH5Plugin plugin, H5BridgeContext bridgeContext) {
        this.plugin = plugin;
        this.bridgeContext = bridgeContext;
    }

    /**
     * Always returns true once the result is sent; the response's code field is modified in place
     * before serialising.
     */
    public final boolean response(ZIMResponse zimResponse) {

        JSONObject res = new JSONObject();
        new StringBuilder("code：").append(zimResponse.code);
        // 1005 is reported to the page as 1003
        if (zimResponse.code == 1005) {
            zimResponse.code = 1003;
        }
        // The code is sent as a string, so 1003 arrives as "1003".
        res.put("code", zimResponse.code + "");
        // verifyCode and extInfo are added only when extInfo is non-null, while reason and bizData
        // are put whatever their value.
        if (zimResponse.extInfo != null) {
            res.put("verifyCode", zimResponse.extInfo.get("verifyCode"));
            res.put("extInfo", zimResponse.extInfo);
        }

        res.put("reason", zimResponse.reason);
        res.put("bizData", zimResponse.bizData);

        new StringBuilder("result").append(res.toString());
        this.bridgeContext.sendBridgeResult(res);
        return true;
    }
}
