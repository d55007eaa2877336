/*
 * Registers with H5Service a page-scoped plugin config that names the bundle and class to load and
 * the events it handles.
 */
package com.belrovia.wealth.stock.common.Utils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;

public class StockTradeUtils {

	public static void registerTradePlugin() {
		// The class lock serializes concurrent registrations; nothing is registered when the
		// service cannot be found.
		synchronized (StockTradeUtils.class) {
			H5Service h5Service = (H5Service) (LauncherApplicationAgent.getInstance()
				.getMicroApplicationContext()
				.findServiceByInterface(H5Service.class.getName()));
			if (h5Service != null) {
				H5PluginConfig config = new H5PluginConfig();
				config.bundleName = "com-android-mobile-tradeplugin";
				config.className = "com.android.mobile.tradeplugin.h5plugin.VideoOpenAccountPlugin";
				config.scope = "page";
				// Event names are separated by "|".
				config.setEvents("videoRecordNative|stockPhotoNative|stockCodeCache|stockRemoteVideo|stockLimitPhoto");
				if (h5Service != null) {
					h5Service.addPluginConfig(config);
				}
			}
		}
	}
}
