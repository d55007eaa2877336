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

    /** Starts the verification zimId with the page's params; the answer goes to callback. */
    public static void verify(Context context, String zimId, Map<String, String> params, ZIMCallback callback) {
        ZIMResponse response = new ZIMResponse();
        response.code = CODE_FAIL;
        response.reason = zimId == null || zimId.length() == 0 ? "no zimId" : "face verification engine not available";
        response.bizData = params == null ? null : params.get("bizData");
        response.extInfo = new HashMap<String, String>();
        if (callback != null) {
            callback.response(response);
        }
    }
}
