/*
 * Holds a set of two device model strings and the config service looked up through the service
 * locator at construction, both exposed as public fields with no methods of their own.
 */
package com.alipay.phone.scancode.device;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.scan.util.ServiceLocator;

import java.util.HashSet;
import java.util.Set;

public final class DeviceBlacklist {

	public Set<String> deviceModels = new HashSet<String>();
	
	public ConfigService configService;
	
	public DeviceBlacklist(){
		configService = (ConfigService) ServiceLocator.getInstance().getService(ConfigService.class.getName());
		
		deviceModels.add("samsung/SCH-I739");
		deviceModels.add("LENOVO/Lenovo A820t");
	}
	
}
