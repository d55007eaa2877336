/*
 * Sends a click record with only product and seed ID set. The seed differs from the other click
 * tasks only in its final segment.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public final class ScanClickLogTaskV3 implements Runnable {
	public final void run() {
		final Behavor behavor = new Behavor();
		behavor.setBehaviourPro("Scan");
		behavor.setSeedID("a48.b136.c2826.d3930");
		LoggerFactory.getBehavorLogger().click(behavor);
	}
}
