/*
 * Records that a URL was opened: the seed ID groups it with BehaviorRequestLogger's network logs,
 * and param1 "AR_OPEN_URL" tells the two kinds apart.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class BehaviorOpenUrlLogger implements Runnable {
	
	final String arOpenSource;
	final String arOpenUrl;

	BehaviorOpenUrlLogger(String arOpenSource, String arOpenUrl) {
		this.arOpenSource = arOpenSource;
		this.arOpenUrl = arOpenUrl;
	}

	@Override
	public void run() {
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("Scan");
		behavor.setSeedID("ARScan-Log-NetWork");
		behavor.setParam1("AR_OPEN_URL");
		behavor.setParam2(arOpenSource);
		behavor.setParam3(arOpenUrl);

		// Logged under the generic "event" type, unlike the exposure and click records.
		LoggerFactory.getBehavorLogger().event("event", behavor);
	}
}
