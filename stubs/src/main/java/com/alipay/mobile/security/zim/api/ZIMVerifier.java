// Stand-in for the entry of the face-verification SDK (zim; outside SDK, not served here). Its
// face-liveness engine and its verification server are not rebuilt, so no verification can run on
// this device: every request is answered at once with the code 1005 (chosen here; the project only
// remaps 1005 to 1003 in BridgeResponseCallback) and the reason.
package com.alipay.mobile.security.zim.api;

import android.content.Context;

import java.util.Map;

public class ZIMVerifier {
    /** The code of every answer here; the project gives no meaning for it, so 1005 is chosen here. */
    public static final int CODE_FAIL = 1005;

    /**
     * Starts the verification that the page's params (passed through unchanged) describe; the answer
     * goes to callback. No verification runs here, so no param is read.
     */
    public static void verify(Context context, Map<String, Object> params, ZIMCallback callback) {
        ZIMResponse response = new ZIMResponse();
        response.code = CODE_FAIL;
        response.reason = "face verification engine not available";
        if (callback != null) {
            callback.response(response);
        }
    }
}
