/*
 * Registers NfcH5Plugin with the H5 container. It builds a config naming the plugin's bundle,
 * class, page scope and pipe-separated events, then adds it to H5Service.
 */
package com.alipay.mobile.nfc;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;

/**
 * 注册插件
 */

public class NfcH5PluginVavle implements Runnable {
	 @Override
	 public void run() {
		 
		 LoggerFactory.getTraceLogger().info("NfcH5Plugin","add h5 NfcH5Plugin");
	    	H5PluginConfig nfcH5PluginEx = new H5PluginConfig();
	    	nfcH5PluginEx.bundleName = "android-phone-businesscommon-nfc";
	    	nfcH5PluginEx.className = "com.alipay.mobile.nfc.NfcH5Plugin";
	    	nfcH5PluginEx.scope = "page";
	    	// These events must match the actions NfcH5Plugin.onPrepare adds to its filter.
	    	nfcH5PluginEx.setEvents("nfch5plugin|"+
					"h5PageShouldLoadUrl|h5PageShowClose|h5ToolbarBack|h5PagePhysicalBack");
	    	H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance()
					.getMicroApplicationContext().findServiceByInterface(H5Service.class.getName());
	    	// If H5Service cannot be found, the plugin is not registered and nothing is logged.
	    	if (null != h5Service)
	    		h5Service.addPluginConfig(nfcH5PluginEx);
	    	
	 }
}
