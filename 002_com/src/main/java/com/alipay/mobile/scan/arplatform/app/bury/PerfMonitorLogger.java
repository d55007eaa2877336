/*
 * Reports recognition timing from PerfTimer's static fields as a "clicked" event with seed ID
 * "android_ar_perf_monitor"; the fields are read when run executes, not at construction, so they
 * reflect whatever PerfTimer holds at that moment.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class PerfMonitorLogger implements Runnable {
	
	final String appId;

	PerfMonitorLogger(String appId) {
		this.appId = appId;
	}

	@Override
	public void run() {
		Behavor behavor = new Behavor();
		// 有本地识别耗时就算本地识别，否则就是云端识别
		boolean isLocalRecognized = PerfTimer.localRecTime > 0;

		behavor.setSeedID("android_ar_perf_monitor");
		// With localRecTime 120, param1 is "120" and param2 and param3 are empty; with 0, param1
		// is empty and the image timings fill param2 and param3.
		if (isLocalRecognized) {
			behavor.setParam1(PerfTimer.localRecTime + "");
			behavor.setParam2("");
			behavor.setParam3("");

			behavor.addExtParam("rpc", PerfTimer.rpcTime + "");
			behavor.addExtParam("download", PerfTimer.downloadTime + "");
			behavor.addExtParam("render", PerfTimer.renderTime + "");
			behavor.addExtParam("appId", appId);
		} else {
			behavor.setParam1("");
			behavor.setParam2(PerfTimer.staticImgTime + "");
			behavor.setParam3(PerfTimer.uploadImgTime + "");
			behavor.addExtParam("rpc", PerfTimer.rpcTime + "");
			behavor.addExtParam("download", PerfTimer.downloadTime + "");
			behavor.addExtParam("render", PerfTimer.renderTime + "");
			behavor.addExtParam("appId", appId);
		}
		// Recorded after the branch so both paths carry the flag.
		behavor.addExtParam("isLocalRecognized", String.valueOf(isLocalRecognized));

		LoggerFactory.getBehavorLogger().event("clicked", behavor);
	}
}
