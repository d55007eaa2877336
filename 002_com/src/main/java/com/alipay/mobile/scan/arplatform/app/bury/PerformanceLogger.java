/*
 * Logs resource load timing as a generic "event" with seed ID "ARScan-Log-Performance": the
 * resource name goes in param3, and the three durations, captured at construction, become ext
 * params.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class PerformanceLogger implements Runnable {
	
	final long downloadTime;
	final long unpackTime;
	final long loadTime;
	final String resourceName;

	PerformanceLogger(String resourceName, long downloadTime, long unpackTime, long loadTime) {
		this.resourceName = resourceName;
		this.downloadTime = downloadTime;
		this.unpackTime = unpackTime;
		this.loadTime = loadTime;
	}

	@Override
	public void run() {
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("Scan");
		behavor.setSeedID("ARScan-Log-Performance");
		// param1 and param2 are sent as empty strings so only param3 carries data.
		behavor.setParam1("");
		behavor.setParam2("");
		behavor.setParam3(resourceName);
		// Longs become text by concatenation; for example, 350 becomes "350".
		behavor.addExtParam("parDown", downloadTime + "");//下载耗时
		behavor.addExtParam("parUnpack", unpackTime + "");//解压缩耗时
		behavor.addExtParam("parLoad", loadTime + "");//加载耗时

		LoggerFactory.getBehavorLogger().event("event", behavor);
	}
}
