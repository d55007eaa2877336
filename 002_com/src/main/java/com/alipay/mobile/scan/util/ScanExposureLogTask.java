/*
 * Sends an exposure event with only the product and seed ID set. ScanClickLogTask uses the same
 * seed ID for its click record.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public final class ScanExposureLogTask implements Runnable {
	public final void run() {
		final Behavor behavor = new Behavor();
		behavor.setBehaviourPro("Scan"); 
		behavor.setSeedID("a48.b136.c2826.d3928"); 
		LoggerFactory.getBehavorLogger().event("exposure", behavor);
	}
}
