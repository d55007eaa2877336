package com.alipay.android.app.json;

/**
 * A JSON text or value that is not what was asked for. Unchecked, so a caller handles it where it
 * wants to.
 */
public class JSONException extends RuntimeException {

    public JSONException(String message) {
        super(message);
    }

    public JSONException(Throwable cause) {
        super(cause);
    }
}
