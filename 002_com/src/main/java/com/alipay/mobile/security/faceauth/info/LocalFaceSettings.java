/*
 * Holds an untyped list of device configurations, null until setDeviceConfigs is called.
 */
package com.alipay.mobile.security.faceauth.info;

import java.util.List;

public class LocalFaceSettings {

	 List deviceConfigs = null;

	public List getDeviceConfigs() {
		return deviceConfigs;
	}

	public void setDeviceConfigs(List deviceConfigs) {
		this.deviceConfigs = deviceConfigs;
	}


}
