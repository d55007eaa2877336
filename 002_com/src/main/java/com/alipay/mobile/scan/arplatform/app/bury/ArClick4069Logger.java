/*
 * Logs one click with product "Scan", its own fixed seed ID and the stored AR id as "arid";
 * nothing is kept between runs.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ArClick4069Logger implements Runnable {
	
	final String arId;

	ArClick4069Logger(String arId) {
		this.arId = arId;
	}

	@Override
	public void run() {
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("Scan");
		behavor.setSeedID("a161.b1597.c2886.d4069");
		behavor.addExtParam("arid", arId);
		LoggerFactory.getBehavorLogger().click(behavor);
	}
}
