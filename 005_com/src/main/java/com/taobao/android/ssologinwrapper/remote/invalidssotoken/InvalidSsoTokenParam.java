/*
 * Holds the request values for the call that invalidates an SSO token, exposing them through
 * ISsoRemoteRequestParam getters plus a fixed API name and version. The constructor fills the
 * device and app fields; the token itself is supplied afterwards through setSsoToken, and apdid
 * and umidToken can be replaced through their setters before InvalidSsoTokenRequest reads them.
 */
package com.taobao.android.ssologinwrapper.remote.invalidssotoken;

import com.taobao.android.ssologinwrapper.remote.ISsoRemoteRequestParam;

/**
 * 使SsoToken失效的参数
 */
public class InvalidSsoTokenParam implements ISsoRemoteRequestParam {

    private String ttid;
    private String imei;
    private String imsi;
    private String serverTime;
    private String deviceId;

    private String appKey;
    /**
     * Not set by the constructor; stays null until setSsoToken is called, and the request copies
     * it into the post body as is.
     */
    private String ssoToken;
    private String apdid;
    private String umidToken;
    /**
     * Fixed per instance; InvalidSsoTokenRequest sends it with apiVersion as the api and v query
     * fields.
     */
    private String apiName = "com.taobao.mtop.login.sso.invalidSsoToken";
    private String apiVersion = "1.0";

    public InvalidSsoTokenParam(String ttid, String imei, String imsi, String serverTime, String deviceId, String appKey, String apdid, String umidToken) {
        this.ttid = ttid;
        this.imei = imei;
        this.imsi = imsi;
        this.serverTime = serverTime;
        this.deviceId = deviceId;

        this.appKey = appKey;
        this.apdid = apdid;
        this.umidToken = umidToken;
    }

    @Override
    public String getTtid() {
        return this.ttid;
    }

    @Override
    public String getImei() {
        return this.imei;
    }

    @Override
    public String getImsi() {
        return this.imsi;
    }

    @Override
    public String getAppKey() {
        return appKey;
    }

    @Override
    public String getServerTime() {
        return serverTime;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String getApdid() {
        return this.apdid;
    }

    @Override
    public String getUmidToken() {
        return umidToken;
    }

    public void setApdid(String apdid) {
        this.apdid = apdid;
    }

    public void setUmidToken(String umidToken) {
        this.umidToken = umidToken;
    }

    public String getApiName() {
        return apiName;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getSsoToken() {
        return ssoToken;
    }

    public void setSsoToken(String ssoToken) {
        this.ssoToken = ssoToken;
    }

}
