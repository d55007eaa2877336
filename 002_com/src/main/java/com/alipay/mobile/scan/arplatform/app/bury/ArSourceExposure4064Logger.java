/*
 * Logs an "exposure" event with product "Scan", a fixed seed ID, the caller's exposure value in
 * param1 and the AR id as "arid"; values are fixed when the runnable is built.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ArSourceExposure4064Logger implements Runnable {
	
	final String exposureParam;
	final String arId;

	ArSourceExposure4064Logger(String exposureParam, String arId) {
		this.exposureParam = exposureParam;
		this.arId = arId;
	}

	@Override
	public void run() {
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("Scan");
		behavor.setSeedID("a161.b1596.c2884.d4064");
		behavor.setParam1(exposureParam);
		behavor.addExtParam("arid", arId);
		LoggerFactory.getBehavorLogger().event("exposure", behavor);
	}
}
