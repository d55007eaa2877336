/*
 * Builds the same kind of record as ArSourceExposure4064Logger with a different seed ID: param1
 * takes the exposure value, "arid" the AR id, and the event type is "exposure".
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ArSourceExposure4065Logger implements Runnable {
	
	final String exposureParam;
	final String arId;

	ArSourceExposure4065Logger(String exposureParam, String arId) {
		this.exposureParam = exposureParam;
		this.arId = arId;
	}

	@Override
	public void run() {
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("Scan");
		behavor.setSeedID("a161.b1596.c2884.d4065");
		behavor.setParam1(exposureParam);
		behavor.addExtParam("arid", arId);
		LoggerFactory.getBehavorLogger().event("exposure", behavor);
	}
}
