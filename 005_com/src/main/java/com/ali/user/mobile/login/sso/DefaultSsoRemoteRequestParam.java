/*
 * Supplies the identifiers an SSO remote request asks for, reading most of them from the
 * DeviceInfo and AppInfo singletons captured at construction, and deviceId and ttid from the
 * optional SSORequestParam.
 */
package com.ali.user.mobile.login.sso;

import com.ali.user.mobile.AliUserInit;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.info.DeviceInfo;
import com.ali.user.mobile.log.AliUserLog;
import com.taobao.android.ssologinwrapper.remote.ISsoRemoteRequestParam;

public class DefaultSsoRemoteRequestParam implements ISsoRemoteRequestParam {

    private DeviceInfo deviceInfo;
    private AppInfo appInfo;
    private SSORequestParam ssoRequestParam;

    public DefaultSsoRemoteRequestParam(SSORequestParam ssoRequestParam) {
        this.ssoRequestParam = ssoRequestParam;
        this.deviceInfo = DeviceInfo.getInstance();
        this.appInfo = AppInfo.getInstance();
    }

    @Override
    public String getApdid() {
        return appInfo.getApdid();
    }

    @Override
    public String getAppKey() {
        String appKey = appInfo.getAppKey(AliUserInit.getApplicationContext());
        AliUserLog.d("DefaultSsoRemoteRequestParam", "appKey:" + appKey);
        return appKey;
    }

    @Override
    public String getDeviceId() {
        // With no SSORequestParam this returns null rather than an empty string, and getTtid does
        // the same.
        if (ssoRequestParam != null) {
            return ssoRequestParam.deviceId;
        }
        return null;
    }

    @Override
    public String getImei() {
        return deviceInfo.getIMEI();
    }

    @Override
    public String getImsi() {
        return deviceInfo.getIMSI();
    }

    @Override
    public String getServerTime() {
        // Whole seconds, not milliseconds: 12345678 ms becomes 12345 and then "12345".
        return "" + (System.currentTimeMillis() / 1000);
    }

    @Override
    public String getTtid() {
        if (ssoRequestParam != null) {
            return ssoRequestParam.ttid;
        }
        return null;
    }

    @Override
    public String getUmidToken() {
        return appInfo.getUmid();
    }

}
