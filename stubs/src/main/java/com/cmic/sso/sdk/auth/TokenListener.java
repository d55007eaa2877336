/*
 * Stand-in for the token callback of a carrier's one-tap sign-in SDK (outside SDK; the carrier's
 * sign-in server is not reached here). Only the members the project calls.
 */
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(JSONObject result);
}
