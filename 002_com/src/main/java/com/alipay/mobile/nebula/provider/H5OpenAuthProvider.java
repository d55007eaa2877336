package com.alipay.mobile.nebula.provider;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * Gets an app an authorization code for the scopes it asks, showing the authorization dialog
 * when the user has to agree.
 */
public interface H5OpenAuthProvider {
    /**
     * Told the outcome of the authorization, as JSON.
     */
    interface OnGetAuthListener {
        void onResult(JSONObject result);
    }

    void getAuthCode(Activity activity, String appId, String scope, List scopeNicks, String state, Map extInfo,
                     boolean isForceDk, OnGetAuthListener listener);
}
