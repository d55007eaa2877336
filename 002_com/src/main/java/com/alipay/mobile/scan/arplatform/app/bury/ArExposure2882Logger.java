/*
 * Serves as the exposure counterpart for an AR id: run builds a Behavor with product "Scan", a
 * fixed seed ID and "arid", and logs it with event type "exposure".
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ArExposure2882Logger implements Runnable {
	
	final String arId;
	
	ArExposure2882Logger(String arId) {
		this.arId = arId;
	}

	@Override
	public void run() {
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("Scan");
		behavor.setSeedID("a161.b1596.c2882.d4063");
		behavor.addExtParam("arid", arId);

		LoggerFactory.getBehavorLogger().event("exposure", behavor);
	}
}
