/*
 * Decides whether a JS API call from a host may run. hasDomainPermission checks "rpc" tags against
 * the config provider's RPC domains. Other tags pass if the permission manager whitelists the tag
 * and host; otherwise the tag's level from the manager goes to hasThisPermission, which maps the
 * level to the domain groups allowed. The constructor loads the manager's default permission
 * config.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.nebula.dev.H5DevConfig;
import com.alipay.mobile.nebula.permission.H5PermissionManager;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.provider.H5JSApiPermissionProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

/**
 * check the validation of JSAPI
 */
public class H5JSApiPermissionProviderImp  implements H5JSApiPermissionProvider {
	private static final String TAG = "H5JSApiPermissionProviderImp";

	@Override
	public boolean hasDomainPermission(String tag, String host) {
		// On a debuggable build with "h5_jsapi_permission" enabled in dev config, every check
		// passes.
		if (H5Utils.isDebuggable(H5Utils.getContext())) {
			if (H5DevConfig.getBooleanConfig("h5_jsapi_permission", false)) {
				return true;
			}
		}
		H5ConfigProvider configProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
		//rpc
		if ("rpc".equals(tag)) {
			return configProvider.isRpcDomains(host);
		} else {
			// check the permission
			String vlevel = "";
			//获取当前jsapi的权限级别
			H5PermissionManager h5PermissionManager = (H5PermissionManager) H5Utils.getProvider(H5PermissionManager.class.getName());
			if (h5PermissionManager != null) {
				//在白名单列表中，直接返回true
				if(h5PermissionManager.urlInWhiteList(tag, host)) {
					return true;
				}
				// vlevel stays "" when there is no permission manager, and hasThisPermission
				// treats that as an unknown level and allows the call.
				vlevel = h5PermissionManager.getAliLevel(tag);
			}
			H5Log.d(TAG, "action = " + tag + "" +
					" , apiLevel:" + vlevel);
			return hasThisPermission(vlevel, host);
		}
	}

	@Override
	public boolean hasThisPermission(String apiLevel, String host) {
		boolean result = false;
		H5ConfigProvider configProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
		// Levels widen step by step. High allows one domain group, and each lower level adds one
		// more group. "level_none", and any unknown or null level, allow every host.
		if ("level_high".equals(apiLevel)) {
			//alipay domain
			result = configProvider.isAlipayDomains(host);
		} else if ("level_abovemedium".equals(apiLevel)){
			// 核心的可信域名
			result = configProvider.isAlipayDomains(host) || configProvider.isSeriousAliDomains(host);
		} else if ("level_medium".equals(apiLevel)) {
			//ali domain
			result = configProvider.isAlipayDomains(host) || configProvider.isSeriousAliDomains(host) || configProvider.isAliDomains(host);
		} else if ("level_low".equals(apiLevel)) {
			//alipay, ali, partner domains
			result = configProvider.isAlipayDomains(host) || configProvider.isSeriousAliDomains(host) || configProvider.isAliDomains(host)
					|| configProvider.isPartnerDomains(host);
		} else if ("level_none".equals(apiLevel)) {
			result = true;
		} else {
			//高中低都没有
			result = true;
		}
		return result;
	}

	public H5JSApiPermissionProviderImp() {
		//初始化配置一下
		H5PermissionManager h5PermissionManager = (H5PermissionManager) H5Utils.getProvider(H5PermissionManager.class.getName());
		if (h5PermissionManager != null) {
			h5PermissionManager.setDefaultPermissionConfig();
		}
	}
}
