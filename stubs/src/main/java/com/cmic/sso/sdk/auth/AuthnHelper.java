/*
 * Stand-in for the entry of a carrier's one-tap sign-in SDK (outside SDK; the carrier's sign-in
 * server is not reached here). A token request is answered at once with a failure result that
 * holds no token. Only the members the project calls.
 */
package com.cmic.sso.sdk.auth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {
    private static AuthnHelper instance;

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    public void umcLoginByType(String appId, String appKey, String loginType, String phone, String extra,
                               int connTimeout, int readTimeout, TokenListener listener, TraceLogger logger) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", "-1");
            result.put("desc", "carrier sign-in server not reachable");
        } catch (JSONException e) {
            // the keys and values are plain strings: put does not fail
        }
        if (logger != null) {
            logger.info("AuthnHelper", "umcLoginByType: no carrier sign-in server");
        }
        if (listener != null) {
            listener.onGetTokenComplete(result);
        }
    }

    public void cancel() {
    }
}
