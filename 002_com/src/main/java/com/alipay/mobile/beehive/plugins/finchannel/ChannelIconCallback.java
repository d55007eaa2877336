/*
 * Wraps one channel-icon lookup answer in a JSON object and sends it to the page through the
 * bridge context captured when the query started.
 */
package com.alipay.mobile.beehive.plugins.finchannel;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.service.FinChannelIconService;
import com.alipay.mobile.h5container.api.H5BridgeContext;

import java.util.Map;

final class ChannelIconCallback implements FinChannelIconService.Callback {
    final FinChannelIconPlugin plugin;
    final String instId;
    final H5BridgeContext context;

    ChannelIconCallback(FinChannelIconPlugin plugin,
            String str,
            H5BridgeContext h5BridgeContext) {
        super();
        this.plugin = plugin;
        this.instId = str;
        this.context = h5BridgeContext;
    }

    public final void onResult(String result, String source, Map extInfo) {
        JSONObject jsonObject = new JSONObject();
        // The icon is stored under the requested instId itself, not a fixed key, so the page reads
        // it back under the id it sent.
        jsonObject.put(instId, result);
        jsonObject.put("source", source);
        jsonObject.put("extInfo", extInfo);
        context.sendBridgeResult(jsonObject);
    }
}
