/*
 * Forwards three caller-supplied strings into param1, param2 and param3 of a Behavor with seed ID
 * "ARScan-JS-Log" and product "Scan", and logs it as a generic "event"; the code gives the slots
 * no fixed meaning.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class JsLogger implements Runnable {
	
	final String jsParam1;
	final String jsParam2;
	final String jsParam3;

	JsLogger(String jsParam1, String jsParam2, String jsParam3) {
		this.jsParam1 = jsParam1;
		this.jsParam2 = jsParam2;
		this.jsParam3 = jsParam3;
	}

	@Override
	public void run() {
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("Scan");
		behavor.setSeedID("ARScan-JS-Log");
		behavor.setParam1(jsParam1);
		behavor.setParam2(jsParam2);
		behavor.setParam3(jsParam3);

		LoggerFactory.getBehavorLogger().event("event", behavor);
	}
}
