/*
 * Sends a click record with only product and seed ID set. The seed matches ScanExposureLogTaskV2's
 * exposure record.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public final class ScanClickLogTaskV2 implements Runnable {
	public final void run() {
		final Behavor behavor = new Behavor();
		behavor.setBehaviourPro("Scan");
		behavor.setSeedID("a48.b136.c2826.d3929");
		LoggerFactory.getBehavorLogger().click(behavor);
	}
}
