/*
 * Supplies the SSO library's remote request with identifiers: device id and ttid come from the
 * SSORequestParam given at construction, while IMEI, IMSI, apdid, app key and umid token are read
 * from the DeviceInfo and AppInfo singletons on every call, so each call gets current values
 * rather than a snapshot.
 */
package com.ali.user.mobile.login.sso;

import com.ali.user.mobile.AliUserInit;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.info.DeviceInfo;
import com.ali.user.mobile.log.AliUserLog;
import com.taobao.android.ssologinwrapper.remote.ISsoRemoteRequestParam;

public class DefaultSsoRemoteRequestParam implements ISsoRemoteRequestParam{
	private final DeviceInfo deviceInfo;
	private final SSORequestParam ssoRequestParam;
	private final AppInfo appInfo;
	
	public DefaultSsoRemoteRequestParam(SSORequestParam param){
		this.ssoRequestParam = param;
        deviceInfo = DeviceInfo.getInstance();
        appInfo = AppInfo.getInstance();
	}
	
	@Override
	public String getApdid() {
		return appInfo.getApdid();
	}

	@Override
	public String getAppKey() {
		String appKey = appInfo.getAppKey(AliUserInit.getApplicationContext());
		AliUserLog.d("DefaultSsoRemoteRequestParam", "appKey:"+appKey);
		return appKey;
	}

	@Override
	public String getDeviceId() {
		// A null constructor argument yields null here and in getTtid instead of throwing.
		return ssoRequestParam != null?ssoRequestParam.deviceId:null;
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
		// Local clock in whole seconds, truncated by integer division: 1000999 ms gives "1000".
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	@Override
	public String getTtid() {
		return ssoRequestParam != null?ssoRequestParam.ttid:null;
	}

	@Override
	public String getUmidToken() {
		return appInfo.getUmid();
	}

}
