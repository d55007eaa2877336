/*
 * Holds per-device scan settings: a ConfigService fetched through the ServiceLocator at
 * construction, a model blacklist with two fixed entries, an initially empty extra blacklist, and
 * three nullable Boolean flags that the constructor leaves unset.
 */
package com.alipay.phone.scancode.compat;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.scan.util.ServiceLocator;

import java.util.HashSet;
import java.util.Set;

public final class DeviceConfig {

	public Set				blacklist;

	public Set				extraBlacklist;

	public ConfigService	configService;

	public Boolean coldSeparateSupported;

	public Boolean binarizeSupported;
	/** Whether auto zoom may run on this device; null until it is first checked. */
	public Boolean supportZoom;

	public DeviceConfig() {
		configService = (ConfigService) ServiceLocator.getInstance().getService(ConfigService.class.getName());
		// Entries are written as manufacturer/model strings, so lookups must use that exact format
		// and case.
		blacklist = new HashSet();
		blacklist.add("samsung/SCH-I739");
		blacklist.add("LENOVO/Lenovo A820t");
		extraBlacklist = new HashSet();
	}
}
