/*
 * Logs an "exposure" event that carries a caller-supplied value in param1 and the AR id in the
 * "arid" ext param, alongside product "Scan" and a fixed seed ID.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ArExposure2885Logger implements Runnable {
	
	final String exposureParam;
	final String arId;

	ArExposure2885Logger(String exposureParam, String arId) {
		this.exposureParam = exposureParam;
		this.arId = arId;
	}

	@Override
	public void run() {
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("Scan");
		behavor.setSeedID("a161.b1597.c2885.d4066");
		behavor.setParam1(exposureParam);
		behavor.addExtParam("arid", arId);
		LoggerFactory.getBehavorLogger().event("exposure", behavor);
	}
}
