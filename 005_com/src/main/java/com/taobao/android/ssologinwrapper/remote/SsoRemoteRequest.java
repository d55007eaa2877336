package com.taobao.android.ssologinwrapper.remote;

import android.content.Context;

import java.util.HashMap;

/**
 * A request of the SSO login to the gateway: each subclass puts its api, version and fields into
 * the url query and the post body, from the request parameter it is given.
 */
public abstract class SsoRemoteRequest {
    protected final Context mContext;

    public SsoRemoteRequest(Context context) {
        this.mContext = context;
    }

    protected abstract void assembleParams(HashMap<String, String> qParams, HashMap<String, String> post,
                                           ISsoRemoteRequestParam param);
}
