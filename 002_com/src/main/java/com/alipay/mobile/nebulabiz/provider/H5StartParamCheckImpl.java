/*
 * Adjusts a page start Bundle in place before navigation, filling in or overriding showOptionMenu,
 * showLoading, canPullDown, showDomain and pullRefresh. The later rules depend on whether the URL
 * is on an Ali domain and whether the page is an H5 app.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.nebula.appcenter.util.H5AppUtil;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.provider.H5StartParamCheck;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

/**
 * 在跳转页面之前，对入参进行特殊处理
 */
public class H5StartParamCheckImpl implements H5StartParamCheck {
	private static final String TAG = "H5StartParamCheckImpl";

	@Override
	public void checkParams(Bundle bundle) {
		// 1.自动设置showOptionMenu
		if (!bundle.containsKey("showOptionMenu") && !bundle.containsKey("so")) {
			// 默认是20000067
			String appId = H5Utils.getString(bundle, "appId");
			H5Log.d(TAG, "appId:" + appId);
			// A missing appId is treated as the default app id.
			if (TextUtils.isEmpty(appId)) {
				appId = "20000067";
			}
			boolean showOptionMenu = false;
			// The menu is shown only for container app ids and the two ids listed.
			if (H5AppUtil.isH5ContainerAppId(appId)
					|| "20000101".equals(appId) || "20000042".equals(appId)) {
				showOptionMenu = true;
			}
			H5Log.d(TAG, "pre-fill set showOptionMenu as " + showOptionMenu);
			bundle.putBoolean("showOptionMenu", showOptionMenu);
		}
		
		// 1.1 showTitleLoading 时关闭 showLoading
		if (H5Utils.getBoolean(bundle, "showTitleLoading", false)) {
			H5Log.d(TAG, "set showLoading false on showTitleLoading");
			bundle.putBoolean("showLoading", false);
		}

		// 2.默认设置canPullDown
		String url = H5Utils.getString(bundle, "url");
		// When no config provider is registered, every URL counts as a non-Ali domain, so all the
		// forcing rules below apply.
		H5ConfigProvider configProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
		boolean isAliDomain = false;
		if (configProvider!=null) {
			isAliDomain = configProvider.isAliDomains(url);
		}
		boolean canPullDown = H5Utils.getBoolean(bundle, "canPullDown", false);
		boolean isH5app = H5Utils.getBoolean(bundle, "isH5app", false);
		// canPullDown is forced to true unless it is already true, the URL is an Ali domain, or
		// the page is an H5 app.
		if (!canPullDown && !isAliDomain && !isH5app) {
			H5Log.w(TAG, "force to set canPullDown to true");
			bundle.putBoolean("canPullDown", true);
		}
		
		// 3.强制显示域名
        if (!H5Utils.getBoolean(bundle, "showDomain", true) && !isAliDomain) {
            H5Log.w(TAG, "force to set showDomain to true");
            bundle.putBoolean("showDomain", true);
        }
        
        // 4.按域名关闭pullRefresh
        if (H5Utils.getBoolean(bundle, "pullRefresh", false)) {
        	// pullRefresh stays on only for Ali domains or H5 apps.
        	if (!isAliDomain && !isH5app) {
        		H5Log.d(TAG, "force to set pullRefresh to false");
        		bundle.putBoolean("pullRefresh", false);
        	}
        }
	}
}
