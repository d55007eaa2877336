/*
 * Registers a recognition engine for one scan type with the controller's scan service. For SCAN_MA
 * it first sends a parameter map that adds four kinds of setting to the A/B engine configs: the RS
 * binarize flag, the cold-separate setting, the scan blacklist and the lazy recognize time. An
 * exception while building or sending that map is logged, and registration still goes ahead. The
 * engine class is looked up in EngineRegistry by scan type code and registered together with a
 * callback made by the controller's factory.
 */
package com.alipay.phone.scancode.engine;

import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.scan.service.ABConfigManager;
import com.alipay.mobile.scan.service.ABConfigManager.ABConfigRole;
import com.alipay.mobile.scan.ui.ScanType;
import com.alipay.mobile.scan.util.ServiceLocator;
import com.alipay.phone.scancode.config2.EngineConfig;
import com.alipay.phone.scancode.config2.EngineRegistry;
import com.alipay.phone.scancode.config2.ScanConfigImpl;
import com.alipay.phone.scancode.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

final class RegisterEngineTask implements Runnable {

	final EngineController controller;

	final ScanType scanType;
	
	RegisterEngineTask(EngineController controller, ScanType scanType) {
		this.controller = controller;
		this.scanType = scanType;
	}

	public void run() {
		// Returns before doing anything when init has not run or ReleaseTask has cleared the
		// factory, because the registration callback comes from that factory.
		if (controller.callbackFactory == null) return ;
		if (scanType == ScanType.SCAN_MA) {
			try {
				Map<String, Object> configs = ABConfigManager.getInstance().getAbConfigs(ABConfigRole.ENGINE);
				if (configs == null) {
			        // When the A/B manager returns no configs, a fresh map is used so the extra
			        // keys still reach the engine.
			        configs = new HashMap<String, Object>();
			    }
			    boolean enabled = AppConfig.isRsBinarizeEnabled();
			    Logger.d("ScanHandler", "rsBinarizeEnabled:" + enabled);
			    configs.put("enableRsBinarize", enabled);
				String separateColdPic = ScanConfigImpl.getConfig("use_cold_separate");
                if (!TextUtils.isEmpty(separateColdPic)) {
                    configs.put("use_cold_separate", separateColdPic);
                }
				// If the external ConfigService is missing, the two remote keys are left out and
				// the other parameters are still sent.
				ConfigService cfgService = (ConfigService) ServiceLocator.getInstance().getExternalService(ConfigService.class.getName());
				if (cfgService != null) {
					String blackList = cfgService.getConfig("scan_black_list");
					if (!TextUtils.isEmpty(blackList)) {
						configs.put("scan_black_list", blackList);
					}
					String lazyRecognizeTime = cfgService.getConfig("scan_lazy_recognize_time");
					if (!TextUtils.isEmpty(lazyRecognizeTime)) {
						configs.put("scan_lazy_recognize_time", lazyRecognizeTime);
					}
				}
				controller.service.setEngineParameters(configs);
			} catch (Exception e) {
				Logger.e("ScanHandler", "registerEngine : " + e.getMessage());
			}
		}
		EngineConfig factory = EngineRegistry.findEngine(scanType.getCode());
		// A scan type code with no registry entry registers nothing and raises no error.
		if (factory != null) {
			controller.service.regScanEngine(scanType.getCode(), factory.engineClass,
					controller.callbackFactory.makeScanResultCallback(scanType));
		}
	}
}
