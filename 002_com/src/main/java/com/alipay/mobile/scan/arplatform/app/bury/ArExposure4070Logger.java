/*
 * Records an exposure for an AR id: run tags a new Behavor with product "Scan", a fixed seed ID
 * and "arid", then logs it as event type "exposure".
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ArExposure4070Logger implements Runnable {
	
	final String arId;

	ArExposure4070Logger(String arId) {
		this.arId = arId;
	}

	@Override
	public void run() {
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("Scan");
		behavor.setSeedID("a161.b1597.c2887.d4070");
		behavor.addExtParam("arid", arId);
		LoggerFactory.getBehavorLogger().event("exposure", behavor);
	}
}
