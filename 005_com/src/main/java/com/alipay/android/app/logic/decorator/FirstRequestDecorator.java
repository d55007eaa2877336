package com.alipay.android.app.logic.decorator;

import android.text.TextUtils;

import com.alipay.android.app.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * The outermost request layer of a trade's first request: a JSON envelope of the inner layers'
 * data ("data") and the user's id ("user_id", when there is one). Responses pass it unchanged: the
 * logic handler reads their envelope itself.
 */
public class FirstRequestDecorator extends BaseDecorator {
    public FirstRequestDecorator() {
    }

    public FirstRequestDecorator(BaseDecorator inner) {
        super(inner);
    }

    @Override
    protected byte[] encodeLayer(byte[] data, String userId) {
        return toBytes(envelope(data, userId));
    }

    JSONObject envelope(byte[] data, String userId) {
        JSONObject envelope = new JSONObject();
        try {
            envelope.put("data", new String(data, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        if (TextUtils.isEmpty(userId) && requestConfig != null) {
            userId = requestConfig.getUserId();
        }
        if (!TextUtils.isEmpty(userId)) {
            envelope.put("user_id", userId);
        }
        return envelope;
    }

    static byte[] toBytes(JSONObject envelope) {
        try {
            return envelope.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
