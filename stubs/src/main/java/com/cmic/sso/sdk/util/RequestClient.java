/*
 * Stand-in for the HTTP client of a carrier's one-tap sign-in SDK (outside SDK; the carrier's
 * sign-in server is not reached here). Every request is answered at once with a failure, as the
 * AuthnHelper stand-in answers. Only the members the project calls.
 */
package com.cmic.sso.sdk.util;

import android.content.Context;

public class RequestClient {

    public void request(String url, String body, boolean isAysnRefresh, Context context, MessageCallback callback, String logTag) {
        if (callback != null) {
            callback.onMessage("-1", "carrier sign-in server not reachable");
        }
    }
}
