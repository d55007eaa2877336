/*
 * Declares the four constants that name the plugin kinds used in this package.
 */
package com.alipay.mobile.bqcscanservice.plugin;

public enum PluginType {
	PermissionPlugin,     // Android手机权限管理插件
	LbsPlugin,
	StartAppPlugin,
	ThreeDimensionControlPlugin
    
}
