/*
 * Holds an untyped list of device entries, null until setDeviceItems is called.
 */
package com.alipay.mobile.security.faceauth.info;

import java.util.List;

public class DeviceConfig {

	List deviceItems = null;

	public List getDeviceItems() {
		return deviceItems;
	}

	public void setDeviceItems(List deviceItems) {
		this.deviceItems = deviceItems;
	}

}
