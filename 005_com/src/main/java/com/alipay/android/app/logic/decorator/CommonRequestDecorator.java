package com.alipay.android.app.logic.decorator;

import android.text.TextUtils;

import com.alipay.android.app.json.JSONObject;

/**
 * The outermost request layer of a trade's later requests: the first request's envelope (see
 * FirstRequestDecorator) with the session ("session") and uac ("uac") that the server handed out.
 */
public class CommonRequestDecorator extends FirstRequestDecorator {
    public CommonRequestDecorator() {
    }

    public CommonRequestDecorator(BaseDecorator inner) {
        super(inner);
    }

    @Override
    protected byte[] encodeLayer(byte[] data, String userId) {
        JSONObject envelope = envelope(data, userId);
        if (requestConfig != null) {
            if (!TextUtils.isEmpty(requestConfig.getSession())) {
                envelope.put("session", requestConfig.getSession());
            }
            envelope.put("uac", requestConfig.getUac());
        }
        return toBytes(envelope);
    }
}
