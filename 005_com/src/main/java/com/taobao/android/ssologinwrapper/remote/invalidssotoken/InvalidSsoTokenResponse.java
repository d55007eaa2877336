/*
 * Converts the raw server reply for the invalidate-SSO-token call into a fresh
 * InvalidSsoTokenResponse by decoding it as UTF-8 and delegating to ApiResponse.parseResult.
 */
package com.taobao.android.ssologinwrapper.remote.invalidssotoken;

import com.taobao.android.ssologinwrapper.remote.ApiResponse;
import com.taobao.android.ssologinwrapper.remote.SsoRemoteResponse;

import org.json.JSONObject;

/**
 * 使ssotoken失效的服务端返回包装类
 */
public class InvalidSsoTokenResponse extends SsoRemoteResponse {

    @Override
    public Object parse(byte[] byteSource) {
        InvalidSsoTokenResponse response = new InvalidSsoTokenResponse();
        String strBody = null;
        try {
            strBody = new String(byteSource, "utf-8");
            ApiResponse apiResponse = new ApiResponse();
            if (apiResponse.parseResult(strBody).success) {
                response.mIsSuccess = true;
                JSONObject json = apiResponse.data;
            }
            // Error code and info are copied whether or not the call succeeded.
            response.mRetCode = apiResponse.errCode;
            response.mRetInfo = apiResponse.errInfo;
        } catch (Exception e) {
            e.printStackTrace();
            // Any decoding or parsing exception ends here, leaving mIsSuccess unset by this
            // method.
            response.mRetCode = "unknow_err";
        }
        return response;
    }

}
