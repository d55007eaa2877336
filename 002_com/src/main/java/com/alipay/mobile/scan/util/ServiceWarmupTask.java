/*
 * Looks up seven framework services by interface name through the host's microContext and ignores
 * every result. Running it therefore only triggers the lookups themselves, on whatever thread
 * executes it. The calls run in a fixed order with no guard, so an exception from one lookup stops
 * the rest.
 */
package com.alipay.mobile.scan.util;

import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.phone.config.LowBlockingConfigService;
import com.alipay.android.phone.learncenter.SelfLearnService;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.base.scene.UserSceneService;
import com.alipay.mobile.bqcscanservice.BQCScanService;
import com.alipay.mobile.scan.arplatform.service.ScanBridge;

final class ServiceWarmupTask implements Runnable {
	final ServiceLocator host;
	
	ServiceWarmupTask(ServiceLocator host) {
		this.host = host;
	}

	public final void run() {
		this.host.microContext.findServiceByInterface(ConfigService.class.getName());
		this.host.microContext.findServiceByInterface(UserSceneService.class.getName());
		this.host.microContext.findServiceByInterface(LowBlockingConfigService.class
				.getName());
		this.host.microContext.findServiceByInterface(ScanBridge.class.getName());
		this.host
    		.microContext
    		.findServiceByInterface(BQCScanService.class.getName());
		this.host.microContext.findServiceByInterface(DynamicTemplateService.class.getName());
		this.host.microContext.findServiceByInterface(SelfLearnService.class.getName());
	}
}
