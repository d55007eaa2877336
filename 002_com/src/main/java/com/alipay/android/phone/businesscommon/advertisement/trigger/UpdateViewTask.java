/*
 * Runs on the executor for cdpUpdateView: it looks up the advertisement service when run, not when
 * queued, and calls updateAdviewBySpaceCode with the stored space code.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.log.ServiceUtil2;

final class UpdateViewTask implements Runnable {
	final AdH5Plugin plugin;
	final String spaceCode;

	@Override
	public void run() {
		AdLog.logDebug("AdH5Plugin.cdpUpdateView " + spaceCode);
		AdvertisementService advertisementService = (AdvertisementService) ServiceUtil2.getExtService(AdvertisementService.class);
		advertisementService.updateAdviewBySpaceCode(spaceCode);
	}

	UpdateViewTask(AdH5Plugin plugin, String spaceCode) {
		this.plugin = plugin;
		this.spaceCode = spaceCode;
	}
}
