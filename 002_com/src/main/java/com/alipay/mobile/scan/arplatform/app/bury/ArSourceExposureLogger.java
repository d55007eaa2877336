/*
 * Sends an "exposure" event carrying the exposure value in param1 and the AR id as "arid", under a
 * seed ID shorter than those of ArSourceExposure4064Logger and ArSourceExposure4065Logger.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ArSourceExposureLogger implements Runnable {
	
	final String exposureParam;
	final String arId;

	ArSourceExposureLogger(String exposureParam, String arId) {
		this.exposureParam = exposureParam;
		this.arId = arId;
	}

	@Override
	public void run() {
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("Scan");
		behavor.setSeedID("a161.b1596.c2884");
		behavor.setParam1(exposureParam);
		behavor.addExtParam("arid", arId);
		LoggerFactory.getBehavorLogger().event("exposure", behavor);
	}
}
