// Stand-in for the entry of the face-verification SDK (zim; outside SDK, not served here). Its
// face-liveness engine and its verification server are not rebuilt, so no verification can run on
// this device: every request is answered at once with the SDK's failure code 1005 and the reason.
package com.alipay.mobile.security.zim.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ZIMVerifier {
    /** The SDK's failure code when the verification cannot run. */
    public static final int CODE_FAIL = 1005;

    /**
     * Starts the verification that the page's params (passed through unchanged) describe; the answer
     * goes to callback. No verification runs here, so no param is read.
     */
    public static void verify(Context context, Map<String, Object> params, ZIMCallback callback) {
        ZIMResponse response = new ZIMResponse();
        response.code = CODE_FAIL;
        response.reason = "face verification engine not available";
        response.extInfo = new HashMap<String, String>();
        if (callback != null) {
            callback.response(response);
        }
    }
}
