/*
 * Sends a click record for an AR id: run tags a new Behavor with product "Scan", a fixed seed ID
 * and "arid", then logs it through click.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ArClick4068Logger implements Runnable {
	
	final String arId;

	ArClick4068Logger(String arId) {
		this.arId = arId;
	}

	@Override
	public void run() {
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("Scan");
		behavor.setSeedID("a161.b1597.c2886.d4068");
		behavor.addExtParam("arid", arId);
		LoggerFactory.getBehavorLogger().click(behavor);
	}
}
