/*
 * Final UI-thread step that sends the JSON built by ResultConvertTask through the bridge context
 * ImageEditResultListener kept.
 */
package com.alipay.mobile.beehive.plugins.imageedit;

import com.alibaba.fastjson.JSONObject;

final class SendBridgeResultTask implements Runnable {
    final ResultConvertTask parent;
    final JSONObject result;

    SendBridgeResultTask(ResultConvertTask parent,
            JSONObject jSONObject) {
        super();
        this.parent = parent;
        this.result = jSONObject;
    }

    public final void run() {
        parent.listener.context.sendBridgeResult(result);
    }
}
