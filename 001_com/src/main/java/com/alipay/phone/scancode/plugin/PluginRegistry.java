/*
 * Binds a scan fragment to a table that maps three plugin types to their ScanPlugin classes, plus
 * a second map keyed by the same type for plugin instances. The constructor fills only the class
 * table, so the instance map starts empty.
 */
package com.alipay.phone.scancode.plugin;

import android.support.v4.util.ArrayMap;

import com.alipay.mobile.bqcscanservice.plugin.PluginType;
import com.alipay.mobile.scan.ui.BaseScanFragment;

public final class PluginRegistry {

	public ArrayMap<PluginType, Class <? extends ScanPlugin>> pluginClasses;
	
	public ArrayMap<PluginType, ScanPlugin> plugins;
	
	public BaseScanFragment fragment;

	public PluginRegistry(BaseScanFragment fragment) {
		this.fragment = fragment;
		pluginClasses = new ArrayMap<PluginType, Class<? extends ScanPlugin>>();
		plugins = new ArrayMap<PluginType, ScanPlugin>();
		pluginClasses.put(PluginType.PermissionPlugin, PermissionPlugin.class);
		pluginClasses.put(PluginType.LbsPlugin, LocationPlugin.class);
		pluginClasses.put(PluginType.StartAppPlugin, StartAppPlugin.class);
	}


}
