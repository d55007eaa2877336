/*
 * Logs a network request: it shares the seed ID "ARScan-Log-NetWork" with BehaviorOpenUrlLogger,
 * and param1 "AR_REQUEST" sets it apart, while param2 and param3 carry the request source and URL.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class BehaviorRequestLogger implements Runnable {
	
	final String requestSource;
	final String requestUrl;

	BehaviorRequestLogger(String requestSource, String requestUrl) {
		this.requestSource = requestSource;
		this.requestUrl = requestUrl;
	}

	@Override
	public void run() {
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("Scan");
		behavor.setSeedID("ARScan-Log-NetWork");
		behavor.setParam1("AR_REQUEST");
		behavor.setParam2(requestSource);
		behavor.setParam3(requestUrl);

		// Sent as a generic "event".
		LoggerFactory.getBehavorLogger().event("event", behavor);
	}
}
