/*
 * Stand-in for the signer of the other shopping app's SSO SDK, which signs through that maker's
 * native security guard (the build cannot have it). Only the members the project calls. The
 * guard is not there, so no signature is made: sign answers null.
 */
package com.taobao.android.sso.v2.launch.security;

import android.content.Context;

import java.util.Map;

public class SSOSecurityService {
    private static SSOSecurityService sInstance;

    private SSOSecurityService() {
    }

    public static synchronized SSOSecurityService getInstace(Context context) {
        if (sInstance == null) {
            sInstance = new SSOSecurityService();
        }
        return sInstance;
    }

    public String sign(String appKey, Map params, String atlas) {
        return null;
    }
}
