/*
 * Bundle metadata whose constructor does all its work: it registers the two H5 plugin configs and
 * then binds each config service interface to its implementation class.
 */
package com.alipay.android.phone.falcon.service;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;

/**
 * Registers two page-scoped H5 plugins, one for event Falcon.CardManager and one for
 * Falcon.Fingerprint (both skipped when H5Service is absent), and declares the three Falcon config services.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
		H5PluginConfig config1 = new H5PluginConfig();
		config1.bundleName = "android-phone-mobilecommon-falconcardmanager";
		config1.className = "com.alipay.android.phone.falcon.cardmanager.FalconCardH5Plugin";
		config1.scope = "page";
		config1.setEvents("Falcon.CardManager");

		// A single lookup is reused for both plugin configs.
		H5Service service1 = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
		if (service1 != null) {
			service1.addPluginConfig(config1);
		}
		
		H5PluginConfig config2 = new H5PluginConfig();
		config2.bundleName = "android-phone-mobilecommon-falconaudio";
		config2.className = "com.alipay.android.phone.falcon.audio.h5.FalconAudioH5Plugin";
		config2.scope = "page";
		config2.setEvents("Falcon.Fingerprint");

		if (service1 != null) {
			service1.addPluginConfig(config2);
		}
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}

		// Each call pairs a service interface with the implementation class used for it, e.g.
		// FalconCfgScanService with FalconCfgScanServiceImpl.
		addLazyService(FalconCfgDataService.class, FalconCfgDataServiceImpl.class);
		addLazyService(FalconCfgParamService.class, FalconCfgParamServiceImpl.class);
		addLazyService(FalconCfgScanService.class, FalconCfgScanServiceImpl.class);
    }
}
