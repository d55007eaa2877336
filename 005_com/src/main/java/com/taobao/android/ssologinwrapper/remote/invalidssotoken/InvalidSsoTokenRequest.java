/*
 * Builds the query and post fields for the invalidate-SSO-token call by overriding the
 * assembleParams step of SsoRemoteRequest, reading values from an InvalidSsoTokenParam.
 */
package com.taobao.android.ssologinwrapper.remote.invalidssotoken;

import android.content.Context;

import com.taobao.android.ssologinwrapper.remote.ISsoRemoteRequestParam;
import com.taobao.android.ssologinwrapper.remote.SsoRemoteRequest;

import java.util.HashMap;

/**
 * 使ssotoken失效的请求
 */
public class InvalidSsoTokenRequest extends SsoRemoteRequest {

    public InvalidSsoTokenRequest(Context context) {
        super(context);
    }

    @Override
    protected void assembleParams(HashMap<String, String> qParams, HashMap<String, String> post, ISsoRemoteRequestParam param) {
        // Any other parameter type leaves both maps untouched, so the call goes out without api, v
        // or token fields.
        if (param instanceof InvalidSsoTokenParam) {
            InvalidSsoTokenParam invalidSsoTokenParam = (InvalidSsoTokenParam) param;
            //url字段设置
            qParams.put("api", invalidSsoTokenParam.getApiName());
            qParams.put("v", invalidSsoTokenParam.getApiVersion());
            //post字段设置
            post.put("ssoToken", invalidSsoTokenParam.getSsoToken());
            // Only these five values go into the post body; imei, imsi, appKey and serverTime are
            // not added here.
            post.put("apdid", invalidSsoTokenParam.getApdid());
            post.put("umidToken", invalidSsoTokenParam.getUmidToken());
            post.put("deviceId", invalidSsoTokenParam.getDeviceId());
            post.put("ttid", invalidSsoTokenParam.getTtid());
        }
    }
}
